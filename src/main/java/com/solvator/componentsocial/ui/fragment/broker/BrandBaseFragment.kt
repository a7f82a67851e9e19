/*
 * Abstract base for brand fragments that makes subclasses handle scrolling back to top, refreshing
 * and loading content; it adds nothing else to MFragment.
 */
package com.solvator.componentsocial.ui.fragment.broker

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.componentsocial.di.other.MFragment

abstract class BrandBaseFragment<P : IPresenter, B : ViewDataBinding> :
    MFragment<P, B>() {
    abstract fun backToTop()
    abstract fun refreshContent()

    abstract fun loadContent()
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
