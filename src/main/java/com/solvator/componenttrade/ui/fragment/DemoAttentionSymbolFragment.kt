/*
 * Displays a watch list of symbols taken from `OnlineOrderDataManager.attentionList` in a
 * RecyclerView with a header, an empty view and a skeleton placeholder. Symbols are converted to
 * `AttentionSymbolDataModel` rows, posted to the RecyclerView, copied into `dataList` in place,
 * and then `updateDisplayState` sets each row's dark flag from the socket connection state and
 * clears the skeleton and refresh spinner. EventBus price events redraw one matching row, while
 * order-change events, cache loading and lazy loading rebuild the whole list. Pull-to-refresh and
 * `RefreshQuoteEvent` ask the manager to refresh when connected, or reconnect the socket
 * otherwise.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.event.OrderTypeDataChangeDeal
import com.solvator.basiclib.event.RefreshQuoteEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentOptionalSymbolBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.model.viewmodel.AttentionSymbolDataModel
import com.solvator.componenttrade.ui.adapter.WatchListSymbolFragmentAdapter
import com.solvator.componenttrade.ui.presenter.FmAttentionSymbolFragmentPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 模拟的自选品种页面
 */
class DemoAttentionSymbolFragment : MFragment<FmAttentionSymbolFragmentPresenter, FragmentOptionalSymbolBinding>(), FmAttentionSymbolFragmentPresenter.View,
    SwipeRefreshLayout.OnRefreshListener, OnItemDragListener, OnItemChildClickListener {

    // 骨架屏
    private var skeletonScreen: SkeletonScreen? = null

    // 适配器
    private var adapter: WatchListSymbolFragmentAdapter? = null

    // 布局管理器
    private var layoutManager: LinearLayoutManager? = null

    // 博客列表监听
    private var blogListener: OnBlogRecyclerViewListener? = null

    // 数据中心
    private val dataManager: OnlineOrderDataManager by lazy {
        // Resolved on first use and reused for every read of the attention list in this fragment.
        OnlineOrderDataManager.getInstance()
    }

    // 品种列表数据
    private val dataList by lazy {
        // The adapter is built around this same instance, so it is only ever changed in place
        // (clear, addAll, set); its indexes are data positions, and adapter positions are these
        // plus the header count.
        ArrayList<AttentionSymbolDataModel>()
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * 获取博客列表监听
     */
    fun getBlogListener(): OnBlogRecyclerViewListener? = blogListener

    /**
     * 设置博客列表监听
     */
    fun setBlogListener(listener: OnBlogRecyclerViewListener?) {
        // The listener receives this list's scroll state changes from the scroll listener set up
        // in initRecyclerView.
        blogListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_optional_symbol
    }

    /**
     * Only builds the list here; rows arrive later through the cache listener, loadData,
     * tryLazyLoad or events.
     */
    override fun initData() {
        // 初始化行情列表
        initRecyclerView()
    }

    override fun getAccountListSuccess(list: List<AccountListModel>) {
    }

    /**
     * 是否需要注册eventbus
     */
    override fun isEventBusEnabled(): Boolean = true

    /**
     * 初始化列表
     */
    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initRecyclerView() {
        // 加载headerView
        val headerView = LayoutInflater.from(context).inflate(R.layout.item_trade_main_symbol_header, binding?.swipeRefreshLayout, false)
        // 下拉刷新
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // 创建布局管理器
        layoutManager = LinearLayoutManager(context)
        // The layout manager is kept in a field as well as assigned to the RecyclerView.
        binding?.recyclerView?.layoutManager = layoutManager

        // The adapter holds dataList itself, so row changes must be followed by a notify call on
        // the adapter.
        adapter = WatchListSymbolFragmentAdapter(dataList)
        binding?.recyclerView?.adapter = adapter

        // 设置头部
        adapter?.addHeaderView(headerView)
        // 设置空页面
        adapter?.setEmptyView(R.layout.trade_empty_attention)
        // 固定大小
        binding?.recyclerView?.setHasFixedSize(true)
        // 下拉刷新
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        // IDLE, DRAGGING and SETTLING are all forwarded unchanged; any other state value is
        // ignored.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> blogListener?.onScrollStateChanged(recyclerView, newState)
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        blogListener?.onScrollStateChanged(recyclerView, newState)
                    }
                }
            }
        })
        // 骨架屏
        binding?.recyclerView?.let {
            // Shows five frozen placeholder rows in place of the adapter until updateDisplayState
            // hides them.
            skeletonScreen = Skeleton.bind(it).adapter(adapter).shimmer(false).frozen(true).count(5)
                .load(R.layout.view_trade_main_symbol_loading).show()
        }

        // item子item点击绑定
        adapter?.run {
            // Both ids are registered, but onItemChildClick only acts on the row container id.
            addChildClickViewIds(R.id.cl_item_trade_main_new_list, R.id.iv_status_choose)
            setOnItemChildClickListener(this@DemoAttentionSymbolFragment)
        }

        // 如果有缓存
        getDataManager().setCacheLoadedListener { loaded ->
            if (loaded) {
                // 数据非空
                val data = getDataManager().attentionList
                // A loaded but empty cache leaves the skeleton showing until a refresh or event
                // loads data.
                if (data != null && data.isNotEmpty()) {
                    LogUtils.e("FmAttentionSymbolFragment===000==使用缓存")
                    loadSymbolList()
                }
            }
        }
    }

    /**
     * 加载自选列表品种数据
     */
    private fun loadSymbolList() {
        // 获取数据
        val symbolList: List<MT4Symbol> = getDataManager().attentionList
        // Conversion runs on the calling thread (event handlers may post from any thread), while
        // replacing dataList is posted to the RecyclerView so the adapter's list changes on the UI
        // thread.
        val dataModelList = AttentionSymbolDataModel.fromSymbols(symbolList)
        binding?.recyclerView?.post {
            applyListData(dataModelList)
        }
    }

    /**
     * 更新显示状态
     */
    private fun updateDisplayState() {
        // Connected with rows clears every dark flag; disconnected with rows sets them; with no
        // rows only a redraw is done, which lets the empty view show.
        if (NewAppSocket.Manager.instance.isConnected && dataList.isNotEmpty()) {
            disableItemEditing()
        } else if (dataList.isNotEmpty()) {
            enableItemEditing()
        } else {
            adapter?.notifyDataSetChanged()
        }
        // Runs in all three cases, so any completed load or a disconnect ends the skeleton and the
        // spinner.
        skeletonScreen?.hide()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * 获取数据中心
     */
    @JvmName("obtainDataManager")
    private fun getDataManager(): OnlineOrderDataManager {
        return dataManager
    }

    companion object {
        const val TAG = "SAMPLEAPP"
    }

    private fun reportSymbolStatistics(feedId: Int) {
        // Falls back to 0 when the stored user id is not positive.
        val uid = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        // Sends a feed event for the clicked symbol's label id with fixed arguments, the device IP
        // address and the user id.
        AppStatisticsWrap.reportFeedEvent(
            feedId,
            2,
            1,
            2,
            "Market/LinkedSymbol",
            NetworkUtils.getIPAddress(true),
            "Android",
            0,
            uid
        )
    }

    /**
     * 报价操作
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    fun onEvent(demoResponse: DemoPriceEventResponse) {
        // 自定义刷新时
        val hasRefresh = binding?.swipeRefreshLayout?.isRefreshing == true
        // Price updates are dropped, not queued, while refreshing, while the page is not visible,
        // while the list is empty, or while the list is scrolling.
        if (hasRefresh) return
        // 如果不是显示页面，不计算
        if (!isVisibleToUser()) return
        // 列表为空时不计算
        if (dataList.isEmpty()) return
        // 获取列表空闲状态
        val isIdle = binding?.recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE
        // For example, a match at data index 3 with one header redraws adapter position 4.
        if (isIdle) binding?.recyclerView?.post {
            // 更新匹配品种
            val selectedIndex = findAndUpdateSymbol(demoResponse)
            // 刷新item
            if (selectedIndex in 0 until dataList.size) {
                adapter?.notifyItemChanged(selectedIndex + (adapter?.headerLayoutCount ?: 0))
            }
        }
    }

    /**
     * 查找匹配的品种
     */
    private fun findAndUpdateSymbol(response: DemoPriceEventResponse): Int {
        // Rows are matched by symbolName against the event's offersymb; the first match wins.
        val selectedDemoModel = dataList.firstOrNull { it.symbolName == response.offersymb }
        // indexOf on a null match gives -1, which is handled after the manager lookup.
        val index = dataList.indexOf(selectedDemoModel)
        // The manager's symbol is the source for the new row; if it is missing, nothing changes
        // and -1 is returned.
        val selectedSymbolModel = getDataManager().attentionList.firstOrNull { it.symbolName == response.offersymb } ?: return -1
        // The gray flag is cleared on the manager's symbol even when the row is not in dataList.
        selectedSymbolModel.isGray = false
        // 当前列表中尚无该品种
        if (index < 0) return -1
        // Replaces the row with a fresh model so the adapter redraws from the manager's current
        // symbol data.
        dataList[index] = AttentionSymbolDataModel.fromSymbol(selectedSymbolModel)
        return index
    }

    /**
     * 交易列表更新
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(dataChange: OrderTypeDataChangeDeal) {
        // Delivered on the posting thread; loadSymbolList posts the list replacement to the UI
        // thread.
        loadSymbolList()
    }

    /**
     * 应用列表数据
     */
    private fun applyListData(listData: List<AttentionSymbolDataModel>) {
        // Cleared and refilled rather than reassigned, because the adapter keeps a reference to
        // this list.
        dataList.clear()
        dataList.addAll(listData)
        updateDisplayState()
    }

    /**
     * 懒加载
     */
    override fun loadData() {
        // 加载自选品种数据
        if (dataList.isEmpty()) onRefresh()
    }

    /**
     * 尝试懒加载
     */
    override fun tryLazyLoad() {
        // After data has been loaded, the list is reloaded when the sizes differ or the ordered
        // brokeIdSymbolName keys differ, e.g. [A, B] against [B, A].
        if (dataLoaded) {
            if (dataList.size == getDataManager().attentionList.size) {
                // 新旧数据
                val oldData = dataList.map { it.brokeIdSymbolName }
                val newData = getDataManager().attentionList.map { it.brokeIdSymbolName }
                if (oldData != newData) {
                    loadSymbolList()
                }
            } else {
                loadSymbolList()
            }
        }
        // Called after the comparison, so the parent's lazy-load step sees an already refreshed
        // list.
        super.tryLazyLoad()
    }

    /**
     * socket 断开
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        // Runs on the main thread and turns the rows dark if the list is not empty.
        updateDisplayState()
    }

    /**
     * 设置背景
     */
    private fun setItemBackground(holder: BaseViewHolder, color: Int, margin: Int) {
        // Only the item view's background color is set.
        holder.itemView.setBackgroundColor(color)
    }

    /**
     * 点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click position is used directly as the dataList index.
        val listItem = dataList[position]
        when (view.id) {
            // Acts only while the socket is connected and no refresh is running: it reports
            // statistics, then opens symbol detail with the row's keys.
            R.id.cl_item_trade_main_new_list -> {
                //只有在线的时候可以点击
                if (!NewAppSocket.Manager.instance.isConnected) return
                // 刷新不可点击
                if (binding?.swipeRefreshLayout?.isRefreshing == true) return
                // 上报点击事件
                reportSymbolStatistics(listItem.labelId)
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openSymbolDetailWithKey(
                        listItem.brokeIdSymbolName,
                        listItem.symbolName,
                        "15"
                    )
                } else {
                    ActivityRouterHelper.openSymbolDetailWithKey(
                        listItem.brokeIdSymbolName,
                        listItem.symbolName,
                        "15"
                    )
                }
            }
        }
    }

    /**
     * Restores the white background set at drag start.
     */
    override fun onItemDragEnd(source: RecyclerView.ViewHolder?, position: Int) {
        (source as? BaseViewHolder)?.let {
            // 恢复背景样式
            setItemBackground(it, ResUtils.getColor(R.color.white), 0)
        }
    }

    /**
     * Gives the dragged row a light gray background and calls VibratorUtil.Vibrate with 70.
     */
    override fun onItemDragStart(source: RecyclerView.ViewHolder?, position: Int) {
        (source as? BaseViewHolder)?.let {
            // 设置背景样式
            setItemBackground(it, ResUtils.getColor(R.color.color_f4f4f4), ResUtils.getDimension2(R.dimen.x20).toInt())
            VibratorUtil.Vibrate(context, 70)
        }
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        // The spinner is not cleared here; updateDisplayState clears it once a list load or
        // disconnect event arrives.
        if (NewAppSocket.Manager.instance.isConnected) {
            getDataManager().refreshAttentionList()
        } else {
            NewAppSocket.Manager.instance.reconnectSocket()
        }
    }

    /**
     * 刷新行情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshQuoteEvent) {
        // 触发刷新
        binding?.swipeRefreshLayout?.isRefreshing = true
        // Setting the spinner first also makes incoming price events drop until updateDisplayState
        // clears it.
        onRefresh()
    }

    /**
     * 所有品种置为暗色状态
     */
    private fun enableItemEditing() {
        // Checks only the first row: if it is already dark, all rows are assumed dark and the full
        // redraw is skipped.
        if (dataList.isNotEmpty() && !dataList[0].isDarkMode) {
            dataList.forEach {
                it.isDarkMode = true
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Unlike the dark case, this always redraws, even when no flags changed.
     */
    private fun disableItemEditing() {
        if (dataList.isNotEmpty()) {
            dataList.forEach {
                it.isDarkMode = false
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
