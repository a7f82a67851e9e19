/*
 * Fills BriefHistoryActivity's brandId from the intent that launched it, using the extra named
 * "brandId". If that extra is missing, the field keeps its current value, which is 0 by default.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BriefHistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The target must be a BriefHistoryActivity; any other object makes this cast throw.
        val instance = target as BriefHistoryActivity
        instance.brandId = instance.intent?.getIntExtra("brandId", instance.brandId)!!
    }
}
