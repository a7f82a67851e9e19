/*
 * Shows a web page inside the fragment's web view. The address comes from the "CONTENT_PARAMETER"
 * argument that newInstanceWithUrl sets, and initData copies it into contentUrl. loadData and
 * every onPageFinished callback load whatever contentUrl holds at that moment. When loading fails,
 * the error handler switches contentUrl to UrlManager's search URL, so the next load goes there.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentTraderhotBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment

class TraderToolsFragment : MFragment<EPresenter, FragmentTraderhotBinding>() {

    /**
     * Lazy, so the dialog is built from mActivity only when it is first accessed.
     */
    private val loadingDialog: FMLoadingDialog by lazy {
        FMLoadingDialog(mActivity)
    }

    /**
     * Stays an empty string when the fragment was created without a URL argument.
     */
    var contentUrl = ""

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_traderhot
    }

    override fun initData() {
        arguments?.let {
            // The key must match the one written in newInstanceWithUrl; a missing or null value
            // becomes "".
            contentUrl = it.getString("CONTENT_PARAMETER") ?: ""
        }

        initWebView(binding?.webView, loadingDialog, object : WebListener() {

            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {

                // Set before the super call so that the reload triggered from onPageFinished goes
                // to the search URL instead of the failing address.
                contentUrl = UrlManager.getSearchUrl()
                super.onReceivedError(errorCode, description, failingUrl)
            }

            override fun onPageFinished() {
                super.onPageFinished()

                // Loads the current contentUrl, which is the search URL after an error and the
                // argument URL otherwise.
                loadWebUrl(contentUrl)
            }

        })
    }

    override fun loadData() {
        loadWebUrl(contentUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        /**
         * No arguments are set, so contentUrl stays "" unless it is assigned from outside.
         */
        fun newInstance(): TraderToolsFragment {
            return TraderToolsFragment()
        }

        fun newInstanceWithUrl(url:String): TraderToolsFragment {
            return TraderToolsFragment().apply {
                arguments = Bundle().apply {
                    putString("CONTENT_PARAMETER", url)
                }
            }
        }
    }
}
