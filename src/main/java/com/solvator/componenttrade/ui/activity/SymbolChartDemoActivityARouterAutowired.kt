/*
 * Fills SymbolChartDemoActivity's shareType and standardName from the launching intent's
 * "isShareType" and "showSymbol" extras.
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SymbolChartDemoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute: SymbolChartDemoActivity = target as SymbolChartDemoActivity
        substitute.shareType = substitute.getIntent().getBooleanExtra(
            "isShareType", substitute.shareType
        )
        // shareType keeps its value when its extra is absent, but standardName becomes null if
        // "showSymbol" is missing.
        substitute.standardName = substitute.getIntent().getStringExtra("showSymbol")
    }
}
