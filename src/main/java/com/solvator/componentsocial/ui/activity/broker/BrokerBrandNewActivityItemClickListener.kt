/*
 * Handles the item chosen in the broker connect-account bottom pop, and always dismisses the pop
 * first. With showBothAccounts, position 0 logs the new-account event and opens the broker URL
 * built from the broker id and urlParam. Any other position logs the old-account event and opens
 * the broker info URL. With only showNewAccountOnly set, any position opens the new-account URL.
 * With neither flag set, a click only dismisses the pop.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.view.View
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.CustomCommonBottomPop

class BrokerBrandNewActivityItemClickListener(private val showBothAccounts: Boolean, private val activity: BrokerBrandNewActivity,
    private val urlParam: String, private val showNewAccountOnly: Boolean) : CustomCommonBottomPop.OnItemClickListener {

    override fun itemClick(view: View, position: Int, pop: CustomCommonBottomPop) {
        pop.dismiss()
        // showBothAccounts takes priority over showNewAccountOnly, and each branch returns, so
        // each click opens at most one URL.
        if (showBothAccounts) {
            if (position == 0) {
                val trackBridge = ServiceBridgeManager.trackBridge
                trackBridge?.fireBaseTrackEvent("app_click", "connect_account", "brand_page_connect_new_account")
                WebviewUrlHelper.openUrl(activity, 54002001,
                        UrlManager.getBrokerUrl("${activity.getBrokerId()}", urlParam), "", false, null)
                return
            }
            val trackBridge = ServiceBridgeManager.trackBridge
            trackBridge?.fireBaseTrackEvent("app_click", "connect_account", "brand_page_connect_old_account")
            WebviewUrlHelper.openUrl(activity, 50002009,
                    UrlManager.getBrokerInfoUrl("${activity.getBrokerId()}"), "", false, null)
            return
        }
        if (showNewAccountOnly) {
            val trackBridge = ServiceBridgeManager.trackBridge
            trackBridge?.fireBaseTrackEvent("app_click", "connect_account", "brand_page_connect_new_account")
            WebviewUrlHelper.openUrl(activity, 54002001,
                    UrlManager.getBrokerUrl("${activity.getBrokerId()}", urlParam), "", false, null)
        }
    }
}
