/*
 * Copies the launching intent's "url" extra into SimplePlayerActivity.url, or "" when the extra is
 * absent. SimplePlayerActivity.onCreate triggers this through ARouter's inject. The cast throws
 * for any other target.
 */
package com.solvator.basiclib.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SimplePlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as SimplePlayerActivity
        substitute.url = substitute.intent.getStringExtra("url") ?: ""
    }
}
