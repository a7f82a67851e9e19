/*
 * Presenter for a brand activity page. It wraps three SocialApi calls: toggling follow on a brand,
 * loading the activity detail, and applying to the activity. Each call chains
 * subscribeIoObserveMain, bindToLoadingView(mView), subscribe and addToComposite, then reports
 * through View. Failed loads and failed applications both go to loadActivitiesDataFail, which gets
 * an empty message when the call throws.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindToLoadingView
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.ApplyRequest
import com.solvator.basiclib.net.model.newmodel.request.AttentionRequest
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityDetailResponse
import javax.inject.Inject

class BrandActivitiesPresenter @Inject constructor(private val socialApi: SocialApi) :
    WPresenter<BrandActivitiesPresenter.View>() {

    interface View : IView {
        fun attentionSuccess(attention: Int)
        fun attentionFail(attention: Int)
        fun loadActivitiesDataSuccess(info: BrandActivityDetailResponse)
        fun loadActivitiesDataFail(message: String)
        fun submitActivitiesDataSuccess()
    }

    /**
     * The requested attention value is echoed back in both callbacks. A thrown error is only
     * printed, so the view gets neither callback.
     */
    fun toggleAttention(attention: Int, toUserId: String) {
        val request = AttentionRequest()
        request.toUserId = toUserId
        request.action = attention
        socialApi.attentionBrand(request).subscribeIoObserveMain()
            .bindToLoadingView(mView)
            .subscribe({ handleAttentionResponse(attention, it) }, ::onAttentionError)
            .addToComposite(mCompositeDisposable)
    }

    private fun handleAttentionResponse(attention: Int, response: Response<*>) {
        // isSuccess is not checked here. The view gets success only when data is a FlagResponse
        // whose flag is true. Null data, another type or false gives attentionFail.
        val flagResponse = response.data as? FlagResponse
        if (flagResponse?.flag == true) mView?.attentionSuccess(attention)
        else mView?.attentionFail(attention)
    }

    private fun onAttentionError(e: Throwable) {
        e.printStackTrace()
    }

    fun loadActivitiesData(id: String) {
        socialApi.getBrandActivitiesDetail(id).subscribeIoObserveMain()
            .bindToLoadingView(mView)
            .subscribe({ onActivitiesLoaded(it) }, ::onActivitiesLoadError)
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Success needs both isSuccess and non-null data. Otherwise the server message goes to the
     * failure callback.
     */
    private fun onActivitiesLoaded(response: Response<BrandActivityDetailResponse>) {
        if (response.isSuccess && response.data != null)
            mView?.loadActivitiesDataSuccess(response.data as BrandActivityDetailResponse)
        else
            mView?.loadActivitiesDataFail(response.message)
    }

    /**
     * The empty message tells the view a request error happened rather than a server reply.
     */
    private fun onActivitiesLoadError(e: Throwable) {
        mView?.loadActivitiesDataFail("")
        e.printStackTrace()
    }

    /**
     * The apply result reuses the load failure callback.
     */
    fun applyActivity(id: String, applyData: ApplyRequest) {
        socialApi.applyActivity(id, applyData).subscribeIoObserveMain()
            .bindToLoadingView(mView)
            .subscribe({ onApplyResponse(it) }, ::onApplyError)
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Only isSuccess is checked, so data is ignored.
     */
    private fun onApplyResponse(response: Response<*>) {
        if (response.isSuccess){
            mView?.submitActivitiesDataSuccess()
        }else{
            mView?.loadActivitiesDataFail(response.message)
        }
    }

    /**
     * The view gets the same empty-message failure as a failed load.
     */
    private fun onApplyError(e: Throwable) {
        mView?.loadActivitiesDataFail("")
        e.printStackTrace()
    }
}
