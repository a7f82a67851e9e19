/*
 * Shows the user's account screen, with nickname, masked ID number, bound phone or email and
 * third-party binding rows, and routes a tap on each row to an editor, a binding flow, password
 * reset or a web page. initData fills the rows from UserManager's user copy, then asks the
 * presenter for the third-party list, whose answer arrives in showThirdBindingInfo. bindSuccess
 * and unbindSuccess ask for that list again. reloadUserOnResume is set when the verification page
 * opens and makes onResume reload the user, and getMineData clears it while refreshing the ID and
 * account rows.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickListenerWithIfLogin
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityAccountBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.AccountSecurityPresenter
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/setting_account", name = "账户")
class AccountActivity : MActivity<AccountSecurityPresenter, UserActivityAccountBinding>(),
    AccountSecurityPresenter.View {
    /**
     * Set only in showBoundAccounts, which initData runs before the click listeners are attached,
     * so the handlers read these fields after they are set. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phone: String
    private lateinit var email: String
    /**
     * Set to true by a tap on the verification row and cleared by getMineData. While it is true,
     * every onResume calls loadCurrentUser.
     */
    private var reloadUserOnResume = false
    // Request code for the nickname editing screen
    private val accountRequestCode = 792

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.user_activity_account

    override fun useEventBus(): Boolean = true

    override fun initData() {
        binding.apply {
            val nickname = UserManager.getNickname()
            if (!TextUtils.isEmpty(nickname)) {
                accountUserName.setContent(nickname)
            }
            accountPwd.setContent(ResUtils.getString2(R.string.setting))
            // A missing user or an empty idNo leaves the row at its layout default. Otherwise the
            // row shows StringUtils.addMask(idCard, 4, 4) rather than the raw number.
            val idCard = UserManager.getUserCopy()?.idNo ?: ""
            if (!TextUtils.isEmpty(idCard)) {
                accountVerified.setContent(StringUtils.addMask(idCard, 4, 4))
            }
        }
        showBoundAccounts()
        // Asynchronous through the presenter. The third-party rows stay unfilled until
        // showThirdBindingInfo is called.
        requirePresenter().getThirdPlatformList()
        initClickListeners()
    }
    
    private fun onThirdLoginStart(loginType: Int) = Unit
    private fun onThirdLoginEnd(loginType: Int) = Unit

    /**
     * For each shown platform the row reads "already added" when its id is non-empty and is blank
     * when it is empty. The twitter and line arguments go to no row.
     */
    override fun showThirdBindingInfo(
        wechat: String,
        qq: String,
        sina: String,
        twitter: String,
        google: String,
        facebook: String,
        line: String
    ) {
        binding.apply {
            accountGoogle.setContent(if (!TextUtils.isEmpty(google)) ResUtils.getString2(R.string.user_already_add) else "")
            accountFacebook.setContent(if (!TextUtils.isEmpty(facebook)) ResUtils.getString2(R.string.user_already_add) else "")
            accountWechat.setContent(if (!TextUtils.isEmpty(wechat)) ResUtils.getString2(R.string.user_already_add) else "")
            accountQq.setContent(if (!TextUtils.isEmpty(qq)) ResUtils.getString2(R.string.user_already_add) else "")
            accountWeibo.setContent(if (!TextUtils.isEmpty(sina)) ResUtils.getString2(R.string.user_already_add) else "")
        }
    }

    /**
     * Refreshes only the ID and phone/email rows. The nickname and third-party rows keep their
     * current content.
     */
    override fun getMineData() {
        reloadUserOnResume = false
        binding.apply {
            val idCard = UserManager.getUserCopy()?.idNo ?: ""
            if (!TextUtils.isEmpty(idCard)) {
                accountVerified.setContent(StringUtils.addMask(idCard, 4, 4))
            }
        }
        showBoundAccounts()
    }

    /**
     * Re-fetches the binding list so that the rows match the server, then shows a success dialog
     * with the platform name and the argument 2000.
     */
    override fun bindSuccess(platName: String) {
        requirePresenter().getThirdPlatformList()
        showSuccessDialog(ResUtils.getFormattedString(R.string.user_third_account_add_success, platName), 2000) {}
    }

    override fun unbindSuccess(name: String) {
        requirePresenter().getThirdPlatformList()
        showSuccessDialog(ResUtils.getFormattedString(R.string.user_third_account_delete_success, name), 2000) {}
    }
    
    /**
     * Reads the user copy once for each field, so a missing user gives empty phone and email and
     * both rows show "add". Example: nation 44 and phone 7700 display as "+44 7700".
     */
    private fun showBoundAccounts() {
        val mobile = UserManager.getUserCopy()?.accountMobile ?: ""
        phone = mobile
        val accountEmail = UserManager.getUserCopy()?.accountEmail ?: ""
        email = accountEmail

        binding.apply {
            accountPhone.setContent(if (!TextUtils.isEmpty(phone)) TextUtils.concat("+", UserManager.getUserCopy()?.nation, " ", phone).toString() else ResUtils.getString2(R.string.user_add))
            if (!TextUtils.isEmpty(email)) {
                this.accountEmail.setContent(email)
                // With an email bound, the arrow is hidden and the email tap branch takes no
                // action.
                this.accountEmail.getRightArrow().visibility = View.GONE
            } else {
                this.accountEmail.setContent(ResUtils.getString2(R.string.user_add))
                this.accountEmail.getRightArrow().visibility = View.VISIBLE
            }
        }
    }

    private fun initClickListeners() {
        binding.apply {
            // The label lets return@clickListener end the handler early when neither phone nor
            // email is bound.
            val clickListener: (View) -> Unit = clickListener@{ v: View ->
                when (v) {
                    accountUserName -> {
                        ARouter.getInstance().build("/user/change_nick")
                            .navigation(this@AccountActivity, accountRequestCode)
                    }
                    accountVerified -> {
                        reloadUserOnResume = true
                        // Sets the flag before leaving, so that the verified ID number is reloaded
                        // when this screen resumes.
                        WebviewUrlHelper.openUrl(this@AccountActivity, 50002008, UrlManager.getDepositUrl(), "", false, null)
                    }
                    accountPhone -> {
                        // Logs the current phone, email and the user copy as JSON, then flushes
                        // before navigating.
                        FMLoggerWrap.logSocket("wfc_im_tag_", "${UserManager.getUserId()}AccountActivity绑定phone $phone==== $email===user=${Gson().toJson(UserManager.getUserCopy())}")
                        FMLoggerWrap.flush()
                        // Cases: neither bound opens openBindInfo for adding a mobile, a bound
                        // phone opens the mobile update, and only an email bound opens
                        // openBindAccount with "add" and "email".
                        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                            ActivityRouterHelper.openBindInfo("add", "mobile", "")
                            return@clickListener
                        }
                        if (!TextUtils.isEmpty(phone)) {
                            ActivityRouterHelper.openBindAccount("update", "mobile")
                        } else {
                            ActivityRouterHelper.openBindAccount("add", "email")
                        }
                    }
                    accountGoogle, accountFacebook -> Unit // Google and Facebook items have no action
                    accountPwd -> ActivityRouterHelper.openResetPassword(this@AccountActivity)
                    accountEmail -> {
                        FMLoggerWrap.logSocket("wfc_im_tag_", "${UserManager.getUserId()}AccountActivity绑定Email $email==== $phone===user=${Gson().toJson(UserManager.getUserCopy())}")
                        FMLoggerWrap.flush()
                        // Cases: neither bound opens openBindInfo for adding an email, a phone
                        // without an email opens openBindAccount with "add" and "mobile", and a
                        // bound email does nothing.
                        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                            ActivityRouterHelper.openBindInfo("add", "email", "")
                            return@clickListener
                        }
                        if (TextUtils.isEmpty(email)) {
                            ActivityRouterHelper.openBindAccount("add", "mobile")
                        }
                    }
                    accountLogout -> NormalWebActivity.openWebPageWithCode(UrlManager.getMemberUrl(), 61001003)
                }
            }

            // Every row goes through setOnClickListenerWithIfLogin into the one shared handler.
            // The wechat, QQ and Weibo rows have no branch in the when, so a tap on them does
            // nothing there.
            accountGoogle.setOnClickListenerWithIfLogin { clickListener(it) }
            accountFacebook.setOnClickListenerWithIfLogin { clickListener(it) }
            accountWechat.setOnClickListenerWithIfLogin { clickListener(it) }
            accountQq.setOnClickListenerWithIfLogin { clickListener(it) }
            accountWeibo.setOnClickListenerWithIfLogin { clickListener(it) }
            accountUserName.setOnClickListenerWithIfLogin { clickListener(it) }
            accountVerified.setOnClickListenerWithIfLogin { clickListener(it) }
            accountPhone.setOnClickListenerWithIfLogin { clickListener(it) }
            accountPwd.setOnClickListenerWithIfLogin { clickListener(it) }
            accountEmail.setOnClickListenerWithIfLogin { clickListener(it) }
            accountLogout.setOnClickListenerWithIfLogin { clickListener(it) }
        }
    }

    /**
     * Reacts only to the nickname screen returning RESULT_OK. Any other result code leaves the row
     * unchanged.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == accountRequestCode && resultCode == Activity.RESULT_OK) {
            // The new nickname is read from SPUtils under "last_login_nickname", not from
            // UserManager, and an empty value keeps the old text.
            val nickname = SPUtils.getInstance().getString("last_login_nickname")
            if (!TextUtils.isEmpty(nickname)) {
                binding.accountUserName.setContent(nickname)
            }
        }
    }

    /**
     * Runs on the main thread, so the reload it starts is requested from the UI thread after each
     * LoginSuccessEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        presenter.loadCurrentUser()
    }

    /**
     * Reloads after returning from the verification page. getMineData then clears the flag, which
     * stops repeat reloads on later resumes.
     */
    override fun onResume() {
        super.onResume()
        if (reloadUserOnResume) {
            requirePresenter().loadCurrentUser()
        }
    }
}
