/*
 * Drives a screen for changing the login password with three fields: old, new and confirm. Each
 * field has a text watcher, a focus listener and an eye toggle. On every keystroke the watchers
 * recompute passwordValid and whether new and confirm match, and updateSubmitButton uses those two
 * facts to turn the header subtitle into an enabled or dimmed submit control. Losing focus runs
 * the per-field checks that show or clear error text. Tapping the enabled subtitle sends both
 * passwords to the presenter, and its updateSuccess callback shows a toast, calls the logout
 * service, then logs out locally and finishes the screen.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityResetPasswordBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.ResetPasswordPresenter

/**
 * 更新登录密码页面
 */
@Route(path = "/user/reset_password", name = "更改密码")
class ResetPasswordActivity : MActivity<ResetPasswordPresenter,UserActivityResetPasswordBinding>(),ResetPasswordPresenter.View,View.OnClickListener {

    /**
     * Each of these three flags means "the next tap on this eye reveals the text". When it is
     * true, the tap switches to plain text and the eyes_on icon; when false, the tap masks again;
     * every tap flips the flag. Because initData masks all three fields at start, the first tap on
     * each eye reveals.
     */
    private var oldPasswordVisible = true
    private var newPasswordVisible = true
    private var confirmPasswordVisible = true
    /** 新密码校验是否通过 */
    private var passwordValid: Boolean = false

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_reset_password
    }

    /**
     * Masks all three fields, then wires watchers, focus listeners and click handlers. Nothing
     * here sets the submit control's state, so it keeps its layout appearance until a text change
     * first calls updateSubmitButton.
     */
    override fun initData() {
        // 默认密文显示
        binding.oldPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.newPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.passwordConfirmInput.transformationMethod = PasswordTransformationMethod.getInstance()

        // 监听旧密码输入变化，控制眼睛图标显示
        binding.oldPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The old password only decides whether its eye icon shows. The submit rule in
            // updateSubmitButton never reads this field; the call only refreshes the control.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding.oldPswToggle.visibility = View.VISIBLE
                } else {
                    binding.oldPswToggle.visibility = View.GONE
                }
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 监听新密码输入变化，控制眼睛图标显示，并联动校验确认密码
        binding.newPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Re-checks the match against confirm only when confirm already has text, because
            // editing the new field can make two entries agree or stop agreeing. For example, with
            // confirm "abcd1234", typing "abcd123" into new shows the confirm error, and one more
            // "4" hides it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding.newPswToggle.visibility = View.VISIBLE
                    // 新密码变化时，如果确认密码已有输入内容，联动校验一致性
                    if (!TextUtils.isEmpty(binding.passwordConfirmInput.text)) {
                        if (TextUtils.equals(binding.newPasswordInput.text, binding.passwordConfirmInput.text)) {
                            // 两次输入一致，清除确认密码错误提示
                            binding.pwdConfirmError.visibility = View.GONE
                            binding.passwordConfirmTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                        } else {
                            // 两次输入不一致，显示确认密码错误提示
                            binding.pwdConfirmError.visibility = View.VISIBLE
                            binding.pwdConfirmError.text = ResUtils.getString(R.string.user_login_set_password_confirm_error)
                            binding.passwordConfirmTitle.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                        }
                    } else {
                        // 确认密码为空，清除确认密码错误提示
                        binding.pwdConfirmError.visibility = View.GONE
                        binding.passwordConfirmTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                    }
                } else {
                    // With new emptied, the confirm error is left as it was. Submit still stays
                    // dimmed because passwordValid becomes false just below.
                    binding.newPswToggle.visibility = View.GONE
                }
                // 输入新密码时清除之前的错误提示
                binding.pwdError.visibility = View.GONE
                // Any edit to the new field clears the error its focus loss may have shown, so
                // that red state lasts only until the next keystroke.
                binding.passwordTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                // 重新计算新密码是否合法（长度 8-32 且格式校验通过）
                passwordValid = !TextUtils.isEmpty(binding.newPasswordInput.text)
                        && binding.newPasswordInput.text.length >= 8
                        && binding.newPasswordInput.text.length <= 32
                        && GlobalPswLoginActivity.getPasswordStrength(binding.newPasswordInput.text.toString()) == 0
                // Just before this call, passwordValid becomes true only for 8 to 32 characters
                // that also get strength 0 from getPasswordStrength. A 7-character or 33-character
                // entry gives false, so submit stays dimmed whatever confirm holds.
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 监听确认密码输入变化，控制眼睛图标显示，并实时校验一致性
        binding.passwordConfirmInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Match errors for confirm appear live while typing, unlike the new field, whose
            // length and format errors wait for focus loss.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding.confirmPswToggle.visibility = View.VISIBLE
                    // 实时校验一致性：输入时即刻显示两次输入是否一致的提示
                    if (TextUtils.equals(binding.newPasswordInput.text, binding.passwordConfirmInput.text)) {
                        binding.pwdConfirmError.visibility = View.GONE
                        binding.passwordConfirmTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                    } else {
                        binding.pwdConfirmError.visibility = View.VISIBLE
                        binding.pwdConfirmError.text = ResUtils.getString(R.string.user_login_set_password_confirm_error)
                        binding.passwordConfirmTitle.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                    }
                } else {
                    // Emptying confirm hides the mismatch error. Submit still stays dimmed, since
                    // an empty confirm can only equal an empty new entry, and passwordValid rules
                    // that out.
                    binding.confirmPswToggle.visibility = View.GONE
                    // 清空确认密码时，清除错误提示
                    binding.pwdConfirmError.visibility = View.GONE
                    binding.passwordConfirmTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                }
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 输入框焦点变化监听，控制标题文案颜色和输入框底线颜色
        binding.oldPasswordInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The old field only recolors its divider on focus. Nothing else on this screen
                // turns its title red, so the blur branch just restores the default colors.
                binding.oldPasswordDivider.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
            } else {
                // 恢复#666666
                binding.oldPasswordTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                binding.oldPasswordDivider.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
            }
        }
        binding.newPasswordInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The checks below run in order: minimum length, then maximum length, then format.
                // Only the first failing rule's message is shown, and an empty field falls through
                // to the reset branch.
                binding.passwordDivider.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
            } else {
                // 失去焦点时校验密码位数和格式
                if (!TextUtils.isEmpty(binding.newPasswordInput.text) && binding.newPasswordInput.text.length < 8) {
                    val errorMsg = ResUtils.getString(R.string.user_login_password_count_min_error)
                    showNewPasswordError(errorMsg)
                } else if (!TextUtils.isEmpty(binding.newPasswordInput.text) && binding.newPasswordInput.text.length > 32) {
                    val errorMsg = ResUtils.getString(R.string.user_login_password_count_max_error)
                    showNewPasswordError(errorMsg)
                } else if (!TextUtils.isEmpty(binding.newPasswordInput.text) && GlobalPswLoginActivity.getPasswordStrength(binding.newPasswordInput.text.toString()) != 0) {
                    val errorMsg = ResUtils.getString(R.string.user_login_password_error)
                    showNewPasswordError(errorMsg)
                } else {
                    resetNewPasswordErrorState()
                }
                // Runs after every blur branch, so the divider ends gray even when
                // showNewPasswordError just set it red; the title and message keep the error
                // color.
                binding.passwordDivider.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
            }
        }
        binding.passwordConfirmInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // On blur, a non-empty confirm that differs from new shows the error, including
                // when new is empty. An empty confirm always clears it.
                binding.passwordConfirmDivider.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
            } else {
                // 失去焦点时校验两次密码是否一致
                if (!TextUtils.isEmpty(binding.passwordConfirmInput.text)
                    && !TextUtils.equals(binding.passwordConfirmInput.text, binding.newPasswordInput.text)) {
                    val errorMsg = ResUtils.getString(R.string.user_login_set_password_confirm_error)
                    showConfirmError(errorMsg)
                } else {
                    hideConfirmError()
                }
                // As with the new field, this runs after showConfirmError, leaving the divider
                // gray while the title and message stay red.
                binding.passwordConfirmDivider.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
            }
        }
        // 点击事件监听
        binding.backContainer.setOnClickListener (this)
        binding.oldPswToggle.setOnClickListener (this)
        binding.newPswToggle.setOnClickListener (this)
        binding.confirmPswToggle.setOnClickListener(this)
        binding.headerSubtitle.setOnClickListener(this)
        // Forget-password uses its own lambda instead of onClick and routes to openChangeMobile.
        binding.forgetPwdText.setOnClickListener { openChangeMobile(it) }
    }

    /**
     * These helpers hold no activity state. finishAfterLogout takes the activity as a parameter,
     * and updateSuccess's Rx callbacks call these functions.
     */
    companion object {

        /**
         * The logout response body is ignored; all follow-up work is done by finishAfterLogout in
         * doFinally.
         */
        private fun onLogoutResponse(response: Response<*>) {}
        private fun printError(e: Throwable) {
            e.printStackTrace()
        }

        /**
         * Called from doFinally in updateSuccess, so it runs after the logout request succeeds,
         * fails or is disposed. The local logout and finish therefore happen regardless of the
         * server result.
         */
        private fun finishAfterLogout(activity: ResetPasswordActivity) {
            ActivityRouterHelper.logout(false)
            activity.finish()
        }

        /** 跳转更换手机号 */
        private fun openChangeMobile(view: View) {
            // Opens the bind-info flow with "change" and "mobile" as its first two arguments.
            ActivityRouterHelper.openBindInfo(
                "change",
                "mobile",
                ""
            )
        }
    }

    /**
     * Submit is enabled only when passwordValid holds and new equals confirm. onClick treats alpha
     * 1 as the go-ahead for submitting, so alpha and clickability here must stay in step with that
     * check.
     */
    private fun updateSubmitButton() {
        if (passwordValid && TextUtils.equals(binding.newPasswordInput.text, binding.passwordConfirmInput.text)) {
            binding.headerSubtitle.alpha = 1f
            binding.headerSubtitle.isClickable = true
        } else {
            binding.headerSubtitle.alpha = 0.3f
            binding.headerSubtitle.isClickable = false
        }
    }

    /**
     * Turns the confirm message, title and divider red. Its caller in the focus listener then
     * resets the divider to gray.
     */
    private fun showConfirmError(errorMsg: String) {
        binding.pwdConfirmError.text = errorMsg
        binding.pwdConfirmError.visibility = View.VISIBLE
        // 标题变为红色
        binding.passwordConfirmTitle.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
        binding.passwordConfirmDivider.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
    }

    /**
     * Clears the confirm error and restores the default title and divider colors; the message text
     * stays set but hidden.
     */
    private fun hideConfirmError() {
        binding.pwdConfirmError.visibility = View.GONE
        // 恢复#666666
        binding.passwordConfirmTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
        binding.passwordConfirmDivider.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
    }

    /**
     * Same pattern as showConfirmError, applied to the new-password message, title and divider.
     */
    private fun showNewPasswordError(errorMsg: String) {
        binding.pwdError.text = errorMsg
        binding.pwdError.visibility = View.VISIBLE
        // 标题文案变为红色
        binding.passwordTitle.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
        binding.passwordDivider.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
    }

    /**
     * Hides the new-password error and restores the default title and divider colors.
     */
    private fun resetNewPasswordErrorState() {
        binding.pwdError.visibility = View.GONE
        // 恢复#666666
        binding.passwordTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
        binding.passwordDivider.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
    }

    /**
     * Fires after the presenter reports success. The toast comes first, then the logout request,
     * which is bound to this activity's lifecycle through bindToLifecycle. Errors are only
     * printed, because finishing is handled in doFinally.
     */
    override fun updateSuccess() {
        ToastUtils.show(ResUtils.getString(R.string.user_setting_account_update_pwd_success))
        // 更新密码成功，调用注销接口
        AccountManager.netService
            .logout("android")
            .compose(bindToLifecycle())
            .subscribeIoObserveMain()
            .doFinally { finishAfterLogout(this) }
            .subscribe(
                { response -> onLogoutResponse(response) },
                { e ->
                    printError(e)
                }
            )
    }

    /**
     * 更新失败，Toast提示失败
     */
    override fun updateFailed(message: String?) {
        // A null or empty message falls back to the generic failure string; any other message is
        // passed through ResUtils.format before the toast.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.show(ResUtils.getString(R.string.user_setting_account_update_pwd_failed))
        } else {
            ToastUtils.show(ResUtils.format(message))
        }
    }

    /**
     * Dispatches on view id. The three eye toggles share one pattern: swap the transformation
     * method and icon, flip the flag, refocus, then move the cursor to the end.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_container -> {
                finish()
            }
            R.id.iv_old_psw_hide -> {
                if (oldPasswordVisible) {
                    // 显示密码
                    binding.oldPswToggle.setImageResource(R.mipmap.user_icon_input_eyes_on )
                    binding.oldPasswordInput.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    // 隐藏密码
                    binding.oldPswToggle.setImageResource(R.mipmap.user_icon_input_eyes_off)
                    binding.oldPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Flips the flag only after applying the current state, so the next tap does the
                // opposite.
                oldPasswordVisible = !oldPasswordVisible
                binding.oldPasswordInput.requestFocus()
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                binding.oldPasswordInput.setSelection(binding.oldPasswordInput.text.length)
            }
            R.id.iv_new_psw_hide -> {
                if (newPasswordVisible) {
                    binding.newPswToggle.setImageResource(R.mipmap.user_icon_input_eyes_on)
                    binding.newPasswordInput.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.newPswToggle.setImageResource(R.mipmap.user_icon_input_eyes_off)
                    binding.newPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                newPasswordVisible = !newPasswordVisible
                binding.newPasswordInput.requestFocus()
                binding.newPasswordInput.setSelection(binding.newPasswordInput.text.length)
            }
            R.id.iv_confirm_pwd_hide -> {
                if (confirmPasswordVisible) {
                    binding.confirmPswToggle.setImageResource(R.mipmap.user_icon_input_eyes_on)
                    binding.passwordConfirmInput.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.confirmPswToggle.setImageResource(R.mipmap.user_icon_input_eyes_off)
                    binding.passwordConfirmInput.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                confirmPasswordVisible = !confirmPasswordVisible
                binding.passwordConfirmInput.requestFocus()
                binding.passwordConfirmInput.setSelection(binding.passwordConfirmInput.text.length)
            }
            // A submit tap re-checks the match first, because the control can still receive taps.
            // On a mismatch it shows the confirm error and dims itself; on a match it submits only
            // when alpha is 1, so a tap while dimmed does nothing.
            R.id.view_header_text_subtitle -> {
                if (!TextUtils.equals(
                        binding.passwordConfirmInput.text,
                        binding.newPasswordInput.text
                    )
                ) {
                    binding.pwdConfirmError.visibility = View.VISIBLE
                    binding.pwdConfirmError.text =
                        ResUtils.getString(R.string.user_login_set_password_confirm_error)
                    binding.passwordConfirmTitle.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                    binding.passwordConfirmDivider.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))

                    // Dims submit directly here rather than through updateSubmitButton; the next
                    // keystroke will recompute it.
                    binding.headerSubtitle.alpha = 0.3f
                    binding.headerSubtitle.isClickable = false
                } else {
                    // 校验通过，按钮可点击时提交修改密码
                    if (binding.headerSubtitle.alpha == 1f) {
                        // Sends the raw strings; the presenter reports back through updateSuccess
                        // or updateFailed.
                        mPresenter.updatePassword(
                            binding.oldPasswordInput.text.toString(),
                            binding.newPasswordInput.text.toString()
                        )
                    }
                }
            }
        }
    }

}
