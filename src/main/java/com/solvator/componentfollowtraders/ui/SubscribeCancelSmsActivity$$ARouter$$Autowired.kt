/*
 * Copies the subId and accountIndex extras into SubscribeCancelSmsActivity after fetching the
 * router's SerializationService.
 */
package com.solvator.componentfollowtraders.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubscribeCancelSmsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SubscribeCancelSmsActivity
        // Each field's current value, 0 by default, is the fallback when the extra is absent. The
        // !! needs that value to be non-null.
        substitute.subId = substitute.intent.getIntExtra("subId", substitute.subId!!)
        substitute.accountIndex = substitute.intent.getIntExtra("accountIndex", substitute.accountIndex!!)
    }
}
