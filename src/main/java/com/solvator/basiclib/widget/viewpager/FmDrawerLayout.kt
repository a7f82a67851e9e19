/*
 * Extends a DrawerLayout so that its left drawer can be pulled from anywhere on screen and so that
 * it reports its progress. onFinishInflate widens the left drag edge by reflection and installs a
 * listener. That listener slides the first child along with the drawer, updates isDrawing and
 * isOpened, and forwards progress to drawerListener. dispatchTouchEvent records where each gesture
 * starts. While no drawer is showing, onInterceptTouchEvent uses that point to take only rightward
 * drags that drawerConsumer allows. Both flags survive state saving through a Bundle.
 */
package com.solvator.basiclib.widget.viewpager

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout

import kotlin.math.abs

open class FmDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int = 0) : DrawerLayout(context, attrs, defStyleAttr) {
    private var downX = 0f
    private var downY = 0f
    private val touchSlop: Int

    /**
     * Changes private fields of DrawerLayout and ViewDragHelper by reflection. Any exception is
     * caught and printed, and fields changed before the failure stay changed.
     */
    private fun setDrawerLeftEdgeSize(activity: Activity?, drawerLayout: DrawerLayout?, displayWidthPercentage: Float) {
        if (activity == null || drawerLayout == null) return
        try {
            // find ViewDragHelper and set it accessible
            var leftDraggerField =  DrawerLayout::class.java.getDeclaredField("mLeftDragger");
            leftDraggerField.isAccessible = true
            val leftDragger = leftDraggerField[drawerLayout] as ViewDragHelper
            // find edgesize and set is accessible
            val edgeSizeField = leftDragger.javaClass.getDeclaredField("mEdgeSize")
            edgeSizeField.isAccessible = true
            val edgeSize = edgeSizeField.getInt(leftDragger)
            // set new edgesize
            val displaySize = Point()
            activity.windowManager.defaultDisplay.getSize(displaySize)
            // The edge never shrinks: on a 1080 px wide display with 1f, the edge becomes 1080 px
            // unless the current value is already larger.
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (displaySize.x * displayWidthPercentage).toInt()))
            // replace the peekrunnable in leftCallback with a no-op
           leftDraggerField = DrawerLayout::class.java.getDeclaredField("mLeftCallback")
            leftDraggerField.isAccessible = true
            val leftCallback = leftDraggerField[drawerLayout] as ViewDragHelper.Callback
            val peekRunnableField = leftCallback.javaClass.getDeclaredField("mPeekRunnable")
            peekRunnableField.isAccessible = true
            peekRunnableField.set(leftCallback, Runnable { })
            leftDraggerField = DrawerLayout::class.java.getDeclaredField("mMinDrawerMargin");
            leftDraggerField.isAccessible = true
            leftDraggerField.setInt(drawerLayout,0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downX = 0f
                downY = 0f
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * onInterceptTouchEvent asks drawerAble only after DrawerLayout itself chose to intercept, and
     * a null drawerConsumer counts as allowing it.
     */
    interface DrawerConsumer {
        fun drawerAble(): Boolean
    }

    interface DrawerController {
        fun openDrawer()
        fun closeDrawer(animate: Boolean = true)
        fun isOpened(): Boolean
        fun resumeKeyWord()

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The edge change applies only when context is an Activity; otherwise the safe cast yields
        // null and setDrawerLeftEdgeSize returns at once.
        setDrawerLeftEdgeSize(context as? Activity, this,1f)
        this.addDrawerListener(object : SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                isOpened = false
                drawerListener?.invoke(false,0f)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                isOpened = true
                drawerListener?.invoke(true,1f)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // This reduces to slideOffset times the drawer's width, so the content moves in
                // step with the drawer: a 300 px drawer at offset 0.5 shifts child 0 by 150 px.
                getChildAt(0).translationX = 1f * (1 - (1 - slideOffset)) * drawerView.measuredWidth
                // isDrawing stays true while any part of the drawer is out, and during that time
                // onInterceptTouchEvent returns DrawerLayout's own result unchanged.
                isDrawing = slideOffset > 0
                drawerListener?.invoke(false,slideOffset)
            }
        })

    }

    /**
     * Receives (true, 1f) on open, (false, 0f) on close and (false, offset) while sliding, so the
     * first argument is true only from onDrawerOpened.
     */
    var drawerListener:((Boolean,Float)->Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var result = super.onInterceptTouchEvent(ev)
        if (!isDrawing) {
            var drawerAble = false
            if (result) {
                drawerAble = drawerConsumer?.drawerAble() ?: true
            }
            // while not drawing, only a rightward move past the touch slop is intercepted
            result = false
            // scrollDistanceX keeps its sign, so a leftward move is negative and can never pass
            // the slop. Example with a slop of 8: dx 20 and dy 6 intercepts, but dx -20 does not.
            if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                val scrollDistanceX = ev.x - downX
                val scrollDistanceY = abs(ev.y - downY)
                if (drawerAble) result = (scrollDistanceX > touchSlop && scrollDistanceX > scrollDistanceY)
            }
        }
        return result
    }

    companion object {
        const val SUPER_STATE = "superState"
        const val IS_DRAWING = "isDrawing"
        const val IS_OPENED = "isOpened"
    }

    var drawerConsumer: DrawerConsumer? = null
    var isDrawing = false
    var isOpened = false

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle carries the flags. Any other state goes straight to DrawerLayout and
        // leaves isDrawing and isOpened as they were.
        if (state is Bundle) {
            val bundle = state
            isDrawing = bundle.getBoolean(IS_DRAWING)
            isOpened = bundle.getBoolean(IS_OPENED)
            super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val stateInfo = super.onSaveInstanceState()
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE, stateInfo)
        bundle.putBoolean(IS_DRAWING, isDrawing)
        bundle.putBoolean(IS_OPENED, isOpened)
        return bundle
    }
}
