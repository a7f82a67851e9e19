/*
 * Injected web fragment base that also implements the back-to-top and tab callbacks with defaults:
 * empty tab, title and content strings, scrolling to top always allowed, and a backToTop that does
 * nothing.
 */
package com.solvator.componentfollowtraders.di.other

import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.TabCallback
import com.solvator.basiclib.mvp.base.IPresenter

abstract class UserShowBaseFragment<P : IPresenter, B : ViewDataBinding> : MFragment<P, B>(), BackToTopCallBack, TabCallback {

    override fun getTab(): String {
        return ""
    }

    override fun getTabTitle(): String {
        return ""
    }

    override fun getTabContent(): String {
        return ""
    }

    override fun isCanScrollToTop(): Boolean {
        return true
    }

    override fun backToTop() {
    }
}
