/*
 * Loads recommended brands for a number of days and turns each returned item into a
 * FeedRecommendBrandWrapper inside one FeedIdBrandViewModel. The mapping runs in the observable's
 * map step, so a bad response is thrown there and arrives at the error handler, not at the result
 * handler. The view therefore gets either a filled model through onRecommendBrandResult or a
 * message through recommendBrandFailed.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.componentsocial.model.viewModel.feed.FeedIdBrandViewModel
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendBrandWrapper

import javax.inject.Inject

/**
 * 品牌商
 *
 */
class BrandTraderPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<BrandTraderPresenter.View>() {

    /**
     * 获取推荐品牌
     */
    fun loadRecommendBrands(days: Int) {
        // A failure response is raised as an error, so only recommendBrandFailed
        // reaches the view in that case.
        val observable = socialApi.getHomeTopBrand(days).map({ it ->
            val model = FeedIdBrandViewModel()
            if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
                // The flag is true only when at least one item's volume parses above zero and the
                // current user's serviceArea is "id". For example, volumes "0" and "12.5" with
                // serviceArea "id" give true, but with any other serviceArea every wrapper gets
                // false.
                model.isShowVolume = it.data.items.any { item -> item.volume.parseToDouble() > 0 && UserManager.getUserCopy()?.serviceArea == "id" }
                it.data.items.forEach { item ->
                    val wrapper = FeedRecommendBrandWrapper()
                    // brandInfoId is converted to Long to fill labelId.
                    wrapper.labelId = item.brandInfo.brandInfoId.toLong()
                    wrapper.icon = item.brandInfo.avatarUrl
                    wrapper.title = item.brandInfo.brandName
                    wrapper.BrandUserId = item.brandInfo.userId
                    wrapper.AuthStatus = item.brandInfo.authStatus
                    wrapper.Volume = item.volume
                    wrapper.isShowVolume = model.isShowVolume
                    // brokerScore is set only when evaluation is present; otherwise the wrapper
                    // keeps its default.
                    item.evaluation?.let { evaluation ->
                        wrapper.brokerScore = DoubleUtil.roundDecimal(1, evaluation.evaluationAvgScore)
                    }
                    // Wrappers are appended in the order the server returned the items.
                    model.brandList.add(wrapper)
                }
            } else {
                // A successful response with null data or an empty item list also ends here,
                // carrying the server message.
                throw RuntimeException(it.message)
            }
            model
        })
        val disposable = observable.subscribeIoObserveMain()
                .subscribe({ model ->
                    handleRecommendBrandsResult(model)
                }, { e ->
                    handleRecommendBrandsError(e)
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取推荐品牌结果
     */
    private fun handleRecommendBrandsResult(model: FeedIdBrandViewModel) {
        mView?.onRecommendBrandResult(model)
    }

    /**
     * 获取推荐品牌结果失败
     */
    private fun handleRecommendBrandsError(e: Throwable) {
        e.printStackTrace()
        // For a response thrown in map this is the server message; for other errors it is whatever
        // the throwable carries, which may be null.
        mView?.recommendBrandFailed(e.message)
    }

    interface View : IView {

        fun onRecommendBrandResult(data: FeedIdBrandViewModel)
        fun recommendBrandFailed(message: String?)
    }


}
