/*
 * Loads the brand tab list from SocialApi and hands it to View. A successful page with data passes
 * its list to tabsDataSuccess; a failed page passes its message to tabsDataFail, and a thrown
 * error passes an empty message.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.BrandTabsResponse

import javax.inject.Inject

/**
 *  品牌商列表标签
 *
 */
class BrandTopListPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<BrandTopListPresenter.View>() {

	/**
	 * 品牌商列表分类标签
	 */
	fun loadBrandTabs() {
		val disposable = socialApi.getBrandTab().subscribeIoObserveMain()
				.subscribe({ page ->
					handleTabsResponse(page)
				}, { e ->
					handleTabsError(e)
				})
		disposable.addToComposite(mCompositeDisposable)
	}

	private fun handleTabsResponse(page: ResponsePage<BrandTabsResponse>) {
		if (page.isSuccess && page.data != null) {
			// The list is forwarded exactly as the page holds it, without filtering.
			val list = page.data.list
			mView?.tabsDataSuccess(list)
		} else {
			val message = page.message
			mView?.tabsDataFail(message)
		}
	}

	private fun handleTabsError(e: Throwable) {
		e.printStackTrace()
		// The stack trace is printed before the view is told, and no server message is available
		// in this case.
		mView?.tabsDataFail("")
	}

	interface View : IView {

		fun tabsDataSuccess(data: List<BrandTabsResponse>)

		fun tabsDataFail(message: String)

	}

}
