/*
 * A LinearLayout that moves its own scrollY either directly through scrollByNested or animated
 * through one OverScroller. The animated paths start the scroller and then call computeScroll,
 * which copies the scroller's position into scrollTo and invalidates. Each redraw calls
 * computeScroll again until computeScrollOffset returns false.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.OverScroller
import androidx.core.view.ViewCompat

class UserShowCooLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val scroller: OverScroller = OverScroller(context)

    fun scrollToTop() {
        // A running animation is aborted so the new scroll starts from the current scrollY.
        if (!scroller.isFinished) {
            scroller.abortAnimation()
        }
        // 立即停止惯性滑动
        scroller.startScroll(0, scrollY, 0, -scrollY, 700)
        computeScroll()  // 触发滚动
    }
    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    fun flingVertically(velovityY: Int) {
        // x is pinned at 0 and y is bounded to -100..100 for this fling.
        scroller.fling(
            scrollX,
            scrollY,
            0,
            velovityY,
            0,
            0,
            -100,
            100
        )
        ViewCompat.postInvalidateOnAnimation(this)
    }

    fun scrollByNested(target: View, dx: Int, dy: Int) {
        // 实现嵌套滑动逻辑
        scrollBy(0, dy)
    }

    fun smoothScrollByDelta(target: View, dx: Int, dy: Int) {
        // 使用 OverScroller 实现平滑滑动
        scroller.startScroll(0, scrollY, 0, dy, 100)
        computeScroll()
    }


}
