/*
 * Copies the launching intent's extras into the routed fields of a CreateChangeGroupActivity
 * passed to inject. Any other target type makes the cast throw.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateChangeGroupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CreateChangeGroupActivity

        // When an extra is missing, the field keeps its current value: the int uses it as the
        // default, and the strings fall back through the elvis operator. The request instead
        // becomes null.
        substitute.pageType = substitute.intent.getIntExtra("type", substitute.pageType)
        substitute.initialGroupName = substitute.intent.getStringExtra("groupName") ?: substitute.initialGroupName
        substitute.groupUid = substitute.intent.getStringExtra("uid") ?: substitute.groupUid
        substitute.followManyGroupsRequest = substitute.intent.getParcelableExtra("request")
    }
}
