package com.solvator.componentchat.newim.model.datamodel

import cn.wildfirechat.model.GroupMember
import cn.wildfirechat.model.UserInfo

/**
 * One member row of the group member list.
 */
class MemberListDataModel {
    var userInfo: UserInfo? = null
    var displayName: String? = null

    /** GroupMember.GroupMemberType value of the member. */
    var memberType: Int = GroupMember.GroupMemberType.Normal.value()

    /** The current user may mute or unmute this member. */
    var selected: Boolean = false
}
