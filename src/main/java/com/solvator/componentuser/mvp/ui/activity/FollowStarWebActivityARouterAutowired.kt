/*
 * Copies the mUrl intent extra into FollowStarWebActivity.url, using an empty string when the
 * extra is absent.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FollowStarWebActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is called with any other target.
        val substitute = target as FollowStarWebActivity
        substitute.url = substitute.intent.getStringExtra("mUrl") ?: ""
    }
}
