/*
 * Represents the success state by showing or hiding the original root view from the base Callback,
 * rather than a layout of its own.
 */
package com.solvator.basiclib.utils.status.callback

import android.content.Context
import android.view.View

class SuccessCallback(rootView: View,
                      context: Context, onReloadListener: Callback.OnReloadListener?)
    : Callback(rootView, context, onReloadListener) {


    /**
     * 展示成功布局
     */
    fun show() {
        val rootView = obtainRootView()
        rootView?.visibility = View.VISIBLE
    }


    /**
     * 展示成功布局，带是否需要显示的回调
     */
    fun showWithCallback(successVisible: Boolean) {
        val rootView = obtainRootView()
        //显示或者隐藏原始视图
        rootView?.visibility = if (successVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateView(): Int = 0


}
