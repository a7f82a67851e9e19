/*
 * Web page fragment that loads the "url" argument into the WebView of its own layout, through the
 * base class, with a loading dialog. initData reads the URL and wires the WebView to a listener
 * that logs load errors. loadData loads the URL only when it is not blank. When the listener
 * reports that a page has finished, the fragment's stored URL is passed to loadUrl2 again.
 */
package com.solvator.basiclib.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.solvator.basiclib.R
import com.solvator.basiclib.databinding.FragmentWebBinding
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import javax.inject.Inject

/**
 * 带布局的基础通用web页面
 */
class NormalWebFragment : M_WebFragment<EPresenter, FragmentWebBinding>() {
    companion object {
        private const val TAG = "NormalWebFragment"
        private const val URL_KEY  = "url"
        fun newInstance(url: String): NormalWebFragment {
            val fragment = NormalWebFragment()
            val args = Bundle()
            args.putString(URL_KEY, url)
            fragment.arguments = args
            return fragment
        }
    }


    var url: String? = ""

    @Inject
    lateinit var mPresenter: EPresenter
    override fun createPresenter(): EPresenter? {
        // Returns null instead of throwing when injection has not set the presenter.
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun initView() {

    }

    override fun initData() {
        // With the "" default, url is null only when there are no arguments at all.
        url = arguments?.getString(URL_KEY, "")
        initWebView(
            binding?.webView,
            mLoadingView,
            object : WebListener() {
                override fun onUrlChanged(url: String?) {
                    super.onUrlChanged(url)
                }
                override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                    FMLoggerWrap.logSocket(TAG + " " + UserManager.getAccount() + "_" + UserManager.getAccountIndex2(), "getCurrentAccountModel onReceiveError==" + failingUrl + " " + description + " " + errorCode)
                    super.onReceivedError(errorCode, description, failingUrl)
                }
                override fun onPageFinished() {
                    super.onPageFinished()
                    // The qualified this points at the fragment's own url field rather than any
                    // url in the listener's scope.
                    loadUrl2(this@NormalWebFragment.url)
                }
            }
        )

    }
    /**
     * Lazy, so the dialog is built on first access, which is the initData call above.
     */
    private val mLoadingView: FMLoadingDialog by lazy {
        FMLoadingDialog(activityInstance)
    }

    override fun loadData() {
        if (!url.isNullOrBlank()) {
            loadUrl2(url)
        }
    }

    /**
     * A blank but non-null URL is still passed on, for example "" reaches loadWebUrl and is then
     * logged; a null URL is only logged. The flush writes the log entry out straight away.
     */
    private fun loadUrl2(url: String?) {
        url?.let {
            loadWebUrl(it)
        }
        if (url.isNullOrBlank()) {
            FMLoggerWrap.logSocket(TAG, "NormalWebFragment:URL为空")
            FMLoggerWrap.flush()
        }
    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()
    }

    override fun preventDefault(request: Boolean) {
        // Passing true stops parent views from intercepting touch events on the WebView; false
        // lets them intercept again.
        binding?.webView?.requestDisallowInterceptTouchEvent(request)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    override fun clearViewCache() {
        viewCache.clear()
    }
    // 按 id 查找视图，优先从缓存中取
    override fun findCachedView(id: Int): View? {
        // Same cache as the other fragments: only hits are stored, and the map is emptied in
        // onDestroyView.
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
