/*
 * Shows a web page for payment flows inside a routed screen. The router injects url, and initData
 * sets the header and web view and then loads that url. navigate is the entry point: it builds the
 * route with the url extra and may request a result.
 */
package com.solvator.componentfollowtraders.ui

import android.app.Activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.loadUrlInWebView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityPayWebBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.PayWebPresenter

/**
 * 支付通用 WebActivity
 */
@Route(path = "/followtraders/pay_web", name = "")
class PayWebActivity : MActivity<PayWebPresenter, FollowtradersActivityPayWebBinding>(),
    PayWebPresenter.View {
    /**
     * Set by the injector from the url extra before initData reads it.
     */
    @Autowired
    lateinit var url: String

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * The press goes to handleBackPressed first, and the screen finishes only when that returns
     * false.
     */
    override fun onBackPressed() {
        if (handleBackPressed()) {
            return
        }
        finish()
    }

    override fun getLayoutId(): Int = R.layout.followtraders_activity_pay_web
    override fun useImmersionBar(): Boolean = true

    override fun initData() {
        mBinding!!.run {
            setHeaderView(payWebHeader)
            initWebView(payWebView, null, object : WebListener() {
                override fun onPageFinished() {
                    super.onPageFinished()
                    mBinding!!.run {
                        payWebView.loadUrlInWebView(url)
                    }
                }
            })
            payWebView.loadUrlInWebView(url)
        }
    }

    companion object {
        /**
         * requestCode defaults to 0 and is passed along with the activity, so callers can start
         * this screen for a result.
         */
        fun navigate(url: String, context: Activity, requestCode: Int = 0) {
            ARouter.getInstance().build("/followtraders/pay_web")
                .withString("url", url)
                .navigation(context, requestCode)
        }
    }
}
