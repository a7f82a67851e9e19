/*
 * Runs the SMS check that must pass before a follow subscription is cancelled. On start it shows
 * the masked phone, wires the buttons and requests a code for the current user, and the presenter
 * reports back through the View callbacks. A successful code check calls cancelSubscribe with the
 * injected subId and accountIndex. A successful cancel then returns result 100 and closes the
 * screen. mVerifyCode is shared between the dialog and every later code request.
 */
package com.solvator.componentfollowtraders.ui

import android.app.Activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.fragment.SMSMessageVerifyDialogFragment
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.PhoneUtil
import com.solvator.basiclib.widget.editText.SmsVerifyInputView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivitySubscribeCancelSmsBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.SubscribeSmsPresenter

import kotlin.jvm.JvmField

/**
 * 取消跟单短信验证
 */
@Route(path = "/followtraders/subscribe_cancel_sms_activity", name = "取消订阅验证")
class SubscribeCancelSmsActivity :
    MActivity<SubscribeSmsPresenter, ActivitySubscribeCancelSmsBinding>(),
    SubscribeSmsPresenter.View {
    /**
     * Filled from the subId extra; stays 0 when none is given.
     */
    @JvmField
    @Autowired
    var subId: Int? = 0

    @JvmField
    @Autowired
    var accountIndex: Int? = 0

    /** 验证验证码 */
    private var mVerifyCode = ""

    /**
     * Strips every space, so "12 34" becomes "1234" before verification.
     */
    private val SmsVerifyInputView.trimInput: String
        get() = inputString.replace(" ", "")

    private fun ActivitySubscribeCancelSmsBinding.bindClickListeners() {
        back.setOnClickListener {
            finish()
        }
        sure.setOnClickListener {
            // An empty box only shows a prompt and sends nothing.
            if (inputView.inputString.isEmpty()) {
                val warn = ResUtils.getString(R.string.please_input_content)
                showMessage(warn)
            } else {
                tvError.text = ""
                // Without a current user copy, nothing is verified and the box keeps its text.
                UserManager.getUserCopy()?.let { userInfo ->
                    mPresenter.verifySmsCode(userInfo.accountMobile, inputView.trimInput)
                    // Cleared right after the request starts, so a retry needs fresh input.
                    inputView.inputString=""
                }

            }
        }
    }

    private fun ActivitySubscribeCancelSmsBinding.initPhoneHint() {
        // The mobile number is masked by PhoneUtil; with no user, an empty string is masked
        // instead.
        phone.text = ResUtils.getFormattedString(
            R.string.followtraders_cancel_subscribe_phone,
            PhoneUtil.addMask(UserManager.getUserCopy()?.accountMobile ?: "")
        )
        inputView.setOnFetchClickListener { _ ->
            tvError.text = ""
            UserManager.getUserCopy()?.let { userInfo ->
                mPresenter.sendVerifyCode(userInfo.accountMobile, mVerifyCode)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_subscribe_cancel_sms

    override fun initData() {
        mBinding!!.run {
            initPhoneHint()
            bindClickListeners()
            // A code is requested at once, with mVerifyCode still empty on first start.
            UserManager.getUserCopy()?.let { userInfo ->
                mPresenter.sendVerifyCode(userInfo.accountMobile, mVerifyCode)
            }
        }

    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun verifySmsSuccess() {
        // Null ids fall back to 0.
        presenter.cancelSubscribe(subId ?: 0, accountIndex ?: 0)
    }

    /**
     * Only an entry of exactly 4 characters is kept. It becomes mVerifyCode and is sent with a
     * fresh code request, and then the dialog closes.
     */
    override fun showVerifyCodeDialog() {
        val dialog =
            SMSMessageVerifyDialogFragment.show(supportFragmentManager)
        dialog.setVerifyListener { s ->
            if (s.length == 4) {
                mVerifyCode = s.trim()
                UserManager.getUserCopy()?.let { userInfo ->
                    mPresenter.sendVerifyCode(userInfo.accountMobile, mVerifyCode)
                }
                dialog.dismiss()
            }
        }
        // Every dismissal clears the dialog field and hides the keyboard.
        dialog.setDismissListener { _, _ ->
            dialog.editText.setText("")
            InputMethodUtil.hiddenInputMethod(this)
        }
    }

    override fun showError(msg: String) {
        mBinding!!.run {
            tvError.text = msg
        }

    }

    override fun sendSmsSuccess() {
        mBinding!!.run {
            inputView.startCountDown()
        }
        val warn = ResUtils.getString(R.string.confirm_code_send_success)
        showMessage(warn)
    }

    override fun cancelSubscribeSuccess(data: ResultOnlyModel?) {
        // The caller gets result code 100 only after a successful cancel.
        setResult(100)
        finish()
    }

    override fun cancelSubscribeFail(msg: String) {
        showMessage(msg)
    }

    companion object {
        /**
         * A null code is sent as 0.
         */
        fun navigate(
            subId: Int, accountIndex: Int,
            context: Activity? = null,
            code: Int? = 0
        ) {
            ARouter.getInstance()
                .build("/followtraders/subscribe_cancel_sms_activity")
                .withInt("subId", subId)
                .withInt("accountIndex", accountIndex)
                .navigation(context, code ?: 0)
        }
    }

}
