package com.solvator.basiclib.widget.recyclerview.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * CoordinatorLayout that keeps a reference to its AppBarLayout child, for subclasses that need the
 * header bounds while handling touches.
 */
open class PersistentCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private var mAppBarLayout: AppBarLayout? = null

    /**
     * The AppBarLayout child. Reading it before one has been added throws IllegalStateException.
     */
    val appBarLayout: AppBarLayout
        get() = mAppBarLayout ?: findAppBarLayout()
            ?: throw IllegalStateException("PersistentCoordinatorLayout has no AppBarLayout child")

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is AppBarLayout && mAppBarLayout == null) {
            mAppBarLayout = child
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (child === mAppBarLayout) {
            mAppBarLayout = findAppBarLayout()
        }
    }

    private fun findAppBarLayout(): AppBarLayout? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is AppBarLayout) {
                return child
            }
        }
        return null
    }
}
