/*
 * An abstract fragment that hosts a WebView and exposes its presenter to page scripts under the
 * name "__fm_native__", but only while the current URL's host matches the host of the hybrid base
 * URL. initWebView must run first: it stores the WebView and dialog and wraps the caller's
 * WebListener, so later navigation, progress, error and file-chooser events pass through this
 * class before reaching the caller. Each load or overridden URL first refreshes interceptEnabled
 * and adds or removes the bridge. A file-chooser request stores its callbacks, checks storage
 * permission and opens an image picker, and onActivityResult hands the outcome back to those
 * callbacks. A load error hides the WebView behind a LoadFailedView placed in the same parent.
 */
package com.solvator.basiclib.webview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.base.WFragment
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.expand.kotlin.showPermissionDeniedDialog
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.widget.webview.LoadFailedView
import permissions.dispatcher.PermissionUtils

/**
 * The presenter is what page scripts get through the bridge, so it should be set before
 * initWebView is called.
 */
abstract class M_WebFragment<P: IPresenter, B: ViewDataBinding> : WFragment<P, B>(),
    WebPresenter.View {

    /**
     * Pending chooser callbacks, one per callback form. They are overwritten on every chooser
     * request and answered with null when permission is refused.
     */
    private var filePathCallback: ValueCallback<Uri>? = null
    private var filePathCallbackLollipop: ValueCallback<Array<Uri>>? = null

    /**
     * Set only by initWebView. While it is null, loadWebUrl, loadUrl and the lifecycle forwarding
     * do nothing.
     */
    private var webView: WebView? = null
    private var dialog: Dialog? = null

    private val localHost: String by lazy {
        val url = Config.BaseUrlManager.getHybridUrl()
        val uri = Uri.parse(url)
        uri.host ?: ""
    }

    /**
     * Starts true and records whether the last checked URL was local. isLocalHostUrl returns it as
     * the fallback when parsing throws.
     */
    private var interceptEnabled: Boolean = true

    private val permissionRequestCode = 128
    private val permissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @SuppressLint("JavascriptInterface")
    fun initWebView(webView: WebView?, dialog: Dialog? = null, listener: WebListener) {
        this.webView = webView
        this.dialog = dialog

        if (webView == null) return

        // 设置 WebView 的基本参数
        configureWebSettings(webView)

        bindWebListener(webView, object : WebListener() {
            override fun onUrlChanged(url: String?) {
                super.onUrlChanged(url)
                // handlePageLoaded only reaches onPageLoaded, which has an empty body.
                handlePageLoaded(this@M_WebFragment)
                listener.onUrlChanged(url)
            }

            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(errorCode, description, failingUrl)
                listener.onReceivedError(errorCode, description, failingUrl)

                // The caller is notified first, then the WebView is swapped for the failure view.
                showLoadFailed(webView, this@M_WebFragment, listener)
            }
            override fun onProgressChanged(newProgress: Int) {
                super.onProgressChanged(newProgress)
                // For example, progress 30 leaves the dialog up, while 50 or more dismisses it.
                // Later progress events call dismiss again.
                if(newProgress >= 50) {
                    dialog?.dismiss()
                }

                listener.onProgressChanged(newProgress)
            }
            override fun onReceivedTitle(title: String?) {
                super.onReceivedTitle(title)
                listener.onReceivedTitle(title)
            }

            override fun onShowFileChooser(
                filePathCallback: ValueCallback<Uri>?,
                filePathCallbackLollipop: ValueCallback<Array<Uri>>?,
                acceptType: Array<String>?)
            {
                super.onShowFileChooser(filePathCallback, filePathCallbackLollipop, acceptType)
                // Both callbacks are stored before the permission check, so that either the
                // chooser result or the denial path can answer them.
                setFilePathCallback(this@M_WebFragment, filePathCallback)
                setFilePathCallbackLollipop(this@M_WebFragment, filePathCallbackLollipop)
                checkStoragePermission()
            }
            override fun shouldOverrideUrl(url: String?): Boolean {
                url ?: return false

                // Local status is settled before the URL is handed on, so the bridge already
                // matches the page being opened.
                setInterceptEnabled(isLocalHostUrl(url))
                updateNativeBridge(webView, isInterceptEnabled())

                return WebViewHelper.shouldOverrideUrlLoading(webView, context, url)
            }
        })

        // JS 与 原生的交互的入口
        webView.addJavascriptInterface(this.presenter, "__fm_native__")
    }

    protected fun isInterceptEnabled(): Boolean = interceptEnabled

    /**
     * 仅在本地URL页面中提供 JS 与 原生的交互入口
     */
    private fun updateNativeBridge(webView: WebView, isLocal: Boolean) {
        // Adding the interface for a local URL and removing it otherwise keeps the presenter
        // reachable from scripts only while a local-host page is current.
        if (isLocal) {
            webView.addJavascriptInterface(this.presenter, "__fm_native__")
        } else {
            webView.removeJavascriptInterface("__fm_native__")
        }
    }

    /**
     * 判断是否是当前环境下的 本地URL
     */
    protected fun isLocalHostUrl(url: String): Boolean {
        try {
            val cur_uri = Uri.parse(url)

            // Only the host is compared, so scheme, port and path do not matter. For example, http
            // and https on the same host both count as local.
            if (localHost == cur_uri.host) {
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return interceptEnabled
        }
    }

    private fun handlePermissionResult(requestCode: Int, result: IntArray) {
        if(requestCode == permissionRequestCode) {
            // When the grant results pass verifyPermissions, the chooser opens. Otherwise both
            // callbacks get null and are cleared, so the page is not left waiting.
            if(PermissionUtils.verifyPermissions(*result)) {
                openImageChooser()
            } else {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
                filePathCallbackLollipop?.onReceiveValue(null)
                filePathCallbackLollipop = null
                // When no rationale should be shown, the user is sent to the permission-denied
                // dialog.
                if(!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                    showPermissionSettings()
                }
            }
        }
    }

    fun openImageChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // Only image types are offered. Request code 1000 reaches onFileChooserResult through
        // onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 1000)
    }

    protected fun checkStoragePermission() {
        // Both storage permissions must already be held to skip the runtime request.
        if(PermissionUtils.hasSelfPermissions(mActivity, *permissions)) {
            openImageChooser()
        } else {
            requestPermissions(permissions, permissionRequestCode)
        }
    }

    /**
     * This follows the same order as shouldOverrideUrl: check the host, update the bridge, then
     * load.
     */
    fun loadWebUrl(url: String) {
        webView?.let {
            setInterceptEnabled(isLocalHostUrl(url))
            updateNativeBridge(it, isInterceptEnabled())
            loadUrlInWebView(it, url)
        }
    }

    protected fun setInterceptEnabled(enabled: Boolean) {
        this.interceptEnabled = enabled
    }

    fun showPermissionSettings() {
        mActivity.showPermissionDeniedDialog()
    }

    override fun setMainTitle(title: String) {
    }

    /**
     * The string is run as JavaScript in the current page rather than navigated to, and the result
     * is discarded.
     */
    override fun loadUrl(info: String) {
        webView?.evaluateJavascript(info, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The WebView is released in onDestroy, not onDestroyView, so it outlives the view
        // hierarchy until the fragment itself is destroyed.
        webView?.let { releaseWebView(it) }
    }

    override fun onPause() {
        super.onPause()

        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()

        webView?.onResume()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        handlePermissionResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The presenter sees every activity result first, when it is a WebPresenter. The
        // file-chooser handler then receives the same result with the stored callbacks.
        presenter?.let {
            if(it is WebPresenter<*>) {
                it.onShareActivityResult(requestCode, resultCode, data)
            }
        }

        webView?.let { onFileChooserResult(it, filePathCallback, filePathCallbackLollipop, requestCode, resultCode, data) }
    }

    private fun onPageLoaded() {
    }

    companion object {

        private fun showLoadFailed(
            view: WebView, fragment: M_WebFragment<*,*>,
            listener: WebListener
        ) {
            displayLoadFailedView(view, fragment, listener)
        }

        private fun handlePageLoaded(fragment: M_WebFragment<*,*>) {
            fragment.onPageLoaded()
        }

        /**
         * These companion helpers let the anonymous listener write the fragment's private callback
         * fields.
         */
        private fun setFilePathCallback(fragment: M_WebFragment<*,*>, filePathCallback: ValueCallback<Uri>?) {
            fragment.filePathCallback = filePathCallback
        }

        private fun setFilePathCallbackLollipop(fragment: M_WebFragment<*,*>, value: ValueCallback<Array<Uri>>?) {
            fragment.filePathCallbackLollipop = value
        }

        /**
         * This does nothing unless the WebView's parent is a ViewGroup.
         */
        private fun displayLoadFailedView(
            view: WebView, fragment: M_WebFragment<*,*>,
            listener: WebListener
        ) {
            val parent = view.parent //获取WebView 父组件
            if (parent is ViewGroup) {
                val parentView = parent
                // The lookup by tag reuses an existing failure view, so repeated errors do not
                // stack new views in the parent.
                var loadFailedView: LoadFailedView? = parentView.findViewWithTag("LoadFailedView")

                if (loadFailedView == null) {
                    // Created once, with the back button hidden and the WebView's own layout
                    // params, so it takes the same place in the parent.
                    loadFailedView = LoadFailedView(fragment.mActivity)

                    loadFailedView.setBackButtonVisible(View.GONE)
                    // Retry only calls onPageFinished on the caller's listener and swaps
                    // visibility back. It triggers no reload here.
                    loadFailedView.setRetryButtonClickListener {
                        listener.onPageFinished()
                        view.visibility = View.VISIBLE
                        loadFailedView?.visibility = View.GONE
                    }

                    loadFailedView.setTag("LoadFailedView")
                    loadFailedView.setLayoutParams(view.layoutParams)
                    parentView.addView(loadFailedView)
                }

                // Hide webview and show error view
                view.visibility = View.GONE
                loadFailedView.visibility = View.VISIBLE
            }
        }
    }
}
