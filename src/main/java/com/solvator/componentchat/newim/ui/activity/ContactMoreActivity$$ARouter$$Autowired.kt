/*
 * Copies the Parcelable extra stored under "model" in the launching intent into the model field of
 * a ContactMoreActivity.
 */
package com.solvator.componentchat.newim.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.net.model.newmodel.viewmodel.ContactMoreDataModel

class `ContactMoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is null or not a ContactMoreActivity.
        val substitute = target as ContactMoreActivity
        substitute.model = substitute.intent.getParcelableExtra<ContactMoreDataModel>("model")
    }
}
