/*
 * A RecyclerView that measures itself normally and then caps its height at the pixel size of the
 * y684 dimension resource; lists shorter than that cap keep their own measured height.
 */
package com.solvator.basiclib.widget.dialog.accountdialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

class LimitHeightRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val height = ResUtils.getDimensionPixelOffset(R.dimen.y684)
        // resolveSize lets the parent's spec win. EXACTLY returns the spec size, AT_MOST returns
        // the smaller value, and UNSPECIFIED returns the cap. For example, a cap of 500 with
        // AT_MOST 400 gives 400.
        if (measuredHeight > height) setMeasuredDimension(
            measuredWidth,
            View.resolveSize(height, heightSpec)
        )
    }
}
