/*
 * Shows open positions as a list of category rows that can expand into per-order child rows, and
 * lets the user close orders, open order details and read back stop-loss and take-profit results.
 * Loaded orders arrive in getBuzzCutOrderListSuccess, are kept whole in allOrders, and are turned
 * into category rows that fill displayItems, the list the adapter shares. Expanding a category
 * builds child rows from allOrders and inserts them into displayItems, and collapsing removes them
 * again. EventBus events and presenter callbacks trigger reloads, live profit updates and result
 * toasts. Scroll, layout and socket events resubscribe price updates for the symbols currently on
 * screen.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel
import com.solvator.basiclib.data.viewmodel.CustomOrderHeadItemBean
import com.solvator.basiclib.data.viewmodel.SlTpViewModel
import com.solvator.basiclib.event.OrderRefreshEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.TradeOrderOpenEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.net.websocket.FMWebSocketSubscriber
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.QuickClosePositionPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentBuzzCutBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.model.viewmodel.BuzzCutCategoryBean
import com.solvator.componenttrade.ui.adapter.BuzzCutFragmentAdapter
import com.solvator.componenttrade.ui.contract.OnOrderClickListener
import com.solvator.componenttrade.ui.presenter.BuzzCutFragmentPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * Acts at once as the presenter's View, the adapter's row-click listener and the order-sort
 * listener, so all of these callbacks read and change the same displayItems, allOrders and
 * selection fields.
 */
open class BuzzCutFragment : MFragment<BuzzCutFragmentPresenter, FragmentBuzzCutBinding>(),
	BuzzCutFragmentPresenter.View, BuzzCutFragmentAdapter.OnSlidLayoutClickListener,
	OnOrderClickListener {

	companion object {

		fun createFragment(): BuzzCutFragment {
			return BuzzCutFragment()
		}

		/**
		 * Of the four stored arguments, initTipView reads back only "orderType"; userId, userType
		 * and accountIndex are taken from UserManager's user copy when one exists.
		 */
		fun createFragmentWithArgs(
			orderType: Int, userId: Int, userType: Int, accountIndex: Int
		): BuzzCutFragment {
			val fragment = BuzzCutFragment()
			val bundle = Bundle().apply {
				putInt("orderType", orderType)
				putInt("userId", userId)
				putInt("userType", userType)
				putInt("accountIndex", accountIndex)
			}
			fragment.arguments = bundle
			return fragment
		}

		/**
		 * In this sort mode category rows expand into child rows, and detail, close and SL/TP
		 * actions work on the selected child row rather than on the category.
		 */
		const val DEFAULT_SORT_TYPE = 0

		/**
		 * Matched in onActivityResult to apply the stop loss and take profit returned by the SL/TP
		 * page.
		 */
		const val REQUEST_SET_SL_TP = 21

		/**
		 * Matched in onActivityResult so a confirmed result from the order detail page reloads the
		 * list.
		 */
		const val REQUEST_ORDER_DETAIL = 37

	}

	/**
	 * Read from preferences in initTipView and replaced by onBuzzCutOrderClick; it decides both
	 * how rows are built and which selected bean later results apply to.
	 */
	private var sortType = DEFAULT_SORT_TYPE

	/**
	 * Only value 1 makes refreshOrders and TradeSignalResponse load data; values 1 and 2 allow the
	 * user guide to show.
	 */
	private var orderType = 1

	private var userId = 0

	/**
	 * isTrader returns true only when this is 1.
	 */
	private var userType = 0

	private var accountIndex = 0

	/**
	 * Set as the adapter's empty view after a load or a failure leaves displayItems empty.
	 */
	private var emptyView: View? = null

	/**
	 * One inflated view is reused by every showTipPopup call, and its three text views are
	 * overwritten each time before it is shown.
	 */
	private var tipView: View? = null

	private var tipTitleView: TextView? = null

	private var tipSubtitleView: TextView? = null

	private var tipTotalView: TextView? = null

	/**
	 * 记录点击的子项
	 */
	private var selectedChildBean: BuzzCutChildBean? = null

	/**
	 * 记录点击的父项
	 */
	private var selectedCategoryBean: BuzzCutCategoryBean? = null

	/**
	 * Non-null only while a close confirmation popup is open; onRefreshProfit and onRefreshRange
	 * match incoming updates against its type and tradeID.
	 */
	private var quickClosePop: QuickClosePositionPop? = null

	/**
	 * Holds category rows and child rows in display order, with an expanded category's children
	 * placed directly after it; the adapter is built on this same list.
	 */
	private val displayItems = ArrayList<MultiItemEntity>()

	private val adapter = BuzzCutFragmentAdapter(displayItems)

	/**
	 * Updated by the scroll listener; live signal updates are skipped while it is true so rows are
	 * not rebound during a scroll.
	 */
	private var isScrolling = false

	/**
	 * A single Runnable instance lets removeCallbacks cancel a pending delayed reload before a new
	 * one is posted.
	 */
	private val refreshRunnable = Runnable { this.refreshOrders() }

	/**
	 * The raw list from the last load; it is the source for re-sorting in onBuzzCutOrderClick and
	 * for building child rows in expandCategory.
	 */
	private val allOrders = ArrayList<MultiItemEntity>()

	/**
	 * Rebuilt on every subscribeVisibleSymbols call; it may hold duplicates and empty strings, and
	 * duplicates are removed before it is sent.
	 */
	private var subscribedSymbols: MutableList<String> = ArrayList()

	private val dataManager by lazy { OnlineOrderDataManager.getInstance() }

	/**
	 * Removes itself before subscribing, so each registration subscribes exactly once, after the
	 * next layout pass, when visible positions reflect the new rows.
	 */
	private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			binding?.recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
			subscribeVisibleSymbols()
		}
	}

	/**
	 * Every reload path funnels through here, and for any orderType other than 1 nothing is
	 * loaded.
	 */
	private fun refreshOrders() {
		if (orderType == 1) {
			presenter.loadPositions()
		}
	}

	/**
	 * Removes the child rows by equality, then resets childList so the next expand rebuilds
	 * children fresh from allOrders.
	 */
	private fun collapseCategory(currentBean: BuzzCutCategoryBean) {
		currentBean.isExpanded = false
		displayItems.removeAll(currentBean.childList)
		currentBean.childList = arrayListOf()
		adapter.notifyDataSetChanged()
	}

	/**
	 * findFirstVisibleItemPosition gives -1 when no row is visible, so nothing is collected in
	 * that case. For visible rows 3 to 7, collectVisibleSymbol runs five times. If no symbol is
	 * collected, resumeOrderPriceSocket is not called at all.
	 */
	private fun subscribeVisibleSymbols() {
		val layoutManager = binding?.recyclerView?.layoutManager
		if (layoutManager is LinearLayoutManager) {
			val firstItemPos = layoutManager.findFirstVisibleItemPosition()
			if (firstItemPos > -1) {
				val lastItemPos = layoutManager.findLastVisibleItemPosition()
				subscribedSymbols.clear()
				for (index in firstItemPos..lastItemPos) {
					collectVisibleSymbol(index)
				}
				if (subscribedSymbols.isNotEmpty()) {
					val uniqueSymbols = subscribedSymbols.distinct().toList()
					NewAppSocket.Manager.instance.observer?.let {
						it.resumeOrderPriceSocket(uniqueSymbols)
					}
				}
			}
		}
	}

	/**
	 * The guide shows only when rows exist, orderType is 1 or 2, and the "trade_order_user_guide"
	 * flag in the "guide" preferences is still false; TradeOrderOpenEvent sets that flag.
	 */
	private fun updateGuideVisibility() {
		if (displayItems.isNotEmpty()) {
			if ((orderType == 1 || orderType == 2) && !SPUtils.getInstance("guide")
					.getBoolean("trade_order_user_guide", false)
			) {
				binding?.tvUserGuide?.visibility = View.VISIBLE
			} else {
				binding?.tvUserGuide?.visibility = View.GONE
			}
		} else {
			binding?.tvUserGuide?.visibility = View.GONE
		}
	}

	/**
	 * Formats the open price and the current price with the entity's digits each and joins them
	 * with a hyphen.
	 */
	private fun formatPriceRange(entity: BuzzCutChildBean): CharSequence {
		return StringUtils.getStringByDigits(
			entity.originOpenPrice, entity.digits,
		) + "-" + StringUtils.getStringByDigits(
			entity.originCurrentPrice, entity.digits
		)
	}

	private fun setUserInfo(orderType: Int, userId: Int, userType: Int, accountIndex: Int) {
		setOrderType(orderType)
		setUserId(userId)
		setUserType(userType)
		setAccountIndex(accountIndex)
	}

	private fun setOrderType(mOrderType: Int) {
		orderType = mOrderType
	}

	private fun setUserId(mUserId: Int) {
		userId = mUserId
	}

	private fun setUserType(mUserType: Int) {
		userType = mUserType
	}

	private fun setAccountIndex(accountIndex: Int) {
		this.accountIndex = accountIndex
	}

	/**
	 * Builds three lines for the result toast: a fixed title, the volume formatted to 2 digits
	 * plus " Lots" followed by the symbol, and a line formatted from the success and fail counts.
	 */
	private fun showCloseResult(volume: Double, symbol: String, successSize: Int, failSize: Int, isSuccess: Boolean) {
		showTipPopup(
			isSuccess, SpanUtils().apply {
				append(ResUtils.getString(R.string.closed_upper_case))
				setForegroundColor(ResUtils.getColor(R.color.color_333333))
				setFontSize(15, true)
			}.create(), SpanUtils().apply {
				append(StringUtils.getStringByDigits(volume, 2) + " Lots")
				setForegroundColor(ResUtils.getColor(R.color.color_666666))
				append("  ")
				append(symbol)
			}.create(), SpanUtils().apply {
				append(String.format(ResUtils.getString(R.string.order_success_number2), successSize, failSize))
			}.create()
		)
	}

	/**
	 * No sound plays for follower accounts. An empty totalString hides the third line, so callers
	 * pass "" when they have no count to show. The shared tipView is shown as a short toast at the
	 * top of the screen.
	 */
	private fun showTipPopup(
		isSuccess: Boolean,
		title: CharSequence,
		subTitle: CharSequence,
		totalString: CharSequence
	) {
		if (!AccountManager.isFollowerAccount()) {
			ActivityTools.playSound(
				context, if (isSuccess) R.raw.do_success else R.raw.do_failed
			)
		}

		tipTitleView?.text = title
		tipSubtitleView?.text = subTitle
		tipTotalView?.text = totalString
		tipTotalView?.visibility =
			if (TextUtils.isEmpty(totalString)) View.GONE else View.VISIBLE
		CustomToastUtils.setGravity(
			Gravity.TOP, 0, 0, R.style.TopDialogAnimation, true
		)
		CustomToastUtils.showCustomShortView(tipView)
	}

	/**
	 * Records the tapped child so a later SL/TP result applies to it. setType(0) and
	 * setTradeID(entity.tradeID) tag the popup, and onRefreshProfit and onRefreshRange use those
	 * tags to push live values into it.
	 */
	private fun showChildClosePopup(entity: BuzzCutChildBean) {
		selectedChildBean = entity
		quickClosePop = QuickClosePositionPop(context)
		XPopup.Builder(context).moveUpToKeyboard(false).dismissOnTouchOutside(true)
			.setPopupCallback(object : SimpleCallback() {
				override fun onDismiss() {
					super.onDismiss()
					quickClosePop = null
				}
			}).asCustom(
				quickClosePop?.setProfitValue(StringUtils.getStringByDigits(entity.originProfit, 2))
					?.setProfitColor(
						entity.profitColor
					)?.setTypeValue(entity.buyText?.toString() ?: "")
					?.setSymbolName(entity.symbol ?: "")
					?.setTradeVolume(entity.number?.toString() ?: "")
					?.setOpenNowPrice(formatPriceRange(entity))?.setType(0)
					?.setTradeID(entity.tradeID)
					?.setOnItemChildClickListener_2(object :
						QuickClosePositionPop.OnItemChildClickListener {

						override fun onCheckedChanged() {
							VibratorUtil.Vibrate(context, 20)
						}

						// The popup is dismissed before the close request is sent. A checked box
						// additionally asks the presenter for enableFastClose2.
						override fun onConfirmClickListener(buttonView: CompoundButton?) {
							quickClosePop?.dismiss()
							// 快速平仓下单
							closeOrderFromPopup(
								entity.volume, entity.tradePositionOrder.tradeID
							)
							if (buttonView != null && buttonView.isChecked) {
								presenter.enableFastClose2()
							}
						}
					})
			).show()
	}

	/**
	 * When the quick-position setting is on, the category is closed at once with no confirmation.
	 * Otherwise a popup tagged with type 1 and the symbol name is shown. The side label comes from
	 * the sign of swap: for example, a swap of -3.2 shows sell, and 0 or above shows buy.
	 */
	private fun showCategoryClosePopup(entityModel: MultiItemEntity) {
		if (SettingSharePrefernce.isQuickPosition(context)) {
			if (entityModel is BuzzCutCategoryBean) {
				selectedCategoryBean = entityModel
				closeCategory(entityModel)
			}
		} else if (entityModel is BuzzCutCategoryBean) {
			selectedCategoryBean = entityModel
			quickClosePop = QuickClosePositionPop(context)
			XPopup.Builder(context).moveUpToKeyboard(false).dismissOnTouchOutside(true)
				.setPopupCallback(object : SimpleCallback() {
					override fun onDismiss() {
						super.onDismiss()
						quickClosePop = null
					}
				}).asCustom(
					quickClosePop?.setTitle(ResUtils.getString(R.string.sure_close_position_all))
						?.setProfitValue(StringUtils.getStringByDigits(entityModel.swap, 2))
						?.setProfitColor(entityModel.profitColor)
						?.setTypeValue(
							ResUtils.getString(
								if (entityModel.swap < 0) R.string.sell_upper_case else R.string.buy_upper_case
							)
						)
						?.setSymbolName(entityModel.remark ?: "")
						?.setTradeVolume(entityModel.subtitle?.toString() ?: "")
						?.setOpenNowPrice(entityModel.orderCount.toString())
						?.setType(1)
						?.setTradeID(entityModel.symbolName)
						?.setOnItemChildClickListener_2(object :
							QuickClosePositionPop.OnItemChildClickListener {

							override fun onCheckedChanged() {
								VibratorUtil.Vibrate(context, 20)
							}

							override fun onConfirmClickListener(buttonView: CompoundButton?) {
								quickClosePop?.dismiss()
								closeCategoryFromPopup(entityModel)
								if (buttonView != null && buttonView.isChecked) {
									presenter.enableFastClose2()
								}
							}
						})
				).show()
		}
	}

	/**
	 * A stop loss or take profit of 0 or below is passed on as an empty string. orderType becomes
	 * 0 only when buyText equals the buy string, and 1 otherwise.
	 */
	private fun openSlTpPage(
		symbol: String?,
		sl: Double,
		tp: Double,
		buyText: CharSequence,
		openPrice: String,
		volume: Double,
		model: CommonOrderDetailModel
	) {
		val slTpModel = SlTpViewModel().apply {
			this.openPrice = DoubleUtil.parseDouble(openPrice)
			this.symbolName = symbol ?: ""
			this.stopLoss = if (sl > 0) sl.toString() else ""
			this.takeProfit = if (tp > 0) tp.toString() else ""
			this.volume = volume
			orderType = if (buyText == ResUtils.getString(R.string.buy_upper_case)) {
				0
			} else {
				1
			}
			this.typeOfPage = 29
			this.innerBean = model
		}
		ActivityRouterHelper.toSlTpActivity(
			context,
			REQUEST_SET_SL_TP,
			slTpModel
		)
	}

	/**
	 * Searches the loaded symbol map for an entry whose brokeIdSymbolName equals standardSymbol. A
	 * match opens the standard chart; with no match, the plain chart opens for symbol.
	 */
	private fun openSymbolChart(standardSymbol: String, symbol: String) {
		val symbolModel = dataManager.symbolMap.values.firstOrNull {
			standardSymbol == it.brokeIdSymbolName
		}
		if (symbolModel != null) {
			ActivityRouterHelper.toStandardSymbolChart(symbolModel.brokeIdSymbolName, symbol, "15", 1)
			return
		}
		ActivityRouterHelper.toSymbolChart(activity, symbol, "15")
	}

	/**
	 * initTipView must run first because it sets orderType and sortType, which refreshOrders and
	 * row building read. The recycler view is set up before the first load so results have an
	 * adapter to land in.
	 */
	override fun initData() {
		initTipView()
		initSwipeRefresh()
		initErrorView()
		initRecyclerView()
		refreshOrders()
	}

	private fun initErrorView() {
		// 修改空布局
		emptyView = LayoutInflater.from(context).inflate(R.layout.layout_status_error, null, false)
	}

	private fun initTipView() {
		// If the argument is missing, the current field value (1) is kept as the default.
		arguments?.let { setOrderType(it.getInt("orderType", orderType)) }
		// 获取用户信息
		UserManager.getUserCopy()?.let { user ->
			setUserInfo(orderType, user.userId, user.accountList.userType, user.accountList.accountIndex)
		}
		tipView = LayoutInflater.from(context).inflate(R.layout.layout_pop_from_top, null)
		tipTitleView = tipView?.findViewById(R.id.tv_tip_title)
		tipSubtitleView = tipView?.findViewById(R.id.tv_tip_subtitle)
		tipTotalView = tipView?.findViewById(R.id.tv_tip_total_number)

		// The sort preference is stored as a string and parsed to an int here.
		sortType = SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut")
			.parseToInt()
	}

	override fun isTrader(): Boolean {
		return userType == 1
	}

	private fun initRecyclerView() {
		binding?.recyclerView?.apply {
			// 设置手指击穿
			isMotionEventSplittingEnabled = false
			adapter = this@BuzzCutFragment.adapter
			layoutManager = LinearLayoutManager(this@BuzzCutFragment.activityInstance)
			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					// Dragging and settling both count as scrolling; only the idle state clears
					// the flag and resubscribes visible symbols.
					isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						subscribeVisibleSymbols()
					}
				}
			})
			(itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
				false
		}
		adapter.slideClickListener = this
		// 布局完成后订阅可见商品
		binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
	}

	private fun initSwipeRefresh() {
		binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
		binding?.swipeRefreshLayout?.setOnRefreshListener {
			refreshOnSwipe()
		}
	}

	/**
	 * Re-registers the one-shot layout listener so symbols are resubscribed after the reloaded
	 * list is laid out.
	 */
	private fun refreshOnSwipe() {
		refreshOrders()
		binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
	}

	/**
	 * Returns false when there is no user copy; otherwise it checks whether the account type is a
	 * follower account.
	 */
	private fun isSamAccountType(): Boolean {
		val user = UserManager.getUserCopy() ?: return false
		return AccountManager.isFollowerAccount(user.accountList.accountType)
	}

	/**
	 * Follower accounts ignore these results. Because && binds tighter than ||, the condition
	 * reads: code 0 with rcmd not 222, or code 217, 214, 215 or 216.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(response: MT4ResultEventResponse) {
		if (isSamAccountType()) {
			return
		}
		// 请求成功，刷新页面
		if (response.code == 0 && response.rcmd != 222 || response.code == 217
			|| response.code == 214
			|| response.code == 215
			|| response.code == 216
		) {
			// Cancelling before reposting means a burst of qualifying events produces a single
			// reload, one second after the last event.
			binding?.recyclerView?.removeCallbacks(refreshRunnable)
			binding?.recyclerView?.postDelayed(
				refreshRunnable, 1000
			)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: OrderRefreshEvent) {
		// Each event posts its own delayed reload and nothing cancels earlier ones, so three
		// events give three loads.
		binding?.recyclerView?.postDelayed({
			refreshOnOrderEvent()
		}, 500)
	}

	private fun refreshOnOrderEvent() {
		refreshOrders()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: SignalEventResponse) {
		// Signal updates apply only after data has loaded, while no scroll is running and while
		// the page is visible.
		if (dataLoaded) {
			// 更新盈亏
			if (!isScrolling && isVisibleToUser) {
				adapter.refreshSignal(event, orderType)
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: TradeOrderOpenEvent) {
		// 隐藏首次引导
		binding?.tvUserGuide?.apply {
			// Hiding the guide also stores the flag, so updateGuideVisibility keeps it hidden from
			// then on.
			if (visibility == View.VISIBLE) {
				visibility = View.GONE
				SPUtils.getInstance("guide").put("trade_order_user_guide", true)
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: UserStatusChangeEvent) {
		// Marks a reload for the next resume; user fields change only while logged in, and
		// orderType is left as it is.
		pendingResumeLoad = true

		// 更新用户信息
		if (UserManager.isLogin()) {
			UserManager.getUserCopy()?.let { user ->
				setUserId(user.userId)
				setUserType(
					user.accountList.userType
				)
				setAccountIndex(
					user.accountList.accountIndex
				)
			}
		}
	}

	override fun injectComponent(component: FragmentComponent) {
		component.inject(this)
	}

	override fun loadData() {
	}

	/**
	 * The badge count is passed only when the parent fragment is an OrderFragment; otherwise it is
	 * dropped.
	 */
	override fun returnOrderSize(total: Int) {
		(parentFragment as? OrderFragment)?.setBadgeCount(orderType, total)
	}

	override fun closeChildOrderFailed(msg: String) {
		// 平仓失败
		showTipPopup(false, ResUtils.getString(R.string.online_transaction_close_fail),
				OnlineOrderPopupWindow.valueOrUnknownError(msg), "")
	}

	/**
	 * The side label is buy only when cmd equals the Buy reply value. The volume uses comma
	 * formatting, and the empty third argument hides the count line. The list then reloads.
	 */
	override fun closeChildOrderSuccess(data: OrderPositionResponse.TradePositionOrder) {
		showTipPopup(
			true, SpanUtils().apply {
				append(ResUtils.getString(R.string.closed_upper_case))
				setForegroundColor(ResUtils.getColor(R.color.color_333333))
				setFontSize(15, true)
			}.create(), SpanUtils().apply {
				append(
					ResUtils.getString(
						if (data.cmd == Constants.OrdersOfFollowTrade
								.TradeReply.Buy.value
						) R.string.buy_upper_case else R.string.sell_upper_case
					)
				)
				setForegroundColor(ResUtils.getColor(R.color.color_666666))
				append("  ")
				append(DoubleUtil.setCommaDouble(data.volume) + " Lots")
				setForegroundColor(ResUtils.getColor(R.color.color_666666))
				append("  ")
				append(data.symbol)
			}.create(), ""
		)
		refreshOrders()
	}

	/**
	 * Stops the refresh spinner and keeps any rows already shown; the error layout appears only
	 * when there are no rows.
	 */
	override fun loadFailed() {
		binding?.swipeRefreshLayout?.isEnabled = true
		binding?.swipeRefreshLayout?.isRefreshing = false
		if (displayItems.isEmpty()) {
			emptyView?.let {
				adapter.setEmptyView(it)
			}
		}
		// 更新界面user提示
		updateGuideVisibility()
	}

	@SuppressLint("SetTextI18n")
	override fun getTimeZoneSuccess(brokerTimeZone: Int) {
		// For example, 8 gives "UTC+8", -5 gives "UTC-5" and 0 gives "UTC+0".
		val zoneString = "UTC" + (if (brokerTimeZone >= 0) "+" else "-") + abs(brokerTimeZone)
		(parentFragment as? OrderFragment)?.setZoneText(zoneString)
	}

	/**
	 * In sort 0, every item must be a CustomOrderHeadItemBean, because each one is cast in order
	 * to deduplicate by symbol. For example, orders on EURUSD, EURUSD and XAUUSD leave two rows in
	 * dataList. The full list is still passed alongside dataList. Any other sortType passes the
	 * list unchanged.
	 */
	override fun getBuzzCutOrderListSuccess(mutableList: MutableList<MultiItemEntity>) {
		allOrders.clear()
		allOrders.addAll(mutableList)
		//币种分组展示，将币种展示去除
		val dataList = if (sortType == 0) {
			mutableList.distinctBy { (it as CustomOrderHeadItemBean).symbol }.toMutableList()
		} else {
			mutableList
		}
		notifyOrdersList(
			OrderModelCoverHelp.buildCategoryList(
				dataList,
				mutableList,
				sortType,
				context
			)
		)
	}

	/**
	 * The loaded rows replace displayItems completely, and stopScroll halts any fling still
	 * running over the replaced rows.
	 */
	private fun notifyOrdersList(mutableList: MutableList<MultiItemEntity>) {
		binding?.swipeRefreshLayout?.isEnabled = true
		binding?.swipeRefreshLayout?.isRefreshing = false
		displayItems.clear()
		displayItems.addAll(mutableList)
		adapter.setList(displayItems)
		binding?.recyclerView?.stopScroll()
		if (displayItems.isEmpty()) {
			emptyView?.let {
				adapter.setEmptyView(it)
			}
		}
		// 更新首次显示
		updateGuideVisibility()
	}

	override fun onBuzzCutOrderClick(orderSortType: Int) {
		sortType = orderSortType
		// A copy is passed because getBuzzCutOrderListSuccess clears allOrders first; passing
		// allOrders itself would empty the input before it is read.
		val dataList = ArrayList<MultiItemEntity>()
		dataList.addAll(allOrders)
		getBuzzCutOrderListSuccess(dataList)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: TradeSignalResponse) {
		val action = event.action
		// Only open, close and update actions on orderType 1 reach the presenter's debounced load.
		if (orderType == 1) {
			if (action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Open.value || action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value
				|| action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Update.value
			) {
				presenter.debounceLoad(orderType)
			}
		}
	}

	override fun onHistoryOrderClick(orderSortType: Int) {

	}

	override fun onSlideChildClickListener(view: View, position: Int) {

	}

	override fun onParentClickListener(view: View, position: Int) {
		when (view.id) {
			// In the default sort only child rows open the detail page. In other sorts the row is
			// cast to a category and its summary is opened instead.
			R.id.cl_parent_second ->  {
				if (sortType == DEFAULT_SORT_TYPE) {
					if (displayItems[position] is BuzzCutChildBean) {
						ActivityRouterHelper.toOrderDetailActivity(
							context,
							OrderModelCoverHelp.toOrderDetailModel(
								displayItems[position] as BuzzCutChildBean, isTrader(), 101,
							), 101, REQUEST_ORDER_DETAIL
						)
					}
				} else {
					ActivityRouterHelper.toOrderDetailActivity(
						context,
						OrderModelCoverHelp.categoryToOrderDetailModel(
							displayItems[position] as BuzzCutCategoryBean, isTrader()
						), 101, REQUEST_ORDER_DETAIL
					)
				}
			}
			R.id.cl_parent_first -> {
				val bean = displayItems[position] as BuzzCutCategoryBean
				if (!bean.isExpanded) {
					// Clearing the list down to category rows shifts the clicked row, so index is
					// recomputed. For example, with A expanded into A, a1, a2, B, C, tapping C at
					// position 4 rebuilds the list as A, B, C, sets index to 2, and the children
					// go in at position 3.
					var index = position
					var flag = false
					displayItems.forEach {
						if (it is BuzzCutCategoryBean && it.isExpanded) {
							flag = true
						}
					}
					if (flag) {
						// 收起已展开的分类
						val categoryList = displayItems.filterIsInstance<BuzzCutCategoryBean>()
						displayItems.apply {
							clear()
							addAll(categoryList)
						}
						categoryList.forEachIndexed { i, category ->
							category.isExpanded = false
							if (bean.remark == category.remark) {
								displayItems.removeAll(category.childList)
								category.childList = arrayListOf()
								index = i
							}
						}
					}
					// 执行展开
					expandCategory(bean, index)
				} else {
					// 执行收起
					collapseCategory(bean)
				}
			}
		}
	}

	/**
	 * Every item in allOrders must be a CustomOrderHeadItemBean, because of the cast in the
	 * filter. The orders whose symbol equals the category's remark are copied into child beans
	 * with type 1. A missing detailItem yields an empty TradePositionOrder, and a null volume
	 * yields 0.0. The children are inserted directly after the category row.
	 */
	private fun expandCategory(currentBean: BuzzCutCategoryBean, position: Int) {
		VibratorUtil.Vibrate(context, 20)
		currentBean.isExpanded = true
		// 将数据源对应的position展开，并添加到列表中去
		val orderList = ArrayList<BuzzCutChildBean>()
		allOrders.filter {
			(it as CustomOrderHeadItemBean).symbol == currentBean.remark
		}.forEachIndexed { _, it ->
			val childBean = BuzzCutChildBean()
			(it as? CustomOrderHeadItemBean)?.apply {
				childBean.tradeID = this.orderId
				childBean.buyText = this.buyText
				childBean.buyColor = this.buyColor
				childBean.buyBgRes = this.buyBgRes
				childBean.title = this.title
				childBean.symbol = this.symbol
				childBean.range = this.range
				childBean.originProfit = this.originProfit
				childBean.profit =
					StringUtils.getChangeAccountNetValueTextStyle(
						this.profit.toString(), 15, 12, context, false, false
					)
				childBean.profitColor = OrderModelCoverHelp.getProfitColor(
					this.originProfit
				)
				childBean.point = this.point
				childBean.pointColor = OrderModelCoverHelp.getProfitColor(this.originPoint)
				childBean.number = this.number
				childBean.numberColor = ResUtils.getColor(R.color.color_333333)
				// 子项
				childBean.type = 1
				childBean.tradePositionOrder = this.detailItem?.tradePositionOrder
					?: OrderPositionResponse.TradePositionOrder()
				childBean.sl = this.sl
				childBean.tp = this.tp
				childBean.volume = this.volume?.toDouble() ?: 0.0
				childBean.openPrice = this.openPrice
				childBean.digits = this.digits
				childBean.originOpenPrice = this.originOpenPrice
				childBean.originCurrentPrice = this.originCurrentPrice
				childBean.originPoint = this.originPoint
				childBean.BrokerTimeZone = this.BrokerTimeZone
				childBean.ask = this.ask
				childBean.bid = this.bid
				childBean.standardSymbol = this.standardSymbol
				orderList.add(childBean)
			}
		}
		displayItems.addAll(position + 1, orderList)
		currentBean.childList = orderList
		adapter.notifyDataSetChanged()
	}

	override fun onShowSamAccountPop() {
		showTipPopup(false, ResUtils.getString(R.string.system_tip),
				ResUtils.getString(R.string.system_content), "")
	}

	/**
	 * Reads the sort preference again on each call instead of using the sortType field. In sort 0
	 * with no child rows shown, each category adds its remark. With children shown, categories
	 * with a non-empty remark and child rows with their symbol are added. In other sorts only
	 * categories add symbols, and a null value adds "".
	 */
	private fun collectVisibleSymbol(index: Int) {
		val sortType = SettingSharePrefernce.getSortBy(context,
				"key_of_buzz_cut").parseToInt()
		if (index < displayItems.size) {
			val entity = displayItems[index]
			if (sortType == 0) {
				val childItems: List<BuzzCutChildBean> = displayItems.filterIsInstance<BuzzCutChildBean>()
				if (childItems.isEmpty()) {
					if (entity is BuzzCutCategoryBean) {
						subscribedSymbols.add(entity.remark ?: "")
					}
					return
				} else {
					if (entity is BuzzCutCategoryBean) {
						if (entity.remark?.isNotEmpty(
							) == true
						) {
							subscribedSymbols.add(entity.remark ?: "")
							return
						}
					}
					if (entity is BuzzCutChildBean) {
						subscribedSymbols.add(entity.symbol ?: "")
					}
				}
			} else {
				if (entity is BuzzCutCategoryBean) {
					subscribedSymbols.add(entity.remark ?: "")
				}
			}
		}
	}

	override fun onUserInvisible() {
		super.onUserInvisible()
		// Passes an empty symbol list to the order price socket when the page is hidden.
		NewAppSocket.Manager.instance.observer?.let {
			it.resumeOrderPriceSocket(arrayListOf())
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(response: SocketLoadDataSucccessEvent) {
		refreshOrders()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(response: SocketOnConnectEvent) {
		subscribeVisibleSymbols()
	}

	/**
	 * Resubscribes visible symbols whenever the base class's lazy load is attempted.
	 */
	override fun tryLazyLoad() {
		super.tryLazyLoad()
		subscribeVisibleSymbols()
	}

	private fun closeOrderFromPopup(volume: Double, tradeId: Int) {
		requestCloseOrder(
			volume, tradeId
		)
	}

	private fun closeCategoryFromPopup(bean: BuzzCutCategoryBean) {
		closeCategory(bean)
	}

	/**
	 * A non-empty orderIds list goes to the batch close. Otherwise a single close is requested,
	 * using the primary order's tradeID and profitValue as the volume argument.
	 */
	private fun closeCategory(entityModel: BuzzCutCategoryBean) {
		val ticketIds = entityModel.orderIds
		if (ticketIds.isNotEmpty()) {
			presenter.batchCloseOrders(ticketIds)
		} else {
			requestCloseOrder(
				entityModel.profitValue, entityModel.primaryOrder.tradeID
			)
		}
	}

	/**
	 * A volume or tradeId of 0 or below sends no request and shows no message.
	 */
	private fun requestCloseOrder(volume: Double, tradeId: Int) {
		if (volume > 0 && tradeId > 0) {
			presenter.closeOrder2(tradeId, volume)
		}
	}

	/**
	 * With a selected category and more than one closed item, the volumes are summed and the
	 * counts are shown. For example, with totalSize 5 and three items of 0.1, 0.2 and 0.3, the
	 * toast shows 0.6 Lots, 3 succeeded and 2 failed.
	 */
	override fun batchCloseOrderSuccess(data: OrderPositionResponse, totalSize: Int) {
		if (selectedCategoryBean != null && !data.items.isNullOrEmpty() && data.items.size > 1) {
			var all = 0.0
			data.items.forEach {
				// 合并手数
				all += it.volume
			}
			showCloseResult(all, data.items[0].symbol, data.items.size,
				Math.abs(totalSize - data.items.size), true)
			refreshOrders()
			return
		}
		// A single closed item reuses the single-order toast, which reloads as well. An empty
		// result shows a failure toast with profitValue and orderCount, but only when a category
		// is selected.
		if (!data.items.isNullOrEmpty() && data.items.size == 1) {
			closeChildOrderSuccess(data.items[0])
		} else {
			selectedCategoryBean?.apply {
				if (data.items.isNullOrEmpty()) {
					showCloseResult(profitValue, remark
							?: "", 0, orderCount, false)
				}
			}
		}
		refreshOrders()
	}

	override fun getLotsAndProfitSuccess(totalLots: Double, totalProfit: Double) {

	}

	override fun onRefreshProfit(
		totalProfit: String,
		symbolName: String,
		type: Int,
		tradeID: String,
		profitColor: Int
	) {
		// Posted to the view's message queue, and applied only when both the popup type and the
		// tradeID match the open popup.
		binding?.recyclerView?.post {
			if (quickClosePop != null && type == quickClosePop!!.type
				&& tradeID == quickClosePop?.tradeID
			) {
				quickClosePop?.notifyProfit(totalProfit, symbolName, profitColor)
			}
		}
	}

	override fun onRefreshRange(range: CharSequence, symbolName: String, tradeID: String) {
		binding?.recyclerView?.post {
			// Only the tradeID is matched here; the popup type is not checked.
			if (tradeID == quickClosePop?.tradeID) {
				quickClosePop?.notifyOpenPrice(range, symbolName)
			}
		}
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_buzz_cut
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Reads the "STOP LOSS" and "TAKE PROFIT" extras. In the default sort the selected child's
		// order is updated; in other sorts the selected category's primary order is updated.
		if (requestCode == REQUEST_SET_SL_TP && resultCode == Activity.RESULT_OK) {
			val sl = data?.extras?.getString("STOP LOSS", "")
			val tp = data?.extras?.getString("TAKE PROFIT", "")
			if (sortType == DEFAULT_SORT_TYPE) {
				selectedChildBean?.apply {
					presenter.updateSlTp(tradePositionOrder.tradeID, DoubleUtil.parseDouble(sl),
						DoubleUtil.parseDouble(tp)
					)
				}
			} else {
				selectedCategoryBean?.apply {
					presenter.updateSlTp(
						primaryOrder.tradeID, DoubleUtil.parseDouble(sl), DoubleUtil.parseDouble(
							tp
						)
					)
				}
			}
		} else if (requestCode == REQUEST_ORDER_DETAIL && resultCode == Activity.RESULT_OK) {
			refreshOrders()
		}
	}

	override fun setBuzzCutOrderSlTpFailed(msg: String) {
		showTipPopup(false, ResUtils.getString(R.string.setting_fail),
			OnlineOrderPopupWindow.valueOrUnknownError(msg), "")
	}

	override fun setBuzzCutOrderSlTpSuccess(
		success: Boolean,
		sl: Double,
		tp: Double
	) {
		val title: CharSequence
		val subTitle: CharSequence
		if (success) {
			// 设置止盈止损成功需要弹出提示
			val symbol =
				if (sortType == DEFAULT_SORT_TYPE) {
					selectedChildBean?.symbol ?: ""
				} else {
					selectedCategoryBean?.remark ?: ""
				}
			val digit =
				if (sortType == DEFAULT_SORT_TYPE) {
					selectedChildBean?.digits
				} else {
					selectedCategoryBean?.decimals
				}

			title = ResUtils.getString(R.string.set_success)
			subTitle = SpanUtils().apply {
				append(symbol)
				var slStr = ""
				var tpStr = ""
				// A value of 0 or below is left out. For example, sl 1.2 and tp 0 produce the
				// symbol followed by only the SL part.
				if (sl > 0) {
					slStr += "  " + ResUtils.getString(R.string.sl_upper_case) + " " + StringUtils.getStringByDigits(
						sl.toString(), digit ?: 2)
				}
				if (tp > 0) {
					tpStr += "  " + ResUtils.getString(R.string.tp_upper_case) + " " + StringUtils.getStringByDigits(
						tp.toString(), digit ?: 2)
				}
				append(slStr)
				append(tpStr)
			}.create().toString()
		} else {
			title = ResUtils.getString(R.string.setting_fail)
			subTitle = ResUtils.getString(R.string.net_enable_retry)
		}

		// The selection is cleared and the list reloaded only when both strings are non-empty; an
		// empty symbol with no SL and no TP skips the toast and keeps the selection.
		if (title.isNotEmpty() && subTitle.isNotEmpty()) {
			showTipPopup(success, title, subTitle, "")
			// 清除点击项目
			selectedChildBean = null
			selectedCategoryBean = null
			// 刷新页面
			refreshOrders()
		}
	}

	/**
	 * Sets the quick-position preference to true, so later category closes in
	 * showCategoryClosePopup skip the confirmation popup.
	 */
	override fun disableFastCloseSuccess() {
		SettingSharePrefernce.setQuickPosition(context, true)
	}

	override fun isEventBusEnabled(): Boolean {
		return true
	}

	interface CallBack {

		fun onCallBack(type: Int, count: Int)
	}

}
