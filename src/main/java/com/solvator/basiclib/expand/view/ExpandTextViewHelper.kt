package com.solvator.basiclib.expand.view

import android.content.Context
import com.solvator.basiclib.widget.textview.SuperExpandTextView

/**
 * Feed content: the shared text style, collapsed after 4 lines.
 */
fun SuperExpandTextView.setupTextView(context: Context) {
    applyTextStyle(context)
    setLimitLines(4)
}

/**
 * Notification content: the shared text style, collapsed after 3 lines.
 */
fun SuperExpandTextView.setExpandLayout(context: Context) {
    applyTextStyle(context)
    setLimitLines(3)
}
