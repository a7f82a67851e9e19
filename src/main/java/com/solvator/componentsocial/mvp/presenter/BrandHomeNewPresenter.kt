/*
 * Drives a brand home screen with two independent loads, each added to mCompositeDisposable. Brand
 * activities are passed unchanged to loadActivitiesDataSuccess. Top blogs are mapped into
 * TopBlogViewModel rows, each with a formatted title and subtitle, for getUserTopBlogs. An
 * unsuccessful or empty activities page still reaches the view as an empty list. A failed request
 * only prints its stack trace.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityResponse
import com.solvator.basiclib.net.model.newmodel.response.TopBlogResponse
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentsocial.model.viewModel.TopBlogViewModel
import javax.inject.Inject

class BrandHomeNewPresenter @Inject constructor(
  private val socialApi: SocialApi
) : WPresenter<BrandHomeNewPresenter.View>() {
  interface View : IView {
    fun loadActivitiesDataSuccess(list: List<BrandActivityResponse>)

    fun getUserTopBlogs(topBlogList: MutableList<TopBlogViewModel>)
  }

  fun loadBrandActivities(brokerId: Int) {
    socialApi.getBrandActivities(brokerId)
      .subscribeIoObserveMain()
      .subscribe(this::onActivitiesPageLoaded, this::logActivitiesError)
      .addToComposite(mCompositeDisposable)
  }

  private fun onActivitiesPageLoaded(page: ResponsePage<BrandActivityResponse>) {
    // The view is always called on a delivered page, so it can clear its list on an empty page
    // instead of waiting.
    if (page.isSuccess && page.data != null && page.data.list != null && page.data.list.size > 0) {
      mView?.loadActivitiesDataSuccess(page.data.list)
    } else {
      mView?.loadActivitiesDataSuccess(mutableListOf())
    }
  }

  private fun logActivitiesError(e: Throwable) {
    e.printStackTrace()
  }

  fun loadTopBlogs(brokerId: Int, pageSize: Int) {
    // The safe calls mean that a null observable from getBrandTopBlogs is silently skipped, and
    // the view then gets no callback.
    socialApi.getBrandTopBlogs(brokerId, pageSize, 3)
      ?.subscribeIoObserveMain()
      ?.subscribe(this::onTopBlogsLoaded, this::logTopBlogsError)
      ?.addToComposite(mCompositeDisposable)
  }

  /**
   * isSuccess is not checked here. Missing or empty items still call getUserTopBlogs with an empty
   * list.
   */
  private fun onTopBlogsLoaded(response: Response<TopBlogResponse>) {
    val topBlogViewModels = mutableListOf<TopBlogViewModel>()
    if (response.data != null && response.data.items != null && response.data.items.size > 0) {
      response.data.items.forEach {
        val model = TopBlogViewModel()
        model.blogId = it.id.toInt()
        model.title = StringFormatHelper.formatDataWithText(
          if (it.isLongBlog) it.title else it.intro,
          it.files
        )
        // The subtitle is "nickname · feed time" when both are present, only the nickname when
        // createTime is empty, and left unset when there is no user or the nickname is empty.
        // createTime goes to formatFeedTime without the seconds scaling used in
        // BrandActivityPresenter.
        if (it.userBaseInfo != null && !TextUtils.isEmpty(it.userBaseInfo.nickName) && !TextUtils.isEmpty(
            it.createTime
          )
        ) {
          model.subTitle = it.userBaseInfo.nickName + " · " + TimeUtils.formatFeedTime(
            java.lang.Long.parseLong(it.createTime)
          )
        } else if (it.userBaseInfo != null && !TextUtils.isEmpty(it.userBaseInfo.nickName) && TextUtils.isEmpty(
            it.createTime
          )
        ) {
          model.subTitle = it.userBaseInfo.nickName
        }

        topBlogViewModels.add(model)
      }
    }

    mView?.getUserTopBlogs(topBlogViewModels)
  }

  private fun logTopBlogsError(e: Throwable) {
    e.printStackTrace()
  }
}
