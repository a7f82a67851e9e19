/*
 * Runs the screen where a user sets or resets a password, after an earlier step has supplied the
 * account, code and flow through route arguments. Two text watchers check the fields on every
 * keystroke, and two focus listeners show detailed errors when a field loses focus. The
 * `inputValid` flag is written by the first watcher and read by `updateSubmitButton`, which
 * enables submit only when the first password is valid and both fields match. On submit, `onClick`
 * picks a presenter call from `type` and `action`. The presenter reports back through
 * `registerFailed`, `setPwdSuccess` or `toMainActivity`, and a `LoginSuccessEvent` on the bus
 * closes the screen.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivitySetPasswordBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.SetPasswordPresenter
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/set_password", name = "设置密码页面")
class SetPasswordActivity :
    MActivity<SetPasswordPresenter, UserActivitySetPasswordBinding>(),
    SetPasswordPresenter.View,
    View.OnClickListener {

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    @JvmField
    @Autowired
    var signature = ""

    @JvmField
    @Autowired
    var phone = ""

    @JvmField
    @Autowired
    var nation = ""

    /**
     * 用户手机国家名称
     */
    @JvmField
    @Autowired
    var nationName = ""

    @JvmField
    @Autowired
    var action = ""

    @JvmField
    @Autowired
    var type = ""

    @JvmField
    @Autowired
    var code = ""

    /**
     * True means the next toggle tap reveals the text. `initData` masks the field while this flag
     * is still true, so the first tap shows the password.
     */
    private var passwordVisible = true

    private var confirmPasswordVisible = true

    /**
     * Set only by the first password watcher. It covers length 8–32 and a strength result of 0,
     * not whether the two fields match; `updateSubmitButton` checks the match separately.
     */
    private var inputValid = false

    /**
     * Called once, from `initData`. It attaches watchers and focus listeners to both fields and
     * routes the four clickable views to `onClick`.
     */
    fun addListeners() {
        binding?.passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding?.pswToggle?.visibility = View.VISIBLE
                    //输入密码时直接校验确认密码的输入
                    if (!TextUtils.isEmpty(binding?.passwordConfirmInput?.text) && !TextUtils.equals(
                            binding?.passwordInput?.text,
                            binding?.passwordConfirmInput?.text
                        )
                    ) {
                        binding?.pwdConfirmError?.visibility = View.VISIBLE
                        binding?.pwdConfirmError?.text =
                            ResUtils.getString2(R.string.user_login_set_password_confirm_error)
                        binding?.passwordConfirmTitle?.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                    } else {
                        binding?.pwdConfirmError?.visibility = View.GONE
                        binding?.passwordConfirmTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
                    }
                } else {
                    binding?.pswToggle?.visibility = View.GONE
                }

                // Any edit clears the error that the focus listener shows. Errors come back only
                // when the field loses focus again, so the user is not warned mid-typing.
                binding?.pwdError?.visibility = View.GONE
                binding?.passwordTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
                // 密码长度需在8到32位之间且强度校验通过
                inputValid = !TextUtils.isEmpty(binding?.passwordInput?.text) &&
                    binding?.passwordInput?.text?.length ?: 0 >= 8 &&
                    binding?.passwordInput?.text?.length ?: 0 <= 32 &&
                    GlobalPswLoginActivity.getPasswordStrength(binding?.passwordInput?.text.toString()) == 0
                updateSubmitButton()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // On focus loss, only the first failing rule is reported, in this order: under 8, over 32,
        // then strength. A 40-character input gets the max-length message, and an empty field
        // shows no error.
        binding?.passwordInput?.setOnFocusChangeListener { v, hasFocus ->
            // 输入框获得焦点时
            if (hasFocus) {
                binding?.passwordDivider?.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
            } else {
                if (!TextUtils.isEmpty(binding?.passwordInput?.text) && binding?.passwordInput?.text?.length ?: 0 < 8) {
                    // 密码不足8位
                    showPasswordError(ResUtils.getString2(R.string.user_login_password_count_min_error))
                } else if (!TextUtils.isEmpty(binding?.passwordInput?.text) && binding?.passwordInput?.text?.length ?: 0 > 32) {
                    // 密码不能超过32位
                    showPasswordError(ResUtils.getString2(R.string.user_login_password_count_max_error))
                } else if (!TextUtils.isEmpty(binding?.passwordInput?.text) && GlobalPswLoginActivity.getPasswordStrength(binding?.passwordInput?.text.toString()) != 0) {
                    // 密码强度不符合
                    showPasswordError(ResUtils.getString2(R.string.user_login_password_error))
                } else {
                    hidePasswordError()
                }
            }
        }
        // Compares the confirm text with the first field on each keystroke. Clearing the confirm
        // field hides its toggle and any mismatch error.
        binding?.passwordConfirmInput?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding?.confirmPswToggle?.visibility = View.VISIBLE
                    if (TextUtils.equals(binding?.passwordInput?.text, binding?.passwordConfirmInput?.text)) {
                        binding?.pwdConfirmError?.visibility = View.GONE
                        binding?.passwordConfirmTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
                    } else {
                        binding?.pwdConfirmError?.visibility = View.VISIBLE
                        binding?.pwdConfirmError?.text =
                            ResUtils.getString2(R.string.user_login_set_password_confirm_error)
                        binding?.passwordConfirmTitle?.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                    }
                } else {
                    binding?.confirmPswToggle?.visibility = View.GONE
                    binding?.pwdConfirmError?.visibility = View.GONE
                    binding?.passwordConfirmTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
                }
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Unlike the watcher, the helpers called here also recolour the divider: red on a
        // mismatch, grey when hidden. An empty confirm field counts as no error.
        binding?.passwordConfirmInput?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding?.passwordConfirmDivider?.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
            } else {
                // 确认密码跟第一次输入的密码不一致
                if (!TextUtils.isEmpty(binding?.passwordConfirmInput?.text) && !TextUtils.equals(binding?.passwordConfirmInput?.text, binding?.passwordInput?.text)) {
                    showConfirmError(ResUtils.getString2(R.string.user_login_set_password_confirm_error))
                } else {
                    hideConfirmError()
                }
            }
        }

        binding?.closeIcon?.setOnClickListener(this)
        binding?.pswToggle?.setOnClickListener(this)
        binding?.confirmPswToggle?.setOnClickListener(this)
        binding?.loginButton?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> finish()
            // Swapping the transformation method can move the cursor, so the field takes focus
            // again and the cursor is placed at the end of the text.
            R.id.iv_psw_hide -> {
                // 输入密码可见切换
                if (passwordVisible) {
                    binding?.pswToggle?.setImageResource(R.mipmap.user_icon_input_eyes_on)
                    binding?.passwordInput?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding?.pswToggle?.setImageResource(R.mipmap.user_icon_input_eyes_off)
                    binding?.passwordInput?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                passwordVisible = !passwordVisible
                binding?.passwordInput?.requestFocus()
                binding?.passwordInput?.setSelection(binding?.passwordInput?.text?.length ?: 0)
            }
            R.id.iv_psw_confirm_hide -> {
                // 确认密码可见切换
                if (confirmPasswordVisible) {
                    binding?.confirmPswToggle?.setImageResource(R.mipmap.user_icon_input_eyes_on)
                    binding?.passwordConfirmInput?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding?.confirmPswToggle?.setImageResource(R.mipmap.user_icon_input_eyes_off)
                    binding?.passwordConfirmInput?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                confirmPasswordVisible = !confirmPasswordVisible
                binding?.passwordConfirmInput?.requestFocus()
                binding?.passwordConfirmInput?.setSelection(
                    binding?.passwordConfirmInput?.text?.length ?: 0
                )
            }
            // Checks the match again on submit. On a mismatch it shows the confirm error with a
            // red divider, greys the button and stops, so no request is sent.
            R.id.tv_login -> {
                if (!TextUtils.equals(
                        binding?.passwordConfirmInput?.text,
                        binding?.passwordInput?.text
                    )
                ) {
                    binding?.pwdConfirmError?.visibility = View.VISIBLE
                    binding?.pwdConfirmError?.text =
                        ResUtils.getString2(R.string.user_login_set_password_confirm_error)
                    binding?.passwordConfirmTitle?.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                    binding?.passwordConfirmDivider?.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
                    binding?.loginButton?.alpha = 0.3f
                    binding?.loginButton?.isClickable = false
                    return
                }

                if (TextUtils.isEmpty(phone)) {
                    binding?.errorHintView?.showHint(ResUtils.getString2(R.string.request_failed_hint))
                    return
                }

                // Each request sends the first field's text as the password. A mobile reset or
                // change passes `nation` as the last argument, while an email reset passes "0".
                if (type == "mobile") {
                    when (action) {
                        "register" -> requirePresenter().registerByMobile(
                            phone,
                            nation,
                            code,
                            binding?.passwordInput?.text.toString(),
                            nationName
                        )
                        "reset", "change" -> requirePresenter().resetPassword(
                            phone,
                            type,
                            code,
                            binding?.passwordInput?.text.toString(),
                            nation
                        )
                        "tobind" -> requirePresenter().registerByThirdPartyWithPhone(
                            signature,
                            nation,
                            code,
                            phone,
                            binding?.passwordInput?.text.toString()
                        )
                        "network_login" ->
                            requirePresenter().registerThirdPartyMobile(
                                signature,
                                phone,
                                binding?.passwordInput?.text.toString()
                            )
                    }
                } else if (type == "email") {
                    // The email branch has no "network_login" case, so that action sends nothing
                    // when `type` is "email".
                    when (action) {
                        "register" -> requirePresenter().registerByEmail(
                            phone,
                            code,
                            binding?.passwordInput?.text.toString()
                        )
                        "reset", "change" -> requirePresenter().resetPassword(
                            phone,
                            type,
                            code,
                            binding?.passwordInput?.text.toString(),
                            "0"
                        )
                        "tobind" -> requirePresenter().registerByThirdParty(
                            signature,
                            phone,
                            code,
                            binding?.passwordInput?.text.toString()
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The base class is destroyed first, then any running hint animation on the error view is
        // cancelled.
        super.onDestroy()
        binding?.errorHintView?.cancelHintAnimation()
    }

    /**
     * Runs on the main thread for each `LoginSuccessEvent` on the default bus. `useEventBus`
     * returning true marks this activity as a subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        finish()
    }

    override fun getLayoutId() = R.layout.user_activity_set_password

    /**
     * Shows the server message when there is one; a null or empty message falls back to the
     * generic request-failed hint.
     */
    override fun registerFailed(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            binding?.errorHintView?.showHint(msg)
            return
        }

        binding?.errorHintView?.showHint(ResUtils.getString2(R.string.request_failed_hint))
    }

    override fun setPwdSuccess() {
        ToastUtils.show(ResUtils.getString2(R.string.user_login_set_password_success))
        // For "change", this posts the event that `onEvent` above handles, so this screen finishes
        // itself. For all other actions it opens the login screen and leaves this activity open.
        if (action == "change") {
            EventBus.getDefault().post(LoginSuccessEvent())
        } else {
            ActivityRouterHelper.openGlobalLoginThrottled(this)
        }
    }

    /**
     * Opens the main screen with clear-top, then calls ActivityUtils.finishAllActivities().
     */
    override fun toMainActivity() {
        ActivityRouterHelper.openMainFragmentClearTop(this)
        ActivityUtils.finishAllActivities()
    }

    /**
     * Both fields start masked and the button starts greyed and unclickable. Any action other than
     * "reset" or "change", including an empty one, gets the set-password title.
     */
    override fun initData() {
        binding?.passwordInput?.transformationMethod = PasswordTransformationMethod.getInstance()
        binding?.passwordConfirmInput?.transformationMethod =
            PasswordTransformationMethod.getInstance()
        binding?.loginButton?.alpha = 0.3f
        binding?.loginButton?.isClickable = false

        if (action != "reset" && action != "change") {
            binding?.setPasswordTitle?.text = ResUtils.getString2(R.string.user_login_set_pwd)
        } else {
            binding?.setPasswordTitle?.text =
                ResUtils.getString2(R.string.user_login_reset_password_title)
        }

        // Listeners are attached after the fields are masked. The following `updateSubmitButton`
        // sees `inputValid` still false, so the button stays disabled until the user types.
        addListeners()
        updateSubmitButton()
    }

    /**
     * Enables submit only when `inputValid` is true and both texts are equal. For example,
     * "Passw0rd!" typed in both fields, with a strength result of 0, gives alpha 1 and a clickable
     * button. The button is shown as disabled through alpha 0.3 and `isClickable` rather than
     * `isEnabled`.
     */
    fun updateSubmitButton() {
        if (inputValid &&
            TextUtils.equals(binding?.passwordInput?.text, binding?.passwordConfirmInput?.text)
        ) {
            binding?.loginButton?.alpha = 1f
            binding?.loginButton?.isClickable = true
        } else {
            binding?.loginButton?.alpha = 0.3f
            binding?.loginButton?.isClickable = false
        }
    }

    /**
     * Used only by the confirm field's focus listener; the text watchers set the error text and
     * title colour directly and leave the divider alone.
     */
    private fun showConfirmError(text: String) {
        binding?.pwdConfirmError?.text = text
        binding?.pwdConfirmError?.visibility = View.VISIBLE
        binding?.passwordConfirmTitle?.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
        binding?.passwordConfirmDivider?.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
    }

    private fun hideConfirmError() {
        binding?.pwdConfirmError?.visibility = View.GONE
        binding?.passwordConfirmTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
        binding?.passwordConfirmDivider?.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
    }

    /**
     * Used only by the password focus listener. It turns the divider red, replacing the orange
     * focus colour set when the field gained focus.
     */
    private fun showPasswordError(text: String) {
        binding?.pwdError?.text = text
        binding?.pwdError?.visibility = View.VISIBLE
        binding?.passwordTitle?.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
        binding?.passwordDivider?.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
    }

    private fun hidePasswordError() {
        binding?.pwdError?.visibility = View.GONE
        binding?.passwordTitle?.setTextColor(ResUtils.getColor(R.color.color_666666))
        binding?.passwordDivider?.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
    }

    override fun useEventBus() = true

}
