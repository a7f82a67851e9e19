package com.solvator.basiclib.utils

import android.content.Context
import android.text.SpannableString
import kotlin.math.pow

object OnlineTradeUtils {

    /**
     * 当前价格
     * @param ask String
     * @param bid String
     * @param digits Int
     * @param isBuy Boolean
     * @param orderType Int
     * @return String?
     */
    fun getCurrentPrice(ask: String, bid: String, isBuy: Boolean, digits: Int, orderType: Int): String? {
        return if (isBuy) {
            if (orderType == 2) {
                StringUtils.getStringByDigits(if (isBuy) ask else bid, digits)
            } else {
                StringUtils.getStringByDigits(bid, digits)
            }
        } else {
            if (orderType == 2) {
                StringUtils.getStringByDigits(if (isBuy) ask else bid, digits)
            } else {
                StringUtils.getStringByDigits(ask, digits)
            }
        }
    }


    /**
     * 带图标的当前价格
     *
     * @param ask
     * @param bid
     * @param digits
     * @param isBuy
     * @param orderType
     */
    fun getCurrentPriceWithIcon(mContext: Context?, ask: String, bid: String, exChange: Double, isBuy: Boolean, digits: Int, orderType: Int): SpannableString? {
        return if (isBuy) {
            if (orderType == 2) {
                SpannableUtil.getOnlinePriceStringWithIcon(mContext, StringUtils.getStringByDigits(ask, digits), exChange)
            } else {
                SpannableUtil.getOnlinePriceStringWithIcon(mContext, StringUtils.getStringByDigits(bid, digits), exChange)
            }
        } else {
            if (orderType == 2) {
                SpannableUtil.getOnlinePriceStringWithIcon(mContext, StringUtils.getStringByDigits(bid, digits), exChange)
            } else {
                SpannableUtil.getOnlinePriceStringWithIcon(mContext, StringUtils.getStringByDigits(ask, digits), exChange)
            }
        }
    }

    /**
     * 获取盈亏点数
     * @param ask String
     * @param bid String
     * @param isBuy Boolean
     * @param digits Int
     * @param openPrice Double
     * @return Double
     */
    fun getPoint(ask: String, bid: String, isBuy: Boolean, digits: Int, openPrice: Double): Double {
        // A buy is valued at bid and a sell at ask. The result is positive when the position is in
        // profit.
        val price = if (isBuy) {
            DoubleUtil.parseDouble(bid)
        } else {
            DoubleUtil.parseDouble(ask)
        }

        // Points are scaled by 10^(digits-1). For digits=5, a 0.00123 move becomes 12.3.
        val digit = 10.0.pow(digits - 1.0)
        return if (isBuy) {
            ArithUtils.mul(ArithUtils.sub(price, openPrice), digit)
        } else {
            ArithUtils.mul(ArithUtils.sub(openPrice, price), digit)
        }
    }

}
