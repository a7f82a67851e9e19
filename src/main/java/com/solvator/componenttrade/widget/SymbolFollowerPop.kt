/*
 * A bottom popup that lists followers of the current symbol in a height-capped RecyclerView.
 * onCreate binds the views from the layout given by getImplLayoutId, builds the adapter from
 * followerList, and wires load-more, clicks and the arrow. setFollowerData called before onCreate
 * only stores the list for onCreate to copy; after onCreate it also pushes the list into the
 * adapter. Follow clicks from the adapter are passed on to popListener. The title and count
 * setters write through nullable views, so they have no effect until onCreate has run.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.ArrowView
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.SymbolFollowerViewModel
import com.solvator.componenttrade.ui.adapter.SymbolFollowerAdapter

/**
 * 功能:当前品种跟单者 pop
 */
class SymbolFollowerPop(context: Context) : BottomPopupView(context), SymbolFollowerAdapter.OnClickListener {

    /**
     * 箭头view
     */
    private var arrowView: ArrowView? = null

    /**
     * 当前品种跟单标题
     */
    private var titleView: TextView? = null
    private var countView: TextView? = null
    var recyclerView: MaxHeightRecyclerView? = null
    var adapter: SymbolFollowerAdapter? = null
    var followerList: List<SymbolFollowerViewModel> = ArrayList()
    var popListener: PopListener? = null

    /**
     * Layout that onCreate searches with findViewById.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.trade_layout_symbol_follower
    }

    /**
     * 设置 list 的 Data
     */
    fun setFollowerData(list: List<SymbolFollowerViewModel>): SymbolFollowerPop {
        // Kept so that an adapter created later in onCreate starts with this list.
        this@SymbolFollowerPop.followerList = list
        // Null before onCreate, so in that case only the stored list is used.
        adapter?.setNewData(list.toMutableList())
        return this
    }

    override fun onCreate() {
        super.onCreate()

        arrowView = findViewById(R.id.av_layout_trade_symbol_follower_arrow_view)
        titleView = findViewById(R.id.tv_layout_trade_symbol_follower_title)
        countView = findViewById(R.id.tv_layout_trade_symbol_follower_count)
        recyclerView = findViewById(R.id.rv_layout_trade_symbol_follower_recycler_view)
        // A mutable copy of followerList is handed to the adapter.
        adapter = SymbolFollowerAdapter(followerList.toMutableList())
        adapter?.let { adapter ->
            adapter.followClickListener = this
            // The footer shows the load_more_view_end string when loading ends.
            adapter.setEnableLoadMore(true)
            adapter.setLoadMoreView(CustomLoadMoreView(ResUtils.getString2(R.string.load_more_view_end)))
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(context)
            // Caps the list at y1060 so a long list scrolls inside the popup.
            recyclerView?.setMaxHeight(ResUtils.getDimension2(R.dimen.y1060).toInt())
            arrowView?.setOnClickListener { dismiss() }
        }
    }

    override fun onFollowClick(item: SymbolFollowerViewModel) {
        // Forwarded only if a listener was set; otherwise the click is dropped.
        popListener?.onFollowClick(item)
    }


    override fun onScroll(fraction: Float) {
        // Passes true only when the fraction is exactly 1.0f.
        arrowView?.startArrowAnimation(fraction == 1.0f)
    }

    /**
     * Has no effect until onCreate has bound countView.
     */
    fun setFollowerCount(count: SpannableStringBuilder) {
        countView?.text = count
    }

    fun setTitle(title: String) {
        titleView?.text = title
    }

    /**
     * Set through popListener to receive follow clicks from the list.
     */
    interface PopListener {

        fun onFollowClick(follower: SymbolFollowerViewModel)
    }
}
