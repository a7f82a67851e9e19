/*
 * Holds one reference for each cross-module service: tracking, account, trading, social and
 * logging. ARouter fills these when the object first initializes. Each field remains null until
 * that injection assigns it, so callers have to handle null.
 */
package com.solvator.basiclib.bridge

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.bridge.followtraders.TradeBridge
import com.solvator.basiclib.bridge.log.ILogService
import com.solvator.basiclib.bridge.social.AccountBridge
import com.solvator.basiclib.bridge.social.SocialBridge
import com.solvator.basiclib.bridge.track.TrackBridge
import kotlin.jvm.JvmField

object ServiceBridgeManager {

    /**
     * The name must match the path the provider is registered under.
     */
    @Autowired(name = "/track/service")
    @JvmField
    var trackBridge: TrackBridge? = null

    @Autowired(name = "/user/service")
    @JvmField
    var accountBridge: AccountBridge? = null

    @Autowired(name = "/trade/service")
    @JvmField
    var tradeBridge: TradeBridge? = null

    @Autowired(name = "/social/service")
    @JvmField
    var socialBridge: SocialBridge? = null

    @Autowired(name = "/log/Datadog")
    @JvmField
    var logService: ILogService? = null

    init {
        // This runs once, on the first access to the object, so the services are resolved lazily
        // at that point.
        ARouter.getInstance().inject(this)
    }
}
