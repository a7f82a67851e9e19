/*
 * Copies the "BlogId" string extra from the activity's intent into BrandActivitiesActivity.blogId,
 * or an empty string when the extra is absent.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BrandActivitiesActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws if the injected object is not a BrandActivitiesActivity.
        val substitute = `object` as BrandActivitiesActivity
        substitute.blogId = substitute.intent.getStringExtra("BlogId") ?: ""

    }
}
