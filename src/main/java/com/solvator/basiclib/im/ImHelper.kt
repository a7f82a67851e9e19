/*
 * Stateless helpers for wildfirechat users and groups. The badge and official checks parse the
 * JSON in UserInfo.extra into UserExtraBean with a fresh Gson on each call and read its
 * accountRole. The private-chat check looks up group member types through the ChatManager
 * singleton. The rest convert between a numeric id and its "uid_"-prefixed form, and tell whether
 * a content type number falls in the custom range.
 */
package com.solvator.basiclib.im

import android.graphics.drawable.Drawable

import cn.wildfirechat.model.GroupInfo
import cn.wildfirechat.model.GroupMember
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.im.UserExtraBean
import com.solvator.basiclib.utils.parseToInt
import com.google.gson.Gson

class ImHelper {
    companion object {

        fun getCertificationBadge(userInfo: UserInfo?): Pair<String, Drawable>? {
            userInfo?.let {
                val useExtra = Gson().fromJson(it.extra, UserExtraBean::class.java)
                // Role 2 gives the personal badge and role 1 the official badge; any other parsed
                // role gives null, as does a null userInfo.
                return when (useExtra?.accountRole.parseToInt()) {
                    2 -> Pair(
                        ResUtils.getString2(R.string.im_ic_certification_personal),
                        ResUtils.getDrawable2(R.mipmap.ic_certification)
                    )

                    1 -> {
                        Pair(
                            ResUtils.getString2(R.string.im_ic_certification_official),
                            ResUtils.getDrawable2(R.mipmap.ic_certification_official)
                        )
                    }

                    else -> null
                }
            }
            return null
        }

        fun isOfficialAccount(userInfo: UserInfo?): Boolean {
            userInfo?.let {
                val useExtra = Gson().fromJson(it.extra, UserExtraBean::class.java)
                // A missing extra object or missing role counts as 0, so only an explicit role of
                // 1 is official.
                if((useExtra?.accountRole?.parseToInt()?:0)==1){
                    return true
                }
            }
            return false
        }

        /**
         * @description 判断是否可以与该成员私聊：未开启私聊限制时返回true，否则需自己或该成员为群管理员或群主
         * @param groupInfo 群组信息
         * @param userInfo 成员用户信息
         * */
        fun isPrivateChatAdmin(groupInfo: GroupInfo?, userInfo: UserInfo): Boolean {
            // Only privateChat == 1 restricts; a null group or any other value allows private
            // chat.
            if (groupInfo?.privateChat == 1) { // 开启私聊
                val loginUser = ChatManager.Instance().getGroupMember(
                    groupInfo.target,
                    ChatManager.Instance().userId
                )
                // A null loginUser has no Normal type, so it takes the else branch and gets false.
                return if (loginUser?.type == GroupMember.GroupMemberType.Normal) { // 非群管理员不能发私聊
                    val member = ChatManager.Instance().getGroupMember(
                        groupInfo.target,
                        userInfo.uid
                    )
                    member?.type == GroupMember.GroupMemberType.Owner || member?.type == GroupMember.GroupMemberType.Manager
                } else {
                    // Here the current user is not Normal, so the target member's role is ignored.
                    loginUser?.type == GroupMember.GroupMemberType.Owner || loginUser?.type == GroupMember.GroupMemberType.Manager
                }
            }
            return true
        }


        fun extractFmUserId(wfcUserId: String?): Int {
            // "uid_42" gives 42 and null gives 0; text without the prefix is passed to parseToInt
            // unchanged.
            return wfcUserId?.removePrefix("uid_")?.parseToInt() ?: 0
        }

        fun toWfcUserId(fmUserId: Int?): String {
            // A null id becomes "uid_0"; for 42 the result round-trips through extractFmUserId.
            return "uid_${fmUserId ?: 0}"
        }


        /**是否是自定义消息类型*/
        fun isCustomMessageType(contentMessageType: Int?): Boolean {
            // Matches 90 or 100 to 121 inclusive; a null type matches neither, so the result is
            // false.
            return contentMessageType == 90 || contentMessageType in IntRange(
                100,
                121
            )
        }
    }
}
