package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [SymbolDetailActivity] from its intent extras.
 */
class `SymbolDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SymbolDetailActivity
    substitute.standardName = substitute.intent.getStringExtra("standardName")
    // A missing "key" extra keeps the "15" default. A missing "standardName" gives null rather than "".
    substitute.key = substitute.intent.getStringExtra("key") ?: substitute.key
  }
}
