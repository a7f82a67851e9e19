/*
 * Bottom sheet listing accounts to switch to. The data-binding layout is inflated lazily in
 * onCreate, where the adapter is built from the current data. Assigning data later also pushes it
 * into the adapter; before onCreate it is only stored. Row taps reach listener only for items that
 * are not already selected, so tapping the current account does nothing.
 */
package com.solvator.basiclib.widget.dialog.accountdialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.R
import com.solvator.basiclib.databinding.UserDialogChangeAccountBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class ChangeAccountDialog(context: Context) : QMUIBottomSheet(context) {

    constructor(context: Context,data:List<ChangeAccountItemViewModel<AccountListModel>>):this(context){
        this.data = data
    }

    /**
     * Inflated with no parent on first access, which happens in onCreate through setContentView.
     */
    private val mBinding: UserDialogChangeAccountBinding? by lazy {
        DataBindingUtil.inflate<UserDialogChangeAccountBinding>(LayoutInflater.from(context), R.layout.user_dialog_change_account,null,false)
    }

    private lateinit var adapter:ChangeAccountAdapter

    var data = listOf<ChangeAccountItemViewModel<AccountListModel>>()
        set(value) {
            field = value
            // Before onCreate the adapter does not exist yet, so the new list is only stored and
            // picked up when the adapter is created.
            if (this::adapter.isInitialized){
                adapter.setNewData(field as MutableList<ChangeAccountItemViewModel<AccountListModel>>)
            }
        }
    /**
     *点击监听
     */
    var listener: OnItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding?.root)
        mBinding?.cancelView?.setOnClickWithInterval {
            dismiss()
        }
         adapter = ChangeAccountAdapter(data as MutableList<ChangeAccountItemViewModel<AccountListModel>>)
        mBinding?.changeAccountRecyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.changeAccountRecyclerView?.adapter = adapter
        mBinding?.changeAccountRecyclerView?.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, the first included, gets a top gap equal to the y2 dimension.
                outRect.top = ResUtils.getDimensionPixelOffset2(R.dimen.y2)
            }
        })

        adapter.setOnItemClickListener { _, _, position ->
            if (listener == null){
                return@setOnItemClickListener
            }
            // The lookup is by position in data, which relies on data being the same list the
            // adapter shows; assigning through the setter keeps both in step.
            val item = data[position]
            if (!item.isSelected){
                listener?.onItemClick(item)
            }

        }
    }


    /**
     *设置监听
     *
     * @param listener listener
     */
    fun setItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    interface OnItemClickListener {

        fun onItemClick(item: ChangeAccountItemViewModel<AccountListModel>)
    }
}
