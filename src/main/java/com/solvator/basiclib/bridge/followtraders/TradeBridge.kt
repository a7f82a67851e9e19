/*
 * Declares the trading module's provider. Other modules get its screens as Fragments through
 * ServiceBridgeManager.tradeBridge, and getToolsFragment takes a URL.
 */
package com.solvator.basiclib.bridge.followtraders

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface TradeBridge : IProvider {

    /**
     * 获取交易主界面
     */
    fun getTradeMainFragment(): Fragment

    /**
     * 获取交易账户管理界面
     */
    fun getOrderFragment(): Fragment

    /**
     * 获取交易账户管理界面,嵌套在账户那边
     */
    fun getAccountManagerOrderFragment(): Fragment

    /**
     * 获取工具界面
     */
    fun getToolsFragment(url: String): Fragment
}
