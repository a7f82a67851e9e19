/*
 * Copies NewConversationActivity's "type" and "content" intent extras into its same-named
 * annotated fields.
 */
package com.solvator.componentchat.newim.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewConversationActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as NewConversationActivity
    // When there is no "type" extra, the field keeps its current value, which is 0 by default.
    substitute.conversationType = substitute.intent.getIntExtra("type", substitute.conversationType)
    substitute.shareContent = substitute.intent.getParcelableExtra("content")
  }
}
