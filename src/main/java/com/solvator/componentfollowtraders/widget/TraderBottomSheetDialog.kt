/*
 * Bottom sheet that lists trader options in a RecyclerView with a cancel button and reports taps
 * to a listener. The layout id and initial data come from the secondary constructor. onCreate
 * inflates the binding, builds the adapter from a copy of the data and wires the click handling.
 * Later assignments to data are pushed to the adapter once it exists.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.componentfollowtraders.adapter.TraderBottomSheetDialogAdapter
import com.solvator.componentfollowtraders.databinding.WidgetTraderChangeDialogBinding
import com.solvator.componentfollowtraders.viewModel.TraderBottomSheetViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class TraderBottomSheetDialog(context: Context) : QMUIBottomSheet(context) {

    /**
     * Stays 0 when only the primary constructor is used. The lazy binding inflates with whatever
     * value is set at first access.
     */
    private var layoutId: Int = 0

    /**
     * Before onCreate the adapter is not yet created, so the value is only stored and later picked
     * up by onCreate.
     */
    var data: List<TraderBottomSheetViewModel> = arrayListOf()       //数据源
        set(value) {
            field = value
            if (::adapter.isInitialized) {
                adapter.setNewData(field.toMutableList())
            }
        }

    var itemClickListener: OnItemClickListener? = null

    private lateinit var adapter: TraderBottomSheetDialogAdapter

    /**
     * First accessed in onCreate, so layoutId must be set before the dialog is created.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<WidgetTraderChangeDialogBinding>(
            LayoutInflater.from(context),
            layoutId,
            null,
            false
        )
    }

    constructor(
        context: Context,
        data: List<TraderBottomSheetViewModel>,
        layoutId: Int
    ) : this(context) {
        this.data = data
        this.layoutId = layoutId
    }

    fun withItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding?.root)

        binding?.tvCancel?.setOnClickWithInterval {
            dismiss()
        }

        adapter = TraderBottomSheetDialogAdapter(data.toMutableList())
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@TraderBottomSheetDialog.context)
            adapter = this@TraderBottomSheetDialog.adapter
        }
        // Taps are ignored when no listener is set or the item is already selected. The item is
        // read from data by position, which relies on data matching the adapter's list order. The
        // refresh afterwards redraws any selection change the listener makes on the shared item
        // objects.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (itemClickListener != null) {
                val item = data[position]    //当前点击选项
                if (!item.isSelect) {
                    itemClickListener?.onItemClick(item) ?: Unit
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: TraderBottomSheetViewModel)
    }

}
