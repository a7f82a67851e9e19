/*
 * Shows a banner ad at full screen width that starts hidden and becomes visible only after an
 * image has been bound. init() requests one ad by code and viewer id, tied to the hosting
 * context's lifecycle. It passes the result to setAdInfoData() and reports the outcome to
 * advertisementListener, and every failure path ends in closeSelf(). Tapping the view opens the
 * ad's link in a web view, and that web view's callback sends a redirect request through
 * openRedirect().
 */
package com.solvator.basiclib.widget.ad

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.view.setOnSingleClickListener
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.functions.Consumer

class AdvertiseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var ivAdClose: ImageView? = null
    private var ivAdImage: ImageView? = null
    /**
     * Optional; every notification is skipped while it is null.
     */
    var advertisementListener: AdvertisementStateListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_advertisement, this)
        ivAdClose = view.findViewById(R.id.iv_ad_close)
        ivAdImage = view.findViewById(R.id.iv_ad_image)

        visibility = View.GONE

        // The listener is told before the view hides, so it still sees the view shown when
        // closeClick() runs.
        ivAdClose?.setOnSingleClickListener {
            advertisementListener?.closeClick()

            closeSelf()
        }

    }

    /**
     * 关闭广告
     */
    fun closeSelf() {
        visibility = View.GONE

    }

    /**
     * 加载广告数据
     * @param code 广告编号
     * @param visitUserId 查看者ID
     */
    @SuppressLint("CheckResult")
    fun init(code: String, visitUserId: Int) {
        // The context must implement LifecycleProvider or the cast throws; the binding ties the
        // request to that lifecycle.
        HttpManager.getInstance().socialApi.getSingleAd(code, visitUserId)
            .compose(( context as LifecycleProvider<*>).bindToLifecycle<Response<AdInfoModel?>?>())
            .compose(RxUtils.applySchedulers<Response<AdInfoModel?>?>()).subscribe(Consumer { response: Response<AdInfoModel?>? ->
                if (response?.isSuccess == true && response.data != null) {
                    setAdInfoData(response.data)

                    // Runs after the image is bound, so the view is already visible when the
                    // listener hears of success.
                    advertisementListener?.loadSuccess(response.data!!)
                } else {
                    // A failed response and a successful response without data are both treated as
                    // a load failure.
                    advertisementListener?.loadFail()

                    closeSelf()
                }
            }, Consumer { e: Throwable ->
                e.printStackTrace()
                // Network or parsing errors take the same path as an unsuccessful response.
                advertisementListener?.loadFail()

                closeSelf()
            })
    }

    /**
     * 设置广告数据
     */
    fun setAdInfoData(adInfo: AdInfoModel?) {
        if (adInfo == null) {
            closeSelf()
            return
        }

        val params: ViewGroup.LayoutParams? = ivAdImage?.layoutParams

        params?.width = ScreenUtils.getScreenWidth()
        // Keeps the image's aspect ratio at full screen width: a 750x300 image on a 1080-pixel
        // screen gets height 1080 * 300 / 750 = 432.
        params?.let { it.height = (1.0f * it.width * adInfo.imageHeight / adInfo.imageWidth).toInt() }
        ivAdImage?.layoutParams = params

        val builder = GlideApp.with(context)
            .load(adInfo.image)

        builder.into(ivAdImage!!)
        visibility = View.VISIBLE

        // Each call replaces the previous click listener, so a tap opens the most recently set ad.
        setOnSingleClickListener {
            WebviewUrlHelper.launchUrlWithSourceAndCallback(context,
                adInfo.mainLink ,
                adInfo.title,false
            ) { map: Map<String, Any?>? ->
                openRedirect(map)
            }

        }

    }

    /**
     * Builds the redirect query from the web view callback's map: contentId is inserted as is and
     * jumpUrl is percent-encoded with Uri.encode. The resulting path is sent as a GET through
     * OkHttpUtils.
     */
    private fun openRedirect(map: Map<String, Any?>?) {
        val url = ("v1/business/contents/redirect?contentId=" + (map?.get("contentId") as String?) + "&returnUrl="
                + Uri.encode(map?.get("jumpUrl") as String?))
        OkHttpUtils.doGet(url)
    }

    interface AdvertisementStateListener {
        fun closeClick()
        fun loadSuccess(it: AdInfoModel)
        fun loadFail()
    }

}
