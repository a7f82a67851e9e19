/*
 * Loads a brand's introduction and its top data from SocialApi by id and forwards each to View.
 * Both requests report every failure, whether a server failure, missing data or a thrown error,
 * through onBriefIntroductionInfoFail, so that callback alone does not show which request failed.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.BrandBriefModel

import javax.inject.Inject

/**
 * 品牌商 品牌介绍 Presenter
 *
 */
class BriefIntroductionPresenter @Inject constructor(private val socialApi: SocialApi) :
		WPresenter<BriefIntroductionPresenter.View>() {

	/**
	 * 品牌主介绍
	 */
	fun loadBriefIntroduction(id: Int) {
		val disposable = socialApi.getBrandBrief(id).subscribeIoObserveMain()
				.subscribe({ response ->
					handleBriefInfoResponse(response)
				}, { e ->
					handleBriefInfoError(e)
				})
		disposable.addToComposite(mCompositeDisposable)
	}

	/**
	 * A null response, a failed response and null data are all handled the same way, as a failure.
	 */
	private fun handleBriefInfoResponse(response: Response<*>?) {
		if (response?.isSuccess == true && response.data != null) {
			// The response is typed as Response<*>, so its data is cast to BrandBriefModel here.
			mView?.onBriefIntroductionInfo(response.data as BrandBriefModel)
		} else {
			mView?.onBriefIntroductionInfoFail()
		}
	}

	private fun handleBriefInfoError(e: Throwable) {
		e.printStackTrace()
		mView?.onBriefIntroductionInfoFail()
	}

	fun loadBriefTop(id: Int) {
		val disposable = socialApi.getBrandBriefTopData(id).subscribeIoObserveMain()
				.subscribe({ response ->
					handleBriefTopResponse(response)
				}, { e ->
					handleBriefTopError(e)
				})
		disposable.addToComposite(mCompositeDisposable)
	}

	private fun handleBriefTopResponse(response: Response<*>?) {
		if (response?.isSuccess == true && response.data != null) {
			// Here the data is cast to String and passed on without change.
			mView?.onBriefTopInfo(response.data as String)
		} else {
			mView?.onBriefIntroductionInfoFail()
		}
	}

	private fun handleBriefTopError(e: Throwable) {
		e.printStackTrace()
		mView?.onBriefIntroductionInfoFail()
	}

	interface View : IView {

		fun onBriefIntroductionInfo(info: BrandBriefModel)

		fun onBriefIntroductionInfoFail()

		fun onBriefTopInfo(info: String)

	}

}
