/*
 * Shows a bottom-sheet form for binding a phone number, where the user requests an SMS code and
 * then submits the phone with a four-digit code through BindPhoneDialogPresenter. The presenter
 * answers through the View callbacks: showVerifyCodeDialog asks for an extra four-digit code that
 * is sent again with the code request, sendCodeSuccess starts the countdown, and success or
 * verifySuccess ends or resets the flow. areaCode and verifyCode are shared by the send and submit
 * paths, and phoneValid and codeValid together gate the submit button. initData must build the
 * form before initListeners touches the bindings.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.fragment.SMSMessageVerifyDialogFragment
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.animator.BottomSheetAnimationHelper
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityBindPhoneDialogBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.BindPhoneDialogPresenter
import com.solvator.widget.input.InputView
import java.util.Locale

@Route(path = "/user/bind_phone_dialog")
class BindPhoneDialogActivity : MActivity<BindPhoneDialogPresenter, ActivityBindPhoneDialogBinding>(),BindPhoneDialogPresenter.View {

    /**
     * Of these constants, only TYPE_ONE is used here, as the type argument of every sendVerifyCode
     * call.
     */
    companion object {
        val TYPE_ONE = 1
        val TYPE_TWO = 2
        val TYPE_THREE = 3
        val TYPE_FOUR = 4
        val TYPE_FIVE = 5
        val TYPE_SIX = 6
        val TYPE_SEVEN = 7
        val TYPE_EIGHT = 8
    }

    /**
     * When this is empty, initFormViews shows the default bind-before-posting string as the title.
     */
    @Autowired
    @JvmField
    var tips: String = ""

    /**
     * Dial code without the plus sign, taken from GlobalConfig's nation or from
     * ChooseAreaCodeActivity; it stays empty if neither supplies one.
     */
    private var areaCode = ""
    /**
     * Code typed into the SMS verify dialog, separate from the bindPeVerifyCode field; it is
     * passed to both sendVerifyCode and bindPhone.
     */
    private var verifyCode = ""
    private var smsToken = ""

    // 两个验证状态，用于动态控制提交按钮
    private var phoneValid = false
    /**
     * The submit button is enabled only while both flags are true.
     */
    private var codeValid = false

    private val bottomSheetHelper = BottomSheetAnimationHelper()

    override fun getLayoutId(): Int {
        // The window transition is turned off so that only the bottom-sheet animation is visible;
        // onPause does the same on exit.
        overridePendingTransition(0, 0)
        return R.layout.activity_bind_phone_dialog
    }

    override fun initData() {
        initFormViews()
        initPlaceholder()
        initListeners()
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An empty result keeps the current areaCode. This label uses "+ %s" with a space, while
        // initPhoneInput uses "+%s".
        val dialCode = ChooseAreaCodeActivity.parseResultDialCode(requestCode, resultCode, data)
        if (!TextUtils.isEmpty(dialCode)) {
            this.areaCode = dialCode
            mBinding?.bindPeAccount?.setLeftTitle(String.format(Locale.getDefault(), "+ %s", areaCode))
        }
    }

    private fun initPlaceholder() {
    }

    private fun initListeners() {
        // On submit, the phone text is sent as typed (its spaces are not removed, unlike the
        // send-code path), together with the field code, areaCode and the dialog's verifyCode.
        mBinding?.bindPeButton?.setOnClickWithInterval {
            // 调用 presenter 提交绑定
            requirePresenter().bindPhone(mBinding!!.bindPeAccount.getInputString(),mBinding!!.bindPeVerifyCode.getInputString(),areaCode,verifyCode)
        }
        // Routing cancel through onBackPressed gives it the same out-animation and cancel result.
        mBinding!!.cancel.setOnClickListener { onBackPressed() }
    }

    private fun initFormViews() {
        mBinding?.bindPeVerifyCode?.setTitle(ResUtils.getString(R.string.user_verify_code))
        // The limit of 4 matches the exact-length rule in the verify-code listener.
        mBinding?.bindPeVerifyCode?.setMaxLength(4)

        // 初始化手机号输入
        initPhoneInput()

        // 底部 sheet 动画设置
        bottomSheetHelper.initAnimationHeight(mBinding?.viewBg, mBinding?.bindPeRoot)
        // The activity finishes only when the out-animation completes, not directly in
        // onBackPressed.
        bottomSheetHelper.setAnimationOutListener { finish() }

        // 提示文本
        mBinding?.title?.setText(if (tips.isEmpty()) getString(R.string.bind_phone_before_send_blog) else tips)
    }

    private fun initPhoneInput() {
        // 初始化提交按钮文本
        mBinding?.bindPeButton?.setText(R.string.user_submit_binding)

        mBinding?.bindPeAccount?.setInputType(InputView.TYPE_SELECT)
        mBinding?.bindPeAccount?.setTitle(ResUtils.getString(R.string.user_phone))

        // 根据 nation 信息获取区号
        GlobalConfig.getNation { nation: ConfigModel.RegionBean? ->
            if (nation != null && !TextUtils.isEmpty(nation.nation)) {
                // If this callback runs after the label below is set, that label keeps the older
                // areaCode.
                areaCode = AreaCodeUtil.getAreaCode(nation.nation)
            }
        }

        // 区域码按钮文本
        mBinding?.bindPeAccount?.setLeftTitle(ResUtils.format("+%s", areaCode))
        // 点击切换区号
        mBinding?.bindPeAccount?.setLeftTitleClickListener {
            ChooseAreaCodeActivity.startForResult(this@BindPhoneDialogActivity)
        }

        // 获取验证码按钮文本，并设置点击事件（去掉空格后发送）
        mBinding?.bindPeAccount?.setRightText(60, ResUtils.getString(R.string.register_get_confirm_code)) {
            // Spaces are removed before sending, so "138 0000" is sent as "1380000".
            val account = mBinding!!.bindPeAccount.getInputString().replace(" ", "")
            // On the first request verifyCode is still empty; showVerifyCodeDialog later fills it
            // and repeats this call.
            requirePresenter().sendVerifyCode(account,verifyCode,areaCode,TYPE_ONE)
        }

        // 手机号输入校验回调
        mBinding?.bindPeAccount?.setVerifyListener { s ->
            val error: Int? = when {
                TextUtils.isEmpty(s) -> R.string.user_can_not_be_empty
                // "123" is rejected as too short, and "1234" passes.
                s!!.length <= 3 -> R.string.user_can_not_less_than_three
                else -> null
            }
            phoneValid = error == null
            updateSubmitButton()
            // The listener returns null when the input is valid, or the resolved error text
            // otherwise.
            if (error != null) ResUtils.getString(error) else null
        }

        // 验证码输入校验回调
        mBinding?.bindPeVerifyCode?.setInputType(InputView.TYPE_NUMBER)
        mBinding?.bindPeVerifyCode?.setVerifyListener { s ->
            val error: Int? = when {
                TextUtils.isEmpty(s) -> R.string.user_can_not_be_empty
                // "12" yields the must-be-four error, while "1234" yields none.
                s!!.length == 4 -> null
                else -> R.string.user_verify_code_is_four
            }
            codeValid = error == null
            updateSubmitButton()
            if (error != null) ResUtils.getString(error) else null
        }

        // 初始化按钮状态
        phoneValid = false
        codeValid = false
        updateSubmitButton()
    }

    override fun sendCodeSuccess(account: String) {
        // The countdown starts only after the presenter confirms the send, not on the button tap.
        mBinding?.bindPeAccount?.startCountdown()
    }

    override fun success() {
        ToastUtils.show(ResUtils.getString(R.string.user_binding_success))
        // RESULT_OK here has no isCancel extra, which is how the caller can tell it apart from a
        // back press.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showVerifyCodeDialog() {
        val dialog = SMSMessageVerifyDialogFragment.show(supportFragmentManager)
        dialog.setVerifyListener { code ->
            if (code!!.isNotEmpty() && code.length == 4) {
                val verifyCode = code.trim()

                // Storing the code lets the later bindPhone submit carry it as well.
                this.verifyCode = verifyCode
                val account = mBinding!!.bindPeAccount.getInputString().replace(" ", "")
                // 通过 Presenter 带验证码重新发送
                requirePresenter().sendVerifyCode(account,this.verifyCode,areaCode,TYPE_ONE)
                dialog.dismiss()
            }
        }
        // Clearing the text on dismiss means the dialog opens empty next time.
        dialog.setDismissListener { _, _ -> dialog.editText.setText("") }

    }

    /* -----------------------------
       按钮状态、提示文本等
       ----------------------------- */
    private fun updateSubmitButton() {
        mBinding?.bindPeButton?.isEnabled = phoneValid && codeValid
    }

    private fun showFcoinsHint(score: Int) {
        val fcoinText = "${score}${getString(R.string.glibal_user_fcoins)}"
        val fullText = getString(R.string.user_bind_phone_active, fcoinText)
        val spannableString = SpannableString(fullText)
        // The span covers the first occurrence of the score plus the unit inside the formatted
        // message.
        val start = fullText.indexOf(fcoinText)
        spannableString.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)), start, start + fcoinText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun resetForm() {
        smsToken = ""
        verifyCode = ""
        // This re-registers the input listeners and clears both validity flags, which disables
        // submit.
        initPhoneInput() // 会重置按钮 state
        KeyboardUtils.hideSoftInput(this)
    }

    override fun verifySuccess() {
        resetForm()
    }

    /**
     * super is not called, so the activity closes through the animation listener. The result is
     * RESULT_OK with isCancel=true, so callers must check that extra.
     */
    override fun onBackPressed() {
        bottomSheetHelper.doAnimationOut()
        val intent = Intent()
        intent.putExtra("isCancel", true)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onPause() {
        // Turning off the transition here stops the system exit animation from running on top of
        // the sheet animation.
        overridePendingTransition(0, 0)
        super.onPause()
    }
}
