/*
 * Shows a bottom popup that asks the user to confirm opening a position, with the side, symbol,
 * volume and opening price. The chained setters store values that onCreate copies into the views
 * once they have been found, so the setters have to be called before onCreate. notifyOpenPrice is
 * the only method that changes a view afterwards. Toggling the switch and pressing confirm are
 * passed on to the listener, and the dismiss button closes the popup.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.switchbutton.SwitchButton
import com.solvator.basiclib.widget.textview.PriceTextView

/**
 * The popup listens for its own dismiss and confirm clicks and for changes to the quick-order
 * switch.
 */
class QuickOpenPositionPop(context: Context) : BottomPopupView(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private var mTvTitle: TextView? = null
    private var mIvDismiss: ImageView? = null
    var onItemChildClickListener: OnItemChildClickListener? = null
    private var mTvTypeValue: PriceTextView? = null
    private var mTvSymbolValue: PriceTextView? = null
    private var mTvTradeNumValue: PriceTextView? = null
    private var mTvCurPriceValue: PriceTextView? = null
    private var mClosePostionSwitch: SwitchButton? = null
    private var mTvConfirm: TextView? = null
    private var mTvQuick: TextView? = null

    private var title: String = ResUtils.getString2(R.string.qconfirm_opening)
    /**
     * 0 shows the buy label, and any other value shows the sell label.
     */
    private var type = 0 // 0买入 ，1 卖出
    private var symbolName = ""
    private var tradeVolume = ""
    private var openPrice = ""


    override fun getImplLayoutId(): Int {
        return R.layout.layout_closing_and_opening
    }

    fun setOnItemChildClickListener_2(listener: OnItemChildClickListener): QuickOpenPositionPop {
        onItemChildClickListener = listener
        return this
    }

    fun setOpenPrice(openPrice: String): QuickOpenPositionPop {
        this.openPrice = openPrice
        return this
    }

    fun setTitle(title: String): QuickOpenPositionPop {
        this.title = title
        return this
    }

    fun setTypeValue(type: Int): QuickOpenPositionPop {
        this.type = type
        return this
    }

    fun setSymbolName(symbolName: String): QuickOpenPositionPop {
        this.symbolName = symbolName
        return this
    }

    fun setTradeVolume(tradeVolume: String): QuickOpenPositionPop {
        this.tradeVolume = tradeVolume
        return this
    }
    /**
     * 监听数据推送
     */
    fun notifyOpenPrice(price: String) {
        // This method updates for every push, with no symbol check as in the close popup. Before
        // onCreate the view is null, but the stored price is still shown once onCreate runs.
        openPrice = price
        mTvCurPriceValue?.text = price
    }

    /**
     * The views are found first, so that the safe-call assignments below write to real views.
     */
    override fun onCreate() {
        super.onCreate()

        mIvDismiss = findViewById(R.id.iv_dismiss)
        mTvTitle = findViewById(R.id.tv_title)
        mTvTypeValue = findViewById(R.id.tv_type_value)
        mTvSymbolValue = findViewById(R.id.tv_symbol_value)
        mTvTradeNumValue = findViewById(R.id.tv_trade_num_value)
        mTvCurPriceValue = findViewById(R.id.tv_open_cur_price_value)

        mClosePostionSwitch = findViewById(R.id.switch_quick_order)
        mTvQuick = findViewById(R.id.tv_quick_position_title)
        mTvConfirm = findViewById(R.id.tv_confirm)

        mIvDismiss?.setOnClickListener(this)
        mTvConfirm?.setOnClickListener(this)

        mTvTitle?.text = title
        // For example, setTypeValue(1) or setTypeValue(5) both display the sell string.
        mTvTypeValue?.text = ResUtils.getString2(if (type == 0) R.string.buy_upper_case else R.string.sell_upper_case)
        mTvSymbolValue?.text = symbolName
        mTvTradeNumValue?.text = tradeVolume
        mTvCurPriceValue?.text = openPrice

        mClosePostionSwitch?.setOnCheckedChangeListener(this)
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
                // The switch is passed as the argument so the listener can read whether quick
                // ordering is on. The popup stays open unless the listener closes it.
                onItemChildClickListener?.onConfirmClickListener(mClosePostionSwitch)
            }
        }
    }


    /**
     * The caller implements these callbacks for switch changes and confirmation. If no listener is
     * set, both actions do nothing.
     */
    interface OnItemChildClickListener {
        fun onCheckedChanged()
        fun onConfirmClickListener(buttonView: CompoundButton?)
    }


}
