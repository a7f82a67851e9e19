/*
 * Copies the fragment's route arguments from its Bundle into its @Autowired fields. The fragment's
 * arguments must be set before inject runs. A key missing from the Bundle yields 0 or false, not
 * the field's declared default.
 */
package com.solvator.componenttrade.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route arguments into the fragment's @Autowired fields.
 */
class `SubscribeDetailOrderFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a SubscribeDetailOrderFragment, or the cast throws.
        val substitute = target as SubscribeDetailOrderFragment
        substitute.myAccountIndex = substitute.arguments?.getInt("myAccountIndex")!!
        substitute.targetUserId = substitute.arguments?.getInt("targetUserId")!!
        substitute.subscribeAccountIndex = substitute.arguments?.getInt("subscribeAccountIndex")!!
        substitute.subscribeBrokerId = substitute.arguments?.getInt("subscribeBrokerId")!!
        substitute.myBrokerId = substitute.arguments?.getInt("myBrokerId")!!
        // The route key "isTrader" maps to the field trader.
        substitute.trader = substitute.arguments?.getBoolean("isTrader")!!

        // The route key "type" fills orderType, which picks both the presenter query and the empty
        // view.
        substitute.orderType = substitute.arguments?.getInt("type")!!
    }
}
