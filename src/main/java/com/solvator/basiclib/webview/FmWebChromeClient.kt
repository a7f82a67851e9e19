/*
 * Forwards WebView progress, title and file-chooser events to an optional WebListener and doubles
 * the app cache quota whenever it is reached. Both file-chooser entry points end in the listener's
 * single onShowFileChooser. The older one passes its single-Uri callback and wraps the one accept
 * type in an array. The API 21 one passes the Uri-array callback with the params' accept types.
 */
package com.solvator.basiclib.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView

import androidx.annotation.RequiresApi

/**
 * 截取默认webview chrome client，暴露方法：
 * [onProgressChanged], [onReceivedTitle], [onShowFileChooser]
 *
 * 重写 [onReachedMaxAppCacheSize]，将缓存配额翻倍
 * 并自行实现 webview 全屏播放功能。见[FmWebCustomViewChromeClient]
 */
open class FmWebChromeClient(private val listener: WebListener?) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        listener?.onProgressChanged(newProgress)
    }

    override fun onReachedMaxAppCacheSize(requiredStorage: Long, quota: Long, quotaUpdater: WebStorage.QuotaUpdater?) {
        // The new quota is twice the current one whatever requiredStorage is, e.g. a 5 MB quota
        // becomes 10 MB.
        quotaUpdater?.updateQuota(quota * 2)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        listener?.onReceivedTitle(title)
    }

    override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
        // The array-callback slot is null here, so the listener can tell which callback to answer.
        listener?.onShowFileChooser(valueCallback, null, arrayOf(acceptType))
    }

    // for sdk >= 21
    @RequiresApi(21)
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        listener?.onShowFileChooser(null, filePathCallback, fileChooserParams.acceptTypes)
        // Returning true tells the WebView the chooser is handled here and filePathCallback will
        // be answered later, even when listener is null.
        return true
    }

}
