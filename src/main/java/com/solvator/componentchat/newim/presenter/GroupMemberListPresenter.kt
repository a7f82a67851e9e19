/*
 * Calls the social API to mute or unmute a group member. It reports the outcome to the view as a
 * message and a success flag, and the request is added to the presenter's composite disposable.
 */
package com.solvator.componentchat.newim.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.GroupSilentRequest
import com.solvator.componentchat.R
import javax.inject.Inject

/**
 * Mutes or unmutes one member of a group.
 */
class GroupMemberListPresenter @Inject constructor() : WPresenter<GroupMemberListPresenter.View>() {

    interface View : IView {
        fun silentSuccess(message: String, isSuccess: Boolean)
    }

    /**
     * Whether the member is muted or unmuted, and which member, is decided entirely by the
     * request.
     */
    fun silentGroupMember2(request: GroupSilentRequest) {
        HttpManager.getInstance().socialApi.silentGroupMember(request)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.silentSuccess(ResUtils.getString(R.string.op_success), true)
                } else {
                    // The server's own message is preferred; op_fail is used only when the server
                    // gives none.
                    mView?.silentSuccess(response.message ?: ResUtils.getString(R.string.op_fail), false)
                }
            }, {
                it.printStackTrace()
                // A network or parse error is logged and reported like a refused request, with the
                // generic failure text.
                mView?.silentSuccess(ResUtils.getString(R.string.op_fail), false)
            })
            .addToComposite(mCompositeDisposable)
    }
}
