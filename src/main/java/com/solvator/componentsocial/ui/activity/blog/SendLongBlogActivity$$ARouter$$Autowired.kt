/*
 * Copies launch-intent extras into SendLongBlogActivity's fields when ARouter autowiring runs for
 * it. For blogId and sendType (read from "saveSource"), the field's current value is the default,
 * so it stays unchanged when the extra is missing. labelsSelectModel is read as a Parcelable and
 * becomes null when it is absent.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel

class `SendLongBlogActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Dependency Inject Service which implements SerializationService
     */
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a SendLongBlogActivity.
        val substitute = target as SendLongBlogActivity
        substitute.blogId = substitute.intent.getIntExtra("blogId", substitute.blogId)
        substitute.labelsSelectModel = substitute.intent.getParcelableExtra<LabelsSelectViewModel>("labelsSelectViewModel")
        substitute.sendType = substitute.intent.getIntExtra("saveSource", substitute.sendType)
    }
}
