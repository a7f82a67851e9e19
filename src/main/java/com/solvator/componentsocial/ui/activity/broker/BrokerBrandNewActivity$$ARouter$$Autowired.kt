/*
 * Copies BrokerBrandNewActivity's userId and brandKey from the intent that launched it.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BrokerBrandNewActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val instance = target as BrokerBrandNewActivity
        // If the "userId" extra is missing, the field keeps its current value.
        instance.userId = instance.intent?.getIntExtra("userId", instance.userId)!!
        // brandKey is read from the extra named "source", not "brandKey", and becomes null if that
        // extra is absent.
        instance.brandKey = instance.intent.getStringExtra("source")
    }
}
