/*
 * Shows a list of account snapshots passed in through the fragment arguments and lets the user
 * select one at a time. newInstance stores the list in a Bundle under "account", and initData
 * reads it back. initData then shows either the list or the empty view and wires up the adapter. A
 * tap on an unselected row clears every selection flag, marks that row, redraws the list and
 * passes the item and its position to the registered listener.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.HistoricalSnapshotAdapter
import com.solvator.componentfollowtraders.databinding.LayoutReyclerviewBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

class HistorySnapshotFragment: MFragment<EPresenter, LayoutReyclerviewBinding>() {
    /**
     * Holds the items and their isSelected flags; the click handler reads it by adapter position.
     */
    private val accountList = arrayListOf<ChangeAccountItemViewModel<UserAccountsModel>>()
    private var adapter:HistoricalSnapshotAdapter?=null
    var itemClickListener:OnTraderItemClickListener?=null

    companion object{
        fun newInstance(accountListHistory:ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>): HistorySnapshotFragment {
            val fragment = HistorySnapshotFragment()
            val bundle = Bundle()
            bundle.putSerializable("account",accountListHistory)
            fragment.arguments = bundle
            return  fragment
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_reyclerview
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Needs the arguments set by newInstance: if the list is missing, the cast fails rather
        // than giving an empty list.
        val list = arguments?.getSerializable("account") as ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>
        // Clearing first stops repeated initData calls from adding the entries twice.
        accountList.clear()
        accountList.addAll(list)
        if(accountList.isEmpty()){
            binding?.recyclerView?.visibility = View.GONE
            binding?.historicalEmptyView?.visibility = View.VISIBLE
        }else{
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.historicalEmptyView?.visibility = View.GONE
            val manager=LinearLayoutManager(mActivity)
            manager.orientation= LinearLayoutManager.VERTICAL
            binding?.recyclerView?.layoutManager = manager
            adapter = HistoricalSnapshotAdapter(accountList)
            binding?.recyclerView?.adapter = adapter
            adapter?.setOnItemClickListener{adapter,view,position ->
                if(itemClickListener == null) return@setOnItemClickListener
                val properties = accountList[position]
                // single selection: only react when a different snapshot is picked
                if(!properties.isSelected){
                    accountList.forEach {
                        it.isSelected = false
                    }
                    properties.isSelected = true
                    // A full refresh is needed because the previously selected row could be
                    // anywhere in the list.
                    this.adapter?.notifyDataSetChanged()
                    itemClickListener?.onTraderItemClickListener(properties,position)
                }

            }
        }
    }

    override fun loadData() {
    }

    /**
     * Same as assigning itemClickListener directly; taps have no effect until a listener is set.
     */
    fun setTraderItemClickListener(listener:OnTraderItemClickListener){
        this.itemClickListener = listener
    }

    interface OnTraderItemClickListener {
        fun onTraderItemClickListener(item: ChangeAccountItemViewModel<UserAccountsModel>, position:Int)
    }

}
