/*
 * Declares the activity-scoped Dagger component that builds on AppComponent and fills the @Inject
 * fields of the listed activities and MainService. Each inject overload performs members injection
 * for exactly that type. A new screen therefore needs its own overload here before its
 * injectComponent can call inject(this).
 */
package com.solvator.followme.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.followme.service.MainService
import com.solvator.followme.ui.SplashActivity
import com.solvator.followme.ui.dialogActivity.BrandListPopActivity
import com.solvator.followme.ui.dialogActivity.GlobalCommonDialogActivity
import com.solvator.followme.ui.dialogActivity.UserGiftDialogActivity
import com.solvator.followme.ui.guide.GuideActivity
import com.solvator.followme.ui.guide.WelcomeLoginActivity
import com.solvator.followme.ui.mainFragment.MainFragmentActivity
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface ActivityComponent {
    fun inject(activity: SplashActivity)
    fun inject(activity: MainFragmentActivity)
    fun inject(guideActivity: GuideActivity)
    fun inject(welcomeLoginActivity: WelcomeLoginActivity)
    fun inject(brandListPopActivity: BrandListPopActivity)
    /**
     * MainService is a service, yet it shares this activity scope.
     */
    fun inject(mainService: MainService)
    fun inject(globalCommonDialogActivity: GlobalCommonDialogActivity)
    fun inject(userGiftDialogActivity: UserGiftDialogActivity)
}
