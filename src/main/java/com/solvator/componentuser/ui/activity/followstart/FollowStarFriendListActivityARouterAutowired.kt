/*
 * An ARouter injector that copies the "userId", "position" and "hasNext" intent extras into the
 * activity's autowired fields. For each missing extra, the field keeps its current value, or 0 or
 * true if that value is null.
 */
package com.solvator.componentuser.ui.activity.followstart

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class FollowStarFriendListActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other object.
        val substitute = `object` as FollowStarFriendListActivity
        substitute.userId = substitute.intent.getIntExtra("userId", substitute.userId ?: 0)
        substitute.position = substitute.intent.getIntExtra("position", substitute.position ?: 0)
        substitute.hasNext = substitute.intent.getBooleanExtra("hasNext", substitute.hasNext ?: true)
    }
}
