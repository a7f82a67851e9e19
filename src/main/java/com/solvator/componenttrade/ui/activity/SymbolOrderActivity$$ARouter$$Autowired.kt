package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [SymbolOrderActivity] from its intent extras.
 */
class `SymbolOrderActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SymbolOrderActivity
    // getStringExtra returns null for a missing extra; type keeps its default of 0 (buy).
    substitute.symbolName = substitute.intent.getStringExtra("symbolName")
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
