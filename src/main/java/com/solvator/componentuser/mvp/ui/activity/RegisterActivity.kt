/*
 * Runs the sign-up screen, where a user enters either a phone number with an area code or an email
 * address and must accept the agreement before asking the presenter whether that account already
 * exists. initData picks the starting mode from the app language, builds the clickable agreement
 * text, wires the listeners and lays out the fields. Text watchers, the checkbox and the area-code
 * picker result update mTempType, mIsPhoneEntered, mIsEmailNextClickable and mAreaCode, which
 * updateNextButtonStatus reads to turn the Next button on or off. After checkAccount, checkResult
 * either shows an account-exists hint or opens code verification, and a login success closes the
 * page.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ListAdapter
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.google.GooglePlus
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.anim.startCircularAnim
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityRegisterBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter
import com.solvator.componentuser.mvp.presenter.RegisterPresenter
import com.solvator.widget.input.EmailAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 注册页面（邮箱/手机号）
 * 支持切换注册方式、协议勾选。
 */
@Route(name = "注册页面", path = "/user/register")
class RegisterActivity : MActivity<RegisterPresenter, UserActivityRegisterBinding>(),
    RegisterPresenter.View,
    View.OnClickListener {

    /** 当前注册方式：mobile / email */
    private var mTempType = "mobile"
    /**
     * Stays empty until it is filled from saved preferences, GlobalConfig or the area-code picker;
     * while it is empty, mobile mode keeps Next disabled.
     */
    private var mAreaCode = ""
    /**
     * Passed on to code verification only in mobile mode.
     */
    private var mCountry = ""

    /** 邮箱是否填写完成（@）检查通过 */
    private var mIsEmailNextClickable = false

    /** 手机号是否有输入 */
    private var mIsPhoneEntered = false

    override fun getLayoutId(): Int {
        return R.layout.user_activity_register
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Returning true subscribes the page to the event bus, so onEvent receives LoginSuccessEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
        // Replaces the field's default: simplified Chinese starts in mobile mode, any other
        // language starts in email mode.
        mTempType = if (MultiLanguageUtil.getInstance().isChineseSimplified()) "mobile" else "email"
        // Must run before bindListeners, because the email watcher reads the field's adapter once,
        // when it is created.
        mBinding.etEmail.setAdapter(EmailAdapter(this))
        initAgreementTv()
        initViews()
        bindListeners()
        // Runs after bindListeners because setOnClickListener makes tvNextStep clickable, and
        // updateNextButtonStatus has to apply the real state afterwards.
        updateViewForType()
    }

    private fun initViews() {
    }

    private fun switchLoginType(loginType: Int) {
    }

    fun bindListeners() {
        // 手机号输入变化监听
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 手机号输入后，清除按钮可见，下一步按钮状态更新
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivPhoneDelete.visibility = View.VISIBLE
                    // Only checks that the field is non-empty; the number's format is not checked
                    // here.
                    mIsPhoneEntered = true
                } else {
                    mBinding.ivPhoneDelete.visibility = View.GONE
                    mIsPhoneEntered = false
                }
                updateNextButtonStatus()
            }
        })

        // 手机号输入框焦点变化
        mBinding.etPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.vPhoneLine.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
            } else {
                mBinding.vPhoneLine.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
                // The keyboard is hidden only when focus has not moved to the email field.
                if (!mBinding.etEmail.hasFocus()) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }

        // 邮箱输入变化监听（含自动补全）
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            // Read once when the watcher is built, so it holds whatever adapter initData set.
            val mEmailAdapter: ListAdapter? = mBinding.etEmail.adapter

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 邮箱输入后，清除按钮可见
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivEmailDelete.visibility = View.VISIBLE
                } else {
                    mBinding.ivEmailDelete.visibility = View.GONE
                }
                // 重置错误提示
                mBinding.tvEmailTips.visibility = View.GONE
                mBinding.tvEmailTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                // Any '@' enables Next, so "a@" passes while "abc" does not.
                mIsEmailNextClickable = mBinding.etEmail.text.toString().contains("@")
                updateNextButtonStatus()
                // 邮箱自动补全
                if (null != mEmailAdapter && mEmailAdapter is EmailAdapter) {
                    // Skips the suggestions once the activity is finishing or destroyed, so no
                    // drop-down is posted to a dying window.
                    if (!this@RegisterActivity.isFinishing && !this@RegisterActivity.isDestroyed) {
                        val emailListStr = this@RegisterActivity.resources.getStringArray(R.array.user_email_list)
                        mEmailAdapter.setEmailList(emailListStr)
                        // Filters the suggestion list against the current text.
                        mEmailAdapter.setFilterText(s.toString())
                        (this@RegisterActivity.window.decorView).post {
                            mBinding.etEmail.showDropDown()
                        }
                    }
                }
            }
        })

        // 邮箱输入框焦点变化
        mBinding.etEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.vEmailLine.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
            } else {
                // 失去焦点时校验邮箱格式
                if (!TextUtils.isEmpty(mBinding.etEmail.text) &&
                    !mBinding.etEmail.text.toString().contains("@")) {
                    mBinding.tvEmailTips.text = ResUtils.getString2(R.string.user_login_email_error)
                    mBinding.tvEmailTips.visibility = View.VISIBLE
                    mBinding.tvEmailTitle.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                    mBinding.vEmailLine.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
                } else {
                    mBinding.tvEmailTips.visibility = View.GONE
                    mBinding.tvEmailTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                    mBinding.vEmailLine.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
                }
                if (!mBinding.etPhone.hasFocus()) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }

        // 协议勾选监听
        mBinding.cbAgree.setOnCheckedChangeListener { _, _ ->
            updateNextButtonStatus()
        }

        // Every listed view sends its clicks to onClick, which tells them apart by id.
        mBinding.clRoot.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.backLogin.setOnClickListener(this)
        mBinding.llCountryCode.setOnClickListener(this)
        mBinding.ivPhoneDelete.setOnClickListener(this)
        mBinding.ivEmailDelete.setOnClickListener(this)
        mBinding.tvNextStep.setOnClickListener(this)
        mBinding.tvSwitchEmail.setOnClickListener(this)
        mBinding.ivQuickLoginLeft.setOnClickListener(this)
        mBinding.ivQuickLoginRight.setOnClickListener(this)
        mBinding.ivQuickLoginMid.setOnClickListener(this)
    }

    private fun initAgreementTv() {
        val agreement = ResUtils.getString2(R.string.user_login_user_global_protocol)
        val policyStatement = ResUtils.getString2(R.string.user_privacy_policy)
        // Fills the hint template with the two document names, and the spans below look for those
        // names in the result.
        val agreementHint = String.format(ResUtils.getString2(R.string.user_login_hint), agreement, policyStatement)
        val spanInfo = SpannableStringBuilder(agreementHint)
        val policyStatementStart = agreementHint.indexOf(policyStatement)
        // The policy span runs one character past the name, limited to the text length. With a
        // hint of 20 characters and a 5-character name at 15, 15+5+1=21 is over 20, so the end is
        // 20; with a name at 10 it is 16.
        val policyStatementEnd = if (policyStatementStart + policyStatement.length + 1 > agreementHint.length) {
            agreementHint.length
        } else {
            agreementHint.indexOf(policyStatement) + policyStatement.length + 1
        }

        // Covers one character on each side of the agreement name and opens the agreement page
        // with code 400011.
        spanInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                NormalWebActivity.openWebPageWithCode(
                    UrlManager.getRegAgreementUrl(), 400011,
                    ResUtils.getString2(R.string.user_login_user_global_protocol), false
                )
            }

            // Keeps the link grey, without underline or shadow, instead of the default link look.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResUtils.getColor(R.color.color_666666)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, agreementHint.indexOf(agreement) - 1, agreementHint.indexOf(agreement) + agreement.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Opens the privacy page with code 400010 and uses the clamped range computed above.
        spanInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                NormalWebActivity.openWebPageWithCode(
                    UrlManager.getPrivacyUrl(), 400010,
                    ResUtils.getString2(R.string.user_privacy_policy), false
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResUtils.getColor(R.color.color_666666)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, policyStatementStart - 1, policyStatementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is needed for a ClickableSpan's onClick to fire, and the clear
        // highlight hides the pressed background.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.highlightColor = ResUtils.getColor(android.R.color.transparent)
        mBinding.tvAgreement.setText(spanInfo)
    }

    private fun updateViewForType() {
        if (mTempType == "mobile") {
            mBinding.llCountryCode.visibility = View.VISIBLE
            mBinding.llPhone.visibility = View.VISIBLE
            mBinding.llEmail.visibility = View.GONE
            // Loads an area code only once; after that, switching modes keeps the one already
            // chosen.
            if (TextUtils.isEmpty(this.mAreaCode)) {
                val areaCode = SPUtils.getInstance().getString("last_login_nation")
                val country = SPUtils.getInstance().getString("last_login_nation_name")
                // The saved code is used only when both the code and the country name are stored.
                if (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(country)) {
                    this.mAreaCode = areaCode
                    this.mCountry = country
                    mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(areaCode, country)
                } else {
                    // Asynchronous fallback: the callback sets only the code and its label, so the
                    // button picks up the new code at the next updateNextButtonStatus call.
                    GlobalConfig.getNation {
                        if (it != null && !TextUtils.isEmpty(it.nation)) {
                            this@RegisterActivity.mAreaCode = it.nation
                            this@RegisterActivity.mCountry = it.country
                            mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(it.nation, it.country)
                        }
                    }
                }
            }
            // The switch label names the other mode, the one a tap will switch to.
            mBinding.tvSwitchEmail.text = ResUtils.getString2(R.string.user_login_user_email)
        } else {
            mBinding.llCountryCode.visibility = View.GONE
            mBinding.llPhone.visibility = View.GONE
            mBinding.llEmail.visibility = View.VISIBLE
            mBinding.tvSwitchEmail.text = ResUtils.getString2(R.string.user_login_user_phone)
        }
        // 重置输入布局错误
        mBinding.tvEmailTips.visibility = View.GONE
        mBinding.vEmailLine.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
        mBinding.tvEmailTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
        updateNextButtonStatus()
    }

    /** 根据输入与协议勾选，更新「下一步」按钮可用性与透明度 */
    private fun updateNextButtonStatus() {
        // An unchecked agreement takes priority over both modes: the button is dimmed to 0.3 alpha
        // and made unclickable.
        if (!mBinding.cbAgree.isChecked) {
            mBinding.tvNextStep.alpha = 0.3f
            mBinding.tvNextStep.isClickable = false
            return
        }
        if (mTempType == "email") {
            if (mIsEmailNextClickable) {
                mBinding.tvNextStep.alpha = 1f
                mBinding.tvNextStep.isClickable = true
            } else {
                mBinding.tvNextStep.alpha = 0.3f
                mBinding.tvNextStep.isClickable = false
            }
        } else if (mTempType == "mobile") {
            // Mobile mode needs both some phone text and a non-empty area code.
            if (mIsPhoneEntered && !TextUtils.isEmpty(this.mAreaCode)) {
                mBinding.tvNextStep.alpha = 1f
                mBinding.tvNextStep.isClickable = true
            } else {
                mBinding.tvNextStep.alpha = 0.3f
                mBinding.tvNextStep.isClickable = false
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clearing both fields' focus runs their focus listeners, which check the email and
            // hide the keyboard.
            R.id.cl_root -> {
                mBinding.etEmail.clearFocus()
                mBinding.etPhone.clearFocus()
                mBinding.clRoot.requestFocus()
            }
            R.id.iv_close -> {
                this.finish()
            }
            R.id.back_login -> {
                // Runs the circular reveal first, then opens the password login page.
                v.startCircularAnim {
                    overridePendingTransition(R.anim.not, 0)
                    GlobalPswLoginActivity.navigate(this)
                }
            }
            R.id.ll_country_code -> {
                // The chosen code comes back through onActivityResult.
                ChooseAreaCodeActivity.startForResult(this)
            }
            R.id.iv_phone_delete -> {
                // Emptying the text fires the phone watcher, which hides the delete icon and
                // clears mIsPhoneEntered.
                mBinding.etPhone.setText("")
            }
            R.id.iv_email_delete -> {
                mBinding.etEmail.setText("")
            }
            R.id.tv_next_step -> {
                if (mTempType == "mobile") {
                    // Mobile mode sends an empty email and the current area code.
                    mPresenter.checkAccount("", mBinding.etPhone.text.toString(), this.mAreaCode)
                } else {
                    // Email mode sends an empty phone and the fixed area code "0".
                    mPresenter.checkAccount(mBinding.etEmail.text.toString(), "", "0")
                }
            }
            R.id.tv_switch_email -> {
                // Switches between the two modes and leaves the text in each field as it is.
                mTempType = if (mTempType == "mobile") "email" else "mobile"
                updateViewForType()
            }
            R.id.iv_quick_login_left, R.id.iv_quick_login_mid -> {
                // The left button authorizes with Google and the middle one with Facebook; the
                // result goes to thirdPlatformLogin.
                val google = v?.id == R.id.iv_quick_login_left
                GlobalPswLoginPresenter.authorize(if (google) GooglePlus.NAME else Facebook.NAME,
                    if (google) "google" else "facebook") { mPresenter.thirdPlatformLogin(it) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with the picker's request code and non-null data changes the area
        // code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ChooseAreaCodeActivity.REQUEST_CODE && null != data) {
                // A missing extra becomes an empty string, which keeps Next disabled in mobile
                // mode.
                this.mAreaCode = data.getStringExtra("COUNTRY_DIAL_CODE") ?: ""
                this.mCountry = data.getStringExtra("COUNTRY_NAME") ?: ""
                mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(this.mAreaCode, this.mCountry)
                updateNextButtonStatus()
            }
        }
    }

    /**
     * True means the account is already registered, so a hint matching the current mode is shown;
     * false moves on to verification.
     */
    override fun checkResult(result: Boolean) {
        if (result) {
            if (mTempType == "email") {
                showError(ResUtils.getString2(R.string.user_login_rigster_email_exist))
            } else {
                showError(ResUtils.getString2(R.string.user_login_rigster_phone_exist))
            }
        } else {
            toVerifyCode()
        }
    }

    /**
     * Mobile mode passes the phone, area code and country; email mode passes the email, the stored
     * mAreaCode and an empty country.
     */
    fun toVerifyCode() {
        if (mTempType == "mobile") {
            ActivityRouterHelper.openVerifyCode(mBinding.etPhone.text.toString(), this.mAreaCode, "register", "mobile", "", this.mCountry)
        } else {
            ActivityRouterHelper.openVerifyCode(mBinding.etEmail.text.toString(), this.mAreaCode, "register", "email", "", "")
        }
    }

    /**
     * The bind type comes from the app language, not from the mode the user picked.
     */
    override fun toBindInfo(signature: String) {
        ActivityRouterHelper.openBindInfo("tobind", if (MultiLanguageUtil.getInstance().isChineseSimplified()) "mobile" else "email", signature)
    }

    /**
     * Opens the main screen, finishes every activity through ActivityUtils, then applies the exit
     * animation.
     */
    override fun loginSuccess() {
        ActivityRouterHelper.openMainFragmentClearTop(this)
        ActivityUtils.finishAllActivities()
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    /**
     * Shows the message as a hint in the state view; checkResult uses it for existing accounts.
     */
    override fun showError(message: String?) {
        mBinding.stvStateView.showHint(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the hint animation so it does not keep running after the page is destroyed.
        mBinding.stvStateView.cancelHintAnimation()
    }

    /**
     * Delivered on the main thread when a LoginSuccessEvent is posted, and it closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        // 登录成功后关闭注册页
        finish()
    }
}
