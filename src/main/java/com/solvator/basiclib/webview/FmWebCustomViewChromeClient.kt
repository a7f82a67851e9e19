/*
 * Adds WebView fullscreen playback on top of FmWebChromeClient's event forwarding.
 * onShowCustomView places the page's custom view over the activity's content view at full size and
 * switches to landscape. onHideCustomView removes it, notifies the saved callback and switches to
 * portrait. customView, customViewCallback and contentContainer carry the state between the two
 * calls, and customView being non-null marks a fullscreen view as showing. Only one custom view is
 * shown at a time.
 */
package com.solvator.basiclib.webview

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebStorage

/**
 * 带有 webview 全屏播放功能的webchromeclient
 */
class FmWebCustomViewChromeClient(private val activity: Activity?,
                                  listener: WebListener?
) : FmWebChromeClient(listener) {

    private var customViewCallback: CustomViewCallback? = null

    private var customView: View? = null

    private var contentContainer: ViewGroup? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        // A second show request while one is already up is declined at once by reporting it
        // hidden, so the current view stays.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }

        if (view == null) {
            return
        }

        view.let {
            // android.R.id.content is the activity's content root. If activity is null or the
            // lookup fails, nothing is stored and the orientation is left unchanged.
            contentContainer = activity?.findViewById(android.R.id.content)
            val v = contentContainer

            if (v != null) {
                // customView is assigned only once a container exists, so onHideCustomView's null
                // check matches what was actually added.
                customView = it
                v.addView(it, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))

                customViewCallback = callback
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    override fun onReachedMaxAppCacheSize(requiredStorage: Long, quota: Long, quotaUpdater: WebStorage.QuotaUpdater?) {
        // Same doubling as the parent class, e.g. an 8 MB quota becomes 16 MB.
        quotaUpdater?.updateQuota(quota * 2)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        val cView = customView
        if (cView == null) {
            return
        } else {
            val container = contentContainer
            if (container != null) {
                // The view is hidden before it is removed from the container it was added to.
                cView.visibility = View.GONE
                container.removeView(cView)
                // The WebView is told only after the view has left the layout.
                customViewCallback?.onCustomViewHidden()
                // Clearing this lets the next onShowCustomView be accepted.
                customView = null
                // Portrait is set unconditionally, not the orientation that was in effect before
                // fullscreen.
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}
