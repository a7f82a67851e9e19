/*
 * Base web activity whose presenter comes from field injection: initView hands the shared activity
 * component to the subclass's injectComponent, and createPresenter returns mPresenter only once it
 * has been set, otherwise null.
 */
package com.solvator.componentfollowtraders.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MActivity<P: IPresenter, B: ViewDataBinding> : M_WebActivity<P, B>(){

    @Inject
    lateinit var mPresenter: P

    override fun createPresenter(): P? {
        // Reading an unset lateinit throws UninitializedPropertyAccessException, so the
        // isInitialized check returns null instead.
        return if (::mPresenter.isInitialized)  mPresenter else null
    }

    abstract fun injectComponent(component: ActivityComponent)

    /**
     * 初始化View
     */
    override fun initView() {
        injectComponent(ComponentHelper.getActivityComponent())
    }
}
