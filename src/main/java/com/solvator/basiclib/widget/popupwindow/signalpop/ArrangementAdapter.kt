/*
 * Binds sort and filter options in a pop list, picking the binding by holder.itemViewType. Types
 * 1, 7, 9, 10, 11 and 12 are title rows that only render item.isSelected. Types 2, 3 and 8 are
 * checkbox rows that write user toggles back into the item and report them through
 * OnCheckedChangeListener.
 */
package com.solvator.basiclib.widget.popupwindow.signalpop

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.quickadapter.MultiAdapterWrap

class ArrangementAdapter(data:MutableList<ArrangementBean>)
    : MultiAdapterWrap<ArrangementBean, BaseViewHolder>(data)  {

    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Nine types map onto two layouts. The branches in convert must list the same values, or a
     * type gets a layout but no binding.
     */
    init {
        addItemType(1, R.layout.item_arrangement_pop)
        addItemType(7, R.layout.item_arrangement_pop)
        addItemType(9, R.layout.item_arrangement_pop)

        addItemType(2, R.layout.item_good_at_greed_pop)
        addItemType(3, R.layout.item_good_at_greed_pop)
        addItemType(8, R.layout.item_good_at_greed_pop)
        addItemType(10, R.layout.item_arrangement_pop)
        addItemType(11, R.layout.item_arrangement_pop)
        addItemType(12, R.layout.item_arrangement_pop)

    }

    override fun convert(holder: BaseViewHolder?, item: ArrangementBean) {
        // A null holder gives a null type, which matches no branch, so nothing is bound.
        when(holder?.itemViewType){
            1,7
            ,9,10,11,12->{
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val itemAccountNormalButton = holder.getView<ImageView>(R.id.item_account_normal_button)

                // A selected row gets an orange bold title and a visible indicator. Otherwise the
                // title is plain and the indicator is INVISIBLE, keeping its space. No click is
                // wired on these rows.
                if(item.isSelected){
                    val builder = SpanUtils()
                    builder.append(item.title).setForegroundColor(ResUtils.getColor(R.color.color_ff6200)).setBold()
                    tvTitle.text =  builder.create()
                }else{
                    val builder = SpanUtils()
                    builder.append(item.title)
                    tvTitle.text =  builder.create()
                }
                val visibleOrGone = if(item.isSelected){
                    View.VISIBLE
                }else{
                    View.INVISIBLE
                }
                itemAccountNormalButton.visibility = visibleOrGone
            }
            2,3,8->{
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                tvTitle.text = item.title
                val cbTimeLimit = holder.getView<CheckBox>(R.id.cb_time_limit)
                // Cleared first because setting isChecked on a recycled checkbox would otherwise
                // fire the listener attached for the previous item. That would write this state
                // into that item and notify the caller.
                cbTimeLimit.setOnCheckedChangeListener(null)
                cbTimeLimit.isChecked = item.isSelected
                // item.isSelected is updated before the callback, so the listener sees the new
                // value.
                cbTimeLimit.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.isSelected = isChecked
                    setOnCheckedChangeListener?.onCheckedChanged(item)
                }
            }
        }

    }



    interface OnCheckedChangeListener {
        fun onCheckedChanged(
            item: ArrangementBean
        )
    }

}
