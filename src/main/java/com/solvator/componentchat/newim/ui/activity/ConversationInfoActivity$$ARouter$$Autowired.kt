/*
 * Fills ConversationInfoActivity's conversation field from the launching Intent's "conversation"
 * Parcelable extra when ARouter calls inject with that activity; if the extra is absent the field
 * becomes null.
 */
package com.solvator.componentchat.newim.ui.activity

import cn.wildfirechat.model.Conversation
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * auto inject for com.solvator.componentchat.newim.ui.activity.ConversationInfoActivity.
 */
class `ConversationInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java)
        // The cast throws ClassCastException if inject is passed any object other than a
        // ConversationInfoActivity.
        val substitute = `object` as ConversationInfoActivity
        substitute.conversation = substitute.intent.getParcelableExtra<Conversation>("conversation")
    }
}
