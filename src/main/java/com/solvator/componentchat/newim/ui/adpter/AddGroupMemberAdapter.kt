/*
 * Binds contact rows in a list for choosing group members, where each row has an avatar, a name,
 * an optional relation or role label and a checkbox. Both view types share one layout, and
 * `convert` differs only in how it fills `tv_relation` before handing off to `bindMember`.
 * `bindMember` keeps the checkbox in step with each `ContactDataModel`: `marked` holds the checked
 * state, and `selected` locks the box. Each user toggle writes to `marked` first and then calls
 * `checkedChangeListener`.
 */
package com.solvator.componentchat.newim.ui.adpter

import android.text.TextUtils
import android.widget.CheckBox
import android.widget.ImageView
import cn.wildfirechat.model.GroupMember
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleImage
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import com.solvator.quickadapter.MultiAdapterWrap

class AddGroupMemberAdapter(var dataList: MutableList<MultiItemEntity>) : MultiAdapterWrap<MultiItemEntity, BaseViewHolder>(dataList) {

    /**
     * Called after `item.marked` has been updated. When it is null, a toggle still updates the
     * model but tells no one.
     */
    var checkedChangeListener: OnCheckedChangeListener? = null

    /**
     * View types 1 and 2 inflate the same layout. Only the relation label logic in `convert` tells
     * them apart.
     */
    init {
        addItemType(1, R.layout.chat_item_add_group_member)
        addItemType(2, R.layout.chat_item_add_group_member)
    }

    private  fun bindMember( holder: BaseViewHolder?, item: ContactDataModel) {
        holder?.getView<ImageView>(R.id.iv_avatar)?.apply {
            loadCircleImage(item.portrait, this@AddGroupMemberAdapter.context)
        }
        holder?.setText(R.id.tv_name, item.displayText)

        val button = holder?.getView<CheckBox>(R.id.switchbutton)

        // The old listener is detached before `isChecked` is restored. Otherwise a recycled holder
        // would fire the previous row's lambda, write the new state into that other item's
        // `marked`, and notify the outer listener falsely.
        button?.setOnCheckedChangeListener(null)
        // A row whose `selected` flag is set is shown but can't be toggled. Its checked state
        // still comes from `marked`.
        button?.isEnabled = !item.selected
        button?.isChecked = item.marked
        button?.setOnCheckedChangeListener { _, isChecked ->
            item.marked = isChecked
            checkedChangeListener?.onCheckedChanged(item, isChecked)
        }
    }


    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {

        when (item?.itemType) {
            1 -> {
                (item as? ContactDataModel)?.apply {
                    // Type 1 shows the relation text only when it is non-empty. Otherwise the
                    // label is set gone, so a recycled row never shows stale text.
                    if (!TextUtils.isEmpty(relation)) {
                        holder?.setText(R.id.tv_relation, relation)
                        holder?.setVisible(R.id.tv_relation, true)
                    } else {
                        holder?.setGone(R.id.tv_relation, true)
                    }
                    bindMember(holder,this)
                }
            }

            2 -> {
                (item as? ContactDataModel)?.apply {
                    // Type 2 labels only selected rows, and only by role. For example, a selected
                    // Owner or Manager gets the localized owner or manager string, which replaces
                    // the relation text set just before. A selected row with any other
                    // `memberType`, or any unselected row, hides the label.
                    if (this.selected) {
                        holder?.setText(R.id.tv_relation, relation)
                        holder?.setVisible(R.id.tv_relation, true)
                        when (memberType) {
                            GroupMember.GroupMemberType.Owner.value() -> holder?.setText(
                                R.id.tv_relation,
                                ResUtils.getString2(
                                    R.string.im_uikit_revokenick_owner
                                )
                            )

                            GroupMember.GroupMemberType.Manager.value() -> holder?.setText(
                                R.id.tv_relation,
                                ResUtils.getString2(
                                    R.string.im_uikit_revokenick_manager
                                )
                            )

                            else -> holder?.setGone(R.id.tv_relation, true)
                        }
                    } else {
                        holder?.setGone(R.id.tv_relation, true)
                    }
                    bindMember(holder,this)
                }

            }

            else -> {}
        }


    }

    /**
     * Reports each user toggle together with the row's model, after its `marked` field has been
     * updated.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: MultiItemEntity?, isChecked: Boolean)
    }
}
