/*
 * Fragment counterpart of the activity base: initView hands the shared fragment component to the
 * subclass's injectComponent, which must fill mPresenter.
 */
package com.solvator.componentsocial.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MFragment<P : IPresenter, B : ViewDataBinding> : M_WebFragment<P, B>() {

    @Inject
    lateinit var mPresenter: P

    override fun initView() {
        injectComponent(ComponentHelper.getFragmentComponent())
    }

    /**
     * Yields null until injection has set mPresenter, avoiding the exception an unset lateinit
     * read throws.
     */
    override fun createPresenter(): P? {
        return if (this::mPresenter.isInitialized) {
            mPresenter
        } else {
            null
        }
    }

    abstract fun injectComponent(fragmentComponent: FragmentComponent)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
