/*
 * Fills LimitTransactionFragment's route fields from its arguments Bundle, copying "symbolName"
 * into orderModelName and "type" into orderModelType, the same keys createInstance writes. A
 * serialization service is fetched from ARouter at the start of each inject.
 */
package com.solvator.componenttrade.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class LimitTransactionFragmentARouterAutowired : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LimitTransactionFragment
        // Keeps the field default when there are no arguments or no "symbolName".
        substitute.orderModelName = substitute.arguments?.getString("symbolName") ?: substitute.orderModelName
        substitute.orderModelType = substitute.arguments?.getInt("type")!!
    }
}
