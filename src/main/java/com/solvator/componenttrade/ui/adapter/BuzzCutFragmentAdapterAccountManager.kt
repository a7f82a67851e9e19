/*
 * Shows open trade positions as a multi-type RecyclerView list of category rows and child rows,
 * and updates them in place when live prices or signal pushes arrive. onPriceEvent and
 * onSignalEvent each run a walker (childUpdatePosList or signalUpdatePosList) inside an Observable
 * chain. The walker calls per-row update methods that rewrite the beans' display fields and return
 * whether the row matched. The matched data indexes are shifted by headerLayoutCount and passed to
 * notifyItemChanged, so convert redraws those rows from the mutated beans. The listener receives
 * click callbacks and the recomputed range and profit strings, keyed by symbol and trade id.
 */
package com.solvator.componenttrade.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.event.TradeOrderOpenEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeOnMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.OnlineTradeUtil
import com.solvator.basiclib.utils.OnlineTradeUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.slidelayout.SlideLayout
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.BuzzCutCategoryBean
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

/**
 * The data list passed here is the same list the update methods index into and mutate in place.
 * Each entity's itemType must be one of the TYPE_ constants, because convert casts items by view
 * type.
 */
class BuzzCutFragmentAdapterAccountManager(
    data: MutableList<MultiItemEntity>
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), LoadMoreModule {

    /**
     * Every call site uses a safe call, so while this is null, clicks and refresh callbacks do
     * nothing, but the beans are still updated and redrawn.
     */
    var listener: OnSlidLayoutClickListener? = null

    /**
     * View-type keys that must equal the itemType values carried by the beans. TYPE_CHILD_FIRST
     * and TYPE_CATEGORY_SECOND share one layout, so convert tells them apart only by view type.
     */
    companion object {
        const val TYPE_CATEGORY_FIRST = 0
        const val TYPE_CHILD_FIRST = 1
        const val TYPE_LINE = 2
        const val TYPE_CATEGORY_SECOND = 3
        const val TYPE_LIMIT_ORDER = 4
    }

    /**
     * TYPE_LINE registers a layout, but convert has no branch for it, so line rows are inflated
     * and bound with nothing.
     */
    init {
        addItemType(TYPE_CATEGORY_FIRST, R.layout.item_buzz_cut_first)
        addItemType(TYPE_CHILD_FIRST, R.layout.item_buzz_cut_second)
        addItemType(TYPE_LINE, R.layout.item_line)
        addItemType(TYPE_CATEGORY_SECOND, R.layout.item_buzz_cut_second)
        addItemType(TYPE_LIMIT_ORDER, R.layout.item_limit_order)
    }


    /**
     * Wires one row's parent, trade, close and optional SL/TP views to the listener, using the
     * position captured when it is called. The trade, close and SL/TP handlers first close an open
     * SlideLayout, so the row snaps shut before the listener reacts. For follower accounts, close
     * and SL/TP are diverted to onShowSamAccountPop, while trade always reaches
     * onSlideChildClickListener. A null mTvSlTp simply gets no handler.
     */
    private fun setTradeCloseListener(
        parentSlideLayout: SlideLayout?,
        clParent: ConstraintLayout,
        mTvTrade: TextView,
        mTvClose: TextView,
        mTvSlTp: TextView?,
        position: Int
    ){
        clParent.setOnClickListener {
            listener?.onParentClickListener(clParent, position)
        }
        mTvTrade.setOnClickWithInterval {
            if (parentSlideLayout != null && parentSlideLayout.isOpen) {
                parentSlideLayout.close()
            }
            listener?.onSlideChildClickListener(mTvTrade, position)
        }
        mTvClose.setOnClickWithInterval {
            if (parentSlideLayout != null && parentSlideLayout.isOpen) {
                parentSlideLayout.close()
            }
            if (AccountManager.isFollowerAccount()) {
                listener?.onShowSamAccountPop()
            } else {
                listener?.onSlideChildClickListener(mTvClose, position)
            }
        }
        if (mTvSlTp != null) {
            mTvSlTp.setOnClickWithInterval {
                if (parentSlideLayout != null && parentSlideLayout.isOpen) {
                    parentSlideLayout.close()
                }
                if (AccountManager.isFollowerAccount()) {
                    listener?.onShowSamAccountPop()
                } else {
                    listener?.onSlideChildClickListener(mTvSlTp, position)
                }
            }
        }
    }

    /**
     * Posts the trade order guide event when the guide has not been shown yet
     */
    private fun showTradeOrderGuide(open: Boolean) {
        // SPUtils getBoolean returns false for a missing key, so each call with open true posts
        // the event until something stores true under "trade_order_user_guide" in the "guide"
        // store.
        if (open && !SPUtils.getInstance("guide").getBoolean("trade_order_user_guide")) {
            EventBus.getDefault().post(TradeOrderOpenEvent())
        }
    }


    /**
     * Order type 0 is ignored. For other types the category and child snapshots are taken before
     * the chain runs. childUpdatePosList mutates the beans and returns data indexes. Each index is
     * offset by headerLayoutCount because adapter positions count header rows; with one header,
     * data index 3 becomes notifyItemChanged(4). Errors are only printed.
     */
    @SuppressLint("CheckResult")
    fun onPriceEvent(response: PriceEventResponse?, mOrderType: Int) {
        if (mOrderType == 0) {
            return
        }
        if (response != null) {
            val positionList = arrayListOf<Int>()
            val categoryList = data.filterIsInstance<BuzzCutCategoryBean>()
            val childList = data.filterIsInstance<BuzzCutChildBean>()
            Observable.just(positionList).map {
                childUpdatePosList(it, categoryList, childList, response, mOrderType)
            }.subscribeOnMain().subscribe({ list ->
                if (list.size > 0) {
                    list.forEach { positionInteger ->
                        notifyItemChanged(positionInteger + headerLayoutCount)
                    }
                }
            }) {
                it.printStackTrace()
            }.addToComposite(CompositeDisposable())
        }
    }


    /**
     * Returns true when any category's remark or any child's symbol equals response.offersymb, and
     * false when data is empty, the response is null, or both lists are empty. Categories are
     * compared by remark and children by symbol, the same keys the update methods use.
     */
    private fun hasMatchingSymbol(
        response: PriceEventResponse?,
        parentList: List<BuzzCutCategoryBean>,
        childList: List<BuzzCutChildBean>
    ): Boolean {
        if (data.isEmpty() || response == null) return false
        if (parentList.isEmpty() && childList.isEmpty()) return false

        var singleSymbol = false
        var bean: BuzzCutCategoryBean? = null
        var beanChild: BuzzCutChildBean? = null

        parentList.forEach {
            if (it.remark == response.offersymb) {
                bean = it
                singleSymbol = true
                return@forEach
            }
        }

        childList.forEach {
            if (it.symbol == response.offersymb) {
                beanChild = it
                singleSymbol = true
                return@forEach
            }
        }
        return singleSymbol
    }

    /**
     * 更新子列表中相同产品的价格
     */
    private fun refreshEntityPrice(entity: MultiItemEntity?, orderType: Int): Boolean {
        if (entity is BuzzCutCategoryBean) {
            val order = entity.primaryOrder
            // tipText serves as the open price here, so a buy row with tipText 1.1000 is measured
            // against the stored ask and bid for its pip distance.
            val point = OnlineTradeUtils.getPoint(
                entity.askPrice, entity.bidPrice,
                entity.statusText?.contains(
                    ResUtils.getString(
                        R.string.buy_upper_case
                    )
                ) ?: false,
                entity.decimals,
                DoubleUtil.parseDouble(entity.tipText.toString())
            )
            // The pip value is rounded to two decimals, formatted, and suffixed with " pips";
            // profitColor comes from the same unrounded point.
            entity.profitText =
                DoubleUtil.formatNormal(DoubleUtil.round2Decimal(point), 2) + " pips"
            entity.profitColor = OrderModelCoverHelp.getProfitColor(point)
            //更新sub
            entity.subText = OnlineTradeUtils.getCurrentPriceWithIcon(
                context,
                entity.askPrice, entity.bidPrice,
                entity.closePrice,
                entity.statusText?.contains(
                    ResUtils.getString(
                        R.string.buy_upper_case
                    )
                ) ?: false,
                entity.decimals, orderType
            )
            // Builds "tipText-subText"; a null subText leaves a trailing dash, such as "1.1000-".
            entity.priceText =
                SpanUtils().append(entity.tipText.toString())
                    .append("-").append(entity.subText ?: "").create()
            val currentPrice = OnlineTradeUtils.getCurrentPrice(
                entity.askPrice, entity.bidPrice,
                entity.statusText?.contains(
                    ResUtils.getString(
                        R.string.buy_upper_case
                    )
                ) ?: false, entity.decimals, orderType
            )
            // openPrice receives the pip value and takeProfit the numeric current price. The row
            // displays profitText and priceText, so these fields carry the raw numbers.
            entity.openPrice = point
            entity.takeProfit = DoubleUtil.parseDouble(
                currentPrice
            )
            // For example, tipText 1.1000 and current price 1.1025 send "1.1000-1.1025", keyed by
            // remark and symbolName.
            val range = "${entity.tipText}-$currentPrice"
            listener?.onRefreshRange(range, entity.remark ?: "", entity.symbolName)
        } else if (entity is BuzzCutChildBean) {
            val order = entity.tradePositionOrder
            // Child rows measure pips from their own ask and bid against openPrice, with digits as
            // the precision.
            val point = OnlineTradeUtils.getPoint(
                entity.ask,
                entity.bid,
                entity.buyText?.contains(
                    ResUtils.getString(
                        R.string.buy_upper_case
                    )
                )?:false,
                entity.digits,
                DoubleUtil.parseDouble(entity.openPrice.toString())
            )
            entity.point = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(point), 2) + " pips"
            entity.pointColor = OrderModelCoverHelp.getProfitColor(point)
            entity.currentPrice =  OnlineTradeUtils.getCurrentPriceWithIcon(context,
                entity.ask,
                entity.bid,
                entity.exChange,
                entity.buyText?.contains(
                    ResUtils.getString(
                        R.string.buy_upper_case
                    )) ?: false, entity.digits, orderType
                )
            // The range uses the icon-decorated currentPrice text, while the plain price string
            // below goes to originCurrentPrice and the listener.
            entity.range =
                SpanUtils().append(entity.openPrice.toString())
                    .append("-").append(entity.currentPrice ?: "").create()
            val currentPrice =  OnlineTradeUtils.getCurrentPrice(
                entity.ask,
                entity.bid,
                entity.buyText?.contains(
                    ResUtils.getString(
                        R.string.buy_upper_case
                    )) ?: false, entity.digits, orderType
            )
            entity.originPoint = point
            entity.originCurrentPrice = DoubleUtil.parseDouble(currentPrice)
            val range = "${entity.openPrice}-$currentPrice"
            listener?.onRefreshRange(range, entity.symbol?:"", entity.tradeID)
        }
        return true
    }


    /**
     * 更新子列表中相同产品的价格
     */
    private fun childUpdatePosList(
        positions: ArrayList<Int>,
        categoryList: List<BuzzCutCategoryBean>,
        childList: List<BuzzCutChildBean>,
        response: PriceEventResponse,
        mOrderType: Int
    ): ArrayList<Int> {
        if (data.isEmpty()) return positions
        if (!hasMatchingSymbol(response, categoryList, childList)) return positions

        data.forEachIndexed { index, multiItemEntity ->
            if (childList.isNotEmpty()) {
                if (mOrderType == 1) {
                    if (multiItemEntity is BuzzCutCategoryBean) {
                        if (multiItemEntity.remark?.isNotEmpty() == true) {
                            if (updateCategoryForPrice(multiItemEntity, response, mOrderType)) {
                                positions.add(index)
                            }
                            // Moves straight to the next row, so a remark-bearing category is
                            // never also offered to the child update.
                            return@forEachIndexed
                        }
                    }
                    // Categories with a null or empty remark fall through to here and are skipped
                    // by the is-check, so they are never updated in this branch.
                    if (multiItemEntity is BuzzCutChildBean) {
                        if (updateChildForPrice(multiItemEntity, response, mOrderType)) {
                            positions.add(index)
                        }
                    }
                } else {
                    if (multiItemEntity is BuzzCutChildBean) {
                        if (updateChildForQuote(multiItemEntity, response, mOrderType)) {
                            positions.add(index)
                        }
                    }
                }
            } else {
                if (mOrderType == 1) {
                    // Read once per row inside the loop. A value of 0 selects the remark-keyed
                    // summed update for categories with a remark; any other value selects the
                    // primary-order quote update for every category.
                    val mSortBy = SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut").parseToInt()
                    if (mSortBy == 0) {
                        if (multiItemEntity is BuzzCutCategoryBean) {
                            if (multiItemEntity.remark?.isNotEmpty() == true) {
                                if (updateCategoryForPrice(multiItemEntity, response, mOrderType)) {
                                    positions.add(index)
                                }
                            }
                        }
                    } else {
                        if (multiItemEntity is BuzzCutCategoryBean) {
                            if (updateCategoryForQuote(multiItemEntity, response, mOrderType)) {
                                positions.add(index)
                            }
                        }
                    }

                }
            }
        }
        return positions
    }

    /**
     * Updates a child when its symbol equals offersymb and returns true, so only matched rows are
     * redrawn. Order type 2 is treated as pending: it uses the pending current price, the profit
     * column shows that price, the point column shows the now_price label, and range and listener
     * are left alone. Other types recompute the exchange, the range, the origin values, and send
     * onRefreshRange.
     */
    private fun updateChildForPrice(
        entity: BuzzCutChildBean,
        response: PriceEventResponse,
        mOrderType: Int
    ): Boolean {
        val symbol = entity.symbol
        val offersymb = response.offersymb
        val order = entity.tradePositionOrder
        if (symbol == offersymb) {
            // Pips come from the child's tradePositionOrder together with the response, not from
            // the bean's stored ask and bid.
            val point = OnlineTradeUtil.getPoint(order, response)
            entity.point = StringUtils.getStringByDigits(point, 2) + " pips"
            entity.pointColor = OrderModelCoverHelp.getProfitColor(point)
            if (mOrderType == 2) {
                entity.currentPrice = OnlineTradeUtil.getCurrentPricePending(context,order, mOrderType)
            } else {
                entity.currentPrice = OnlineTradeUtil.getCurrentPriceWithIcon(context,order, mOrderType)
            }
            if (mOrderType == 2) {
                entity.profit = entity.currentPrice
                entity.point = ResUtils.getString(R.string.now_price)
            } else {
                val currentPrice = OnlineTradeUtil.getCurrentPrice(order, entity.buyText?.contains(
                    ResUtils.getString(
                        R.string.buy_upper_case
                    )
                ) ?: false, mOrderType)
                entity.exChange = OnlineTradeUtil.getCurrentPriceExchange(order, mOrderType)
                entity.range =
                    SpanUtils().append(entity.openPrice.toString())
                        .append("-").append(entity.currentPrice ?: "").create()
                entity.originPoint = point
                entity.originCurrentPrice = DoubleUtil.parseDouble(currentPrice)
                val range = "${entity.openPrice}-$currentPrice"
                listener?.onRefreshRange(range, entity.symbol?:"", entity.tradeID)
            }
            return true
        }
        return false
    }


    /**
     * Used for non-1 order types with child rows. It only refreshes the price fields: profit
     * mirrors the icon-decorated current price, originCurrentPrice holds its numeric form, and
     * exChange is recomputed. No pips are written and no listener fires.
     */
    private fun updateChildForQuote(
        entity: BuzzCutChildBean,
        response: PriceEventResponse,
        mOrderType: Int
    ): Boolean {
        val symbol = entity.symbol
        val offersymb = response.offersymb
        val order = entity.tradePositionOrder
        if (symbol == offersymb) {
            entity.currentPrice = OnlineTradeUtil.getCurrentPriceWithIcon(
                context,
                entity.buyText?.contains(
                    ResUtils.getString(
                        R.string.buy_upper_case
                    )
                ) ?: false, order, mOrderType
            )
            entity.profit = entity.currentPrice
            entity.originCurrentPrice = DoubleUtil.parseDouble(
                OnlineTradeUtil.getCurrentPrice(
                    order,
                    entity.buyText?.contains(
                        ResUtils.getString(R.string.buy_upper_case)
                    ) ?: false, mOrderType
                )
            )
            entity.exChange = OnlineTradeUtil.getCurrentPriceExchange(order, mOrderType)
            return true
        }
        return false
    }

    /**
     * 更新主列表上面的盈亏
     */
    private fun updateCategoryForPrice(
        entity: BuzzCutCategoryBean,
        response: PriceEventResponse,
        mOrderType: Int
    ): Boolean {
        if (entity.remark == response.offersymb) {
            var point = 0.0
            entity.orders.forEach {
                val p = OnlineTradeUtil.getPoint(it, response)
                point += p
            }
            // The primary order alone supplies the current price; the side comes from statusText
            // containing buy_upper_case.
            val order = entity.primaryOrder

            val currentPrice = OnlineTradeUtil.getCurrentPrice(order, entity.statusText?.contains(
                ResUtils.getString(
                    R.string.buy_upper_case
                )
            ) ?: false, mOrderType)
            entity.profitText = "${DoubleUtil.setCommaDouble(point)} pips"
            entity.profitColor = OrderModelCoverHelp.getProfitColor(point)
            if (entity.multiplier == 1) {
                entity.closePrice = OnlineTradeUtil.getCurrentPriceExchange(order, mOrderType)
                entity.openPrice = point
                entity.takeProfit = DoubleUtil.parseDouble(
                    currentPrice
                )
                val range = "${entity.tipText}-$currentPrice"
                listener?.onRefreshRange(range, entity.remark ?: "", entity.symbolName)
            }
            return true
        }
        return false
    }


    /**
     * Selected for categories when there are no child rows and the sort setting is non-zero. It
     * matches by remark and uses only primaryOrder's pips, not a sum over orders, then rewrites
     * subText, priceText, closePrice, openPrice, takeProfit and the range for any multiplier.
     */
    private fun updateCategoryForQuote(
        entity: BuzzCutCategoryBean,
        response: PriceEventResponse,
        mOrderType: Int
    ): Boolean {
        val symbol = entity.remark
        val offersymb = response.offersymb
        val order = entity.primaryOrder
        if (symbol == offersymb) {
            val point = OnlineTradeUtil.getPoint(order, response)
            entity.profitText = StringUtils.getStringByDigits(point, 2) + " pips"
            entity.profitColor = OrderModelCoverHelp.getProfitColor(point)
            entity.subText = OnlineTradeUtil.getCurrentPriceWithIcon(context,order, mOrderType)
            entity.priceText =
                SpanUtils().append(entity.tipText.toString())
                    .append("-").append(entity.subText ?: "").create()
            entity.closePrice = OnlineTradeUtil.getCurrentPriceExchange(order, mOrderType)
            val currentPrice = OnlineTradeUtil.getCurrentPrice(order, entity.statusText?.contains(
                ResUtils.getString(
                    R.string.buy_upper_case
                )
            ) ?: false, mOrderType)
            entity.openPrice = point
            entity.takeProfit = DoubleUtil.parseDouble(
                currentPrice
            )
            val range = "${entity.tipText}-$currentPrice"
            listener?.onRefreshRange(range, entity.remark ?: "", entity.symbolName)
            return true
        }
        return false
    }

    /**
     * 更新主列表上面的盈亏
     */
    private fun updateCategoryForSignal(
        entity: BuzzCutCategoryBean,
        mOrderType: Int,
        response: NewSocketSignalResponse?,
    ): Boolean {
        var totalCommissions = 0.0
        var signalSymbol = false
        if (mOrderType == 1) {
            entity.orderIds.forEach {
                // Both ids are compared as strings, so numeric and text ids with the same digits
                // match.
                response?.asset?.positionAssets?.find { s ->
                    it.toString() == s.tradeID.toString()
                }?.let { a ->
                    totalCommissions += a.profit
                    signalSymbol = true
                }
            }

            var totalPoint = 0.0
            var assetsBean: NewSocketSignalResponse.AssetBean.PositionAssetsBean? = null
            response?.asset?.positionAssets?.find {
                it.quote.symbol == entity.remark
            }?.let {
                assetsBean = it
            }
            // The asset's ask and bid overwrite the stored prices on every order in the group
            // before pips are summed. A null quote value leaves that order's previous price in
            // place.
            assetsBean?.let { assets ->
                entity.orders.forEach {
                    if (assets.quote?.ask != null) {
                        it.ask = assets.quote?.ask?.toString()
                    }
                    if (assets.quote?.bid != null) {
                        it.bid = assets.quote?.bid?.toString()
                    }
                    // An order counts as buy when cmd equals the Buy reply value; the category's
                    // own side still comes from statusText.
                    val point = OnlineTradeUtils.getPoint(
                        it.ask,
                        it.bid,
                        it.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value,
                        it.digits,
                        it.openPrice
                    )
                    totalPoint += point
                }
                val currentPrice = OnlineTradeUtils.getCurrentPrice(
                    assets.quote.ask.toString(),
                    assets.quote.bid.toString(),
                    entity.statusText?.contains(
                        ResUtils.getString(
                            R.string.buy_upper_case
                        )
                    )?:false, entity.decimals, mOrderType
                )

                entity.takeProfit = DoubleUtil.parseDouble(
                    currentPrice
                )

                // The range uses the parsed double in takeProfit, not the currentPrice string, so
                // its formatting follows Double.toString.
                val range = "${entity.tipText}-${entity.takeProfit}"
                listener?.onRefreshRange(range, entity.remark ?: "", entity.symbolName)
            }
            // When ids matched but no asset quoted the remark symbol, totalPoint stays 0.0 and is
            // still written as the pip text.
            if (signalSymbol) {
                entity.profitText = "${DoubleUtil.setCommaDouble(totalPoint)} pips"
                entity.profitColor = OrderModelCoverHelp.getProfitColor(totalPoint)
                entity.swap = totalCommissions
                entity.volumeText = StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(totalCommissions),
                    15,
                    12,
                    context,
                    false,
                    false
                )
                entity.volumeColor = OrderModelCoverHelp.getProfitColor(
                    totalCommissions
                )
                // The type argument is 1 when the group holds more than one order id and 0
                // otherwise.
                listener?.onRefreshProfit(
                    DoubleUtil.setCommaDouble(totalCommissions),
                    entity.remark?:"",
                    if (entity.orderIds.size>1) 1 else 0,
                    entity.symbolName,
                    OrderModelCoverHelp.getProfitColor(totalCommissions)
                )
            }

            return signalSymbol

        }

        return false
    }


    private fun updateChildForSignal(
        entity: BuzzCutChildBean,
        mOrderType: Int,
        response: NewSocketSignalResponse
    ): Boolean {
        if (mOrderType == 1) {
            var signalSymbol = false
            var totalCommissions = 0.0
            response.asset?.positionAssets?.find { s ->
                entity.tradeID == s.tradeID.toString()
            }?.let {
                totalCommissions += it.profit
                entity.exChange = computeExchange(entity, it, mOrderType)
                entity.ask = StringUtils.getStringByDigits(
                    it.quote.ask, entity.digits
                )
                entity.bid = StringUtils.getStringByDigits(
                    it.quote.bid, entity.digits
                )
                signalSymbol = true
                refreshEntityPrice(entity, mOrderType)
            }
            if (signalSymbol) {
                // The profit text and color come from the asset's profit. onRefreshProfit always
                // passes type 0 and uses the child's own tradeID.
                entity.profit = StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(totalCommissions), 15, 12,
                    context, false, false
                )

                entity.originProfit = totalCommissions
                entity.profitColor = OrderModelCoverHelp.getProfitColor(
                    totalCommissions
                )
                listener?.onRefreshProfit(
                    DoubleUtil.setCommaDouble(totalCommissions),
                    entity.symbol?:"",
                    0,
                    entity.tradeID,
                    OrderModelCoverHelp.getProfitColor(
                        totalCommissions
                    )
                )
            }
            return signalSymbol
        }
        return false
    }

    /**
     * Only order type 1 is handled, and only when the nested newSocketSignalResponse is present.
     * The seed value of the chain is ignored. Indexes are offset by headerLayoutCount as in
     * onPriceEvent.
     */
    @SuppressLint("CheckResult")
    fun onSignalEvent(signalEventResponse: SignalEventResponse?, mOrderType: Int) {
        if (mOrderType != 1) {
            return
        }
        val newSocketSignalResponse = signalEventResponse?.newSocketSignalResponse
        if (newSocketSignalResponse != null) {
            Observable.just("").map {
                signalUpdatePosList(mOrderType, newSocketSignalResponse)
            }.subscribeOnMain().subscribe({ list ->
                if (list.size > 0) {
                    list.forEach { positionInteger ->
                        notifyItemChanged(positionInteger + headerLayoutCount)
                    }
                }
            }) {
                it.printStackTrace()
            }.addToComposite(CompositeDisposable())
        }
    }


    /**
     * 更新子列表中相同产品的价格
     */
    private fun signalUpdatePosList(
        mOrderType: Int,
        response: NewSocketSignalResponse,
    ): ArrayList<Int> {
        val positions = arrayListOf<Int>()
        val childList = data.filterIsInstance<BuzzCutChildBean>()
        if (data.isEmpty()) return positions
        data.forEachIndexed { index, multiItemEntity ->
            if (childList.isNotEmpty()) {
                if (multiItemEntity is BuzzCutCategoryBean) {
                    if (multiItemEntity.remark?.isNotEmpty() == true) {
                        if (updateCategoryForSignal(multiItemEntity, mOrderType, response)) {
                            positions.add(index)
                        }
                        // A remark-bearing category is skipped for the child check; categories
                        // without a remark are not updated in this branch.
                        return@forEachIndexed
                    }
                }
                if (multiItemEntity is BuzzCutChildBean) {
                    if (updateChildForSignal(multiItemEntity, mOrderType, response)) {
                        positions.add(index)
                    }
                }
            } else {
                val mSortBy = SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut").parseToInt()
                if (mSortBy == 0) {
                    if (multiItemEntity is BuzzCutCategoryBean) {
                        if (updateCategoryForSignal(multiItemEntity, mOrderType, response)) {
                            positions.add(index)
                        }
                    }
                } else {
                    if (multiItemEntity is BuzzCutCategoryBean) {
                        response.asset?.positionAssets?.find { ep ->
                            ep.tradeID.toString() == multiItemEntity.symbolName
                        }?.let {
                            refreshCategory(multiItemEntity, it, mOrderType)
                            positions.add(index)
                        }
                    }
                }
            }
        }
        return positions
    }

    /**
     * Applies one asset to a category for order type 1; other types change nothing. The stored
     * askPrice and bidPrice are replaced only after computeExchange has used them, then
     * refreshEntityPrice rebuilds pips and range. When multiplier is 1, closePrice is overwritten
     * by the primary order's exchange and a second onRefreshRange is sent after the one from
     * refreshEntityPrice.
     */
    private fun refreshCategory(
        entity: BuzzCutCategoryBean,
        assetsBean: NewSocketSignalResponse.AssetBean.PositionAssetsBean,
        mOrderType: Int
    ) {
        if (mOrderType == 1) {
            entity.closePrice = computeExchange(entity, assetsBean, mOrderType)
            entity.askPrice = StringUtils.getStringByDigits(
                assetsBean.quote.ask,
                entity.decimals
            )
            entity.bidPrice = StringUtils.getStringByDigits(
                assetsBean.quote.bid,
                entity.decimals
            )
            refreshEntityPrice(entity, mOrderType)
            entity.volumeText = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(assetsBean.profit),
                15,
                12,
                context,
                false,
                false
            )
            entity.volumeColor = OrderModelCoverHelp.getProfitColor(
                assetsBean.profit
            )
            // The type argument is 1 when multiplier is greater than 1, which differs from the
            // orderIds-size rule in updateCategoryForSignal.
            listener?.onRefreshProfit(
                DoubleUtil.setCommaDouble(assetsBean.profit),
                entity.remark ?: "",
                if (entity.multiplier > 1) 1 else 0,
                entity.symbolName,
                OrderModelCoverHelp.getProfitColor(assetsBean.profit)
            )
            if (entity.multiplier == 1) {
                val order = entity.primaryOrder
                entity.closePrice = OnlineTradeUtil.getCurrentPriceExchange(order, mOrderType)
                entity.swap = assetsBean.profit
                val currentPrice =
                    OnlineTradeUtil.getCurrentPrice(order, entity.statusText?.contains(
                        ResUtils.getString(
                            R.string.buy_upper_case
                        )
                    ) ?: false, mOrderType)
                val range = "${entity.tipText}-$currentPrice"
                listener?.onRefreshRange(range, entity.remark ?: "", entity.symbolName)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            TYPE_CATEGORY_FIRST -> {
                val current = item as BuzzCutCategoryBean
                val title = SpanUtils().append(current.tradeNo.toString()).setBold()
                // Appends the multiplier in full-width brackets, so tradeNo 12 with multiplier 3
                // shows "12（3）"; a single order shows just "12".
                if (current.multiplier > 1) {
                    title.append("（").append(current.multiplier.toString()).append("）")
                }
                holder.setText(R.id.item_order_title, title.create())
                    .setText(R.id.item_order_profit, current.volumeText)
                    .setTextColor(R.id.item_order_profit, current.volumeColor)
                    .setText(R.id.item_order_point, current.profitText)
                    .setTextColor(R.id.item_order_point, current.profitColor)
                    .setText(R.id.item_order_lots, current.subtitle)
                    .setTextColor(R.id.item_order_lots, current.textColor)

                val parent = holder.getView<ConstraintLayout>(R.id.cl_parent_first)
                parent.setOnClickListener {
                    listener?.onParentClickListener(parent, holder.layoutPosition-headerLayoutCount)
                }
            }
            TYPE_CHILD_FIRST -> {
                val current = item as BuzzCutChildBean
                holder.setText(R.id.item_order_point, current.point)
                    .setTextColor(R.id.item_order_point, current.pointColor)
                    .setTextColor(R.id.item_order_profit, current.profitColor)

                bindChildHeader(holder, current)

                // Both branches that share item_buzz_cut_second set filter_point explicitly
                // (setGone false also means visible), so a recycled view does not keep the other
                // row's state.
                holder.setText(R.id.item_order_profit, current.profit)
                    .setText(R.id.item_order_range, current.range)
                    .setVisible(R.id.filter_point, true)
                    .getView<ConstraintLayout>(R.id.cl_parent_second).setOnClickListener {
                        listener?.onParentClickListener(it, holder.layoutPosition - headerLayoutCount)
                    }
            }
            TYPE_CATEGORY_SECOND -> {
                val current = item as BuzzCutCategoryBean
                holder.setText(
                    R.id.item_order_title,
                    SpanUtils().append(current.tradeNo.toString()).setBold().create()
                )
                    .setText(R.id.item_order_buy_or_sell, current.statusText)
                    .setTextColor(R.id.item_order_buy_or_sell, current.iconColor)
                    .setBackgroundResource(R.id.item_order_buy_or_sell, current.iconRes)
                    .setText(R.id.item_order_profit, current.volumeText)
                    .setTextColor(R.id.item_order_profit, current.volumeColor)
                    .setText(R.id.item_order_point, current.profitText)
                    .setTextColor(R.id.item_order_point, current.profitColor)
                    .setText(R.id.item_order_range, current.priceText)
                    .setText(R.id.item_order_lots, current.subtitle)
                    .setTextColor(R.id.item_order_lots, current.textColor)
                    .setGone(R.id.filter_point, false)
                    .getView<ConstraintLayout>(R.id.cl_parent_second).setOnClickListener {
                        listener?.onParentClickListener(it, holder.layoutPosition - headerLayoutCount)
                    }
            }
            TYPE_LIMIT_ORDER -> {
                val current = item as BuzzCutChildBean
                bindChildHeader(holder, current)
                // Limit-order rows show the range in the profit slot and clear the range slot with
                // an empty string, so recycled text does not linger.
                holder.setText(R.id.item_order_profit, current.range)
                    .setText(R.id.item_order_range, "")
                    .getView<ConstraintLayout>(R.id.cl_parent_second).setOnClickListener {
                        listener?.onParentClickListener(it, holder.layoutPosition - headerLayoutCount)
                    }
            }
            else -> {

            }
        }
    }

    /**
     * Shared by child and limit-order rows: sets the bold title, the side label's text, color and
     * background, and the lots text with its color.
     */
    private fun bindChildHeader(holder: BaseViewHolder, current: BuzzCutChildBean) {
        holder.setText(
            R.id.item_order_title,
            SpanUtils().append(current.title.toString()).setBold().create()
        )
            .setText(R.id.item_order_buy_or_sell, current.buyText)
            .setTextColor(R.id.item_order_buy_or_sell, current.buyColor)
            .setBackgroundResource(R.id.item_order_buy_or_sell, current.buyBgRes)
            .setText(R.id.item_order_lots, current.number)
            .setTextColor(R.id.item_order_lots, current.numberColor)

    }

    /**
     * Returns the new quote minus the stored price, and also writes that value into exChange for
     * children or closePrice for categories. Buy rows use bid, or ask for order type 2; sell rows
     * use the opposite. For example, a type-1 sell with quote ask 1.2050 and stored askPrice
     * "1.2040" gives about 0.0010. It must run before the stored prices are replaced. Any other
     * entity returns 0.0 and writes nothing.
     */
    fun computeExchange(
        entity: MultiItemEntity,
        assetsBean: NewSocketSignalResponse.AssetBean.PositionAssetsBean,
        orderType: Int
    ): Double {
        if (entity is BuzzCutChildBean) {
            val digits = entity.digits
            var buy = false
            if (entity.buyText?.contains(
                    ResUtils.getString(
                        R.string.buy_upper_case
                    )
                ) == true
            ) {
                buy = true
            }
            if (buy) {
                if (orderType == 2) {
                    entity.exChange = assetsBean.quote.ask - DoubleUtil.parseDouble(entity.ask)
                } else {
                    entity.exChange = assetsBean.quote.bid - DoubleUtil.parseDouble(entity.bid)
                }
            } else {
                if (orderType == 2) {
                    entity.exChange = assetsBean.quote.bid - DoubleUtil.parseDouble(entity.bid)
                } else {
                    entity.exChange = assetsBean.quote.ask - DoubleUtil.parseDouble(entity.ask)
                }
            }
            return entity.exChange
        } else if (entity is BuzzCutCategoryBean) {
            val decimals = entity.decimals
            var buy = false
            if (entity.statusText?.contains(
                    ResUtils.getString(
                        R.string.buy_upper_case
                    )
                ) == true
            ) {
                buy = true
            }
            if (buy) {
                if (orderType == 2) {
                    entity.closePrice =
                        assetsBean.quote.ask - DoubleUtil.parseDouble(entity.askPrice)
                } else {
                    entity.closePrice =
                        assetsBean.quote.bid - DoubleUtil.parseDouble(entity.bidPrice)
                }
            } else {
                if (orderType == 2) {
                    entity.closePrice =
                        assetsBean.quote.bid - DoubleUtil.parseDouble(entity.bidPrice)
                } else {
                    entity.closePrice =
                        assetsBean.quote.ask - DoubleUtil.parseDouble(entity.askPrice)
                }
            }
            return entity.closePrice
        }
        return 0.0
    }

    /**
     * Implemented by the hosting screen. Clicks report data indexes, while the refresh callbacks
     * report formatted strings keyed by symbol and trade id.
     */
    interface OnSlidLayoutClickListener {
        fun onSlideChildClickListener(view: View, position: Int)
        fun onParentClickListener(view: View, position: Int)
        fun onShowSamAccountPop()
        /**
         * type is 0 for single positions and 1 for groups, by the rules at each call site.
         * profitColor is the same value already written to the bean.
         */
        fun onRefreshProfit(totalProfit: String, symbolName: String, type: Int, tradeID: String, profitColor: Int)
        /**
         * range is "open-current", where open is tipText for categories and openPrice for
         * children. For categories, tradeID carries symbolName.
         */
        fun onRefreshRange(range: CharSequence, symbolName: String, tradeID: String)
    }
}
