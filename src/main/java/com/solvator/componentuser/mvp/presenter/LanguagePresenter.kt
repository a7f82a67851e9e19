/*
 * Loads the list of selectable languages for the language screen and hands it to the View. The
 * presenter makes a single request through HttpManager's socialApi, and its subscription is kept
 * in the presenter's composite.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.LanguageResponse
import com.solvator.basiclib.utils.RxUtils
import javax.inject.Inject

/**
 * desc   : 语言设置
 */
class LanguagePresenter @Inject constructor(
        private val netService: UserNetService
) : WPresenter<LanguagePresenter.View>() {

    interface View : IView {
        fun languageListSuccess(list: List<LanguageResponse.LanguageBean>)

        fun languageListFailed(message: String?)
    }

    /**
     * 获取语言列表
     */
    fun loadLanguageList() {
        // Exceptions are printed and passed to languageListFailed, as are server-reported
        // failures and responses with no data.
        val disposable = HttpManager.getInstance().socialApi.getLanguageList().compose(RxUtils.applySchedulers()).subscribe({
            // Only a successful response with data passes its list on; a success without data
            // counts as a failure.
            if (it.isSuccess && it.data != null) {
                mView?.languageListSuccess(it.data.list)
            } else {
                mView?.languageListFailed(it.message)
            }
        }, {
            it.printStackTrace()
            mView?.languageListFailed(it.message)
        })
        disposable.addToComposite(mCompositeDisposable)
    }
}
