package com.solvator.componenttrade.widget.KTypePop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.chart.kchart.KBaseChart
import com.solvator.componenttrade.R

/**
 * Drop-down of K-line indicators: the sub charts MACD and RSI, and the main chart overlays MA5,
 * MA10, MA14, MA20, MA66 and BOLL. Every row toggles on tap; the states are kept in SPUtils so the
 * chart opens with the indicators chosen last time.
 */
class KTypePopupWindow(context: Context) : PopupWindow(context) {

    fun interface SelectItemListener {
        fun onSelect(kLineType: KBaseChart.KLineType, isSelect: Boolean)
    }

    private var selectItemListener: SelectItemListener? = null

    /**
     * Row order: MACD, RSI, MA5, MA10, MA14, MA20, MA66, BOLL. Only MA5 is on by default, as in
     * KLineChartMaAndBoll.
     */
    private val titles = arrayOf("MACD", "RSI", "MA5", "MA10", "MA14", "MA20", "MA66", "BOLL")
    private val defaults = booleanArrayOf(false, false, true, false, false, false, false, false)
    private val states = defaults.copyOf()
    private val rows = mutableListOf<TextView>()

    init {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.setBackgroundColor(ResUtils.getColor(R.color.white))
        titles.forEachIndexed { index, title ->
            val row = TextView(context)
            row.text = title
            row.textSize = 13f
            row.gravity = Gravity.CENTER
            row.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(30f))
            row.setOnClickListener {
                states[index] = !states[index]
                saveSelection()
                refreshRows()
                notifySelect(index)
            }
            rows.add(row)
            container.addView(row)
        }
        contentView = container
        width = SizeUtils.dp2px(85f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        refreshRows()
    }

    fun setSelectItemListener(listener: SelectItemListener?) {
        selectItemListener = listener
    }

    /**
     * Loads the saved states; rows never saved keep their defaults.
     */
    fun initSelection() {
        for (i in states.indices) {
            states[i] = SPUtils.getInstance().getBoolean(KEY_PREFIX + titles[i], defaults[i])
        }
        refreshRows()
    }

    /**
     * Index 0 is MACD, 1 is RSI and 2 is the main chart overlay (BOLL or any MA on).
     */
    fun getSelectedStates(): BooleanArray {
        return booleanArrayOf(states[0], states[1], isBollSelected() || isAnyMaSelected())
    }

    fun isMa1Selected() = states[2]

    fun isMa2Selected() = states[3]

    fun isMa3Selected() = states[4]

    fun isMa4Selected() = states[5]

    fun isMa5Selected() = states[6]

    fun isBollSelected() = states[7]

    private fun isAnyMaSelected() = isMa1Selected() || isMa2Selected() || isMa3Selected() || isMa4Selected() || isMa5Selected()

    private fun notifySelect(index: Int) {
        val listener = selectItemListener ?: return
        when (index) {
            0 -> listener.onSelect(KBaseChart.KLineType.MACD, states[0])
            1 -> listener.onSelect(KBaseChart.KLineType.RSI, states[1])
            // An MA or BOLL row re-derives the main overlay from all of them.
            else -> when {
                isBollSelected() && isAnyMaSelected() -> listener.onSelect(KBaseChart.KLineType.KMAANDBOLL, true)
                isBollSelected() -> listener.onSelect(KBaseChart.KLineType.KBOLL, true)
                isAnyMaSelected() -> listener.onSelect(KBaseChart.KLineType.KMA, true)
                else -> listener.onSelect(KBaseChart.KLineType.NONE, false)
            }
        }
    }

    private fun saveSelection() {
        for (i in states.indices) {
            SPUtils.getInstance().put(KEY_PREFIX + titles[i], states[i])
        }
    }

    private fun refreshRows() {
        rows.forEachIndexed { index, row ->
            row.setTextColor(ResUtils.getColor(if (states[index]) R.color.color_ff7241 else R.color.color_333333))
        }
    }

    companion object {
        private const val KEY_PREFIX = "k_type_select_"
    }
}
