/*
 * Lets a WebView keep horizontal drags until its content can scroll no further sideways, then
 * hands them to its grandparent. onOverScrolled records whether the last horizontal scroll was
 * clamped, and onTouchEvent uses that flag to allow or block interception. The view must sit at
 * least two levels deep, because parent.parent is used on every touch.
 */
package com.solvator.componenttrade.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.MotionEventCompat

class ExtendedWebView : WebView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var scrolledPastEdge = false

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Only the horizontal clamp is recorded; vertical overscroll never releases the gesture.
        this.scrolledPastEdge = clampedX
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Multi-finger gestures (e.g. pinch) always stay with this view.
        if (MotionEventCompat.getPointerCount(event) == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each new gesture starts out owned by this view.
                    scrolledPastEdge = false
                    parent.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    parent.parent.requestDisallowInterceptTouchEvent(!scrolledPastEdge)
                }
                else -> {
                    parent.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        } else {
            parent.parent.requestDisallowInterceptTouchEvent(true)
        }

        return super.onTouchEvent(event)
    }

}
