/*
 * Copies router extras into an OpenAccountWebActivity's injected fields when inject is called; a
 * missing url becomes empty, while a missing brokerId or userType leaves the field's current value
 * in place.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the activity's @Autowired fields from the intent extras.
class `OpenAccountWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as OpenAccountWebActivity).run {
            url = target.intent.getStringExtra("url") ?: ""
            brokerId = target.intent.getIntExtra("brokerId", brokerId)
            userType = target.intent.getIntExtra("userType", userType)
        }
    }
}
