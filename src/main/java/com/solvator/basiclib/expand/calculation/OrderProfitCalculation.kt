/*
 * Trading helpers: order profit and point gain from a live price event, spread text, a price
 * trigger test and volume validation. Symbol specs come from OnlineOrderDataManager, with separate
 * maps for MT4 and other symbols keyed by offersymb. Buys are valued at the bid and sells at the
 * ask.
 */
package com.solvator.basiclib.expand.calculation

import android.text.TextUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.OnlineTradeUtil
import com.solvator.basiclib.utils.parseToDouble
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.pow

/**
 * pip
 * 计算upl
 *
 * profitcal
 * 值	描述
 * 0	pctdiff(spotFX)
 * 1	margituse(CFD)
 * 2	totals(Futures)
 *
 */
fun PriceEventResponse.calcOrderProfit(isBuy: Boolean,
                                       volume: Double,
                                       openPrice: Double,
                                       point: Double,
                                       isMt4: Boolean): Double {
    val price = (if(isBuy) bid.toDouble() else ask.toDouble())
    if(isMt4) {
        val symbol = OnlineOrderDataManager.getInstance().getMt4SymbolMap()[offersymb] ?: return 0.0
        val upl = if(isBuy) ArithUtils.sub(price, openPrice) else ArithUtils.sub(openPrice, price)
        // The size factor depends on profitcal: contractsize for modes 0 and 1, tickprice/ticksize
        // for mode 2, and 0.0 for any other mode, which makes the profit zero. An unknown MT4
        // symbol already returned 0.0 above.
        val sizeCal = when (symbol.profitcal) {
            0 -> symbol.contractsize
            1 -> symbol.contractsize
            2 -> symbol.tickprice / symbol.ticksize
            else -> 0.0
        }
        val exchange = OnlineTradeUtil.getExchangeMT4(offersymb, symbol.currency, if(isBuy) "B" else "S")
        // Example: a buy with bid 1.1050, open 1.1000, volume 2, contractsize 100000 and exchange
        // 1 gives 0.005 × 2 × 100000 × 1 = 1000.
        var mt4Profit = ArithUtils.mul(upl, volume, sizeCal, exchange)
        // An infinite product, such as one from a zero ticksize, is returned as 1.0.
        if (mt4Profit.isInfinite()) {
            mt4Profit = 1.0
        }
        return mt4Profit
    } else {
        val symbol = OnlineOrderDataManager.getInstance().getSymbolMap()[offersymb]
        // This branch ignores the prices and scales the given point count. For example, volume
        // 0.5, point 20 and pipCost 0.1 give 0.5 × 100 × 20 × 0.1 = 100. A missing symbol uses a
        // pipCost of 1.0.
        val upl = ArithUtils.mul(volume, 100.0, point, symbol?.pipCost ?: 1.0)
        var mtProfit = upl
        if (mtProfit.isInfinite()) {
            mtProfit = 1.0
        }
        return mtProfit
    }
}

fun PriceEventResponse.calcPointProfit(isBuy: Boolean, openPrice: Double, isMt4: Boolean): Double {
    val currentPrice = (if (isBuy) {
        bid
    } else {
        ask
    }).toDouble()
    return if(isMt4) {
        var point = 0.0
        val symbol = OnlineOrderDataManager.getInstance().getMt4SymbolMap()[offersymb] ?: return point
        // Points are the price move times 10^(digits-1). For example, with digits 5, a buy opened
        // at 1.1000 with bid 1.1050 gives 0.005 × 10000 = 50. A missing MT4 symbol returns 0.0.
        val pointMoney = Math.pow(10.0, (symbol.digits - 1).toDouble())
        point = if (isBuy) {
            ArithUtils.mul(ArithUtils.sub(currentPrice, openPrice), pointMoney)
        } else {
            ArithUtils.mul(ArithUtils.sub(openPrice, currentPrice), pointMoney)
        }
        point
    } else {
        val symbol = OnlineOrderDataManager.getInstance().getSymbolMap()[offersymb]
        // Divides the move by pointsize to 3 decimals, using 1.0 when the symbol is missing:
        // 0.0025 / 0.0001 = 25.000.
        var pipCount: Double = symbol?.pointsize ?: 1.0
        if (isBuy) {
            ArithUtils.div(currentPrice - openPrice, pipCount, 3)
        } else {
            ArithUtils.div(openPrice - currentPrice, pipCount, 3)
        }
    }
}

/**
 * ">" is a strict upper test, "<" is a strict lower test that also rejects negative prices, and
 * any other operator string always passes.
 */
fun checkPriceCondition(price: Double, comparePrice: Double, compareChar: String): Boolean {
    return when (compareChar) {
        ">" -> {
            price > comparePrice
        }
        "<" -> {
            price < comparePrice && price >= 0.0
        }
        else -> {
            true
        }
    }
}

/**
 * @Description 点差数值，保留1位小数
 */
fun formatSpread(dto: BaseSymbolModel?): String {
    val pips: String
    when (dto) {
        is Symbol -> {
            val offersymb = dto.offersymb
            val ask = dto.getASK().parseToDouble()
            val bid = dto.getBID().parseToDouble()
            // The multiplier is 100 for XAU/USD, 1 for the listed symbols, and otherwise
            // 10^(digits-1). For example, digits 5 with ask 1.10012 and bid 1.10000 gives "1.2".
            when {
                "XAU/USD" == offersymb -> pips = ((ask - bid) * 100.0).toString()
                "UK100,USDOLLAR,GER30,FRA40,US30,".contains(offersymb + ",") -> pips = ((ask - bid) * 1.0).toString()
                else -> {
                    val number = dto.digits - 1
                    pips = ((ask - bid) * (10.0.pow(number.toDouble()))).toString()
                }
            }
            // The US locale keeps a dot as the decimal separator whatever the device locale. A
            // null or other model type falls through to "0.0".
            return String.format(Locale("en", "US"), "%.1f", pips.toDouble())
        }
        is MT4Symbol -> {
            val offersymb = dto.symbol
            val ask = dto.getASK().parseToDouble()
            val bid = dto.getBID().parseToDouble()
            when {
                !TextUtils.isEmpty(offersymb) && "XAU/USD" == offersymb -> pips = ((ask - bid) * 100.0).toString()
                "UK100,USDOLLAR,GER30,FRA40,US30,".contains(offersymb + ",") -> pips = ((ask - bid) * 1.0).toString()
                else -> pips = ((ask - bid) * (10.0.pow((dto.digits - 1).toDouble()))).toString()
            }
            return String.format(Locale("en", "US"), "%.1f", pips.toDouble())
        }
    }
    return "0.0"
}

fun checkVolume(model: BaseSymbolModel?, hands: Double): String? {
    // Only Symbol and MT4Symbol are checked. Any other model, null included, returns the fixed
    // error text.
    val min = when(model) {
        is Symbol -> {
            model.minNum
        }
        is MT4Symbol -> {
            model.minNum
        }
        else -> {
            return "volumeCheck error"
        }
    }

    val max = (model as? Symbol)?.maxNum ?: (model as MT4Symbol).maxNum

    val steps = (model as? Symbol)?.stepNum ?: (model as MT4Symbol).stepNum

    // The values go through strings into BigDecimal so the step test is exact: 0.3 hands with a
    // step of 0.1 leaves a remainder of 0.0, whereas double arithmetic does not. A zero step makes
    // divideAndRemainder throw ArithmeticException.
    val handsDecimal = BigDecimal(hands.toString())
    val stepsDecimal = BigDecimal(steps.toString())
    val quotientAndRemainder = handsDecimal.divideAndRemainder(stepsDecimal)
    // The checks run min, then max, then step, so only the first failure's message is returned,
    // and null means the volume is valid. compareTo ignores scale, so a remainder of 0.0 counts as
    // zero.
    return when {
        hands < min -> ResUtils.getString2(R.string.error_min_shoushu)
        hands > max -> ResUtils.getString2(R.string.error_max_shoushu)
        quotientAndRemainder[1].compareTo(BigDecimal.ZERO) != 0 -> {
            ResUtils.getFormattedString(R.string.hands_format_error, steps)
        }
        else -> {
            null
        }
    }
}
