/*
 * Copies the launching intent's extras into the target activity's fields. A missing string extra
 * becomes an empty string, while the int and boolean reads fall back to the field's current value,
 * which keeps the defaults of 60 and false.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the route extras into the @Autowired fields of VerifyCodeActivity
class `VerifyCodeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is anything other than VerifyCodeActivity.
        val substitute = target as VerifyCodeActivity
        substitute.phone = substitute.intent.getStringExtra("phone") ?: ""
        substitute.areaCode = substitute.intent.getStringExtra("areaCode") ?: ""
        substitute.nationName = substitute.intent.getStringExtra("nationName") ?: ""
        substitute.action = substitute.intent.getStringExtra("action") ?: ""
        substitute.type = substitute.intent.getStringExtra("type") ?: ""
        // The keys "second" and "isFirstVerify" differ from the field names and match the names
        // given in their @Autowired annotations.
        substitute.countdownSeconds = substitute.intent.getIntExtra("second",substitute.countdownSeconds)
        substitute.firstVerify = substitute.intent.getBooleanExtra("isFirstVerify",substitute.firstVerify)
        substitute.signature = substitute.intent.getStringExtra("signature") ?: ""

    }
}
