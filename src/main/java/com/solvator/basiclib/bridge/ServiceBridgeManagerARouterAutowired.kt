/*
 * Fills the static service fields of ServiceBridgeManager by navigating to each provider path
 * through ARouter. It does this in place of generated autowiring. Each path string matches the
 * @Autowired name on the field it sets. The values are written to the object's fields directly,
 * not to the instance passed in.
 */
package com.solvator.basiclib.bridge

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.bridge.followtraders.TradeBridge
import com.solvator.basiclib.bridge.log.ILogService
import com.solvator.basiclib.bridge.social.AccountBridge
import com.solvator.basiclib.bridge.social.SocialBridge
import com.solvator.basiclib.bridge.track.TrackBridge

/**
 * 手动实现自动注入功能
 */
class ServiceBridgeManagerARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =
            `object` as ServiceBridgeManager?
        ServiceBridgeManager.trackBridge =
            ARouter.getInstance().build("/track/service").navigation() as TrackBridge?
        ServiceBridgeManager.accountBridge =
            ARouter.getInstance().build("/user/service").navigation() as AccountBridge?
        ServiceBridgeManager.tradeBridge =
            ARouter.getInstance().build("/trade/service").navigation() as TradeBridge?
        ServiceBridgeManager.socialBridge =
            ARouter.getInstance().build("/social/service").navigation() as SocialBridge?
        ServiceBridgeManager.logService =
            ARouter.getInstance().build("/log/Datadog").navigation() as ILogService?
    }
}
