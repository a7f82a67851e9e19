/*
 * Loads per-day order counts for an account over a time range and turns them into calendar
 * OrderBean items. loadDailyOrders maps each returned entry to a bean with a formatted date and a
 * count, sums the counts, and reports the list, the total and the caller's isYear flag through
 * reqOrderSuc. The subscription is tied to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import com.applikeysolutions.cosmocalendar.model.OrderBean
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.SocialEveryDayOrderModel
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.parseToInt
import javax.inject.Inject

class SelectTimeRangPresenter @Inject constructor(private val socialApi: SocialApi) :
    WPresenter<SelectTimeRangPresenter.View>() {
    interface View : IView {
        /**
         * 刷新每日的下单量数据同时，刷新总下单量
         */
        fun reqOrderSuc(data: ArrayList<OrderBean>, totalOrder: Int, isYear: Boolean)
    }

    /**
     * @desc 获取选择时间范围的，每日下单量
     */
    fun loadDailyOrders(account: String, startTime: Long, endTime: Long, isYear: Boolean) {
        val disposable = socialApi.getAccDailyDealClose(account, startTime, endTime)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                val result = ArrayList<OrderBean>()
                // Running sum over all days; for example, values "3" and "5" give a total of 8.
                var total = 0
                // Null data or a null list yields an empty result with a total of 0 rather than an
                // error.
                if (response.data != null && (response.data as SocialEveryDayOrderModel).list != null) {
                    for (item in (response.data as SocialEveryDayOrderModel).list) {
                        val bean = OrderBean()
                        bean.setDate(DateUtils.numberDateFormat(item.time))
                        bean.setOrderCount(item.value.parseToInt())
                        total += item.value.parseToInt()
                        result.add(bean)
                    }
                }
                mView?.reqOrderSuc(result, total, isYear)
            }, {
                it.printStackTrace()
                // Failure uses the same callback with an empty list and zero, so the view has a
                // single refresh path.
                mView?.reqOrderSuc(ArrayList<OrderBean>(), 0, isYear)
            })
        disposable.addToComposite(mCompositeDisposable)
    }
}
