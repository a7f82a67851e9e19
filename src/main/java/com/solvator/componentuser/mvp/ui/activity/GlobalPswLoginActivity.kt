/*
 * Provides the login page, which offers phone plus password, email plus password, or phone
 * verification code, and also quick login and Google or Facebook authorization. The string
 * loginType holds the current mode. setupLoginMode rebuilds the visible fields from it and
 * prefills the last stored account, and updateLoginButton enables or dims the login button from
 * the current field contents. Every tap is dispatched by view id in onClick, which hands login
 * requests to the presenter. The presenter answers through the View callbacks onCheckResult,
 * loginSuccess, toSetPassword, toBindInfo and showError. nationCode and countryName are shared by
 * the stored preferences, GlobalConfig and the area-code picker, and a LoginSuccessEvent on the
 * EventBus closes the page.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import cn.sharesdk.facebook.Facebook
import cn.sharesdk.google.GooglePlus
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.anim.startCircularAnim
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.sdkwrap.QuickLoginListener
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentuser.BuildConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityLoginNewBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter
import com.solvator.widget.input.EmailAdapter
import com.google.gson.Gson

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 密码登录页面
 */
@Route(path = "/user/global_login", name = "登陆")
class GlobalPswLoginActivity : MActivity<GlobalPswLoginPresenter, UserActivityLoginNewBinding>(), GlobalPswLoginPresenter.View, View.OnClickListener {
    /**
     * Holds "mobile", "email" or "verify_code". The else branches in updateLoginButton,
     * setupLoginMode and onClick treat any value other than "mobile" and "email" as verify-code
     * mode. initData replaces this initial value before any view is set up.
     */
    private var loginType = "mobile" // 默认根据语言切换电话或邮箱登录

    /**
     * Mirrors the eye icon state and is flipped on each tap of iv_psw_hide. true means the
     * password is masked.
     */
    private var passwordHidden = true // 密码可见状态，默认不可见
    /**
     * An empty value means no country has been chosen. Mobile and verify-code modes keep the login
     * button disabled while it is empty. It is filled from the stored last nation, from
     * GlobalConfig.getNation or from the area-code picker result.
     */
    private var nationCode = ""
    private var countryName = ""
    /**
     * Passed on to openBindInfo and openVerifyCode. It is set to "login" by tv_login, "reset" by
     * forget password and "tobind" by toBindInfo, so onCheckResult sees whichever of these ran
     * last.
     */
    private var action = "login"

    /**
     * Receives the Google or Facebook authorization result started in onClick and forwards it to
     * onAuthResult.
     */
    private var authResultListener = ShareWrap.AuthResultListener { bean -> onAuthResult(bean) }

    /**
     * Only the token is used; the second callback argument is ignored and the token goes straight
     * to the presenter's loginWithToken.
     */
    private var quickLoginListener = QuickLoginListener { token, _ -> requirePresenter().loginWithToken(token) }

    /**
     * Passes this activity to the dependency component so its injected members, such as the
     * presenter, are filled in.
     */
    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.user_activity_login_new

    /**
     * loginType is set first because setupLoginMode reads it. For example, with simplified Chinese
     * the page opens in "mobile" mode with the phone field and country code shown; with any other
     * language it opens in "email" mode.
     */
    override fun initData() {


        loginType = if (MultiLanguageUtil.getInstance().isChineseSimplified()) {
            "mobile"
        } else {
            "email"
        }
        // The adapter must be attached before initListeners runs, because the email watcher
        // captures etEmail.adapter once when it is created.
        binding?.etEmail?.setAdapter(EmailAdapter(this))
        setupLoginMode()
        initListeners()
        initLoginState()
        // The host-switch entry is shown only in builds where BuildConfig.isCanChangeHOST is true.
        // Clicks on it go through setOnClickWithInterval.
        if (BuildConfig.isCanChangeHOST) {
            binding?.tvChangeHost?.setVisibility(View.VISIBLE)
            binding?.tvChangeHost?.setOnClickWithInterval {
                ChooseUrlActivity.start()
            }
        } else {
            binding?.tvChangeHost?.setVisibility(View.GONE)
        }
    }

    private fun initLoginState() {

    }

    private fun initListeners() {
        // On each phone edit, the delete icon shows only when the text is non-empty, and the login
        // button is re-evaluated.
        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding?.ivPhoneDelete?.setVisibility(View.VISIBLE)
                } else {
                    binding?.ivPhoneDelete?.setVisibility(View.GONE)
                }
                updateLoginButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Focus changes on the phone field recolor its divider and may hide the keyboard; see
        // onPhoneFocusChanged.
        binding?.etPhone?.setOnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(v, hasFocus) }
        //邮箱帐号
        binding?.etEmail?.addTextChangedListener(object : TextWatcher {
            // Read once when this watcher is built, so it is whichever adapter initData attached
            // earlier.
            private var adapter = binding?.etEmail?.adapter
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding?.ivEmailDelete?.setVisibility(View.VISIBLE)
                } else {
                    binding?.ivEmailDelete?.setVisibility(View.GONE)
                }
                // Any edit clears the "missing @" error that onEmailFocusChanged shows when focus
                // is lost.
                binding?.tvEmailError?.setVisibility(View.GONE)
                binding?.tvEmailTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
                updateLoginButton()
                // Suggestions are refreshed only when an EmailAdapter is attached and the activity
                // is not finishing or destroyed. The list is reset from R.array.user_email_list
                // and then filtered by the typed text. The drop-down is posted to the decor view
                // so it is shown after the current text change has been handled.
                if (adapter is EmailAdapter) {
                    if (!isFinishing && !isDestroyed) {
                        //清除缓存中上一次输入的结果
                        (adapter as EmailAdapter).setEmailList(ResUtils.getStringArray2(R.array.user_email_list))
                        (adapter as EmailAdapter).setFilterText(s.toString())
                        val view = window.decorView
                        view.post {
                            showEmailDropDown()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding?.etEmail?.setOnFocusChangeListener { v, hasFocus -> onEmailFocusChanged(v, hasFocus) }
        //密码
        binding?.etPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding?.ivPswHide?.setVisibility(View.VISIBLE)
                } else {
                    binding?.ivPswHide?.setVisibility(View.GONE)
                }
                // Any password edit clears the password error display and restores the title
                // color.
                binding?.tvPwdError?.setVisibility(View.GONE)
                binding?.etPasswordTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
                updateLoginButton()

            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding?.etPassword?.setOnFocusChangeListener { v, hasFocus -> onPasswordFocusChanged(v, hasFocus) }
        // Tapping the background reaches the cl_root branch of onClick, which drops focus from all
        // inputs.
        binding?.clRoot?.setOnClickListener(this)

        // All of these views share onClick, which dispatches on the view id.
        binding?.ivClose?.setOnClickListener(this)
        binding?.backRegist?.setOnClickListener(this)
        binding?.llCountryCode?.setOnClickListener(this)
        binding?.ivPhoneDelete?.setOnClickListener(this)
        binding?.ivEmailDelete?.setOnClickListener(this)
        binding?.ivPswHide?.setOnClickListener(this)
        binding?.tvSwitchPhone?.setOnClickListener(this)
        binding?.tvSwitchEmail?.setOnClickListener(this)
        binding?.ivQuickLoginLeft?.setOnClickListener(this)
        binding?.facebookLoginRight?.setOnClickListener(this)
        binding?.ivQuickLoginMid?.setOnClickListener(this)
        binding?.tvForgetPwd?.setOnClickListener(this)
        binding?.tvLogin?.setOnClickListener(this)
    }

    /**
     * Gaining focus sets the divider to color_ff7241 and syncs the delete icon with the text.
     * Losing focus sets color_cccccc and hides the keyboard only when neither the password nor the
     * email field has focus, so moving between inputs keeps the keyboard open.
     */
    private fun onPhoneFocusChanged(v: View?, hasFocus: Boolean) {
        // hasFocus: true: 获得焦点  false：失去焦点
        if (hasFocus) {
            binding?.viewDividerPhone?.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))

            if (!TextUtils.isEmpty(binding?.etPhone?.getText())) {//有内容就设置删除键可见
                binding?.ivPhoneDelete?.setVisibility(View.VISIBLE)
            } else {//无内容则删除键不可见
                binding?.ivPhoneDelete?.setVisibility(View.GONE)
            }
        } else {
            binding?.viewDividerPhone?.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
            if (binding?.etPassword?.hasFocus() != true) {
                if (binding?.etEmail?.hasFocus() != true) {
                    KeyboardUtils.hideSoftInput(this@GlobalPswLoginActivity)
                }
            }
        }
    }


    /**
     * Gaining focus mirrors the phone handler. Losing focus validates the text: a non-empty value
     * without "@", such as "abc", shows the error and colors the title and divider color_FA4B4B,
     * while an empty value or one like "a@b" clears the error state.
     */
    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        // hasFocus: true: 获得焦点  false：失去焦点
        if (hasFocus) {
            binding?.viewDividerEmail?.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
            if (!TextUtils.isEmpty(binding?.etEmail?.getText())) {//有内容就设置删除键可见
                binding?.ivEmailDelete?.setVisibility(View.VISIBLE)
            } else {//无内容则删除键不可见
                binding?.ivEmailDelete?.setVisibility(View.GONE)
            }

        } else {
            run {
                if (!TextUtils.isEmpty(binding?.etEmail?.getText())) {
                    val eStr = binding?.etEmail?.getText().toString()
                    if (!eStr.contains("@")) {
                        binding?.tvEmailError?.setText(ResUtils.getString2(R.string.user_login_email_error))
                        binding?.tvEmailError?.setVisibility(View.VISIBLE)
                        binding?.tvEmailTitle?.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                        binding?.viewDividerEmail?.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
                        // Exits only the run block, so the keyboard check below still runs after
                        // an error is shown.
                        return@run
                    }
                }

                binding?.tvEmailError?.setVisibility(View.GONE)
                binding?.tvEmailTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
                binding?.viewDividerEmail?.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))

            }
            // The keyboard is hidden only if focus did not move to another input.
            if (binding?.etPassword?.hasFocus() != true) {
                if (binding?.etPhone?.hasFocus() != true) {
                    KeyboardUtils.hideSoftInput(this@GlobalPswLoginActivity)
                }
            }
        }
    }

    /**
     * The keyboard is hidden only when the password field lost focus and neither the phone nor the
     * email field holds it.
     */
    private fun onPasswordFocusChanged(v: View, hasFocus: Boolean) {
        if (!binding?.etPhone?.hasFocus()!!) {
            if (!binding?.etEmail?.hasFocus()!! && !hasFocus) {
                KeyboardUtils.hideSoftInput(this@GlobalPswLoginActivity)
            }
        }

    }

    /**
     * A null bean is ignored. Otherwise the bean is stored as JSON under "auth_result_info" and
     * "last_login_account" is emptied before the presenter logs in, so the next setupLoginMode has
     * no account to prefill.
     */
    private fun onAuthResult(bean: ShareWrap.AuthResultBean?) {
        if (bean != null) {
            SPUtils.getInstance().put("auth_result_info", Gson().toJson(bean))
            SPUtils.getInstance().put("last_login_account", "")
            requirePresenter().thirdPlatformLogin(bean)
        }
    }

    private fun showEmailDropDown() {
        binding?.etEmail?.showDropDown()
    }

    private fun initLoginType(loginTypeNum: Int) {

    }

    private fun initQuickLogin() {

    }


    /**
     * The enabled state is alpha 1.0 and clickable, and the disabled state is alpha 0.3 and not
     * clickable. Email mode only checks for an "@" anywhere plus a non-empty password, so "a@"
     * with password "x" enables the button. Mobile mode needs a phone number, a password and
     * nationCode. Verify-code mode ignores the hidden password field.
     */
    private fun updateLoginButton() {
        when (loginType) {
            "email" -> {
                val emailText = binding?.etEmail?.text.toString()
                val isEmailValid = emailText.contains("@") && !TextUtils.isEmpty(binding?.etPassword?.text)
                if (isEmailValid) {
                    binding?.tvLogin?.alpha = 1.0f
                    binding?.tvLogin?.isClickable = true
                } else {
                    binding?.tvLogin?.alpha = 0.3f
                    binding?.tvLogin?.isClickable = false
                }
            }

            "mobile" -> {
                if (!TextUtils.isEmpty(binding?.etPhone?.text) && !TextUtils.isEmpty(binding?.etPassword?.text) && !TextUtils.isEmpty(nationCode)) {
                    binding?.tvLogin?.alpha = 1.0f
                    binding?.tvLogin?.isClickable = true
                } else {
                    binding?.tvLogin?.alpha = 0.3f
                    binding?.tvLogin?.isClickable = false
                }
            }

            else -> {
                // 手机验证码登录模式：只需要手机号和国家码
                if (TextUtils.isEmpty(binding?.etPhone?.text) || TextUtils.isEmpty(nationCode)) {
                    binding?.tvLogin?.alpha = 0.3f
                    binding?.tvLogin?.isClickable = false
                } else {
                    binding?.tvLogin?.alpha = 1.0f
                    binding?.tvLogin?.isClickable = true
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Clearing focus fires the focus-loss handlers, which run the email check and hide the
            // keyboard. The root then takes focus so no input keeps it.
            R.id.cl_root -> {
                binding?.etEmail?.clearFocus()
                binding?.etPhone?.clearFocus()
                binding?.etPassword?.clearFocus()
                binding?.clRoot?.requestFocus()

            }

            R.id.iv_close -> {
                finish()
            }

            R.id.back_regist -> {
                // The register page opens from the animation's end callback, after the circular
                // animation on the tapped view.
                v?.startCircularAnim { ActivityRouterHelper.openRegister() }

            }

            // The chosen country comes back through onActivityResult.
            R.id.ll_country_code -> {
                // 启动国家区号选择页面
                ChooseAreaCodeActivity.startForResult(this)
            }

            // Setting empty text fires the phone watcher, which hides the delete icon and disables
            // the login button.
            R.id.iv_phone_delete -> {
                // 清除手机号码
                binding?.etPhone?.setText("")
            }

            R.id.iv_email_delete -> {
                // 清除邮箱地址
                binding?.etEmail?.setText("")
            }

            // HideReturnsTransformationMethod shows the text in plain form, while
            // PasswordTransformationMethod masks it. The icon, the transformation and
            // passwordHidden are changed together.
            R.id.iv_psw_hide -> {
                // 切换密码可见状态
                if (passwordHidden) {
                    // 当前为隐藏，切换为显示
                    binding?.ivPswHide?.setImageResource(R.mipmap.user_icon_input_eyes_on)  // 眼睛睁开图标
                    binding?.etPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    // 当前为显示，切换为隐藏
                    binding?.ivPswHide?.setImageResource(R.mipmap.user_icon_input_eyes_off)  // 眼睛闭合图标
                    binding?.etPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                passwordHidden = !passwordHidden // 切换状态
                // 保持光标在输入框末尾
                binding?.etPassword?.requestFocus()
                // A null text length falls back to 0, placing the cursor at the start.
                binding?.etPassword?.setSelection(binding?.etPassword?.text?.length ?: 0)
            }

            // Both "mobile" and "verify_code" switch to "email", and "email" switches to "mobile".
            // setupLoginMode then rebuilds the form and clears the password.
            R.id.tv_switch_email -> {
                // 在邮箱登录与手机密码登录之间切换
                loginType = if (loginType == "mobile" || loginType == "verify_code") {
                    "email"
                } else {
                    "mobile"
                }
                setupLoginMode()
            }

            // This view is hidden in email mode, so in practice it toggles between "mobile" and
            // "verify_code".
            R.id.tv_switch_phone -> {
                // 在手机密码登录与手机验证码登录之间切换
                loginType = if (loginType != "mobile") {
                    "mobile"
                } else {
                    "verify_code"
                }
                setupLoginMode()
            }

            R.id.tv_forget_pwd -> {
                // 忘记密码，验证码模式下按手机号找回
                action = "reset"
                // Maps verify-code mode to "mobile", so the target is always "mobile" or "email".
                // The signature is passed as an empty string.
                val target = if (loginType != "verify_code") loginType else "mobile"

                ActivityRouterHelper.openBindInfo(action, target, "")
            }

            R.id.iv_quick_login_left -> {
                // The quick-login token comes back through quickLoginListener.
                GlobalPswLoginPresenter.quickLogin(this, quickLoginListener)
            }

            R.id.iv_quick_login_mid -> {
                // Both third-party buttons pass a platform name and a type string. The result
                // returns through authResultListener to onAuthResult.
                GlobalPswLoginPresenter.authorize(GooglePlus.NAME, "google", authResultListener)
            }

            R.id.facebook_login_right -> {
                GlobalPswLoginPresenter.authorize(Facebook.NAME, "facebook", authResultListener)
            }

            // Verify-code mode first asks the presenter whether the phone account exists, passing
            // an empty first argument, and continues in onCheckResult. The password modes log in
            // directly, and the presenter reports back through the View callbacks.
            R.id.tv_login -> {
                // 根据当前登录模式执行不同的登录逻辑
                action = "login"

                when (loginType) {
                    "verify_code" -> {
                        requirePresenter().checkAccount("", binding?.etPhone?.text.toString(), nationCode)
                    }
                    "mobile" -> {
                        // 手机密码登录模式
                        requirePresenter().passwordLogin(binding?.etPhone?.text.toString(), binding?.etPassword?.text.toString(), nationCode, countryName)
                    }
                    else -> {
                        // 邮箱密码登录模式，国家码传"0"
                        requirePresenter().passwordLogin(binding?.etEmail?.text.toString(), binding?.etPassword?.text.toString(), "0", countryName)
                    }
                }
            }
        }
    }

    /**
     * 根据登录模式更新UI显示/隐藏状态
     */
    private fun setupLoginMode() {
            // 检测最后一次登录的账号


        val lastAccount = SPUtils.getInstance().getString("last_login_account")

            // lastAccount is read once above for all branches. Each branch prefills its input only
            // when that input is empty and the stored account has the right shape for the field.
            when (loginType) {
                "mobile" -> {
                    // 手机密码登录模式
                    binding?.llCountryCode?.setVisibility(View.VISIBLE)  // 区号区域显示

                    binding?.llEmail?.setVisibility(View.GONE)

                    binding?.llPhone?.setVisibility(View.VISIBLE)

                    binding?.llPassword?.visibility = View.VISIBLE

                    binding?.tvSwitchPhone?.visibility = View.VISIBLE
                    // 设置默认区号和自动填充账号
                    if (TextUtils.isEmpty(nationCode)) {
                        // 尝试获取最后一次登录的区号
                        val lastNationCode = SPUtils.getInstance().getString("last_login_nation")
                        val lastCountryName = SPUtils.getInstance().getString("last_login_nation_name")
                        // The stored nation is used only when both the code and the name are
                        // present. Otherwise the default comes back asynchronously from
                        // GlobalConfig.getNation into onNationLoaded. This block runs only while
                        // nationCode is empty, so a country already chosen survives mode switches.
                        if (!TextUtils.isEmpty(lastNationCode) && !TextUtils.isEmpty(lastCountryName)) {
                            nationCode = lastNationCode
                            countryName = lastCountryName
                            binding?.tvCountryCode?.setText(AreaCodeUtil.getAreaCodeWithName(lastNationCode, lastCountryName))
                        } else {
                            // 使用自动获取的默认区号
                            GlobalConfig.getNation { regionBean -> onNationLoaded(regionBean) }
                        }

                    }
                    // 自动填充上次登录的账号（如果不为空）
                    if (TextUtils.isEmpty(binding?.etPhone?.getText()) && !TextUtils.isEmpty(lastAccount)) {
                        // 判断是否为手机号格式（不含@符号）
                        if (!lastAccount.contains("@")) {
                            binding?.etPhone?.setText(lastAccount)
                        }
                    }
                    binding?.tvSwitchPhone?.setText(ResUtils.getString2(R.string.user_verify_login))
                    binding?.tvLogin?.setText(ResUtils.getString2(R.string.user_login_login_upper_case))
                    binding?.tvSwitchEmail?.setText(ResUtils.getString2(R.string.user_login_user_email))

                }
                "email" -> {
                    // 邮箱密码登录模式

                    binding?.llCountryCode?.setVisibility(View.GONE)   // 区号区域隐藏

                    // Email mode hides the country code and the phone/verify toggle.
                    binding?.llEmail?.setVisibility(View.VISIBLE)

                    binding?.llPhone?.setVisibility(View.GONE)

                    binding?.llPassword?.visibility = View.VISIBLE

                    binding?.tvSwitchPhone?.visibility = View.GONE


                    // 自动填充上次登录的邮箱（如果不为空）
                    if (TextUtils.isEmpty(binding?.etEmail?.getText()) && !TextUtils.isEmpty(lastAccount)) {
                        // 判断是否为邮箱格式（包含@符号）
                        if (lastAccount.contains("@")) {
                            // Only accounts containing "@" are prefilled into the email field.
                            binding?.etEmail?.setText(lastAccount)
                        }
                    }

                    binding?.tvLogin?.setText(ResUtils.getString2(R.string.user_login_login_upper_case))
                    binding?.tvSwitchEmail?.setText(ResUtils.getString2(R.string.user_login_user_phone))

                }
                else -> {
                    // 手机验证码登录模式
                    binding?.llCountryCode?.setVisibility(View.VISIBLE)  // 手机区号显示
                    binding?.llEmail?.setVisibility(View.GONE)
                    binding?.llPhone?.setVisibility(View.VISIBLE)
                    // Verify-code mode hides the password row, which matches updateLoginButton
                    // needing only a phone number and nationCode here.
                    binding?.llPassword?.visibility = View.GONE
                    binding?.tvSwitchPhone?.visibility = View.VISIBLE

                    // 自动填充上次登录的账号（如果不为空）
                    if (TextUtils.isEmpty(binding?.etPhone?.getText()) && !TextUtils.isEmpty(lastAccount)) {
                        // 判断是否为手机号格式（不含@符号）
                        if (!lastAccount.contains("@")) {
                            binding?.etPhone?.setText(lastAccount)
                        }
                    }

                    binding?.tvSwitchPhone?.setText(ResUtils.getString2(R.string.user_pwd_login))
                    // The button reads "next step" because in this mode a tap leads to
                    // checkAccount rather than a direct login.
                    binding?.tvLogin?.setText(ResUtils.getString2(R.string.next_step))
                    binding?.tvSwitchEmail?.setText(ResUtils.getString2(R.string.user_login_user_email))

                }
            }
        // 重置错误状态
        binding?.tvEmailError?.setVisibility(View.GONE)  // 隐藏邮箱错误信息
        binding?.tvPwdError?.setVisibility(View.GONE)  // 隐藏密码错误信息
        binding?.viewDividerEmail?.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
        binding?.viewDividerPassword?.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))


        // 重置提示文字颜色
        binding?.tvEmailTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
        binding?.etPasswordTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
        // Every mode change empties the password and puts masking back. The final
        // updateLoginButton call then reflects the new mode, so a switch to email with an empty
        // password leaves the button disabled.
        binding?.etPassword?.setText("")
        // 重置眼睛图标状态
        binding?.ivPswHide?.setImageResource(R.mipmap.user_icon_input_eyes_off)  // 眼睛闭合图标
        binding?.etPassword?.transformationMethod = PasswordTransformationMethod.getInstance()

        // 更新登录按钮状态
        updateLoginButton()
    }


    /**
     * Returns true so the base class can register this page for the onEvent subscription below.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Stops any running hint animation on lvErrorHint when the page is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.lvErrorHint?.cancelHintAnimation()
    }

    /**
     * Any LoginSuccessEvent, delivered on the main thread, closes this page with the transparent
     * exit animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        transparentFinish()
    }

    /**
     * Only a RESULT_OK reply to ChooseAreaCodeActivity.REQUEST_CODE with non-null data is handled.
     * A missing extra becomes "", and an empty nationCode keeps the phone-based modes disabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理国家区号选择返回结果
        if (resultCode == RESULT_OK && requestCode == ChooseAreaCodeActivity.REQUEST_CODE) {
            if (data != null) {
                // 获取选中的国家代码和国家名称
                nationCode = data.getStringExtra("COUNTRY_DIAL_CODE") ?: ""
                countryName = data.getStringExtra("COUNTRY_NAME") ?: ""
                // 更新UI显示区号和国家名称
                binding?.tvCountryCode?.setText(AreaCodeUtil.getAreaCodeWithName(nationCode, countryName))
                // 更新登录按钮状态
                updateLoginButton()
            }
        }
    }

    /**
     * A false answer shows the "phone not exist" hint. A true answer opens the verification-code
     * page with the typed phone, nationCode, countryName and the current action and loginType.
     */
    override fun onCheckResult(isAccountRegded: Boolean) {
        // 先检查账号是否存在
        if (!isAccountRegded) {
            binding?.lvErrorHint?.showHint(ResUtils.getString2(R.string.user_login_phone_not_exist))
        } else {
            ActivityRouterHelper.openVerifyCode(binding?.etPhone?.text.toString(), nationCode, action, loginType,"",countryName)

        }
    }

    override fun checkLoginFailed() {
    }

    /**
     * Opens the main screen with the clear-top flag, using the same exit transition as
     * transparentFinish.
     */
    override fun loginSuccess() {
        ActivityRouterHelper.openMainFragmentClearTop(this)
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)

    }

    /**
     * Forwards the signature and mobile number. The remaining arguments are fixed values.
     */
    override fun toSetPassword(signature: String, mobile: String) {
        ActivityRouterHelper.openSetPassword(signature, mobile, "", "86", "network_login", "mobile", "")
    }


    /**
     * Sets action to "tobind", which stays in place for any later onCheckResult. The bind target
     * follows the same language rule as initData.
     */
    override fun toBindInfo(signature: String) {
        action = "tobind"
        var target: String = if (MultiLanguageUtil.getInstance().isChineseSimplified()) {
            "mobile"
        } else {
            "email"
        }

        ActivityRouterHelper.openBindInfo(action, target, signature)
    }

    /**
     * Server or presenter messages are shown through the lvErrorHint hint view.
     */
    override fun showError(message: String?) {
        binding?.lvErrorHint?.showHint(message)
    }


    /**
     * 处理国家区号数据加载完成回调
     */
    private fun onNationLoaded(data: ConfigModel.RegionBean?) {
        // 检查数据是否有效
        if (data != null && !TextUtils.isEmpty(data.getNation())) {
            // 设置国家代码
            nationCode = data.getNation()
            // 设置国家名称
            countryName = data.getCountry()
            // 更新UI显示区号
            binding?.tvCountryCode?.setText(AreaCodeUtil.getAreaCodeWithName(data.getNation(), data.getCountry()))
        }
    }



    /**
     * The transition override is applied right after finish, so the page leaves with the
     * transparent_exit animation.
     */
    override fun transparentFinish() {
        finish()
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }


    override fun finish() {
        super.finish()
    }



    /**
     * Closes the page itself and returns false.
     */
    override fun isBackAllowed(): Boolean {
        finish()
        return false
    }

    companion object {
        /**
         * 密码强度检测：含空格或非ASCII可见字符返回1，数字、字母、特殊字符中含两类及以上返回0，否则返回2
         */
        fun getPasswordStrength(password: String): Int {
            // Each flag is 0 or 1 and records whether that class of character was seen. Examples:
            // "abc123" has letters and digits and returns 0; "abcdef" returns 2; "ab c1" returns 1
            // at the space. An empty string sets no flag and returns 2.
            var digit = 0     // 数字
            var letter = 0    // 字母
            var special = 0   // 特殊字符
            for (element in password) {
                // The range '!'..'~' is printable ASCII without the space. The first character
                // outside it ends the scan with 1.
                if (element < '!' || element > '~') {
                    return 1 // 有空格或非ASCII可见字符
                }
                // Any printable character that is not a digit or an ASCII letter counts as
                // special.
                when (element) {
                    in '0'..'9' -> digit = 1
                    in 'A'..'Z', in 'a'..'z' -> letter = 1
                    else -> special = 1
                }
            }

            // 至少两类
            return if (digit == 1 && letter == 1 || digit == 1 && special == 1 || letter == 1 && special == 1
            ) {
                0
            } else {
                2
            }
        }


        fun navigate(context: Context? = null) {
            // Builds the same path as the @Route annotation on this class, with the "not"
            // animation for both enter and exit.
            ARouter.getInstance().build("/user/global_login")
                .withTransition(R.anim.not, R.anim.not)
                .navigation(context)
        }
    }



}
