/*
 * Shows one screen for adding or changing the account's phone number or email, set up by the
 * routed `type` and `action` extras. `initData` fills in both current values from the user copy.
 * `updateLayoutByType` then shows one section, sets the title and hint, and for mobile resolves a
 * country code: first from the saved last-login values, otherwise asynchronously from
 * `GlobalConfig`. `onClick` either flips `type` and lays the screen out again, or passes the
 * current value, nation code and country name to the verify-code screen. The screen closes when a
 * `LoginSuccessEvent` is posted.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityBindAccountBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定/更改 手机/邮箱
 *
 * 页面公用，不同状况拉起，配置化
 */
@Route(path = "/user/bind_account", name = "添加,更改手机号码。邮箱")
class AccountBindActivity : MActivity<EPresenter, UserActivityBindAccountBinding>(), View.OnClickListener {
    /**
     * 标识当前是绑定或者更新操作 add/update
     */
    @Autowired
    @JvmField
    var action: String = ""

    /**
     * 标识是手机号绑定还是邮箱绑定 mobile/email
     */
    @Autowired
    @JvmField
    var type: String = ""
    /**
     * 国家/地区码
     */
    private var nationCode = ""
    /**
     * Display name paired with `nationCode`; both are always assigned together, and only the
     * mobile branch of `onClick` forwards them.
     */
    private var countryName = ""

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Returning true registers this activity with the event bus so `onEvent` below can receive
     * `LoginSuccessEvent`.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId() = R.layout.user_activity_bind_account


    override fun initData() {

        // Both values are shown whatever the type; `onClick` later reads `appTextTwo` for mobile
        // and `appTextOne` for email. With no user copy, the texts are set to null and show empty.
        mBinding.appTextOne.text = UserManager.getUserCopy()?.accountEmail
        mBinding.appTextTwo.text = UserManager.getUserCopy()?.accountMobile

        updateLayoutByType()
        bindClickListeners()

    }


    /**
     * Runs from `initData` and again after each switch in `onClick`. Any type other than "mobile"
     * takes the email branch, and an action other than add or update leaves the title and hint
     * unchanged.
     */
    private fun updateLayoutByType() {
        when (type) {
            "mobile" -> {
                //手机布局
                when (action) {
                    "add" -> {
                        mBinding.header.setMainTitle(ResUtils.getString(R.string.user_setting_account_add_email))
                        mBinding.textSix.text = ResUtils.getString(R.string.user_setting_account_verify_phone_pwd)
                        mBinding.textFive.visibility = GONE
                    }
                    "update" -> {
                        mBinding.header.setMainTitle(ResUtils.getString(R.string.user_setting_account_phone_change))
                        mBinding.textSix.text = ResUtils.getString(R.string.user_setting_account_verify_phone_pwd)
                        mBinding.textFive.visibility = if (TextUtils.isEmpty(UserManager.getUserCopy()?.accountEmail)) GONE else VISIBLE

                    }
                }

                // Resolved at most once per screen: once the field is set, switching back to
                // mobile keeps the earlier code.
                if (TextUtils.isEmpty(nationCode)) {
                    // These locals shadow the field, so the assignment below must use
                    // `this.nationCode`.
                    val nationCode = SPUtils.getInstance().getString("last_login_nation")
                    val country = SPUtils.getInstance().getString("last_login_nation_name")
                    // Both saved values are needed. If either is missing, the field is set later
                    // in the callback, so until then `nationCode` stays empty. A null or blank
                    // nation from the callback leaves it empty and `textTwo` unchanged.
                    if (TextUtils.isEmpty(nationCode) || TextUtils.isEmpty(country)) {
                        GlobalConfig.getNation { regionBean ->
                            if (regionBean != null && !TextUtils.isEmpty(regionBean.nation)) {
                                this.nationCode = regionBean.nation
                                countryName = regionBean.country
                                mBinding.textTwo.text = AreaCodeUtil.getAreaCodeWithName(regionBean.nation, regionBean.country)
                            }
                        }
                    } else {
                        this.nationCode = nationCode
                        countryName = country
                        mBinding.textTwo.text = AreaCodeUtil.getAreaCodeWithName(nationCode, country)
                    }
                }

                // Mobile shows the area-code row and the phone section, and hides the email
                // section.
                mBinding.linearContainer.visibility = VISIBLE
                mBinding.layoutTwo.visibility = VISIBLE
                mBinding.layoutOne.visibility = GONE
            }
            else -> {
                // Email mirrors the mobile layout: the area-code row and phone section are hidden
                // and the email section is shown.
                mBinding.linearContainer.visibility = GONE
                mBinding.layoutTwo.visibility = GONE
                mBinding.layoutOne.visibility = VISIBLE
                when (action) {
                    "add" -> {
                        mBinding.header.setMainTitle(ResUtils.getString(R.string.user_setting_account_add_phone))
                        mBinding.textSix.text = ResUtils.getString(R.string.user_setting_account_verify_email_pwd)
                        mBinding.textFive.visibility = GONE
                    }
                    "update" -> {
                        mBinding.textFive.visibility = if (TextUtils.isEmpty(UserManager.getUserCopy()?.accountEmail)) GONE else View.VISIBLE
                        mBinding.header.setMainTitle(ResUtils.getString(R.string.user_setting_account_phone_change))
                        mBinding.textSix.text = ResUtils.getString(R.string.user_setting_account_verify_email_pwd)

                    }
                }
            }
        }
    }


    private fun bindClickListeners() {
        mBinding.textFour.setOnClickListener(this)
        mBinding.textFive.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val id: Int? = v?.id

        when (id) {
            R.id.tv_switch_email -> {
                // Toggles mobile to email and anything else to mobile, then re-lays the screen;
                // `action` is kept.
                type = if (type == "mobile") "email" else "mobile"
                updateLayoutByType()
            }
            R.id.tv_next_step -> {
                // For mobile, `nationCode` and `countryName` are forwarded and may still be empty
                // if the async lookup has not returned. Email passes empty strings for both.
                if (type == "mobile") {
                    ActivityRouterHelper.openVerifyCodeFirstFlag(mBinding.appTextTwo.text.toString(),
                        nationCode, action, type, "", countryName, true)
                } else {
                    ActivityRouterHelper.openVerifyCodeFirstFlag(mBinding.appTextOne.text.toString(),
                        "", action, type, "", "", true)
                }
            }
        }
    }

    /**
     * MAIN mode makes `finish` run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        finish()
    }
}
