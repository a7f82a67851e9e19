package com.solvator.componentchat.newim.presenter

import com.solvator.basiclib.event.SystemMsgUnreadEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.im.GroupApplyRequest
import com.solvator.basiclib.net.model.newmodel.response.im.SystemMessageResponse
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.GroupNotificationDataModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import javax.inject.Inject

/**
 * Group invitations and applications, 15 per page, and the answers to them.
 */
class GroupNotificationPresenter @Inject constructor() : WPresenter<GroupNotificationPresenter.View>() {

    interface View : IView {
        fun getGroupNotificationData(list: List<GroupNotificationDataModel>)
        fun getGroupNotificationFailed()
        fun applyIntoGroupSuccess()
        fun applyIntoGroupFailed(msg: String)
        fun applyIntoGroupSuccess(msg: String, position: Int)
        fun ignoreSuccess(position: Int)
        fun ignoreFail(msg: String)
    }

    private val socialApi get() = HttpManager.getInstance().socialApi

    fun loadSystemMessages(pageIndex: Int) {
        socialApi.getNewIMSystemMsg(pageIndex, 15, GROUP_CATEGORIES)
            .map { page -> toModels(page) }
            .subscribeIoObserveMain()
            .subscribe({ mView?.getGroupNotificationData(it) }, {
                it.printStackTrace()
                mView?.getGroupNotificationFailed()
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Refreshes the unread count of the notification row in the message list.
     */
    fun loadUnreadCount() {
        socialApi.getUnread()
            .subscribeIoObserveMain()
            .subscribe({ response ->
                val items = response.data?.items
                if (response.isSuccess && items != null) {
                    val lastMsg = items.mapNotNull { it.lastMsg }.maxByOrNull { it.sendTime ?: 0L } ?: return@subscribe
                    val event = SystemMsgUnreadEvent()
                    event.category = lastMsg.category
                    event.custom = lastMsg.customs
                    event.sendTime = lastMsg.sendTime ?: 0L
                    event.groupUnreadCount = items.sumOf { it.unread }
                    EventBus.getDefault().post(event)
                }
            }, { it.printStackTrace() })
            .addToComposite(mCompositeDisposable)
    }

    fun applyIntoGroup2(groupId: String, invitationId: String?, location: String, position: Int) {
        socialApi.applyIntoGroup(groupId, invitationId, location)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.applyIntoGroupSuccess(response.data?.value ?: "", position)
                } else {
                    mView?.applyIntoGroupFailed(response.message ?: ResUtils.getString(R.string.op_fail))
                }
            }, {
                it.printStackTrace()
                mView?.applyIntoGroupFailed(ResUtils.getString(R.string.op_fail))
            })
            .addToComposite(mCompositeDisposable)
    }

    fun rejectInvitation2(groupId: String, position: Int) {
        socialApi.rejectInvitation(groupId)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                if (response.isSuccess) mView?.ignoreSuccess(position)
                else mView?.ignoreFail(response.message ?: ResUtils.getString(R.string.op_fail))
            }, {
                it.printStackTrace()
                mView?.ignoreFail(ResUtils.getString(R.string.op_fail))
            })
            .addToComposite(mCompositeDisposable)
    }

    fun agreeGroupOwnerInvitation(request: GroupApplyRequest, position: Int) {
        socialApi.agreeInvitationOfGroupOwner(request)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                if (response.isSuccess) mView?.applyIntoGroupSuccess("3", position)
                else mView?.applyIntoGroupFailed(response.message ?: ResUtils.getString(R.string.op_fail))
            }, {
                it.printStackTrace()
                mView?.applyIntoGroupFailed(ResUtils.getString(R.string.op_fail))
            })
            .addToComposite(mCompositeDisposable)
    }

    fun rejectGroupOwnerInvitation(request: GroupApplyRequest, position: Int) {
        socialApi.rejectInvitationOfGroupOwner(request)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                if (response.isSuccess) mView?.ignoreSuccess(position)
                else mView?.ignoreFail(response.message ?: ResUtils.getString(R.string.op_fail))
            }, {
                it.printStackTrace()
                mView?.ignoreFail(ResUtils.getString(R.string.op_fail))
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * The group and users of a notification come in its Customs JSON.
     */
    private fun toModels(page: ResponsePage2<SystemMessageResponse>): List<GroupNotificationDataModel> {
        if (!page.isSuccess || page.data?.items == null) {
            return ArrayList()
        }
        return page.data.items.map { item ->
            val custom = try {
                JSONObject(item.customs ?: "{}")
            } catch (e: Exception) {
                JSONObject()
            }
            GroupNotificationDataModel().apply {
                id = item.id
                avatarUrl = custom.optString("GroupId")
                count = item.category
                detail = custom.optString("UserId")
                extra = custom.optString("InvitationId")
                title = custom.optString("AvatarUrl")
                memberName = custom.optString("NickName")
                createTime = item.title
                type = item.sendTime?.let { TimeUtils.formatShortTime(it) } ?: ""
                content = item.content
                isRead = item.status == 0
            }
        }
    }

    companion object {
        private const val GROUP_CATEGORIES = "160000"
    }
}
