/*
 * Handles drag-only reordering of a vertical RecyclerView through ItemTouchHelper. Items can be
 * dragged up or down only while UserManager reports a logged-in user. A move between two items of
 * the same view type is handed to ItemMoveListener, which does the reorder and reports the header
 * and footer counts. While an item is drawn, its vertical offset is clamped so boundary rows
 * cannot pass the header or footer. Selection and clearing restyle the dragged row and notify
 * ItemSelectedListener.
 */
package com.solvator.componenttrade.widget.helper

import android.graphics.Canvas
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.componenttrade.R

class TradeTouchHelperCallback() : ItemTouchHelper.Callback() {


    interface ItemMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
        //是否发生过位置交换
        fun onSwapped(): Boolean

        //重置交换状态
        fun resetSwapped()

        //获取Header数量
        fun getHeaderCounts(): Int

        //获取Footer数量
        fun getFooterCounts(): Int
    }

    interface ItemSelectedListener {

        fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)

        fun onClearView()
    }

    /**
     * These are recomputed on every clampDy call and hold the values from the most recent draw.
     * When swapped is true, footerPosition is set to headerCount.
     */
    var headerCount: Int = 0
    var footerPosition: Int = 0
    var swapped: Boolean = false

    var moveListener: ItemMoveListener? = null;
    var selectedListener: ItemSelectedListener? = null

    fun bindMoveListener(itemMoveListener: ItemMoveListener) {
        this.moveListener = itemMoveListener
    }

    fun bindSelectedListener(itemSelectedListener: ItemSelectedListener) {
        this.selectedListener = itemSelectedListener
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Swipe flags are always 0. A logged-out user gets no drag flags either, so no item can
        // move.
        return  if(!UserManager.isLoggedIn()){
            makeMovementFlags(0, 0)
        }else{
            makeMovementFlags(UP or DOWN, 0)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows of different view types never trade places, which keeps a dragged row from crossing
        // into header or footer rows.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }
        // bindMoveListener must be called before any drag, because a null listener makes the !!
        // throw.
        return moveListener?.onItemMove(viewHolder.adapterPosition, target.adapterPosition)!!
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only the vertical offset is clamped, and dX passes through unchanged.
        val clampedDy = clampDy(recyclerView, viewHolder, dY)
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            clampedDy,
            actionState,
            isCurrentlyActive
        )
    }

    private fun clampDy(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dY: Float
    ): Float {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            // This uses layoutPosition, the position in the current layout, and compares it with
            // the header and footer bounds.
            val pos = viewHolder.layoutPosition
            headerCount = moveListener?.getHeaderCounts() ?: 0
            // Example: 10 items with 1 footer give footerPosition 8, so with 1 header the row at 1
            // cannot move up and the row at 8 cannot move down. When swapped, footerPosition
            // equals headerCount, so the first branch always wins and only the upward clamp
            // applies.
            footerPosition = if (!swapped) {
                (recyclerView.adapter?.itemCount ?: 0) - 1 - (moveListener?.getFooterCounts()
                    ?: 0)
            } else {
                headerCount
            }

            if (pos == headerCount) {
                // 首项不能再向上拖动
                if (dY < 0) return 0f
            } else if (pos == footerPosition) {
                // 末项不能再向下拖动
                if (dY > 0) return 0f
            }
        }
        return dY
    }

    /**
     * Long-press dragging is off, so a drag must be started with ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        selectedListener?.onSelectedChanged(viewHolder, actionState)
        // The drag branch restyles the row with a gray background and side margins; the row is
        // reset in clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.cl_item_trade_main_new_list)
                ?.setBackgroundColor(ResUtils.getColor(R.color.color_f4f4f4))
            val layoutParams: RecyclerView.LayoutParams =
                viewHolder?.itemView?.layoutParams as RecyclerView.LayoutParams
            layoutParams.leftMargin = ResUtils.getDimension2(R.dimen.x20).toInt()
            layoutParams.rightMargin = ResUtils.getDimension2(R.dimen.x20).toInt()
            // Assigning layoutParams back makes the new margins take effect.
            viewHolder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * Undoes the drag styling by restoring the selector background and setting the side margins
     * back to zero.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        selectedListener?.onClearView()
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cl_item_trade_main_new_list)
            .run {
                background = ResUtils.getDrawable2(R.drawable.trade_selector_main_symbol_list)
            }
        val layoutParams: RecyclerView.LayoutParams =
            viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        viewHolder.itemView.layoutParams = layoutParams
    }
}
