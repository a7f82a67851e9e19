/*
 * Holds the component instances for the whole process, each built on first access and reused by
 * every MActivity and MFragment afterwards.
 */
package com.solvator.componentchat.di.helper

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.component.DaggerActivityComponent
import com.solvator.componentchat.di.component.DaggerFragmentComponent
import com.solvator.componentchat.di.component.FragmentComponent

object ComponentHelper {
	/**
	 * 获得ActivityComponent，返回的ActivityComponent中的inject方法的参数一定也要把Component作为dependencies
	 */
	val activityComponent: ActivityComponent by lazy {
		// BaseComponentHelper.appComponent must already be usable the first time this is read.
		DaggerActivityComponent.builder()
				.appComponent(BaseComponentHelper.appComponent)
				.build()
	}

	/**
	 * 获得FragmentComponent，返回的FragmentComponent中的inject方法的参数一定也要把Component作为dependencies
	 */
	val fragmentComponent: FragmentComponent by lazy {
		// The first read here also builds activityComponent, because it is this component's
		// dependency.
		DaggerFragmentComponent.builder()
				.activityComponent(activityComponent)
				.build()
	}

}
