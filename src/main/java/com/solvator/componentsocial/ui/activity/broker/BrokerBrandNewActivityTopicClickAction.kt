/*
 * Handles a tap on the brand page's top open-account entry and first logs a brand_page_top event.
 * If showBothAccounts or showNewAccountOnly is set, it adds a cancel item to the given builder and
 * attaches an item listener that carries the same flags. It then shows the pop through XPopup, and
 * that listener decides which URL opens. Otherwise, if canConnectOld is set, it logs the
 * old-account event and opens the broker info URL directly. With no flag set, the tap only logs.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.view.View
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.CustomCommonBottomPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup

class BrokerBrandNewActivityTopicClickAction(
    private val showBothAccounts: Boolean,
    private val showNewAccountOnly: Boolean, private val builder: CustomCommonBottomPop.Builder, private val activity: BrokerBrandNewActivity, private val canConnectOld: Boolean, private val urlParam: String) : (View) -> Unit {

    override fun invoke(view: View) {
        val trackBridge = ServiceBridgeManager.trackBridge
        trackBridge?.fireBaseTrackEvent("app_click", "open_account", "brand_page_top")

        //如果旧版本和新版本都允许展示，在点击后[弹窗展示同时展示旧版本入口和新版本入口]
        if (showBothAccounts) {
            val pop = builder
                .addCancel()
                .setOnItemClickListener(BrokerBrandNewActivityItemClickListener(showBothAccounts, activity, urlParam, showNewAccountOnly))
                .build()
            // moveUpToKeyboard(false) keeps the pop in place even when a soft keyboard is open.
            XPopup.Builder(activity)
                .moveUpToKeyboard(false)
                .asCustom(pop)
                .show()
            return
        }

        //如果只允许展示新版本,在点击后[弹窗直接展示新版本入口]
        if (showNewAccountOnly) {
            val pop = builder
                .addCancel()
                .setOnItemClickListener(BrokerBrandNewActivityItemClickListener(showBothAccounts, activity, urlParam, showNewAccountOnly))
                .build()
            XPopup.Builder(activity)
                .moveUpToKeyboard(false)
                .asCustom(pop)
                .show()
            return
        }

        //如果只允许展示旧版本,在点击后[直接打开旧版本入口]
        if (canConnectOld) {
            val oldAccountTrackBridge = ServiceBridgeManager.trackBridge
            oldAccountTrackBridge?.fireBaseTrackEvent("app_click", "connect_account", "brand_page_connect_old_account")
            WebviewUrlHelper.openUrl(activity, 50002009,
                UrlManager.getBrokerInfoUrl("${activity.getBrokerId()}"), "", false, null)
        }
    }
}
