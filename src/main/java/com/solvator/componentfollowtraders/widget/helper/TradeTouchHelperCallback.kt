/*
 * Sets up drag-to-reorder for a RecyclerView through ItemTouchHelper. Vertical dragging is offered
 * only to logged-in users. Swiping and long-press dragging are both off, so a drag starts only
 * when other code calls ItemTouchHelper.startDrag. Each move step is passed to moveListener with
 * the two adapter positions, and its Boolean result tells ItemTouchHelper whether the move
 * happened. selectedListener hears of every state change and of the drag's end. Between a drag
 * start and clearView, the item's inner layout is tinted and inset on both sides, and clearView
 * restores a white background and zero margins.
 */
package com.solvator.componentfollowtraders.widget.helper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.componentfollowtraders.R

class TradeTouchHelperCallback: ItemTouchHelper.Callback() {

    /**
     * Must be set before any drag begins, because onMove dereferences it with !! and throws when
     * it is null.
     */
    var moveListener: ItemMoveListener? = null
    var selectedListener: ItemSelectedListener? = null

    interface ItemMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    }

    interface ItemSelectedListener {
        fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)

        fun onClearView()
    }


    /**
     * Takes a non-null listener, so unlike the public var this path can't clear the field.
     */
    fun setMoveListenerStrict(itemMoveListener: ItemMoveListener) {
        moveListener = itemMoveListener
    }


    fun setSelectedListenerStrict(itemSelectedListener: ItemSelectedListener) {
        selectedListener = itemSelectedListener
    }

    /**
     * When logged out, both flag sets are 0, so ItemTouchHelper never picks the item up. When
     * logged in, only UP and DOWN drags are allowed and the swipe flags stay 0.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Dragging is only allowed for logged-in users
        return if (!UserManager.isLoggedIn()){
            ItemTouchHelper.Callback.makeMovementFlags(
                0,
                0
            )
        }else{
            ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            )
        }

    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * Because this returns false, ItemTouchHelper never starts a drag on its own; only an explicit
     * startDrag call can start one.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Positions are read fresh on every move step, since each earlier step may already have
        // shifted them. Returning the listener's answer tells ItemTouchHelper whether the adapter
        // really moved the item.
        return moveListener!!.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The listener hears every state change, including the change back to idle, where
        // viewHolder is null. It hears it before the drag styling below is applied.
        selectedListener?.onSelectedChanged(viewHolder, actionState)
        // Highlight and inset the item while it is being dragged
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.cl_item_trade_main_new_list)?.setBackgroundColor(ResUtils.getColor(R.color.color_f4f4f4))
            // A drag state always comes with a held item, so viewHolder is non-null here.
            // Reassigning layoutParams afterwards makes the new margins take effect.
            val params = viewHolder!!.itemView.layoutParams as RecyclerView.LayoutParams
            params.leftMargin = ResUtils.getDimension2(R.dimen.x20).toInt()
            params.rightMargin = ResUtils.getDimension2(R.dimen.x20).toInt()
            viewHolder.itemView.layoutParams = params
        }
    }

    /**
     * This is required by the base class but does nothing, because the swipe flags are always 0.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        selectedListener?.onClearView()
        // Restore the item's background and margins once dragging ends
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cl_item_trade_main_new_list).setBackgroundColor(ResUtils.getColor(R.color.white))
        // The margins are set to 0, not to values saved when the drag started.
        val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
        params.leftMargin = 0
        params.rightMargin = 0
        viewHolder.itemView.layoutParams = params
    }

}
