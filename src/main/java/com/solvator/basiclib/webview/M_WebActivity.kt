/*
 * Abstract activity that ties a WebView to a presenter. initWebView registers a URL pre-request
 * listener with UrlManager and adds a progress bar when the WebView sits in a ConstraintLayout. It
 * then applies settings and wraps the caller's WebListener with local handling for progress, load
 * errors, file choosing and URL overriding, and finally exposes the presenter to page JavaScript.
 * A file-chooser request stores its callback, passes through a storage-permission check, and ends
 * in either onActivityResult or a null answer on denial. Back presses go to web history first, and
 * onPause/onDestroy undo the UrlManager registration and release the WebView.
 */
package com.solvator.basiclib.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding

import com.solvator.basiclib.R
import com.solvator.basiclib.base.WActivity
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.expand.kotlin.showPermissionDeniedDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.url.PreRequestUrlLoadListener
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.widget.titlebar.HeaderView
import com.solvator.basiclib.widget.webview.LoadFailedView
import com.gyf.immersionbar.ImmersionBar

import permissions.dispatcher.PermissionUtils

/**
 * 融合webview和MVPActivity的抽象class，子类只需要调用 [initWebView] 方法，就能使用webview的
 * [android.webkit.WebViewClient] 加载url，并处理 error page 以及 url 拦截
 */
@Suppress("LeakingThis")
abstract class M_WebActivity<P : IPresenter, B : ViewDataBinding>() : WActivity<P, B>(), WebPresenter.View {

    /**
     * Set on every non-null overridden URL to whether that URL is on the hybrid host.
     * isLocalHostUrl returns it as the fallback when parsing throws, so the last known answer is
     * reused.
     */
    protected var fallbackAllowed = true
    /**
     * Computed once, on first use, from the configured hybrid URL.
     */
    private val localHost: String by lazy { Uri.parse(Config.BaseUrlManager.getHybridUrl()).host ?: "" }

    open var webView: WebView? = null

    private val storagePermissionRequestCode = 1010

    private val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Set by legacy chooser requests, while filePathCallbackArray is set by API 21+ ones. Both are
     * held until the activity result or a permission denial answers them.
     */
    private var filePathCallback: ValueCallback<Uri>? = null

    private var headerView: HeaderView? = null

    // 为 true 时隐藏返回按钮，并屏蔽返回键
    var headerHidden: Boolean = false

    private var filePathCallbackArray: ValueCallback<Array<Uri>>? = null

    /**
     * Kept so onPause can remove this same instance from UrlManager.
     */
    var preRequestListener: PreRequestUrlLoadListener? = null

    /**
     * Only created when the WebView's parent is a ConstraintLayout. Otherwise it stays null and
     * the progress updates below do nothing.
     */
    private var progressBar: ProgressBar? = null


    /**
     * 设置是否隐藏 [HeaderView] 的返回按钮，true 则隐藏，反之显示
     */
    fun setHeaderView(hide: Boolean) {
        // The flag is stored even before a header is bound, and it also makes handleBackPressed
        // swallow back presses.
        headerHidden = hide
        headerView?.hideBack(hide)
    }

    /**
     * Same as initHeaderView; a null header is ignored.
     */
    fun setHeaderView(headerView: HeaderView?) {
        headerView?.let { initHeaderView(it) }
    }

    /**
     * 绑定 [HeaderView]，点击返回按钮时执行返回逻辑
     */
    fun initHeaderView(headerView: HeaderView) {
        this.headerView = headerView
        // The header's back button goes through onBackPressed, so web history is tried before the
        // activity closes.
        headerView.setBackImageClickListener { onBackPressed() }
    }

    /**
     * 提供的外部使用的初始化方法
     * @param loadingViewNoNeed 不需要本地加载loadingView，非必传
     */
    @SuppressLint("JavascriptInterface")
    fun initWebView(view: WebView,
                    loadingViewNoNeed: Dialog? = null,
                    listener: WebListener
    ) {
        loadingViewNoNeed?.dismiss()

        // The URL is forwarded only when the presenter is a WebPresenter; otherwise it is ignored.
        preRequestListener = PreRequestUrlLoadListener {
            (presenter as? WebPresenter<*>)?.doPreRequest(it)
        }

        // The listener is registered before the notify call, so that notification can reach it.
        UrlManager.setPreRequestListener(preRequestListener!!)
        UrlManager.Url.notifyPreRequestListener()

        this.webView = view
        val webView = this.webView ?: return

        // Any failure while building the bar is printed and setup continues without it.
        try {
            if (webView.parent is ConstraintLayout) {
                val parentLayout = webView.parent as ConstraintLayout
                progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
                progressBar?.progressDrawable = ResUtils.getDrawable2(R.drawable.drawable_progressbar)
                // Starts at 20 of 100, so the bar shows some progress before the first callback.
                progressBar?.progress = 20
                progressBar?.max = 100
                progressBar?.id = R.id.webview_load_progressbar
                parentLayout.addView(progressBar)
                val set = ConstraintSet()
                // The bar is pinned to the web view's top, left and right edges. The width of 0
                // below lets it stretch between those constraints, and its height comes from the
                // y3 dimension.
                set.connect(progressBar?.id ?: 0, ConstraintSet.TOP, webView.id, ConstraintSet.TOP, 0)
                set.connect(progressBar?.id ?: 0, ConstraintSet.LEFT, webView.id, ConstraintSet.LEFT, 0)
                set.connect(progressBar?.id ?: 0, ConstraintSet.RIGHT, webView.id, ConstraintSet.RIGHT, 0)
                set.constrainHeight(progressBar?.id ?: 0, ResUtils.getDimension2(R.dimen.y3).toInt())
                set.constrainWidth(progressBar?.id ?: 0, 0)
                set.applyTo(parentLayout)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Settings are applied before the listener is bound and the JavaScript interface is added.
        configureWebSettings(webView)

        // Each override does its local work and also forwards to the caller's listener.
        bindWebListener(webView, object : WebListener() {
            override fun onUrlChanged(url: String?) {
                super.onUrlChanged(url)
                onPageFinished()
                listener.onUrlChanged(url)
            }

            override fun onProgressChanged(newProgress: Int) {
                super.onProgressChanged(newProgress)
                progressBar?.progress = newProgress
                // For example, 57 shows the bar at 57, while 100 or more hides it.
                if (newProgress >= 100) {
                    progressBar?.visibility = View.GONE
                } else {
                    progressBar?.visibility = View.VISIBLE
                }
                listener.onProgressChanged(newProgress)
            }

            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(errorCode, description, failingUrl)
                // The caller is notified first, then the failure page replaces the web view.
                listener.onReceivedError(errorCode, description, failingUrl)
                LogUtils.d("M_WebActivity onReceiveError errorCode=$errorCode, description=$description, failingUrl=$failingUrl")
                LogUtils.d("${webView.url}   ${webView.originalUrl}")
                showLoadFailedPage(webView, this@M_WebActivity, listener)
            }

            override fun onReceivedTitle(title: String?) {
                super.onReceivedTitle(title)
                onPageFinished()
                listener.onReceivedTitle(title)
            }

            override fun onShowFileChooser(filePathCallback: ValueCallback<Uri>?, filePathCallbackArray: ValueCallback<Array<Uri>>?, acceptType: Array<String>?) {
                super.onShowFileChooser(filePathCallback, filePathCallbackArray, acceptType)
                // Both fields are overwritten, so the type this request does not use becomes null
                // and a stale callback from an earlier request is dropped.
                this@M_WebActivity.filePathCallback = filePathCallback
                this@M_WebActivity.filePathCallbackArray = filePathCallbackArray
                requestImageChooser()
            }

            override fun shouldOverrideUrl(url: String?): Boolean {
                fallbackAllowed = if (url != null) {
                    isLocalHostUrl(url)
                } else return false
                LogUtils.d("url==" + url)
                return WebViewHelper.handleUrlLoading(webView, this@M_WebActivity, url)
            }
        })

        // Added last, after the listener is bound. Page scripts reach the presenter under the name
        // "__fm_native__".
        webView.addJavascriptInterface(presenter, "__fm_native__")
    }

    /**
     * 在 webview 的位置显示加载失败页面，点击重试时恢复 webview
     */
    private fun showLoadFailedPage(webView: WebView, activity: M_WebActivity<P, B>, listener: WebListener) {
        // Nothing is shown when the web view has no ViewGroup parent.
        if (webView.parent is ViewGroup) {
            val group = webView.parent as ViewGroup
            // The failure view is found again by its tag, so repeated errors reuse one view and
            // only toggle visibility.
            var failedView: LoadFailedView? = group.findViewWithTag("LoadFailedView")
            if (failedView == null) {
                val newView = LoadFailedView(activity)
                failedView = newView
                newView.setBackButtonClickListener { activity.onBackPressed() }
                // Retry calls the caller's onRetry and swaps the views back; any reload is left to
                // that listener.
                newView.setRetryButtonClickListener {
                    listener.onRetry()
                    webView.visibility = View.VISIBLE
                    newView.visibility = View.GONE
                }
                newView.tag = "LoadFailedView"
                // It takes the web view's layout params so it fills the same place in the parent.
                newView.layoutParams = webView.layoutParams
                group.addView(newView)
            }
            webView.visibility = View.GONE
            failedView.visibility = View.VISIBLE
        }
    }

    protected fun isLocalHostUrl(url: String): Boolean {
        return try {
            localHost == Uri.parse(url).host
        } catch (e: Exception) {
            e.printStackTrace()
            fallbackAllowed
        }
    }

    /**
     * 打开系统相册/文件夹
     */
    fun openImageChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // Request code 1000 comes back through onActivityResult, which passes it on to
        // onFileChooserResult.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 1000)
    }

    /**
     * 打开相册前判断文件权限，未授权时先申请权限
     */
    protected fun requestImageChooser() {
        // With both permissions granted the chooser opens at once. Otherwise the flow continues in
        // handlePermissionResult.
        if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
            openImageChooser()
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, storagePermissionRequestCode)
        }
    }

    /**
     * 沉浸式状态栏
     */
    fun setStatusBarStyle(color: Int, isBlackText: Boolean) {
        // Sets the status bar color from an int, a white navigation bar with automatic dark-mode
        // icons, and dark or light status text. 0.2f is the alpha ImmersionBar uses when dark text
        // is not supported.
        ImmersionBar.with(this)
                .statusBarColorInt(color)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .statusBarDarkFont(isBlackText, 0.2f)
                .init()
    }

    /**
     * 调用 webview 方法
     */
    override fun loadUrl(info: String) {
        when {
            // On KitKat and above the string is evaluated as script with no result callback. Older
            // versions pass the same string to loadUrl.
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT -> webView?.evaluateJavascript(info, null)
            else -> webView?.loadUrl(info)
        }
    }

    override fun preventDefault(prevent: Boolean) {
        // Calls the WebPresenter.View implementation explicitly.
        super<WebPresenter.View>.preventDefault(prevent)
    }

    override fun setMainTitle(title: String) {
        headerView?.setMainTitle(title)
    }

    /**
     * 重写回调 [onActivityResult]，处理分享结果以及文件选择结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The share result is passed to the presenter first. The stored chooser callbacks are then
        // handed on for every request code, as long as a web view is set.
        super.onActivityResult(requestCode, resultCode, data)
        (presenter as? WebPresenter<*>)?.onShareActivityResult(requestCode, resultCode, data)
        webView?.let {
            onFileChooserResult(it, filePathCallback, filePathCallbackArray, requestCode, resultCode, data)
        }
    }

    /**
     * 处理接近相册权限申请情况
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(requestCode, grantResults)
    }

    /**
     * 存储权限被拒绝且不再询问时提示用户
     */
    fun showStoragePermissionDenied() {
        showPermissionDeniedDialog(this)
    }

    // 页面加载完成或收到标题时调用，当前为空实现
    private fun onPageFinished() {

    }

    private fun handlePermissionResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            storagePermissionRequestCode -> {
                // Succeeds only if every requested permission, both read and write, was granted.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    openImageChooser()
                } else {
                    // On denial, both pending callbacks are answered with null so the page's file
                    // request ends with no files, then they are cleared.
                    filePathCallback?.onReceiveValue(null)
                    filePathCallbackArray?.onReceiveValue(null)
                    filePathCallback = null
                    filePathCallbackArray = null
                    // No rationale after a denial means the system will not ask again, so a dialog
                    // explains the denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {  // 显示UI提示
                        showStoragePermissionDenied()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is released after the base teardown, and the progress bar is hidden if it
        // is still showing.
        webView?.let { releaseWebView(it) }
        progressBar?.let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        // Only presses that handleBackPressed does not consume reach the default behaviour.
        if (!handleBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true when the back press is consumed by the web page: while the header is hidden,
     * or when the web view went back one page.
     */
    fun handleBackPressed(): Boolean {
        if (webView != null) {
            // While the header is hidden, every back press is swallowed, even with no web history.
            if (headerHidden) return true
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        // Cleanup runs only when the activity is finishing. A pause caused by another screen keeps
        // the listener and the pending pre-request.
        if (isFinishing) {
            preRequestListener?.let { UrlManager.removePreRequestListener(it) }
            (presenter as? WebPresenter<*>)?.cancelPreRequest()
        }
        super.onPause()
        webView?.onPause()
    }

}
