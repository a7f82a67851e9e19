/*
 * Dagger component at fragment scope, depending on AppComponent, that does member injection for
 * the listed follow-trader fragments. Having no modules, it resolves dependencies only from
 * AppComponent's provision methods and @Inject constructors. It has no provision methods, so
 * callers cannot pull objects from it directly. A fragment gets its fields filled only through its
 * own overload here.
 */
package com.solvator.componentfollowtraders.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.FragmentScope
import com.solvator.componentfollowtraders.ui.mine.SubscribeDetailFollowOrdersFragment
import com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment
import com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerIntroFragment
import com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerTradingInfoFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountListFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountMainFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountManagerWebFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountRiskWebFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.HistorySnapshotFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalAttentionFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalFilterFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserDetailFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserHistoryOrderFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserPositionOrderFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowAccountFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowChartFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowHomeFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowOrderFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowScoreFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeFollowerFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeListFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeTraderFragment
import dagger.Component

@FragmentScope
@Component(dependencies = [(AppComponent::class)])
interface FragmentComponent {

    fun inject(subscribeDetailFollowOrdersFragment: SubscribeDetailFollowOrdersFragment)

    fun inject(leaderboardFragment: LeaderboardFragment)

    /**
     * The parameter name does not matter to Dagger; this overload injects BrokerIntroFragment.
     */
    fun inject(traderDetailFragment: BrokerIntroFragment)

    fun inject(brokerTradingInfoFragment: BrokerTradingInfoFragment)

    fun inject(accountListFragment: AccountListFragment)

    fun inject(accountMainFragment: AccountMainFragment)

    fun inject(accountManagerWebFragment: AccountManagerWebFragment)

    /**
     * The type here is AccountRiskWebFragment, so the web variant is what this overload serves.
     */
    fun inject(accountRiskFragment: AccountRiskWebFragment)

    fun inject(historySnapshotFragment: HistorySnapshotFragment)

    fun inject(signalAttentionFragment: SignalAttentionFragment)

    fun inject(signalFilterFragment: SignalFilterFragment)

    fun inject(userDetailsFragment: UserDetailFragment)

    fun inject(userHistoryOrderFragment: UserHistoryOrderFragment)

    fun inject(userPositionOrderFragment: UserPositionOrderFragment)

    fun inject(userShowAccountFragment: UserShowAccountFragment)

    fun inject(userShowChartFragment: UserShowChartFragment)

    fun inject(userShowHomeFragment: UserShowHomeFragment)

    /**
     * Despite the parameter name, this overload takes UserShowOrderFragment, since Dagger resolves
     * overloads by type alone.
     */
    fun inject(userShowScoreFragment: UserShowOrderFragment)

    /**
     * This is the overload for UserShowScoreFragment; it reuses the parameter name of the previous
     * overload, which Kotlin allows because the types differ.
     */
    fun inject(userShowScoreFragment: UserShowScoreFragment)

    fun inject(userShowSubscribeFollowerFragment: UserShowSubscribeFollowerFragment)

    fun inject(userShowSubscribeListFragment: UserShowSubscribeListFragment)

    /**
     * Injects UserShowSubscribeTraderFragment, whatever the parameter is named.
     */
    fun inject(userShowScoreTraderFragment: UserShowSubscribeTraderFragment)

}
