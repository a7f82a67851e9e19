/*
 * Holds the process-wide activity and fragment Dagger components, each built on first use from
 * BaseComponentHelper.appComponent.
 */
package com.solvator.componenttrade.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.component.DaggerActivityComponent
import com.solvator.componenttrade.di.component.DaggerFragmentComponent
import com.solvator.componenttrade.di.component.FragmentComponent

object ComponentHelper {

    /**
     * The lazy block runs once and is synchronized, so appComponent must be ready before the first
     * activity reads this.
     */
    val activityComponent: ActivityComponent by lazy {
        DaggerActivityComponent
            .builder()
            .appComponent(BaseComponentHelper.appComponent)
            .build()
    }
    val fragmentComponent: FragmentComponent by lazy {
        DaggerFragmentComponent
            .builder()
            .appComponent(BaseComponentHelper.appComponent)
            .build()
    }
}
