/*
 * Turns a UserShowOverviewResponse into display-ready text for an author's operating-data page.
 * fromResponse fills each CharSequence field, often as a SpanUtils span with a foreground color,
 * and right after each one appends a TradeInfoItemBean (title, value, type, optional tip text) to
 * tradeInfoItems, so the order of the assignments is the order of the rows. createEmpty sends a
 * default-constructed response down the same path to get placeholder content. The field
 * initializers are only defaults, since fromResponse assigns every one of them, and formatDays
 * converts seconds to days for the decline-period row.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.UserShowOverviewResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import java.io.Serializable
import java.util.Locale
import kotlin.math.abs
import org.joda.time.DateTime

/**
 * Desc:作者运营数据页
 */
class UserOverviewModel : BaseViewModel(), Serializable {

    /**
     * The values are CharSequence rather than String so they can carry color spans; they hold
     * these defaults only until fromResponse assigns them.
     */
    var closeProfit: CharSequence = "0.00 / 0.00" //平仓盈利

    var maxRetracement:CharSequence = "0.00 / 0.00"//最大回撤

    var positionProfit: CharSequence = "0.00 / 0.00" //持仓盈利

    var orders: CharSequence = "0" //总订单数

    var rateProfit: CharSequence = "0" //盈利订单占比

    var avgProfit: CharSequence = "0" //平均盈利

    var avgLoss: CharSequence = "0" //平均亏损

    var weeks: CharSequence =  "0" //从业周数

    var maxDeclineDays: CharSequence = "0" //最大回撤期

    var balanceEquity: CharSequence = "0" //净值&&余额

    var deposit: CharSequence = "0" //存入

    var withdraw: CharSequence = "0" //取出

    var lastOpenTime: CharSequence = "NULL" //最后开仓时间

    var timezone: CharSequence =  "" //时区

    /**
     * Each entry is one displayed row; fromResponse adds fourteen, in the order of the fields
     * above.
     */
    var tradeInfoItems = ArrayList<TradeInfoItemBean>()

    /**
     * createEmpty runs the full fromResponse path on an empty response, so a placeholder model has
     * the same fourteen rows as a real one.
     */
    companion object {
        /**
         * 构建空展示数据（占位实体）
         */
        fun createEmpty(): UserOverviewModel = fromResponse(UserShowOverviewResponse())

        // apply sets the fields and the list on the new instance, then returns it.
        fun fromResponse(data: UserShowOverviewResponse): UserOverviewModel = UserOverviewModel().apply {
            // Clearing first means the list holds exactly the rows added below, with no leftovers.
            tradeInfoItems.clear()
            // The sign picks color_1fbb95 when positive, color_eb4654 when negative and
            // color_333333 when zero. A negative amount is formatted from its absolute value with
            // "-" prepended, so the minus always sits in front of the formatted digits; -1234.5,
            // for example, becomes "-" followed by the formatted 1234.5.
            closeProfit =  if (data.money>0) {
                SpanUtils()
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.money,12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                    .create()
            } else if (data.money< 0){
                SpanUtils()
                    .append(SpannableStringBuilder("-").append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(data.money),12)))
                    .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                    .create()
            }else{
                SpanUtils()
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.money,12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }
            // The title gets " (USD)" appended at runtime, and extra carries the tip text for the
            // row.
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.followtraders_chart_close_profit2) + " (USD)",
                    closeProfit,
                    TradeInfoItemBean.TYPE_3,
                    extra = ResUtils.getString(R.string.account_total_profit)
                )
            )

            // Unlike the other amounts, this value is formatted as received, with no sign branch
            // and no color set.
            maxRetracement = SpanUtils()
                .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.maxRetracement,12))
                .create()
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.maxRetracement_usd),
                    maxRetracement,
                    TradeInfoItemBean.TYPE_3,
                    extra = ResUtils.getString(R.string.followtraders_trade_maxdd_tip)
                )
            )

            // Same three-way sign split as close profit. In the negative branch "-" and the digits
            // are appended separately, each colored color_eb4654.
            positionProfit =  if (data.possitionProfit>0) {
                SpanUtils()
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.possitionProfit,12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                    .create()
            } else if (data.possitionProfit< 0){
                SpanUtils()
                    .append("-")
                    .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(data.possitionProfit),12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                    .create()
            }else{
                SpanUtils()
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.possitionProfit,12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }
            // This row uses TYPE_7; every other row here uses TYPE_3.
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.followtraders_chart_position_profit2) + " (USD)",
                    positionProfit,
                    TradeInfoItemBean.TYPE_7,
                    extra = ResUtils.getString(R.string.followtraders_trade_position_tip)
                )
            )

            // toInt drops any fractional part before comma grouping, so 12.9 orders display as 12.
            orders = DoubleUtil.setCommaDouble(data.orders.toInt())

            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.trade_orders),
                    orders,
                    TradeInfoItemBean.TYPE_3,
                    extra = ResUtils.getString(R.string.followtraders_trade_amount_tip)
                )
            )

            // Formatted to two decimals only; no unit or percent sign is added.
            rateProfit = DoubleUtil.format2Decimal(data.rateProfit)
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.rateProfit),
                    rateProfit,
                    TradeInfoItemBean.TYPE_3,
                    extra = ResUtils.getString(R.string.followtraders_trade_win_rate_tip)
                )
            )

           // Zero takes the first branch. Both branches use color_333333, so the sign only decides
           // whether "-" is prepended to the absolute value.
           avgProfit =  if (data.avgProfitMoney>= 0){
               SpanUtils()
                   .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.avgProfitMoney,12))
                   .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                   .create()
            }else{
                SpanUtils()
                    .append("-"+ DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(data.avgProfitMoney),12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }

            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.avg_profitmoney_usd),
                    avgProfit,
                    TradeInfoItemBean.TYPE_3,
                    extra = ResUtils.getString(R.string.followtraders_trade_avg_profit_tip)
                )
            )

            // Same handling as avgProfit: non-negative values are formatted directly, negatives as
            // "-" plus the absolute value, all in color_333333.
            avgLoss =  if (data.avgLossMoney>= 0){
                SpanUtils()
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.avgLossMoney,12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }else{
                SpanUtils()
                    .append("-"+ DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(data.avgLossMoney),12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.avg_lossmoney_usd),
                    avgLoss,
                    TradeInfoItemBean.TYPE_3,
                    extra = ResUtils.getString(R.string.followtraders_trade_avg_loss_tip)
                )
            )

            // toInt truncates toward zero, so 3.9 weeks shows as "3".
            weeks =  data.weeks.toInt().toString()
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.trade_weeks_long),
                    weeks,
                    TradeInfoItemBean.TYPE_3,
                    extra = ResUtils.getString(R.string.followtraders_trade_weeks_tip)
                )
            )

            // The response gives the period in seconds; formatDays converts it to days with one
            // decimal.
            maxDeclineDays = formatDays(data.maxDeclineDays)
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.max_decline_days),
                    maxDeclineDays,
                    TradeInfoItemBean.TYPE_3,
                    extra = ResUtils.getString(R.string.followtraders_trade_maxRetracement_tip)
                )
            )

            // This span is appended after the equity span below, so balance appears second in the
            // combined value.
            val balanceSpan =  if (data.balance>= 0){
                SpanUtils()
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.balance,12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }else{
                SpanUtils()
                    .append("-"+ DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(data.balance),12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }

            // The equity span ends with " / ", so the separator is already in place when the
            // balance is appended.
            val equitySpan =  if (data.equity>= 0){
                SpanUtils()
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.equity,12))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .append(" / ")
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }else{
                SpanUtils()
                    .append(SpannableStringBuilder("-").append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(data.equity),12)))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .append(" / ")
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }

            // The result is the equity text, then " / ", then the balance text; for equity 1000
            // and balance 950, the formatted 1000, " / ", and the formatted 950.
            balanceEquity =  SpanUtils()
                .append(equitySpan)
                .append(balanceSpan)
                .create()

            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.jingzhi_balance) + " (USD)",
                    balanceEquity,
                    TradeInfoItemBean.TYPE_3
                )
            )

            // Math.abs drops the sign, so a negative deposit displays the same as a positive one.
            deposit = DoubleUtil.format2DecimalAndSetCommaEndSmall(Math.abs(data.deposit),12)
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.deposit_money) + " (USD)",
                    deposit,
                    TradeInfoItemBean.TYPE_3
                )
            )

            // Also shown as an absolute value, so the sign of data.withdraw never reaches the
            // display.
            withdraw = DoubleUtil.format2DecimalAndSetCommaEndSmall(Math.abs(data.withdraw),12)
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.withdraw_money) + " (USD)",
                    withdraw,
                    TradeInfoItemBean.TYPE_3
                )
            )

            // Joda DateTime builds the instant from data.lastOpenTime and formats it as day,
            // abbreviated month, year and 24-hour time. Locale.US keeps the month abbreviation in
            // English whatever the device locale.
            lastOpenTime = try {
                 DateTime(data.lastOpenTime).toString("dd MMM yyyy HH:mm:ss", Locale.US)
            }catch (e:Exception){
                // Any exception from construction or formatting is printed and replaced by "NULL",
                // the same text as the field's default.
                e.printStackTrace()
                "NULL"
            }

            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.last_open_time),
                    lastOpenTime,
                    TradeInfoItemBean.TYPE_3,
                    extra = ResUtils.getString(R.string.followtraders_trade_latest_time_tip)
                )
            )

            // -100 is handled as a special value and shows "UTC--". Otherwise the sign and
            // absolute offset are written out: 8 gives "UTC+8", -5 gives "UTC-5", and 0 gives
            // "UTC+0".
            this.timezone = if (data.timezone == -100) "UTC--" else {
                "UTC${if (data.timezone >= 0) "+" else "-"}${abs(data.timezone)}"
            }
            // This row and the balance, deposit and withdraw rows are built without an extra tip.
            tradeInfoItems.add(
                TradeInfoItemBean(
                    ResUtils.getString(R.string.account_timezone),
                    timezone,
                    TradeInfoItemBean.TYPE_3
                )
            )

        }
    }


    /**
     * 秒转天
     * @param seconds 需要转换的秒数
     * @return 转换后的天数，保留1位小数
     */
    private fun formatDays(seconds: Int): CharSequence {
        // Multiplying by 1.0 forces floating-point division, so fractions of a day survive: 129600
        // seconds / 86400 gives 1.5, which is then rounded to one decimal.
        return DoubleUtil.formatDecimal(seconds * 1.0 / (86400), 1)
    }
}
