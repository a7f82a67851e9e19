package com.solvator.basiclib.bridge.social

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Provided through ARouter at "/user/service" and reached via ServiceBridgeManager.accountBridge.
 */
interface AccountBridge : IProvider {

    /**
     * 打开该经纪商的余额/入金页面
     */
    fun gotoRemainMoney(context: Context?, brokerId: Int)
}
