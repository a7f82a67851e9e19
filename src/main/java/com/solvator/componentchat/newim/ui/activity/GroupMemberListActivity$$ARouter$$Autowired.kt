/*
 * Copies the extras groupInfo, isGroupOwner and isBroker from the launching intent into a
 * GroupMemberListActivity's fields when ARouter calls inject on it.
 */
package com.solvator.componentchat.newim.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the activity's @Autowired fields from its launching intent.
 */
class `GroupMemberListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as GroupMemberListActivity
        target.groupInfo = target.intent.getParcelableExtra("groupInfo")
        // Passing the field's current value as the default keeps false for isGroupOwner and true
        // for isBroker when the extra is absent.
        target.isGroupOwner = target.intent.getBooleanExtra("isGroupOwner", target.isGroupOwner)
        target.isBroker = target.intent.getBooleanExtra("isBroker", target.isBroker)
        
    }
}
