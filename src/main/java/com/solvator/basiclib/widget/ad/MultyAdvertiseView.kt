/*
 * Shows a horizontally auto-scrolling ad carousel that stays hidden until an ad request for a
 * placement code returns ads. init stores the code and fetches the ads. A non-empty result goes to
 * setAdInfoData, which sizes the banner to the screen width and the ad's aspect ratio, binds the
 * adapter and shows the view. A failed or empty response hides the view and calls the listener's
 * loadFail. The host calls onVisiable and onInVisiable to start and stop scrolling and to gate
 * exposure reporting, and calls onDestroy to leave EventBus. User-status and area-change events
 * repeat the request with the stored code.
 */
package com.solvator.basiclib.widget.ad

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.adapter.AdvertiseBannerAdapter
import com.solvator.basiclib.event.NotifyUserAreaChange
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.response.ad.MultyAdInfoModel
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.trello.rxlifecycle2.LifecycleProvider
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 轮播广告
 *
 */
class MultyAdvertiseView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    private var banner:Banner<MultyAdInfoModel.ResultBean, AdvertiseBannerAdapter>? = null
    private var isVisiable = false
    /**
     * Stays empty until init runs, so both event handlers reload only after a first init call.
     */
    private var code:String?=""
    var advertisementListener:MultyAdvertisementStateListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_advertisement_multy, this).apply {
            banner = this.findViewById(R.id.banner)
        }
        visibility = View.GONE
        // This registration is undone only in onDestroy, so the host must call onDestroy for the
        // view to leave EventBus.
        EventBus.getDefault().register(this)
    }

    private fun setAdInfoData(adInfoModel: MultyAdInfoModel?){
        if (adInfoModel == null){
            closeSelf()
            return
        }

        val bannerParams = banner?.layoutParams
        bannerParams?.width = ScreenUtils.getScreenWidth()
        if (bannerParams != null) {
            // Height keeps the ad's aspect ratio, computed in float before truncating: a screen
            // width of 1080 with an ad of 750x300 gives 1080*300/750 = 432.
            bannerParams.height = (bannerParams.width*1.0F*adInfoModel.height/adInfoModel.width).toInt()
        }
        banner?.layoutParams = bannerParams
        visibility = View.VISIBLE

        banner?.setAdapter(AdvertiseBannerAdapter(adInfoModel.result))
            ?.isAutoLoop(true)
            ?.setLoopTime(2000)
            ?.setScrollTime(2000)
            ?.setOrientation(Banner.HORIZONTAL)
            ?.setOnBannerListener { data, position ->
                if (data==null) return@setOnBannerListener
                // The banner listener hands over untyped data, so it is cast to the item type
                // before its link is opened.
                data as MultyAdInfoModel.ResultBean
                WebviewUrlHelper.launchUrlWithSource(context, data.mainLink, "", false)
            }
            ?.addOnPageChangeListener(object :OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Exposure is reported once for each page the banner moves to, but only while
                    // the host is marked visible.
                    if (isVisiable){
                        // Reports -1 when the result list or the item at this position is null.
                        val adId = adInfoModel.result?.get(position)?.id ?:-1
                        AppStatisticsWrap.advertiseExposure(adId)
                    }
                }
            })
        banner?.start()
        // Auto-loop is set up but held stopped while the host is hidden, so it waits for
        // onVisiable.
        if (!isVisiable){
            banner?.stop()
        }

    }

    fun closeSelf(){
        visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: UserStatusChangeEvent) {
        if (!TextUtils.isEmpty(code)) {
            // Repeats the last request so the ads match the new user status.
            init(code = code?:"")
        }
    }

    @SuppressLint("CheckResult")
    fun init(code:String){
        this.code=code
        // The context must be a LifecycleProvider or this cast throws; binding to it ties the
        // request to the host's lifecycle.
        HttpManager.getInstance().socialApi.getMultyAd(code)
            .compose((context as LifecycleProvider<*>).bindToLifecycle())
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (
                    !response.isSuccess ||
                    response.data == null ||
                    response.data.result == null ||
                    response.data.result.isEmpty()
                ) {
                    advertisementListener?.loadFail()
                    closeSelf()
                } else {
                    setAdInfoData(response.data)
                    advertisementListener?.loadSuccess(response.data)
                }
            }){t->
                t.printStackTrace()
                advertisementListener?.loadFail()
                closeSelf()
            }
    }

    interface MultyAdvertisementStateListener{
        fun loadSuccess(adInfoModel:MultyAdInfoModel)
        fun loadFail()
        fun closeClick()
    }

    fun onDestroy() {
        isVisiable = false
        // After this, onVisiable and onInVisiable no longer affect the carousel because banner is
        // null.
        banner = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Without a thread mode, EventBus delivers on the posting thread, unlike the MAIN handler
     * above.
     */
    @Subscribe
    fun onEvent(event: NotifyUserAreaChange) {
        if (!TextUtils.isEmpty(code)) {
            init(code = code?:"")
        }
    }

    fun onInVisiable() {
        isVisiable = false
        banner?.stop()
    }

    fun onVisiable() {
        isVisiable = true
        banner?.start()
    }
}
