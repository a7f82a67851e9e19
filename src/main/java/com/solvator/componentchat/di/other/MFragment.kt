/*
 * Fragment counterpart of MActivity. initView passes the shared FragmentComponent to the
 * subclass's injectComponent, which must call the inject overload for its own type so that
 * mPresenter is filled before createPresenter reads it.
 */
package com.solvator.componentchat.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.componentchat.di.component.FragmentComponent
import com.solvator.componentchat.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MFragment<P : IPresenter, B : ViewDataBinding> : M_WebFragment<P, B>() {

	/**
	 * 注入中的presenter
	 */
	@Inject
	lateinit var mPresenter: P


	override fun initView() {
		injectComponent(ComponentHelper.fragmentComponent)
	}

	override fun createPresenter(): P? {
		// Yields null rather than throwing while mPresenter is still unset.
		return if (::mPresenter.isInitialized) {
			mPresenter
		} else {
			null
		}
	}

	/**
	 * 具体注入拆入派生类来实现
	 */
	abstract fun injectComponent(fragmentComponent: FragmentComponent)

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
