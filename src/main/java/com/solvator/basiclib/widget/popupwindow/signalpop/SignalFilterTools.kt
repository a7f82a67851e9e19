/*
 * Translates positions picked in the signal sort and history filter pop-ups into fixed key
 * strings, localized titles from ResUtils, and [start, end] time ranges from TimeUtils.
 * getSortOfBurryName, getSortOfTitle and getSortOfType share positions 0 to 12. All three fall
 * back to their position 0 entry for any other input, so passing one position to each yields the
 * entries at the same index. The two time methods take the same type numbers, but the chart
 * variant leaves the end at 0 in four cases. The object holds no state, and @JvmStatic exposes
 * each method as a static for Java callers.
 */
package com.solvator.basiclib.widget.popupwindow.signalpop

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import kotlin.jvm.JvmStatic

object SignalFilterTools {
    //历史数据排序规则
    private const val PRICE = "sort_Price"//价格
    private const val SCORE = "sort_Mark"//评分
    private const val SUBSCRIBERS = "sort_Number of subscribe"//跟随人数
    private const val SUBSCRIBING = "sort_SubscriptionAccount"//正在跟单的人数
    private const val AMOUNT_FOLLOWING = "sort_Amount Following"//跟单金额
    private const val SUBSCRIBERPROFITSMONTH = "sort_subscribe P/L(Moon)"//月收益
    private const val SUBSCRIBERPROFITSQUARTER = "sort_subscribe P/L(Quarter)"//季度sn3
    private const val SUBSCRIBERPROFITSYEAR = "sort_subscribe P/L(Year)"//年yn3
    private const val SUBSCRIBERPROFITS = "sort_subscribe P/L"//盈利
    private const val TRADERPROFITS_MONTH = "traderProfits(Month)"//交易员月收益
    private const val TRADERPROFITS_QUARTER = "traderProfits(Quarter)"//季度
    private const val TRADERPROFITS_YEAR = "traderProfits(Year)"//年
    private const val TRADERPROFITS = "traderProfits"//盈利

    /**
     * For example, 8 gives PRICE. Any position outside 0 to 12, negatives included, gives
     * SUBSCRIBERPROFITSMONTH.
     */
    @JvmStatic
    fun getSortOfBurryName(position:Int) : String{
        return when (position) {
            0 -> SUBSCRIBERPROFITSMONTH
            1 -> SUBSCRIBERPROFITSQUARTER
            2 -> SUBSCRIBERPROFITSYEAR
            3 -> SUBSCRIBERPROFITS
            4 -> TRADERPROFITS_MONTH
            5 -> TRADERPROFITS_QUARTER
            6 -> TRADERPROFITS_YEAR
            7 -> TRADERPROFITS
            8 -> PRICE
            9 -> SCORE
            10 -> SUBSCRIBERS
            11 -> SUBSCRIBING
            12 -> AMOUNT_FOLLOWING
            else -> SUBSCRIBERPROFITSMONTH
        }
    }

    /**
     * Titles follow the same 0 to 12 order as getSortOfType. For example, 11 gives is_subscribe,
     * paired with the key runningSubscribers. Unknown positions give the position 0 title.
     */
    @JvmStatic
    fun getSortOfTitle(position:Int) : CharSequence{
        return when (position) {
            0 -> {
                ResUtils.getString2(R.string.followtraders_subscriber_revenue_mn3)
            }
            1 -> {
                ResUtils.getString2(R.string.followtraders_subscriber_revenue_sn3)
            }
            2 -> {
                ResUtils.getString2(R.string.followtraders_subscriber_revenue_yn3)
            }
            3 -> {
                ResUtils.getString2(R.string.followtraders_gssy_total)
            }
            4 -> {
                ResUtils.getString2(R.string.followtraders_traderprofitsmonth2)
            }
            5 -> {
                ResUtils.getString2(R.string.followtraders_traderprofitsquarter2)
            }
            6 -> {
                ResUtils.getString2( R.string.followtraders_traderprofitsyear2)
            }
            7 -> {
                ResUtils.getString2( R.string.followtraders_jyysy_total)
            }
            8 -> {
                ResUtils.getString2( R.string.subscribe_fee)
            }
            9 -> {
                ResUtils.getString2( R.string.followtraders_account_score)
            }
            10 -> {
                ResUtils.getString2( R.string.followtraders_total_subscribe)
            }
            11 -> {
                ResUtils.getString2( R.string.is_subscribe)
            }
            12 -> {
                ResUtils.getString2( R.string.followtrader_subscribe_total2)
            }
            else -> {
                ResUtils.getString2( R.string.followtraders_subscriber_revenue_mn3)
            }
        }
    }


    /**
     * Only 1 selects the by-order title; 0 and every other value give the by-symbol title.
     */
    @JvmStatic
    fun getOrderTypeTitle(position:Int): String {
        return when(position){
            1->ResUtils.getString2(R.string.followtraders_by_order_sort)
            else ->ResUtils.getString2(R.string.followtraders_by_symbol_sort)
        }
    }

    /**
     * Resource suffixes match the position only up to 2. Position 3 reads history_type6, and
     * positions 4 to 6 read history_type3 to history_type5. Unknown positions give history_type0.
     */
    @JvmStatic
    fun getHistoryOfType(position:Int): String {
        return when (position) {
            0 -> {
                ResUtils.getString2(R.string.history_type0)
            }
            1 -> {
                ResUtils.getString2(R.string.history_type1)
            }
            2 -> {
                ResUtils.getString2(R.string.history_type2)
            }
            3 -> {
                ResUtils.getString2(R.string.history_type6)
            }
            4 -> {
                ResUtils.getString2(R.string.history_type3)
            }
            5 -> {
                ResUtils.getString2(R.string.history_type4)
            }
            6 -> {
                ResUtils.getString2( R.string.history_type5)
            }
            else -> {
                ResUtils.getString2( R.string.history_type0)
            }
        }

    }


    /**
     * Keys follow the shared 0 to 12 order. Unknown positions give subscriberProfitsMonth, the
     * position 0 key.
     */
    @JvmStatic
    fun getSortOfType(position:Int): String {
        return when (position) {
            0 -> "subscriberProfitsMonth"
            1 -> "subscriberProfitsQuarter"
            2 -> "subscriberProfitsYear"
            3 -> "subscriberProfits"
            4 -> "traderProfitsMonth"
            5 -> "traderProfitsQuarter"
            6 -> "traderProfitsYear"
            7 -> "traderProfits"
            8 -> "price"
            9 -> "score"
            10 -> "subscribers"
            11 -> "runningSubscribers"
            12-> "subscriberProfitsMoney"
            else -> "subscriberProfitsMonth"
        }
    }

    /**
     * Returns a new two-element array holding start then end. An unknown type leaves both at 0.
     * Each case takes index 0 of a TimeUtils range as the start and index 1 as the end.
     */
    @JvmStatic
    fun getTimeByTypeOfHistory(selectTimeType: Int): LongArray {
        val timeLongArray = longArrayOf(0, 0)
        when (selectTimeType) {
            0 -> {
                timeLongArray[0] = TimeUtils.getTodayRange()[0]
                timeLongArray[1] = TimeUtils.getTodayRange()[1]
            }

            1 -> {
                timeLongArray[0] = TimeUtils.getNextMonthRange()[0]
                timeLongArray[1] = TimeUtils.getNextMonthRange()[1]
            }

            2 -> {
                timeLongArray[0] = TimeUtils.getWeekToNowSundayRange()[0]
                timeLongArray[1] = TimeUtils.getWeekToNowSundayRange()[1]
            }

            3 -> {
                timeLongArray[0] = TimeUtils.getWeekRangeSundayStart()[0]
                timeLongArray[1] = TimeUtils.getWeekRangeSundayStart()[1]
            }

            // Mixes two ranges: the start comes from the month range and the end from today's
            // range.
            4 -> {
                timeLongArray[0] = TimeUtils.getMonthToNowRange()[0]
                timeLongArray[1] = TimeUtils.getTodayRange()[1]
            }

            5 -> {
                timeLongArray[0] = TimeUtils.getLastMonthRange()[0]
                timeLongArray[1] = TimeUtils.getLastMonthRange()[1]
            }

            // The start is fixed at 1 and the end is today's end.
            6 -> {
                timeLongArray[0] = 1L
                timeLongArray[1] = TimeUtils.getTodayRange()[1]
            }

            else -> {}
        }
        return timeLongArray
    }


    /**
     * Uses the same type numbers and start values as getTimeByTypeOfHistory. Types 0, 2, 4 and 6
     * keep the end at 0 instead of a computed end, and types 1, 3 and 5 match the history ranges.
     * An unknown type returns 0 for both.
     */
    @JvmStatic
    fun getTimeByTypeOfChart(selectTimeType: Int): LongArray {

        val timeLongArray = longArrayOf(0, 0)
        when (selectTimeType) {
            0 -> {
                timeLongArray[0] = TimeUtils.getTodayRange()[0]
                //现在0点到现在这一段时间
                timeLongArray[1] = 0L
            }

            1 -> {
                timeLongArray[0] = TimeUtils.getNextMonthRange()[0]
                timeLongArray[1] = TimeUtils.getNextMonthRange()[1]
            }

            2 -> {
                timeLongArray[0] = TimeUtils.getWeekToNowSundayRange()[0]
                timeLongArray[1] = 0L
            }

            3 -> {
                timeLongArray[0] = TimeUtils.getWeekRangeSundayStart()[0]
                timeLongArray[1] = TimeUtils.getWeekRangeSundayStart()[1]
            }

            4 -> {
                timeLongArray[0] = TimeUtils.getMonthToNowRange()[0]
                timeLongArray[1] = 0L
            }

            5 -> {
                timeLongArray[0] = TimeUtils.getLastMonthRange()[0]
                timeLongArray[1] = TimeUtils.getLastMonthRange()[1]
            }

            6 -> {
                timeLongArray[0] = 1L
                timeLongArray[1] = 0L
            }

            else -> {}
        }
        return timeLongArray
    }

}
