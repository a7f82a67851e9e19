/*
 * Loads the search page's popular keywords and a hot-broker ad group in parallel and delivers them
 * together. Each source falls back to an empty response on error, so the zip still emits when one
 * of them fails. The combined pair is converted to view models and sent to the view, keywords
 * first.
 */
package com.solvator.componentsocial.mvp.presenter

import android.annotation.SuppressLint
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.KeyWordResponse
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.componentsocial.model.viewModel.HotBrokerViewModel
import com.solvator.componentsocial.model.viewModel.KeyWordViewModel
import com.solvator.componentsocial.model.viewModel.convertToHotBrokerViewModel
import com.solvator.componentsocial.model.viewModel.convertToKeyWordViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 搜索页面 presenter
 */
class SearchPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<SearchPresenter.View>() {

    /**
     * 加载热门搜索和热门经纪商
     */
    @SuppressLint("CheckResult")
    fun loadPopularSearch() {
        // onErrorReturnItem swaps a failed keyword request for an empty ResponsePage2, so a
        // keyword error does not cancel the zip.
        val popularDisposable = socialApi.getRecommendKey()
            .onErrorReturnItem(ResponsePage2())

        // The ad feed is requested by a fixed group name and has the same empty-Response fallback.
        val brokerDisposable = socialApi.getAdFeeds("App_GlobalSearchPopular_Brand_Group")
            .onErrorReturnItem(Response())

        // zip waits for one item from each source and combines them. Because both sources replace
        // their own errors, onPopularError only sees errors raised while combining, converting or
        // later.
        Observable.zip(
            popularDisposable,
            brokerDisposable,
            { popularData, brokerData -> zipPopularAndHotBroker(popularData, brokerData) }
        ).subscribeIoObserveMain()
            .subscribe(
                { data -> onPopularAndBrokerSuccess(data) },
                { throwable -> onPopularError(throwable) }
            )
            .addToComposite(mCompositeDisposable)
    }

    private fun zipPopularAndHotBroker(
        popularData: ResponsePage2<KeyWordResponse>,
        brokerData: Response<List<AdInfoModel>>
    ): Pair<List<KeyWordViewModel>, HotBrokerViewModel> {
        // The conversion extension functions decide what an empty fallback response turns into.
        val keyWords = popularData.convertToKeyWordViewModel()
        val hotBroker = brokerData.convertToHotBrokerViewModel()
        return keyWords to hotBroker
    }

    private fun onPopularAndBrokerSuccess(data: Pair<List<KeyWordViewModel>, HotBrokerViewModel>) {
        mView?.onPopularSuccess(data.first)
        mView?.onHotBrokerSuccess(data.second)
    }

    /**
     * Only onPopularFailed is called here, for keywords and brokers alike.
     */
    private fun onPopularError(throwable: Throwable) {
        throwable.printStackTrace()
        mView?.onPopularFailed()
    }

    interface View : WebPresenter.View {
        fun onPopularSuccess(it: List<KeyWordViewModel>)
        fun onPopularFailed()
        fun onHotBrokerSuccess(mode: HotBrokerViewModel)
        fun onHotBrokerFailed()
    }
}
