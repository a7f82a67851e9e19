/*
 * Provides WebView host callbacks with no-op defaults, so a subclass overrides only the hooks it
 * needs. NormalWebActivity, for example, replaces just URL handling. shouldOverrideUrl returns
 * false unless overridden.
 */
package com.solvator.basiclib.webview

import android.net.Uri
import android.webkit.ValueCallback

open class WebListener {
    open fun shouldOverrideUrl(url: String?): Boolean = false
    open fun onUrlChanged(url: String?) {}
    open fun onProgressChanged(newProgress: Int) = Unit
    open fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) = Unit
    open fun onReceivedTitle(title: String?) = Unit
    open fun onShowFileChooser(filePathCallback: ValueCallback<Uri>?, filePathCallbackArray: ValueCallback<Array<Uri>>?, acceptType: Array<String>?) = Unit
    open fun onPageFinished() = Unit
    open fun onRetry() = Unit
}
