/*
 * Shows a bottom popup that asks the user to confirm closing one position or a batch of positions,
 * with the title, side, symbol, volume, profit and current price. The chained setters only store
 * values in fields. onCreate then finds the views and copies those fields into them, so the
 * setters have to be called before onCreate; a setter called later leaves the views as they are.
 * Two pushed-update methods keep updating the price and profit rows while the popup stays open.
 * The dismiss button closes the popup, while the switch and confirm actions are passed on to the
 * listener.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.switchbutton.SwitchButton
import com.solvator.basiclib.widget.textview.PriceTextView

/**
 * The popup registers itself as the click listener for dismiss and confirm, and as the
 * checked-change listener for the quick-order switch.
 */
class QuickClosePositionPop(context: Context) : BottomPopupView(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private var mTvTitle: TextView? = null
    private var mIvDismiss: ImageView? = null
    var onItemChildClickListener: OnItemChildClickListener? = null
    private var mTvTypeValue: PriceTextView? = null
    private var mTvSymbolValue: PriceTextView? = null
    private var mTvTradeNumValue: PriceTextView? = null
    private var mTvProfitValue: PriceTextView? = null
    private var mClosePostionSwitch: SwitchButton? = null

    private var mTvCurPriceValue: PriceTextView? = null
    private var mTvCurPriceTitle: TextView? = null
    private var mGroupOfType :Group?=null
    private var mTvConfirm: TextView? = null
    /**
     * The popup stores this id only so the caller can read it back; none of the shown code here
     * reads it.
     */
    var tradeID = ""
        private set
    /**
     * A value of 0 shows a single position's current price; any other value is treated as a batch
     * close by setCurrentPriceValue.
     */
    var type = TYPE_OF_CLOSE_POSITION_SINGLE //默认平仓单一单号
        private set
    private var title: String = ResUtils.getString2(R.string.qconfirm_closing)
    private var typeValue: String = ResUtils.getString2(R.string.buy_upper_case)
    private var symbolName = ""
    private var tradeVolume = ""
    private var profit = ""
    /**
     * This default profit colour is used only if setProfitColor is not called before onCreate.
     */
    private var profitColor = ResUtils.getColor(R.color.color_1fbb95)
    private var openNowPrice: CharSequence = ""

    companion object {
        const val TYPE_OF_CLOSE_POSITION_SINGLE = 0 //该类型 为平仓单一单号

        const val TYPE_OF_CLOSE_POSITION_MULTY = 1 //批量平仓
    }


    /**
     * The type must be set before onCreate, because setCurrentPriceValue reads it there and again
     * on every pushed price.
     */
    fun setType(type: Int): QuickClosePositionPop {
        this.type = type
        return this
    }
    override fun getImplLayoutId(): Int {
        return R.layout.layout_quick_close_position
    }

    fun setOnItemChildClickListener_2(listener: OnItemChildClickListener): QuickClosePositionPop {
        onItemChildClickListener = listener
        return this
    }

    fun setTitle(title: String): QuickClosePositionPop {
        this.title = title
        return this
    }
    fun setOpenNowPrice(openNowPrice: CharSequence): QuickClosePositionPop {
        this.openNowPrice = openNowPrice
        return this
    }

    fun setTypeValue(typeValue: String): QuickClosePositionPop {
        this.typeValue = typeValue
        return this
    }

    fun setSymbolName(symbolName: String): QuickClosePositionPop {
        this.symbolName = symbolName
        return this
    }

    fun setTradeVolume(tradeVolume: String): QuickClosePositionPop {
        this.tradeVolume = tradeVolume
        return this
    }

    fun setProfitValue(profit: String): QuickClosePositionPop {
        this.profit = profit
        return this
    }

    fun setProfitColor(profitColor: Int): QuickClosePositionPop {
        this.profitColor = profitColor
        return this
    }

    fun setTradeID(TradeID: String): QuickClosePositionPop {
        this.tradeID = TradeID
        return this
    }

    /**
     * View lookup has to come first, because every assignment below uses safe calls, and a view
     * that has not been found is silently skipped.
     */
    override fun onCreate() {
        super.onCreate()

        mGroupOfType = findViewById(R.id.groupType)
        mIvDismiss = findViewById(R.id.iv_dismiss)
        mTvTitle = findViewById(R.id.tv_title)
        mTvProfitValue = findViewById(R.id.tv_type_value)
        mTvTypeValue = findViewById(R.id.tv_symbol_value)
        mTvSymbolValue = findViewById(R.id.tv_trade_num_value)
        mTvTradeNumValue = findViewById(R.id.tv_open_cur_price_value)
        mTvCurPriceTitle = findViewById(R.id.tv_now_price_title)
        mTvCurPriceValue = findViewById(R.id.tv_now_price_value)

        mClosePostionSwitch = findViewById(R.id.switch_quick_order)
        mTvConfirm = findViewById(R.id.tv_confirm)

        mIvDismiss?.setOnClickListener(this)
        mTvConfirm?.setOnClickListener(this)

        mTvTitle?.text = title
        // The profit is shown with a " USD" suffix, so "12.5" becomes "12.5 USD".
        mTvProfitValue?.text = "$profit USD"
        mTvProfitValue?.setTextColor(profitColor)
        mTvTypeValue?.text = typeValue
        mTvSymbolValue?.text = symbolName
        mTvTradeNumValue?.text = tradeVolume

        mClosePostionSwitch?.setOnCheckedChangeListener(this)
        // The price row is filled last because its label, value format and group visibility all
        // depend on type.
        setCurrentPriceValue()
    }

    @SuppressLint("SetTextI18n")
    private fun setCurrentPriceValue() {
        // The single-close branch does not reset the row title, so the layout's own title stays in
        // place.
        if (type == TYPE_OF_CLOSE_POSITION_SINGLE) {
            mTvCurPriceValue?.text = openNowPrice
            mGroupOfType?.visibility = View.VISIBLE
        } else {
            mTvCurPriceTitle?.text = ResUtils.getString2(R.string.close_position_total)
            // In batch mode openNowPrice holds a count rather than a price, so "3" is shown as "3"
            // followed by a space and the pen string.
            mTvCurPriceValue?.text = "${openNowPrice}" + " ${ResUtils.getString2(R.string.pen)}"
            mGroupOfType?.visibility = View.GONE
        }
    }

    /**
     * 监听数据推送
     */
    fun notifyOpenPrice(openNowPrice: CharSequence, symbolName: String) {
        // Pushes for other symbols are ignored, so pushing "EURUSD" while the popup holds "XAUUSD"
        // changes nothing. Before onCreate the view is still null, but the stored value is picked
        // up later.
        if (this.symbolName == symbolName) {
            this.openNowPrice = openNowPrice
            setCurrentPriceValue()
        }
    }

    /**
     * 监听数据推送
     */
    fun notifyProfit(profit: String, symbolName: String, profitColor: Int) {
        // The new colour is applied to the view but not stored in profitColor; only the profit
        // text is kept in the field.
        if (this.symbolName == symbolName) {
            this.profit = profit
            mTvProfitValue?.text = "$profit USD"
            mTvProfitValue?.setTextColor(profitColor)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        onItemChildClickListener?.onCheckedChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> {
                dismiss()
            }
            R.id.tv_confirm -> {

                // Confirm does not dismiss the popup. It passes the switch so the listener can
                // read its checked state and decide whether to close the popup.
                onItemChildClickListener?.onConfirmClickListener(mClosePostionSwitch)

            }
        }
    }

    /**
     * The caller implements this interface to react to switch toggles and to confirmation. Both
     * callbacks are skipped when no listener is set.
     */
    interface OnItemChildClickListener {
        fun onCheckedChanged()
        fun onConfirmClickListener(buttonView: CompoundButton?)
    }
}
