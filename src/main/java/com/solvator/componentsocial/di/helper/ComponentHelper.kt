/*
 * Builds this module's Dagger activity and fragment components on first use and returns the same
 * instances afterwards. The fragment component is built from the activity component, which is
 * built from the shared app component. Asking for the fragment component first therefore also
 * creates the activity component.
 */
package com.solvator.componentsocial.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.component.DaggerActivityComponent
import com.solvator.componentsocial.di.component.DaggerFragmentComponent
import com.solvator.componentsocial.di.component.FragmentComponent

/**
 * 懒加载创建本模块的 Activity / Fragment Dagger 组件
 */
object ComponentHelper {

    private val activityComponentLazy: Lazy<ActivityComponent> = lazy {
        DaggerActivityComponent.builder()
            .appComponent(BaseComponentHelper.appComponent)
            .build()
    }

    fun getActivityComponent(): ActivityComponent {
        return activityComponentLazy.value
    }

    private val fragmentComponentLazy: Lazy<FragmentComponent> = lazy {
        DaggerFragmentComponent.builder()
            .activityComponent(ComponentHelper.getActivityComponent())
            .build()
    }

    fun getFragmentComponent(): FragmentComponent {
        return fragmentComponentLazy.value
    }

}
