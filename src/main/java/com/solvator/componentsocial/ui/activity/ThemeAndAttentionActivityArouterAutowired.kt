package com.solvator.componentsocial.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `ThemeAndAttentionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ThemeAndAttentionActivity
    // Intent key "pageType" fills pageType. Absent int extras leave the field defaults, such as -1,
    // in place.
    substitute.pageType = substitute.intent.getIntExtra("pageType", substitute.pageType)
    substitute.userId = substitute.intent.getIntExtra("userId", substitute.userId)
    // A missing string extra becomes "", so an absent pageSourceAct selects the default fragment.
    substitute.pageSource = substitute.intent.getStringExtra("pageSourceAct") ?: ""
    substitute.blogId = substitute.intent.getIntExtra("blogId", substitute.blogId)
    substitute.accountIndex=substitute.intent.getIntExtra("accountIndex",substitute.accountIndex)
    substitute.startTime=substitute.intent.getStringExtra("startTime") ?: ""
    substitute.endTime=substitute.intent.getStringExtra("endTime") ?: ""

  }
}
