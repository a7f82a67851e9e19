/*
 * Keeps a gesture that drags along the chosen orientation away from ancestors that would otherwise
 * take it. In onInterceptTouchEvent it records the DOWN point. On each MOVE it asks the parent to
 * stop intercepting once the travel along orientation passes the touch slop and outweighs the
 * other axis. UP and CANCEL hand interception back. It never intercepts for itself, because it
 * returns FrameLayout's own decision.
 */
package com.solvator.basiclib.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvator.basiclib.R

import kotlin.math.abs

class FixDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Drag scroll orientation
     *
     * @param HORIZONTAL horizontal
     * @param VERTICAL   vertical
     * def HORIZONTAL
     */
    val HORIZONTAL = LinearLayoutManager.HORIZONTAL
    /**
     * These mirror LinearLayoutManager's values, so the android:orientation attribute can be
     * compared with them directly.
     */
    val VERTICAL = LinearLayoutManager.VERTICAL

    private var downX = 0f
    private var downY = 0f
    private val touchSlop: Int

    /**
     * Drag the scroll orientation
     * HORIZONTAL(default)
     */
    private var orientation = HORIZONTAL
    private var isDragged = false


    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.FixDragLayout)
            // Defaults to HORIZONTAL when the attribute is missing. Any value other than the two
            // constants leaves isDragged false on every move.
            orientation = ta.getInt(R.styleable.FixDragLayout_android_orientation, HORIZONTAL)
            ta.recycle()

        }

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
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
            MotionEvent.ACTION_CANCEL -> {
                isDragged = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                //******************基于判定的父容器是否允许拦截事件
                if (!isDragged) {
                    // Once set, isDragged is not recomputed until the next DOWN. Example in
                    // VERTICAL mode with a slop of 8: dy 12 and dx 3 sets it, but dy 12 and dx 15
                    // does not.
                    val scrollDistanceX: Float = abs((ev.x - downX))
                    val scrollDistanceY: Float = abs((ev.y - downY))

                    when (orientation) {
                        HORIZONTAL -> {
                            isDragged = (scrollDistanceX > touchSlop && scrollDistanceX > scrollDistanceY)
                        }
                        VERTICAL -> {
                            isDragged = scrollDistanceY > touchSlop && scrollDistanceY > scrollDistanceX

                        }
                    }
                }

                // This is sent on every MOVE, so until the slop is passed it keeps sending false
                // and the parent stays free to intercept.
                parent.requestDisallowInterceptTouchEvent(isDragged)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }


}
