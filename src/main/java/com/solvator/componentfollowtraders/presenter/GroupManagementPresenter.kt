/*
 * Fetches the condition configuration for the group settings screen and hands it to the View. A
 * non-success response is reported through conditionConfigFailed with its message, while transport
 * errors are only printed.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.utils.RxUtils
import javax.inject.Inject

/**
 * 分组设置Presenter
 */
class GroupManagementPresenter @Inject constructor() : WPresenter<GroupManagementPresenter.View>() {

    interface View : IView {
        fun conditionConfigSuccess(response: ConditionConfigResponse)
        fun conditionConfigFailed(message: String?)
    }

    fun loadConditionConfig() {
        val requestModel = HttpManager.getInstance().socialApi.conditionConfig
        val disposable = requestModel
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                       mView?.conditionConfigSuccess(response.data)
                    } else {
                       mView?.conditionConfigFailed(response.message)
                    }
                }, { throwable -> throwable.printStackTrace() })
        // Registering in mCompositeDisposable lets clearing that composite cancel a request still
        // in flight.
        disposable.addToComposite(mCompositeDisposable)
    }
}
