/*
 * Loads two kinds of activity lists from SocialApi, maps each response in the stream into
 * BrandAdDataModel rows, and passes the list to the view's ActivitiesDataSuccess.
 * loadBrokerActivities requests pages of 15 broker blogs. It builds type-3 rows for items that
 * carry a brandActivity and type-4 rows for plain blogs. loadHomeActivities builds type-1 rows
 * from the home list. Both subscriptions are added to mCompositeDisposable. Errors are only
 * printed, so the view gets no callback on failure, and a null mView drops the result.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityModel
import com.solvator.basiclib.net.model.newmodel.response.TopBlogResponse
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.BrandAdDataModel
import javax.inject.Inject

class BrandActivityPresenter @Inject constructor(
  private val socialApi: SocialApi
) : WPresenter<BrandActivityPresenter.View>() {

  interface View : IView {
    fun ActivitiesDataSuccess(list: List<BrandAdDataModel>)
  }

  /**
   * Returns an empty list when the response is unsuccessful, has null data, or has no items;
   * otherwise each item yields exactly one row.
   */
  private fun mapTopBlogActivities(it: Response<TopBlogResponse>): MutableList<BrandAdDataModel> {
    val activityModels = ArrayList<BrandAdDataModel>()
    if (it.isSuccess && it.data != null) {
      if (!it.data.items.isNullOrEmpty()) {
        for (bean in it.data.items) {
          if (bean.brandActivity != null) {
            val model = BrandAdDataModel(3);
            model.id = bean.brandActivity.blogId.parseToInt();
            model.title = bean.brandActivity.activityName;
            model.url = bean.brandActivity.cover;
            var time = bean.brandActivity.startTime.parseToLong();

            // timestamps of up to 10 digits are in seconds
            if (bean.brandActivity.startTime.length <= 10) {
              // A startTime of "1600000000" has 10 characters, so it is read as seconds and
              // becomes 1600000000000 ms; a 13-character value is already milliseconds and is kept
              // as is.
              time = bean.brandActivity.startTime.parseToLong() * 1000
            }

            model.time = ResUtils.getString2(R.string.start_time) + " " + TimeUtils
              .formatDate(time, "yyyy/MM/dd");
            // endTime is always compared in seconds against the current time, whatever its length,
            // unlike startTime, which is scaled by length.
            model.isActivityExpire =
              bean.brandActivity.endTime.parseToLong() < System.currentTimeMillis() / 1000;
            activityModels.add(model);
          } else {
            // Plain blogs use the title for long blogs and the intro otherwise, formatted together
            // with the blog's files.
            val model = BrandAdDataModel(4);
            model.id = bean.id.parseToInt();
            model.title =
              StringFormatHelper.formatDataWithText(
                if (bean.isLongBlog) bean.title else bean.intro,
                bean.files);
            var time = bean.createTime.parseToLong();
            // Same 10-character seconds-to-milliseconds rule as startTime above.
            if (bean.createTime.length <= 10) {
              time = bean.createTime.parseToLong() * 1000;
            }

            model.time = TimeUtils.formatFeedTime(time);
            activityModels.add(model);
          }
        }

      }
    }

    return activityModels;
  }

  fun loadBrokerActivities(brokerId: Int, pageIndex: Int) {
    // The page size is fixed at 15, and pageIndex is passed through unchanged.
    socialApi.getBrokerActivityBlogs(brokerId, pageIndex, 15)
      .map { mapTopBlogActivities(it) }
      .subscribeIoObserveMain()
      .subscribe({ onBrokerActivitiesLoaded(it) }, { logBrokerActivitiesError(it) })
      .addToComposite(mCompositeDisposable)
  }

  private fun onBrokerActivitiesLoaded(list: MutableList<BrandAdDataModel>) {
    mView?.ActivitiesDataSuccess(list)
  }

  private fun logBrokerActivitiesError(e: Throwable) {
    e.printStackTrace()
  }

  /**
   * Unlike the broker mapping, this does not check isSuccess; it returns an empty list only when
   * data or its list is null or empty.
   */
  private fun mapHomeActivities(it: ResponsePage<BrandActivityModel>): MutableList<BrandAdDataModel> {
    val adModels = ArrayList<BrandAdDataModel>()

    if (it.data != null && it.data.list != null && it.data.list.size > 0) {
      it.data?.list?.forEach { activity ->
        val activityModel = BrandAdDataModel(1)
        activityModel.id = activity.BlogId.parseToInt()
        activityModel.url = activity.Cover
        // Falls back to Title when ActivityName is null or empty.
        activityModel.title =
          if (!TextUtils.isEmpty(activity.ActivityName)) activity.ActivityName else activity.Title
        activityModel.brandName = activity.BrandName
        activityModel.avatarUrl = activity.AvatarUrl

        adModels.add(activityModel)
      }
    }

    return adModels
  }

  fun loadHomeActivities() {
    socialApi.getHomeActivityList()
      .map { mapHomeActivities(it) }
      .subscribeIoObserveMain()
      .subscribe(this::onHomeActivitiesLoaded, this::logHomeActivitiesError)
      .addToComposite(mCompositeDisposable)
  }

  private fun onHomeActivitiesLoaded(list: MutableList<BrandAdDataModel>) {
    mView?.ActivitiesDataSuccess(list)
  }

  private fun logHomeActivitiesError(e: Throwable) {
    e.printStackTrace()
  }
}
