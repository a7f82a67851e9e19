/*
 * Fetches region data from the social API with the fixed argument "0", subscribed on an IO thread
 * and observed on the main thread. A successful response's region items are converted into
 * LocationDataModel entries, with selectedTwoCode passed along, and handed to the View. Errors
 * only print a stack trace, and the subscription joins the presenter's composite disposable.
 */
package com.solvator.componentuser.ui.activity.setting.present

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.componentuser.model.LocationDataModel
import javax.inject.Inject

/**
 * 修改地区信息的页面
 */
class LocationModifyPresenter @Inject constructor() : WPresenter<LocationModifyPresenter.View>() {

    fun loadRegions(selectedTwoCode: String?) {
        HttpManager.getInstance().socialApi.getRegionData("0")
                .subscribeIoObserveMain()
                .subscribe({ t ->
                    if (t.code == 0 && t.data != null) {
                        // The View is called only when code is 0 and data is non-null; any other
                        // response leaves the view untouched.
                        mView?.loadDataSuccess(LocationDataModel.fromRegionItems(t.data!!.regionItem,
                                selectedTwoCode))
                    }
                }, {
                    it.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    interface View : IView {
        fun loadDataSuccess(data: List<LocationDataModel>)
    }
}
