/*
 * A CoordinatorLayout that shares nested scrolls between an AppBarLayout, an inner
 * UserShowCooLinearLayout held in childView with a header headHeight tall, and the scrolling
 * target. Upward scrolls go to super until scrollProgress reaches 1, then to the inner layout
 * until its scrollY equals headHeight, then back to super. Downward scrolls first let a
 * RecyclerView target scroll itself, then unwind the inner scrollY to 0, then go to super. Once
 * the visible header is no taller than the indicator, OnListener receives dy.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.utils.LogUtils
import com.google.android.material.appbar.AppBarLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import kotlin.math.abs

class UserShowCoordinatorLayout @JvmOverloads constructor(
        context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CoordinatorLayout(
        context,
        attrs,
        defStyleAttr) {
    private var headView: View? = null
    private var childView: View? = null
    private var headHeight = 0
    private var onListener: OnListener? = null
    private var totalScrollRange = 0
    /**
     * Fraction of the AppBarLayout range scrolled: 0 when expanded, 1 when fully collapsed.
     */
    private var scrollProgress = 0f
    /**
     * Last target seen in onNestedPreScroll; it receives the copied ACTION_DOWN in
     * dispatchTouchEvent.
     */
    private var nestedTarget: View? = null
    private var indicatorHeight = 0

    fun setAppBar(view: AppBarLayout) {
        // Example: an offset of -150 with a range of 300 gives 0.5. A zero range makes the
        // division NaN, and because NaN < 1 is false, upward scrolls skip the AppBarLayout branch.
        view.addOnOffsetChangedListener { appBar, verticalOffset ->
            totalScrollRange = appBar.totalScrollRange
            // 计算滑动进度：0-1之间
            scrollProgress = abs(verticalOffset).toFloat()/totalScrollRange
        }
    }

    private var indicator: MagicIndicator? = null
    fun setIndicator(magicIndicator: MagicIndicator?) {
        indicator = magicIndicator
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {

        //如果头部view或者表头为空
        if (headView == null || childView == null) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }
        nestedTarget = target
        //如果头部容器高度跟实际的头部高度不一致，进行更新
        if (headView?.measuredHeight != headHeight) {
            headHeight = headView?.measuredHeight ?: 0
        }
        //如果指示器高度不一致，进行更新
        if (indicatorHeight != indicator?.measuredHeight) {
            indicatorHeight = indicator?.measuredHeight ?: 0
        }

        if (childView is UserShowCooLinearLayout) {

            val scrollable = childView as UserShowCooLinearLayout
            LogUtils.e("$dy ======== $type ==" + "tttttttttttttttttttt" + "===" + scrollProgress)

            if (dy > 0) {
                //title未完全隐藏，CoordinatorLayout优先滚动自己
                if (scrollProgress < 1) {
                    super.onNestedPreScroll(target, dx, dy, consumed, type)
                }
                //AppBarLayout 就会执行你滚动逻辑  --》当AppBarLayout滚动完之后才进入此
                else {
                    LogUtils.e("=" + "tttttttttttttttttttt" + "55555555555555" + "===")
                    //内头部
                    if (scrollable.scrollY < headHeight) {
                        LogUtils.e("=" + "tttttttttttttttttttt" + "666666666666" + "===")
                        var scrollY = dy
                        //头部的高度 - 头部的滚动高度 = 最大还能滚动的高度
                        if (scrollable.scrollY + dy >= headHeight) {
                            // Example: headHeight 300, scrollY 280, dy 50 scrolls and consumes
                            // only 20, leaving 30 for the target.
                            scrollY = headHeight - scrollable.scrollY
                        }
                        scrollable.scrollByNested(target, dx, scrollY)
                        consumed[1] = scrollY
                        // The listener gets the raw dy, not the clamped step.
                        if (headHeight - scrollable.scrollY <= indicatorHeight) {
                            onListener?.onIndicatorScrollListener(dy)
                        }
                    }
                    //头部完全隐藏，RecyclerView 开始滚动自己的，
                    else {
                        super.onNestedPreScroll(target, dx, dy, consumed, type)
                    }
                }
            }
            else {
                //父容器（头部）完全滚动完了：只要RecyclerView还能向下滚动，就让它自己滚，不影响CoordinatorLayout
                if (target is RecyclerView) {
                    // Returning here consumes nothing and skips super, so the inner layout and the
                    // AppBarLayout stay put while the list can still scroll up.
                    if (ViewCompat.canScrollVertically(target, -1)) {
                        return
                    }
                }
                //头部容器仍有滚动距离：先由它消费滚动
                if (scrollable.scrollY > 0) {
                    var scrollY = dy
                    //scrollY + dy <= 0：当前滚动 + 滚动的高度 小于等于0
                    if (scrollable.scrollY + dy <= 0) {
                        // Example: scrollY 40 with dy -60 clamps the step to -40 so scrollY lands
                        // on 0.
                        scrollY =  - scrollable.scrollY
                        onListener?.onIndicatorScrollListener(- indicatorHeight)
                    }
                    scrollable.scrollByNested(target, dx, scrollY)
                    consumed[1] = scrollY
                    // On reaching 0 the listener is normally called a second time with
                    // -indicatorHeight.
                    if (headHeight - scrollable.scrollY <= indicatorHeight) {
                        onListener?.onIndicatorScrollListener(dy)
                    } else {
                        onListener?.onIndicatorScrollListener( - indicatorHeight)
                    }
                } else {
                    super.onNestedPreScroll(target, dx, dy, consumed, type)
                }
            }

        }

        //其它情况不做处理
        else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // The copy keeps the times and action but sits at (1, 1); it is recycled after both
            // dispatches, and ev continues unchanged.
            var newMotionEvent: MotionEvent = MotionEvent.obtain(
                    ev.downTime,
                    ev.eventTime,
                    ev.action,
                    1f,
                    1f,
                    ev.metaState)
            nestedTarget?.dispatchTouchEvent(newMotionEvent)
            headView?.dispatchTouchEvent(newMotionEvent)
            newMotionEvent.recycle()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getChildView(): View? {
        return childView
    }

    fun getOnListener(): OnListener? {
        return onListener
    }

    fun setOnListener(onListener: OnListener?) {
        this.onListener = onListener
    }

    fun setHeadView(view: View?) {
    }

    fun setChildView(view: View?) {
    }

    /**
     * Receives either the raw nested dy or -indicatorHeight, depending on how much header remains.
     */
    interface OnListener {
        fun onIndicatorScrollListener(dy: Int)
    }
}
