/*
 * Lets ancestors take vertical drags but not horizontal ones from the content it wraps.
 * dispatchTouchEvent blocks parent interception from DOWN. Once a MOVE passes the touch slop, it
 * keeps the block if horizontal travel dominates or releases it if vertical travel does. UP or
 * CANCEL release the block. disallowParent holds the current choice and also filters children's
 * requests in requestDisallowInterceptTouchEvent.
 */
package com.solvator.basiclib.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.solvator.basiclib.utils.LogUtils

import kotlin.math.abs

class HorizontalScrollableHost @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : FrameLayout(context,attrs, defStyleAttr) {

    //开始的x
    private var mStartX = 0f
    //最小滑动距离
    private val mTouchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }
    //开始的y
    private var mStartY = 0f
    //是否禁止父类拦截
    private var disallowParent = false

    /**
     * A child may always ask for the block, but its request to lift it is dropped while
     * disallowParent is true, so a child cannot undo this view's choice.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept || !disallowParent) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept)
            LogUtils.e("HorizontalScrollableHost====88888888888===disallowIntercept==$disallowIntercept")
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = event.x
                mStartY = event.y
                // 不允许父类拦截触摸事件
                disallowParent = true
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = event.x
                val endY = event.y
                val distanceX = abs(endX - mStartX)
                val distanceY = abs(endY - mStartY)

                // Distances are measured from the DOWN point on every move and are not latched, so
                // the choice can switch mid-gesture; ties go to horizontal. With a slop of 8: dx
                // 10 and dy 10 keeps the block, dx 3 and dy 12 releases it, and dx 5 and dy 4
                // changes nothing.
                if (distanceX >= mTouchSlop && distanceX >= distanceY) {
                    // 水平方向可以滚动
                    disallowParent = true
                    parent.requestDisallowInterceptTouchEvent(disallowParent)
                    LogUtils.e("HorizontalScrollableHost====000000=====isIntercept==$disallowParent")
                } else if (distanceY >= mTouchSlop && distanceY >= distanceX){
                    // 水平方向不可以滚动
                    disallowParent = false
                    parent.requestDisallowInterceptTouchEvent(disallowParent)
                    LogUtils.e("HorizontalScrollableHost====111111111=====isIntercept==$disallowParent")
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 允许父类拦截触摸事件
                disallowParent = false
                parent.requestDisallowInterceptTouchEvent(disallowParent)

                mStartX = 0f
                mStartY = 0f
            }
        }
        return super.dispatchTouchEvent(event)
    }
    
}
