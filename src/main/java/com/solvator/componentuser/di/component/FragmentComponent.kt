/*
 * Dagger component that injects the user module's fragments. It is built on top of
 * ActivityComponent, so fragment bindings can draw on the APIs that ActivityComponent exposes.
 * Each inject overload fills the @Inject fields of one fragment type, such as the presenter that
 * MFragment declares.
 */
package com.solvator.componentuser.di.component

import com.solvator.basiclib.di.scope.FragmentScope
import com.solvator.componentuser.ui.fragment.AccountMainFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarCommissionFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarFilterFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarIMUserFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarSettingFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTeamProfileFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTradingFragment
import com.solvator.componentuser.ui.fragment.mineFragment.DrawerMineFragment
import dagger.Component

/**
 * The scope must differ from ActivityScope, because Dagger rejects a dependent component that
 * reuses its dependency's scope.
 */
@FragmentScope
@Component(dependencies = arrayOf(ActivityComponent::class))
interface FragmentComponent {
    /**
     * As with activities, a new fragment type needs its own overload, since injection is chosen by
     * the declared parameter type.
     */
    fun inject(followStarTradingFragment: FollowStarTradingFragment)
    fun inject(followStarCommissionFragment: FollowStarCommissionFragment)
    fun inject(accountMainFragment: AccountMainFragment)
    fun inject(followStarIMUserFragment: FollowStarIMUserFragment)
    fun inject(mineFragment: DrawerMineFragment)
    fun inject(followStarFilterFragment: FollowStarFilterFragment)

    fun inject(followStarSettingFragment: FollowStarSettingFragment)

    fun inject(followStartTeamProfileFragment:  FollowStarTeamProfileFragment)
}
