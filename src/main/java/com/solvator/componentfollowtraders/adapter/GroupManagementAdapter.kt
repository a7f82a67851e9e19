/*
 * Lists groups that the user can reorder by long-press dragging. A long press vibrates and asks
 * the ItemTouchHelper given through setTouchHelper to start a drag. The touch-helper callback then
 * calls onItemMove, which swaps the entries and animates the move. If setTouchHelper was never
 * called, a long press only vibrates.
 */
package com.solvator.componentfollowtraders.adapter

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.widget.helper.TradeTouchHelperCallback
import com.solvator.quickadapter.AdapterWrap
import java.util.Collections

class GroupManagementAdapter(dataList: MutableList<GetGroupListResponse>) :
    AdapterWrap<GetGroupListResponse, BaseViewHolder>(R.layout.item_group_management, dataList),
    TradeTouchHelperCallback.ItemMoveListener {

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * This holds the list passed to the constructor, and onItemMove reorders it.
     */
    var groupList = dataList

    override fun convert(helper: BaseViewHolder, item: GetGroupListResponse) {
        helper.setText(R.id.tv_group_name, item.groupName)
        helper.getView<ConstraintLayout>(R.id.cl_item_trade_main_new_list)
            .setOnLongClickListener { v ->
                VibratorUtil.Vibrate(context as Activity, 70)
                itemTouchHelper?.startDrag(helper)
                // Returning false leaves the long click unconsumed.
                false
            }
    }

    fun setTouchHelper(touchHelper: ItemTouchHelper) {
        itemTouchHelper = touchHelper
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // The entries are swapped before notifyItemMoved, so the list order and the displayed
        // order stay in step.
        Collections.swap(groupList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }
}
