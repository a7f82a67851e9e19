/*
 * Loads one page of system notifications and hands them to the View as NotificationBaseDataModel
 * items. loadNotifications requests 15 items per page with a fixed filter string. It converts a
 * successful page through IMDataHelper.convertNotificationData, passing the View's activity
 * instance as the Context. The result goes to getNotificationData. A thrown error calls
 * getNotificationDataFailed instead.
 */
package com.solvator.componentchat.newim.presenter

import android.content.Context
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.im.SystemMessageResponse
import com.solvator.componentchat.newim.hepler.IMDataHelper
import com.solvator.componentchat.newim.model.datamodel.notification.NotificationBaseDataModel
import javax.inject.Inject

class NotificationPresenter @Inject constructor() : WPresenter<NotificationPresenter.View>() {

    interface View : IView {
        fun getNotificationData(list: List<NotificationBaseDataModel>)
        fun getNotificationDataFailed()
    }

    /**
     * index defaults to 1, so a call with no argument fetches the first page.
     */
    fun loadNotifications(index: Int = 1) {
        val disposable =
            HttpManager.getInstance()
                .socialApi
                .getNewIMSystemMsg(index, 15, "110000,140000,170000")
                .map { buildNotificationList(it) }
                .subscribeIoObserveMain()
                .subscribe({ deliverNotifications(it) }, { deliverNotificationError(it) })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * An unsuccessful page, or one with null data, maps to an empty list. That list reaches
     * getNotificationData as a success, not getNotificationDataFailed.
     */
    private fun buildNotificationList(page: ResponsePage2<SystemMessageResponse>): List<NotificationBaseDataModel> {
        return if (page.isSuccess && page.data != null) {
            IMDataHelper.convertNotificationData(mView?.activityInstance as Context, page.data.items)
        } else {
            ArrayList()
        }
    }

    private fun deliverNotifications(list: List<NotificationBaseDataModel>) {
        mView?.getNotificationData(list)
    }

    private fun deliverNotificationError(e: Throwable) {
        // Only thrown errors take this path; the View gets no list here.
        mView?.getNotificationDataFailed()
        e.printStackTrace()
    }
}
