/*
 * Shows an account risk notice page in a WebView set up by initWebView. The URL is read from the
 * arguments under "web_url" into url, loadData loads it, and onPageFinished loads it again. A load
 * error reloads url from the arguments before the base error handling runs. Returning false from
 * isEventBusEnabled switches off the base class's EventBus setting.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentAccountRiskWebBinding
import com.solvator.componentfollowtraders.di.helper.ComponentHelper

/**
 * 账户风险提示H5
 */
class AccountRiskWebFragment : M_WebFragment<WebPresenter<WebPresenter.View>,FragmentAccountRiskWebBinding>() {
    /**
     * Stays "" when the argument is missing, so loadWebUrl is then given an empty string.
     */
    private var url: String = "" // 存储从参数中获取的URL

    private val loadingDialog by lazy {
        FMLoadingDialog(context)
    }

    companion object {
        private const val ARG_WEB_URL = "web_url"

        /**
         * 创建Fragment实例的工厂方法
         */
        fun newInstance(url: String): AccountRiskWebFragment {
            val fragment = AccountRiskWebFragment()
            val args = Bundle()
            args.putString(ARG_WEB_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        ComponentHelper.getFragmentComponent().inject(this)
    }

    override fun isEventBusEnabled(): Boolean {
        return false  // 禁用EventBus
    }

    override fun initData() {

        // 从参数中获取URL
        arguments?.getString(ARG_WEB_URL)?.let {
            url = it
        }

        // 初始化webview
        initWebView(binding?.webView, loadingDialog, object : WebListener() {

            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {

                // Restores url from the arguments, so a later load after the error uses the URL
                // the fragment was created with.
                arguments?.getString(ARG_WEB_URL)?.let {
                    url = it
                }

                super.onReceivedError(errorCode, description, failingUrl)
            }

            override fun onPageFinished() {
                super.onPageFinished()
                loadWebUrl(url)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_risk_web
    }

    override fun loadData() {

        // Loads whatever initData stored in url, or "" if no argument was given.
        loadWebUrl(url)
    }


}
