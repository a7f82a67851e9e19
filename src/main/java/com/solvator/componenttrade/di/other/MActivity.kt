package com.solvator.componenttrade.di.other

import android.view.View

import androidx.databinding.ViewDataBinding

import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.helper.ComponentHelper

import javax.inject.Inject

abstract class MActivity<P: IPresenter,B: ViewDataBinding> : M_WebActivity<P,B>() {

    /**
     * Method backing up initialisation of presenter.
     *
     * @return instance of [IPresenter].
     * Return `null` if our view can't communicate to any presenter.
     */
    override fun createPresenter(): P? {
       // Before injection has set the lateinit field, this returns null instead of throwing
       // UninitializedPropertyAccessException.
       return  if (::mPresenter.isInitialized) mPresenter else null
    }

    override fun initView() {
        // mPresenter stays unset until this runs. An override of initView must call super before
        // it touches the presenter.
        injectComponent(component = ComponentHelper.activityComponent)
    }

    @Inject
    lateinit var mPresenter: P

    /**
     * Injects this activity's dependencies using [component].
     */
    abstract fun injectComponent(component: ActivityComponent)

    private val viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        // Only views that are found get cached, so a missing id is looked up again on every call.
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }
}
