/*
 * Draws sticky group headers for a RecyclerView. getItemOffsets reserves headerHeight above every
 * item that isFirstInGroup marks, and onDraw paints each such header into that gap beneath the
 * items. onDrawOver then paints the topmost child's group header at the list's top padding, over
 * the items. Both drawing passes go through drawHeader and share the two paints. groupName is
 * asked several times per item on every frame, so it must give the same name for a position each
 * time, or the offsets and the headers disagree.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 悬停分组头：每组第一项上方留出组头，滚动时当前组的组头停在列表顶部，下一组的组头到达时把它顶上去。
 * groupName returns the group of an adapter position; an empty name means no header.
 */
class HoverItemDecoration(context: Context, private val groupName: (Int) -> String) :
    RecyclerView.ItemDecoration() {

    /**
     * In pixels, truncated to Int; for example 32dp at density 3 gives 96. The same value is both
     * the gap reserved in getItemOffsets and the height drawn, so a header fills its gap exactly.
     */
    private val headerHeight = dp(context, 32f).toInt()
    private val textPaddingLeft = dp(context, 15f)

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F5F5F5")
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        // Sized in sp, so it follows the user's font scale, while the header height, in dp, does
        // not.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, context.resources.displayMetrics)
    }

    private fun dp(context: Context, value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
    }

    /**
     * A position starts a group when it has a name and the previous position's name differs.
     */
    private fun isFirstInGroup(position: Int): Boolean {
        val name = groupName(position)
        if (name.isEmpty()) {
            return false
        }
        // Position 0 with a name always starts a group, and the || stops before groupName is asked
        // for position -1.
        return position == 0 || groupName(position - 1) != name
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
                // The header occupies the reserved gap, from child.top - headerHeight down to
                // child.top.
                val bottom = child.top
                drawHeader(c, groupName(position), left, bottom - headerHeight, right, bottom)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // With no children, as for an empty list, there is nothing to pin.
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val name = groupName(position)
        if (name.isEmpty()) {
            return
        }
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        var top = parent.paddingTop
        // When the next group's first item is about to reach the sticky header, the header is
        // pushed up with it.
        val second = parent.getChildAt(1)
        if (second != null) {
            val nextPosition = parent.getChildAdapterPosition(second)
            if (nextPosition != RecyclerView.NO_POSITION && isFirstInGroup(nextPosition)) {
                // Example: headerHeight 96, paddingTop 0 and second.top 150 give nextHeaderTop 54,
                // which is below 96. top becomes -42, so the pinned header's bottom meets the next
                // header's top at 54. With second.top at 192 or more, top stays 0.
                val nextHeaderTop = second.top - headerHeight
                if (nextHeaderTop < top + headerHeight) {
                    top = nextHeaderTop - headerHeight
                }
            }
        }
        drawHeader(c, name, left, top, right, top + headerHeight)
    }

    private fun drawHeader(c: Canvas, name: String, left: Int, top: Int, right: Int, bottom: Int) {
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), backgroundPaint)
        val fontMetrics = textPaint.fontMetrics
        // Centres the text vertically in the header.
        val baseline = (top + bottom) / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f
        c.drawText(name, left + textPaddingLeft, baseline, textPaint)
    }
}
