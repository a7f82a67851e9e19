/*
 * Shows a trader's subscription statistics: three time-ranged charts (subscriber count, follow
 * funds, follow profit) above a two-page pager that lists current and past subscriptions. initData
 * reads the activity-shared UserViewModel, then builds the pages and wires the chart selectors.
 * loadData resets every chart and requests all three series from the presenter. The results come
 * back through getChartSubCount, getChartMoney and getChartProfit, which push each model into its
 * chart. Each child list reports its total through a callback, and that total is written into its
 * tab title; the parent drives scrolling through backToTop and scroll.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.kotlin.bindCompactLineTabs
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserSubscribeTraderBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowSubscribePresenter
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel
import com.solvator.componentfollowtraders.viewModel.usershow.TraderSubscribeModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 订阅交易员
 */
class UserShowSubscribeTraderFragment : UserShowBaseFragment<UserShowSubscribePresenter, FragmentUserSubscribeTraderBinding>(),
    UserShowSubscribePresenter.View, UserShowSubParent {

    /**
     * Copied from the view model in initData and handed to both list pages at creation, so it must
     * be set before initTabs runs; it stays 0 if the view model is null.
     */
    private var userId = 0

    private var accountIndex = 0

    private var userViewModel: UserViewModel? = null

    /**
     * Parallel to titles: index 0 is the current-subscription page and index 1 the history page,
     * matching the tab views that updateSubscribeTabTitle and updateHistoryTabTitle look up by
     * position.
     */
    private val fragments = mutableListOf<Fragment>()

    private val titles = mutableListOf<String>()

    private var userName = ""

    /**
     * Clears both lists before adding, so a repeated call rebuilds two pages instead of appending
     * duplicates.
     */
    private fun initTabs() {
        titles.clear()
        titles.add(ResUtils.getString(R.string.is_subscribe))  //正在跟单
        titles.add(ResUtils.getString(R.string.history_subscribe)) //历史跟单
        fragments.clear()
        // The two pages differ only in the last argument (2 here, 1 for history); their order must
        // match the titles added above.
        fragments.add(UserShowSubscribeListFragment.newInstance(0, userId, accountIndex, userName, 2))
        fragments.add(UserShowSubscribeListFragment.newInstance(0, userId, accountIndex, userName, 1))
        // With a limit equal to the page count (2), both pages are created and kept alive instead
        // of being destroyed when swiped away.
        binding?.viewPager?.offscreenPageLimit = fragments.size
        binding?.viewPager?.adapter = SimpleFragmentStatePagerAdapter(childFragmentManager, fragments, titles)

        activityInstance.bindCompactLineTabs(
            binding?.indicator, titles, 15f, false, true,
            intArrayOf(
                ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
            ), ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
        ) {
            // Passing false makes a tab click switch pages without the swipe animation.
            binding?.viewPager?.setCurrentItem(it, false)
        }
        // Keeps the indicator in step with swipes made directly on the pager.
        ViewPagerHelper.bind(binding?.indicator, binding?.viewPager)

        // tab titles show the totals reported by each list
        (fragments[0] as? UserShowSubscribeListFragment)?.setResponseCallback(object :UserShowSubscribeListFragment.onResponseCallback{
            override fun onResponseCallback(total: Int) {
                updateSubscribeTabTitle(total)
            }
        })
        (fragments[1] as? UserShowSubscribeListFragment)?.setResponseCallback(object :UserShowSubscribeListFragment.onResponseCallback{
            override fun onResponseCallback(total: Int) {
                updateHistoryTabTitle(total)
            }

        })
    }

    /**
     * Each chart's time selector reloads only its own chart, passing the selected item's type as
     * the period. All three charts share one selection handler, which vibrates for 10 ms when a
     * chart value is picked.
     */
    private fun initChartListeners() {
        binding?.subCountChart?.setOnCheckedChangeListener = object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter.loadQuantityChart(item.type)
            }
        }
        binding?.followFundChart?.setOnCheckedChangeListener = object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter.loadMoneyChart(item.type)
            }
        }

        binding?.followProfitChart?.setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter.loadProfitChart(item.type)
            }
        })

        val mChartValueSelectedImpl = object :
            ChartValueSelectedImpl {
            override fun onValueSelected(wrapper: ConstraintLayout) {
                VibratorUtil.Vibrate(activityInstance, 10L)
            }
        }

        binding?.subCountChart?.mChartValueSelectedImpl = mChartValueSelectedImpl
        binding?.followFundChart?.mChartValueSelectedImpl = mChartValueSelectedImpl
        binding?.followProfitChart?.setMChartValueSelectedImpl(mChartValueSelectedImpl)

    }

    companion object {
        fun newInstance(): UserShowSubscribeTraderFragment {
            return UserShowSubscribeTraderFragment()
        }
    }

    /**
     * The view model must be read first, because initTabs passes userId, accountIndex and userName
     * into the list pages when it creates them, and they are not updated later.
     */
    override fun initData() {

        // Scoped to the activity and fetched by an explicit key, so other fragments that use the
        // same key share this instance.
        userViewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model", UserViewModel::class.java)
        userViewModel?.let {
            userId = it.userId
            accountIndex = it.accountIndex
            userName = it.nickname
        }

        initTabs()
        initChartListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun updateHistoryTabTitle(total: Int) {
        // The cast assumes the navigator is a CommonNavigator whose title container holds
        // TextViews, with the history tab at index 1. A total of 0 or less shows the bare title;
        // any positive total is appended after a space, formatted by DoubleUtil.setCommaDouble.
        val commonNavigator = binding?.indicator?.navigator as CommonNavigator
        if (total > 0) {
            val tv = commonNavigator.titleContainer.getChildAt(1) as TextView
            tv.text =
                ResUtils.getString(R.string.history_subscribe) + " " + DoubleUtil.setCommaDouble(total)
        } else {
            val tv = commonNavigator.titleContainer.getChildAt(1) as TextView
            tv.text = ResUtils.getString(R.string.history_subscribe)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSubscribeTabTitle(total: Int) {
        // Same as the history version, but it targets tab index 0.
        val commonNavigator = binding?.indicator?.navigator as CommonNavigator
        if (total > 0) {
            val tv = commonNavigator.titleContainer.getChildAt(0) as TextView
            tv.text =
                ResUtils.getString(R.string.is_subscribe) + " " + DoubleUtil.setCommaDouble(total)
        } else {
            val tv = commonNavigator.titleContainer.getChildAt(0) as TextView
            tv.text = ResUtils.getString(R.string.is_subscribe)
        }
    }

    override fun onViewInflated() {
        super.onViewInflated()
        // Fixes the pager's height to the full screen height in pixels instead of letting it size
        // to its content.
        val height: Int = ScreenUtil.getHeightPixels(activityInstance)
        val params = binding?.viewPager?.layoutParams
        params?.height = height
        binding?.viewPager?.requestLayout()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Forwards the request to the visible page if it supports BackToTopCallBack, then resets this
     * fragment's own list.
     */
    override fun backToTop() {
        super.backToTop()
        if (fragments.isNotEmpty()) {
            val currentPosition = binding?.viewPager?.currentItem ?: 0
            // The modulo keeps the index within the list, even if currentItem is out of range.
            val fragment = fragments[currentPosition % fragments.size]
            (fragment as? BackToTopCallBack)?.backToTop()
        }
        binding?.recyclerView?.let {
            val downTime: Long = SystemClock.uptimeMillis()
            val eventTime: Long = SystemClock.uptimeMillis()
            // A synthetic ACTION_DOWN near the list's left edge at y 0 is delivered as a new touch
            // before scrollTo(0,0) resets the position.
            val motionEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_DOWN,
                it.left + 5f,
                0f,
                0
            )
            it.dispatchTouchEvent(motionEvent)
            // Returns the event to the pool; it must not be used after this call.
            motionEvent.recycle()
        }

        binding?.recyclerView?.scrollTo(0, 0)
        binding?.recyclerView?.stopNestedScroll()
    }

    /**
     * Ignored while hidden and for a zero distance; otherwise it scrolls the list vertically by
     * the given pixels.
     */
    override fun scroll(distance: Int) {
        if (!isVisibleToUser()) return
        if (distance != 0) {
            binding?.recyclerView?.scrollBy(0, distance)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTab(): String {
        return "subscribe"
    }

    /**
     * Each getChart* callback fills its matching chart with the model it receives.
     */
    override fun getChartProfit(model: TraderSubscribeModel) {
        binding?.followProfitChart?.setData(model)
    }

    override fun getChartProfitFollower(model: FollowerSubscribeModel) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_subscribe_trader
    }

    override fun getChartMoney(model: TraderSubscribeModel) {
        binding?.followFundChart?.setData(model)
    }

    override fun getChartSubCount(model: TraderSubscribeModel) {
        binding?.subCountChart?.setData(model)
    }

    /**
     * Formats the share title from the nickname and account index; each falls back to an empty
     * string when the view model is null.
     */
    override fun getTabTitle(): String {
        return ResUtils.getFormattedString(
            R.string.share_user_account_title_subscribe,
            userViewModel?.nickname ?: "",
            userViewModel?.accountIndex ?: ""
        )
    }

    /**
     * Same as getTabTitle, with the server name added as a third argument.
     */
    override fun getTabContent(): String {
        return ResUtils.getFormattedString(
            R.string.share_user_account_content_subscribe,
            userViewModel?.nickname ?: "",
            userViewModel?.accountIndex ?: "",
            userViewModel?.serverName ?: ""
        )
    }


    override fun getUserId(): Int {
        return userId
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    /**
     * All three charts get the same period (the view model's defaultTime, or 180 when it is null)
     * and are put into the no-data state before the requests go out. Until results arrive, each
     * chart therefore shows that state instead of old data.
     */
    override fun loadData() {
        binding?.subCountChart?.setDefaultTime(userViewModel?.defaultTime ?: 180)
        binding?.followFundChart?.setDefaultTime(userViewModel?.defaultTime ?: 180)
        binding?.followProfitChart?.setDefaultTime(userViewModel?.defaultTime ?: 180)
        binding?.subCountChart?.setNoDataState()
        binding?.followFundChart?.setNoDataState()
        binding?.followProfitChart?.setNoDataState()

        // Requests use the same period the selectors were given, so the first data matches the
        // selected time.
        presenter.loadQuantityChart(userViewModel?.defaultTime ?: 180)
        presenter.loadMoneyChart(userViewModel?.defaultTime ?: 180)
        presenter.loadProfitChart(userViewModel?.defaultTime ?: 180)
    }

}
