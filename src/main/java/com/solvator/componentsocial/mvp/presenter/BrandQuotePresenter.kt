/*
 * Fetches three kinds of brand symbol statistics (quote quality, spread and swap) from SocialApi
 * and hands each result to the attached View as a view model. Each load method runs the same
 * pipeline: a successful response is mapped to a model, anything else is replaced by an empty
 * model, the work is scheduled through subscribeIoObserveMain, and the subscription is registered
 * in mCompositeDisposable. Errors are also turned into empty models, so a failed load still
 * reaches the View as a model rather than as an error.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentsocial.model.viewModel.QuoteViewModel
import com.solvator.componentsocial.model.viewModel.SpreadViewModel
import com.solvator.componentsocial.model.viewModel.SwapViewModel
import javax.inject.Inject

class BrandQuotePresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<BrandQuotePresenter.View>() {

    fun loadQuotesQuality(account: String, brandInfoId: Int, startTime: Long, endTime: Long, symbol: String) {
        socialApi.getQuotesQuality(account, brandInfoId, startTime, symbol, endTime)
            .map {
                // A response counts as usable only when it reports success and carries data. A
                // server-side failure is flattened into an empty model, so the View cannot tell it
                // apart from a result with no content.
                if (it.isSuccess && it.data != null) {
                    QuoteViewModel.convertToViewModel(it.data)
                } else {
                    QuoteViewModel.empty()
                }
            }
            .subscribeIoObserveMain()
            .subscribe(
                {mView?.onQuotesQualityResult(it)},
                {
                    // Transport or mapping exceptions end the same way as a server failure: the
                    // trace is printed and the View gets an empty model. The safe call skips
                    // delivery when no View is attached.
                    it.printStackTrace()
                    mView?.onQuotesQualityResult(QuoteViewModel.empty())
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    fun loadSymbolSpread(
        account: String,
        brandInfoId: Int,
        startTime: Long,
        symbol: String,
        daySize: Int,
        endTime: Long,
        pageNum: Int
    ) {
        socialApi.getSymbolSpread(account, brandInfoId, startTime, symbol, daySize, endTime, pageNum)
            .map {
                if (it.isSuccess && it.data != null) {
                    SpreadViewModel.convertToViewModel(it.data)
                } else {
                    SpreadViewModel.empty()
                }
            }
            .subscribeIoObserveMain()
            .subscribe(
                {mView?.onSpreadListResult(it)},
                {
                    it.printStackTrace()
                    mView?.onSpreadListResult(SpreadViewModel.empty())
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    fun loadSymbolSwap(
        account: String,
        brandInfoId: Int,
        startTime: Long,
        endTime: Long,
        symbol: String
    ) {
        socialApi.getSymbolSwap(account, brandInfoId, startTime, endTime, symbol)
            .map {
                if (it.isSuccess && it.data != null) {
                    SwapViewModel.convertToViewModel(it.data)
                } else {
                    SwapViewModel.empty()
                }
            }
            .subscribeIoObserveMain()
            .subscribe(
                {mView?.onSwapListResult(it)},
                {
                    it.printStackTrace()
                    mView?.onSwapListResult(SwapViewModel.empty())
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Every callback receives a model, never an error; an empty model stands for any kind of
     * failure.
     */
    interface View : IView {
        fun onQuotesQualityResult(quote: QuoteViewModel)
        fun onSpreadListResult(spreadList: SpreadViewModel)
        fun onSwapListResult(swapList: SwapViewModel)
    }
}
