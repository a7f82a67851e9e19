/*
 * Base class for this module's fragments. initView passes the shared FragmentComponent to
 * injectComponent, which fills mPresenter, and views are cached by id until onDestroyView.
 */
package com.solvator.componenttrade.di.other

import android.view.View

import androidx.databinding.ViewDataBinding

import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.helper.ComponentHelper

import javax.inject.Inject

abstract class MFragment<P: IPresenter,B:ViewDataBinding> : M_WebFragment<P,B>() {

    @Inject
    lateinit var mPresenter: P

    private val viewCache = mutableMapOf<Int, View>()

    override fun initView() {
        injectComponent(component = ComponentHelper.fragmentComponent)
    }

    override fun createPresenter(): P? {
       // Returns null if no inject call has assigned mPresenter yet.
       return if (::mPresenter.isInitialized) mPresenter else null
    }

    abstract fun injectComponent(component: FragmentComponent)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        // A missing id or an absent root view returns null and is not cached, so later calls look
        // it up again.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }
}
