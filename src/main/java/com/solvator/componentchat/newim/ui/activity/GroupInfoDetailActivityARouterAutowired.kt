/*
 * Copies the route extras groupChatId, conversation and teamInfoModel from the activity's launch
 * intent into its matching public fields, reading the last two as Parcelables.
 */
package com.solvator.componentchat.newim.ui.activity

import cn.wildfirechat.model.Conversation
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel

/**
 * Injects the route extras into [GroupInfoDetailActivity].
 */
class GroupInfoDetailActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
                .navigation(SerializationService::class.java)
        // The argument must be a GroupInfoDetailActivity, or the cast throws. Any extra missing
        // from the intent sets its field to null.
        val substitute = `object` as GroupInfoDetailActivity
        substitute.groupChatId = substitute.intent.getStringExtra("groupChatId")
        substitute.conversation = substitute.intent.getParcelableExtra<Conversation>("conversation")
        substitute.teamInfo = substitute.intent.getParcelableExtra<TeamInfoModel>("teamInfoModel")
    }
}
