/*
 * One row of a list adapter, either a group title or a team, depending on which constructor built
 * it. The one-argument constructor sets itemType to TYPE_TITLE and leaves the other fields at
 * their defaults, and the full constructor sets TYPE_TEAM. itemType is a val with no initializer,
 * so each constructor must assign it exactly once.
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.net.model.newmodel.response.UserCenterThemeAndGroupModel

/**
 * 社群列表的一行：分组标题（itemType 1，只有 title）或社群（itemType 0）。
 * status 是加入状态，audit 为 1 表示加入需要审核，list 是社群最近的消息。
 */
class FindTeamViewModel : MultiItemEntity {

    var title: String? = null
    var count: Int = 0
    var teamId: String = ""
    var avatar: String? = null
    var desc: String? = null
    var status: Int = 0
    var audit: Int = 0
    /**
     * Defaults to an empty list, so title rows never hold a null message list.
     */
    var list: List<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean> = emptyList()

    override val itemType: Int

    /**
     * 分组标题行
     */
    constructor(title: String?) {
        this.title = title
        itemType = TYPE_TITLE
    }

    /**
     * 社群行
     */
    constructor(
        title: String?,
        count: Int,
        teamId: String,
        avatar: String?,
        desc: String?,
        status: Int,
        audit: Int,
        list: List<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>
    ) {
        this.title = title
        this.count = count
        this.teamId = teamId
        this.avatar = avatar
        this.desc = desc
        this.status = status
        this.audit = audit
        this.list = list
        itemType = TYPE_TEAM
    }

    companion object {
        const val TYPE_TEAM = 0
        const val TYPE_TITLE = 1
    }
}
