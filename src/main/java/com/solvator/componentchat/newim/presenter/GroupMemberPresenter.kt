/*
 * Invites users to a group or removes them through the injected SocialApi. The tip dialog covers
 * each call while it runs. Results reach the view as a localized message, and the request is kept
 * in the composite disposable.
 */
package com.solvator.componentchat.newim.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.InviteImTeamMemberRequest
import com.solvator.componentchat.R
import javax.inject.Inject

/**
 * Adds users to a group or removes them from it.
 */
class GroupMemberPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<GroupMemberPresenter.View>() {

    interface View : IView {
        fun inviteImTeamMemberSuccess(message: String?)
        fun inviteImTeamMemberFail(message: String?)
        fun removeImTeamMemberSuccess(message: String?, operateUsers: ArrayList<String>)
    }

    fun inviteImTeamMember(request: InviteImTeamMemberRequest) {
        // withTipDialogAutoDismiss is given the view; the dialog is tied to this request.
        socialApi.inviteImTeamMember(request)
            .withTipDialogAutoDismiss(mView)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.inviteImTeamMemberSuccess(ResUtils.getString(R.string.op_success))
                } else {
                    // The server message is passed as it is and may be null.
                    mView?.inviteImTeamMemberFail(response.message)
                }
            }, {
                it.printStackTrace()
                mView?.inviteImTeamMemberFail(ResUtils.getString(R.string.op_fail))
            })
            .addToComposite(mCompositeDisposable)
    }

    fun removeImTeamMember(request: InviteImTeamMemberRequest) {
        socialApi.removeImTeamMember(request)
            .withTipDialogAutoDismiss(mView)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                if (response.isSuccess) {
                    // Hands the view the users named in the request, copied into a new ArrayList.
                    // A null list becomes an empty one, so the view can drop exactly those
                    // members.
                    mView?.removeImTeamMemberSuccess(ResUtils.getString(R.string.op_success), ArrayList(request.operateUsers ?: listOf()))
                } else {
                    // Removal failures are reported through inviteImTeamMemberFail, the same
                    // callback the invite uses.
                    mView?.inviteImTeamMemberFail(response.message)
                }
            }, {
                it.printStackTrace()
                // Any error, from either request, ends with the generic failure text.
                mView?.inviteImTeamMemberFail(ResUtils.getString(R.string.op_fail))
            })
            .addToComposite(mCompositeDisposable)
    }
}
