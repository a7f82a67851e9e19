/*
 * Copies the launching intent's "url" extra into RouterBrowserActivity.url, or "" when the extra
 * is absent. The cast means any other target type throws ClassCastException.
 */
package com.solvator.basiclib.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RouterBrowserActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RouterBrowserActivity
        substitute.url = substitute.intent.getStringExtra("url") ?: ""
    }
}
