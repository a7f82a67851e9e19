/*
 * Caps the measured height at two thirds of the window height; shorter lists keep their own
 * height.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.utils.ScreenUtil

class LimitHeightRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 最大高度，如果你有固定需求，可以直接定死一个值
        val realHeight = ScreenUtil.getWindowWidthAndHeight(context)[1] * 2 / 3
        if (measuredHeight > realHeight) {
            // resolveSize still lets an EXACTLY parent size win, or a smaller AT_MOST limit.
            setMeasuredDimension(measuredWidth, View.resolveSize(realHeight, heightMeasureSpec))
        }
    }
}
