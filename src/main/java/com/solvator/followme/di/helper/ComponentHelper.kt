/*
 * Holds the app's two shared Dagger components, each built lazily on first access and reused
 * afterwards.
 */
package com.solvator.followme.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.component.DaggerActivityComponent
import com.solvator.followme.di.component.DaggerFragmentComponent
import com.solvator.followme.di.component.FragmentComponent

object ComponentHelper {
    private val activityComponentLazy = lazy {
        DaggerActivityComponent.builder()
            .appComponent(BaseComponentHelper.appComponent)
            .build()
    }

    val activityComponent: ActivityComponent by activityComponentLazy

    /**
     * Building this reads activityComponent, so the first use of either component also builds the
     * activity one, which needs BaseComponentHelper.appComponent to be ready.
     */
    private val fragmentComponentLazy = lazy {
        DaggerFragmentComponent.builder()
            .activityComponent(activityComponent)
            .build()
    }

    val fragmentComponent: FragmentComponent by fragmentComponentLazy
}
