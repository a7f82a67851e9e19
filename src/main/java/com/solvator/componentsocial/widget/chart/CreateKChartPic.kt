/*
 * Shows an order summary above a K-line chart of the period around the order. loadOrderDetails
 * fetches the order and converts it with ChartHelper. showOrder fills the labels and looks up the
 * chart and the "no data" view. updateChart then sets up the chart and installs a presenter that
 * requests candle data for a time range built from the open and close times. Results are cached on
 * the order model, and the chart's tag marks which model is current, so late responses for an
 * older model are not drawn. Callers hear about the outcome through OnDataLoadListener.
 */
package com.solvator.componentsocial.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.FmException
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.SocialOrderDetailModel
import io.reactivex.disposables.Disposable

class CreateKChartPic : ConstraintLayout {

    private var chartView: KChartView? = null

    private var noDataView: TextView? = null

    private var dataLoadListener: OnDataLoadListener? = null
    /**
     * This holds the latest candle request. updateChart disposes it before starting again.
     */
    var chartDisposable: Disposable? = null
    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()


    private var initContext: Context? = null
    private var inflatedView: View? = null

    /**
     * A null context fails at once with a NullPointerException. The layout is inflated into this
     * view with this as the root, so inflatedView is this view itself.
     */
    constructor(context: Context?) : super(context!!) {
        initContext = context
        inflatedView = LayoutInflater.from(context).inflate(R.layout.social_create_k_chart_pic, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initContext = context
        inflatedView = LayoutInflater.from(context).inflate(R.layout.social_create_k_chart_pic, this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initContext = context
        inflatedView = LayoutInflater.from(context).inflate(R.layout.social_create_k_chart_pic, this)
    }

    @SuppressLint("CheckResult")
    fun loadOrderDetails(orderId: Int, isTrader: Boolean, digits: Int) {
        // The subscription is not kept, so this request cannot be cancelled from here. The digits
        // value only feeds the conversion to the detail model.
        subscribeIoObserveMain(HttpManager.getInstance().socialApi.getOrderDetails(orderId))
            .subscribe({
                if (it.isSuccess && it.data != null) {
                    val detailModel = ChartHelper.toDetailModel(it.data!!, digits)
                    showOrder(detailModel, isTrader)
                } else {
                    // RxJava's lambda observer sends an exception thrown in onNext to the error
                    // handler below. An unsuccessful response therefore ends up logged and
                    // reported as a failure.
                    throw FmException(it.code, it.message)
                }
            }, {
                it.printStackTrace()
                dataLoadListener?.onLoadFail()
                FMLoggerWrap.logSocket("order_pic",
                                       "getOrderDetails根据订单ID查询某个订单的信息接口异常==" + "${orderId}_${it.message}")
                FMLoggerWrap.flush()
            })
    }

    fun showOrder(bean: SocialOrderDetailModel, isTrader: Boolean) {
        inflatedView?.findViewById<TextView>(R.id.tvProfit)?.run {
            text = bean.totalProfit
            setBackgroundColor(bean.totalProfitColor)
        }

        inflatedView?.findViewById<TextView>(R.id.tvFmrProfit)?.run {
            // The followers' profit line is shown only when isTrader is true.
            if (isTrader) {
                visibility = View.VISIBLE
                text = ResUtils.getString2(R.string.follower_people_profit) + " " + bean.profitCF
            } else {
                visibility = View.GONE
            }
        }

        inflatedView?.findViewById<TextView>(R.id.tvBreed)?.run {
            // brokerSymbol is used when symbol is null or blank. The label is empty when both are
            // missing.
            text = if (bean.symbol.isNullOrBlank()) bean.brokerSymbol ?: "" else bean.symbol
        }

        inflatedView?.findViewById<TextView>(R.id.tvAccount)?.run {
            text = bean.nickName.toString() + " #" + bean.accountIndex
        }

        inflatedView?.findViewById<TextView>(R.id.tvOrderNo)?.run {
            text = ResUtils.getString2(R.string.order_number) + " " + bean.orderId
        }

        // The chart and the "no data" view are looked up on each call, before updateChart, which
        // needs both.
        chartView = inflatedView?.findViewById(R.id.kChartView)
        chartView?.hideIcons()
        noDataView = findViewById(R.id.chart_no_data)
        updateChart(bean)
    }


    private fun updateChart(bean: SocialOrderDetailModel) {
        val symbol = bean.brokerSymbol
        // A missing open or close time becomes 0 before the range is calculated.
        val openTime = bean.openTime ?: 0L
        val closeTime = bean.closeTime ?: 0L
        chartDisposable?.dispose()
        // The tag marks this model as the one being shown. Both callbacks compare against it
        // before touching the chart.
        chartView?.tag = bean
        chartView?.clearData()
        chartView?.getKIndexChartView()?.setChartActionToolsViewVisiable(false)
        // r1 becomes the chart key. r2 and r3 are passed to the request as the start and end of
        // the range.
        val pair = ChartHelper.calculateKlineRange(openTime, closeTime)
        chartView?.key = pair.r1
        chartView?.setOutOpenClosePrice(true)
        chartView?.setOpenPrice(bean.openPrice)
        chartView?.setClosePrice(bean.closePrice)
        chartView?.setFixedXVisible(true)
        chartView?.isDragLoadMore = false
        chartView?.setPresenter(object : KChartView.KChartPresenter {
            override fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean) {

                val params =
                    "symbol==${symbol}," + "key==${key},time==${pair.r2}-${pair.r3}," + "bean.userId==${bean.userId ?: 0}, bean.accountIndex==${bean.accountIndex ?: 0}"
                // The current kLineDatas are passed with each request, and the returned disposable
                // replaces chartDisposable.
                chartDisposable = tradeBusiness?.getKLineData(symbol.toString(),
                                                              key,
                                                              pair.r2,
                                                              pair.r3,
                                                              bean.userId ?: 0,
                                                              bean.accountIndex ?: 0,
                                                              chartView?.getKIndexChartView()?.kLineDatas)?.subscribe({
                    // The result is cached on the model even when the chart has moved on, so a
                    // later updateChart with this model can skip the request.
                    bean.kChartNotEmpty = it.isNotEmpty()
                    bean.kChartData = it
                    if (chartView?.tag == bean) {
                        chartView?.clearData()
                        chartView?.setDigit(bean.digits)
                        chartView?.onDataLoaded(it)
                        bean.toSwitchIndex = chartView?.getCurrentXIndex()
                        noDataView?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                        // Handler() binds to the looper of the thread running this callback.
                        // onLoadSuc fires 500 ms after the data is handed to the chart, even when
                        // the list is empty.
                        Handler().postDelayed({
                                                  dataLoadListener?.onLoadSuc()
                                              }, 500)
                        if (it.isNullOrEmpty()) {
                            FMLoggerWrap.logSocket("order_pic", "loadChartData k线接口异常" + "it.isNullOrEmpty()==${it.isNullOrEmpty()}" + "_" + params)
                            FMLoggerWrap.flush()
                        }
                    } else {
                        FMLoggerWrap.logSocket("feed_order_tag_", "kChartView?.tag != bean报错")
                        dataLoadListener?.onLoadFail()
                    }
                }, {
                    it.printStackTrace()
                    if (chartView?.tag == bean) {
                        chartView?.onLoadError(it)
                        noDataView?.visibility = View.GONE
                    }
                    // Only the error message "2110007" shows this toast. The failure is reported
                    // for every error.
                    if (it.message == "2110007") {
                        ToastUtils.show(ResUtils.getString2(R.string.social_this_order_create_fail_hint))
                    }
                    dataLoadListener?.onLoadFail()
                    FMLoggerWrap.logSocket("order_pic", "loadChartData k线接口异常==" + params + "_${it.message}")
                    FMLoggerWrap.flush()
                })

            }
        })

        // Cached candles are drawn without a request, using digits from the first candle rather
        // than bean.digits. This path never calls dataLoadListener.
        if (bean.kChartNotEmpty == true && !bean.kChartData.isNullOrEmpty()) {
            chartView?.run {
                setDigit(bean.kChartData!![0].digits)
                onDataLoaded(bean.kChartData!!)
            }
        } else {
            // With no cache, the chart's own loadData is called with false. The presenter above is
            // already installed at this point.
            chartView?.loadData(false)
        }
    }

    fun setOnDataLoadListener(listener: OnDataLoadListener) {
        dataLoadListener = listener
    }

    interface OnDataLoadListener {
        fun onLoadFail()
        fun onLoadSuc()
    }
}
