/*
 * Base activity that injects its presenter from the shared ActivityComponent during initView. Each
 * subclass supplies injectComponent to call the matching inject overload. It also keeps a cache of
 * found views keyed by id.
 */
package com.solvator.componentuser.di.other

import android.view.View
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MActivity <P : IPresenter, B : ViewDataBinding> : M_WebActivity<P, B>(), IView {

    @Inject
    lateinit var mPresenter: P

    // null until the presenter has been injected
    override fun createPresenter(): P? {
        // The isInitialized check keeps createPresenter from throwing when the base class asks for
        // the presenter before initView has injected it.
        return if (this::mPresenter.isInitialized) mPresenter else null
    }

    override fun initView() {
        // This is the only place injection happens, so a subclass that overrides initView must
        // call super first or mPresenter stays uninitialized.
        injectComponent(ComponentHelper.getActivityComponent())
    }
    abstract fun injectComponent(activityComponent: ActivityComponent)

    /**
     * The injected presenter; throws when called before initView has injected it.
     */
    fun requirePresenter(): P = mPresenter
    //views
    override fun clearViewCache() {
        viewCache.clear()
    }

    override  fun findCachedView(id: Int): View? {
        // Only views that are found get stored, so an id that is missing is searched with
        // findViewById again on every call.
        val view = this.viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
        return view
    }

    private val viewCache by lazy { mutableMapOf<Int, View?>() }
}
