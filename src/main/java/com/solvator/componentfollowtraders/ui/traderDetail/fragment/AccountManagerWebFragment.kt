/*
 * Hosts an account-management web page in a WebView set up by initWebView. The URL arrives in the
 * arguments under "url", can be replaced through setUrl, and goes through loadAccountUrl, which
 * also logs a null or blank value. The presenter is injected in initView via ComponentHelper, and
 * createPresenter returns it only once injection has happened. Each lazy load serializes a
 * CommentRefreshModel to JSON and passes it to the presenter's callWebMethod.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle
import com.solvator.basiclib.data.jsmodel.CommentRefreshModel
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentAccountSubscriptionMainBinding
import com.solvator.componentfollowtraders.di.helper.ComponentHelper
import com.solvator.componentfollowtraders.presenter.AccountMainPresenter
import com.google.gson.Gson
import javax.inject.Inject

/**
 * 账户管理 H5 页面
 */
class AccountManagerWebFragment : M_WebFragment<AccountMainPresenter,FragmentAccountSubscriptionMainBinding>() {

    /**
     * Filled by field injection in initView; createPresenter checks isInitialized, so a call made
     * before injection gets null instead of an exception.
     */
    @Inject
    lateinit var mPresenter: AccountMainPresenter

    /**
     * Lazy, so the dialog is built on first use rather than when the fragment is constructed.
     */
    private val loadingDialog by lazy {
        FMLoadingDialog(activityInstance)
    }
    private var url: String? = ""

    companion object {
        private const val ARG_URL = "url"
        private const val TAG = "AccountMainSubscriptionFragment"

        fun newInstance(url: String): AccountManagerWebFragment {
            val fragment = AccountManagerWebFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        ComponentHelper.getFragmentComponent().inject(this)
    }

    override fun initData() {
        // This yields null when there are no arguments and "" when the key is missing; both are
        // handled by the blank check below.
        url = arguments?.getString(ARG_URL, "")

        initWebView(binding?.webView, loadingDialog, object : WebListener() {
            override fun onUrlChanged(url: String?) {
                super.onUrlChanged(url)
            }

            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                // The tag joins TAG with the current account and its index, so errors can be
                // traced to the account that was signed in.
                FMLoggerWrap.logSocket(
                    "$TAG ${UserManager.getAccount()}_${UserManager.getAccountIndex2()}",
                    "getCurrentAccountModel onReceiveError==$failingUrl $description $errorCode"
                )
                super.onReceivedError(errorCode, description, failingUrl)
            }

            override fun onPageFinished() {
                super.onPageFinished()
                loadAccountUrl(getUrl())
            }
        })

        // A blank URL is not loaded at startup, so the blank-URL log line in loadAccountUrl is
        // skipped here.
        if (!url.isNullOrBlank()) {
            loadAccountUrl(url)
        }
    }

    override fun createPresenter(): AccountMainPresenter? {
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    fun getUrl(): String? {
        return url
    }
    fun setUrl(url: String?) {
        this.url = url
    }

    /**
     * Any non-null URL is passed to loadWebUrl, even a blank one; a null or blank URL also writes
     * a log line and flushes the logger.
     */
    private fun loadAccountUrl(url: String?) {
        url?.let {
            loadWebUrl(it)
        }
        if (url.isNullOrBlank()) {
            FMLoggerWrap.logSocket(TAG, "AccountManagerWebFragment:URL为空")
            FMLoggerWrap.flush()
        }
    }

    /**
     * After the base lazy-load step, it builds a CommentRefreshModel whose detail code is
     * "msg-50002001" and sends its JSON through the presenter.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()

        val commentRefreshModel = CommentRefreshModel()
        val detailBean = CommentRefreshModel.DetailBean()
        detailBean.code = "msg-50002001"
        commentRefreshModel.detail = detailBean
        val json = Gson().toJson(commentRefreshModel)
        mPresenter.callWebMethod(json)
    }

    override fun preventDefault(request: Boolean) {
        // With true, parent views such as a swiping pager are asked not to take over the WebView's
        // touch events; with false, they may again.
        binding?.webView?.requestDisallowInterceptTouchEvent(request)
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_account_subscription_main
    }

    override fun loadData() {
    }
}
