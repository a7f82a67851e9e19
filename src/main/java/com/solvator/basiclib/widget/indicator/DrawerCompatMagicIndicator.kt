package com.solvator.basiclib.widget.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * MagicIndicator inside a drawer page (see FmDrawerLayout, which opens on a rightward swipe
 * anywhere): while its titles can still scroll back to the left, the swipe is kept here so it
 * scrolls the tabs instead of opening the drawer.
 */
class DrawerCompatMagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MagicIndicator(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                parent?.requestDisallowInterceptTouchEvent(canScrollLeft(this))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Whether this view or one of its descendants (the navigator's scroll view) can scroll left.
     */
    private fun canScrollLeft(view: View): Boolean {
        if (view.canScrollHorizontally(-1)) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (canScrollLeft(view.getChildAt(i))) return true
            }
        }
        return false
    }
}
