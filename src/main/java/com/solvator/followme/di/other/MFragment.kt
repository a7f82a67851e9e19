/*
 * Base fragment that gets its presenter through Dagger: initView hands the shared fragment
 * component to the subclass's injectComponent, which is expected to fill mPresenter.
 */
package com.solvator.followme.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.followme.di.component.FragmentComponent
import com.solvator.followme.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MFragment<P : IPresenter, B : ViewDataBinding> : M_WebFragment<P, B>() {

    abstract fun injectComponent(component: FragmentComponent)

    override fun initView() {
        injectComponent(ComponentHelper.fragmentComponent)
    }

    @Inject
    lateinit var mPresenter: P

    override fun createPresenter(): P? {
        // Returns null instead of throwing when mPresenter has not been injected.
        return if (::mPresenter.isInitialized) mPresenter else null
    }
}
