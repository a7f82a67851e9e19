/*
 * Holds one ActivityComponent and one FragmentComponent for the whole process. Both are built on
 * first request and reused afterwards. The fragment component is built on the activity component.
 */
package com.solvator.componentuser.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.component.DaggerActivityComponent
import com.solvator.componentuser.di.component.DaggerFragmentComponent
import com.solvator.componentuser.di.component.FragmentComponent

object ComponentHelper {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build one
     * component. BaseComponentHelper.appComponent must already be set by the time of that first
     * call.
     */
    private val activityComponentLazy: Lazy<ActivityComponent> = lazy {
        DaggerActivityComponent.builder().appComponent(BaseComponentHelper.appComponent).build()
    }

    /**
     * This goes through getActivityComponent, so the first fragment request also builds the
     * activity component if it does not exist yet.
     */
    private val fragmentComponentLazy: Lazy<FragmentComponent> = lazy {
        DaggerFragmentComponent.builder().activityComponent(getActivityComponent()).build()
    }

    /**
     * 生成ActivityComponent
     */
    fun getActivityComponent(): ActivityComponent {
        return activityComponentLazy.value
    }

    fun getFragmentComponent(): FragmentComponent {
        return fragmentComponentLazy.value
    }
}
