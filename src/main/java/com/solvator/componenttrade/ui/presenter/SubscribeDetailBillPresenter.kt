/*
 * Loads one subscription's details and pages of its billing records for a view.
 * loadSubscribeDetails calls the injected socialApi and passes either the details model or an
 * error message to the view. loadBillPage requests a page of 15 records through userBusiness,
 * turns each record into four styled text lines and delivers them with the total page count. Each
 * request is skipped when its injected dependency is still null, and each subscription joins
 * mCompositeDisposable.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionDetailBillModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.CustomSubcriptionDetailItemBean
import org.joda.time.DateTime
import javax.inject.Inject
import kotlin.jvm.JvmField

class SubscribeDetailBillPresenter @Inject constructor() : WPresenter<SubscribeDetailBillPresenter.View>() {

    /**
     * Field-injected and nullable, so a missing injection silently skips the request.
     */
    @Inject
    @JvmField
    var socialApi: SocialApi? = null

    @Inject
    @JvmField
    var userBusiness: UserBusiness? = null

    interface View : IView {
        fun loadDataSuccess(data: NewTraderSubscribeDetailsModel)
        fun loadDataFail(msg: String)
        fun getAccountIndex(): String?
        fun getUserId(): String?
        fun isTrader(): Boolean
        fun loadFailed()
        fun notifyOrdersList(mutableList: MutableList<MultiItemEntity>, total: Int)
        fun endLoadMore()
    }

    /**
     * 请求订阅详情
     */
    fun loadSubscribeDetails(subId: Int, accountIndex: Int) {
        // accountIndex is passed before subId, which is the reverse of this method's parameter
        // order. On a stream error the view gets the exception message, or "" when there is none.
        socialApi?.getSubscribeDetails(accountIndex, subId)
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({ response -> onSubscribeDetailsLoaded(response) }, { e -> printError(e); mView?.loadDataFail(e.message ?: "") })
            ?.addToComposite(mCompositeDisposable)
    }

    private fun onSubscribeDetailsLoaded(response: Response<*>?) {
        // Only code 0 counts as success, and its data must be a non-null
        // NewTraderSubscribeDetailsModel. Otherwise the message is forwarded, and a null response
        // or null message throws here.
        if (response != null && response.code == 0) {
            mView?.loadDataSuccess(response.data!! as NewTraderSubscribeDetailsModel)
        } else {
            mView?.loadDataFail(response?.message!!)
        }
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * 请求账单列表
     */
    @SuppressLint("CheckResult")
    fun loadBillPage(myAccountIndex: Int, subId: Int, pageIndex: Int) {
        // mView!! requires an attached view when the call is made; otherwise it throws before any
        // request. The page size is fixed at 15.
        userBusiness?.getAccountSubscriptionOrders(
            mView!!.getActivityInstance(),
            myAccountIndex,
            15,
            pageIndex,
            subId
        )
            ?.map { response -> mapBillPage(response) }
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({ pair -> onBillPageLoaded(pair) }, { e -> onBillPageError(e) })
            ?.addToComposite(mCompositeDisposable)
    }

    private fun mapBillPage(response: Any?): Pair<MutableList<MultiItemEntity>, Int?> {
        // The page's data and list must be non-null or mapping throws, which routes to
        // onBillPageError. totalPages may be null here but is asserted non-null in
        // onBillPageLoaded.
        val page = response as ResponsePage<SubscriptionDetailBillModel>
        val list = page.data!!.list!!
        return buildBillItems(list) to page.data?.totalPages
    }

    private fun onBillPageLoaded(pair: Pair<MutableList<MultiItemEntity>, Int?>) {
        mView?.notifyOrdersList(pair.first, pair.second!!)
    }

    private fun onBillPageError(e: Throwable) {
        e.printStackTrace()
        mView?.loadFailed()
    }

    private fun buildBillItems(data: List<SubscriptionDetailBillModel>): MutableList<MultiItemEntity> {
        if (data.isNullOrEmpty()) {
            return ArrayList()
        }

        val list = ArrayList<MultiItemEntity>()

        // Each line is a bold label followed by its value in color_333333. createdAt, startAt and
        // endAt are epoch seconds, multiplied by 1000 and formatted in Joda's default time zone.
        data.forEach { model ->
            val serialNumberString = SpanUtils().append(ResUtils.getString2(R.string.serial_number)).setBold()
                .append(model.id.toString()).setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
            val dateString = SpanUtils()
                .append(ResUtils.getString2(R.string.pay_at)).setBold()
                .append(DateTime(model.createdAt * 1000L).toString("yyyy/MM/dd HH:mm"))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
            // An amount of exactly 0.0 shows as "0" instead of two-decimal formatting.
            val payedAmount = if (model.payedAmount == 0.0) "0" else DoubleUtil.format2Decimal(model.payedAmount)
            val amountString = SpanUtils()
                .append(ResUtils.getString2(R.string.fCash)).setBold()
                .append(payedAmount)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
            val validityString = SpanUtils()
                .append(ResUtils.getString2(R.string.vality)).setBold()
                .append(DateTime(model.startAt * 1000L).toString("yyyy/MM/dd") + " - " + DateTime(model.endAt * 1000L).toString("yyyy/MM/dd"))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()

            list.add(CustomSubcriptionDetailItemBean(serialNumberString, dateString, amountString, validityString))
        }

        return list
    }
}
