/*
 * Shares upward nested scrolls between an AppBarLayout and a BrandLinearLayout child. Until the
 * app bar is fully collapsed, scrolling goes to the default behaviour. After that, the child
 * scrolls up to the head view's measured height, and onListener is told once the remaining head
 * fits within the indicator height. Downward scrolls let a RecyclerView target scroll first, then
 * return the child to 0, and only then expand the app bar. setAppBar provides the collapse
 * progress, and setHeadView and setIndicator must be called before any nested scroll once
 * childView is set.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import kotlin.math.abs

class BrandCoordinatorLayout : CoordinatorLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var headView: View? = null
    private var headHeight = 0
    private var indicatorHeight = 0
    private var scrollProgress = 0f
    private var totalScrollRange = 0
    private var indicator: MagicIndicator? = null
    var childView: View? = null
    var onListener: OnListener? = null

    fun setHeadView(view: View) {
        headView = view
    }

    fun setIndicator(indicator: MagicIndicator?) {
        this.indicator = indicator
    }

    fun setAppBar(view: AppBarLayout) {
        view.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            totalScrollRange = appBarLayout.totalScrollRange
            // Progress runs from 0 when expanded to 1 when collapsed. For example, an offset of
            // -300 with a range of 600 gives 0.5.
            scrollProgress = abs(verticalOffset).toFloat() / totalScrollRange
        })
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Without childView, the default CoordinatorLayout handling is used.
        if (childView == null) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }

        if (headView == null) {
            throw RuntimeException("headView must not be null !")
        }

        if (indicator == null) {
            throw RuntimeException("indicator must not be null !")
        }

        // Both heights are re-read on every scroll, so later layout changes take effect.
        val hasBeenSetHeadHeight = headHeight == headView!!.measuredHeight
        if (!hasBeenSetHeadHeight) headHeight = headView!!.measuredHeight

        if (indicator!!.measuredHeight != indicatorHeight) {
            indicatorHeight = indicator!!.measuredHeight
        }

        childView?.let {
            if (it is BrandLinearLayout) {
                if (dy > 0) {
                    // AppBar 未完全折叠前交给父类处理
                    if (scrollProgress < 1) {
                        super.onNestedPreScroll(target, dx, dy, consumed, type)
                    } else if (it.scrollY < headHeight) {
                        // This clamps the scroll so the child stops exactly at headHeight. For
                        // example, a headHeight of 400, scrollY of 350 and dy of 80 give 50. The
                        // child then records that amount in consumed.
                        val needScrollY = if (it.scrollY + dy >= headHeight) {
                            headHeight - it.scrollY
                        } else dy
                        it.onNestedPreScroll(target, dx, needScrollY, consumed)

                        // Once the visible part of the head is no taller than the indicator, the
                        // listener gets the raw dy.
                        if (headHeight - it.scrollY <= indicatorHeight) {
                            onListener?.onIndicatorScrollListener(dy)
                        }
                        // Returning here keeps super from passing the same dy to the app bar.
                        return
                    }

                } else {
                    // If the list can still scroll toward its top, nothing is consumed, so the
                    // list scrolls itself first.
                    if (target is RecyclerView && ViewCompat.canScrollVertically(target, -1)) {
                        return
                    } else {
                        // 子布局已向上滚动时先把它滚回去
                        if (it.scrollY > 0) {
                            // This stops the child at 0. For example, a scrollY of 100 and dy of
                            // -150 give -100, and the listener is given -indicatorHeight.
                            val needScrollY = if (it.scrollY + dy <= 0) {
                                val backScrollY = -it.scrollY
                                onListener?.onIndicatorScrollListener(-indicatorHeight)
                                backScrollY
                            } else {
                                dy
                            }

                            it.onNestedPreScroll(target, dx, needScrollY, consumed);

                            // The listener gets dy while the head is inside the indicator band,
                            // and -indicatorHeight otherwise.
                            if (headHeight - it.scrollY <= indicatorHeight) {
                                onListener?.onIndicatorScrollListener(dy)
                            } else {
                                onListener?.onIndicatorScrollListener(-indicatorHeight)
                            }

                            return
                        }
                    }
                    // With the child back at the top, the downward scroll expands the app bar.
                    super.onNestedPreScroll(target, dx, dy, consumed, type);

                }
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed, type)
            }
        }
    }

    /**
     * Receives either the scroll delta or -indicatorHeight, as chosen in onNestedPreScroll.
     */
    interface OnListener {
        fun onIndicatorScrollListener(dy: Int)
    }
}
