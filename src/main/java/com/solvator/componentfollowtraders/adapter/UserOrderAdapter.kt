/*
 * Shows a trader's open orders as a two-level node list, with header nodes drawn full-span by
 * UserRootNodeProvider and detail nodes by UserChildNodeProvider. Live data is written straight
 * into the header models. updatePrices applies a quote to every header whose symbol matches it.
 * updateFromSignal applies socket profits and quotes to headers matched by trade ID, and also to a
 * header at index 0 whose orderId is "-1". Both methods collect the data indices they changed and
 * then call notifyItemChanged on each index shifted by headerLayoutCount, so the adapter's header
 * views are skipped.
 */
package com.solvator.componentfollowtraders.adapter

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.expand.kotlin.subscribeOnMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.OnlineTradeUtil
import com.solvator.basiclib.utils.OnlineTradeUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.provider.UserChildNodeProvider
import com.solvator.componentfollowtraders.provider.UserRootNodeProvider
import com.solvator.componentfollowtraders.viewModel.usershow.OrderDetailModel
import com.solvator.componentfollowtraders.viewModel.usershow.OrderHeaderModel
import com.solvator.quickadapter.NodeAdapterWrap
import io.reactivex.Observable

class UserOrderAdapter(data: MutableList<BaseNode>) : NodeAdapterWrap(data), LoadMoreModule {

    var currentPosition: Int? = 0

    /**
     * View-type ids for nodes; getItemType returns only HEADER, DETAIL or -1.
     */
    companion object {
        const val ITEM_TYPE_DEFAULT = 0
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_DETAIL = 2
    }

    /**
     * The root provider is added as full-span, so header rows take the whole width in a grid
     * layout, while detail rows use normal cells.
     */
    init {
        addFullSpanNodeProvider(UserRootNodeProvider())
        addNodeProvider(UserChildNodeProvider())
    }

    /**
     * Dispatch is by node class; any node that is neither header nor detail gets -1, for which no
     * provider is registered here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is OrderHeaderModel -> {
                ITEM_TYPE_HEADER
            }

            is OrderDetailModel -> {
                ITEM_TYPE_DETAIL
            }
            else -> -1
        }
    }

    /**
     * The scan and the header edits run inside map, on the main thread (subscribeOnMain).
     * Only notifyItemChanged runs in subscribe.
     */
    @SuppressLint("CheckResult")
    fun updatePrices(response: PriceEventResponse) {
        Observable.just(response)
            .map {
                // These are indices into data, not adapter positions; the offset is added only
                // when notifying.
                val updatedIndices = arrayListOf<Int>()
                // Detail nodes are skipped by the safe cast. A header counts only when
                // updateHeaderForQuote returned true, which also means it was already mutated.
                // Example: data [EURUSD header, detail, GBPUSD header] with a EURUSD quote gives
                // [0].
                data.forEachIndexed { index, item ->
                    val flag = (item as? OrderHeaderModel)?.let { header ->
                        updateHeaderForQuote(header, response)
                    } == true
                    if (flag) updatedIndices.add(index)
                }
                updatedIndices
            }.subscribeOnMain()
            .subscribe({ updatedIndices ->
                updatedIndices.forEachIndexed { _, position ->
                    notifyItemChanged(position + headerLayoutCount)
                }
            }, { it.printStackTrace() })
    }

    /**
     * A cmd of 0 shows the bid and any other cmd shows the ask, formatted with the order's digits;
     * the Context argument is not read.
     */
    private fun formatCurrentPrice(mContext: Context, orderSymbol: OrderPositionResponse.TradePositionOrder, response: PriceEventResponse): CharSequence {
        val digits = orderSymbol.digits
        return if (orderSymbol.cmd == 0) StringUtils.getStringByDigits(response.bid, digits) else StringUtils.getStringByDigits(response.ask, digits)
    }

    /**
     * Returns false and leaves the header untouched when it has no tradeOrder or its symbol
     * differs from the quote's offersymb. Otherwise it sets pips rounded to two decimals and picks
     * the colour by sign: negative, positive and zero map to color_EB4E5C, color_1fbb95 and
     * color_333333.
     */
    private fun updateHeaderForQuote(head: OrderHeaderModel, response: PriceEventResponse): Boolean {
        val symbol = head.symbol
        val offersymb = response.offersymb
        val tradeOrder = head.tradeOrder
        if (tradeOrder == null || symbol != offersymb) return false
        val point = OnlineTradeUtil.getPoint(tradeOrder, response)
        head.point = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(point), 2) + " pips"
        head.sellColor =
            if (point < 0) ResUtils.getColor(R.color.color_EB4E5C) else if (point > 0) ResUtils.getColor(R.color.color_1fbb95) else ResUtils.getColor(R.color.color_333333)
        // range is copied from openPrice and is not derived from the quote.
        head.range = head.openPrice
        head.currentPrice = formatCurrentPrice(context, tradeOrder, response)
        return true
    }

    /**
     * Signal-path twin of updateHeaderForQuote, computing points from string prices through
     * OnlineTradeUtils rather than from a quote object. It always returns true.
     */
    private fun updateHeaderFromPrices(head: OrderHeaderModel, ask: String, bid: String, isBuy: Boolean, digits: Int, openPrice: Double): Boolean {
        val point = OnlineTradeUtils.getPoint(ask, bid, isBuy, digits, openPrice)
        head.point = DoubleUtil.format2Decimal(point) + " pips"
        head.sellColor =
            if (point < 0) ResUtils.getColor(R.color.color_EB4E5C) else if (point > 0) ResUtils.getColor(R.color.color_1fbb95) else ResUtils.getColor(R.color.color_333333)
        head.range = head.openPrice
        // Reads head.isBuy rather than the isBuy parameter; the only caller passes the same value.
        // A null isBuy shows the ask.
        head.currentPrice = if (head.isBuy == true) StringUtils.getStringByDigits(bid, digits) else StringUtils.getStringByDigits(ask, digits)
        return true
    }

    /**
     * Profit is shown bold, and its colour follows the same sign rule as the pips colour.
     */
    private fun updateHeaderProfit(head: OrderHeaderModel, profit: Double) {
        head.profit = SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(profit, 12)).setBold().create()
        head.profitColor =
            if (profit < 0) ResUtils.getColor(R.color.color_EB4E5C) else if (profit > 0) ResUtils.getColor(R.color.color_1fbb95) else ResUtils.getColor(R.color.color_333333)
    }


    /**
     * Does nothing when the event or its newSocketSignalResponse is null.
     */
    @SuppressLint("CheckResult")
    fun updateFromSignal(signalEventResponse: SignalEventResponse?) {
        signalEventResponse?.newSocketSignalResponse?.let {
            Observable.just(it)
                .map { signalResponse ->
                    val updatedIndices: ArrayList<Int> = arrayListOf()
                    // Only the first node is checked for the "-1" header, which takes asset.profit
                    // with the same formatting as updateHeaderProfit. Without an asset, it is not
                    // marked as changed.
                    if (this.data.isNotEmpty()) {
                        (this.data[0] as? OrderHeaderModel)?.let { header ->
                            if (header.orderId == "-1" ) {
                                signalResponse.asset?.let { asset ->
                                    val selectPosProf = asset.profit
                                    header.profit = SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(selectPosProf, 12)).setBold().create()
                                    header.profitColor = when {
                                        selectPosProf < 0 -> ResUtils.getColor(R.color.color_EB4E5C)
                                        selectPosProf > 0 -> ResUtils.getColor(R.color.color_1fbb95)
                                        else -> ResUtils.getColor(R.color.color_333333)
                                    }
                                    updatedIndices.add(0)
                                }
                            }
                        }
                    }

                    signalResponse.asset?.positionAssets?.forEach { bean ->
                        val oldPosition = this.data.find { i -> i is OrderHeaderModel && i.orderId == bean.tradeID.toString() }
                        if (oldPosition != null) {
                            (oldPosition as? OrderHeaderModel)?.let { orderHeaderModel ->
                                orderHeaderModel.tradeOrder?.let { order ->
                                    order.profit = bean.profit
                                    updateHeaderProfit(orderHeaderModel, order.profit)
                                    //更新PNL和point
                                    bean.quote?.let { quote ->
                                        updateHeaderFromPrices(orderHeaderModel, quote.ask.toString(), quote.bid.toString(), orderHeaderModel.isBuy == true, order.digits, order.openPrice)
                                    }
                                }
                            }
                            // The index is added whenever a header matched, including when
                            // tradeOrder was null and nothing changed.
                            updatedIndices.add(this.data.indexOf(oldPosition))
                        }
                    }
                    updatedIndices
                }.subscribeOnMain()
                .subscribe({ updatedIndices ->
                    // 刷新已更新的条目
                    updatedIndices.forEach { position ->
                        notifyItemChanged(position + headerLayoutCount)
                    }
                }, { it.printStackTrace() })

        }
    }

}
