/*
 * Runs a one-time-code screen for a phone number or an email. On open it asks VerifyCodePresenter
 * to send a code, shows where the code went, and runs a countdown before a resend is allowed. The
 * route extras action and type choose the scene string and area code for each send, and which
 * presenter call receives the entered code. The typed code is kept in verifyCode and submitted as
 * soon as the input view reports it full. The presenter answers through the View callbacks, which
 * show an error hint, close the screen, or move on to binding or password screens; two timers
 * share one duration and swap which resend button is enabled.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityVerifyCodeBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.VerifyCodePresenter
import com.solvator.widget.input.VerifyCodeInputView
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/verify_code", name = "手机验证码校验页面")
class VerifyCodeActivity :
    MActivity<VerifyCodePresenter, UserActivityVerifyCodeBinding>(),
    VerifyCodePresenter.View,
    View.OnClickListener {
    /**
     * Read from the "isFirstVerify" extra. In the add and update flows, true selects the "verify"
     * send scene and the checkPhoneEmail step; false selects "tobind" and the add calls.
     */
    @Autowired(name = "isFirstVerify")
    @JvmField
    var firstVerify: Boolean = false
    @Autowired
    @JvmField
    var phone: String = ""
    @Autowired
    @JvmField
    var areaCode: String = ""
    @Autowired
    @JvmField
    var nationName: String = ""
    @Autowired
    @JvmField
    var action: String = ""
    @Autowired
    @JvmField
    var type: String = ""
    /**
     * Read from the "second" extra. initData replaces any value of zero or below with 60 before it
     * builds the timers.
     */
    @Autowired(name = "second")
    @JvmField
    var countdownSeconds: Int = 60
    /**
     * Passed on to addPhoneEmail, and to the set-password screen in codeVerifySuccess.
     */
    @Autowired
    @JvmField
    var signature: String = ""
    private var textTimer: CountDownTimer? = null
    private var voiceTimer: CountDownTimer? = null
    /**
     * Holds either "text" or "voice". It keeps the value of the last resend button tapped, so
     * every later request is sent with it.
     */
    private var codeType: String = "text"
    /**
     * Set by the input view's fill listener, and empty until the view first reports the input
     * full.
     */
    private var verifyCode: String = ""
    /**
     * Set by the presenter through showVoiceCode and read only when the text timer finishes, so it
     * decides whether the voice option appears after a text countdown.
     */
    private var showVoice: Boolean = false

    override fun getLayoutId() = R.layout.user_activity_verify_code

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun useEventBus() = true

    /**
     * Sends the first code, labels the screen, builds both timers and wires the listeners. The
     * button label set here is what submit later branches on.
     */
    override fun initData() {
        // add and update send the scene "verify" or "tobind", change always sends "reset", and any
        // other action is sent as its own scene. Only the mobile-like types pass the area code;
        // email passes an empty one.
        if (action == "add" || action == "update") {
            if (type == "mobile") {
                requirePresenter().sendVerifyCode(
                    phone,
                    areaCode,
                    codeType,
                    if (firstVerify) "verify" else "tobind"
                )
            } else {
                requirePresenter().sendVerifyCode(
                    phone,
                    "",
                    codeType,
                    if (firstVerify) "verify" else "tobind"
                )
            }

        } else if (action == "change") {
            // For change, a type other than mobile, verify_code or email sends nothing.
            if (type == "mobile" || type == "verify_code") {
                requirePresenter().sendVerifyCode(phone, areaCode, codeType, "reset")
            } else if (type == "email") {
                requirePresenter().sendVerifyCode(phone, "", codeType, "reset")
            }
        } else {
            if (type == "mobile" || type == "verify_code") {
                requirePresenter().sendVerifyCode(phone, areaCode, codeType, action)
            } else if (type == "email") {
                requirePresenter().sendVerifyCode(phone, "", codeType, action)
            }
        }
        // This runs after the first send, so it changes only the timer length and not the request.
        // For example, an extra of 0 gives two timers of 60 000 ms each.
        if (countdownSeconds <= 0) {
            countdownSeconds = 60
        }
        // For example, areaCode "44" and phone "7700900" fill the format with "+44 7700900".
        if (type == "mobile" || type == "verify_code") {
            val phoneHint = String.format(
                ResUtils.getString2(R.string.user_login_verify_code_hint_phone),
                "+$areaCode $phone"
            )
            binding?.verifyAccount?.text = phoneHint
        } else {
            val emailHint = String.format(
                ResUtils.getString2(R.string.user_login_verify_code_hint_email),
                phone
            )
            binding?.verifyAccount?.text = emailHint
        }
        // Only the login action gets the login label. submit compares this label with next_step,
        // so the login label sends the code to verifyCodeLogin instead of the verify calls.
        if (action == "login") {
            binding?.tvLogin?.text = ResUtils.getString2(R.string.login)
        } else {
            binding?.tvLogin?.text = ResUtils.getString2(R.string.next_step)
        }
        // Ticks every 1000 ms for countdownSeconds converted to milliseconds. While it runs, both
        // resend buttons are disabled.
        textTimer = object : CountDownTimer((countdownSeconds * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.countDown?.setTextColor(ResUtils.getColor(R.color.color_1A1A1A))
                // Integer division cuts the remaining time to whole seconds, so 59 800 ms shows
                // "59s".
                binding?.countDown?.text =
                    String.format(
                        "%ss",
                        millisUntilFinished.toInt() / 1000
                    )
                binding?.countDown?.isClickable = false

                binding?.sendVoiceCode?.setTextColor(ResUtils.getColor(R.color.color_999999))
                binding?.sendVoiceCode?.isClickable = false
            }

            // Re-enables the text resend. The voice button and its divider are shown and enabled
            // only if the presenter has asked for voice by then; otherwise both are hidden.
            override fun onFinish() {
                binding?.countDown?.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                binding?.countDown?.text =
                    ResUtils.getString2(R.string.register_get_confirm_code_again)
                binding?.countDown?.isClickable = true

                if (showVoice) {
                    binding?.viewDivider?.visibility = View.VISIBLE
                    binding?.sendVoiceCode?.visibility = View.VISIBLE
                    binding?.sendVoiceCode?.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                    binding?.sendVoiceCode?.isClickable = true
                } else {
                    binding?.viewDivider?.visibility = View.GONE
                    binding?.sendVoiceCode?.visibility = View.GONE
                }
            }
        }

        // Started only by the voice resend button. It mirrors the text timer, but counts down on
        // the voice button and dims the text one.
        voiceTimer = object : CountDownTimer((countdownSeconds * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.sendVoiceCode?.setTextColor(ResUtils.getColor(R.color.color_1A1A1A))
                binding?.sendVoiceCode?.text =
                    String.format(
                        "%ss",
                        millisUntilFinished.toInt() / 1000
                    )
                binding?.sendVoiceCode?.isClickable = false

                binding?.countDown?.setTextColor(ResUtils.getColor(R.color.color_999999))
                binding?.countDown?.isClickable = false
            }

            // Unlike the text timer, this always shows the voice button again and restores its
            // label, because that button had to be visible for this timer to start.
            override fun onFinish() {
                binding?.countDown?.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                binding?.countDown?.isClickable = true

                binding?.viewDivider?.visibility = View.VISIBLE
                binding?.sendVoiceCode?.visibility = View.VISIBLE
                binding?.sendVoiceCode?.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                binding?.sendVoiceCode?.text =
                    ResUtils.getString2(R.string.user_login_send_voice_code)
                binding?.sendVoiceCode?.isClickable = true
            }
        }

        textTimer?.start()
        binding?.verifyBack?.setOnClickListener(this)
        binding?.countDown?.setOnClickListener(this)
        binding?.sendVoiceCode?.setOnClickListener(this)
        binding?.tvLogin?.setOnClickListener(this)
        // onFill stores the code, enables the button and submits at once, so a complete entry
        // needs no tap. onUnfilled dims and disables the button again.
        binding?.verifyInput?.setFillListener(object : VerifyCodeInputView.FillListener {
            override fun onFill(code: String) {
                verifyCode = code
                binding?.tvLogin?.alpha = 1f
                binding?.tvLogin?.isClickable = true
                submit()
            }

            override fun onUnfilled(code: String) {
                binding?.tvLogin?.alpha = 0.3f
                binding?.tvLogin?.isClickable = false
            }
        })
    }

    /**
     * Nothing more to do here, because the caller has already started the countdown.
     */
    override fun sendVerifyCodeSuccess() {

    }

    /**
     * A null or empty message falls back to the generic send-failure text.
     */
    override fun sendVerifyCodeFailed(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            binding?.lvErrorHint?.showHint(msg)
        } else {
            binding?.lvErrorHint?.showHint(ResUtils.getString2(R.string.confirm_code_send_fail))
        }
    }

    override fun codeVerifyFailed(message: String) {
        binding?.lvErrorHint?.showHint(message)
    }

    /**
     * add posts LoginSuccessEvent and closes the screen; update also saves phone as the last login
     * account. Every other action opens the set-password screen with the signature extra and the
     * entered code. The posted event also reaches this activity's own onEvent.
     */
    override fun codeVerifySuccess() {
        if (action == "add") {
            EventBus.getDefault().post(LoginSuccessEvent())
            finish()
        } else if (action == "update") {
            // 更新最近登录的账号
            SPUtils.getInstance().put("last_login_account", phone)
            EventBus.getDefault().post(LoginSuccessEvent())
            finish()
        } else {
            ActivityRouterHelper.openSetPassword(
                signature,
                phone,
                verifyCode,
                areaCode,
                action,
                type,
                nationName
            )
        }
    }

    override fun verifyCodeLoginSuccess() {
        ActivityRouterHelper.openMainFragmentClearTop(this)
    }

    override fun showVoiceCode(isShow: Boolean) {
        this.showVoice = isShow
    }

    /**
     * The signature parameter shadows the field, so the set-password screen gets the presenter's
     * value rather than the route extra.
     */
    override fun mobileRegisterOneSuccess(signature: String) {
        ActivityRouterHelper.openSetPassword(
            signature,
            phone,
            verifyCode,
            areaCode,
            action,
            type,
            nationName
        )
    }

    /**
     * add moves on to bind the other kind of account: mobile leads to email, and anything else
     * leads to mobile. update always moves on to mobile, and other actions do nothing.
     */
    override fun checkPhoneMailSuccess(message: String) {
        if (action == "add") {
            ActivityRouterHelper.goBindAccount(
                "add",
                if (type == "mobile") {
                    "email"
                } else {
                    "mobile"
                },
                message
            )
            finish()
        } else if (action == "update") {
            ActivityRouterHelper.goBindAccount(
                "update",
                "mobile",
                message
            )
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.verify_back -> {
                finish()
            }

            // Resends by text using the same scene rules as initData, with one difference: for
            // change and other actions, any non-mobile type is sent with an empty area code, not
            // only email. It then restarts the text timer.
            R.id.count_down -> {
                codeType = "text"
                if (action == "add" || action == "update") {
                    if (type == "mobile") {
                        requirePresenter().sendVerifyCode(
                            phone,
                            areaCode,
                            codeType,
                            if (firstVerify) "verify" else "tobind"
                        )
                    } else {
                        requirePresenter().sendVerifyCode(
                            phone,
                            "",
                            codeType,
                            if (firstVerify) "verify" else "tobind"
                        )
                    }

                    textTimer?.start()
                } else {
                    if (type == "mobile" || type == "verify_code") {
                        requirePresenter().sendVerifyCode(phone, areaCode, codeType, if (action == "change") "reset" else action)
                    } else {
                        requirePresenter().sendVerifyCode(phone, "", codeType, if (action == "change") "reset" else action)
                    }

                    textTimer?.start()
                }
            }

            // Makes the same requests as the text branch, but with codeType "voice", then restarts
            // the voice timer.
            R.id.send_voice_code -> {
                codeType = "voice"
                if (action == "add" || action == "update") {
                    if (type == "mobile") {
                        requirePresenter().sendVerifyCode(
                            phone,
                            areaCode,
                            codeType,
                            if (firstVerify) "verify" else "tobind"
                        )
                    } else {
                        requirePresenter().sendVerifyCode(
                            phone,
                            "",
                            codeType,
                            if (firstVerify) "verify" else "tobind"
                        )
                    }

                    voiceTimer?.start()
                } else {
                    if (type == "mobile" || type == "verify_code") {
                        requirePresenter().sendVerifyCode(phone, areaCode, codeType, if (action == "change") "reset" else action)
                    } else {
                        requirePresenter().sendVerifyCode(phone, "", codeType, if (action == "change") "reset" else action)
                    }

                    voiceTimer?.start()
                }
            }

            R.id.tv_login -> {
                submit()
            }
        }
    }

    /**
     * Branches first on the button label set in initData, then on type and action. The length of
     * the code is not checked here.
     */
    private fun submit() {
        if (TextUtils.equals(
                binding?.tvLogin?.text,
                ResUtils.getString2(R.string.next_step)
            )
        ) {
            // For mobile, the phone goes in the third codeVerify argument and the second is left
            // empty. The non-mobile branch below swaps these two and passes "0" as the area code.
            if (type == "mobile") {
                // register and the reset, tobind and change actions all make the same call.
                if (action == "register") {
                    requirePresenter().codeVerify(
                        phone,
                        "",
                        phone,
                        areaCode,
                        verifyCode
                    )
                } else if (action == "reset" || action == "tobind" || action == "change") {
                    requirePresenter().codeVerify(
                        phone,
                        "",
                        phone,
                        areaCode,
                        verifyCode
                    )
                } else if (action == "add") {
                    // addPhoneOrEmail is called only when the current user has neither a mobile
                    // nor an email account. If either exists, addPhoneEmail is called with the
                    // signature extra.
                    if (firstVerify) {
                        requirePresenter().checkPhoneEmail("", phone, areaCode, verifyCode)
                    } else {
                        val account = UserManager.getUserCopy()?.accountMobile ?: ""
                        if (TextUtils.isEmpty(account)) {
                            val emailAcc = UserManager.getUserCopy()?.accountEmail ?: ""
                            if (TextUtils.isEmpty(emailAcc)) {
                                requirePresenter().addPhoneOrEmail(
                                    phone,
                                    "mobile", areaCode, verifyCode
                                )
                            } else {
                                requirePresenter().addPhoneEmail(
                                    phone, "mobile",
                                    areaCode, verifyCode, signature
                                )
                            }
                        } else {
                            requirePresenter().addPhoneEmail(
                                phone, "mobile",
                                areaCode, verifyCode, signature
                            )
                        }
                    }
                } else if (action == "update") {
                    if (firstVerify) {
                        requirePresenter().checkPhoneEmail("", phone, areaCode, verifyCode)
                    } else {
                        requirePresenter().addPhoneEmail(
                            phone, "mobile",
                            areaCode, verifyCode, signature
                        )
                    }
                }
            } else {
                // Every type other than mobile takes this branch, not only email.
                if (action == "register") {
                    requirePresenter().codeVerify(
                        phone,
                        phone,
                        "",
                        "0",
                        verifyCode
                    )
                } else if (action == "reset" || action == "tobind" || action == "change") {
                    requirePresenter().codeVerify(
                        phone,
                        phone,
                        "",
                        "0",
                        verifyCode
                    )
                } else if (action == "add") {
                    if (firstVerify) {
                        requirePresenter().checkPhoneEmail(phone, "", areaCode, verifyCode)
                    } else {
                        val account = UserManager.getUserCopy()?.accountMobile ?: ""
                        if (TextUtils.isEmpty(account)) {
                            val emailAcc = UserManager.getUserCopy()?.accountEmail ?: ""
                            if (TextUtils.isEmpty(emailAcc)) {
                                requirePresenter().addPhoneOrEmail(
                                    phone, "email",
                                    areaCode, verifyCode
                                )
                            } else {
                                requirePresenter().addPhoneEmail(
                                    phone, "email",
                                    areaCode, verifyCode, signature
                                )
                            }
                        } else {
                            requirePresenter().addPhoneEmail(
                                phone, "email",
                                areaCode, verifyCode, signature
                            )
                        }

                    }
                } else if (action == "update") {
                    if (firstVerify) {
                        requirePresenter().checkPhoneEmail(phone, "", areaCode, verifyCode)
                    } else {
                        requirePresenter().addPhoneEmail(
                            phone, "email",
                            areaCode, verifyCode, signature
                        )
                    }

                }
            }
        } else {
            // With the login label, only type verify_code submits; other types do nothing.
            if (type == "verify_code") {
                requirePresenter().verifyCodeLogin(phone, areaCode, verifyCode, nationName)
            }
        }
    }

    /**
     * Cancelling the timers stops pending ticks from updating views after the screen is destroyed,
     * and the references are then dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        textTimer?.cancel()
        textTimer = null
        voiceTimer?.cancel()
        voiceTimer = null
        binding?.lvErrorHint?.cancelHintAnimation()
    }

    /**
     * Handled on the main thread. Any LoginSuccessEvent closes this screen, including the one
     * posted by codeVerifySuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        finish()
    }
}
