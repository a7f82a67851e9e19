/*
 * Connects a conversation screen to the group-info endpoint and to a local ObjectBox store of
 * announcement records, one per group. fetchGroupInfo passes a successful TeamInfoModel to the
 * attached View. findAnnouncement and saveAnnouncement read and write the AnnouncementEntity for a
 * groupChatId synchronously, on the caller's thread. saveAnnouncement compares the stored
 * createTime with the server's value to decide whether to reopen, close or create the record.
 */
package com.solvator.componentchat.newim.presenter

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.AnnouncementEntity
import com.solvator.basiclib.data.objectbox.AnnouncementEntity_
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import javax.inject.Inject

class ConversationPresenter @Inject constructor(
    private val socialApi: SocialApi
) :
    WPresenter<ConversationPresenter.View>() {
    /**
     * This is null when getBoxStore() returns null. Every store call below goes through ?., so in
     * that case lookups return null and saves are silently skipped.
     */
    private val announcementBox = FollowMeApp.getBoxStore()?.boxFor(AnnouncementEntity::class.java)
    interface View : IView {
        fun getGroupInfoSuccess(model: TeamInfoModel?)
    }

    fun fetchGroupInfo(groupChatId: String) {
        // Only a successful response reaches the View. A non-success response and a stream error
        // both end with no callback; the error is only printed.
        socialApi.getGroupInfo(groupChatId)
            .subscribeIoObserveMain()
            .subscribe({ response: Response<TeamInfoModel> ->
                if (response.isSuccess) {
                    mView?.getGroupInfoSuccess(response.data)
                }
            }, {
                it.printStackTrace()
            })
            .addToComposite(mCompositeDisposable)
    }

    fun findAnnouncement(groupChatId: String): AnnouncementEntity? {
        return announcementBox?.query()?.equal(AnnouncementEntity_.groupChatId, groupChatId)?.build()?.findFirst()
    }

    fun saveAnnouncement(model: TeamInfoModel, groupChatId: String, close: Boolean = false) {
        // Only the first record matching this groupChatId is read, so any duplicate rows are left
        // untouched.
        val entity = announcementBox?.query()
            ?.equal(AnnouncementEntity_.groupChatId, groupChatId)?.build()?.findFirst()
        // Example: a stored time of 100 and a model time of 200 reopen the record (isClosed false,
        // time 200). Equal times with close true mark it closed. Equal times with close false
        // write nothing.
        if (entity != null) {
            // 不相等 说明公告已编辑
            if (entity.announcementCreateTime != model.createTime) {
                entity.isClosed = false
                entity.announcementCreateTime = model.createTime
                entity.groupChatId = groupChatId
                announcementBox?.put(entity)
            } else {
                // 已存在，但是关闭的
                if (close) {
                    entity.isClosed = true
                    entity.announcementCreateTime = model.createTime
                    entity.groupChatId = groupChatId
                    announcementBox?.put(entity)
                }
            }
        } else {
            // With no record yet, a new one is stored open.
            val item = AnnouncementEntity()
            item.isClosed = false
            item.announcementCreateTime = model.createTime
            item.groupChatId = groupChatId
            announcementBox?.put(item)
        }

    }
}
