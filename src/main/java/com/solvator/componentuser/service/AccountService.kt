/*
 * Serves other modules' account calls through the routed AccountBridge; gotoRemainMoney hands a
 * broker id to OpenAccountTools to open that broker's deposit flow.
 */
package com.solvator.componentuser.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.bridge.social.AccountBridge
import com.solvator.componentuser.utils.OpenAccountTools

/**
 * Describe: componentuser's entries for the other modules
 */
@Route(path = "/user/service", name = "componentuser服务")
class AccountService : AccountBridge {

    override fun init(context: Context?) {

    }

    override fun gotoRemainMoney(context: Context?, brokerId: Int) {
        // With a null context the call does nothing.
        if (context != null) {
            OpenAccountTools.openDepositByBroker(context, brokerId)
        }
    }
}
