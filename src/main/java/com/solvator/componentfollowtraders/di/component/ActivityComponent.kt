/*
 * Dagger component at activity scope that builds on AppComponent. Because it declares no modules,
 * every binding it needs must come from AppComponent's provision methods or from @Inject
 * constructors. The inject overloads fill the @Inject members of the listed activities. The three
 * provision methods let holders of this component fetch the JS, social and follow-star APIs
 * directly.
 */
package com.solvator.componentfollowtraders.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.api.JsApi
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentfollowtraders.ui.PayWebActivity
import com.solvator.componentfollowtraders.ui.SubscribeCancelSmsActivity
import com.solvator.componentfollowtraders.ui.mine.details.TraderSubscribeDetailActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.AddSignalActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ArrangementActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ChooseDealerActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.CreateChangeGroupActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.GroupManagementActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.SignalScreeningActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity
import dagger.Component

@ActivityScope
@Component(dependencies = [(AppComponent::class)])
interface ActivityComponent {
    /**
     * Dagger chooses the overload by parameter type, so only the activities listed here can be
     * injected through this component.
     */
    fun inject(createChangeGroupActivity: CreateChangeGroupActivity)

    fun inject(signalScreeningActivity: SignalScreeningActivity)

    fun inject(userShowActivity: UserShowActivity)

    fun inject(chooseDealerActivity: ChooseDealerActivity)

    fun inject(groupManagementActivity: GroupManagementActivity)

    fun inject(arrangementActivity: ArrangementActivity)

    fun inject(addSignalActivity: AddSignalActivity)

    fun inject(payWebActivity: PayWebActivity)

    fun inject(subscribeCancelSmsActivity: SubscribeCancelSmsActivity)

    fun inject(traderSubscribeDetailActivity: TraderSubscribeDetailActivity)

    /**
     * Provision methods expose these APIs to code holding the component without field injection.
     */
    fun jsApi(): JsApi

    fun socialApi(): SocialApi

    fun followStarApi(): FollowStarApi
}
