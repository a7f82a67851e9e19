/*
 * Shows a bottom sheet for choosing what to post: three post options forwarded to a listener, a
 * line with the user's avatar and how many days since they joined, and up to two activity banners.
 * onCreate binds the views and click handlers and fills the avatar and join-day text from
 * UserManager. getBannerData fetches the banners, copies each one into a BannerBean and shows or
 * hides the banner rows. The banner click handlers read those BannerBeans, so a banner tap opens
 * whatever the last fetch stored. The fetch subscription is kept in mCompositeDisposable and
 * disposed in onDismiss.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.BannerRequest
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * 描述 投稿选择弹窗
 */
class SendBlogPop(context: Context) : BottomPopupView(context) {

    private var clSendBlog: ConstraintLayout? = null
    private var avatar: AvatarViewPlus? = null
    private var content: TextView? = null
    private var tvTitle1: TextView? = null
    private var tvSubTitle1: TextView? = null

    private var tvTitle2: TextView? = null
    private var tvSubTitle2: TextView? = null
    private var clSendArticle: ConstraintLayout? = null
    private var clSendVideo: ConstraintLayout? = null
    private var sendBlogPopListener: SendBlogPopListener? = null

    private var viewDivider: View? = null
    private var clBanner1: ConstraintLayout? = null
    private var clBanner2: ConstraintLayout? = null
    private var ivPlaceHolder: ImageView? = null
    /**
     * These two holders stay fixed and are only mutated, so the click listeners set in onCreate
     * always read the data from the latest getBannerData result.
     */
    private val bannerBean1: BannerBean = BannerBean()
    private val bannerBean2: BannerBean = BannerBean()
    /**
     * Holds only the latest banner request, so onDismiss can dispose it.
     */
    private var mCompositeDisposable: Disposable? = null

    /**
     * Plain copy of one banner's display and routing fields; all fields are null until a banner
     * response fills them.
     */
    class BannerBean {
        var title: String? = null
        var subTitle: String? = null
        var url: String? = null
        var code: Int? = null
    }

    /**
     * Set through setSendBlogPopListener; until one is set, taps on the three post options do
     * nothing.
     */
    interface SendBlogPopListener {
        /**
         * 发送博客
         */
        fun onSendBlogClick()

        /**
         * 发送文章
         */
        fun onSendArticleClick()

        /**
         * 分享视频
         */
        fun onSendVideoClick()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_send_blog_pop
    }

    override fun onCreate() {
        super.onCreate()
        avatar = findViewById(R.id.ap_avatar)
        content = findViewById(R.id.tv_content)
        clSendArticle = findViewById(R.id.cl_send_article)
        clSendBlog = findViewById(R.id.cl_send_blog)
        clSendVideo = findViewById(R.id.cl_send_video)
        ivPlaceHolder = findViewById(R.id.iv_placeholder)

        clBanner1 = findViewById(R.id.cl_banner_1)
        tvTitle1 = findViewById(R.id.tv_title_1)
        tvSubTitle1 = findViewById(R.id.tv_subtitle_1)
        viewDivider = findViewById(R.id.view_divider_banner)
        clBanner2 = findViewById(R.id.cl_banner_2)
        tvTitle2 = findViewById(R.id.tv_title_2)
        tvSubTitle2 = findViewById(R.id.tv_subtitle_2)
        // The safe calls let clicks arrive before a listener is registered without crashing.
        clSendArticle?.setOnClickListener {
            this.sendBlogPopListener?.onSendArticleClick()
        }

        clSendBlog?.setOnClickListener {
            this.sendBlogPopListener?.onSendBlogClick()
        }

        clSendVideo?.setOnClickListener { this.sendBlogPopListener?.onSendVideoClick() }

        // A configCode of 0 is routed by URL scheme; any other code, including null when no banner
        // loaded, goes to the titled web page helper.
        clBanner1?.setOnClickListener {
            if (bannerBean1.code == 0) {
                // The empty-URL check only guards the code-0 path; the other branch passes the URL
                // on unchecked.
                if (TextUtils.isEmpty(bannerBean1.url)) return@setOnClickListener
                val sUrl = bannerBean1.url
                var blockPrefix = false
                if (sUrl != null) {
                    val lowerCaseMsg = sUrl.lowercase()
                    if (lowerCaseMsg.startsWith("followmeapp://")) {
                        blockPrefix = true
                    }
                }
                if (blockPrefix) {
                    //App内目标页面
                    ActivityTools.toWebActivity(context, bannerBean1.title, bannerBean1.url)
                } else {
                    //外部链接
                    NormalWebActivity.openWebPage(bannerBean1.url, 0, bannerBean1.title, bannerBean1.title, bannerBean1.subTitle)
                }
            } else {
                ActivityRouterHelper.openNormalWebWithTitle(bannerBean1.url, bannerBean1.title, false, context, false)
            }
        }

        // Same routing as the first banner, reading bannerBean2 instead.
        clBanner2?.setOnClickListener {
            if (bannerBean2.code == 0) {
                if (TextUtils.isEmpty(bannerBean2.url)) return@setOnClickListener
                val sUrl = bannerBean2.url
                var blockPrefix = false
                if (sUrl != null) {
                    val lowerCaseMsg = sUrl.lowercase()
                    if (lowerCaseMsg.startsWith("followmeapp://")) {
                        blockPrefix = true
                    }
                }
                if (blockPrefix) {
                    //App内目标页面
                    ActivityTools.toWebActivity(context, bannerBean2.title, bannerBean2.url)
                } else {
                    //外部链接
                    NormalWebActivity.openWebPage(bannerBean2.url, 0, bannerBean2.title, bannerBean2.title, bannerBean2.subTitle)
                }
            } else {
                ActivityRouterHelper.openNormalWebWithTitle(bannerBean2.url, bannerBean2.title, false, context, false)
            }
        }

        // The avatar URL comes from a copy of the current user; a null user gives a null URL to
        // setAvatarUrl.
        avatar?.let {
            val userInfoCopy = UserManager.getUserCopy()
            avatar?.setAvatarUrl(userInfoCopy?.avatar)
        }

        // With no join time the whole line is hidden instead of showing a wrong day count.
        if (TextUtils.isEmpty(UserManager.getUserCopy()?.createTime)) {
            content?.visibility = View.GONE
        } else {
            content?.visibility = View.VISIBLE
            val createTime = UserManager.getUserCopy()?.createTime
            val joinDateTime: DateTime
            // up to 10 characters means a timestamp in seconds
            joinDateTime = if ((createTime?.length ?: 0) <= 10) {
                DateTime(UserManager.getUserCopy()?.createTime.parseToLong() * 1000)
            } else {
                DateTime(UserManager.getUserCopy()?.createTime)
            }
            val nowTime = DateTime(System.currentTimeMillis())
            // Days are counted between local dates and then 1 is added, so a user who joined today
            // sees 1 and one who joined yesterday sees 2.
            val dayNum = Days.daysBetween(joinDateTime.toLocalDate(), nowTime.toLocalDate()).days + 1
            content?.text = ResUtils.getFormattedString(R.string.send_blog_pop_join_time, dayNum)
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops a pending banner request so its callback no longer writes into this popup's views
        // after dismissal.
        if (mCompositeDisposable != null && !mCompositeDisposable!!.isDisposed) {
            mCompositeDisposable!!.dispose()
        }
    }

    /**
     * Results are posted on the main thread and written into the views bound in onCreate. An
     * unsuccessful response, null data or an empty list leaves the placeholder and the banner rows
     * unchanged.
     */
    fun getBannerData() {
        val request = BannerRequest(1, 2, 7)
        mCompositeDisposable = HttpManager.getInstance().socialApi.getBannerList(request).subscribeIoObserveMain().subscribe(Consumer {
            if (it.isSuccess && it.data != null) {
                if (it.data.list == null || it.data.list.isEmpty()) {
                    return@Consumer
                }
                ivPlaceHolder?.visibility = View.GONE
                // Two or more items fill both rows and show the divider; any items past the second
                // are ignored.
                if (it.data.list.size >= 2) {
                    clBanner1?.visibility = View.VISIBLE
                    clBanner2?.visibility = View.VISIBLE
                    viewDivider?.visibility = View.VISIBLE
                    it.data.list[0].let { bean ->
                        tvTitle1?.text = bean.activityTitle
                        tvSubTitle1?.text = bean.activitySubTitle

                        bannerBean1.url = bean.activeLink
                        bannerBean1.title = bean.activityTitle
                        bannerBean1.subTitle = bean.activitySubTitle
                        bannerBean1.code = bean.configCode
                    }

                    it.data.list[1].let { bean ->
                        tvTitle2?.text = bean.activityTitle
                        tvSubTitle2?.text = bean.activitySubTitle

                        bannerBean2.url = bean.activeLink
                        bannerBean2.title = bean.activityTitle
                        bannerBean2.subTitle = bean.activitySubTitle
                        bannerBean2.code = bean.configCode
                    }
                } else {
                    clBanner1?.visibility = View.VISIBLE
                    clBanner2?.visibility = View.GONE
                    viewDivider?.visibility = View.GONE
                    it.data.list[0].let { bean ->
                        tvTitle1?.text = bean.activityTitle
                        tvSubTitle1?.text = bean.activitySubTitle

                        bannerBean1.url = bean.activeLink
                        bannerBean1.title = bean.activityTitle
                        bannerBean1.subTitle = bean.activitySubTitle
                        bannerBean1.code = bean.configCode
                    }
                }
            }
        }, Consumer {
            // Network or parse errors are only printed; the placeholder stays visible.
            it.printStackTrace()
        })

    }

    fun setSendBlogPopListener(sendBlogPopListener: SendBlogPopListener) {
        this.sendBlogPopListener = sendBlogPopListener
    }
}
