/*
 * Shows a follower-profit chart above a two-tab pager of subscription lists (current and history),
 * all inside a nested scrolling view. initData reads the activity-scoped UserViewModel, copies its
 * user fields, wires the chart listeners and builds the child list fragments; loadData then asks
 * the presenter for chart data, which comes back through getChartProfitFollower. Each child list
 * reports its total through a callback that rewrites its own tab title. The parent drives vertical
 * movement through scroll and backToTop, which act on the nested view and the visible child.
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
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowSubscribePresenter
import com.solvator.componentfollowtraders.databinding.FragmentUserSubscribeFollowerBinding
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel
import com.solvator.componentfollowtraders.viewModel.usershow.TraderSubscribeModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 *    desc   : 跟我的交易员-跟单者项
 */
class UserShowSubscribeFollowerFragment :
    UserShowBaseFragment<UserShowSubscribePresenter, FragmentUserSubscribeFollowerBinding>(),
    UserShowSubscribePresenter.View, UserShowSubParent {

    /**
     * Shared with the host activity under the key "user_show_view_model"; stays null until
     * initData runs, so every read falls back to a default.
     */
    private var userViewModel: UserViewModel? = null

    /**
     * userId, accountIndex and userName are copied once in initData and passed to the child
     * fragments when they are created, so later changes in the view model do not reach those
     * children.
     */
    private var userId = 0
    private var accountIndex = 0
    private var userName = ""

    /**
     * fragments and titles are parallel lists: index 0 is the current-subscription page and index
     * 1 the history page, matching the tab order used by the title setters.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()
    /**
     * With no view model yet, each placeholder is filled with an empty string rather than failing.
     */
    override fun getTabContent(): String {
        return ResUtils.getFormattedString(R.string.share_user_account_content_subscribe,
            userViewModel?.nickname ?: "",
            userViewModel?.accountIndex ?: "",
            userViewModel?.serverName ?: "")
    }

    override fun getTabTitle(): String {
        return ResUtils.getFormattedString(R.string.share_user_account_title_subscribe,
            userViewModel?.nickname ?: "",
            userViewModel?.accountIndex ?: "")
    }

    override fun getTab(): String {
        return "subscribe"
    }

    companion object {
        fun newInstance()= UserShowSubscribeFollowerFragment()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * After the base behaviour, the visible child is asked to scroll to top; rem keeps the pager
     * index inside the list bounds. A synthetic ACTION_DOWN is then sent to the nested view before
     * scrollTo, which interrupts any fling still running.
     */
    override fun backToTop() {
        super<UserShowBaseFragment>.backToTop()
        if (fragments.isNotEmpty()) {
            val fragment = fragments[(binding?.viewPager?.currentItem ?: 0).rem(
                fragments.size
            )] as? BackToTopCallBack
            fragment?.backToTop()
        }
        binding?.nestedRecyclerView?.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, (binding?.nestedRecyclerView?.left ?: 0) + 5f, 0f, 0
            )
        )
        binding?.nestedRecyclerView?.scrollTo(0, 0)
        binding?.nestedRecyclerView?.stopNestedScroll()

    }

    /**
     * The chart is put into its no-data state first, and stays there until the presenter delivers
     * data through getChartProfitFollower; 180 is used as the time value when the view model is
     * absent.
     */
    override fun loadData() {
        //图表
        binding?.chartProfit?.setDefaultTime(userViewModel?.getArrowRotation() ?: 180)

        binding?.chartProfit?.setNoDataState()

        presenter.loadFollowerProfitChart(userViewModel?.getArrowRotation() ?: 180)
    }

    /**
     * Ignored while the fragment is hidden, so only the visible page follows the parent's scroll;
     * a zero distance is skipped.
     */
    override fun scroll(distance: Int) {
        if (!isVisibleToUser) return
        if (distance != 0) {
            binding?.nestedRecyclerView?.scrollBy(0, distance)
        }
    }

    /**
     * Order matters: the user fields must be copied before initFragments, because the child
     * fragments receive them as constructor arguments.
     */
    override fun initData() {
        userViewModel = ViewModelProviders.of(requireActivity()).get(
            "user_show_view_model",
            UserViewModel::class.java
        )
        userViewModel?.let {
            userId = it.uid
            accountIndex = it.accountIndex
            userName = it.nickname
        }

        initChartListeners()

        initFragments()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_subscribe_follower
    }

    /**
     * Both lists are cleared first, so a repeated call rebuilds the two pages instead of appending
     * duplicates.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initFragments() {

        titles.clear()
        titles.add(ResUtils.getString2(R.string.is_subscribe))
        titles.add(ResUtils.getString2(R.string.history_subscribe))
        fragments.clear()

        // Both pages use the same arguments except the last one: 2 for the current-subscription
        // page and 1 for the history page.
        fragments.add(
            UserShowSubscribeListFragment.newInstance(1, userId, accountIndex, userName, 2)
        )
        fragments.add(UserShowSubscribeListFragment.newInstance(1, userId, accountIndex, userName, 1))
        // With the limit equal to the page count, both pages are created at once, so both totals
        // can update their tab titles before the user swipes.
        binding?.viewPager?.offscreenPageLimit = fragments.size
        binding?.viewPager?.adapter =
            SimpleFragmentStatePagerAdapter(childFragmentManager, fragments, titles)
        // Tab clicks switch pages without animation, while ViewPagerHelper below keeps the
        // indicator in step with swipes.
        activityInstance.bindCompactLineTabs(
            binding?.indicator, titles,
            15f,
            false,
            true,
            intArrayOf(
                ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
            ),
            ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
        ) { index: Int ->
            binding?.viewPager?.setCurrentItem(index, false)
        }
        ViewPagerHelper.bind(binding?.indicator, binding?.viewPager)

        (fragments[0] as? UserShowSubscribeListFragment)?.setResponseCallback(object :
            UserShowSubscribeListFragment.onResponseCallback {
            // The current-subscription list's total goes to tab 0.
            override fun onResponseCallback(total: Int) {
                setSubscribeTitle(total)
            }
        })
        (fragments[1] as? UserShowSubscribeListFragment)?.setResponseCallback(object :
            UserShowSubscribeListFragment.onResponseCallback {
            // The history list's total goes to tab 1.
            override fun onResponseCallback(total: Int) {
                setHistoryTitle(total)
            }
        })
    }

    override fun onViewInflated() {
        super.onViewInflated()

        // The pager is given the full screen height so it has a fixed size inside the nested
        // scrolling view.
        val height = ScreenUtil.getHeightPixels(activityInstance)
        binding?.viewPager?.layoutParams?.height = height
        binding?.viewPager?.requestLayout()
    }

    private fun initChartListeners() {
        binding?.chartProfit?.apply {
            // Picking a time range reloads the chart using the chosen item's type as the time
            // argument.
            setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                override fun onCheckedChanged(item: TimeSelectorBean) {
                    presenter.loadFollowerProfitChart(item.type)
                }
            })

            setOnChartValueSelectedListener(object : ChartValueSelectedImpl {
                // Selecting a chart value only triggers a short vibration.
                override fun onValueSelected(wrapper: ConstraintLayout) {
                    VibratorUtil.Vibrate(activityInstance, 10)
                }
            })
        }
    }


    override fun getUserId(): Int {
        return userId
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    /**
     * Rewrites tab 1's label in place. A total above zero is appended after a space, formatted by
     * DoubleUtil.setCommaDouble; zero or a negative total restores the plain title. Nothing
     * happens unless the navigator is a CommonNavigator and that child is a TextView.
     */
    @SuppressLint("SetTextI18n")
    private fun setHistoryTitle(total: Int) {
        if (total > 0) {
            (binding?.indicator?.navigator as? CommonNavigator)?.titleContainer?.getChildAt(
                1
            )?.apply {
                if (this is TextView) {
                    text = ResUtils.getString2(R.string.history_subscribe) + " " + DoubleUtil.setCommaDouble(
                        total
                    )
                }
            }
        } else {
            (binding?.indicator?.navigator as? CommonNavigator)?.titleContainer?.getChildAt(
                1
            )?.apply {
                if (this is TextView) {
                    text = ResUtils.getString2(R.string.history_subscribe)
                }
            }
        }
    }

    /**
     * Same rule as setHistoryTitle, applied to tab 0 with the current-subscription title.
     */
    @SuppressLint("SetTextI18n")
    private fun setSubscribeTitle(total: Int) {
        if (total > 0) {
            (binding?.indicator?.navigator as? CommonNavigator)?.titleContainer?.getChildAt(
                0
            )?.apply {
                if (this is TextView) {
                    text = ResUtils.getString2(R.string.is_subscribe) + " " + DoubleUtil.setCommaDouble(total)
                }
            }
        } else {
            (binding?.indicator?.navigator as? CommonNavigator)?.titleContainer?.getChildAt(
                0
            )?.apply {
                if (this is TextView) {
                    text = ResUtils.getString2(R.string.is_subscribe)
                }
            }
        }
    }

    /**
     * The presenter's trader-chart callbacks are not used by this fragment, so they are left
     * empty.
     */
    override fun getChartMoney(model: TraderSubscribeModel) {}

    override fun getChartProfit(model: TraderSubscribeModel) {}

    /**
     * The only chart callback this fragment handles; it replaces the no-data state set in
     * loadData.
     */
    override fun getChartProfitFollower(model: FollowerSubscribeModel) {
        binding?.chartProfit?.setData(model)
    }

    override fun getChartSubCount(model: TraderSubscribeModel) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
