/*
 * Exposes the trade module's screens through the TradeBridge interface under the route
 * "/trade/service", so other modules can obtain them without referring to the fragment classes.
 * Each getter builds a new fragment from that fragment's own factory, and init does nothing.
 */
package com.solvator.componenttrade.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.bridge.followtraders.TradeBridge
import com.solvator.componenttrade.ui.fragment.AccountManagerOrderFragment
import com.solvator.componenttrade.ui.fragment.OrderFragment
import com.solvator.componenttrade.ui.fragment.QuoteMainFragment
import com.solvator.componenttrade.ui.fragment.TraderToolsFragment

/**
 * Describe: 各种入口
 */
@Route(path = "/trade/service", name = "componenttrade服务")
class TradeService : TradeBridge {

    /**
     * No setup is done here, so the getters can be called right after the service is created.
     */
    override fun init(context: Context?) {

    }

    override fun getTradeMainFragment(): Fragment {
        return QuoteMainFragment.newInstance()
    }

    override fun getOrderFragment(): Fragment {
        return OrderFragment.newInstance()
    }

    override fun getAccountManagerOrderFragment(): Fragment {
        return AccountManagerOrderFragment.newInstance()
    }

    /**
     * The url is passed straight to the tools fragment's factory and is not checked here.
     */
    override fun getToolsFragment(url: String): Fragment {
        return TraderToolsFragment.newInstanceWithUrl(url)
    }

}
