/*
 * Detaches the original content of an Activity or View from its parent so that a status layout can
 * take its place. It records the context, parent and original view, with its old child position,
 * in a TargetContext for the caller.
 */
package com.solvator.basiclib.utils.status.core

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup

object LoadStatusUtil {

    /**
     * 获取原始视图相关参数
     */
    fun getTargetContext(target: Any): TargetContext {

        val context: Context
        val parentViewGroup: ViewGroup
        val targetView: View

        if (target is Activity) {
            context = target
            // For an Activity, the parent is the content frame and its first child is taken as the
            // content, at index 0.
            parentViewGroup = context.findViewById(android.R.id.content) as ViewGroup
        } else if (target is View) {
            targetView = target
            // The View must already have a parent ViewGroup, or this cast throws.
            parentViewGroup = targetView.parent as ViewGroup
            context = targetView.context
        } else {
            // Any target that is not an Activity or a View is rejected.
            throw IllegalArgumentException("The target must be within Activity, Fragment, View.")
        }

        val childCount = parentViewGroup.childCount
        var childIndex = 0
        var oldContent: View? = if (target is View) target else parentViewGroup.getChildAt(0)
        if (target is View) {
            for (index in 0 until childCount) {
                // An identity match finds the view's position, so it can later be put back at the
                // same index among its siblings.
                if (parentViewGroup.getChildAt(index) === oldContent) {
                    childIndex = index
                    break
                }
            }
        }
        // Only reached for an Activity whose content frame has no children.
        if (oldContent == null) {
            throw IllegalArgumentException(String.format("enexpected error when register LoadStatus in %s",
                    target.javaClass.simpleName))
        }
        // After this call the original view stays detached until something adds it back.
        parentViewGroup.removeView(oldContent)

        return TargetContext(context, parentViewGroup, oldContent, childIndex)
    }



    /**
     * 是否是主线程
     */
    fun isMainThread(): Boolean {
        // A thread without a Looper gets null here, so it counts as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
