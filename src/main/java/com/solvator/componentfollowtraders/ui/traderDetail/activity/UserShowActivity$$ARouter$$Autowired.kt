/*
 * Copies the launch Intent's extras into a UserShowActivity's router-injected fields when inject
 * is called. The extra "mUserId" fills userId. Integer fields keep their current value when an
 * extra is absent, so userId stays 0 and accountIndex stays -1. The two string fields become null
 * instead.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserShowActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserShowActivity
        substitute.userId = substitute.intent.getIntExtra("mUserId", substitute.userId)
        substitute.nickName = substitute.intent.getStringExtra("nickName")
        substitute.accountIndex =
            substitute.intent.getIntExtra("accountIndex", substitute.accountIndex)
        substitute.tabIndex = substitute.intent.getIntExtra("tabIndex", substitute.tabIndex)
        substitute.subTabType = substitute.intent.getStringExtra("subTabType")
    }
}
