package com.solvator.componentsocial.ui.activity.blog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.data.viewmodel.PhotoModel

class `SendShortBlogActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Dependency Inject Service which implements SerializationService
     */
    private var serializationService: SerializationService? = null
    /**
     * Fills the activity's fields from its launch Intent. Absent int extras keep the current values.
     * mSelectPhotos arrives as a withObject extra, so it is parsed by the SerializationService.
     */
    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SendShortBlogActivity
        substitute.defaultBody = substitute.intent.getStringExtra("defaultBody") ?: substitute.defaultBody
        substitute.blogId = substitute.intent.getIntExtra("blogId", substitute.blogId)
        substitute.labelsSelectViewModel = substitute.intent.getParcelableExtra<LabelsSelectViewModel>("labelsSelectViewModel")
        substitute.saveSource = substitute.intent.getIntExtra("saveSource", substitute.saveSource)
        if (serializationService != null) {
            substitute.mSelectPhotos = serializationService?.parseObject(
                substitute.intent.getStringExtra("mSelectPhotos"),
                object : com.alibaba.android.arouter.facade.model.TypeWrapper<ArrayList<PhotoModel>>() {}.type
            )
        }
    }
}
