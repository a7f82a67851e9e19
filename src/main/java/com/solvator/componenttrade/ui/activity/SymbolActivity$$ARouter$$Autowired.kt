package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [SymbolActivity] from its intent extras.
 */
class `SymbolActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SymbolActivity
    // getStringExtra returns null for a missing extra, so standardName and symbol become null then.
    // key and tabIndex keep their defaults when the extra is absent.
    substitute.standardName = substitute.intent.getStringExtra("standardName")
    substitute.symbol = substitute.intent.getStringExtra("symbol")
    substitute.key = substitute.intent.getStringExtra("key") ?: substitute.key
    substitute.tabIndex = substitute.intent.getIntExtra("tabIndex", substitute.tabIndex)
  }
}
