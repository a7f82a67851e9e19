/*
 * Lets the user pick a date range on a calendar and returns it to the calling screen as epoch
 * seconds. initData shows a loading dialog and registers a calendar listener. Each range callback
 * refreshes the start and end labels and the selected order total, and the second callback
 * schedules one request for a full year of daily orders. Until that year data arrives in
 * reqOrderSuc and is cached in orders, every range change asks the presenter for its own totals;
 * after that, totals are summed locally from the cache. confirmSelection checks the total and the
 * span before finishing with the result.
 */
package com.solvator.componentsocial.ui.activity.record

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.applikeysolutions.cosmocalendar.model.Day
import com.applikeysolutions.cosmocalendar.model.OrderBean
import com.applikeysolutions.cosmocalendar.view.CalendarView
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySelectTimeRangBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.SelectTimeRangPresenter
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.JvmField

@Route(name = "选择时间范围", path = "/social/select_time_rang_act")
class SelectTimeRangActivity : MActivity<SelectTimeRangPresenter, SocialActivitySelectTimeRangBinding>(), SelectTimeRangPresenter.View {
    /**
     * Filled by ARouter injection from the route's extras and passed unchanged to every presenter
     * request.
     */
    @Autowired
    @JvmField
    var account: String = ""

    /**
     * Order total for the current range, read by confirmSelection; both the local summing path and
     * the presenter path write it.
     */
    private var orderCount: Int = 0

    private var tipDialog: FmQMUITipDialog? = null

    /**
     * Start of the first selected day and end of the last selected day in seconds, set by
     * applyDayRange and returned as results.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * Cached year of daily orders; once it is non-empty, applyDayRange filters it instead of
     * calling the presenter.
     */
    private var orders = ArrayList<OrderBean>()

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.social_activity_select_time_rang

    /**
     * isYear separates the one-year request from a per-range request. The year request dismisses
     * the loading dialog, replaces the cache and marks the calendar; a per-range request updates
     * the count and highlights the range's orders.
     */
    override fun reqOrderSuc(data: ArrayList<OrderBean>, totalOrder: Int, isYear: Boolean) {
        if (isYear) {
            tipDialog?.dismiss()
            orders.clear()
            //加入到日历view中
            orders.addAll(data)
            binding?.calendarView?.setOrderData(data)
        } else {
            orderCount = totalOrder
            showSelectedCount(totalOrder)
            binding?.calendarView?.setSelectedOrderData(data)
        }
    }

    /**
     * 确认选择
     */
    private fun confirmSelection() {
        if (orderCount == 0) {
            ToastUtils.show(ResUtils.getString2(R.string.social_calanler_noorder_text))
            return
        }
        // For example, a 10-day range with one order is rejected, while a 40-day range with one
        // order is accepted.
        if ((binding.calendarView.days <= 31) && orderCount <= 1) {//跨度不超过31天且订单数量不超过1时不允许确认
            ToastUtils.show(ResUtils.getString2(R.string.social_calanler_only_oneorder_text))
            return
        }
        //返回所选时间范围
        val intent = Intent()
        intent.putExtra("startTime", startTime)
        // The caller must read the result under these exact keys: "startTime", "entTime" and
        // "totalDay".
        intent.putExtra("entTime", endTime)
        intent.putExtra("totalDay", binding.calendarView.days)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 初始化日历
     */
    private fun initCalendar() {
        tipDialog = createFmTipDialog(this, "", QMUITipDialog.Builder.ICON_TYPE_LOADING)
        tipDialog?.show()
        binding?.closeAct?.setOnClickListener {
            onBackPressed()
        }
        binding?.confirm?.setOnClickListener {
            confirmSelection()
        }
        // Counts listener callbacks so the year request is scheduled only on the second one; later
        // callbacks push the count past 2 and never match again.
        var count = 0
        binding?.calendarView?.setOnEveryDayOrderDataListener(object : CalendarView.OnEveryDayOrderDataListener {
            override fun getEveryDayOrderData(startDay: Day, endDay: Day) {
                binding?.tvStartTime?.text = getDayLabel(startDay)
                binding?.tvEndTime?.text = getDayLabel(endDay)
                applyDayRange(startDay, endDay)
                //第二次回调时，延迟请求一年的订单数据
                count++
                if (count == 2) {
                    // Handler() posts to the looper of the thread running the callback, so the
                    // year request starts 100 ms after this callback returns.
                    Handler().postDelayed({
                        requestYearOrderData()
                    }, 100)
                }
            }

            override fun showMoreThirtyDay() {
                //超过30天给出提示框
                ToastUtils.show(ResUtils.getString2(R.string.social_calanler_select_text))
            }
        })
    }

    /**
     * 格式显示选中开始结束的天显示文字
     */
    private fun getDayLabel(day: Day): String {
        val date = SimpleDateFormat("yyyy/MM/dd").format(day.calendar.time)
            .toString()
        // Joda numbers weekdays from 1 for Monday to 7 for Sunday, so each case appends the
        // matching localized name to the yyyy/MM/dd date.
        return when (DateTime(day.calendar).dayOfWeek().get()) {
            1 -> date + " " + ResUtils.getString2(R.string.monday_cn)
            2 -> date + " " + ResUtils.getString2(R.string.tuesday_cn)
            3 -> date + " " + ResUtils.getString2(R.string.wednesday_cn)
            4 -> date + " " + ResUtils.getString2(R.string.thursday_cn)
            5 -> date + " " + ResUtils.getString2(R.string.Friday_cn)
            6 -> date + " " + ResUtils.getString2(R.string.saturday_cn)
            7 -> date + " " + ResUtils.getString2(R.string.sunday_cn)
            else -> ""
        }
    }

    private fun requestYearOrderData() {
        presenter.loadDailyOrders(
            account, getDefaultRangeSeconds(true),
            getDefaultRangeSeconds(false),
            true
        )
    }

    /**
     * 处理日期范围并刷新订单统计
     */
    private fun applyDayRange(startDay: Day, endDay: Day) {
        // The start is set to 00:00:00 and the end to 23:59:59 of their days, so a single-day
        // selection spans 86399 seconds.
        startTime = toEpochSeconds(startDay.calendar.timeInMillis, true)
        endTime = toEpochSeconds(endDay.calendar.timeInMillis, false)
        if (orders.size > 0) {
            var count = 0
            val format = SimpleDateFormat("yyyyMMdd")
            val result: ArrayList<OrderBean> = ArrayList()
            for (order in orders) {
                // Both sides are compared as yyyyMMdd integers, which sort like calendar dates.
                // Both bounds are inclusive, so orders dated on the start or end day are counted.
                if (order.date.parseToInt() >= format.format(startDay.calendar.time).parseToInt()
                    && order.date.parseToInt() <= format.format(endDay.calendar.time)
                        .parseToInt()
                ) {
                    count += order.orderCount
                    result.add(order)
                }
            }
            orderCount = count
            showSelectedCount(orderCount)
            binding?.calendarView?.setSelectedOrderData(result)
        } else {
            // Without cached year data, the totals arrive asynchronously through reqOrderSuc with
            // isYear false.
            presenter.loadDailyOrders(
                account, startTime,
                endTime, false
            )
        }
    }

    private fun toEpochSeconds(timeInMillis: Long, isStart: Boolean): Long {
        // Day boundaries are computed in the fixed GMT+8 zone, whatever zone the device uses.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar.timeInMillis = timeInMillis
        if (isStart) {
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        } else {
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 0
        }
        return calendar.timeInMillis / 1000
    }

    /**
     * true gives midnight one year before now; false gives 23:59:59 today. Both are in GMT+8
     * seconds and bound the year request.
     */
    private fun getDefaultRangeSeconds(yearStart: Boolean): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        if (yearStart) {
            calendar.time = Date()
            calendar.add(Calendar.YEAR, -1)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        } else {
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 0
        }
        return calendar.timeInMillis / 1000
    }

    private fun resetSelectedText() {
        showSelectedCount(0)
    }

    /**
     * Colours the first occurrence of the number's digits in the formatted template; for example,
     * value 12 colours the two characters "12".
     */
    private fun showSelectedCount(value: Int?) {
        val builder = SpannableStringBuilder()
        val template = getString(R.string.social_selected_txt)
        val text = String.format(template, value)
        val startIndex = text.indexOf(value.toString())
        val endIndex = startIndex + value.toString().length
        builder.append(text)
        builder.setSpan(
            ForegroundColorSpan(ResUtils.getColor(R.color.color_FF7241)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.tvSelectedOrderNum?.text = builder
    }

    /**
     * Shows a count of 0 before the calendar's first callback supplies a real total, then wires up
     * the calendar.
     */
    override fun initData() {
        resetSelectedText()
        initCalendar()
    }
}
