/*
 * Watches every touch before passing it on unchanged to the coordinator layout, and for gestures
 * that start at or above the bottom of appBarLayout it decides whether ancestors may intercept
 * them. ACTION_DOWN stores the start point and clears isDragged. Each MOVE compares the travel
 * since that point with the touch slop along scrollOrientation. UP and CANCEL clear the flag and
 * hand interception back to the parent.
 */
package com.solvator.basiclib.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvator.basiclib.R
import com.solvator.basiclib.widget.recyclerview.library.PersistentCoordinatorLayout

import kotlin.math.abs

class FixDragCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PersistentCoordinatorLayout(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f
    private val touchSlop: Int

    /**
     * Drag the scroll orientation
     * VERTICAL(default)
     */
    private var scrollOrientation = LinearLayoutManager.VERTICAL
    private var isDragged = false


    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.FixDragCoordinatorLayout)
            // Falls back to VERTICAL when the attribute is absent; when attrs is null,
            // scrollOrientation also stays VERTICAL.
            scrollOrientation = ta.getInt(R.styleable.FixDragLayout_android_orientation, LinearLayoutManager.VERTICAL)
            ta.recycle()

        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isDragged = false
            }
            MotionEvent.ACTION_UP -> {
                isDragged = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {

                // downY is fixed at ACTION_DOWN, so a gesture that started below appBarLayout's
                // bottom never changes the parent's permission here, even if the finger later
                // moves up into that area.
                if (downY <= appBarLayout.bottom) {//敏感区域头部
                    //******************基于判定的父容器是否允许拦截事件
                    if (!isDragged) {
                        // The decision latches: once isDragged is true it is not re-evaluated
                        // until the next DOWN, so the parent stays blocked for the rest of the
                        // gesture. Example with a slop of 8 in HORIZONTAL mode: dx 20 and dy 5
                        // gives true, while dx 6 stays inside the slop and gives false.
                        val scrollDistanceX: Float = abs((ev.x - downX))
                        val scrollDistanceY: Float = abs((ev.y - downY))

                        when (scrollOrientation) {
                            LinearLayoutManager.HORIZONTAL -> {
                                isDragged = (scrollDistanceX > touchSlop && scrollDistanceX > scrollDistanceY)
                            }
                            LinearLayoutManager.VERTICAL -> {
                                isDragged = scrollDistanceY > touchSlop && scrollDistanceY > scrollDistanceX

                            }
                        }
                    }
                    parent.requestDisallowInterceptTouchEvent(isDragged)

                }
            }
            MotionEvent.ACTION_CANCEL -> {

                isDragged = false
                parent.requestDisallowInterceptTouchEvent(false)

            }
        }

        // Every event is forwarded, so this view only affects whether the parent may intercept and
        // never consumes touches itself.
        return super.dispatchTouchEvent(ev)
    }


}
