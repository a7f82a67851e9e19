/*
 * Shows the items passed in the "datas" argument as a vertical list, drawing the selected item in
 * a different colour, and reports a row tap or a tap on the cancel text to an
 * OnItemSelectListener. onCreateView copies the argument list into datas, then builds the adapter
 * over it. The click handler reads datas by the tapped row's position, so datas and the rows are
 * expected to stay in the same order. The listener is read only when a tap happens, so it may be
 * set at any point before the first tap.
 */
package com.solvator.basiclib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.custom.CommonItemListViewModel
import com.solvator.quickadapter.AdapterWrap

class CommonItemListFragment :  BaseFragment<EPresenter>() {
    private var recyclerView: RecyclerView? = null
    private var tvCancel: TextView? = null

    private var adapter: RecyclerViewAdapter? = null
    private val datas = mutableListOf<CommonItemListViewModel>()
    var listener: OnItemSelectListener? = null

    /**
     * A listener for the selection only; a cancel tap does nothing beyond what the caller's
     * popup does itself.
     */
    fun setListener(onSelected: (CommonItemListViewModel) -> Unit) {
        // The wrapper's onCancel is empty, so a caller using this overload gets no cancel
        // callback.
        listener = object : OnItemSelectListener {
            override fun onItemSelected(item: CommonItemListViewModel) {
                onSelected(item)
            }

            override fun onCancel() {
            }
        }
    }

    private fun initRecyclerView() {
        adapter = RecyclerViewAdapter(datas)
        recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        recyclerView?.adapter = adapter
        adapter?.setEnableLoadMore(false)
        // If no listener is set, a tap is ignored because of the safe call.
        adapter?.setOnItemClickListener { adapter, view, position ->
            listener?.onItemSelected(datas[position])
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_common_item_list, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        tvCancel = view.findViewById(R.id.tv_cancel)

        // Clearing first keeps a recreated view from adding the argument items a second time.
        datas.clear()
        // The key must match the one written in newInstance; a missing argument or key gives an
        // empty list.
        datas.addAll(arguments?.getParcelableArrayList("datas") ?: arrayListOf())

        initRecyclerView()
        tvCancel?.setOnClickListener {
            listener?.onCancel()
        }


        return view
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun createPresenter(): EPresenter? {
        return null
    }

    override fun loadData() {
    }
    companion object {
        fun newInstance(datas : ArrayList<CommonItemListViewModel>): CommonItemListFragment {
            val args = Bundle()
            // Android keeps fragment arguments when the fragment is recreated, so the list is
            // still there after the view is rebuilt.
            args.putParcelableArrayList("datas", datas)
            val fragment = CommonItemListFragment()
            fragment.arguments = args
            return fragment
        }

    }
    inner class RecyclerViewAdapter(data: List<CommonItemListViewModel>) :
        AdapterWrap<CommonItemListViewModel, BaseViewHolder>(R.layout.item_recyclerview_common_item_list, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: CommonItemListViewModel) {
            helper.setText(R.id.tv_content, item.title)
            // Only isSelect decides the colour; the adapter never changes it, so the caller marks
            // the selected item before building the list.
            if (item.isSelect) {
                helper.setTextColor(R.id.tv_content, ResUtils.getColor(R.color.color_ff6200))
            } else {
                helper.setTextColor(R.id.tv_content, ResUtils.getColor(R.color.color_333333))
            }
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected( item: CommonItemListViewModel)
        fun onCancel()
    }

    /**
     * The cache is emptied here so that views from a destroyed view hierarchy are not handed out
     * later.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    fun clearViewCache() {
        viewCache.clear()
    }
    // 按 id 查找视图，优先从缓存中取
    fun findCachedView(id: Int): View? {
        // Only lookups that find a view are stored, so a miss, or a call before the view exists,
        // is tried again on the next call.
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
