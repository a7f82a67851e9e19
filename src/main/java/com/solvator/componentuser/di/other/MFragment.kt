/*
 * Base fragment that injects its presenter from the shared FragmentComponent in initView. It
 * caches found views by id and drops that cache whenever the fragment's view is destroyed.
 */
package com.solvator.componentuser.di.other

import android.view.View
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.helper.ComponentHelper
import javax.inject.Inject

abstract class MFragment <P : IPresenter, B : ViewDataBinding> : M_WebFragment<P, B>() {

    @Inject
    lateinit var mPresenter: P

    override fun initView() {
        injectComponent(ComponentHelper.getFragmentComponent())
    }

    override fun createPresenter(): P? {
        return if (this::mPresenter.isInitialized) mPresenter else null
    }
    abstract fun injectComponent(fragmentComponent: FragmentComponent)

    //views
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view hierarchy, so the cache is emptied here. Otherwise a
        // recreated view would be served views from the old hierarchy.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
    private val viewCache by lazy { mutableMapOf<Int, View?>() }
    override  fun findCachedView(id: Int): View? {
        // getView() is null before the view is created and after it is destroyed. In that case
        // this returns null and nothing is cached.
        val view = this.viewCache[id] ?: getView()?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
        return view
    }
}
