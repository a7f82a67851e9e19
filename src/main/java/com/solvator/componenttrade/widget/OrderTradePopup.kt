/*
 * Bottom popup for placing an order on one symbol: it shows the symbol name, a buy or sell label,
 * and two swipeable pages for market and limit transactions, switched by a tab indicator.
 * setSymbolName and setTradeType return the popup for chaining and must run before onCreate, which
 * reads both values and passes them to the two page fragments. onCreate looks up the views, builds
 * the pager and indicator, and then styles the label.
 */
package com.solvator.componenttrade.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.expand.kotlin.bindCompactLineTabs
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.ui.fragment.LimitTransactionFragment
import com.solvator.componenttrade.ui.fragment.MarketTransactionFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

@SuppressLint("ViewConstructor")
class OrderTradePopup(context: Context, private val fragmentManager: FragmentManager) : BottomPopupView(context), View.OnClickListener {
    /**
     * These view references stay null until onCreate finds them in the layout.
     */
    private var dismissButton: ImageView? = null
    private var symbolNameView: TextView? = null
    private var buyTextView: TextView? = null
    private var viewPager: ViewPager? = null
    private var indicator: MagicIndicator? = null

    private var symbolName: String = ""
    /**
     * Defaults to 1; onCreate shows the sell-styled label for 1 and the buy-styled label for any
     * other value.
     */
    private var tradeType: Int = 1

    override fun getImplLayoutId(): Int {
        return R.layout.layout_new_trade_pop
    }



    fun setSymbolName(symbolName: String): OrderTradePopup {
        this.symbolName = symbolName
        return this
    }

    fun setTradeType(type: Int): OrderTradePopup {
        tradeType = type
        return this
    }

    /**
     * Only the dismiss button is registered with this listener.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_dismiss -> dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()

        dismissButton = findViewById(R.id.iv_dismiss)
        symbolNameView = findViewById(R.id.tv_symbol_name)
        buyTextView = findViewById(R.id.tv_buy_text)
        viewPager = findViewById(R.id.viewpager)
        indicator = findViewById(R.id.indicator)

        initViewPager()

        symbolNameView?.text = symbolName
        if (tradeType == 1) {
            buyTextView?.background = ResUtils.getDrawable2(R.drawable.shape_trader_order_sell_icon_new)
            buyTextView?.setTextColor(ResUtils.getColor(R.color.white))
            buyTextView?.text = ResUtils.getString2(R.string.sell_upper_case)
        } else {
            buyTextView?.background = ResUtils.getDrawable2(R.drawable.shape_trader_order_buy_icon_new)
            buyTextView?.setTextColor(ResUtils.getColor(R.color.color_576780))
            buyTextView?.text = ResUtils.getString2(R.string.buy_upper_case)
        }


        dismissButton?.setOnClickListener(this)
    }

    private fun initViewPager() {
        val titles = listOf(ResUtils.getString2(R.string.market_transaction_new),
            ResUtils.getString2(R.string.limit_transaction_new))

        val fragments = listOf<Fragment>(
            MarketTransactionFragment.newInstance(symbolName, tradeType),
            LimitTransactionFragment.createInstance(symbolName, tradeType)
        )

        viewPager?.let {
            // Keeps both pages loaded, so neither page is torn down while the other is shown.
            it.offscreenPageLimit = fragments.size
        }

        viewPager?.let {
            // Pages are hosted through the FragmentManager passed to the constructor.
            it.adapter = SimpleFragmentPagerAdapter(fragmentManager, fragments, titles)
        }

        (context as Activity).bindCompactLineTabs(indicator!!, titles, 15f, true, onClickListener = {
            index ->
            KeyboardUtils.hideSoftInput(this)

            viewPager?.let { it.currentItem = index }
        })
        // Keeps the indicator in step with swipes; the tab click handler above hides the soft
        // keyboard before it changes the page. The layout must contain both the indicator and the
        // viewPager, and the context must be an Activity, otherwise the cast and the non-null
        // assertions throw.
        ViewPagerHelper.bind(indicator!!, viewPager!!)
    }

    companion object

}
