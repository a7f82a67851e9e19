/*
 * Shows a quick sign-in screen for the most recently used account: the nickname, avatar, account
 * and region come from values stored in SPUtils, so the user only types a password. initData reads
 * those values, builds the two-colour register link, asks GlobalConfig for the region when none is
 * stored, and then calls initListener to wire the views. The login button stays dimmed and
 * unclickable until the password field has text, and it sends the account, password, nation and
 * country to the presenter. The presenter answers through the View callbacks: loginSuccess opens
 * the home tab, toBindInfo opens the binding page, and a LoginSuccessEvent from EventBus also
 * closes the screen.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityLastLoginBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 最近账号登录界面
 */
@Route(name = "最近账号登录界面", path = "/user/last_login")
class LastLoginActivity : MActivity<GlobalPswLoginPresenter, UserActivityLastLoginBinding>(), GlobalPswLoginPresenter.View {

    private var nation: String = "0"//地区id
    private var country: String = ""//地区名称
    private var account: String = ""//账号 邮箱/手机号
    /**
     * Holds what the next tap on the eye icon will do, not what is shown now. While true, a tap
     * reveals the password. The flag flips after every tap.
     */
    private var passwordVisible: Boolean = true//为true时点击显示密码
    /**
     * Overwritten in initData from the app language, so this default only holds before initData
     * runs.
     */
    private var accountType = "mobile"//账号类型 mobile-手机 email-邮箱
    private var authResult: ShareWrap.AuthResultBean? = null //三方授权登录成功返回的参数

    override fun getLayoutId(): Int {
        return R.layout.user_activity_last_login
    }

    override fun initData() {
        // A missing key reads back as an empty string. On first use, nation is then empty rather
        // than "0", but country is empty too, so the region fallback below still runs.
        account = SPUtils.getInstance().getString("last_login_account")
        nation = SPUtils.getInstance().getString("last_login_nation")
        country = SPUtils.getInstance().getString("last_login_nation_name")
        val accountAvatar = SPUtils.getInstance().getString("last_login_avatar")
        val nickName = SPUtils.getInstance().getString("last_login_nickname")
        mBinding.tvNickname.text = nickName
        mBinding.ivUserPhoto.loadAvatar(accountAvatar, this, true, true)
        //设置点击区域变色效果
        val prompt = ResUtils.getString2(R.string.last_login_new_register)
        val signUp = ResUtils.getString2(R.string.last_login_new_register_go_to_regist)
        val sp = SpannableStringBuilder(prompt).append(" ")
        sp.append(signUp)
        // Start at prompt.length + 1 to skip the joining space, so only signUp turns orange. For
        // example, a 5-character prompt puts the space at index 5, and the colour runs from 6 to the
        // end. With EXCLUSIVE_INCLUSIVE, text later appended at the end takes the colour too.
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7241")),
            prompt.length + 1,
            sp.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mBinding.tvNewRegister.text = sp
        //本地没有地区信息时从GlobalConfig获取
        if (nation == "0" || TextUtils.isEmpty(country)) {
            // The values change only if the callback gives a bean with a non-empty nation.
            // Otherwise the stored values stay and are sent to passwordLogin as they are.
            GlobalConfig.getNation { bean ->
                if (bean != null && !TextUtils.isEmpty(bean.nation)) {
                    this.nation = bean.nation
                    this.country = bean.country
                }
            }
        }
        //账号类型 简体中文用mobile，其他用email
        accountType =
            if (MultiLanguageUtil.getInstance().isChineseSimplified()) "mobile" else "email"
        // Starts masked, which matches passwordVisible being true: the first eye tap reveals the
        // password.
        mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        initListener()
    }

    private fun initListener() {
        mBinding.tvLogin.setOnClickListener {
            // Reads the password at click time and sends it with the account and region loaded in
            // initData.
            requirePresenter().passwordLogin(account, mBinding.etPassword.text.toString(), nation, country)
        }
        // Dimmed and disabled until the TextWatcher below sees a non-empty password.
        mBinding.tvLogin.alpha = 0.3f
        mBinding.tvLogin.isClickable = false
        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            // Every edit also hides the password error and resets the title colour. So an error
            // from a failed attempt clears as soon as the user types.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    mBinding.ivPswHide.visibility = View.GONE
                    mBinding.tvLogin.alpha = 0.3f
                    mBinding.tvLogin.isClickable = false
                } else {
                    mBinding.ivPswHide.visibility = View.VISIBLE
                    mBinding.tvLogin.alpha = 1f
                    mBinding.tvLogin.isClickable = true
                }
                mBinding.tvPwdError.visibility = View.GONE
                mBinding.etPasswordTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.ivPswHide.setOnClickListener {
            if (passwordVisible) {
                mBinding.ivPswHide.setImageResource(R.mipmap.user_icon_input_eyes_on)
                // HideReturnsTransformationMethod shows the characters as plain text.
                mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.ivPswHide.setImageResource(R.mipmap.user_icon_input_eyes_off)
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            passwordVisible = passwordVisible.not()
            // Changing the transformation method can move the cursor. Setting it to the text
            // length puts it back at the end, for example index 8 for an 8-character password.
            mBinding.etPassword.text?.let {
                mBinding.etPassword.setSelection(it.length)
            }
        }
        //点击忘记密码
        mBinding.tvForgetPwd.setOnClickListener {
            // Opens the reset flow with the language-based account type and an empty signature.
            ActivityRouterHelper.openBindInfo("reset", accountType, "")
        }
        //点击全球账号登录
        mBinding.tvSwitchLogin.setOnClickListener{
            ARouter.getInstance().build("/user/global_login")
                .navigation(this@LastLoginActivity)
        }
        //点击注册
        mBinding.tvNewRegister.setOnClickListener{
            ActivityRouterHelper.openRegisterFromContext(this@LastLoginActivity)
        }
        //点击空白区域，取消输入框焦点
        mBinding.constrainLayoutRoot.setOnClickListener {
            mBinding.etPassword.clearFocus()
            mBinding.constrainLayoutRoot.requestFocus()
        }
        mBinding.ivThirdPhoto.setOnClickWithInterval {
            // signs in again with the platform of the last third-party login
            Gson().fromJson(SPUtils.getInstance().getString("auth_result_info"), ShareWrap.AuthResultBean::class.java)?.let {
                // The bean that authorize passes back goes straight to thirdPlatformLogin.
                GlobalPswLoginPresenter.authorize(it.platformName, it.nodejsNeedPlatName) { bean -> requirePresenter().thirdPlatformLogin(bean) }
            }
        }
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Closes the screen itself and returns false, so the base class does not handle the back press
     * any further.
     */
    override fun isBackAllowed(): Boolean {
        finish()
        return false
    }

    override fun loginSuccess() {
        // Opens the home tab first, then closes this screen, so the user cannot go back to it.
        ActivityRouterHelper.openMainFragmentTab(this@LastLoginActivity, "app-module/home")
        finish()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread for any LoginSuccessEvent, such as one posted after the user signs
     * in through another login screen opened from here. This receiver is active only because
     * useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        finish()
    }

    override fun checkLoginFailed() {
    }

    override fun showError(msg: String?) {
        // Shows the presenter's message in the hint view. The message may be null.
        mBinding.lvErrorHint.showHint(msg)
    }

    override fun transparentFinish() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun toBindInfo(signature:String) {
        // Uses the same language rule as accountType: mobile for Simplified Chinese, email
        // otherwise. The signature from the presenter is passed on to the binding page.
        ActivityRouterHelper.openBindInfo("tobind",if (MultiLanguageUtil.getInstance().isChineseSimplified()) "mobile" else "email",signature)
    }

    override fun onCheckResult(result: Boolean) {
    }

    override fun toSetPassword(signature: String, mobile: String) {
    }

}
