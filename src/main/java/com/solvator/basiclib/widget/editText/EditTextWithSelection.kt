/*
 * An EditText that stops its ancestors from intercepting touches and reports every selection
 * change to an optional listener. It passes the listener the previous selection start, which
 * lastPos holds until the callback returns.
 */
package com.solvator.basiclib.widget.editText

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

class EditTextWithSelection : EditText {

    interface EditTextSelectChangeListener {
        fun onChange(lastPos: Int, selStart: Int, selEnd: Int): Boolean
    }

    private var lastPos: Int = 0
    var editTextSelectChangeListener: EditTextSelectChangeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Always returns true, so this view consumes every touch it receives whatever super decided.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Repeated on each event so that ancestors such as scrolling containers cannot take over
        // the gesture.
        parent?.requestDisallowInterceptTouchEvent(true)
        super.onTouchEvent(event)
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        super.dispatchTouchEvent(event)
        return true
    }


    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The listener's Boolean result is ignored. lastPos is 0 before the first change and is
        // updated only after the callback, so the listener sees the old and new starts together.
        editTextSelectChangeListener?.onChange(lastPos, selStart, selEnd)
        lastPos = selStart

    }
}
