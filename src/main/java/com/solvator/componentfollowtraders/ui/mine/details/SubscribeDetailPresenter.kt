/*
 * Loads one subscription between a seller (trader) account and a buyer (follower) account, turns
 * it into styled summary text and chart series for the view, and sends cancel and refund requests.
 * Each public method starts a SocialApi request, applies RxUtils.applySchedulers, and reports
 * through paired View success and fail callbacks, with a response code of 0 meaning success.
 * loadSubscribeDetails leads to loadButtonStatus only after the details succeed. bindDetailData
 * pushes to the view in a fixed order: subscribe model, then summary text, then chart data. Every
 * subscription is added to mCompositeDisposable, and nothing happens until socialApi has been
 * injected.
 */
package com.solvator.componentfollowtraders.ui.mine.details

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.SubscribeCancelRequest
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.net.model.newmodel.request.SubscribeRefundRequest
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel
import com.solvator.basiclib.net.model.newmodel.response.SubscribeDetailButtonResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import org.joda.time.format.DateTimeFormat

class SubscribeDetailPresenter @Inject constructor() : WPresenter<SubscribeDetailPresenter.View>() {
    /**
     * While this is null, every request method below does nothing and no View callback fires,
     * because each call chain starts with socialApi?.
     */
    @JvmField
    @Inject
    var socialApi: SocialApi? = null

    /**
     * Callbacks the presenter drives; isTrader is the only query, and the presenter uses it to
     * choose the tip text and the chart legend labels.
     */
    interface View : IView {
        fun cancelSubscribeSuccess(data: ResultOnlyModel?)
        fun cancelSubscribeFail(msg: String?)
        fun loadDataSuccess(
            profit: CharSequence,
            amount: CharSequence,
            hands: CharSequence,
            title: CharSequence,
            type: Int,
            data: NewTraderSubscribeDetailsModel
        )

        fun loadChartDataSuccess(
            listY: List<Double>,
            listX: List<String>,
            description1: String,
            listEquity: List<Double>,
            description2: String
        )

        fun loadDataFail(msg: String)
        fun isTrader(): Boolean
        fun getSubscribeModel(subscribeModel: SubscribeModel)
        fun getSubscriptionStatusAndButton(data: SubscribeDetailButtonResponse)
        fun refundSuccess()
        fun refundFail(msg: String)
    }

    /**
     * 取消订阅
     */
    fun cancelSubscribe(sid: Int, buyerAccountIndex: Int) {
        val cancelSubscribeRequest = SubscribeCancelRequest(sid)
        socialApi?.cancelSubscribe(cancelSubscribeRequest, buyerAccountIndex)
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({ response ->
                if (response != null && response.code == 0 && (response.data as ResultOnlyModel).isResult) {
                    mView?.cancelSubscribeSuccess(response.data as? ResultOnlyModel)
                } else {
                    mView?.cancelSubscribeFail(response?.message ?: ResUtils.getString(R.string.followtraders_order_error))
                }
            }, { e ->
                e.printStackTrace()
                // Thrown errors are logged and reported with the generic order error, never the
                // throwable's own message.
                mView?.cancelSubscribeFail(ResUtils.getString(R.string.followtraders_order_error))
            })?.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取订阅详情
     */
    fun loadSubscribeDetails(accountIndex: Int, subId: Int, type: String) {
        socialApi?.getSubscribeDetails(accountIndex, subId)
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({ response ->
                if (response != null && response.code == 0) {
                    val data: NewTraderSubscribeDetailsModel = response.data!! as NewTraderSubscribeDetailsModel
                    bindDetailData(data)
                    // The button-status request starts only after the details are bound, so the
                    // view gets the summary and chart callbacks before
                    // getSubscriptionStatusAndButton; if the details fail, no button request is
                    // made.
                    loadButtonStatus(accountIndex, subId)
                } else {
                    // The server message is preferred, with the generic data error text when it is
                    // null.
                    mView?.loadDataFail(response?.message ?: ResUtils.getString(R.string.followtraders_data_error))
                }
            }, { e ->
                e.printStackTrace()
                mView?.loadDataFail(ResUtils.getString(R.string.followtraders_data_error))
            })?.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取订阅状态和订阅按钮等
     */
    fun loadButtonStatus(accountIndex: Int, subId: Int) {
        socialApi?.getSubscribeDetailsButton(accountIndex, subId)
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({ response ->
                if (response.code == 0) {
                    mView?.getSubscriptionStatusAndButton(response.data as SubscribeDetailButtonResponse)
                } else {
                    mView?.loadDataFail(response.message ?: ResUtils.getString(R.string.followtraders_data_error))
                }
            }, { e ->
                e.printStackTrace()
                mView?.loadDataFail(ResUtils.getString(R.string.followtraders_data_error))
            })?.addToComposite(mCompositeDisposable)
    }

    /**
     * 绑定订阅详情数据
     */
    private fun bindDetailData(subscribe: NewTraderSubscribeDetailsModel) {
        // Defaults kept when followInfo is null: -- for every figure and the neutral color for
        // profit.
        var mProfit: CharSequence = SpannableStringBuilder("--")
        var mEquity: CharSequence = SpannableStringBuilder("--")
        var color: Int = ResUtils.getColor(R.color.color_333333)
        var mCopy: CharSequence = SpannableStringBuilder("--")
        var profit = 0.0
        var equity = 0.0
        var openLot = 0.0
        if (subscribe.followInfo != null) {
            profit = subscribe.followInfo?.bizProfit ?: 0.0
            equity = subscribe.followInfo?.bizFollowAmount ?: 0.0
            // Total lots are the sum of standardlots over followList, e.g. 0.5 and 1.25 give 1.75;
            // a missing list counts as 0.
            openLot =
                subscribe.followInfo?.followList?.sumOf { it.standardlots.toDouble() } ?: 0.0
            //收益
            color = if (profit < 0) {
                ResUtils.getColor(R.color.color_dd5555)
            } else {
                ResUtils.getColor(R.color.color_00945F)
            }
            // An exact zero shows as a plain $0 instead of formatted text; any other value goes
            // through addDollarUnitOf2DecimalAndSetComma.
            mProfit = if (profit == 0.0) {
                SpannableStringBuilder("\$0")
            } else {
                SpannableStringBuilder(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(profit))
            }
            //权益
            mEquity = if (equity == 0.0) {
                SpannableStringBuilder("\$0")
            } else {
                SpannableStringBuilder(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(equity))
            }
            //手数
            mCopy = if (openLot == 0.0) {
                SpannableStringBuilder("0")
            } else {
                SpannableStringBuilder(DoubleUtil.format2Decimal(openLot))
            }
        }
        // Each block is the value on one line and a label on the next; SpanUtils setters style the
        // segment appended just before them, so the asset font and color go to the value and the
        // 12sp size to the label.
        val builderProfit =
            SpanUtils().append(mProfit).setTypeface(
                Typeface.createFromAsset(
                    mView?.activityInstance?.assets,
                    "fonts/dinot_medium_ttf.ttf"
                )
            )
                .setForegroundColor(
                    color
                ).appendLine().append(ResUtils.getString(R.string.followtraders_subscriber_revenuen_follower))
                .setFontSize(ResUtils.getDimension2(R.dimen.text_size_12sp).toInt()).create()
        val builderAmount =
            SpanUtils().append(mEquity)
                .setTypeface(
                    Typeface.createFromAsset(
                        mView?.activityInstance?.assets,
                        "fonts/dinot_medium_ttf.ttf"
                    )
                )
                .setForegroundColor(
                    ResUtils.getColor(R.color.color_333333)
                )
                .appendLine()
                .append(ResUtils.getString(R.string.followtrader_subscribe_total2))
                .setFontSize(
                    ResUtils.getDimension2(R.dimen.text_size_12sp)
                        .toInt()
                ).create()
        val builderCopy =
            SpanUtils().append(mCopy).setTypeface(
                Typeface.createFromAsset(
                    mView?.activityInstance?.assets,
                    "fonts/dinot_medium_ttf.ttf"
                )
            )
                .setForegroundColor(
                    ResUtils.getColor(R.color.color_333333)
                ).appendLine().append(ResUtils.getString(R.string.follow_hand2))
                .setFontSize(
                    ResUtils.getDimension2(R.dimen.text_size_12sp)
                        .toInt()
                ).create()
        // Traders get no tip; others get followtraders_cancel_subscribe_tip_new filled with
        // name#accountIndex and validityTime, e.g. a null sellerName with index 3 gives #3.
        val description: String = if (mView?.isTrader() == true) {
            ""
        } else {
            String.format(
                ResUtils.getString(R.string.followtraders_cancel_subscribe_tip_new),
                (subscribe.sellerName ?: "") + "#" + subscribe.sellerAccountIndex,
                subscribe.validityTime
            )
        }
        // Seller fields map to the trader side and buyer fields fill both the plain and the
        // follower fields, so accountIndex and followerAccountIndex hold the same value.
        val subscribeModel = SubscribeModel().apply {
            traderNickName = subscribe.sellerName
            traderAccountIndex = subscribe.sellerAccountIndex
            traderAccount = subscribe.sellerAccount
            traderBrokerId = subscribe.sellerBrokerId
            traderUserId = subscribe.sellerId
            account = subscribe.buyerAccount
            brokerId = subscribe.buyerBrokerId
            accountIndex = subscribe.buyerAccountIndex
            followerAccountIndex = subscribe.buyerAccountIndex
            followerAccount = subscribe.buyerAccount
            followerBrokerName = subscribe.buyerBrokerName
        }
        mView?.getSubscribeModel(subscribeModel)
        var traderProfitList: MutableList<Double> = ArrayList()
        var dateList: MutableList<String> = ArrayList()
        var followerProfitList: MutableList<Double> = ArrayList()
        // With no chart points, five placeholder points of 0.0 are drawn, dated from four days ago
        // to today: i = 0 asks for 4 days back and i = 4 for today.
        if (subscribe.followInfo?.chart == null || (subscribe.followInfo?.chart?.isEmpty() == true)) {
            //设置默认折线图
            for (i in 0..4) {
                dateList.add(getDateLabel(5 - i - 1))
                traderProfitList.add(0.0)
                followerProfitList.add(0.0)
            }
            // This early path sends the same summary as the normal path and then returns, so only
            // the chart series differ.
            mView?.loadDataSuccess(builderProfit, builderAmount, builderCopy, description, subscribe.freezeReason, subscribe)
            // Legend labels: the first is the trader label when the viewer is not a trader,
            // otherwise me; the second is the follower label when the viewer is a trader,
            // otherwise me; with no view attached both become me.
            mView?.loadChartDataSuccess(
                traderProfitList,
                dateList,
                ResUtils.getString(if (mView?.isTrader() == false) R.string.trader else R.string.me),
                followerProfitList,
                ResUtils.getString(if (mView?.isTrader() == true) R.string.follower else R.string.me)
            )
            return
        }
        traderProfitList = mutableListOf()
        dateList = ArrayList()
        followerProfitList = ArrayList()
        for (traderProfitDate in subscribe.followInfo?.chart.orEmpty()) {
            try {
                //将日期格式换为yyyy-MM-dd
                val date = DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(traderProfitDate.date)
                dateList.add(date.toString("yyyy-MM-dd"))
                // Profits are rounded to two decimals through format2Decimal's text and parsed
                // back to Double; the three lists grow together, so index i in each refers to the
                // same point.
                traderProfitList.add(DoubleUtil.format2Decimal(traderProfitDate.traderTotalProfit).toDouble())
                followerProfitList.add(DoubleUtil.format2Decimal(traderProfitDate.followerTotalProfit).toDouble())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        mView?.loadDataSuccess(builderProfit, builderAmount, builderCopy, description, subscribe.freezeReason, subscribe)
        mView?.loadChartDataSuccess(
            traderProfitList, dateList,
            ResUtils.getString(if (mView?.isTrader() == false) R.string.trader else R.string.me),
            followerProfitList,
            ResUtils.getString(if (mView?.isTrader() == true) R.string.follower else R.string.me)
        )
    }

    /**
     * 获取折线图的X轴日期显示
     *
     * @param position 往前推的天数
     */
    private fun getDateLabel(position: Int): String {
        // Steps back position days from now; Calendar is lenient by default, so a day of month
        // below 1 rolls into the prior month, e.g. day 2 minus 4 gives day -2, the third-to-last
        // day of the prior month.
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] - position
        val simpleDateFormat = SimpleDateFormat("MM/dd")
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * 交易员冻结资金回退
     */
    fun refundSubscribe(subId: Int, refundType: Int, accountIndex: Int) {
        // The request is wrapped by withTipDialogAutoDismiss with the view before scheduling;
        // success needs code 0 and data.isResult true, so null data counts as a failure.
        val observable = socialApi?.refund(accountIndex, SubscribeRefundRequest(subId, refundType))
        observable?.withTipDialogAutoDismiss(mView)?.compose(RxUtils.applySchedulers())
            ?.subscribe({ baseResponse ->
                if (baseResponse.code == 0 && baseResponse.data?.isResult == true) {
                    mView?.refundSuccess()
                } else {
                    mView?.refundFail(
                        baseResponse.message ?: ResUtils.getString(R.string.followtraders_refund_fcash_fail)
                    )
                }
            }, { throwable ->
                throwable.printStackTrace()
                // Thrown errors are logged and reported with the generic refund failure text.
                mView?.refundFail(ResUtils.getString(R.string.followtraders_refund_fcash_fail))
            })?.addToComposite(mCompositeDisposable)
    }
}
