/*
 * Fetches one page of a user's visitors through the injected SocialApi and passes the result or
 * the failure to the attached View. The response's data is cast to UserVisitResponse and the chain
 * is scheduled by subscribeIoObserveMain. The subscription is then added to mCompositeDisposable
 * along with the presenter's other subscriptions.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.UserVisitResponse

import javax.inject.Inject

import kotlin.jvm.JvmField

class UserVisitorPresenter @Inject constructor() : WPresenter<UserVisitorPresenter.View>() {
  /**
   * If this was never injected, requestVisitors does nothing and neither callback fires.
   */
  @Inject
  @JvmField
    var socialApi: SocialApi? = null

    fun requestVisitors(userId: Int, pageIndex: Int) {
        // Each request asks for 15 visitors. On failure the view is told through
        // onGetUserVisitorFailed.
        socialApi?.getUserVisit(userId, pageIndex, 15, 0)
            ?.map { it.data as UserVisitResponse }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.onGetUserVisitor(it)
            },{
                it.printStackTrace()
                // A failed cast in map also ends up here, because an exception thrown inside map
                // ends the stream with an error. Null data fails the same cast.
                mView?.onGetUserVisitorFailed()
            })
            ?.addToComposite(mCompositeDisposable)

    }

    interface View : IView {
        fun onGetUserVisitor(visitors: UserVisitResponse)
        fun onGetUserVisitorFailed()
    }
}
