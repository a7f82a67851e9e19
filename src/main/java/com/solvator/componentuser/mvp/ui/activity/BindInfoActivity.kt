/*
 * Checks a phone number or an email before a bind, add, change or password reset, and then opens
 * the code page. initData reads action, type and signature from the intent, sets up listeners and
 * shows the input group for the type. updateNextButton enables the next step from the visible
 * input and the area code. Next calls BindInfoPresenter.checkAccount, whose answer comes back in
 * onCheckResult and, together with the action, chooses between the error hint and
 * ActivityRouterHelper.openVerifyCode. The area code comes from saved preferences, GlobalConfig or
 * the area picker's result, and a LoginSuccessEvent closes the page.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityBindInfoBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.BindInfoPresenter
import com.solvator.widget.input.EmailAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定/找回账号信息界面（手机号/邮箱）
 * action: reset 找回密码, tobind 三方登录后绑定, add 添加, change 更换; type: mobile / email
 */
@Route(name = "绑定信息界面", path = "/user/bind_info")
class BindInfoActivity : MActivity<BindInfoPresenter, UserActivityBindInfoBinding>(), BindInfoPresenter.View {

    /**
     * Picks the branch in onCheckResult and is passed on to the code page.
     */
    private var action: String = ""
    private var type: String = "mobile"//mobile-手机 email-邮箱
    /**
     * Passed through unchanged to openVerifyCode.
     */
    private var signature: String = ""
    private var nation: String = ""//地区码
    /**
     * Kept together with nation so the code label and the code page receive both.
     */
    private var country: String = ""//地区名称

    override fun getLayoutId(): Int {
        return R.layout.user_activity_bind_info
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
        // Extras come from ActivityRouterHelper.openBindInfo; a missing type falls back to mobile.
        action = intent?.getStringExtra("action") ?: ""
        // takeUnless turns an empty extra into null, so both a missing value and an empty string
        // give "mobile".
        type = intent?.getStringExtra("type").takeUnless { it.isNullOrEmpty() } ?: "mobile"
        signature = intent?.getStringExtra("signature") ?: ""
        // Only reset changes the title; other actions keep the layout's own title.
        if (action == "reset") {
            mBinding.tvTitle.text = ResUtils.getString2(R.string.user_login_reset_password_title)
        }
        // Suggestions come from EmailAdapter, whose list and filter are set on each keystroke
        // below.
        mBinding.etEmail.setAdapter(EmailAdapter(this))
        // Listeners are attached before updateViewForType, whose updateNextButton sets isClickable
        // last. setOnClickListener would otherwise make a disabled button clickable again.
        initListener()
        updateViewForType()
    }

    private fun initListener() {
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon shows only while there is text, and any edit hides an earlier
                // phone error.
                mBinding.ivPhoneDelete.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                mBinding.tvPhoneError.visibility = View.GONE
                updateNextButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivEmailDelete.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                mBinding.tvEmailError.visibility = View.GONE
                // Restores the title colour that the focus check turns red.
                mBinding.tvEmailTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                val adapter = mBinding.etEmail.adapter
                // Skips the dropdown once the activity is finishing or destroyed, so no popup
                // opens on a closing window.
                if (adapter is EmailAdapter && !isFinishing && !isDestroyed) {
                    adapter.setEmailList(resources.getStringArray(R.array.user_email_list))
                    adapter.setFilterText(s.toString())
                    // Posted so the dropdown opens on a later pass of the main thread, after this
                    // text change.
                    window.decorView.post { mBinding.etEmail.showDropDown() }
                }
                updateNextButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.etEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // 失去焦点时校验邮箱格式
            if (!hasFocus && !TextUtils.isEmpty(mBinding.etEmail.text) && !mBinding.etEmail.text.toString().contains("@")) {
                // Only a missing "@" is flagged, and only when focus leaves a non-empty field:
                // "ab" shows the error, while "a@" does not.
                mBinding.tvEmailError.text = ResUtils.getString2(R.string.user_login_email_error)
                mBinding.tvEmailError.visibility = View.VISIBLE
                mBinding.tvEmailTitle.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
            }
        }
        // Tapping the background takes focus off both inputs, which fires the email check above.
        mBinding.clRoot.setOnClickListener {
            mBinding.etEmail.clearFocus()
            mBinding.etPhone.clearFocus()
            mBinding.clRoot.requestFocus()
        }
        mBinding.ivClose.setOnClickListener { finish() }
        // The chosen code comes back in onActivityResult.
        mBinding.llCountryCode.setOnClickListener { ChooseAreaCodeActivity.startForResult(this) }
        mBinding.ivPhoneDelete.setOnClickListener { mBinding.etPhone.setText("") }
        mBinding.ivEmailDelete.setOnClickListener { mBinding.etEmail.setText("") }
        mBinding.tvSwitchEmail.setOnClickListener {
            // "email" becomes "mobile", and any other value becomes "email".
            type = if (type == "email") "mobile" else "email"
            updateViewForType()
        }
        // The presenter answers through onCheckResult.
        mBinding.tvNextStep.setOnClickListener {
            if (type == "email") {
                // An email check sends an empty phone and area code "0", as on the register page.
                mPresenter.checkAccount(mBinding.etEmail.text.toString(), "", "0")
            } else {
                mPresenter.checkAccount("", mBinding.etPhone.text.toString(), nation)
            }
        }
    }

    /**
     * Shows one input group and sets the switch text to the other type; in email mode it offers
     * the phone.
     */
    private fun updateViewForType() {
        if (type == "email") {
            mBinding.clPhone.visibility = View.GONE
            mBinding.clEmail.visibility = View.VISIBLE
            mBinding.tvSwitchEmail.text = ResUtils.getString2(R.string.user_login_user_phone)
        } else {
            mBinding.clPhone.visibility = View.VISIBLE
            mBinding.clEmail.visibility = View.GONE
            mBinding.tvSwitchEmail.text = ResUtils.getString2(R.string.user_login_user_email)
            // Same source of the area code as the register page: the last login nation, else GlobalConfig.
            if (TextUtils.isEmpty(nation)) {
                // Looked up only while nation is empty, so a code picked earlier survives
                // switching to email and back.
                val lastNation = SPUtils.getInstance().getString("last_login_nation")
                val lastCountry = SPUtils.getInstance().getString("last_login_nation_name")
                // Both saved values must be present; otherwise GlobalConfig is asked.
                if (!TextUtils.isEmpty(lastNation) && !TextUtils.isEmpty(lastCountry)) {
                    nation = lastNation
                    country = lastCountry
                    mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(nation, country)
                } else {
                    // The callback updates the label and the button itself, because the
                    // updateNextButton at the end of this method may run before a nation is known.
                    GlobalConfig.getNation {
                        if (it != null && !TextUtils.isEmpty(it.nation)) {
                            nation = it.nation
                            country = it.country
                            mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(nation, country)
                            updateNextButton()
                        }
                    }
                }
            }
        }
        // Runs for both types so the button matches the visible input.
        updateNextButton()
    }

    private fun updateNextButton() {
        // Email is enabled when the text has "@", so "a@b" passes and "ab" does not. Phone needs
        // both a number and an area code.
        val enable = if (type == "email") {
            mBinding.etEmail.text.toString().contains("@")
        } else {
            !TextUtils.isEmpty(mBinding.etPhone.text) && !TextUtils.isEmpty(nation)
        }
        // Dimmed to 0.3 when disabled, and isClickable stops taps.
        mBinding.tvNextStep.alpha = if (enable) 1f else 0.3f
        mBinding.tvNextStep.isClickable = enable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignored on cancel or for other request codes, which leaves the previous area code.
        if (resultCode == Activity.RESULT_OK && requestCode == ChooseAreaCodeActivity.REQUEST_CODE && null != data) {
            // A missing extra becomes an empty string, which keeps the phone button disabled.
            nation = data.getStringExtra("COUNTRY_DIAL_CODE") ?: ""
            country = data.getStringExtra("COUNTRY_NAME") ?: ""
            mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(nation, country)
            updateNextButton()
        }
    }

    /**
     * result: whether the account exists. Finding a password needs an existing account; binding,
     * adding or changing needs one that is not registered yet.
     */
    override fun onCheckResult(result: Boolean) {
        // For example, reset with result true goes to the code page, while add with result true
        // shows the "already exists" error for the current type.
        if (action == "reset") {
            if (result) {
                toVerifyCode()
            } else {
                showError(ResUtils.getString2(R.string.user_login_phone_not_exist))
            }
        } else {
            if (result) {
                showError(ResUtils.getString2(if (type == "email") R.string.user_login_rigster_email_exist else R.string.user_login_rigster_phone_exist))
            } else {
                toVerifyCode()
            }
        }
    }

    private fun toVerifyCode() {
        if (type == "email") {
            // Email sends an empty nation and country, since there is no area code.
            ActivityRouterHelper.openVerifyCode(mBinding.etEmail.text.toString(), "", action, type, signature, "")
        } else {
            ActivityRouterHelper.openVerifyCode(mBinding.etPhone.text.toString(), nation, action, type, signature, country)
        }
    }

    override fun showError(message: String?) {
        // Errors appear in the shared hint view, not in the field error texts.
        mBinding.lvErrorHint.showHint(message)
    }

    /**
     * A login finished through the code page closes this page too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        // useEventBus returns true above, which is what makes this subscriber receive the event.
        finish()
    }
}
