/*
 * Holds a bottom-sheet filter form with ticket, broker id and account fields, plus a time range
 * taken from one of seven preset tabs or from custom start and end dates. selectedTabIndex decides
 * which of the two applies. A tab click sets it and wipes the custom dates, and a date pick sets
 * it to -1 and unstyles the tabs. submitFilter reads it to take either getTimeRange or the stored
 * startTime/endTime, then dismisses the popup that was handed in through setCommonPopup.
 * restoreConfig refills the form from a saved map.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setThrottledClickListener
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.basiclib.widget.textview.DefaultTextView
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.FragmentFollowStarFilterBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.widget.DateBottomPopupWindow
import com.solvator.componentuser.widget.FollowStarFilterView
import org.joda.time.DateTime

/**
 * Close, reset-free confirm and the close icon do nothing to the popup until setCommonPopup has
 * given this fragment its owner.
 */
class FollowStarFilterFragment : MFragment<EPresenter, FragmentFollowStarFilterBinding>() {

    private var followStarFilterView: FollowStarFilterView? = null
    private var commonPopup: CommonBottomPopup? = null

    /* 筛选数据 */
    private var startTime: Long = 0L
    /**
     * Custom-range bounds in epoch milliseconds when set by the date picker, but in seconds when
     * set by restoreConfig. 0 means no custom date was chosen.
     */
    private var endTime: Long = 0L
    /**
     * Index order matters: position N is the tab that getTimeRange maps for selectedTabIndex N (0
     * today through 6 all).
     */
    private var tabViews: MutableList<TextView> = mutableListOf()
    /**
     * -1 means a custom date range is in force instead of a preset tab.
     */
    private var selectedTabIndex = -1  // 当前选中的tab index

    /**
     * 滤器时间选择view
     */
    private var datePopupWindow: DateBottomPopupWindow? = null

    override fun getLayoutId(): Int = R.layout.fragment_follow_star_filter

    override fun loadData() {}

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Tabs are collected before initListeners runs, because initListeners iterates tabViews to
     * attach click handlers and would attach none if the list were still empty.
     */
    override fun initData() {
        binding?.apply {
            tabViews.add(tvToday)
            tabViews.add(tvYesterday)
            tabViews.add(tvThisWeek)
            tabViews.add(tvThisLastWeek)
            tabViews.add(tvThisMonth)
            tabViews.add(tvThisLastMonth)
            tabViews.add(tvThisAll)
        }

        initListeners()


    }

    private fun initListeners() {
        binding?.ivClose?.setThrottledClickListener {
            commonPopup?.dismiss()
        }

        binding?.tvStartTime?.setThrottledClickListener {
            // 开始时间选择
            showDatePicker(true)
        }

        // 结束时间选择
        binding?.tvEndTime?.setThrottledClickListener {
            showDatePicker(false)
        }

        // 时间标签点击
        tabViews.forEachIndexed { index, tabView ->
            tabView.setOnClickListener {
                onTimeTabClicked(index, it)
            }
        }

        // 重置
        binding?.tvReset?.setOnClickListener {
            resetFilter()
        }

        // 确定
        binding?.tvConfirm?.setOnClickListener {
            submitFilter()
        }
    }

    /**
     * 重置
     */
    private fun resetFilter() {
        // Every tab is unstyled first so that only the today tab ends up highlighted.
        clearTabSelection()
        binding?.apply {
            etTicket.setText("")
            etBrokerId.setText("")
            etAccount.setText("")
            tvStartTime.text = ""
            tvEndTime.text = ""
        }
        // These bounds are stored, but with selectedTabIndex set to 0 below, submitFilter takes
        // its range from getTimeRange rather than from them.
        val todayRange = TimeUtils.getTodayRange()
        startTime = todayRange[0]
        endTime = todayRange[1]
        selectedTabIndex = 0
        selectTab(tabViews[0])
        binding?.apply {
            tvConfirm.isEnabled = true
            tvConfirm.setBackgroundResource(R.drawable.shape_round_3c455f_40)
        }
    }

    /**
     * 确定
     */
    private fun submitFilter() {
        val ticket = binding?.etTicket?.text.toString()
        val brokerId = binding?.etBrokerId?.text.toString()
        val account = binding?.etAccount?.text.toString()

        // 时间处理
        var start: Long
        var end: Long
        // A preset tab wins over any stored custom dates. The stored dates are only used when no
        // tab is selected.
        if (selectedTabIndex != -1) {
            val range = getTimeRange()
            start = range[0]
            end = range[1]
        } else {
            start = startTime
            end = endTime
            // 毫秒时间戳转为秒
            if (startTime.toString().length == 13) {
                start = startTime / 1000
            }
            if (endTime.toString().length == 13) {
                end = endTime / 1000
            }
        }

        commonPopup?.dismiss()
    }

    private fun onTimeTabClicked(index: Int, view: View) {
        // 清除之前的选中状态
        clearTabSelection()
        // 设置当前选中状态
        selectTab(view)
        // Zeroing the custom bounds and clearing the date labels ensures a later submit cannot mix
        // a tab with an old custom date.
        selectedTabIndex = index
        startTime = 0L
        endTime = 0L
        binding?.tvStartTime?.text = ""
        binding?.tvEndTime?.text = ""
        binding?.tvConfirm?.isEnabled = true
        binding?.tvConfirm?.setBackgroundResource(R.drawable.shape_round_3c455f_40)
    }

    /**
     * Maps the selected tab to a two-element [start, end] array. Index 6 (all) and any unknown
     * index yield [0, 0].
     */
    private fun getTimeRange(): LongArray {
        return when (selectedTabIndex) {
            0 -> TimeUtils.getTodayRange()
            1 -> TimeUtils.getNextMonthRange() // yesterday, despite its name
            2 -> TimeUtils.getWeekToNowRange()
            3 -> TimeUtils.getCurrentWeekRange() // last week, despite its name
            4 -> TimeUtils.getMonthToNowRange()
            5 -> TimeUtils.getLastMonthRange()
            6 -> longArrayOf(0, 0)
            else -> longArrayOf(0, 0)
        }
    }

    private fun clearTabSelection() {
        tabViews.forEach { view ->
            deselectTab(view)
        }
    }

    /**
     * 选中标签
     */
    private fun selectTab(aimView: View) {
        if (aimView is TextView) {
            aimView.setTextColor(Color.parseColor("#525F86"))
            aimView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            aimView.setBackgroundResource(R.drawable.shape_border_4968c4_27)
        }
        if (aimView is DefaultTextView) {
            aimView.setTextColor(Color.parseColor("#525F86"))
            aimView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            aimView.setBackgroundResource(R.drawable.shape_border_4968c4_27)
        }
    }

    /**
     * 取消选中
     */
    private fun deselectTab(aimView: View) {
        if (aimView is TextView) {
            aimView.setTextColor(Color.parseColor("#868DA0"))
            aimView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            aimView.setBackgroundResource(R.drawable.shape_border_68759d_27)
        }
        if (aimView is DefaultTextView) {
            aimView.setTextColor(Color.parseColor("#868DA0"))
            aimView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            aimView.setBackgroundResource(R.drawable.shape_border_68759d_27)
        }
    }


    /**
     * 显示时间选择器
     */
    private fun showDatePicker(isStart: Boolean) {
        // The keyboard is hidden first so that it does not cover the bottom-anchored picker.
        KeyboardUtils.hideSoftInput(mActivity)
        datePopupWindow = DateBottomPopupWindow(mActivity) {
            val times = datePopupWindow?.getSelectedYearMonthDay()!!
            if (isStart) {
                // The start is midnight at the beginning of the picked day in the default time
                // zone.
                val start = DateTime(times[0], times[1], times[2], 0, 0, 0)
                binding?.tvStartTime?.text = start.toString("MM/dd/YY")
                startTime = start.getMillis()
            } else {
                val end = DateTime(times[0], times[1], times[2], 0, 0, 0)
                binding?.tvEndTime?.text = end.toString("MM/dd/YY")
                // Adds one day in milliseconds minus one second, so picking a day gives its last
                // second. For example, midnight plus 86,399,000 ms is 23:59:59 on that day.
                endTime = end.getMillis() + 86400000 - 1000
            }
            datePopupWindow?.dismiss()
            // Any date pick switches the form to custom-range mode and drops the tab highlight.
            clearTabSelection()
            selectedTabIndex = -1
            // Confirm is enabled only once both date labels are filled. After picking only a start
            // date, the button stays disabled with the _enable background.
            binding?.tvConfirm?.isEnabled =
                !TextUtils.isEmpty(binding?.tvStartTime?.text.toString()) && !TextUtils.isEmpty(binding?.tvEndTime?.text.toString())
            if (binding?.tvConfirm?.isEnabled == true) {
                binding?.tvConfirm?.setBackgroundResource(R.drawable.shape_round_3c455f_40)
            } else {
                binding?.tvConfirm?.setBackgroundResource(R.drawable.shape_round_3c455f_40_enable)
            }
        }
        datePopupWindow?.showAtLocation(binding?.tvStartTime, Gravity.BOTTOM, 0, 0)
    }

    fun setCommonPopup(commonPopup: CommonBottomPopup) {
        this.commonPopup = commonPopup
    }

    /**
     * Expects the keys Ticket, BrokerId, Account, StartCreateTime, EndCreateTime, seniorTimeType
     * and timeType. The time and type values must be present and parse as numbers, or toLong/toInt
     * throws.
     */
    fun restoreConfig(configRight: Map<String, Any?>) {
        // 恢复所有状态
        binding?.etTicket?.setText(configRight["Ticket"].toString())
        // Each setSelection call puts the cursor at the end of the restored text.
        binding?.etTicket?.setSelection(configRight["Ticket"].toString().length)
        binding?.etBrokerId?.setText(configRight["BrokerId"].toString())
        binding?.etBrokerId?.setSelection(configRight["BrokerId"].toString().length)
        binding?.etAccount?.setText(configRight["Account"].toString())
        binding?.etAccount?.setSelection(configRight["Account"].toString().length)

        // Stored times are read as seconds, which is why the labels below multiply them by 1000
        // before formatting.
        startTime = configRight["StartCreateTime"].toString().toLong()
        endTime = configRight["EndCreateTime"].toString().toLong()

        // 恢复时间类型
        clearTabSelection()
        // The tab index must be -1 or 0 to 6, since any other value indexes past tabViews.
        selectedTabIndex = configRight["seniorTimeType"].toString().toInt()
        val timeType = configRight["timeType"].toString().toInt()

        if (selectedTabIndex != -1) {
            selectTab(tabViews[selectedTabIndex])
        } else {
            // A timeType of -1 means a custom range, so the date labels are rebuilt from the saved
            // seconds.
            if (timeType == -1) {
                binding?.tvStartTime?.text = DateTime(startTime * 1000).toString("MM/dd/YY")
                binding?.tvEndTime?.text = DateTime(endTime * 1000).toString("MM/dd/YY")
            } else {
                // This path only highlights a tab and leaves selectedTabIndex at -1. Types 1, 2
                // and 3 map to tabs 0, 1 and 2, type 4 maps to tab 4, and any other type
                // highlights nothing.
                when (timeType) {
                    1 -> selectTab(tabViews[0])
                    2 -> selectTab(tabViews[1])
                    3 -> selectTab(tabViews[2])
                    4 -> selectTab(tabViews[4])
                }
            }
        }
    }

    fun setFilterView(filterView: FollowStarFilterView?) {
        this.followStarFilterView = filterView
    }
}
