/*
 * Shows one fixed remote image in a web view for pictorial sharing, reached through the ARouter
 * path /social/share_pictorial. initData swaps the back icon for a close icon, sets up the web
 * view with a listener, and loads the image with NetworkModule's common headers. The listener
 * loads the same address again after each page finishes. No presenter dependencies are injected,
 * because injectComponent is empty.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.WebListener
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySharePictorialBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity

/**
 * 画报分享页
 */
@Route(name = "画报分享", path = "/social/share_pictorial")
class SharePictorialActivity : MActivity<EPresenter, SocialActivitySharePictorialBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.social_activity_share_pictorial
    }

    override fun injectComponent(activityComponent: ActivityComponent) {

    }

    override fun initData() {
        mBinding?.headerView?.setBackImageResources(R.mipmap.icon_login_nav_close)
        // The !! requires the binding to exist before initData runs; a null binding throws
        // NullPointerException here.
        initWebView(mBinding?.webView!!, null, object : WebListener() {
            override fun onPageFinished() {
                super.onPageFinished()
                mBinding?.webView?.loadUrl("https://oss.example/social/202101/139317c4ce684fdfb1f94ae82e234ae8d4afe987.jpg", NetworkModule.getCommonHeaders())
            }
        })
        mBinding?.webView?.loadUrl("https://oss.example/social/202101/139317c4ce684fdfb1f94ae82e234ae8d4afe987.jpg", NetworkModule.getCommonHeaders())
    }
}
