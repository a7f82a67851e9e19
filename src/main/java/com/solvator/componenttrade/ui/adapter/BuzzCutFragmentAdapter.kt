/*
 * Binds a multi-type list of trade positions and refreshes its prices and profits from live quote
 * and signal events. The row types are grouped category rows, child order rows, separator lines, a
 * second category style and limit-order rows. The rows show the fields of the beans in the adapter
 * data. refreshPrices and refreshSignal update those same beans in place through per-type helpers,
 * and each helper reports whether its row changed. The changed data indexes are collected inside
 * an Rx Observable, then shifted by headerLayoutCount and passed to notifyItemChanged so that
 * convert redraws them. Clicks, range strings and profit strings go out through
 * slideClickListener, and nothing is sent while it is null.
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
 * Each bean's itemType picks the layout registered in init. Mixing in LoadMoreModule turns on the
 * load-more support of BaseRecyclerViewAdapterHelper for this adapter.
 */
class BuzzCutFragmentAdapter(data: MutableList<MultiItemEntity>) :BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data),LoadMoreModule{

    companion object {

        /**
         * These values must equal the itemType returned by the beans, and convert casts each type
         * to a fixed bean class. Types 0 and 3 must hold BuzzCutCategoryBean, and types 1 and 4
         * must hold BuzzCutChildBean. Any other class fails the `as` cast with a
         * ClassCastException.
         */
        const val TYPE_CATEGORY = 0
        const val TYPE_CHILD = 1
        /**
         * convert has no branch for TYPE_LINE, so a separator row shows its item_line layout
         * exactly as inflated.
         */
        const val TYPE_LINE = 2
        const val TYPE_CATEGORY_SECOND = 3
        const val TYPE_LIMIT_ORDER = 4

    }

    /**
     * Receives every click and every refreshed range or profit string. Each call goes through
     * `?.`, so while this is null, clicks and recomputations still change the beans but tell no
     * one.
     */
    var slideClickListener: OnSlidLayoutClickListener? = null

    /**
     * TYPE_CHILD and TYPE_CATEGORY_SECOND share item_buzz_cut_second. Because of that, both
     * convert branches set the filter_point visibility themselves.
     */
    init {
        addItemType(TYPE_CATEGORY, R.layout.item_buzz_cut_first)
        addItemType(TYPE_CHILD, R.layout.item_buzz_cut_second)
        addItemType(TYPE_LINE, R.layout.item_line)
        addItemType(TYPE_CATEGORY_SECOND, R.layout.item_buzz_cut_second)
        addItemType(TYPE_LIMIT_ORDER, R.layout.item_limit_order)
    }

    /**
     * Child rows and limit-order rows both use this. It fills only the title, the buy/sell label
     * and the lots, so each caller still sets the profit and range views on its own.
     */
    private fun bindOrderSummary(helper: BaseViewHolder, item: BuzzCutChildBean) {
        helper
            .setText(R.id.item_order_title, SpanUtils().append(item.title.toString()).setBold().create())
            .setText(R.id.item_order_buy_or_sell, item.buyText)
            .setTextColor(R.id.item_order_buy_or_sell, item.buyColor)
            .setBackgroundResource(R.id.item_order_buy_or_sell, item.buyBgRes)
            .setText(R.id.item_order_lots, item.number)
            .setTextColor(R.id.item_order_lots, item.numberColor)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {

        // The view holder's type decides how the untyped item is cast. Holders are recycled, so
        // every branch has to set every view it uses to avoid showing values left over from
        // another row.
        when (holder.itemViewType) {
            TYPE_CATEGORY -> {
                val categoryBean = item as BuzzCutCategoryBean
                val tradeNo = SpanUtils()
                    .append(categoryBean.tradeNo.toString()).setBold()
                // A group with more than one order shows its multiplier in full-width parentheses
                // after the trade number. For example, tradeNo 12345 with multiplier 3 renders
                // "12345（3）", and multiplier 1 renders just "12345".
                if (categoryBean.multiplier>1){
                    tradeNo.append("（")
                        .append(categoryBean.multiplier.toString())
                        .append("）")
                }
                val recyclerViewChild =
                    holder.getView<ConstraintLayout>(R.id.cl_parent_first)

                holder.setText(R.id.item_order_title, tradeNo.create())
                    .setBackgroundColor(
                        R.id.cl_parent_first, ResUtils.getColor(
                            if (categoryBean.isExpanded) {
                                // The background is set in both cases, so a recycled holder never
                                // keeps the expanded tint of a different row.
                                R.color.color_ebeced
                            } else {
                                R.color.white
                            }
                        )
                    )
                    .setText(R.id.item_order_profit, categoryBean.volumeText)
                    .setTextColor(R.id.item_order_profit, categoryBean.volumeColor)
                    .setText(R.id.item_order_point, categoryBean.profitText)
                    .setTextColor(R.id.item_order_point, categoryBean.profitColor)
                    .setText(R.id.item_order_lots, categoryBean.subtitle)
                    .setTextColor(R.id.item_order_lots, categoryBean.textColor)

                // The listener is set again on every bind. The position is read when the click
                // happens, and headerLayoutCount is subtracted so the listener gets a data index.
                // For example, with one header, layoutPosition 3 is reported as 2.
                recyclerViewChild.setOnClickListener {
                    slideClickListener?.onParentClickListener(
                        recyclerViewChild,
                        holder.layoutPosition - headerLayoutCount
                    )
                }
            }
            TYPE_CHILD -> {
                val item = item as BuzzCutChildBean
                val slLayoutChild =
                    holder.getView<ConstraintLayout>(R.id.cl_parent_second)
                holder.setText(R.id.item_order_point, item.point)
                    .setTextColor(R.id.item_order_point, item.pointColor)
                    .setTextColor(R.id.item_order_profit, item.profitColor)
                bindOrderSummary(holder, item)
                // The profit color was already set above, and only the profit text is set here.
                // filter_point is shown for child rows because the layout is shared with
                // TYPE_CATEGORY_SECOND.
                holder.setText(R.id.item_order_profit, item.profit)
                    .setText(R.id.item_order_range, item.range)
                    .setVisible(R.id.filter_point, true)
                slLayoutChild.setOnClickListener {
                    slideClickListener?.onParentClickListener(
                        slLayoutChild,
                        holder.layoutPosition - headerLayoutCount
                    )
                }
            }
            TYPE_CATEGORY_SECOND -> {
                val categoryBean = item as BuzzCutCategoryBean
                val tradeNo = SpanUtils()
                    .append(categoryBean.tradeNo.toString()).setBold()
                val recyclerViewChild =
                    holder.getView<ConstraintLayout>(R.id.cl_parent_second)

                holder.setText(R.id.item_order_title, tradeNo.create())
                    .setText(
                        R.id.item_order_buy_or_sell,
                        categoryBean.statusText
                    )
                    .setTextColor(
                        R.id.item_order_buy_or_sell,
                        categoryBean.iconColor
                    )
                    .setBackgroundResource(
                        R.id.item_order_buy_or_sell,
                        categoryBean.iconRes
                    )
                    .setText(R.id.item_order_profit, categoryBean.volumeText)
                    .setTextColor(R.id.item_order_profit, categoryBean.volumeColor)
                    .setText(R.id.item_order_point, categoryBean.profitText)
                    .setTextColor(R.id.item_order_point, categoryBean.profitColor)
                    .setText(R.id.item_order_range, categoryBean.priceText)
                    .setText(R.id.item_order_lots, categoryBean.subtitle)
                    .setTextColor(R.id.item_order_lots, categoryBean.textColor)
                // setGone with false keeps filter_point shown. The child branch does the same
                // thing through setVisible.
                holder.setGone(R.id.filter_point, false)

                recyclerViewChild.setOnClickListener {
                    slideClickListener?.onParentClickListener(
                        recyclerViewChild,
                        holder.layoutPosition - headerLayoutCount
                    )
                }
            }

            // Limit-order rows get no click listener. Their range is shown with an "@ " prefix, so
            // a range of "1.0850" renders as "@ 1.0850".
            TYPE_LIMIT_ORDER -> {
                val item = item as BuzzCutChildBean
                bindOrderSummary(holder, item)
                holder.setText(R.id.item_order_profit, item.profit)
                    .setText(R.id.item_order_range, "@ " + item.range)
            }
        }
    }

    /**
     * 设置交易 平仓 监听
     * @param mClParent 父item
     * @param mTvTrade 交易
     * @param mTvClose 平仓
     * @param mTvSlTp 限价
     * @param position item position
     */
    private fun setTradeCloseListener(
        parentSlideLayout: SlideLayout?,
        mClParent: ConstraintLayout,
        mTvTrade: TextView,
        mTvClose: TextView,
        mTvSlTp: TextView?,
        position: Int
    ) {
        //父
        mClParent.setOnClickListener {
            // The position is passed through unchanged, so the caller must already have removed
            // headerLayoutCount. Unlike convert, the position here is fixed when the listeners are
            // attached.
            slideClickListener?.onParentClickListener(
                mClParent,
                position
            )
        }

        //交易
        mTvTrade.setOnClickWithInterval {
            // An open slide menu is closed before the click is dispatched, so the row snaps back
            // whichever action was picked.
            parentSlideLayout?.let {
                if (it.isOpen) {
                    it.close()
                }
            }

            slideClickListener?.onSlideChildClickListener(mTvTrade, position)
        }

        //平仓
        mTvClose.setOnClickWithInterval {
            if (parentSlideLayout?.isOpen == true) {
                parentSlideLayout.close()
            }

            // Closing is replaced by onShowSamAccountPop when AccountManager.isFollowerAccount() is
            // true. The trade action has no such check.
            if (AccountManager.isFollowerAccount()) {
                slideClickListener?.onShowSamAccountPop()
            } else {
                slideClickListener?.onSlideChildClickListener(mTvClose, position)
            }
        }

        //限价
        if (mTvSlTp != null) {
            // The stop-loss/take-profit view is optional and gets no listener when null. When it
            // is present, it follows the same follower-account rule as closing.
            mTvSlTp.setOnClickWithInterval {
                if (parentSlideLayout?.isOpen == true) {
                    parentSlideLayout.close()
                }

                if (AccountManager.isFollowerAccount()) {
                    slideClickListener?.onShowSamAccountPop()
                } else {
                    slideClickListener?.onSlideChildClickListener(mTvSlTp, position)
                }
            }
        }
    }

    /**
     * 刷新价格序列数据  包括父item和子item
     * @param priceEventResponse
     */
    @SuppressLint("CheckResult")
    fun refreshPrices(priceEventResponse: PriceEventResponse?, mOrderType: Int) {
        // Order type 0 ignores price events entirely. Type 1 runs the full update, and any other
        // value takes the quote-only paths below.
        if (mOrderType == 0) {
            return
        }

        // A null event does nothing and schedules no work.
        priceEventResponse?.let { priceEventPayload ->

            val itemChangeList = mutableListOf<Int>()

            // These snapshots are taken once per event. childList.isEmpty() then chooses the
            // update mode, and both lists feed the symbol pre-check.
            val categoryList = data.filterIsInstance<BuzzCutCategoryBean>()
            val childList = data.filterIsInstance<BuzzCutChildBean>()
            val subscribe = Observable.just(itemChangeList)
                .map { itemChanges ->
                    if (data.isNotEmpty()) {
                        // If no category remark and no child symbol equals the event's offersymb,
                        // the empty list is returned and no row is notified.
                        if (!hasMatchingSymbol(priceEventPayload, categoryList, childList)) return@map itemChanges

                        // With no child beans, only category rows are updated, and only for order
                        // type 1. With children present, order type 1 updates categories that have
                        // a remark as well as children, and other types update only children
                        // through updateChildQuote.
                        data.forEachIndexed { index, baseParentEntryBean ->
                            if (childList.isEmpty()) {
                                if (mOrderType == 1) {
                                    // The sort setting stored under "key_of_buzz_cut" is read for
                                    // each item. Value 0 updates only categories that have a
                                    // non-empty remark, summing points over all their orders. Any
                                    // other value updates categories from their primary order
                                    // alone.
                                    when (SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut").parseToInt()) {
                                        0 -> {
                                            (baseParentEntryBean as? BuzzCutCategoryBean)?.let { parentBean ->
                                                if (!parentBean.remark.isNullOrEmpty()) {
                                                    if (updateCategoryPrice(parentBean, priceEventPayload, mOrderType)) {
                                                        itemChanges.add(index)
                                                    }
                                                }
                                            }
                                        }
                                        else -> {
                                            (baseParentEntryBean as? BuzzCutCategoryBean)?.let { parentBean ->
                                                if (updateCategoryQuote(parentBean, priceEventPayload, mOrderType)) {
                                                    itemChanges.add(index)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (mOrderType == 1) {
                                    if (baseParentEntryBean is BuzzCutCategoryBean && !baseParentEntryBean.remark.isNullOrEmpty()) {
                                        if (updateCategoryPrice(
                                                baseParentEntryBean,
                                                priceEventPayload,
                                                mOrderType
                                            )
                                        ) {
                                            itemChanges.add(index)
                                        }
                                    } else if (baseParentEntryBean is BuzzCutChildBean) {
                                        if (updateChildPrice(baseParentEntryBean, priceEventPayload, mOrderType)) {
                                            itemChanges.add(index)
                                        }
                                    }
                                } else {
                                    if (baseParentEntryBean is BuzzCutChildBean) {
                                        if (updateChildQuote(baseParentEntryBean, priceEventPayload, mOrderType)) {
                                            itemChanges.add(index)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    return@map itemChanges
                }
                .subscribeOnMain()
                .subscribe(
                    {
                        // The collected values are data indexes. Adding headerLayoutCount turns
                        // them into adapter positions, so with two headers, data index 0 redraws
                        // adapter row 2.
                        if (it.size > 0) {
                            for (item in it) {
                                notifyItemChanged(item + headerLayoutCount)
                            }
                        }

                    }, {
                        it.printStackTrace()
                    }
                )

            subscribe.addToComposite(CompositeDisposable())
        }
    }

    /**
     * 信号处理
     */
    @SuppressLint("CheckResult")
    fun refreshSignal(pSignalEventResponse: SignalEventResponse?, mOrderType: Int) {
        // Signal events are applied only for order type 1. Every helper called below checks for
        // type 1 again.
        if (mOrderType != 1) {
            return
        }

        // Only the embedded newSocketSignalResponse is used, and a null response or a null field
        // skips the whole update.
        pSignalEventResponse?.newSocketSignalResponse?.let {
            val newSocketSignalResponse = it
            Observable.just("")
                .map {

                    val itemIndex = ArrayList<Int>()
                    val items = data.filterIsInstance<BuzzCutChildBean>()
                    if (data.isNotEmpty()) {
                        //刷新总的盈亏 以及总的浮动盈亏
                        data.forEachIndexed { index, baseParentEntryBean ->
                            if (items.isEmpty()) {
                                // With no child rows and sort setting 0, categories are matched by
                                // order ids. With any other setting, a category is matched to the
                                // first position asset whose tradeID text equals its symbolName.
                                // That row is then always marked changed.
                                when (SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut").parseToInt()) {
                                    0 -> {
                                        (baseParentEntryBean as? BuzzCutCategoryBean)?.let { categoryBean ->
                                            if (updateCategoryFromSignal(categoryBean, mOrderType, newSocketSignalResponse)) {
                                                itemIndex.add(index)
                                            }
                                        }
                                    }
                                    else -> {
                                        (baseParentEntryBean as? BuzzCutCategoryBean)?.let { categoryBean ->
                                            newSocketSignalResponse.asset?.positionAssets?.firstOrNull { asset ->
                                                asset.tradeID.toString() == categoryBean.symbolName
                                            }?.let { assetsBean ->
                                                updateCategoryFromAsset(categoryBean, assetsBean, mOrderType)
                                                itemIndex.add(index)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // With child rows present, categories that have a remark and all
                                // child rows are updated, and only the rows whose helper returns
                                // true are redrawn.
                                if (baseParentEntryBean is BuzzCutCategoryBean && !baseParentEntryBean.remark.isNullOrEmpty()) {
                                    if (updateCategoryFromSignal(baseParentEntryBean, mOrderType, newSocketSignalResponse)){
                                        itemIndex.add(index)
                                    }
                                } else if (baseParentEntryBean is BuzzCutChildBean) {
                                    if (updateChildFromSignal(baseParentEntryBean, mOrderType, newSocketSignalResponse)){
                                        itemIndex.add(index)
                                    }
                                }
                            }
                        }
                    }
                    return@map itemIndex

                }.subscribeOnMain().subscribe({ itemIndex ->
                    if (itemIndex.size > 0) {
                        for (item in itemIndex) {
                            notifyItemChanged(item + headerLayoutCount)
                        }
                    }

                }) { error -> error.printStackTrace() }.addToComposite(CompositeDisposable())
        }

    }

    /**
     * 计算子订单的涨跌点
     */
    fun computeExchange(orderSymbol: MultiItemEntity, assetsBean: NewSocketSignalResponse.AssetBean.PositionAssetsBean, orderType: Int): Double {
        // Returns how far the new quote has moved from the price stored on the bean, and writes
        // the result onto the bean. Buy rows compare ask when orderType is 2 and bid otherwise,
        // and sell rows do the opposite. For example, a buy row with orderType 1, a stored bid of
        // "1.1000" and a new bid of 1.1005 gives 0.0005. Items of any other class return 0.0.
        if (orderSymbol is BuzzCutChildBean) {
            orderSymbol.digits
            // The side is taken from the label text. A label containing the localized
            // buy_upper_case string means buy, and a null or different label is treated as sell.
            val isBuy = orderSymbol.buyText?.contains(ResUtils.getString(R.string.buy_upper_case))
            if (isBuy == true) {
                if (orderType == 2) {
                    orderSymbol.exChange = assetsBean.quote.ask - DoubleUtil.parseDouble(orderSymbol.ask)
                } else {
                    orderSymbol.exChange = assetsBean.quote.bid - DoubleUtil.parseDouble(orderSymbol.bid)
                }
            } else {
                if (orderType == 2) {
                    orderSymbol.exChange = assetsBean.quote.bid - DoubleUtil.parseDouble(orderSymbol.bid)
                } else {
                    orderSymbol.exChange = assetsBean.quote.ask - DoubleUtil.parseDouble(orderSymbol.ask)
                }
            }
            return orderSymbol.exChange
        } else if (orderSymbol is BuzzCutCategoryBean) {
            orderSymbol.decimals
            // Category rows use statusText, askPrice and bidPrice, and the result is written to
            // closePrice rather than exChange.
            val isBuy = orderSymbol.statusText?.contains(ResUtils.getString(R.string.buy_upper_case))
            if (isBuy == true) {
                if (orderType == 2) {
                    orderSymbol.closePrice = assetsBean.quote.ask - DoubleUtil.parseDouble(orderSymbol.askPrice)
                } else {
                    orderSymbol.closePrice = assetsBean.quote.bid - DoubleUtil.parseDouble(orderSymbol.bidPrice)
                }
            } else {
                if (orderType == 2) {
                    orderSymbol.closePrice = assetsBean.quote.bid - DoubleUtil.parseDouble(orderSymbol.bidPrice)
                } else {
                    orderSymbol.closePrice = assetsBean.quote.ask - DoubleUtil.parseDouble(orderSymbol.askPrice)
                }
            }
            return orderSymbol.closePrice
        }
        return 0.0
    }

    /**
     * Returns true when at least one category remark or child symbol equals the event's offersymb.
     * Empty data, a null event, or two empty lists all give false.
     */
    private fun hasMatchingSymbol(
        priceEventResponse: PriceEventResponse?,
        categoryList: List<BuzzCutCategoryBean>,
        childList: List<BuzzCutChildBean>
    ): Boolean {
        if (data.isEmpty() || priceEventResponse == null) {
            return false
        }

        if (categoryList.isNotEmpty() || childList.isNotEmpty()) {
            val categorySymbol = categoryList.firstOrNull {
                it.remark == priceEventResponse.offersymb
            }

            val childSymbol = childList.firstOrNull {
                it.symbol == priceEventResponse.offersymb
            }

            return categorySymbol != null || childSymbol != null
        }

        return false
    }

    // 辅助方法：更新子项价格
    private fun updateChildPrice(
        head: BuzzCutChildBean,
        priceEventPayload: PriceEventResponse,
        orderType: Int
    ): Boolean {
        // Rows for other symbols return false, which keeps them out of the notify list.
        val symbolMatch = head.symbol == priceEventPayload.offersymb
        if (!symbolMatch) return false

        val order = head.tradePositionOrder
        val point = OnlineTradeUtil.getPoint(order, priceEventPayload)

        // The point value is formatted to 2 digits with a " pips" suffix, and its color comes from
        // OrderModelCoverHelp.
        head.point = StringUtils.getStringByDigits(point, 2) + " pips"
        head.pointColor = OrderModelCoverHelp.getProfitColor(point)

        // Order type 2 takes the pending-order price form. Every other type uses the form with the
        // icon.
        if (orderType == 2) {
            head.currentPrice =
                OnlineTradeUtil.getCurrentPricePending(context, order, orderType)
        } else {
            head.currentPrice =
                OnlineTradeUtil.getCurrentPriceWithIcon(context, order, orderType)
        }

        // For type 2, the profit column shows the current price, and the point text set above is
        // replaced by the now_price label. The range and the raw values are then left unchanged.
        if (orderType == 2) {
            head.profit = head.currentPrice
            head.point = ResUtils.getString(R.string.now_price)
        } else {
            val isBuy =
                head.buyText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true
            val currentPrice = OnlineTradeUtil.getCurrentPrice(order, isBuy, orderType)
            head.exChange = OnlineTradeUtil.getCurrentPriceExchange(order, orderType)

            head.range = SpanUtils()
                .append("${head.openPrice}").append("-")
                .append(head.currentPrice ?: "").create()

            // The raw point and the parsed current price are stored next to the formatted strings.
            // The listener gets the plain "openPrice-currentPrice" text, while the row's range
            // keeps the icon form.
            head.originPoint = point
            head.originCurrentPrice = DoubleUtil.parseDouble(currentPrice)
            slideClickListener?.onRefreshRange(
                "${head.openPrice}-$currentPrice",
                head.symbol.orEmpty(),
                head.tradeID
            )
        }

        // Any row whose symbol matched counts as changed, whichever branch ran.
        return true
    }

    // 辅助方法：更新子项信号
    private fun updateChildFromSignal(
        head: BuzzCutChildBean,
        orderType: Int,
        response: NewSocketSignalResponse
    ): Boolean {
        // Only order type 1 is handled, and any other type reports no change.
        if (orderType != 1) return false

        var totalProfit = 0.0
        var profitChanged = false

        response.asset?.positionAssets?.firstOrNull { head.tradeID == it.tradeID.toString() }
            ?.let { asset ->
                totalProfit += asset.profit
                // computeExchange must run before ask and bid are overwritten, because it compares
                // the new quote with the previous stored prices. If the order were swapped, the
                // difference would come out as zero. refreshItemMetrics then recomputes the point
                // and price from the new ask and bid.
                head.exChange = computeExchange(head, asset, orderType)
                profitChanged = true
                head.ask = StringUtils.getStringByDigits(asset.quote.ask, head.digits)
                head.bid = StringUtils.getStringByDigits(asset.quote.bid, head.digits)
                refreshItemMetrics(head, orderType)
            }

        // Only the first asset with a matching tradeID is used, so totalProfit equals that asset's
        // profit. The profit is pushed to the listener with type 0, keyed by the row's symbol and
        // tradeID.
        if (profitChanged) {
            head.profit =
                SpanUtils().append(StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(totalProfit), 15, 12, context, false, false)).setBold().create()
            head.originProfit = totalProfit
            val profitColor = OrderModelCoverHelp.getProfitColor(totalProfit)
            head.profitColor = profitColor

            slideClickListener?.onRefreshProfit(
                DoubleUtil.setCommaDouble(totalProfit),
                head.symbol ?: "",
                0,
                head.tradeID,
                profitColor
            )
        }

        // A row with no matching asset keeps its old values and returns false, so it is not
        // redrawn.
        return profitChanged
    }

    // 辅助方法：更新子项报价
    private fun updateChildQuote(
        head: BuzzCutChildBean,
        priceEventPayload: PriceEventResponse,
        orderType: Int
    ): Boolean {
        // Rows for other symbols return false. A matching row always returns true.
        val symbolMatch = head.symbol == priceEventPayload.offersymb
        if (!symbolMatch) return false

        val order = head.tradePositionOrder
        val isBuy =
            head.buyText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true

        // The current price is shown both as currentPrice and in the profit column. Unlike
        // updateChildPrice, point and range are left as they are.
        head.currentPrice =
            OnlineTradeUtil.getCurrentPriceWithIcon(context, isBuy, order, orderType)
        head.profit = head.currentPrice

        val isBuyOrder =
            head.buyText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true
        head.originCurrentPrice = DoubleUtil.parseDouble(OnlineTradeUtil.getCurrentPrice(order, isBuyOrder, orderType))
        head.exChange = OnlineTradeUtil.getCurrentPriceExchange(order, orderType)

        return true
    }

    // 辅助方法：更新父项价格
    private fun updateCategoryPrice(
        head: BuzzCutCategoryBean,
        priceEventPayload: PriceEventResponse,
        orderType: Int
    ): Boolean {
        // Rows whose remark differs from offersymb return false. Points are summed over every
        // order in the group, so orders at 5, -2 and 10 pips give a totalPoint of 13.0.
        val symbolMatch = head.remark == priceEventPayload.offersymb
        if (!symbolMatch) return false

        var totalPoint = 0.0
        head.orders.forEach { order ->
            totalPoint += OnlineTradeUtil.getPoint(order, priceEventPayload)
        }

        // The current price comes from the primary order only, with the side taken from
        // statusText.
        val order = head.primaryOrder
        val isBuy =
            head.statusText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true
        val currentPrice =
            OnlineTradeUtil.getCurrentPrice(order, isBuy, orderType)

        head.profitText = DoubleUtil.setCommaDouble(totalPoint) + " pips"
        head.profitColor = OrderModelCoverHelp.getProfitColor(totalPoint)

        // Only single-order groups store numeric fields and report a range. Note that openPrice
        // receives the point total, not a price. takeProfit receives the parsed current price.
        if (head.multiplier == 1) {
            head.closePrice = OnlineTradeUtil.getCurrentPriceExchange(order, orderType)
            head.openPrice = totalPoint
            head.takeProfit = DoubleUtil.parseDouble(currentPrice)
            slideClickListener?.onRefreshRange(
                "${head.tipText}-$currentPrice",
                head.remark.orEmpty(),
                head.symbolName
            )
        }

        return true
    }

    // 辅助方法：更新父项信号
    private fun updateCategoryFromSignal(
        head: BuzzCutCategoryBean,
        orderType: Int,
        response: NewSocketSignalResponse
    ): Boolean {
        // Only order type 1 is handled.
        if (orderType != 1) return false

        var totalProfit = 0.0
        var profitChanged = false

        // The group's profit is the sum of the assets whose tradeID text equals one of orderIds.
        // If any of them matched, profitChanged becomes true and the row will be redrawn.
        head.orderIds.forEach { tradeId ->
            response.asset?.positionAssets?.firstOrNull { tradeId.toString() == it.tradeID.toString() }
                ?.let { asset ->
                    totalProfit += asset.profit
                    profitChanged = true
                }
        }

        var totalPoint = 0.0
        // Points come from the first asset whose quote symbol equals remark. Its ask and bid are
        // copied onto every order in the group, and a null side leaves that side unchanged. If no
        // asset matches, totalPoint stays 0.0.
        response.asset?.positionAssets
            ?.firstOrNull { it.quote.symbol == head.remark }
            ?.let { asset ->
                head.orders.forEach { order ->
                    if (asset.quote?.ask != null) {
                        order.ask = asset.quote?.ask?.toString()
                    }
                    if (asset.quote?.bid != null) {
                        order.bid = asset.quote?.bid?.toString()
                    }
                    // Each order counts as a buy when its cmd equals the Buy trade reply value.
                    // The order's own digits and open price are used.
                    totalPoint += OnlineTradeUtils.getPoint(
                        order.ask,
                        order.bid,
                        order.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value,
                        order.digits,
                        order.openPrice
                    )
                }

                val isBuy =
                    head.statusText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true
                // takeProfit holds the current price for the group side, worked out from the
                // matched quote.
                head.takeProfit = DoubleUtil.parseDouble(OnlineTradeUtils.getCurrentPrice(
                    asset.quote.ask.toString(),
                    asset.quote.bid.toString(),
                    isBuy,
                    head.decimals,
                    orderType,
                ))

                // The range is reported whenever a quote asset matched, even if no order id
                // matched and the row is not redrawn.
                slideClickListener?.onRefreshRange(
                    "${head.tipText}-${head.takeProfit}",
                    head.remark.orEmpty(),
                    head.symbolName
                )
            }

        // The pips text, the profit text in the volume column and swap are written only when an
        // order id matched. The listener gets type 1 for groups with more than one order id: ids
        // [a, b] send 1, and [a] sends 0.
        if (profitChanged) {
            head.profitText = DoubleUtil.setCommaDouble(totalPoint) + " pips"
            head.profitColor = OrderModelCoverHelp.getProfitColor(totalPoint)

            head.swap = totalProfit
            head.volumeText =
                SpanUtils().append(StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(totalProfit), 15, 12, context, false, false)).setBold().create()

            val profitColor = OrderModelCoverHelp.getProfitColor(totalProfit)
            head.volumeColor = profitColor
            slideClickListener?.onRefreshProfit(
                DoubleUtil.setCommaDouble(totalProfit),
                head.remark.orEmpty(),
                if (head.orderIds.size > 1) 1 else 0,
                head.symbolName,
                profitColor
            )
        }

        return profitChanged
    }

    // 辅助方法：根据持仓资产更新父项
    private fun updateCategoryFromAsset(
        head: BuzzCutCategoryBean,
        assetsBean: NewSocketSignalResponse.AssetBean.PositionAssetsBean,
        orderType: Int
    ) {
        // The caller has already matched assetsBean to this row, and the row is always redrawn
        // afterwards. Other order types return without changes.
        if (orderType != 1) return

        // computeExchange reads the old askPrice and bidPrice, so it must run before they are
        // replaced. refreshItemMetrics then recomputes the texts from the new prices.
        head.closePrice = computeExchange(head, assetsBean, orderType)
        head.askPrice = StringUtils.getStringByDigits(assetsBean.quote.ask, head.decimals)
        head.bidPrice = StringUtils.getStringByDigits(assetsBean.quote.bid, head.decimals)
        refreshItemMetrics(head, orderType)

        head.volumeText =
            SpanUtils().append(StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(assetsBean.profit), 15, 12, context, false, false)).setBold().create()
        val profitColor = OrderModelCoverHelp.getProfitColor(assetsBean.profit)
        head.volumeColor = profitColor
        // The profit comes from this single asset. The type is 1 when multiplier is above 1, and 0
        // otherwise.
        slideClickListener?.onRefreshProfit(
            DoubleUtil.setCommaDouble(assetsBean.profit),
            head.remark.orEmpty(),
            if (head.multiplier > 1) 1 else 0,
            head.symbolName,
            profitColor
        )

        // For single-order groups, closePrice is replaced with the primary order's value and swap
        // takes the asset profit. A second range is then reported from the primary order, after
        // the one sent inside refreshItemMetrics.
        if (head.multiplier == 1) {
            val order = head.primaryOrder
            head.closePrice = OnlineTradeUtil.getCurrentPriceExchange(order, orderType)
            head.swap = assetsBean.profit
            val isBuy =
                head.statusText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true
            val range = "${head.tipText}-${OnlineTradeUtil.getCurrentPrice(order, isBuy, orderType)}"
            slideClickListener?.onRefreshRange(
                range,
                head.remark.orEmpty(),
                head.symbolName
            )
        }
    }

    // 辅助方法：更新父项报价
    private fun updateCategoryQuote(
        head: BuzzCutCategoryBean,
        priceEventPayload: PriceEventResponse,
        orderType: Int
    ): Boolean {
        // Unlike updateCategoryPrice, only the primary order's point is used, not a sum over the
        // group. Rows whose remark differs from offersymb return false.
        val symbolMatch = head.remark == priceEventPayload.offersymb
        if (!symbolMatch) return false

        val order = head.primaryOrder
        val point = OnlineTradeUtil.getPoint(order, priceEventPayload)

        head.profitText = StringUtils.getStringByDigits(point, 2) + " pips"
        head.profitColor = OrderModelCoverHelp.getProfitColor(point)

        head.subText = OnlineTradeUtil.getCurrentPriceWithIcon(context, order, orderType)
        // priceText joins tipText with the current price icon text, for example "1.0800-" followed
        // by the subText span.
        head.priceText =
            SpanUtils().append(head.tipText.toString()).append("-").append(head.subText ?: "").create()

        head.closePrice =
            OnlineTradeUtil.getCurrentPriceExchange(order, orderType)

        val isBuy =
            head.statusText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true
        val currentPrice = OnlineTradeUtil.getCurrentPrice(order, isBuy, orderType)

        // openPrice holds the point value and takeProfit holds the parsed current price, the same
        // layout used by the single-order branch of updateCategoryPrice.
        head.openPrice = point
        head.takeProfit = DoubleUtil.parseDouble(currentPrice)
        slideClickListener?.onRefreshRange(
            "${head.tipText}-$currentPrice",
            head.remark.orEmpty(),
            head.symbolName
        )

        return true
    }

    /**
     * Recomputes the point, price text and range from the ask and bid strings already stored on
     * the bean, rather than from the order objects. It must therefore run after those strings are
     * updated. The result is always true.
     */
    private fun refreshItemMetrics(item: MultiItemEntity, orderType: Int): Boolean {
        if (item is BuzzCutCategoryBean) {
            item.primaryOrder
            // For categories, tipText is parsed as the open price, and askPrice, bidPrice and
            // decimals give the current side's price.
            val point =
                OnlineTradeUtils.getPoint(
                    item.askPrice, item.bidPrice,
                    item.statusText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true,
                    item.decimals, DoubleUtil.parseDouble(item.tipText.toString())
                )
            // The point is rounded to 2 decimals before formatting, so the text always has two
            // decimal places before " pips".
            item.profitText = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(point), 2) + " pips"
            item.profitColor = OrderModelCoverHelp.getProfitColor(point)

            item.subText = OnlineTradeUtils.getCurrentPriceWithIcon(context, item.askPrice,
                item.bidPrice,
                item.closePrice,item.statusText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true,
                item.decimals,orderType)

            item.priceText =
                SpanUtils().append(item.tipText.toString()).append("-").append(item.subText ?: "").create()

            val currentPrice = OnlineTradeUtils.getCurrentPrice(
                item.askPrice, item.bidPrice,
                item.statusText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true,
                item.decimals, orderType
            )
            item.openPrice = point
            item.takeProfit = DoubleUtil.parseDouble(currentPrice)
            slideClickListener?.onRefreshRange(
                "${item.tipText}-$currentPrice",
                item.remark.orEmpty(),
                item.symbolName
            )
        } else if (item is BuzzCutChildBean) {
            item.tradePositionOrder
            // For child rows, the same work uses ask, bid, digits, openPrice and exChange in place
            // of the category fields.
            val point = OnlineTradeUtils.getPoint(
                item.ask, item.bid,  item.buyText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true,
                item.digits, DoubleUtil.parseDouble(item.openPrice.toString())
            )
            item.point = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(point), 2) + " pips"
            item.pointColor = OrderModelCoverHelp.getProfitColor(point)

            item.currentPrice = OnlineTradeUtils.getCurrentPriceWithIcon(context,item.ask,
                item.bid,  item.exChange,  item.buyText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true,
                item.digits,orderType)
            item.range = SpanUtils()
                .append("${item.openPrice}").append("-").append(item.currentPrice ?: "").create()


            val currentPrice = OnlineTradeUtils.getCurrentPrice(
                item.ask, item.bid,  item.buyText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true,
                item.digits, orderType
            )
            // The raw point and the parsed price are stored alongside the display strings, and the
            // range is reported keyed by symbol and tradeID.
            item.originPoint = point
            item.originCurrentPrice = DoubleUtil.parseDouble(currentPrice)
            slideClickListener?.onRefreshRange(
                "${item.openPrice}-$currentPrice", item.symbol.orEmpty(),
                item.tradeID
            )
        }

        return true
    }


    /**
     * Positions passed to the click callbacks are data indexes. In onRefreshRange and
     * onRefreshProfit, the tradeID argument gets the category's symbolName for group rows and the
     * real tradeID for child rows. The type argument of onRefreshProfit is 0 for children and
     * single groups, and 1 for multi-order groups.
     */
    interface OnSlidLayoutClickListener {
        fun onSlideChildClickListener(view: View, position: Int)
        fun onParentClickListener(view: View, position: Int)
        fun onShowSamAccountPop()
        fun onRefreshRange(range: CharSequence, symbolName: String, tradeID: String)
        fun onRefreshProfit(totalProfit: String, symbolName: String, type: Int, tradeID: String, profitColor: Int)
    }

    /**
     * Posts a TradeOrderOpenEvent to the default EventBus only when pIsDouble is true and
     * "trade_order_user_guide" in the "guide" preferences is not true.
     */
    private fun showTradeGuide(pIsDouble: Boolean) {
        if (pIsDouble && !SPUtils.getInstance("guide").getBoolean("trade_order_user_guide")) {
            val event = TradeOrderOpenEvent()
            EventBus.getDefault().post(event)
        }
    }
}
