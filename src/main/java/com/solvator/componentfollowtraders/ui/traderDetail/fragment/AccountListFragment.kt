/*
 * Shows a vertical list of account view models and keeps exactly one of them selected. newInstance
 * stores the list in the fragment arguments under "data". initData copies it into accountList,
 * which the adapter shares, so isSelected changes show up after a refresh. A tap is acted on only
 * when a listener has been set through updateListener and the tapped row is not already selected.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.ChangeAccountDialogAdapter
import com.solvator.componentfollowtraders.databinding.LayoutReyclerviewBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

class AccountListFragment : MFragment<EPresenter,LayoutReyclerviewBinding>() {

    /**
     * Set directly or through updateListener; while it is null, handleItemClick returns at once,
     * so taps neither change the selection nor notify anyone.
     */
    var listener: OnTraderItemClickListener? = null
    /**
     * Handed to the adapter by reference, so setting isSelected on these objects in
     * handleItemClick changes what the adapter draws once it is notified.
     */
    private val accountList = mutableListOf<ChangeAccountItemViewModel<UserAccountsModel>>()

    companion object {
        fun newInstance(accountList: ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>): AccountListFragment {
            val fragment = AccountListFragment()
            val args = Bundle()
            // The list goes in as a Serializable under "data", the key initData reads back, so its
            // elements must be serializable too.
            args.putSerializable("data", accountList)
            fragment.arguments = args
            return fragment
        }
    }

    private var adapter: ChangeAccountDialogAdapter? = null

    override fun initData() {
        val list = arguments?.getSerializable("data") as ArrayList<ChangeAccountItemViewModel<UserAccountsModel>>

        // Clearing first keeps a repeated initData call from appending the same accounts twice.
        accountList.clear()
        accountList.addAll(list)

        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager
        adapter = ChangeAccountDialogAdapter(accountList)
        binding?.recyclerView?.adapter = adapter
        // The lambda's adapter parameter shadows the field; handleItemClick uses this.adapter for
        // the refresh.
        adapter?.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_reyclerview
    }

    override fun loadData() {

    }

    interface OnTraderItemClickListener {
        fun onTraderItemClickListener(item: ChangeAccountItemViewModel<UserAccountsModel>, position: Int)
    }

    fun updateListener(listener: OnTraderItemClickListener) {
        this.listener = listener
    }

    /**
     * Example: with A selected and B, C not, tapping B clears A, marks B, refreshes and reports B
     * with position 1; tapping A again changes nothing and fires no callback.
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (listener == null) return

        val viewModel = accountList[position]

        if (!viewModel.isSelected) {
            accountList.forEach {
                it.isSelected = false
            }

            viewModel.isSelected = true
            // A full refresh is used because the row that lost its selection can be anywhere in
            // the list.
            this.adapter?.notifyDataSetChanged()

            listener?.onTraderItemClickListener(viewModel, position)
        }
    }



}
