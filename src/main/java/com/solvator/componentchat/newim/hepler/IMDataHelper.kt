/*
 * Builds the rows of the system notification list from server responses, and builds the one-line
 * digest shown for a notification conversation. convertNotificationData picks a row model for each
 * item by rounding its category down to the ten-thousand and fills it from the item and from the
 * parsed Customs. It then sets id and time on each row. parseCustoms turns missing or broken JSON
 * into an empty object, so the opt lookups fall back to defaults instead of throwing.
 */
package com.solvator.componentchat.newim.hepler

import android.content.Context
import android.text.Html
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.im.SystemMessageResponse
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.notification.CustomNormalDataModel
import com.solvator.componentchat.newim.model.datamodel.notification.FollowDataModel
import com.solvator.componentchat.newim.model.datamodel.notification.NotificationBaseDataModel
import com.solvator.componentchat.newim.model.datamodel.notification.SystemMessageDataModel
import org.json.JSONObject

/**
 * Turns the server's system notifications into list rows. A notification's category tells its
 * kind by its leading digits: 11xxxx system, 14xxxx new follower, 17xxxx custom message. The
 * details of follow and custom messages come in Customs, a JSON object.
 */
object IMDataHelper {

    private const val CATEGORY_SYSTEM = 110000
    private const val CATEGORY_FOLLOW = 140000
    private const val CATEGORY_CUSTOM = 170000

    @JvmStatic
    fun convertNotificationData(context: Context, items: List<SystemMessageResponse>?): List<NotificationBaseDataModel> {
        val list = ArrayList<NotificationBaseDataModel>()
        items?.forEach { item ->
            val time = item.sendTime?.let { TimeUtils.formatShortTime(it) } ?: ""
            val custom = parseCustoms(item.customs)
            // Integer division drops the last four digits. For example, category 140203 gives 14,
            // and times 10000 that is 140000, a follow row. Any result other than 140000 or 170000
            // falls to the system row.
            val model: NotificationBaseDataModel = when (item.category / 10000 * 10000) {
                CATEGORY_FOLLOW -> FollowDataModel().apply {
                    // optInt gives 0 when UserId is absent or cannot be read as a number.
                    userId = custom.optInt("UserId")
                    avatarUrl = custom.optString("AvatarUrl")
                    nickname = custom.optString("NickName")
                    content = item.content
                }
                CATEGORY_CUSTOM -> CustomNormalDataModel().apply {
                    avatarUrl = custom.optString("AvatarUrl")
                    nickname = custom.optString("NickName")
                    userId = custom.optString("UserId")
                    title = item.title
                    content = item.content
                    cover = custom.optString("Cover")
                    // Each Images entry is read as a string; without an Images array the list is
                    // empty rather than null.
                    images = custom.optJSONArray("Images")?.let { array ->
                        (0 until array.length()).map { array.optString(it) }.toMutableList()
                    } ?: ArrayList()
                    // Runs after images is set in this block, so the count it passes matches that
                    // list.
                    itemType = customItemType(custom.optInt("ContentType"), images?.size ?: 0)
                }
                else -> SystemMessageDataModel().apply {
                    category = item.category
                    title = item.title
                    content = item.content
                    url = item.redirectUrl
                }
            }
            // id and time are set after the when, so every row type gets them.
            model.id = item.id.toString()
            model.time = time
            list.add(model)
        }
        return list
    }

    /**
     * Row type of a custom message: an article (1) or a video (2) by its content type, else by
     * the number of images.
     */
    private fun customItemType(contentType: Int, imageCount: Int): Int {
        // Content type is checked before image count. For example, type 1 with three images gives
        // 30004, and type 0 with no images gives 30000.
        return when {
            contentType == 1 -> 30004
            contentType == 2 -> 30005
            imageCount == 1 -> 30001
            imageCount == 2 -> 30002
            imageCount >= 3 -> 30003
            else -> 30000
        }
    }

    /**
     * The text of the notification row in the message list.
     */
    @JvmStatic
    fun systemMsgDigest(category: Int, custom: String?): String {
        val json = parseCustoms(custom)
        // Title is used unless it is empty, and then Content. Html.fromHtml drops the markup, so
        // "<b>Hi</b>" becomes "Hi".
        val text = json.optString("Title").ifEmpty { json.optString("Content") }
        if (text.isNotEmpty()) {
            return Html.fromHtml(text).toString()
        }
        // Reached only when both are empty. A follow notice then reads as the follower's nickname
        // plus the follow text; any other category gets the generic system text.
        return if (category / 10000 * 10000 == CATEGORY_FOLLOW) {
            json.optString("NickName") + ResUtils.getString2(R.string.chat_followme_attention)
        } else {
            ResUtils.getString2(R.string.chat_followme_system_notification)
        }
    }

    /**
     * The owner of a group, whose name and avatar sign the group announcement.
     */
    @JvmStatic
    fun getUserInfo(groupId: String?): UserInfo? {
        // Returns null when either the group info or its owner is missing.
        val owner = ChatManager.Instance().getGroupInfo(groupId, false)?.owner ?: return null
        return ChatManager.Instance().getUserInfo(owner, groupId, false)
    }

    private fun parseCustoms(customs: String?): JSONObject {
        return try {
            if (customs.isNullOrEmpty()) JSONObject() else JSONObject(customs)
        } catch (e: Exception) {
            JSONObject()
        }
    }
}
