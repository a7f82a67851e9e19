/*
 * On inject, reads the "type" int extra from the target activity's intent into
 * GroupManagementActivity.type. If the extra is missing, the current value stays, which defaults
 * to -1.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupManagementActivity$$ARouter$$Autowired` :
    ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.i().o(SerializationService::class.java)
        var substitute = target as GroupManagementActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)

    }
}
