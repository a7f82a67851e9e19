/*
 * Shows a symbol screen with up to two pages, a discussion page and a trade page, in a
 * non-swipeable ViewPager2 under a tab indicator, and shows a connection-failure banner that
 * follows the socket state. The generated ARouter injector fills standardName, symbol, key and
 * tabIndex from intent extras. initData stores the name and key in an activity-scoped
 * SymbolViewModel, wires the click listeners, then builds the pages. Socket events from EventBus
 * arrive on the main thread and switch the banner and the indicator's connecting mark. The
 * discussion fragment reports its visibility through onCallBack, which hides or shows the title
 * bar and moves the banner.
 */
package com.solvator.componenttrade.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.kotlin.bindToViewPager2
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.indicator.NotificationMessageAdapter
import com.solvator.basiclib.widget.indicator.NotificationMessageNavigator
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivitySymbolBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.model.viewmodel.SymbolViewModel
import com.solvator.componenttrade.ui.contract.OnSymbolFragmentClickListener
import com.solvator.componenttrade.ui.fragment.SymbolDiscussFragment
import com.solvator.componenttrade.ui.fragment.SymbolTradeFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/trade/symbol", name = "品种页面")
class SymbolActivity : MActivity<EPresenter, ActivitySymbolBinding>(), SymbolDiscussFragment.CallBack {

    /**
     * Lazy, so the manager singleton is fetched only when findSymbolModel first reads it.
     */
    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }

    private var tradeFragment: SymbolTradeFragment? = null
    private var discussFragment: SymbolDiscussFragment? = null

    /**
     * A missing extra makes this null, not "". A non-blank value adds the discussion page, and the
     * value becomes the view model's search keyword.
     */
    @JvmField
    @Autowired
    var standardName: String? = ""

    /**
     * A non-blank value is needed before the trade page can be added.
     */
    @JvmField
    @Autowired
    var symbol: String? = ""

    /**
     * Passed to the view model as timeFrame and to the trade fragment. It stays "15" when the
     * extra is missing.
     */
    @JvmField
    @Autowired
    var key: String = "15"

    /**
     * The page to open at start. ViewPager2 clamps it into the page range, so a value of 1 with
     * only one page opens page 0.
     */
    @JvmField
    @Autowired
    var tabIndex: Int = 0

    /**
     * Filled in step with fragments, so titles[i] labels fragments[i]. The order is always
     * discussion first, then trade.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    private var navigator: NotificationMessageNavigator? = null
    private var viewModel: SymbolViewModel? = null

    companion object {
        /**
         * Any caller that asks this activity's ViewModelProvider with the same key gets the same
         * SymbolViewModel instance.
         */
        const val VIEW_MODEL_KEY = "symbol_view_model"
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_symbol
    }

    override fun initData() {
        // Checked once at start. Later changes arrive only through the onEvent handlers.
        if (!NewAppSocket.Manager.instance.isConnected) {
            showConnectFailedTip()
        }
        viewModel = ViewModelProviders.of(this).get(VIEW_MODEL_KEY, SymbolViewModel::class.java)
        viewModel?.let {
            it.searchKeyword = standardName
            it.timeFrame = key
        }
        initListeners()
        initViewPager()
    }

    /**
     * Scans every loaded symbol and returns the first whose brokeIdSymbolName equals standardName,
     * or null if none matches. TextUtils.equals treats two nulls as equal.
     */
    private fun findSymbolModel(): BaseSymbolModel? {
        dataManager.mt4Symbols.values.forEach {
            if (TextUtils.equals(it.brokeIdSymbolName, standardName)) {
                return it
            }
        }
        return null
    }

    private fun initListeners() {
        binding.ivBack.setOnClickWithInterval {
            finish()
        }
        binding.connectfailview.setOnClickWithInterval {
            // When the account's showStatus is 3, a tap opens the broker web page for that account
            // instead of reconnecting.
            if (UserManager.getUserCopy()?.accountList?.showStatus == 3) {
                UserManager.getUserCopy()?.accountList?.let {
                    WebviewUrlHelper.openUrl(this@SymbolActivity, 54602008, UrlManager.getBrokerAppUrl(it.appID, it.brokerID), "", false, null)
                }
            } else {
                (tradeFragment as? OnSymbolFragmentClickListener)?.onFragmentClickListener(binding.viewpager.currentItem)
                NewAppSocket.Manager.instance.reconnectSocket()
                discussFragment?.tryLazyLoad()
            }
        }
    }

    private fun initViewPager() {
        //讨论区参数不为空的,添加讨论区界面
        if (!standardName.isNullOrBlank()) {
            titles.add(ResUtils.getString2(R.string.social_discuss_str))
            discussFragment = SymbolDiscussFragment.newInstance(standardName)
            discussFragment?.let { viewModel -> fragments.add(viewModel) }
        }

        //交易参数不为空的,添加交易界面
        if (!symbol.isNullOrBlank()) {
            // The trade page needs both a non-blank symbol and isMarketVerify() returning true.
            if (UmengOnlineConfigAgentUtils.isMarketVerify()) {
                titles.add(ResUtils.getString2(R.string.trade))
                tradeFragment = SymbolTradeFragment.newInstance(symbol, key, true)
                tradeFragment?.let { viewModel -> fragments.add(viewModel) }
            }
        }

        // The indicator shows only when both pages exist. With zero or one page it is GONE.
        val index = if (fragments.size > 1) View.VISIBLE else View.GONE
        binding.indicator.visibility = index

        navigator = NotificationMessageNavigator(this, 0)
        navigator?.setAdjustMode(false)

        // A tab tap sets the pager page. Because swiping is disabled below, this is the only way
        // the user can change pages.
        val adapter = NotificationMessageAdapter(titles = titles, textSize = 15f, defaultLeftPadding = ResUtils.getDimensionPixelOffset2(R.dimen.x80), isBold = false, showIndicator = true) {
            binding.viewpager.currentItem = it
        }
        navigator?.setAdapter(adapter)

        binding.indicator.navigator = navigator

        binding.indicator.bindToViewPager2(binding.viewpager)

        // Swiping is off, so pages change only through indicator taps.
        binding.viewpager.isUserInputEnabled = false
        // Keeps every page alive off-screen. maxOf is needed because ViewPager2 rejects a limit of
        // 0: with no pages, 0 would throw and 1 is used instead.
        binding.viewpager.offscreenPageLimit = maxOf(fragments.size, 1)
        // Returns the prebuilt instances instead of creating new fragments on each call.
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        binding.viewpager.currentItem = tabIndex
    }

    /**
     * socket 连接已断开，弹出连接失败 tip
     */
    private fun showConnectFailedTip() {
        binding.connectfailview.visibility = View.VISIBLE
        // The connecting mark on the indicator is touched only when the indicator is visible,
        // which means two pages.
        if (fragments.size > 1) {
            navigator?.dismissConnectingOfTrade(binding.viewpager.currentItem)
        }
        // showStatus 3 gives type 0, which shows the account-error text. Any other status, or a
        // null user or account, gives type 1, which shows the failure text with a reconnect
        // prompt.
        val type = if (UserManager.getUserCopy()?.accountList?.showStatus == 3) {
            0
        } else {
            1
        }
        if (type == 0) {
            binding.connectfailview.setCustomText(ResUtils.getString2(R.string.error_acount_error_tip))
        } else {
            // SpanUtils styles apply to the last appended part, so only the reconnect text is
            // bold, set three spaces after the failure text.
            val text = SpanUtils()
                .append(ResUtils.getString2(com.solvator.basiclib.R.string.quote_connect_failed))
                .append("${"   "}").append(
                    ResUtils.getString2(com.solvator.basiclib.R.string.reconnect_now)
                )
                .setBold()
                .create()
            binding.connectfailview.setCustomText(text)
        }
    }

    /**
     * Hides the banner and marks the current tab as connecting.
     */
    private fun showConnecting() {
        binding.connectfailview.visibility = View.GONE
        if (fragments.size > 1) {
            navigator?.showConnectingOfTrade(binding.viewpager.currentItem)
        }
    }

    private fun hideConnecting() {
        binding.connectfailview.visibility = View.GONE
        if (fragments.size > 1) {
            navigator?.dismissConnectingOfTrade(binding.viewpager.currentItem)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * ThreadMode.MAIN lets these handlers change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        showConnectFailedTip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
        showConnecting()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        hideConnecting()
    }

    /**
     * When visible is true, the title bar shows and the banner has no top margin. When false, the
     * title bar is hidden and the banner is pushed down by the y80 dimension. Assigning
     * layoutParams again applies the new margins.
     */
    override fun onCallBack(visible: Boolean) {
        binding.clTitle.visibility = if (visible) View.VISIBLE else View.GONE
        binding.connectfailview.layoutParams = (binding.connectfailview.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (visible) {
                setMargins(0, 0, 0, 0)
            } else {
                setMargins(0, ResUtils.getDimensionPixelOffset2(R.dimen.y80), 0, 0)
            }
        }
    }
}
