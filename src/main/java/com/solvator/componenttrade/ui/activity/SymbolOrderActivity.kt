/*
 * Shows the order panel for the routed symbol and trade type as soon as data is initialised, and
 * ties the screen's life to that panel.
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivitySymbolTradeBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.widget.OrderTradePopup

/**
 * Hosts the order panel (market and limit tabs) for one symbol. type is 1 for sell and 0 for buy,
 * as sent by ActivityRouterHelper.openSymbolOrder; closing the panel closes the screen.
 */
@Route(path = "/trade/symbol_order", name = "下单页面")
class SymbolOrderActivity : MActivity<EPresenter, ActivitySymbolTradeBinding>() {

    /**
     * Set from the route's extras and may be null, which initData turns into an empty name before
     * passing it on.
     */
    @Autowired
    @JvmField
    var symbolName: String? = ""

    /**
     * Stays 0, the buy side, when the route passes no type.
     */
    @Autowired
    @JvmField
    var type: Int = 0

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_symbol_trade

    override fun initData() {
        val popup = OrderTradePopup(this, supportFragmentManager)
            .setSymbolName(symbolName ?: "")
            .setTradeType(type)
        // Every dismissal of the popup runs onDismiss, which finishes the activity, so the screen
        // never stays open without its panel.
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    finish()
                }
            })
            .asCustom(popup)
            .show()
    }
}
