/*
 * Dagger component that injects the user module's activities. It depends on AppComponent, so it
 * can use only what AppComponent exposes through its provision methods. Each inject overload fills
 * the @Inject fields of one activity type. The three API getters at the end pass those APIs on to
 * FragmentComponent, which depends on this component. ComponentHelper builds one instance lazily
 * and shares it.
 */
package com.solvator.componentuser.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.api.JsApi
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentuser.mvp.ui.activity.AccountActivity
import com.solvator.componentuser.mvp.ui.activity.AccountApplyListActivity
import com.solvator.componentuser.mvp.ui.activity.AccountBindActivity
import com.solvator.componentuser.mvp.ui.activity.AccountBlockedActivity
import com.solvator.componentuser.mvp.ui.activity.BindInfoActivity
import com.solvator.componentuser.mvp.ui.activity.BindPhoneDialogActivity
import com.solvator.componentuser.mvp.ui.activity.ChangeNicknameActivity
import com.solvator.componentuser.mvp.ui.activity.ChooseLanguageActivity
import com.solvator.componentuser.mvp.ui.activity.ChooseUrlActivity
import com.solvator.componentuser.mvp.ui.activity.EditPersonInfoActivity
import com.solvator.componentuser.mvp.ui.activity.FollowStarWebActivity
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity
import com.solvator.componentuser.mvp.ui.activity.NotificationActivity
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity
import com.solvator.componentuser.mvp.ui.activity.PrivacySecurityActivity
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity
import com.solvator.componentuser.mvp.ui.activity.ResetPasswordActivity
import com.solvator.componentuser.mvp.ui.activity.SetPasswordActivity
import com.solvator.componentuser.mvp.ui.activity.SettingNewActivity
import com.solvator.componentuser.mvp.ui.activity.SettingTradeActivity
import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity
import com.solvator.componentuser.mvp.ui.activity.VerifyCodeActivity
import com.solvator.componentuser.mvp.ui.activity.VerifyWebActivity
import com.solvator.componentuser.ui.activity.QRScanActivity
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity
import com.solvator.componentuser.ui.activity.setting.LocationModifyActivity
import dagger.Component

/**
 * Scoped bindings live as long as this component instance. ComponentHelper keeps a single
 * instance, so any object scoped here is shared by every activity listed below.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class))
interface ActivityComponent {
    /**
     * Dagger picks a members-injection method by the parameter's declared type. A new activity
     * therefore needs its own overload here; a subclass passed through a supertype's overload gets
     * only the supertype's fields filled.
     */
    fun inject(setPasswordActivity: SetPasswordActivity)
    fun inject(followStarHomeActivity: FollowStarHomeActivity)
    fun inject(locationModifyActivity: LocationModifyActivity)
    fun inject(qrScanActivity: QRScanActivity)
    fun inject(followStarFriendListActivity: FollowStarFriendListActivity)
    fun inject(bindPhoneDialogActivity: BindPhoneDialogActivity)
    fun inject(settingNewActivity: SettingNewActivity)
    fun inject(followStarWebActivity: FollowStarWebActivity)
    fun inject(strategySettingActivity: StrategySettingActivity)
    fun inject(notificationActivity: NotificationActivity)
    fun inject(applyNoListActivity: AccountApplyListActivity)
    fun inject(bindInfoActivity: BindInfoActivity)
    fun inject(settingTradeActivity: SettingTradeActivity) // 交易设置
    fun inject(accountBindActivity: AccountBindActivity)
    fun inject(accountBlockedActivity: AccountBlockedActivity)
    fun inject(changeNicknameActivity: ChangeNicknameActivity)
    fun inject(verifyWebActivity: VerifyWebActivity)
    fun inject(accountActivity: AccountActivity)
    fun inject(globalPswLoginActivity: GlobalPswLoginActivity)
    fun inject(openAccountWebActivity: OpenAccountWebActivity)
    fun inject(resetPasswordActivity: ResetPasswordActivity)
    fun inject(verifyCodeActivity: VerifyCodeActivity)
    fun inject(registerActivity: RegisterActivity)
    fun inject(lastLoginActivity: LastLoginActivity)
    fun inject(chooseLanguageActivity: ChooseLanguageActivity)
    fun inject(chooseUrlActivity: ChooseUrlActivity)
    fun inject(privacySecurityActivity: PrivacySecurityActivity)
    fun inject(editPersonInfoActivity: EditPersonInfoActivity)

    /**
     * A dependent component sees only what is exposed through provision methods like these.
     * Fragments built by FragmentComponent can reach these three APIs, but no other binding from
     * this component or AppComponent unless it is added here.
     */
    fun socialApi(): SocialApi
    fun followStarApi(): FollowStarApi
    fun jsApi(): JsApi
}
