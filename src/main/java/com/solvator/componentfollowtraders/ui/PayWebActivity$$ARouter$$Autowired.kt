/*
 * Fills PayWebActivity.url from the launching intent's url extra, after fetching the router's
 * SerializationService.
 */
package com.solvator.componentfollowtraders.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayWebActivity
        // A missing extra leaves the lateinit url unset, so reading it later throws.
        substitute.intent.getStringExtra("url")?.let { substitute.url = it }
    }
}
