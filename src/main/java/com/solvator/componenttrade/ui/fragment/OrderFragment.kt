/*
 * Hosts a three-tab order screen: short orders, limit orders and history, each a child fragment in
 * a ViewPager with a MagicIndicator tab strip above it. initData builds the children from the
 * cached user's account, binds pager and indicator, then sets the sort label for the current page.
 * Tab clicks and page changes both pass through updateSortTitle. The sort label opens a radio
 * popup on tab 0 or 2 and passes the stored choice to that child through OnOrderClickListener. An
 * account-change event clears and rebuilds the children.
 */
package com.solvator.componenttrade.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.oldBase.FeedPagerAdapter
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
import com.solvator.componenttrade.databinding.FragmentOrderNewBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.contract.OnOrderClickListener
import com.solvator.componenttrade.ui.presenter.OrderNewPresenter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "订单页面", path = "/trade/neworder")
class OrderFragment: MFragment<OrderNewPresenter, FragmentOrderNewBinding>(), View.OnClickListener,
	ViewPager.OnPageChangeListener {

	/**
	 * Positions 0, 1 and 2 are assumed by onClick, updateSortTitle and getTabIndex, and must stay
	 * aligned with titles.
	 */
	private val fragments: MutableList<Fragment> = ArrayList()
	private val titles: MutableList<String> = mutableListOf(
		ResUtils.getString2(R.string.buzz_cut),
		ResUtils.getString2(R.string.limit_transaction_new),
		ResUtils.getString2(R.string.history)
	)

	/**
	 * Holds the short-order sort value last read from the "key_of_buzz_cut" preference.
	 */
	private var sortType: Int = 0

	override fun initData() {
		initFragments()
		binding?.tvTypeOfSort?.setOnClickListener(this)
	}

	/**
	 * Type 1 maps to tab 0 and any other value to tab 1, e.g. type 2 gives 1; the history tab is
	 * never returned.
	 */
	private fun getTabIndex(type: Int): Int {
		return if (type == 1) {
			0
		} else {
			1
		}
	}

	/**
	 * Uses the same split as getTabIndex, so a badge is drawn on that tab's base title.
	 */
	private fun getTitleForType(type: Int): CharSequence {
		return if (type == 1) {
			ResUtils.getString2(R.string.buzz_cut)
		} else {
			ResUtils.getString2(R.string.limit_transaction_new)
		}
	}

	private fun initFragments() {
		// Without a cached user nothing is added and the pager gets no adapter.
		val userCache = UserManager.getUserCopy() ?: return
		val arrangementBean = userCache.accountList
		val accountIndex = arrangementBean.accountIndex
		// The leading 1 and 2 match the types that getTabIndex maps to tabs 0 and 1.
		val shortOrderFragment = BuzzCutFragment.createFragmentWithArgs(1, userCache.id, arrangementBean.userType, accountIndex)
		val limitOrderFragment = LimitOrderFragment.newInstanceWithArgs(2, userCache.id, arrangementBean.userType, accountIndex)
		val historyOrderFragment = HistoryOrderFragment.newInstance()
		fragments.add(shortOrderFragment)
		fragments.add(limitOrderFragment)
		fragments.add(historyOrderFragment)

		binding?.viewpager?.apply {
			ViewPagerHelper.bind(binding?.indicator, this)
			adapter = FeedPagerAdapter(childFragmentManager, fragments, titles)
			// A limit equal to the page count keeps all three pages loaded while switching tabs.
			offscreenPageLimit = fragments.size
		}

		binding?.viewpager?.addOnPageChangeListener(this)

		// A tab click sets the label first; onPageSelected runs updateSortTitle again only if the
		// page really changes.
		bindPaddedLineTabs(context, binding?.indicator, titles, 13f, autoFitTextSize = true, selectedIndex = 0) {
			updateSortTitle(it)
			binding?.viewpager?.currentItem = it
		}
		// If binding is null the index is null, so the label is left visible with no text set.
		updateSortTitle(binding?.viewpager?.currentItem)
	}

	private fun updateSortTitle(index: Int?) {
		// The limit tab has no sort option; tabs 0 and 2 turn their stored preference into a
		// title.
		binding?.tvTypeOfSort?.visibility = if (index == 1) View.GONE else View.VISIBLE
		when(index) {
			0 -> {
				sortType = SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut").parseToInt()
				binding?.tvTypeOfSort?.text = SignalFilterTools.getOrderTypeTitle(sortType)
			}
			2 -> binding?.tvTypeOfSort?.text = SignalFilterTools.getHistoryOfType(SettingSharePrefernce.getSortBy(context, "key_of_history_order").parseToInt())
		}
	}

	override fun loadData() {
	}

	override fun injectComponent(component: FragmentComponent) {
		component.inject(this)
	}

	/**
	 * A positive number appends a 12sp superscript count; zero or less restores the plain title.
	 * Example: type 1, number 3 gives tab 0 its title with a superscript "3".
	 */
	fun setBadgeCount(type: Int, number: Int) {
		(binding?.indicator?.navigator as? CommonNavigator)?.let {
			val indexTab = getTabIndex(type)
			val tabView: View? = it.titleContainer?.getChildAt(indexTab)
			val ssb = SpanUtils()
			ssb.append(getTitleForType(type))
			// Tab views that are not TextViews are left unchanged.
			if (tabView is TextView) {
				if (number > 0) {
					ssb.append("" + number).setFontSize(ResUtils.getDimension2(R.dimen.text_size_12sp).toInt()).setSuperscript()
				}
				tabView.text = ssb.create()
			}
		}
	}

	fun setZoneText(zone: String) {
		binding?.tvTime?.text = zone
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Each child gets the result as well, since results delivered to this fragment do not
		// otherwise reach them.
		for (fragment in fragments) {
			fragment.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onClick(v: View?) {
		if (v?.id == R.id.tv_type_of_sort) {
			val index = binding?.viewpager?.currentItem
			// Tab 0 uses popup type 9 and tab 2 uses type 10; tab 1 opens nothing.
			if (index == 0) {
				XPopup.Builder(context).moveUpToKeyboard(false)
					.asCustom(CommonRadioPop(context).setType(9).setTitleVisibility(View.INVISIBLE).setOnItemChildClickListener_2(object : CommonRadioPop.OnItemChildClickListener {
						override fun onItemChildClick(itemBean: ArrangementBean) {
							VibratorUtil.Vibrate(context, 20)
							// The value sent to the child is read back from the preference, not
							// from itemBean.
							sortType = SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut").parseToInt()
							binding?.tvTypeOfSort?.text = itemBean.title
							if (fragments.size > 0) {
								(fragments[0] as? OnOrderClickListener)?.onBuzzCutOrderClick(sortType)
							}
						}
					})).show()
			} else if (index == 2) {
				XPopup.Builder(context).moveUpToKeyboard(false).asCustom(
					CommonRadioPop(context).setType(10).setTitleVisibility(View.VISIBLE).setTitle(ResUtils.getString2(R.string.select))
						.setOnItemChildClickListener_2(object : CommonRadioPop.OnItemChildClickListener {
							override fun onItemChildClick(arrangementBean: ArrangementBean) {
								binding?.tvTypeOfSort?.text = arrangementBean.title
								if (fragments.size > 0) {
									(fragments[2] as? OnOrderClickListener)?.onHistoryOrderClick(SettingSharePrefernce.getSortBy(context, "key_of_history_order").parseToInt())
								}
							}
						})).show()
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: UserStatusChangeEvent) {
		if (event.isChangeAccount) {
			// Clearing first stops initFragments from appending a second set of three, which would
			// leave six entries.
			fragments.clear()
			binding?.viewpager?.adapter?.notifyDataSetChanged()
			initFragments()
		}
	}

	companion object {
		fun newInstance(): OrderFragment {
			return OrderFragment()
		}
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

	/**
	 * Refreshes the sort label, then bolds only the selected title and resets the others to the
	 * default typeface.
	 */
	override fun onPageSelected(position: Int) {
		updateSortTitle(position)

		(binding?.indicator?.navigator as? CommonNavigator)?.let {
			for (i in 0 until fragments.size) {
				val view = it.getPagerTitleView(i)
				(view as? ColorTransitionPagerTitleView)?.run {
					typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
				}
			}
		}
	}

	override fun onPageScrollStateChanged(state: Int) {}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	/**
	 * Opts in to EventBus delivery, which onEvent needs to hear about account changes.
	 */
	override fun isEventBusEnabled(): Boolean {
		return true
	}

	override fun initView() {}

	override fun getLayoutId(): Int {
		return R.layout.fragment_order_new
	}
}
