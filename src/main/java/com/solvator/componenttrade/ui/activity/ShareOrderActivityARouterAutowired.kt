/*
 * Copies the two launch extras into ShareOrderActivity's public fields when inject is called. Each
 * read falls back to the field's current value, so a missing isGeneratedPic leaves false and a
 * missing mShareMaxNum leaves 0.
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareOrderActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws a ClassCastException if the target is not a ShareOrderActivity.
        val substitute = target as ShareOrderActivity
        substitute.generatePic = substitute.intent.getBooleanExtra(
            "isGeneratedPic",
            substitute.generatePic
        )
        substitute.shareMaxNum = substitute.intent.getIntExtra(
            "mShareMaxNum",
            substitute.shareMaxNum
        )
    }
}
