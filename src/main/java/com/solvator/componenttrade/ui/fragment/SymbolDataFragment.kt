/*
 * Shows a web page whose URL comes from the "CONTENT_PARAMETER" argument. initData reads that URL,
 * sets up the web view with a loading dialog and a listener, and loads it. On a load error, the
 * listener swaps contentUrl for the search URL. When a page finishes, contentUrl is loaded again,
 * so after an error it is the search URL that gets loaded.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentSymbolDataBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment

class SymbolDataFragment :
    MFragment<WebPresenter<WebPresenter.View>, FragmentSymbolDataBinding>(),
    WebPresenter.View {

    /**
     * Created on first use, so mActivity must be available by then.
     */
    private val loadingDialog: FMLoadingDialog by lazy {
        FMLoadingDialog(mActivity)
    }
    private var contentUrl: String = ""

    @SuppressLint("JavascriptInterface")
    override fun initData() {
        arguments?.let {
            // A missing argument leaves contentUrl unchanged.
            contentUrl = it.getString("CONTENT_PARAMETER") ?: ""
        }

        initWebView(binding?.webView, loadingDialog, object : WebListener() {
            override fun onReceivedError(
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // Set before super, so the next onPageFinished loads the search URL.
                contentUrl = UrlManager.getSearchUrl()
                super.onReceivedError(errorCode, description, failingUrl)
            }

            override fun onPageFinished() {
                super.onPageFinished()
                loadWebUrl(contentUrl)
            }
        })

        loadWebUrl(contentUrl)
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_symbol_data

    override fun isAutoLoadDisabled(): Boolean = false

    fun getContentUrl(): String = contentUrl

    /**
     * Only stores the URL; nothing reloads until the next page finishes.
     */
    fun setContentUrl(url: String) {
        contentUrl = url
    }

    /**
     * Passing true stops parent views from intercepting touches, so the page handles the gestures
     * itself.
     */
    override fun preventDefault(request: Boolean) {
        binding?.webView?.requestDisallowInterceptTouchEvent(request)
    }

    override fun loadData() {

    }

    companion object {
        fun newInstance(): SymbolDataFragment {
            val fragment = SymbolDataFragment()
            return fragment
        }

        /**
         * Puts the URL under the same key that initData reads.
         */
        fun newInstanceWithUrl(url: String): SymbolDataFragment {
            val fragment = SymbolDataFragment()
            val bundle = Bundle()
            bundle.putString("CONTENT_PARAMETER", url)
            fragment.arguments = bundle
            return fragment
        }
    }

}
