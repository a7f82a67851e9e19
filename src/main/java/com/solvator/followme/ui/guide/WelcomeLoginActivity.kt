/*
 * Offers login and registration entry points, each opened by route, and disables the tapped view
 * until the activity resumes so that a double tap cannot open the screen twice. initData builds
 * the register label with the login word in an accent color and binds both click handlers. The
 * activity uses the event bus and finishes itself when a UserStatusChangeEvent arrives on the main
 * thread.
 */
package com.solvator.followme.ui.guide

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivityWelcomeLoginBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 引导页登录和注册
 */
@Route(name = "引导页登录和注册", path = "/app/welcomeLogin_register")
class WelcomeLoginActivity : MActivity<EPresenter, ActivityWelcomeLoginBinding>() {

    /**
     * 登录
     */
    private fun onLoginClick(view: View?) {
        // The view is disabled before navigating and is turned back on in onResume when the user
        // returns.
        binding?.tvLogin!!.isClickable = false
        ActivityRouterHelper.toLoginPage()
    }

    private fun onRegisterClick(view: View?) {
        binding?.tvRegister!!.isClickable = false
        ARouter.getInstance().build("/user/global_login").navigation(this)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Back finishes this screen directly and returns false to the base class.
     */
    override fun isBackAllowed(): Boolean {
        finish()
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        binding?.tvLogin!!.isClickable = true
        binding?.tvRegister!!.isClickable = true
    }

    override fun initData() {
        val descText = ResUtils.getString(R.string.welcome_bottom_login_desc)
        val loginText = ResUtils.getString(R.string.login)
        // Example: with a 20-character description the builder holds the description, a space and
        // the login word, and the span runs from 21 to the end, covering only the login word.
        // EXCLUSIVE_INCLUSIVE also colors any text appended later.
        val builder = SpannableStringBuilder(descText).append(" ")
        builder.append(loginText)

        val color = ForegroundColorSpan(Color.parseColor("#FF7241"))
        builder.setSpan(color, descText.length + 1, builder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding?.tvRegister!!.text = builder
        binding?.tvLogin!!.setOnClickListener {
            onLoginClick(it)
        }
        binding?.tvRegister!!.setOnClickListener {
            onRegisterClick(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome_login
    }
}
