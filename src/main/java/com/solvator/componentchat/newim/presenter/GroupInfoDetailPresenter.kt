/*
 * Runs the network actions of a group detail screen: loading group info by id or by token, joining
 * by scanned link or by application, leaving or deleting a group, and checking brand-user status.
 * Each method subscribes to one SocialApi call, adds the subscription to mCompositeDisposable, and
 * turns the result into View callbacks through mView?., so nothing is delivered while no View is
 * attached. Failures from every action except checkBrandUser go to getGroupInfoFail. A non-success
 * response carries the server message, and a stream error carries a fixed string resource. Leave,
 * delete and both join actions are chained with withTipDialogAutoDismiss; the info loads and the
 * brand check are not.
 */
package com.solvator.componentchat.newim.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.SimpleValueResponse
import com.solvator.basiclib.net.model.newmodel.response.BrandUserResponse
import com.solvator.basiclib.net.model.newmodel.response.ScanJoinGroupModel
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.componentchat.R
import javax.inject.Inject

class GroupInfoDetailPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<GroupInfoDetailPresenter.View>() {
    interface View : IView {
        fun applyIntoGroupSuccess(value: String)
        fun deleteGroupSuccess(message: String?)
        fun isBrandGroup(isBrand: Boolean, isAuth: Boolean)
        fun getGroupInfoSuccess(model: TeamInfoModel?)
        fun getGroupInfoFail(message: String?)
    }
    /**
     * 二级码进群
     */
    fun loadGroupByToken(token: String) {
        // This uses the same callbacks as loadGroupInfo, but the group is resolved from a token
        // through qrcodeGroup.
        socialApi.qrcodeGroup(token)
            .subscribeIoObserveMain()
            .subscribe({ response: Response<TeamInfoModel> ->
                if (response.isSuccess) {
                    mView?.getGroupInfoSuccess(response.data)
                } else {
                    mView?.getGroupInfoFail(response.message)
                }
            }, {
                it.printStackTrace()
                mView?.getGroupInfoFail(ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail))
            })
            .addToComposite(mCompositeDisposable)
    }
    fun leaveGroup(groupChatId: String) {
        socialApi.leaveGroup(groupChatId)
            .withTipDialogAutoDismiss(mView)
            .subscribeIoObserveMain()
            .subscribe({ response: Response<TeamInfoModel> ->
                if (response.isSuccess) {
                    // Leaving reports through deleteGroupSuccess with op_success, while
                    // deleteGroup uses im_quit_team_success. The View can tell the two apart only
                    // by this text.
                    mView?.deleteGroupSuccess(ResUtils.getString(R.string.op_success))
                } else {
                    mView?.getGroupInfoFail(response.message)
                }
            }, {
                it.printStackTrace()
                mView?.getGroupInfoFail(ResUtils.getString(R.string.op_fail))
            }).addToComposite(mCompositeDisposable)
    }

    fun scanJoinGroup(link: String?) {
        socialApi.scanJoinGroup(link).withTipDialogAutoDismiss(mView).subscribeIoObserveMain()
            .subscribe({ response: Response<ScanJoinGroupModel> ->
                if (response.isSuccess) {
                    // A successful scan reports the response's status string through
                    // applyIntoGroupSuccess. applyIntoGroup feeds the same callback with its value
                    // field.
                    mView?.applyIntoGroupSuccess(response.data.status)
                } else {
                    mView?.getGroupInfoFail(response.message)
                }
            }, {
                it.printStackTrace()
                mView?.getGroupInfoFail(ResUtils.getString(R.string.op_fail))
            }).addToComposite(mCompositeDisposable)
    }
    fun applyIntoGroup(groupId: String?, invitationId: String?, location: String?) {
        // groupId, invitationId and location are passed through unchecked and may be null.
        socialApi.applyIntoGroup(groupId, invitationId, location)
            .withTipDialogAutoDismiss(mView).subscribeIoObserveMain()
            .subscribe({ response: Response<SimpleValueResponse> ->
                if (response.isSuccess) {
                    mView?.applyIntoGroupSuccess(response.data.value)
                } else {
                    mView?.getGroupInfoFail(response.message)
                }
            }, {
                it.printStackTrace()
                mView?.getGroupInfoFail(ResUtils.getString(R.string.op_fail))
            }).addToComposite(mCompositeDisposable)
    }
    fun deleteGroup(groupChatId: String) {
        socialApi.deleteGroup(groupChatId)
            .withTipDialogAutoDismiss(mView)
            .subscribeIoObserveMain()
            .subscribe({ response: Response<TeamInfoModel> ->
                if (response.isSuccess) {
                    mView?.deleteGroupSuccess(ResUtils.getString(R.string.im_quit_team_success))
                } else {
                    mView?.getGroupInfoFail(response.message)
                }
            }, {
                it.printStackTrace()
                mView?.getGroupInfoFail(ResUtils.getString(R.string.op_fail))
            })
            .addToComposite(mCompositeDisposable)
    }
    fun checkBrandUser(userId: Int, topicId: Int) {
        socialApi.getIsBrandUser(userId, topicId)
            .subscribeIoObserveMain()
            .subscribe({ response: Response<BrandUserResponse> ->
                if (response.isSuccess && response.data != null) {
                    // isBrandGroup is called exactly once on every outcome. Example: isBrandUser
                    // true with authStatus 20 gives (true, true), and authStatus 10 gives (true,
                    // false). A non-success response, null data or an error gives (false, false).
                    mView?.isBrandGroup(
                        response.data.isBrandUser,
                        response.data.authStatus == 20
                    )
                } else {
                    mView?.isBrandGroup(false, false)
                }
            }, {
                it.printStackTrace()
                mView?.isBrandGroup(false, false)
            })
            .addToComposite(mCompositeDisposable)
    }
    fun loadGroupInfo(groupChatId: String) {
        socialApi.getGroupInfo(groupChatId)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    mView?.getGroupInfoSuccess(it.data)
                } else {
                    // Unlike the fetchGroupInfo methods, this one passes a non-success response to
                    // the View along with the server message.
                    mView?.getGroupInfoFail(it.message)
                }
            }, {
                it.printStackTrace()
                mView?.getGroupInfoFail(ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail))
            })
            .addToComposite(mCompositeDisposable)
    }
}
