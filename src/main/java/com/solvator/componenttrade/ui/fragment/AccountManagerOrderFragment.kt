/*
 * Shows an account-management order screen: a trading-lots chart above a three-page pager of order
 * lists, with a sort label whose meaning depends on the current page. initData wires the swipe
 * refresh, builds the pages and tabs, and links the chart's time and symbol choice to the
 * presenter. loadData then asks for a 180 chart and the symbol list, and the presenter answers
 * through getTradingLotsChart and getTradingLotsSymbols. Popup choices are pushed into child pages
 * through OnOrderClickListener, and pull-to-refresh reloads the chart and signals every page that
 * implements CallBack. An account-change event clears and rebuilds the pages.
 */
package com.solvator.componenttrade.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.oldBase.FeedPagerAdapter
import com.solvator.basiclib.callback.CallBack
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.bindPaddedLineTabs
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.CommonRadioPop
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentOrderAccountManagerBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.model.viewmodel.TradeLotsModel
import com.solvator.componenttrade.ui.contract.OnOrderClickListener
import com.solvator.componenttrade.ui.presenter.AccountManagerOrderNewPresenter
import com.solvator.componenttrade.widget.AccountManagerHistoryOrderPop
import com.solvator.componenttrade.widget.TradeLotsChartWrapper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "账户管理订单页面", path = "/trade/neworder_account_manager")
class AccountManagerOrderFragment : MFragment<AccountManagerOrderNewPresenter, FragmentOrderAccountManagerBinding>(),
    View.OnClickListener, ViewPager.OnPageChangeListener, AccountManagerOrderNewPresenter.View,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last sort value read from the "key_of_buzz_cut" setting; it is refreshed from storage each
     * time page 2 is shown or its popup item is picked.
     */
    private var sortType = 0

    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Tab titles in page order; index i must match fragments[i] as added in initViewPager.
     */
    private val titles: List<String> = listOf(
        ResUtils.getString2(R.string.history),
        ResUtils.getString2(R.string.limit_transaction_new),
        ResUtils.getString2(R.string.buzz_cut)
    )

    /**
     * Label shown for page 0; it starts as the trade string and is replaced by the title of
     * whatever the history popup selects.
     */
    private var currentTitle = ResUtils.getString2(R.string.trade)
    /**
     * Built once on first use, so the same popup and listener are reused. A selection updates the
     * label and forwards the item's type to page 0, but only if that page implements
     * OnOrderClickListener.
     */
    private val historyPop: AccountManagerHistoryOrderPop by lazy {
        AccountManagerHistoryOrderPop(context).setOnSelectListener {
            currentTitle = it.title
            binding?.tvTypeOfSort?.text = currentTitle
            if (fragments.size > 0) {
                (fragments[0] as? OnOrderClickListener).let { listener ->
                    listener?.onHistoryOrderClick(it.type)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_account_manager
    }

    /**
     * Type 1 maps to the buzz_cut text and any other value to the limit text.
     */
    private fun getOrderTypeText(type: Int): CharSequence {
        return if (type == 1) {
            ResUtils.getString2(R.string.buzz_cut)
        } else {
            ResUtils.getString2(R.string.limit_transaction_new)
        }
    }

    /**
     * Swaps 1 and 2; any value other than 1, including 0, yields 1.
     */
    private fun invertType(type: Int): Int {
        return if (type == 1) {
            2
        } else {
            1
        }
    }

    /**
     * Returns without building pages when no user copy is available.
     */
    private fun initViewPager() {
        val currentUser = UserManager.getUserCopy() ?: return

        val accountModel = currentUser.accountList
        val accountType = accountModel.accountIndex
        val historyFragment = AccountManagerBuzzCutFragment.newInstance(
            1,
            currentUser.id,
            accountModel.userType,
            accountType
        )
        val orderFragment = AccountManagerLimitOrderFragment.newInstance(
            2,
            currentUser.id,
            accountModel.userType,
            accountType
        )
        // Pages are placed by add order, not by variable name: index 0 gets
        // AccountManagerHistoryOrderFragment, 1 the limit-order page with type 2, and 2
        // AccountManagerBuzzCutFragment with type 1.
        val buzzCutFragment = AccountManagerHistoryOrderFragment.newInstance()
        fragments.add(buzzCutFragment)
        fragments.add(orderFragment)
        fragments.add(historyFragment)
        binding?.viewpager?.let {
            ViewPagerHelper.bind(binding?.indicator, it)
            it.adapter = FeedPagerAdapter(childFragmentManager, fragments, titles.toMutableList())
            // Keeps every page in memory, so the casts in the popup listeners and onRefresh reach
            // live fragments rather than destroyed ones.
            it.offscreenPageLimit = fragments.size
        }
        binding?.viewpager?.addOnPageChangeListener(this)


        // A tab tap updates the label before it moves the pager, and onPageSelected then runs the
        // same update again.
        bindPaddedLineTabs(context, binding?.indicator, titles, 13.0f, adjustMode = true, isAverage = false) {
            updateTitleForPosition(it)
            binding?.viewpager?.currentItem = it
        }
        // Sets the label for the page that is current when building ends, usually 0.
        updateTitleForPosition(binding?.viewpager?.currentItem)
    }

    private fun initListeners() {
        binding?.tvTypeOfSort?.setOnClickListener(this)
        binding?.chartTradeLots?.setSetOnCheckedChangeListener(object : TradeLotsChartWrapper.OnCheckedChangeListener {
            override fun onTimeCheckedChanged(time: Int, symbols: String) {
                presenter.fetchTradingLotsChart(time, symbols)
            }
        })
        // 180 is also the time loadData first requests, so the chart's selection and its first
        // data agree.
        binding?.chartTradeLots?.setDefaultTime(180)
    }

    private fun updateTitleForPosition(position: Int?) {
        // The label is hidden only on page 1. A null position, such as when the binding is gone,
        // leaves it visible and its text unchanged.
        binding?.tvTypeOfSort?.visibility = if (position != 1) View.VISIBLE else View.GONE
        when (position) {
            0 -> {
                binding?.tvTypeOfSort?.text = currentTitle
            }

            2 -> {
                // For example, if the stored value parses to 3, the label shows SignalFilterTools'
                // title for 3.
                sortType = parseToInt(SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut"))
                binding?.tvTypeOfSort?.text = SignalFilterTools.getOrderTypeTitle(sortType)
            }
        }
    }

    override fun initData() {
        binding?.swipeRefresh?.setColorSchemeResources(R.color.main_color_orange)
        binding?.swipeRefresh?.setOnRefreshListener(this)
        initViewPager()
        initListeners()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * A chart result also ends the pull-to-refresh spinner started by onRefresh.
     */
    override fun getTradingLotsChart(model: TradeLotsModel) {
        binding?.chartTradeLots?.setData(model)
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun getTradingLotsSymbols(symbols: List<String>) {
        binding?.chartTradeLots?.setSymbols(symbols)
    }

    /**
     * Puts the chart in its empty state until the presenter returns data.
     */
    override fun loadData() {
        binding?.chartTradeLots?.setNoDataState()
        presenter.fetchTradingLotsChart(180)
        presenter.fetchTradingSymbols()
    }

    /**
     * Child pages are added directly rather than through their own host, so results are passed
     * down to each one here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_type_of_sort -> {
                when (binding?.viewpager?.currentItem) {
                    0 -> {
                        // Page 0 opens the lazily built history popup.
                        XPopup.Builder(context).moveUpToKeyboard(false).asCustom(historyPop).show()
                    }

                    2 -> {
                        XPopup.Builder(context).moveUpToKeyboard(false).asCustom(
                            CommonRadioPop(context).setType(9)
                                .setTitleVisibility(View.INVISIBLE)
                                .setOnItemChildClickListener_2(object : CommonRadioPop.OnItemChildClickListener {
                                    override fun onItemChildClick(bean: ArrangementBean) {
                                        VibratorUtil.Vibrate(context, 20)
                                        // The new sort is re-read from the stored setting rather
                                        // than taken from the bean; only bean.title is used, for
                                        // the label.
                                        sortType = parseToInt(
                                            SettingSharePrefernce.getSortBy(
                                                context,
                                                "key_of_buzz_cut"
                                            )
                                        )
                                        binding?.tvTypeOfSort?.text = bean.title
                                        if (fragments.size > 0) {
                                            (fragments[2] as? OnOrderClickListener)
                                                .let { listener ->
                                                    listener?.onBuzzCutOrderClick(sortType)
                                                }
                                        }
                                    }
                                })
                        ).show()

                    }
                }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // The list is cleared and the old adapter notified before new pages for the switched
        // account are added and a new adapter is set.
        if (event.isChangeAccount) {
            fragments.clear()
            binding?.viewpager?.adapter?.notifyDataSetChanged()
            initViewPager()
        }
    }

    /**
     * Returning true is needed for onEvent to receive UserStatusChangeEvent.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        updateTitleForPosition(position)
        // Bolds the selected tab's title and resets the others, for as many tabs as there are
        // fragments.
        val commonNavigator: CommonNavigator? = binding?.indicator?.navigator as? CommonNavigator
        if (commonNavigator != null) {
            for (i in 0 until fragments.size) {
                val pagerTitleView: ColorTransitionPagerTitleView? =
                    commonNavigator.getPagerTitleView(i) as? ColorTransitionPagerTitleView
                pagerTitleView?.typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onRefresh() {
        // Reloads the chart with the chart's current time and checked symbols instead of the
        // defaults.
        binding?.chartTradeLots?.let { presenter.fetchTradingLotsChart(it.time, it.getCheckedListString()) }
        for (fragment in fragments) {
            (fragment as? CallBack<Boolean>)?.onCallBack(true)
        }
    }

    fun updateCount(type: Int, count: Int) {
    }


    /**
     * Writes the given zone text straight into the time label.
     */
    fun setZoneText(zone: String) {
        binding?.tvTime?.text = zone
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): AccountManagerOrderFragment {
            return AccountManagerOrderFragment()
        }
    }
}
