/*
 * Fragment base that mirrors the injected activity base: initView passes the shared fragment
 * component to the subclass's injectComponent, and createPresenter yields mPresenter once it is
 * set, or null before that.
 */
package com.solvator.componentfollowtraders.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MFragment<P: IPresenter, B: ViewDataBinding> : M_WebFragment<P, B>() {

    @Inject
    lateinit var mPresenter: P

    /**
     * 初始化
     */
    override fun initView() {
        injectComponent(ComponentHelper.getFragmentComponent())
    }

    abstract fun injectComponent(component: FragmentComponent)

    override fun createPresenter(): P? {
        // The guard keeps an early call from throwing on the unset lateinit field.
        return if (::mPresenter.isInitialized) mPresenter else null
    }
}
