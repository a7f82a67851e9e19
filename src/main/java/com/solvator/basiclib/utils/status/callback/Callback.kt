package com.solvator.basiclib.utils.status.callback

import android.content.Context
import android.view.View

/**
 * One load state (success, empty, error...) shown in place of a target view. rootView is the view
 * this state shows; onReloadListener is what a state that offers a retry calls.
 */
abstract class Callback(private val rootView: View,
                        protected val context: Context,
                        protected val onReloadListener: OnReloadListener?) {

    interface OnReloadListener {
        fun onReload(v: View)
    }

    /**
     * The view of this state.
     */
    fun obtainRootView(): View? = rootView

    /**
     * Layout of this state, 0 when it has none of its own.
     */
    abstract fun onCreateView(): Int
}
