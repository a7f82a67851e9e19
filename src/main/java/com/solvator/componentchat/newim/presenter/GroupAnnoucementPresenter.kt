/*
 * Drives the group announcement screen. It sends group-info edits and team-notice edits through
 * SocialApi, loads group info, and reports each outcome to the attached View. Both edit paths use
 * editTeamNoticeFail as their failure callback, which falls back to the op_fail string when no
 * server message is passed. Each subscription is added to mCompositeDisposable. Every View call
 * goes through mView?., so it is skipped when no View is attached.
 */
package com.solvator.componentchat.newim.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.componentchat.R
import java.util.HashMap
import javax.inject.Inject

class GroupAnnoucementPresenter @Inject constructor(
    private val socialApi: SocialApi
) :
    WPresenter<GroupAnnoucementPresenter.View>() {

    interface View : IView {
        fun editGroupInfoSuccess()
        fun editTeamNoticeSuccess()
        fun getGroupInfoSuccess(model: TeamInfoModel?)
        fun getGroupInfoFail(message: String)
        fun editTeamNoticeFail(message: String = ResUtils.getString(R.string.op_fail))
    }


    fun editGroupInfo(request: HashMap<String, String>, isShowLoading: Boolean) {
        // The tip-dialog wrapper is chained only when isShowLoading is true. The variable is
        // reassigned so that both cases share the single subscribe call below.
        var editGroupInfo = socialApi.editGroupInfo(request)
        if (isShowLoading) {
            editGroupInfo = editGroupInfo.withTipDialogAutoDismiss(mView)
        }
        editGroupInfo.subscribeIoObserveMain().subscribe({
            if (it.isSuccess) {
                mView?.editGroupInfoSuccess()
            } else {
                // A non-success response passes the server message, while a thrown error uses the
                // default op_fail text.
                mView?.editTeamNoticeFail(it.message)
            }

        }, {
            it.printStackTrace()
            mView?.editTeamNoticeFail()
        }).addToComposite(mCompositeDisposable)
    }

    fun editTeamNotice(announcement: String, groupId: String?) {
        // Unlike editGroupInfo, this method always chains the tip dialog.
        socialApi.editTeamNotice(announcement, groupId)
            .withTipDialogAutoDismiss(mView)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    mView?.editTeamNoticeSuccess()
                } else {
                    mView?.editTeamNoticeFail(it.message)
                }
            }, {
                it.printStackTrace()
                mView?.editTeamNoticeFail()
            }).addToComposite(mCompositeDisposable)
    }

    fun fetchGroupInfo(groupChatId: String) {
        socialApi.getGroupInfo(groupChatId)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    mView?.getGroupInfoSuccess(it.data)
                }
            }, {
                it.printStackTrace()
                // A non-success response triggers no callback; only a stream error reports the
                // fixed group-info failure text.
                mView?.getGroupInfoFail(ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail))
            })
            .addToComposite(mCompositeDisposable)
    }
}
