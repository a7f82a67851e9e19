/*
 * A LinearLayout moved through its own scrollY. onStartNestedScroll returns false, so it takes no
 * nested scrolls on its own, and only direct calls to onNestedPreScroll, such as
 * BrandCoordinatorLayout's, move it. scrollToTop animates it back to 0 with a Scroller.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Scroller
import androidx.core.view.NestedScrollingParent

class BrandLinearLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NestedScrollingParent {

    private val scroller = Scroller(context)

    /**
     * 滚回初始位置
     */
    fun scrollToTop() {
        if (!scroller.isFinished) {
            scroller.abortAnimation()
        }

        // The scroll is animated from the current scrollY to 0 over 700 ms. Any running animation
        // is aborted first so the two do not conflict.
        scroller.startScroll(0, scrollY, 0, -scrollY, 700)
        computeScroll()
    }

    override fun computeScroll() {
        super.computeScroll()

        // On each frame the layout moves to the scroller's position and invalidates, until the
        // scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY);
            invalidate()
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        return false
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        scrollBy(0, dy)
        // All of dy is taken with no clamping here, so the caller must clamp it.
        consumed[1] = dy
    }
}
