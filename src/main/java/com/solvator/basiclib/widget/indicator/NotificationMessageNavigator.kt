package com.solvator.basiclib.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 配合 NotificationMessageAdapter 使用的 tab 导航：可在某个 tab 上显示交易连接中的状态
 *
 * @param connectingIndex showConnectingOfTrade() 不传位置时显示在哪个 tab
 */
@SuppressLint("ViewConstructor")
class NotificationMessageNavigator @JvmOverloads constructor(
    context: Context?,
    private val connectingIndex: Int = 0,
) : CommonNavigator(context) {

    /**
     * 在 index 的 tab 上显示“连接中”
     */
    @JvmOverloads
    fun showConnectingOfTrade(index: Int = connectingIndex) {
        (getPagerTitleView(index) as? NotificationMessageAdapter.NotificationMessageTitleView)?.setConnecting(true)
    }

    /**
     * 隐藏 index 的 tab 上的“连接中”
     */
    fun dismissConnectingOfTrade(index: Int) {
        (getPagerTitleView(index) as? NotificationMessageAdapter.NotificationMessageTitleView)?.setConnecting(false)
    }
}
