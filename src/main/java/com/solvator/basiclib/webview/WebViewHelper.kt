package com.solvator.basiclib.webview

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.annotation.RequiresApi

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PathUtils
import com.solvator.basiclib.activity.RouterBrowserActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.HostEntity
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.widget.webview.FMWebViewClient

import java.net.URL
import java.util.Locale

/**
 * Holds no state; every check reads the host table again through FollowMeApp on each call.
 */
class WebViewHelper {
    companion object {
        fun isWhitelistedUrl(url: String): Boolean = when {
            url.startsWith("file:///") -> true
            (url.isNotBlank() && url.startsWith("http://") || url.startsWith("https://")) -> {
                var hasValue = false
                try {
                    // 域名与白名单中的 host 相同或为其子域名时放行
                    val urlHost = URL(url).host
                    // The whole table is loaded and scanned on every call, and the loop keeps
                    // running after a match; hasValue can only turn from false to true.
                    FollowMeApp.getBoxStore()?.boxFor(HostEntity::class.java)?.all?.forEach {
                        if (hostMatches(urlHost, it.host)) {
                            hasValue = true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                hasValue
            }

            else -> false
        }

        /**
         * Same as handleUrlScheme.
         */
        fun handleUrlLoading(webView: WebView?, context: Context, url: String?): Boolean =
            handleUrlScheme(webView, context, url)

        /**
         * Same as handleUrlScheme.
         */
        fun shouldOverrideUrlLoading(webView: WebView?, context: Context, url: String?): Boolean =
            handleUrlScheme(webView, context, url)

        /**
         * Returns false when the WebView should load the URL itself because it is whitelisted, and
         * true when the URL was sent elsewhere, which suits it as the body of
         * shouldOverrideUrlLoading. Null or blank URLs also give false.
         */
        fun handleUrlScheme(
            webView: WebView?,
            context: Context,
            url: String?
        ): Boolean {
            if (url.isNullOrBlank()) return false
            // The lowercased copy is used only for matching. The intent and the browser still get
            // the original url, and the im_handler check below looks at its original casing.
            val lowWebUrl = url.lowercase(Locale.getDefault())
            if (!isWhitelistedUrl(lowWebUrl)) {
                when {
                    lowWebUrl.startsWith("followmeapp://") || lowWebUrl.startsWith("weixin://wap/pay") || lowWebUrl.startsWith(
                        "alipays://platformapi/startapp"
                    ) -> {
                        // APP 拉起
                        try {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            // startActivity throws when no app handles the scheme; the catch below
                            // only logs that, and the finish and goBack steps are then skipped.
                            context.startActivity(intent)
                            if (url.contains("followmeapp://im_handler")) {
                                ActivityUtils.finishActivity(NormalWebActivity::class.java)
                            }
                            // Steps the WebView back one entry when it has history; with no
                            // history the current page stays.
                            if (webView != null && webView.canGoBack()) {
                                webView.goBack()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        // 其他h5页面交给 RouterBrowserActivity 打开
                        openInBrowser(context, url)
                    }
                }
                return true
            }
            return false
        }

        fun openInBrowser(context: Context, url: String) {
            RouterBrowserActivity.start(url, context)
        }

        /**
         * Example: urlHost "m.example.com." and allowedHost " .Example.com" normalise to
         * "m.example.com" and "example.com", which match through the ".example.com" suffix.
         * "badexample.com" fails because the suffix includes the dot. An allowed host made only of
         * dots becomes empty and matches nothing.
         */
        private fun hostMatches(urlHost: String?, allowedHost: String?): Boolean {
            if (urlHost.isNullOrEmpty() || allowedHost.isNullOrBlank()) return false
            val host = urlHost.trimEnd('.').lowercase(Locale.ROOT)
            val allowed = allowedHost.trim().trimEnd('.').trimStart('.').lowercase(Locale.ROOT)
            if (allowed.isEmpty()) return false
            return host == allowed || host.endsWith(".$allowed")
        }

    }
}

/**
 * Replaces both the WebViewClient and the WebChromeClient, so clients set earlier are dropped.
 * With a null listener the callbacks only run the FMWebViewClient behaviour.
 */
fun WebView.bindWebListener(webListener: WebListener?) {
    webViewClient = object : FMWebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            webListener?.onUrlChanged(url)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // On M and later the WebResourceRequest overload below reports errors, so this older
            // callback forwards only on earlier versions and one failure is not reported twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return
            }
            webListener?.onReceivedError(errorCode, description, failingUrl)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Falls back to the superclass only when the safe call yields null, as with no
            // listener bound; otherwise the listener's answer decides whether loading is
            // overridden.
            return webListener?.shouldOverrideUrl(request.url.toString())
                ?: return super.shouldOverrideUrlLoading(view, request)
        }


        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return webListener?.shouldOverrideUrl(url)
                ?: return super.shouldOverrideUrlLoading(view, url)
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures reach the listener; errors for subresources go to super
            // alone.
            if (request.isForMainFrame) {
                webListener?.onReceivedError(
                    error.errorCode,
                    error.description.toString(),
                    request.url.toString()
                )
            }
        }
    }

    // An Activity context gets the client that is given the Activity, and any other context gets
    // the plain one; both get the same listener.
    val fmWebChrome = if (context is Activity) {
        FmWebCustomViewChromeClient(context as Activity, webListener)
    } else {
        FmWebChromeClient(webListener)
    }

    webChromeClient = fmWebChrome
}

/**
 * Each call appends " followmeAndroid" to the current user agent, so calling it twice on one
 * WebView repeats the suffix.
 */
fun WebView.configureWebSettings() {
    settings.apply {
        useWideViewPort = true
        loadWithOverviewMode = true
        domStorageEnabled = true
        databaseEnabled = true
        isHorizontalScrollBarEnabled = false
        // 使用默认缓存策略
        cacheMode = WebSettings.LOAD_DEFAULT
        //开启JavaScript支持
        javaScriptEnabled = true
        // 允许访问文件
        allowFileAccess = true
        // 不支持缩放
        setSupportZoom(false)
        // 关闭内置的缩放控件
        builtInZoomControls = false
        //设置支持JS打开新窗口
        javaScriptCanOpenWindowsAutomatically = true
        // 开启 Application Caches 功能
        setAppCacheEnabled(true)
        // 设置 Application Caches 缓存目录
        setAppCachePath(PathUtils.getExternalAppCachePath() + "/followme/cache")
        // 500 × 1024 × 1024 = 524,288,000 bytes (500 MiB); the L makes the product a Long for the
        // setter.
        setAppCacheMaxSize(500L * 1024 * 1024)
        domStorageEnabled = true
        // 支持数据库
        databaseEnabled = true
        // The app cache and the database both sit under the external app cache path, in
        // followme/cache and followme/database.
        databasePath = PathUtils.getExternalAppCachePath() + "/followme/database"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content that the stricter
            // default on Lollipop and later would block.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        userAgentString = "$userAgentString followmeAndroid"

    }
}

/**
 * Detaches first, then stops and clears the view, and calls destroy() last because the WebView
 * must not be used after it. A view with no parent skips the detach.
 */
fun WebView.releaseWebView() {
    (this.parent as ViewGroup?)?.removeView(this)
    stopLoading()
    this.settings.apply { javaScriptEnabled = false }
    clearHistory()
    removeAllViews()
    destroy()
}

fun WebView.onFileChooserResult(
    filePathCallback: ValueCallback<Uri>?,
    filePathCallbackV5: ValueCallback<Array<Uri>>?,
    requestCode: Int,
    resultCode: Int,
    intent: Intent?
) {
    // 将选择的文件回调给网页
    if (filePathCallback == null && filePathCallbackV5 == null) return
    // This is the value for the single-Uri callback: null when the picker was cancelled or
    // returned no intent.
    val result: Uri? =
        if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
    //处理url为Array<Uri>
    if (filePathCallbackV5 != null) {
        // When the array callback exists, only it gets the result; the single-Uri callback is not
        // called on this path even if one was passed.
        deliverFileChooserResults(filePathCallback, filePathCallbackV5, requestCode, resultCode, intent)
    } else if (filePathCallback != null) {
        filePathCallback.onReceiveValue(result)
    }
}

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun WebView.deliverFileChooserResults(
    filePathCallback: ValueCallback<Uri>?,
    filePathCallbackV5: ValueCallback<Array<Uri>>?,
    requestCode: Int,
    resultCode: Int,
    intent: Intent?
) {
    var uris: List<Uri>? = null
    var uri: Uri? = null
    if (resultCode == Activity.RESULT_OK) {
        if (null != intent) {
            if (null != intent.dataString) {
                uri = Uri.parse(intent.dataString)
            }
            if (null != intent.clipData) {
                val cdLength = intent.clipData!!.itemCount
                uris = mutableListOf()
                for (i in 0 until cdLength) {
                    uris.add(intent.clipData!!.getItemAt(i).uri)
                }
            }
        }
    }
    // A single data URI wins over clip data. For example, two photos picked by multi-select with
    // no data URI arrive as a two-element array, and a cancel or empty pick sends null, so the
    // callback gets a value on every path.
    if (uri != null) {
        filePathCallbackV5?.onReceiveValue(arrayOf(uri))
    } else {
        if (uris == null) {
            filePathCallbackV5?.onReceiveValue(null)
        } else {
            filePathCallbackV5?.onReceiveValue(uris.toTypedArray())
        }
    }
}

/**
 * True only when an active network exists and reports itself connected; with no active network it
 * gives false.
 */
private fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

fun WebView.loadUrlInWebView(url:String) {
    // The raw url is checked here, so the scheme match is case-sensitive, unlike in
    // handleUrlScheme, which lowercases first.
    if (WebViewHelper.isWhitelistedUrl(url)) {
        val headers = NetworkModule.getCommonHeaders()
        this.loadUrl(UrlManager.Url.withCommonParams(url,false,false),headers)
    } else {
        WebViewHelper.openInBrowser(this.context,url)
        // After handing the URL off, the host Activity is finished unless its simple class name is
        // MainFragmentActivity or SplashActivity. The check compares names only, so a class with
        // either name in any package is also kept open.
        if(this.context is Activity && !TextUtils.equals(this.context.javaClass.simpleName,"MainFragmentActivity") && !TextUtils.equals(this.context.javaClass.simpleName,"SplashActivity")){
            (this.context as Activity).finish()
        }
    }
}

// Forms that take the web view as the first argument, for callers that are not extensions.

@JvmName("configureWebSettingsOf")
fun configureWebSettings(webView: WebView) = webView.configureWebSettings()

/**
 * Each extension and its top-level twin would otherwise compile to the same static method taking a
 * WebView in this file's class, so the distinct JVM names keep the signatures apart.
 */
@JvmName("bindWebListenerOf")
fun bindWebListener(webView: WebView, webListener: WebListener?) = webView.bindWebListener(webListener)

@JvmName("releaseWebViewOf")
fun releaseWebView(webView: WebView) = webView.releaseWebView()

@JvmName("loadUrlInWebViewOf")
fun loadUrlInWebView(webView: WebView, url: String) = webView.loadUrlInWebView(url)

@JvmName("onFileChooserResultOf")
fun onFileChooserResult(
    webView: WebView,
    filePathCallback: ValueCallback<Uri>?,
    filePathCallbackV5: ValueCallback<Array<Uri>>?,
    requestCode: Int,
    resultCode: Int,
    intent: Intent?
) = webView.onFileChooserResult(filePathCallback, filePathCallbackV5, requestCode, resultCode, intent)
