/*
 * Shows a bottom sheet listing SelectAcountBean rows from data and passes a tapped row to an
 * optional listener. data can be set through the second constructor or the setter. Before onCreate
 * the adapter is null, so the list is only stored; onCreate builds the adapter from it, and later
 * assignments are pushed with setNewData. The cancel view closes the sheet, but a row tap does
 * not.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.expand.view.setOnClickThrottled
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.SelectAccountDialogAdapter
import com.solvator.componentsocial.databinding.SocialDialogSelectAccountBinding
import com.solvator.componentsocial.mvp.presenter.InsertTradeRecordPresenter
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class SelectAccountDialog(context: Context) : QMUIBottomSheet(context) {

    constructor(context: Context, data: List<InsertTradeRecordPresenter.SelectAcountBean>) : this(context) {
        this.data = data
    }

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<SocialDialogSelectAccountBinding>(LayoutInflater.from(context), R.layout.social_dialog_select_account, null, false)
    }

    private var adapter: SelectAccountDialogAdapter? = null

    var data: List<InsertTradeRecordPresenter.SelectAcountBean> = arrayListOf()
        set(value) {
            field = value
            adapter?.setNewData(value)
        }

    var itemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.cancelView.setOnClickThrottled {
            dismiss()
        }


        adapter = SelectAccountDialogAdapter(data)
        binding.selectAccountRv.layoutManager = LinearLayoutManager(context)
        binding.selectAccountRv.adapter = adapter
        // Taps are ignored when no listener is set, and only rows whose isEnabled is false are
        // forwarded. The list is then redrawn so that any state the listener changed on the beans
        // is shown.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (itemClickListener != null) {

                val item = data[position]
                if (!item.isEnabled) {
                    itemClickListener?.onItemClick(item, position)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }


    interface OnItemClickListener {
        fun onItemClick(item: InsertTradeRecordPresenter.SelectAcountBean, position: Int)
    }


}
