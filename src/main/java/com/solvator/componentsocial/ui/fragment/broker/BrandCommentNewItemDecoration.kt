/*
 * Adds bottom spacing under list items, taking the size from the y20 dimension resource.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R

class BrandCommentNewItemDecoration:RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)

        //the first item gets no bottom spacing
        if (itemPosition != 0) {
            // For example, items at positions 1, 2 and 3 each get y20 of space below them.
            outRect.bottom = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
        }
    }
}
