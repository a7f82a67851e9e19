/*
 * Turns a balance/equity chart response into chart-ready series. Each response point becomes one
 * index on the x axis. That index is shared by the profit bars, the balance, equity, deposit and
 * withdrawal entries, and the SparseArrays that keep the exact Double values, so a selected x maps
 * back to the original numbers. buildEquityModel fills everything in one pass and then rescales
 * only the bars, so bar heights are display values while profitValues keeps the originals.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.chart.BalanceEquityResponse
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import org.joda.time.DateTime
import java.io.Serializable
import kotlin.math.abs

class BalanceEquityModel : BaseViewModel(), Serializable {

    var timestamps: MutableList<Long> = mutableListOf()

    var profitBars: MutableList<BarEntry> = mutableListOf()

    var balanceEntries: MutableList<Entry> = mutableListOf()

    var equityEntries: MutableList<Entry> = mutableListOf()

    var withdrawEntries: MutableList<Entry> = mutableListOf()

    var depositEntries: MutableList<Entry> = mutableListOf()

    /**
     * Holds the balance entry of the last point flagged isConnect, since later flagged points
     * overwrite earlier ones; it stays null when no point is flagged.
     */
    var connectedEntry: Entry? = null

    /**
     * Becomes true as soon as any point has a non-zero profit and is not set back to false during
     * the build.
     */
    var hasProfitData: Boolean = false

    var profitValues: SparseArray<Double> = SparseArray()
    var balanceValues: SparseArray<Double> = SparseArray()
    var equityValues: SparseArray<Double> = SparseArray()
    var withdrawValues: SparseArray<Double> = SparseArray()
    var depositValues: SparseArray<Double> = SparseArray()

    companion object {
        fun createEmptyEquityModel(): BalanceEquityModel = BalanceEquityModel()

        fun buildEquityModel(data: BalanceEquityResponse): BalanceEquityModel {
            val model = BalanceEquityModel()
            model.clearAllLists()
            model.enabled = true

            // Running index shared by every series: the n-th chart item gets x = n, whether or not
            // it carries a deposit or withdrawal.
            var index = 0
            data.charts.forEach { chart ->
                val currentIndex = index++
                val x = currentIndex.toFloat()
                val balanceEntry = Entry(x, chart.balance.toFloat()).also {
                    it.data = chart.isConnect
                }
                if (chart.isConnect) {
                    model.connectedEntry = balanceEntry
                }
                // A date that fails to parse is replaced by the current time, so timestamps stays
                // the same length as the entry lists and lines up with them by index.
                try {
                    model.timestamps.add(DateTime(chart.date).millis)
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.timestamps.add(System.currentTimeMillis())
                }
                model.profitBars.add(BarEntry(x, chart.profit.toFloat()))
                model.equityEntries.add(Entry(x, chart.equity.toFloat()))
                model.balanceEntries.add(balanceEntry)
                // Only positive deposits and withdrawals are kept, so these series are sparse:
                // their x values skip indexes, and their SparseArrays have gaps.
                if (chart.deposit > 0) {
                    model.depositEntries.add(Entry(x, chart.deposit.toFloat()))
                    model.depositValues.put(currentIndex, chart.deposit)
                }
                if (chart.withdraw > 0) {
                    model.withdrawEntries.add(Entry(x, chart.withdraw.toFloat()))
                    model.withdrawValues.put(currentIndex, chart.withdraw)
                }
                model.profitValues.put(currentIndex, chart.profit)
                model.balanceValues.put(currentIndex, chart.balance)
                model.equityValues.put(currentIndex, chart.equity)
                if (!model.hasProfitData) {
                    model.hasProfitData = chart.profit != 0.0
                }
            }
            // Must run after the loop because it reads the maxima of the finished equity and
            // balance series.
            model.scaleProfitBars()
            return model
        }
    }

    private fun clearAllLists() {
        timestamps.clear()
        profitBars.clear()
        balanceEntries.clear()
        equityEntries.clear()
        withdrawEntries.clear()
        depositEntries.clear()
        profitValues.clear()
        balanceValues.clear()
        equityValues.clear()
        withdrawValues.clear()
        depositValues.clear()
    }

    // Drops equity and balance points that lie before the connected entry.
    private fun trimBeforeConnected() {
        val connectedIndex = connectedEntry?.x?.toInt() ?: return
        val keptEquity = equityEntries.filter { it.x >= connectedIndex }
        equityEntries.clear()
        equityEntries.addAll(keptEquity)
        val keptBalance = balanceEntries.filter { it.x >= connectedIndex }
        balanceEntries.clear()
        balanceEntries.addAll(keptBalance)
    }

    // Scales the profit bars up so that the largest one reaches a third of the largest equity/balance value.
    private fun scaleProfitBars() {
        val maxBaseValue = maxOf(
            abs(equityEntries.maxByOrNull { abs(it.y) }?.y ?: 0f),
            abs(balanceEntries.maxByOrNull { abs(it.y) }?.y ?: 0f)
        )
        val threshold = maxBaseValue / 3.0f
        val maxProfit = profitBars.maxByOrNull { abs(it.y) }?.y?.let { abs(it) } ?: 0f
        // Bars are only enlarged, never shrunk. With largest |equity| 900 and |balance| 600, the
        // threshold is 300, so a largest |profit| of 50 gives scale 6 and a bar of -20 becomes
        // -120. If the largest |profit| is 0 or already at least 300, nothing changes.
        if (maxProfit > 0f && maxProfit < threshold) {
            val scale = threshold / maxProfit
            profitBars.forEach { it.y *= scale }
        }
    }
}
