/*
 * Shows the watched symbols in a pull-to-refresh list with a header row, draggable rows and a
 * placeholder skeleton, and limits live price subscriptions to the rows on screen.
 * setupRecyclerView, run from initData, creates the adapter and skeleton, so the other methods'
 * null-safe calls do nothing before it runs. Socket events from EventBus all lead to
 * loadingStatusChanged, which switches between the skeleton, a highlighted first row and a stopped
 * refresh spinner. Price events redraw only the matching row, and only while the list is visible,
 * idle and not refreshing. subscribeVisibleSymbols runs after scrolling stops, after lazy load,
 * and once after the layout that follows a refresh.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.event.OrderTypeDataChangeDeal
import com.solvator.basiclib.event.RefreshQuoteEvent
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.event.SymbolsErrorEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentOptionalSymbolBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.model.viewmodel.AttentionSymbolDataModel
import com.solvator.componenttrade.ui.adapter.WatchListSymbolFragmentAdapter
import com.solvator.componenttrade.ui.presenter.AttentionSymbolFragmentPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view and as the refresh, drag and child-click listener, so all of those
 * callbacks arrive in this one fragment.
 */
class AttentionSymbolFragment :
    MFragment<AttentionSymbolFragmentPresenter, FragmentOptionalSymbolBinding>(),
    AttentionSymbolFragmentPresenter.View, SwipeRefreshLayout.OnRefreshListener, OnItemDragListener,
    OnItemChildClickListener {

    companion object {
        const val APP_TAG = "FOLLOWME"
    }

    /**
     * Placeholder rows shown until data or a connection arrives; it stays null until
     * setupRecyclerView, so earlier show or hide calls are skipped.
     */
    private var skeletonScreen: SkeletonScreen? = null
    private var adapter: WatchListSymbolFragmentAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var blogListener: OnBlogRecyclerViewListener? = null

    /**
     * Maps view ids to views found under the fragment's root; it is emptied in onDestroyView so no
     * view from a destroyed hierarchy is handed back.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }
    /**
     * Row data in display order and passed to the adapter; model index 0 is the first row after
     * the header, so model index equals adapter position minus the header count.
     */
    private var models: ArrayList<AttentionSymbolDataModel> = arrayListOf()
    /**
     * Rebuilt on every subscribeVisibleSymbols call and then passed to the socket observer.
     */
    private val visibleSymbolNames: MutableList<String> = mutableListOf()

    // Resubscribes the visible symbols once after the next layout pass
    private val globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before subscribing makes it fire once; without this, every
            // later layout pass would resubscribe. onRefresh adds it again each time.
            binding?.recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            subscribeVisibleSymbols()
        }
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun setupRecyclerView() {
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.item_trade_main_symbol_header, binding?.swipeRefreshLayout, false)
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
        adapter = WatchListSymbolFragmentAdapter(models)
        adapter?.draggableModule?.isDragEnabled = true
        adapter?.draggableModule?.setOnItemDragListener(this)
        // Rows can be swiped both toward the start and toward the end.
        adapter?.draggableModule?.itemTouchHelperCallback?.setSwipeMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
        binding?.recyclerView?.adapter = adapter
        // The header takes the first adapter position, which is why every model index elsewhere is
        // shifted by headerLayoutCount.
        adapter?.addHeaderView(headerView)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        // Subscriptions are recomputed only when scrolling comes to rest; dragging and settling
        // states are just forwarded to blogListener.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        subscribeVisibleSymbols()
                        blogListener?.onScrollStateChanged(recyclerView, newState)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        blogListener?.onScrollStateChanged(recyclerView, newState)
                    }
                }
            }
        })

        //加载默认行为
        highlightFirstItem()

        if (UserManager.isLogin()) {
            val customlistStr =
                SPUtils.getInstance().getString("custom_list_${UserManager.getUserId()}_${UserManager.getAccountIndex2()}")
            TextUtils.isEmpty(customlistStr)
        }

        // Five frozen, non-shimmering placeholder rows are laid over the adapter;
        // loadingStatusChanged later hides or reshows them.
        skeletonScreen = Skeleton.bind(binding?.recyclerView)
            .adapter(adapter)
            .shimmer(false)
            .frozen(true)
            .count(5)
            .load(R.layout.view_trade_main_symbol_loading)
            .show()

        // Taps on these two child views are routed to onItemChildClick.
        adapter?.addChildClickViewIds(R.id.cl_item_trade_main_new_list, R.id.iv_status_choose)
        adapter?.setOnItemChildClickListener(this)
    }

    /**
     * The current user id is reported when it is positive; otherwise 0 is sent in its place.
     */
    private fun reportLinkedSymbol(feedId: Int) {
        var id = 0
        if (UserManager.getUserId() > 0) {
            id = UserManager.getUserId()
        }
        AppStatisticsWrap.reportEvent(feedId, 2, 1, 2, "Market/LinkedSymbol", NetworkUtils.getIPAddress(true), "Android", 0, id)
    }


    /**
     * Linear scan comparing each row's symbolName with the event's offer symbol; it returns the
     * index of the first match, or -1 when none matches.
     */
    private fun findSymbolIndex(priceEvent: PriceEventResponse): Int {
        models.forEach { model ->
            if (model.symbolName.equals(priceEvent.getOffersymb())) {
                return models.indexOf(model)
            }
        }
        return -1
    }

    private fun refreshItemAt(index: Int) {
        // Converts a model index to an adapter position: with one header, model 2 is redrawn at
        // position 3.
        adapter?.notifyItemChanged(index + (adapter?.headerLayoutCount ?: 0))
    }

    /**
     * Connected: hide the skeleton and stop the spinner. Disconnected with rows: hide the skeleton
     * and mark the first row. Disconnected and empty: show the skeleton again.
     */
    private fun loadingStatusChanged() {
        if (NewAppSocket.Manager.instance.isConnected) {
            skeletonScreen?.hide()
            stopLoadingIndicator()
        } else {
            if (models.isNotEmpty()) {
                skeletonScreen?.hide()
                highlightFirstItem()
            } else {
                skeletonScreen?.show()
            }
        }
    }

    /**
     * Only the background colour is applied; it gives feedback while a row is being dragged.
     */
    private fun setItemBackground(holder: BaseViewHolder, color: Int, margin: Int = 0) {
        holder.itemView.setBackgroundColor(color)
    }

    private fun highlightFirstItem() {
        // Posted so it runs after the current layout work; it sets isDarkMode on the first model
        // and redraws every row. An empty list is left untouched.
        binding?.recyclerView?.post {
            if (models.isNotEmpty()) {
                models[0].isDarkMode = true
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reverses highlightFirstItem and also ends the pull-to-refresh spinner, both on the next UI
     * loop pass.
     */
    private fun stopLoadingIndicator() {
        binding?.recyclerView?.post {
            binding?.swipeRefreshLayout?.isRefreshing = false
            if (models.isNotEmpty()) {
                models[0].isDarkMode = false
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun subscribeVisibleSymbols() {
        // Returns quietly when the view or its layout manager is gone.
        val manager = binding?.recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        // The first visible position is -1 when nothing is laid out, and then nothing is
        // subscribed.
        if (first > -1) {
            // The upper bound is one past the last visible position; adapter positions are shifted
            // by the header count to give model indices, and the range check drops any outside the
            // list.
            val headerCount = adapter?.headerLayoutCount ?: 0
            val count = manager.findLastVisibleItemPosition() + 1
            visibleSymbolNames.clear()
            // Example: one header and visible positions 0 to 4 give model indices -1 to 3; -1 is
            // skipped, so the names of models 0 to 3 are collected.
            for (i in first until count) {
                val modelIndex = i - headerCount
                if (modelIndex >= 0 && modelIndex < models.size) {
                    val symbol = models[modelIndex].symbolName
                    symbol?.let {
                        visibleSymbolNames.add(it)
                    }
                }
            }
            // Nothing is sent when no visible row had a symbol name; if the socket observer is
            // null, nothing is sent either.
            if (visibleSymbolNames.size > 0) {
                val subscriber = NewAppSocket.Manager.instance.observer
                subscriber?.let {
                    it.resumeOrderPriceSocket(visibleSymbolNames)
                }
            }
        }
    }

    override fun initData() {
        // 初始化列表
        setupRecyclerView()
    }


    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }


    override fun getLayoutId(): Int = R.layout.fragment_optional_symbol

    override fun isEventBusEnabled() = true

    override fun tryLazyLoad() {
        super.tryLazyLoad()
        // Once the base lazy load has run, subscribes whatever rows are visible at that moment.
        subscribeVisibleSymbols()
    }


    override fun loadData() {
    }


    /**
     * The three socket lifecycle events all re-evaluate the loading state in the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tb: SocketOnDisconnectEvent) {
        loadingStatusChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tb: ShowSocketConnectingProgressEvent) {
        loadingStatusChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tb: SocketLoadDataSucccessEvent) {
        loadingStatusChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tb: RefreshQuoteEvent) {
        // The spinner is turned on first, so that while the refresh runs, price events and row
        // taps see the list as refreshing.
        binding?.swipeRefreshLayout?.isRefreshing = true
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tb: SymbolsErrorEvent) {
        // Code -1 is ignored; any other error code re-evaluates the loading state.
        if (tb.code == -1) {

        } else {
            loadingStatusChanged()
        }
    }

    /**
     * POSTING runs on the publisher's thread, and priority 10 puts this ahead of lower-priority
     * subscribers. The guards skip ticks while the list is refreshing, hidden, empty or scrolling.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    fun onEvent(priceEvent: PriceEventResponse) {
        val isRefreshing = binding?.swipeRefreshLayout?.isRefreshing
        if (isRefreshing == true) {
            return
        }
        if (!isVisibleToUser() || models.isEmpty()) {
            return
        }
        if (binding?.recyclerView?.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }

        // The lookup and redraw are posted to the UI thread; the bounds check also covers models
        // changing between the post and the run.
        binding?.recyclerView?.post {
            val index: Int = findSymbolIndex(priceEvent)
            if (index >= 0 && index < models.size) {
                refreshItemAt(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tb: OrderTypeDataChangeDeal) {
        // A logged-in user's rows are cleared before the loading state is re-evaluated; when the
        // fragment is hidden, the presenter is asked to sync the watched symbols.
        if (UserManager.isLogin()) {
            models.clear()
            adapter?.notifyDataSetChanged()
        }
        loadingStatusChanged()
        if (!isVisibleToUser()) {
            presenter?.syncOptionalSymbols()
            return
        }
    }

    /**
     * On success, flips userSelected for the symbol in the MT4 map, or in the symbol map for a
     * fourth broker, then redraws all rows. On failure, a server message is shown if there is one;
     * otherwise the toast is chosen by the item's current state.
     */
    override fun deleteSymbolResult(result: Boolean, item: BaseSymbolModel?, error: String?) {
        if (result && item != null) {
            if (!UserManager.isFourthBroker) {
                val mT4SymbolModel = dataManager.getMT4SymbolMap()[item.getSymbolName()]
                if (mT4SymbolModel != null) {
                    val userSelected = dataManager.getMT4SymbolMap()[item.getSymbolName()]?.isUserSelected()!!
                    mT4SymbolModel.setUserSelected(!userSelected)
                }
            } else {
                val symbol = dataManager.getSymbolMap()[item.getSymbolName()]
                if (symbol != null) {
                    val userSelected = dataManager.getSymbolMap()[item.getSymbolName()]?.isUserSelected()!!
                    symbol.setUserSelected(!userSelected)
                }
            }
            adapter?.notifyDataSetChanged()
        } else {
            if (error.isNullOrBlank()) {
                // A row that is still selected means removal failed; otherwise adding failed.
                if (item != null && item.isUserSelected()) {
                    //删除失败
                    CustomToastUtils.showCustomShortView(
                        context,
                        ResUtils.getString2(R.string.delete_fail)
                    )
                } else {
                    //添加失败
                    CustomToastUtils.showCustomShortView(
                        context,
                        ResUtils.getString2(R.string.add_fail)
                    )
                }
            } else {
                CustomToastUtils.showCustomShortView(context, error)
            }
        }
    }

    /**
     * The account list is requested whenever a user is logged in, even when disconnected. When
     * disconnected, the spinner is stopped at once. Otherwise it stays on until
     * stopLoadingIndicator runs from loadingStatusChanged, and the layout listener resubscribes
     * visible rows after the next layout.
     */
    override fun onRefresh() {
        if (UserManager.isLogin()) {
            presenter?.getAccountList()
        }
        if (!NewAppSocket.Manager.instance.isConnected) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            return
        }
        if (UserManager.isLogin()) {
            dataManager.requestSymbolData()
        }
        binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(globalListener)
    }

    /**
     * A dragged row turns light grey and the device vibrates for 70.
     */
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        (viewHolder as? BaseViewHolder)?.let {
            setItemBackground(it, ResUtils.getColor(R.color.color_f4f4f4), ResUtils.getDimension2(R.dimen.x20).toInt())
            VibratorUtil.Vibrate(context, 70)
        }
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

    }

    /**
     * Restores the white background when the drag ends.
     */
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        (viewHolder as? BaseViewHolder)?.let {
            setItemBackground(it, ResUtils.getColor(R.color.white))
        }
    }

    /**
     * Looks for the account whose index and account both match the current user. If none matches,
     * or the parent is not a MarketChildFragment, nothing is notified.
     */
    override fun getAccountListSuccess(list: List<AccountListModel>) {
        val accountListModel =
            list.find { it.accountIndex == UserManager.getAccountIndex2() && it.account == UserManager.getAccount() }
        accountListModel?.let {
            (parentFragment as? MarketChildFragment)?.notifyAccountListChanged(accountListModel)
        }
    }

    fun setBlogListener(listener: OnBlogRecyclerViewListener?) {
        blogListener = listener
    }

    fun getBlogListener(): OnBlogRecyclerViewListener? {
        return blogListener
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The cache is checked first, then the fragment's root. Misses are not cached, so an id that
     * is absent is searched for again on each call.
     */
    override fun findCachedView(resId: Int): View? {
        // 已存在，直接返回
        viewCache[resId]?.let { return it }

        // Fragment 当前根视图
        view?.let {
            val view = it.findViewById<View>(resId)
            if (view != null) {
                viewCache[resId] = view
                return view
            }
        }

        // 找不到
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown so no cached view outlives the view hierarchy.
        clearViewCache()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (models[position]).let {
            when (view.getId()) {
                R.id.cl_item_trade_main_new_list -> {
                    if (!NewAppSocket.Manager.instance.isConnected) {
                        return
                    }
                    if (binding?.swipeRefreshLayout?.isRefreshing == true) {
                        return
                    }
                }

                R.id.iv_status_choose -> {
                    // Removing the last watched symbol is refused with a hint toast.
                    if (dataManager.getAttentionSymbols().size == 1) {
                        //至少保留一个关注的交易品种
                        CustomToastUtils.showCustomShortView(context, ResUtils.getString2(R.string.cancel_symbol_attention_hint))
                        return
                    }
                }
            }
        }
    }
}
