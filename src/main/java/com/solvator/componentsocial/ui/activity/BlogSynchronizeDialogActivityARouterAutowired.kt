/*
 * Performs ARouter field injection for BlogSynchronizeDialogActivity. inject() casts the target
 * and copies the "content" string extra into its field.
 */
package com.solvator.componentsocial.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BlogSynchronizeDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other class throws ClassCastException here.
        val substitute = target as BlogSynchronizeDialogActivity
        substitute.content = substitute.intent.getStringExtra("content")
    }
}
