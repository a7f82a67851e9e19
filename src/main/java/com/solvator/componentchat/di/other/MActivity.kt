/*
 * Base activity that gets its presenter from Dagger. initView hands the shared ActivityComponent
 * to the subclass, whose inject call fills mPresenter, and createPresenter then returns it.
 */
package com.solvator.componentchat.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MActivity<P : IPresenter, B : ViewDataBinding> : M_WebActivity<P, B>() {

	/**
	 * 依赖注解中的presenter
	 */
	@Inject
	lateinit var mPresenter: P


	override fun initView() {
		injectComponent(ComponentHelper.activityComponent)
	}

	override fun createPresenter(): P? {
		// Returns null instead of throwing UninitializedPropertyAccessException while injection
		// has not filled mPresenter.
		return if (::mPresenter.isInitialized) {
			mPresenter
		} else {
			null
		}
	}

	abstract fun injectComponent(activityComponent: ActivityComponent)

}
