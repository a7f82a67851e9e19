/*
 * Shows one category of trading symbols, picked by an integer type, as a list under one header
 * row, and limits the live price subscription to the rows on screen. initData builds the list and
 * calls refreshSymbols, which copies the category from OnlineOrderDataManager into symbolList. The
 * adapter holds that same list, so later changes to its elements appear only after the adapter is
 * notified. Price events un-gray the matching row unless a scroll is in progress, and socket
 * events toggle a refreshing flag kept on the first item. Visible names go to the socket observer
 * after the first layout, after each scroll settles and on lazy load.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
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
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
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
 * Built with no arguments; newInstance passes the type in the arguments bundle. When a bundle
 * exists, initData reads the type from it with a default of -1, so a bundle without the key
 * overwrites any value given to setSymbolType.
 */
class OtherSymbolFragment(
) : MFragment<OtherSymbolFragmentPresenter, FragmentOtherSymbolBinding>(), OtherSymbolFragmentPresenter.View, OnItemChildClickListener {
    private var adapter: OtherSymbolFragmentAdapter? = null
    /**
     * True while the list is dragging or settling; price events that arrive then are dropped, so
     * no row is redrawn mid-scroll.
     */
    private var scrolling = false
    private var blogListener: OnBlogRecyclerViewListener? = null
    /**
     * Stays -1 until set, and is passed unchanged to getSymbolList.
     */
    private var symbolType = -1
    private val dataManager: OnlineOrderDataManager by lazy { OnlineOrderDataManager.getInstance() }
    /**
     * This same instance is handed to the adapter in initData, so refreshSymbols clears and
     * refills it instead of replacing it.
     */
    private var symbolList = ArrayList<BaseSymbolModel>()
    /**
     * Holds every name after refreshSymbols, then only the on-screen names after
     * subscribeVisibleSymbols runs.
     */
    private var symbolNames = ArrayList<String>()

    fun getBlogListener(): OnBlogRecyclerViewListener? {
        return blogListener
    }

    fun setBlogListener(onBlogRecyclerViewListener: OnBlogRecyclerViewListener?) {
        blogListener = onBlogRecyclerViewListener
    }

    /**
     * Takes effect only if called before initData and no arguments bundle is set.
     */
    fun setSymbolType(symbolType: Int) {
        this.symbolType = symbolType
    }

    fun getSymbolType(): Int {
        return symbolType
    }

    override fun initData() {
        val args = arguments
        if (args != null) {
            symbolType = args.getInt(symbolTypeKey, -1)
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = OtherSymbolFragmentAdapter(symbolList)
        binding?.recyclerView?.adapter = this.adapter
        // Adds exactly one header, which is why data indexes and adapter positions differ by
        // headerLayoutCount elsewhere.
        val headView = layoutInflater.inflate(R.layout.item_trade_main_symbol_header, null)
        adapter?.addHeaderView(headView)
        // Only clicks on these two child views reach onItemChildClick.
        adapter?.addChildClickViewIds(R.id.cl_item_trade_main_new_list, R.id.iv_status_choose)
        adapter?.setOnItemChildClickListener(this)
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once the list stops, the subscription is rebuilt from the rows now on
                    // screen.
                    subscribeVisibleSymbols()
                }
                // Every state change, idle or not, is forwarded to the optional listener after
                // this fragment's own handling.
                val blogRecyclerViewListener = blogListener
                if (blogRecyclerViewListener != null) {
                    blogRecyclerViewListener.onScrollStateChanged(recyclerView, newState)
                }
            }
        })
        // Covers the first screenful, since no scroll event has happened yet to trigger a
        // subscription.
        binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(globalListener)
        // Runs after the adapter is attached so that its notifyDataSetChanged reaches the list.
        refreshSymbols()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun changeFailed(
        ivRefreshing: ImageView?,
        checkBox: CheckBox?
    ) {
        TODO("Not yet implemented")
    }

    override fun changeSuccess(
        accountIndex: Int,
        ivRefreshing: ImageView?,
        checkBox: CheckBox?,
        accountListModel: AccountListModel
    ) {
        TODO("Not yet implemented")
    }

    override fun deleteSymbolResult(
        result: Boolean,
        item: BaseSymbolModel?,
        errorMsg: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun getQuoteFragmentAdData(adInfoModel: AdInfoModel?) {
        TODO("Not yet implemented")
    }

    override fun setAccountList(
        list: List<AccountListModel>
    ) {
        TODO("Not yet implemented")
    }

    override fun showAccountPopAccountList(list: List<AccountListModel>) {
        TODO("Not yet implemented")
    }

    override fun openAccountFailed() {
        TODO("Not yet implemented")
    }

    override fun openAccountPop(list: ArrayList<AccountListModel>) {
        TODO("Not yet implemented")
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_other_symbol
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }


    override fun loadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null list from the manager leaves symbolList empty. The first item's refreshing flag
     * mirrors the socket state: while the socket is disconnected, item 0 gets isRefreshing true.
     */
    private fun refreshSymbols() {
        symbolList.clear()
        symbolNames.clear()
        dataManager.getSymbolList(symbolType)?.let { symbolList.addAll(it) }

        for (baseSymbolModel in symbolList) {
            symbolNames.add(baseSymbolModel.symbolName)
        }

        if (symbolList.isNotEmpty()) {
            symbolList[0].isRefreshing =
                !NewAppSocket.Manager.instance.isConnected
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * POSTING delivers on the publisher's thread, so the adapter notify is posted to the view's
     * queue. Priority 10 puts this subscriber ahead of lower-priority ones. Example: a match at
     * data index 3 refreshes adapter position 4, because of the one header.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    fun onEvent(priceEventResponse: PriceEventResponse) {
        if (!scrolling) {
            val index = findSymbolIndex(priceEventResponse)
            if (index in 0 until symbolList.size) {
                if (isVisibleToUser) {
                    symbolList[index].isGray = false
                    binding?.recyclerView?.post { notifyItemChangedSafely(
                        this,
                        index
                    ) }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(socketOnConnectEvent: SocketOnConnectEvent) {
        postStopRefreshing()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
        postStartRefreshing()
    }

    /**
     * Adds headerLayoutCount because adapter positions count the header, so data index 0 maps to
     * position 1.
     */
    private fun notifyItemChangedSafely(fragment: OtherSymbolFragment, index: Int) {
        if (fragment.binding?.recyclerView?.layoutManager is LinearLayoutManager) {
            fragment.adapter?.notifyItemChanged(index + fragment.adapter!!.headerLayoutCount)
        }
    }

    /**
     * Compares names with TextUtils.equals, which accepts nulls on either side, stops at the first
     * match and returns -1 when no name matches.
     */
    private fun findSymbolIndex(priceEventResponse: PriceEventResponse): Int {
        var index = -1

        for (baseSymbolModel in symbolList) {
            if (TextUtils.equals(baseSymbolModel.symbolName, priceEventResponse.offersymb)) {
                index = symbolList.indexOf(baseSymbolModel)
                break
            }
        }

        return index
    }

    /**
     * Posting defers the flag change and the full redraw until after the current event dispatch;
     * with no binding nothing is posted.
     */
    private fun postStartRefreshing() {
        binding?.recyclerView?.post { startRefreshing(this) }
    }

    /**
     * The refreshing indicator lives only on item 0; an empty list is left untouched.
     */
    private fun startRefreshing(fragment: OtherSymbolFragment) {
        if (fragment.symbolList.isNotEmpty()) {
            fragment.symbolList[0].isRefreshing = true
            fragment.adapter?.notifyDataSetChanged()
        }
    }

    private fun postStopRefreshing(
    ) {
        binding?.recyclerView?.post { stopRefreshing(this) }
    }

    private fun stopRefreshing(fragment: OtherSymbolFragment) {
        if (fragment.symbolList.isNotEmpty()) {
            fragment.symbolList[0].isRefreshing = false
            fragment.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * After the base lazy-load step, the rows already on screen are subscribed.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        subscribeVisibleSymbols()
    }

    /**
     * Replaces symbolNames with the names read from the first visible position onward and sends
     * them only when the list is non-empty and an observer exists. Example: first 2 and last 5
     * give total 6, so positions 2 to 5 are read. Positions whose data index, after the header,
     * falls outside symbolList are skipped.
     */
    private fun subscribeVisibleSymbols() {
        val linearLayoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager
        if (linearLayoutManager != null) {
            var position = linearLayoutManager.findFirstVisibleItemPosition()
            if (position > -1) {
                val count = linearLayoutManager.findLastVisibleItemPosition() - position
                symbolNames.clear()
                val total = position + count + 1

                while (position < total) {
                    val index = position - (adapter?.headerLayoutCount ?: 0)
                    if (index in 0 until symbolList.size) {
                        symbolNames.add(symbolList[index].symbolName)
                    }
                    position++
                }

                if (symbolNames.size > 0) {
                    val webSocketObserver = NewAppSocket.Manager.instance.observer
                    if (webSocketObserver != null) {
                        webSocketObserver.resumeOrderPriceSocket(symbolNames)
                    }
                }

            }
        }

    }

    /**
     * position is used directly as an index into symbolList.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val model = symbolList[position]

        when (view.id) {
            R.id.cl_item_trade_main_new_list -> {

                // Row taps do nothing while the socket is disconnected.
                if (!NewAppSocket.Manager.instance.isConnected) {
                    return
                }
                reportPageStatistics(model!!.labelID)

                // Logged-out users always get the general detail screen.
                if (!UserManager.isLogin()) {
                    ActivityRouterHelper.toSymbolDetail(
                        model.brokeIdSymbolName,
                        model.symbolName,
                        "15"
                    )
                    return
                }
                // Looks for an account symbol with the same brokeIdSymbolName. A match opens the
                // general detail screen; otherwise the account-specific detail screen opens with
                // this activity.
                var isMapContainBroke: MT4Symbol? = null
                for (MT4Symbol in dataManager.accountSymbolMap.values) {
                    if (model.brokeIdSymbolName == MT4Symbol.brokeIdSymbolName) {
                        isMapContainBroke = MT4Symbol;
                        break
                    }
                }

                if (isMapContainBroke != null) {
                    ActivityRouterHelper.toSymbolDetail(model.brokeIdSymbolName, model.symbolName, "15")
                } else {
                    ActivityRouterHelper.toSymbolDetailForAccount(activity, model.symbolName,
                        "15")
                }

            }
            R.id.iv_status_choose -> {

                // The broker mode picks the list: optionalList of Symbol when isFourthBroker,
                // otherwise mt4OptionalList of MT4Symbol. Example: size 1 with this symbol already
                // selected shows a hint and returns, so the last optional symbol cannot be
                // removed.
                val optionalSize = if (UserManager.isFourthBroker) dataManager.optionalList.size else dataManager.mt4OptionalList.size
                if (optionalSize == 1 && model!!.isUserSelected) {
                    CustomToastUtils.showCustomShortView(
                        context,
                        ResUtils.getString2(R.string.cancel_symbol_attention_hint)
                    )
                    return
                }

                if (!UserManager.isFourthBroker) {
                    if (model!!.isUserSelected) {
                        dataManager.mt4OptionalList.remove(model)
                    } else {
                        // New selections go to the front of the optional list.
                        dataManager.mt4OptionalList.add(0, model as MT4Symbol)
                    }

                    // The flag is flipped on the map entry keyed by symbolName, not on model
                    // itself; if no entry exists, no flag changes.
                    val mt4Symbol = dataManager.mt4SymbolMap[model.symbolName];
                    if (mt4Symbol != null) {
                        mt4Symbol.isUserSelected =
                            !dataManager.mt4SymbolMap[model.symbolName]!!.isUserSelected;
                    }

                } else {
                    if (model!!.isUserSelected) {
                        dataManager.optionalList.remove(model)
                    } else {
                        dataManager.optionalList.add(0, model as Symbol)
                    }

                    // Same flip as the MT4 branch, applied to symbolMap.
                    val CTraderSymbol = dataManager.symbolMap[model.symbolName];
                    if (CTraderSymbol != null) {
                        CTraderSymbol.isUserSelected =
                            !dataManager.symbolMap[model.symbolName]!!.isUserSelected;
                    }

                }

                // Redraws every row, then notifyOptionalChanged tells the rest of the app that the
                // optional list changed.
                this.adapter?.notifyDataSetChanged()

                //发送更改的event
                OnlineOrderDataManager.getInstance().notifyOptionalChanged()

            }
        }
    }


    // Subscribes to the visible symbols once the list has been laid out for the first time
    private val globalListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {

            // Removed before subscribing, so the subscription runs once per listener registration
            // and not on every later layout pass.
            binding?.recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

            subscribeVisible(this@OtherSymbolFragment)
        }
    }


    private fun subscribeVisible(selectedFragment: OtherSymbolFragment) {
        selectedFragment.subscribeVisibleSymbols()
    }

    /**
     * A user id of zero or less is reported as 0.
     */
    private fun reportPageStatistics(labelID: Int) {
        val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        AppStatisticsWrap.reportClickEvent(
            labelID, 2, 1, 2, "Market/Symbo",
            NetworkUtils.getIPAddress(true), "Android", 0, userId
        )
    }


    /**
     * symbolTypeKey is shared by all instances and can be changed. setKey alters the key that
     * newInstance writes and initData reads, so changing it between the two makes initData read
     * -1.
     */
    companion object {

        private var symbolTypeKey = "symbol_type"
        fun newInstance(symbolType: Int): OtherSymbolFragment {
            val args = Bundle()
            val fragment = OtherSymbolFragment()
            args.putInt(symbolTypeKey, symbolType)
            fragment.arguments = args
            return fragment
        }

        fun getKey(): String {
            return symbolTypeKey
        }

        fun setKey(key: String) {
            symbolTypeKey = key
        }
    }
}
