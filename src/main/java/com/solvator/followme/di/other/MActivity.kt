/*
 * Base activity that gets its presenter through Dagger: initView hands the shared activity
 * component to the subclass's injectComponent, which is expected to fill mPresenter.
 */
package com.solvator.followme.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MActivity<P : IPresenter, B : ViewDataBinding> : M_WebActivity<P, B>() {

    abstract fun injectComponent(component: ActivityComponent)

    @Inject
    lateinit var mPresenter: P

    override fun createPresenter(): P? {
        // Returns null instead of throwing when mPresenter has not been injected.
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    override fun initView() {
        injectComponent(ComponentHelper.activityComponent)
    }
}
