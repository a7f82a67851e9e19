/*
 * Hosts the follow-star H5 page in the shared base web layout and acts as the presenter's view,
 * showing the code dialog and opening the share screen when the presenter asks. url is filled from
 * the mUrl intent extra by the companion injector class. initData sets up the WebView and header,
 * then loads url.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.databinding.ActivityNormalWebBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.loadUrlInWebView
import com.solvator.componentuser.R
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.FollowStarPresenter
import com.solvator.componentuser.widget.FollowStarCodeDialog
import kotlin.jvm.JvmField

/**
 * 跟投之星H5页面
 */
class FollowStarWebActivity : MActivity<WebPresenter<FollowStarWebActivity>, ActivityNormalWebBinding>(), FollowStarPresenter.View {

    @JvmField
    @Autowired
    var url = ""

    companion object {
        /**
         * Builds the /base/normalWebActivity route with the URL as mUrl, plus a title-bar flag
         * derived from showTitleBarCode through UrlManager.Url.isShowTitleForKey.
         */
        fun start(url: String, showTitleBarCode:Int) {
            ARouter.getInstance()
                .build("/base/normalWebActivity")
                .withString("mUrl", url)
                .withBoolean("isShowTitleBar", UrlManager.Url.isShowTitleForKey(showTitleBarCode))
                .navigation()
        }
    }

    /**
     * Hands the WebView to the base class with a null second argument and a page listener, then
     * wires the header.
     */
    private fun setupWebView() {
        initWebView(mBinding.normalWebView, null, object : WebListener() {
            override fun onPageFinished() {
                super.onPageFinished()
                mBinding?.normalWebView?.loadUrlInWebView(url)
            }
        })

        initHeaderView(mBinding.normalWebHeader)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return com.solvator.basiclib.R.layout.activity_normal_web
    }

    /**
     * Called by the presenter with the code to display in a FollowStarCodeDialog.
     */
    override fun showFollowStarCodeDialog(code: String) {
        FollowStarCodeDialog(this, code).show()
    }

    /**
     * Opens the share screen for url with the share title and intro strings; the last argument is
     * an empty string.
     */
    override fun toShareActivity(url: String) {
        ShareActivity.launch(
                this,
                url,
                ResUtils.getString2(R.string.share_title),
                ResUtils.getString2(R.string.share_intro), ""
            )
    }

    override fun initData() {
        setupWebView()
        mBinding?.normalWebView?.loadUrlInWebView(url)
    }

    fun showsTitleBar(): Boolean {
        return false
    }
}
