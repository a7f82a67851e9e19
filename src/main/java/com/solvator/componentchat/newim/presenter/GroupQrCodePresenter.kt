/*
 * Fetches the group's share info through SocialApi and hands its invite link to the view, or
 * reports a failure. The request is kept in the composite disposable.
 */
package com.solvator.componentchat.newim.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import javax.inject.Inject

/**
 * Loads the invite link that the group QR code encodes.
 */
class GroupQrCodePresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<GroupQrCodePresenter.View>() {

    interface View : IView {
        fun getShareInfoSuccess(inviteLink: String?)
        fun getShareInfoFail()
    }

    fun loadShareInfo(groupId: String) {
        socialApi.getShareInfo(groupId)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                if (response.isSuccess && response.data != null) {
                    // Only the value field of the data is passed on, and the view accepts it even
                    // when it is null.
                    mView?.getShareInfoSuccess(response.data.value)
                } else {
                    // A refused request and a missing data body are both treated as failure.
                    mView?.getShareInfoFail()
                }
            }, {
                it.printStackTrace()
                mView?.getShareInfoFail()
            })
            .addToComposite(mCompositeDisposable)
    }
}
