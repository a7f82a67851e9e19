/*
 * Presenter for a paged list of blocked users and for the block request issued from that list,
 * reporting each outcome to the View. Both chains add their subscriptions to mCompositeDisposable.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.BlockUserRequest
import com.solvator.basiclib.net.model.newmodel.response.BlockedUser
import javax.inject.Inject

class BlockedAccountPresenter @Inject constructor(
        private val socialApi: SocialApi
) : WPresenter<BlockedAccountPresenter.View>() {

    fun loadBlockedList(page: Int) {
        // Pages hold 15 items, and hasMore is true only when a page comes back full. For example,
        // 15 items gives true, 9 gives false, and null items count as 0.
        socialApi.getBlockedList(page, 15)
                .subscribeIoObserveMain()
                .subscribe({
                    if (it.isSuccess && it.data != null) {
                        mView?.blockedListSuccess(it.data.items, (it.data.items?.size ?: 0) >= 15)
                    } else {
                        mView?.blockedListFailed()
                    }
                }, {
                    // A failed response and a thrown error both end in blockedListFailed.
                    mView?.blockedListFailed()
                    it.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    fun blockUser(request: BlockUserRequest, position: Int) {
        socialApi.blockUser(request)
                .subscribeIoObserveMain()
                .subscribe({
                    if (it.isSuccess) {
                        // The caller's position is passed back unchanged. A failed response
                        // forwards data?.message, which may be null, while a thrown error is only
                        // logged.
                        mView?.unBlockedSuccess(position)
                    } else {
                        mView?.unBlockedFailed(it.data?.message)
                    }
                }, {
                    it.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    interface View : IView {
        fun blockedListSuccess(list: List<BlockedUser>, hasMore: Boolean)
        fun blockedListFailed()
        fun unBlockedSuccess(position: Int)
        fun unBlockedFailed(message: String?)
    }
}
