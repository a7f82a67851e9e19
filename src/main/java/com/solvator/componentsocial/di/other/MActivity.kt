/*
 * Base activity that gets its presenter from Dagger: initView passes the module's shared activity
 * component to the subclass's injectComponent, which fills mPresenter.
 */
package com.solvator.componentsocial.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MActivity<P : IPresenter, B : ViewDataBinding> : M_WebActivity<P, B>() {

    @Inject
    lateinit var mPresenter: P

    /**
     * Returns null instead of throwing when injection has not run yet, since reading an unset
     * lateinit fails.
     */
    override fun createPresenter(): P? {
        return if (this::mPresenter.isInitialized) {
            mPresenter
        } else {
            null
        }
    }

    abstract fun injectComponent(activityComponent: ActivityComponent)

    override fun initView() {
        injectComponent(ComponentHelper.getActivityComponent())
    }
}
