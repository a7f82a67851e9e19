/*
 * Turns a MarketListResponse into TYPE_6 TradeInfoItemBean rows, one per chart item, in response
 * order. Each row's ScoreItemInfo holds the item's long and short amounts, its lots, and the
 * largest lots across all items, so every row can be measured against the same maximum. The label
 * lists the buy and sell amounts. The row content is the profit, coloured by its sign. empty()
 * runs the same path on an empty list.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketListResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.ScoreItemInfo
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean

import java.io.Serializable
import java.util.ArrayList

import kotlin.math.abs

class MarketListModel : BaseViewModel(), Serializable {

    var items = ArrayList<TradeInfoItemBean>()

    companion object {
        fun fromData(data: MarketListResponse): MarketListModel {
            return MarketListModel().apply {
                // Stays 0.0 when charts is empty, since maxByOrNull then returns null.
                var lotsMax = 0.0
                data.charts.maxByOrNull {
                    it.lots
                }?.let {
                    lotsMax = it.lots
                }
                data.charts.forEach {
                    val scoreItemInfo = ScoreItemInfo().apply {
                        firstScore = it.longX
                        secondScore = it.shortX
                        thirdScore = it.lots
                        // The same maximum goes into every row, pairing each item's lots in
                        // thirdScore with the overall peak.
                        fourthScore = lotsMax
                        remark = DoubleUtil.formatDecimal(it.lots, 3)
                        // The label reads firstScore and secondScore, so it must come after their
                        // assignment in this block. Bold and colour apply only to the amount
                        // segments, not to the buy or sell captions.
                        label = SpanUtils()
                            .append(ResUtils.getString2(R.string.trade_buy_in))
                            .append(": ").append("${DoubleUtil.formatDecimal(firstScore, 3)} Flots").setBold()
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .appendLine()
                            .append(ResUtils.getString2(R.string.trade_sell_out))
                            .append(": ").append("${DoubleUtil.formatDecimal(secondScore, 3)} Flots").setBold()
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .create()
                    }

                    // Zero counts as non-negative and takes the green colour. A negative value
                    // such as -3.2 formats 3.2 and prepends '-', then uses color_EB4E5C.
                    val profit =
                        if (it.profit >= 0)
                            SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(it.profit, 12))
                                .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                                .create()
                        else SpanUtils().append(
                            "-${DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(it.profit), 12)}"
                        )
                            .setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C))
                            .create()

                    items.add(
                        TradeInfoItemBean(
                            title = it.symbol,
                            content = profit,
                            type = TradeInfoItemBean.TYPE_6,
                            scoreItemInfo = scoreItemInfo
                        )
                    )
                }
            }
        }

        fun empty(): MarketListModel {
            // An empty charts list leaves items empty, so the model has no rows.
            return fromData(MarketListResponse().apply { charts = ArrayList() })
        }
    }
}
