/*
 * Hosts a routed web page in a WebView and sets up its header, share button and an optional share
 * popup. The companion turns a page code into a share flag and a background string, then hands off
 * to ActivityRouterHelper, and the router fills the @Autowired fields. initData runs setup in a
 * fixed order: a webview deep link may override the URL and title-bar flag, the views and web
 * client are built, the URL is loaded, and the share button is attached last. EventBus events
 * either take a screenshot that feeds the popup or close the page.
 */
package com.solvator.basiclib.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.ActivityNormalWebBinding
import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.basiclib.event.NotifyPageCloseEvent
import com.solvator.basiclib.event.NotifyWebviewLoadApiSuccess
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.NormalWebPresenter
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview_screenshot.Screenshot
import com.solvator.basiclib.webview_screenshot.callback.ScreenshotListener
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.share.CommonSharePop
import com.gyf.immersionbar.ImmersionBar
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime

/**
 * <p>
 *   通用webview Activity
 */
@Route(path = "/base/normalWebActivity")
class NormalWebActivity : M_WebActivity<NormalWebPresenter, ActivityNormalWebBinding>(), NormalWebPresenter.View {

    /**
     * Holds only the most recent capture, since each takeScreenshot call replaces it; onDestroy
     * releases whatever it holds at that point.
     */
    private var screenshot: Screenshot? = null
    /**
     * Created only in the popup mode of initView2 and null otherwise, so the ?. call drops
     * screenshot results when the popup is absent.
     */
    private var sharePop: CommonSharePop? = null

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_ALTERNATE = 1

        /**
         * Codes above MODE_ALTERNATE (2 and up) get their string from
         * UrlManager.Url.getBackgroundUrl; 0, 1 and negative codes give "", which the page treats
         * as no background. For example, code 7 yields getBackgroundUrl(7).
         */
        private fun resolveTitle(code: Int): String {
            return if (code > MODE_ALTERNATE) {
                UrlManager.Url.getBackgroundUrl(code)
            } else {
                ""
            }
        }

        /**
         * Code 0 shows the share button and code 1 hides it; every other code, negatives included,
         * defers to UrlManager.Url.isShowTitleForKey(code).
         */
        private fun resolveShareFlag(code: Int): Boolean {
            return when (code) {
                0 -> {
                    true
                }
                1 -> {
                    false
                }
                else -> {
                    UrlManager.Url.isShowTitleForKey(code)
                }
            }
        }

        /**
         * 启动WebView页面 可以分享
         */
        fun openWebPage(
                url: String?,
                code: Int = MODE_DEFAULT,
                title: String? = "",
                shareTitle: String? = "",
                shareContent: String? = "",
                isNewTask: Boolean = false,
                context: Context? = null
        ) {
            // Only the derived share flag and background reach the router; code itself is not
            // among the arguments.
            ActivityRouterHelper.openNormalWebShareable(
                    url,
                    title,
                    shareTitle,
                    shareContent,
                    isNewTask,
                    context,
                    resolveShareFlag(code),
                    resolveTitle(code)
            )
        }

        fun openWebPageWithCode(
                url: String?,
                code: Int = MODE_DEFAULT,
                title: String? = "",
                isNewTask: Boolean = false,
                context: Context? = null
        ) {
            val isShowShare = resolveShareFlag(code)
            val background = resolveTitle(code)

            // Unlike openWebPage, this also passes code, and it takes no share title or share
            // content.
            ActivityRouterHelper.openNormalWebNewTask(
                url,
                title,
                code,
                isNewTask,
                context,
                    isShowShare,
                background
            )
        }

        /**
         * 按页面代码 code 打开网页，entryPoint（来源页名称）作为标题；context 不是 Activity 时在新任务中打开。
         * editFormat 是调用方带来的标记，这个页面没有对应的模式，不使用。
         */
        fun open(
                url: String?,
                code: Int = MODE_DEFAULT,
                entryPoint: String? = "",
                editFormat: Boolean = false,
                context: Context? = null
        ) {
            // A null context also fails the Activity check, so it opens in a new task.
            openWebPageWithCode(url, code, entryPoint, context !is Activity, context)
        }

        fun openWebPageForResult(
                url: String?,
                code: Int = MODE_DEFAULT,
                title: String? = "",
                isNewTask: Boolean = false,
                context: Context? = null,
                requestCode: Int = 0
        ) {
            // Passes requestCode so the caller can get a result, but not code itself.
            ActivityRouterHelper.openNormalWebWithBackground(
                url,
                title,
                isNewTask,
                context,
                resolveShareFlag(code),
                resolveTitle(code),
                requestCode
            )
        }

    }
    /**
     * Filled by the injection in initView; createPresenter checks isInitialized so it returns null
     * rather than throwing when that has not run yet.
     */
    @Inject
    lateinit var mPresenter: NormalWebPresenter

    @Autowired
    @JvmField
    var mCode: Int = 0
    @Autowired
    @JvmField
    var mUrl: String? = ""
    @Autowired
    @JvmField
    var mTitle: String? = ""
    @Autowired
    @JvmField
    var mShareTitle: String? = ""
    @Autowired
    @JvmField
    var mShareContent: String? = ""
    @Autowired
    @JvmField
    var isToSplash: Boolean = true
    /**
     * A webview deep link in initUrlFromIntent may overwrite this flag, and the share button
     * appears only while it is true.
     */
    @Autowired
    @JvmField
    var isShowTitleBar: Boolean = true

    @Autowired
    @JvmField
    var isShowShare: Boolean = true
    /**
     * A hex colour without the leading '#'; any non-empty value also turns on the transparent
     * status bar and turns off the pause transition.
     */
    @Autowired
    @JvmField
    var background: String? = ""

    /**
     * Must run after initUrlFromIntent so it sees the final mUrl and title-bar flag; the button
     * needs both the share flag and a visible title bar.
     */
    private fun initShare() {
        // 设置了url，并且显示分享
        if (mUrl != null && isShowShare) {
            if (isShowTitleBar) {
                mBinding.normalWebHeader.share.visibility = View.VISIBLE

                // The handler reads mUrl and the share texts at click time, not when it is
                // attached.
                mBinding.normalWebHeader.share.setOnClickWithInterval {
                    // 该活动页分享时改用另一域名
                    val shareUrl = if (mUrl == "https://www.main-site.example/activities/2022user-report") {
                        UrlManager.Url.withCommonParams(
                            "https://www.summary-site.example/activities/2022user-report",
                            false,
                            false
                        )
                    } else {
                        UrlManager.Url.withCommonParams(mUrl!!, false, false)
                    }

                    // The vcode parameter carries the current user's id string on the shared link.
                    val shareLink = UrlManager.addQueryParameterLegacy(
                            shareUrl,
                            "vcode",
                            UserManager.getUserIdString()
                    )
                    // TextUtils.isEmpty counts null as empty, so a null title becomes ""; these
                    // assignments overwrite the fields themselves, so later clicks see the
                    // normalized values.
                    mShareTitle = if (TextUtils.isEmpty(mShareTitle)) {
                        ""
                    } else {
                        mShareTitle
                    }
                    mShareContent = if (TextUtils.isEmpty(mShareContent)) {
                        ""
                    } else {
                        mShareContent
                    }
                    // When the title equals the content, the content is cleared so the same text
                    // is not sent twice: title "A" with content "A" leaves content "".
                    mShareContent = if (mShareTitle == mShareContent) {
                        ""
                    } else {
                        mShareContent
                    }

                    ShareActivity.launchWithIndex(
                        getActivityInstance(),
                        shareLink,
                        mShareTitle,
                        mShareContent,
                        "",
                        2,
                        true
                    )
                }
            }
        }
    }

    /**
     * Changes state only for an intent whose data URI has host "webview" and a non-empty code
     * parameter; mUrl and isShowTitleBar then replace the routed values, while mCode keeps its
     * routed value.
     */
    private fun initUrlFromIntent() {
        val uri = intent.data
        if (uri != null && uri.host == "webview") {
            if (!TextUtils.isEmpty(uri.getQueryParameter("code"))) {
                val code = uri.getQueryParameter("code")!!
                val intCode = parseToInt(code)
                mUrl = UrlManager.Url.getUrlWithOptions(intCode, LinkedHashMap<String, String>(), false)
                isShowTitleBar = UrlManager.isShowTitle(intCode)
            }
        }
    }

    /**
     * Reads isShowTitleBar and background, so initData calls it only after initUrlFromIntent has
     * settled them.
     */
    private fun initView2() {
        // With an empty title the header is left to setMainTitle, which this class passes through
        // only in that case.
        if (!mTitle.isNullOrEmpty()) {
            mBinding.normalWebHeader.setMainTitle(mTitle)
        }
        mBinding.normalWebHeader.setImageCloseVisible(true)


        if (!TextUtils.isEmpty(background)) {
            try {
                // A background of "FF6600" becomes "#FF6600" and colours the web view; an
                // unparsable value throws and is caught here, so the web view keeps its previous
                // colour. An empty background paints the root layout white instead.
                mBinding.normalWebView.setBackgroundColor(Color.parseColor("#" + background))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            mBinding.rootLayout.setBackgroundColor(Color.WHITE)
        }

        // GONE rather than INVISIBLE also frees the header's space.
        mBinding.normalWebHeader.visibility = if (isShowTitleBar) View.VISIBLE else View.GONE

        setHeaderView(mBinding.normalWebHeader)



        mBinding.normalWebView.apply {
            // Only shouldOverrideUrl changes behaviour here; the other two overrides just call
            // WebListener's empty defaults.
            initWebView(this, null, object : WebListener() {
                override fun onPageFinished() {
                    super.onPageFinished()
                }

                override fun onUrlChanged(url: String?) {
                    super.onUrlChanged(url)
                }

                override fun shouldOverrideUrl(url: String?): Boolean {
                    // The helper's Boolean is returned unchanged as the override decision.
                    return WebViewHelper.handleUrlScheme(mBinding.normalWebView, this@NormalWebActivity, url)
                }
            })
        }

        // 该模块号以分享弹窗的形式展示页面
        if (mCode == 48405001) {
            // This mode is chosen only by the routed mCode; the web view is resized to the x750
            // dimension and shown inside sharePop.
            val layoutParams = webView?.layoutParams
            layoutParams?.apply {
                width = ResUtils.getDimension2(R.dimen.x750).toInt()
            }
            webView?.layoutParams = layoutParams
            // Cancelling dismisses the popup, and the dismiss callback below then finishes the
            // activity.
            sharePop = CommonSharePop(this).apply {
                onClickListener =
                        object : CommonSharePop.OnClickListener {
                            override fun onCancelListener(pop: CommonSharePop) {
                                pop.dismiss()
                            }
                        }
            }
            // A transparent window and an invisible root layout leave the popup as the only
            // visible content.
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            mBinding.rootLayout.visibility = View.INVISIBLE
            // Outside touches, back presses and auto-dismiss are all turned off, so the shown way
            // out is the cancel listener.
            XPopup.Builder(this).moveUpToKeyboard(false)
                    .dismissOnTouchOutside(false)
                    .autoDismiss(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss() {
                            finish()
                        }
                    })
                    .asCustom(sharePop)
                    .show()
            // Storage permission is requested up front with no listener, so the result is not
            // handled here; takeScreenshot asks again before it writes anything.
            FanPermissionUtils.with(this)
                    .addPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                    .createConfig()
                    .setForceAllPermissionsGranted(true)
                    .buildConfig()
                    .startCheckPermission()
        }
    }


    /**
     * 截屏
     */
    private fun takeScreenshot() {
        // Runs on every NotifyWebviewLoadApiSuccess in any mode; the capture starts only after the
        // storage permission is granted, and a denial only shows a toast.
        FanPermissionUtils.with(this)
                .addPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .setPermissionsCheckListener(object : FanPermissionListener {
                    override fun permissionRequestSuccess() {
                        // The milliseconds make each screenshot's file name unique per capture.
                        val fileName = DateTime.now()
                                .toString("yyyyMMddHHmmssSSS") + ".jpg"
                        // The name is 17 digits (yyyyMMddHHmmssSSS) followed by .jpg, placed in
                        // share/screenshot under the external pictures path.
                        val fileRoot: String = PathUtils.getExternalPicturesPath() + "/share/screenshot/" + fileName
                        screenshot = Screenshot.Builder(this@NormalWebActivity)
                                .setWebView(webView)
                                .setLongScreenshot(true)
                                .setFilePath(fileRoot)
                                .setScreenshotListener(object : ScreenshotListener {
                                    override fun onSuccess(bitmap: Bitmap, isLongScreenshot: Boolean) {
                                        // Writes the bitmap to the same fileRoot that was given to
                                        // the builder.
                                        ImageUtils.save(bitmap, fileRoot, Bitmap.CompressFormat.JPEG)
                                        // These keys make up what sharePop.bindData receives;
                                        // share_link comes from getTraderApplyUrl with the user
                                        // id, not from mUrl.
                                        val data: MutableMap<String, String> = LinkedHashMap()
                                        data["fileRoot"] = fileRoot
                                        data["fileName"] = fileName
                                        data["width"] = bitmap.width.toString()
                                        data["height"] = bitmap.height.toString()
                                        data["share_link"] = UrlManager.getTraderApplyUrl(UserManager.getUserIdString())
                                        sharePop?.bindData(data)
                                    }
                                    override fun onPreStart() {}
                                    override fun onFail(code: Int, errorInfo: String) {}
                                })
                                .build()
                        screenshot?.start()
                    }

                    override fun permissionRequestFail(grantedPermissions: Array<String>, deniedPermissions: Array<String>, forceDeniedPermissions: Array<String>) {
                        ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message))
                    }
                }).createConfig().setForceAllPermissionsGranted(true).buildConfig().startCheckPermission()
    }

    override fun createPresenter(): NormalWebPresenter? {
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_normal_web
    }

    override fun setMainTitle(title: String) {
        // A routed, non-empty mTitle wins, so titles pushed in later are ignored; otherwise the
        // base class handles the title.
        if (this.mTitle.isNullOrEmpty()) {
            super.setMainTitle(title)
        }
    }

    override fun initView() {
        // Presenter injection happens here, so mPresenter can be used only after initView has run.
        BaseComponentHelper.appComponent.inject(this)
    }

    override fun toChooseAreaCode() {
        // The chosen code comes back through onActivityResult below.
        ChooseAreaCodeActivity.startForResult(this@NormalWebActivity)
    }

    override fun initData() {
        // The deep link goes first because initView2 and initShare read the values it may
        // overwrite.
        initUrlFromIntent()
        initView2()

        if (!TextUtils.isEmpty(background)) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .fitsSystemWindows(false)
                .init()
        }
        // A null mUrl loads the empty string.
        mBinding.normalWebView.loadUrlInWebView(this.mUrl ?: "")

        // Called last so the share handler is attached only after mUrl is final.
        initShare()
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    /**
     * Steps back through the web history first and leaves the activity only when there is no
     * history or webView is null.
     */
    override fun onBackPressed() {
        webView?.apply {
            if (canGoBack()) {
                goBack()
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        if (!TextUtils.isEmpty(background)) {
            // Turns off the transition animation for pages that have a background.
            overridePendingTransition(0, 0)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases only the latest Screenshot, if any was taken.
        screenshot?.release()
    }

    @Subscribe
    fun onEvent(event: NotifyWebviewLoadApiSuccess) {
        takeScreenshot()
    }

    @Subscribe
    fun onEvent(event: NotifyPageCloseEvent) {
        // The match is on a literal class-name string, so renaming this class would stop it
        // reacting.
        if (event.className == "NormalWebActivity") {
            finish()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseResultDialCode checks the request and result codes; only a non-empty dial code is
        // passed to the presenter.
        val result = ChooseAreaCodeActivity.parseResultDialCode(requestCode, resultCode, data)
        if (!TextUtils.isEmpty(result)) {
            mPresenter.setAreaCode(result)
        }
    }
}
