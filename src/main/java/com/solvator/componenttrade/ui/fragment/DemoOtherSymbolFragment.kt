/*
 * Shows one type of symbol as a list with a header row, filled from the shared
 * OnlineOrderDataManager and updated live over EventBus. initData reads symbolType from the
 * arguments, builds the adapter over symbolList and loads the manager's list for that type into
 * it. Price events redraw single rows, load-success events reload the whole list when the
 * manager's list no longer matches, and socket events switch the refreshing flag on the first
 * item. Tapping a row's status icon adds the symbol to or removes it from the broker's optional
 * list and saves that list; tapping the row itself opens a detail or trade page.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentOtherSymbolBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.adapter.OtherSymbolFragmentAdapter
import com.solvator.componenttrade.ui.presenter.OtherSymbolFragmentPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 模拟账户外汇列表展示的页面
 */
class DemoOtherSymbolFragment : MFragment<OtherSymbolFragmentPresenter, FragmentOtherSymbolBinding>(),
    OtherSymbolFragmentPresenter.View, OnItemChildClickListener {

    /** 外汇列表数据源 */
    private var symbolList = arrayListOf<BaseSymbolModel>()
    /** 外汇名称数据源 */
    private var symbolNames = arrayListOf<String>()
    /**
     * Created in initData over symbolList; until then it is null, so the safe calls elsewhere make
     * early refreshes do nothing.
     */
    private var adapter: OtherSymbolFragmentAdapter? = null
    /**
     * Receives every scroll state change after this fragment's own idle check has run.
     */
    var listener: OnBlogRecyclerViewListener? = null
    /**
     * Stays -1 until initData reads the argument, and -1 is also the fallback when the argument is
     * absent.
     */
    var symbolType: Int = -1
    /** 页面在线交易数据管理器 */
    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }

    companion object {
        /**
         * Key under which newInstance stores the type and initData reads it back.
         */
        var SYMBOL_TYPE = "symbol_type"

        /**
         * 页面与数据逻辑绑定
         *
         * @param type arguments 参数
         */
        fun newInstance(type: Int): DemoOtherSymbolFragment {
            // The type travels in the arguments Bundle so that it is restored when the system
            // recreates the fragment.
            val fragment = DemoOtherSymbolFragment()
            val bundle = Bundle()
            bundle.putInt(SYMBOL_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isEventBusEnabled() = true

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this@DemoOtherSymbolFragment)
    }

    override fun getLayoutId() = R.layout.fragment_other_symbol

    /**
     * 加载本地保存的列表数据，保证列表数据能展示
     */
    private fun refreshSymbolList() {
        // Both lists are cleared and refilled in place, and symbolNames is rebuilt from symbolList
        // so the two stay index-aligned.
        symbolList.clear()
        symbolNames.clear()
        // A null list for this type leaves both lists empty, and the adapter then shows only the
        // header.
        if (dataManager.getSymbolListByType(symbolType) != null) {
            symbolList.addAll(dataManager.getSymbolListByType(symbolType))
        }
        val iterator = symbolList.iterator()
        while (iterator.hasNext()) {
            symbolNames.add(iterator.next().symbolName)
        }
        // The first item's refreshing flag mirrors the socket state: a disconnected socket sets it
        // to true, a connected one to false.
        if (symbolList.isNotEmpty()) {
            symbolList[0].isRefreshing = !NewAppSocket.Manager.instance.isConnected
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        arguments?.run {
            symbolType = getInt(SYMBOL_TYPE, -1)
        }
        // Turning off change animations makes notifyItemChanged on each price tick redraw the row
        // in place rather than cross-fade it; the cast expects the default SimpleItemAnimator.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context)
        (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = OtherSymbolFragmentAdapter(symbolList)
        binding?.recyclerView?.adapter = adapter

        // The header takes the first adapter position, which is why notifyItemChangedAt adds
        // headerLayoutCount to a list index.
        val headerView = layoutInflater.inflate(R.layout.item_trade_main_symbol_header, null)
        adapter?.addHeaderView(headerView)
        adapter?.addChildClickViewIds(R.id.cl_item_trade_main_new_list, R.id.iv_status_choose)
        adapter?.setOnItemChildClickListener(this@DemoOtherSymbolFragment)

        // 监听滑动，滑动到空闲状态的时候再刷新列表
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Price events are dropped while the list scrolls, and reaching the idle state
                // calls onIdleRefresh.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onIdleRefresh()
                }
                listener?.onScrollStateChanged(recyclerView, newState)
            }
        })
        refreshSymbolList()
    }

    private fun reportSymbolStatistics(feedId: Int) {
        // A user id that is not positive, as when no user is logged in, is reported as 0.
        val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        AppStatisticsWrap.reportClickEvent(
            feedId, 2, 1, 2, "Market/Symbo",
            NetworkUtils.getIPAddress(true), "Android", 0, userId
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is used directly as an index into symbolList.
        val symbolModel = symbolList[position]
        when (view.id) {
            R.id.iv_status_choose -> {
                // Deselecting is refused while the broker's optional list holds exactly one entry
                // and this symbol is selected. The user sees a hint instead.
                val selectedCount = if (UserManager.isFourthBroker) dataManager.optionalList.size
                    else dataManager.mt4OptionalList.size
                if (selectedCount == 1 && symbolModel.isUserSelected) {
                    CustomToastUtils.showCustomShortView(
                        context, ResUtils.getString2(
                            R.string.cancel_symbol_attention_hint
                        )
                    )
                    return
                }
                // A fourth-broker user edits optionalList of Symbol, and any other user edits
                // mt4OptionalList of MT4Symbol; each cast expects the row model to be of that
                // broker's type.
                when (UserManager.isFourthBroker) {
                    true -> {
                        if (symbolModel.isUserSelected) {
                            dataManager.optionalList.remove(symbolModel)
                        } else {
                            // A newly selected symbol is put at the front of the optional list.
                            dataManager.optionalList.add(0, symbolModel as Symbol)
                        }
                        // The selection flag is inverted on the instance stored under this symbol
                        // name, starting from that instance's current value; a name missing from
                        // the map leaves every flag unchanged.
                        val fourthSymbol = dataManager.symbolMap
                            .get(symbolModel.symbolName)
                        if (fourthSymbol != null) {
                            fourthSymbol.isUserSelected =
                                !dataManager.symbolMap[symbolModel.symbolName]?.isUserSelected!!
                        }
                    }
                    false -> {
                        if (symbolModel.isUserSelected) {
                            dataManager.mt4OptionalList.remove(symbolModel)
                        } else {
                            dataManager.mt4OptionalList.add(0, symbolModel as MT4Symbol)
                        }
                        val mt4Symbol = dataManager.mt4SymbolMap
                            .get(symbolModel.symbolName)
                        if (mt4Symbol != null) {
                            mt4Symbol.isUserSelected =
                                !dataManager.mt4SymbolMap[symbolModel.symbolName]?.isUserSelected!!
                        }
                    }
                }
                // Every row is redrawn, and then the edited optional list is saved.
                this.adapter?.notifyDataSetChanged()
                OnlineOrderDataManager.getInstance().saveOptionalSymbols()
            }

            R.id.cl_item_trade_main_new_list -> {
                // Row taps are ignored while the socket is disconnected, the same state that sets
                // the refreshing flag on the first item.
                if (!NewAppSocket.Manager.instance.isConnected) {
                    return
                }
                reportSymbolStatistics(symbolModel.labelID)
                // A user who is not logged in always goes to the detail page.
                if (!UserManager.isLogin()) {
                    // 不需要弹出账户列表
                    ActivityRouterHelper.openSymbolDetailWithKey(
                        symbolModel.brokeIdSymbolName,
                        symbolModel.symbolName,
                        "15"
                    )
                } else {
                    val mutableList: MutableCollection<MT4Symbol> =
                        dataManager.brokerMt4SymbolMap.values
                    // A logged-in user goes to the detail page only when some MT4 symbol in
                    // brokerMt4SymbolMap has the same brokeIdSymbolName; otherwise the trade page
                    // opens.
                    val firstOrNull = mutableList.firstOrNull {
                        symbolModel.brokeIdSymbolName == it.brokeIdSymbolName
                    }

                    if (firstOrNull != null) {
                        ActivityRouterHelper.openSymbolDetailWithKey(
                            symbolModel.brokeIdSymbolName,
                            symbolModel.symbolName,
                            "15"
                        )
                    } else {
                        ActivityRouterHelper.openSymbolTrade(
                            activity,
                            symbolModel.symbolName,
                            "15"
                        )
                    }
                }
            }
        }
    }

    /**
     * 实时更新外汇的数据
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    fun onEvent(demoResponse: DemoPriceEventResponse) {
        // Ticks are skipped when the page is hidden, the list is empty or the list is moving; a
        // symbol that is not found gives index -1, which fails the range check.
        if (!isVisibleToUser) return
        if (symbolList.isEmpty()) return
        if (binding?.recyclerView?.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        val index = findSymbolIndex(demoResponse)
        if (index !in 0 until symbolList.size) return

        // The first tick received for a symbol clears its gray state.
        symbolList[index].isGray = false

        // This subscriber uses ThreadMode.MAIN, so it runs on the UI thread together with the
        // list refresh and notifies the adapter directly.
        notifyItemChangedAt(index)
    }

    private fun notifyItemChangedAt(index: Int) {
        // With one header, list index 2 becomes adapter position 3.
        adapter?.notifyItemChanged(index + (adapter?.headerLayoutCount ?: 0))
    }

    private fun findSymbolIndex(response: DemoPriceEventResponse): Int {
        // Returns the first item whose symbolName equals the response's offer symbol, or -1 when
        // there is none.
        return symbolList.indexOfFirst { it.symbolName == response.getOffersymb() }
    }

    /**
     * socket 数据加载成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        //拿到最新的列表splitList，与当前Fragment正在显示的列表 symbolList 进行对比
        val splitList = dataManager.getSymbolListByType(symbolType)
        // The list reloads when it is empty, when the sizes differ, or when the first element is a
        // different object; for example, an equal-sized list rebuilt with new instances still
        // fails the identity check.
        if (symbolList.isEmpty() || splitList.size != symbolList.size || splitList[0] !== symbolList[0]) {
            refreshSymbolList()
        }
    }

    /**
     * socket connected
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        onSocketConnected()
    }

    /**
     * socket 正在连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
        onSocketConnecting()
    }

    /**
     * After the base lazy load runs, the same idle refresh used after scrolling is performed.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        onIdleRefresh()
    }

    private fun onIdleRefresh() {
    }

    private fun onSocketConnecting() {
        // Posting to the RecyclerView runs the change on the view's message queue, after the
        // current dispatch has finished.
        binding?.recyclerView?.post {
            showRefreshingState()
        }
    }

    private fun onSocketConnected() {
        binding?.recyclerView?.post {
            hideRefreshingState()
        }
    }

    private fun showRefreshingState() {
        // An empty list has no first item to flag, so nothing is redrawn.
        if (symbolList.isNotEmpty()) {
            // 第一个元素设置为正在刷新
            symbolList[0].isRefreshing = true
            // 刷新一次整个RecyclerView
            adapter?.notifyDataSetChanged()
        }
    }

    private fun hideRefreshingState() {
        // This reverses showRefreshingState on the same first item, and an empty list is again
        // left alone.
        if (symbolList.isNotEmpty()) {
            // 隐藏第一个元素的正在刷新状态
            symbolList[0].isRefreshing = false
            // 刷新一次整个RecyclerView
            adapter?.notifyDataSetChanged()
        }
    }

    override fun loadData() {
    }

    override fun openAccountPop(list: ArrayList<AccountListModel>) {
        TODO("Not yet implemented")
    }

    override fun openAccountFailed() {
        TODO("Not yet implemented")
    }

    override fun changeFailed(ivRefreshing: ImageView?, checkBox: CheckBox?) {
        TODO("Not yet implemented")
    }

    override fun setAccountList(list: List<AccountListModel>) {
        TODO("Not yet implemented")
    }

    override fun getQuoteFragmentAdData(adInfoModel: AdInfoModel?) {
        TODO("Not yet implemented")
    }

    override fun showAccountPopAccountList(list: List<AccountListModel>) {
        TODO("Not yet implemented")
    }

    override fun changeSuccess(
        accountIndex: Int, ivRefreshing: ImageView?, checkBox: CheckBox?,
        accountListModel: AccountListModel
    ) {
        TODO("Not yet implemented")
    }

    override fun deleteSymbolResult(result: Boolean, item: BaseSymbolModel?, errorMsg: String?) {
        TODO("Not yet implemented")
    }
}
