/*
 * Builds the activity-level and fragment-level Dagger components from the shared app component in
 * BaseComponentHelper. Each is created only on its first request and the same instance is returned
 * on every later call.
 */
package com.solvator.componentfollowtraders.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.component.DaggerActivityComponent
import com.solvator.componentfollowtraders.di.component.DaggerFragmentComponent
import com.solvator.componentfollowtraders.di.component.FragmentComponent

object ComponentHelper {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * component.
     */
    private val activityComponentLazy = lazy { DaggerActivityComponent.builder().setAppComponent(BaseComponentHelper.appComponent).build() }
    private val fragmentComponentLazy = lazy { DaggerFragmentComponent.builder().setAppComponent(BaseComponentHelper.appComponent).build() }

    fun getActivityComponent(): ActivityComponent{
        return activityComponentLazy.value
    }

    fun getFragmentComponent(): FragmentComponent{
        return fragmentComponentLazy.value
    }

}
