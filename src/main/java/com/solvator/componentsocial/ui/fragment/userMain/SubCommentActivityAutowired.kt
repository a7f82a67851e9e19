/*
 * Fills SubCommentActivity's route fields from its launch intent.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name.
class `SubCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.i().o(SerializationService::class.java)
        val obj = target as SubCommentActivity
        obj.blog = obj.intent.getStringExtra("blog")
        obj.commentItem = obj.intent.getStringExtra("commentItem")
        // The int fields keep their current value when the extra is missing, which is -1 from the
        // initializers. The string fields become null when their extra is absent.
        obj.userId = obj.intent.getIntExtra("userId", obj.userId!!)
        obj.blogId = obj.intent.getIntExtra("blogId", obj.blogId!!)
    }
}
