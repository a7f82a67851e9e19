/*
 * Screen that loads the page URL from UrlManager.getStrategyPageUrl into a web view, reloading the
 * same URL when the web listener asks for a retry. It finishes on a click with id iv_close or when
 * a VerifyWebTicketEvent arrives on the main thread through EventBus.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.event.VerifyWebTicketEvent
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.webview.WebListener
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityVerifyWebBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.VerifyWebPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/verify_web", name = "滑块验证码页面")
class VerifyWebActivity :
    MActivity<VerifyWebPresenter, UserActivityVerifyWebBinding>(), View.OnClickListener {

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Sets the exit animation for every close, including the one triggered by the event.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    /**
     * Only the iv_close id finishes the screen; any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> finish()
            else -> {
            }
        }
    }

    override fun getLayoutId() = R.layout.user_activity_verify_web

    override fun initData() {
        // The URL is read once and reused for both the first load and each retry.
        val strategyUrl = UrlManager.getStrategyPageUrl()
        initWebView(mBinding.webView, null, object : WebListener() {
            override fun onRetry() {
                super.onRetry()
                // load the page again when the web view asks for a reload
                mBinding.webView.loadUrl(strategyUrl)
            }
        })
        mBinding.webView.loadUrl(strategyUrl)
        mBinding.closeImage.setOnClickListener(this)
    }


    /**
     * Returning true opts this screen into EventBus, which onEvent needs in order to receive
     * events.
     */
    override fun useEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VerifyWebTicketEvent) {
        finish()
    }
}
