package com.solvator.basiclib.bridge.track

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Provided through ARouter at "/track/service" and reached via ServiceBridgeManager.trackBridge.
 */
interface TrackBridge : IProvider {

    /**
     * 初始化埋点 SDK
     */
    fun init(application: Application)

    /**
     * AppsFlyer 登录/注册事件
     */
    fun appsFlyerLoginSignUp(eventType: String)

    /**
     * AppsFlyer 自定义事件
     */
    fun appsFlyerTrackEvent(eventType: String, eventMap: Map<String, Any>?)

    /**
     * Firebase 登录/注册事件
     */
    fun fireBaseLoginSignUp(eventType: String)

    /**
     * Firebase 自定义事件
     */
    fun fireBaseTrackEvent(eventName: String, label: String, value: String)
}
