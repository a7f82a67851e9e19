/*
 * Copies the "customUrl" intent extra into SplashActivity.customUrl when ARouter injects the
 * activity, and uses an empty string when the extra is absent.
 */
package com.solvator.followme.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SplashActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
            serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object`as SplashActivity
        target.customUrl = target.intent.getStringExtra("customUrl") ?: ""
    }
}
