/*
 * Hosts the quotes screen: a tab strip over a view pager, where the first page is an attention
 * list and each later page shows one symbol type that currently has symbols. It also holds a
 * connection-failure banner, a search bar, a menu button and a draggable advert. Tabs are built in
 * populateTabs from the shared data manager's type and symbol maps. That happens first in initData
 * and again when a socket load succeeds with a changed type list. The titles and fragments lists
 * go to the pager adapter and are read by the indicator adapter, so they must stay the same length
 * and order. Event-bus socket events switch the banner between connecting, failed and hidden.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.oldBase.FeedPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.event.NotifyUserAreaChange
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.utils.ResUtils.getColor
import com.solvator.basiclib.expand.utils.ResUtils.getDimension2
import com.solvator.basiclib.expand.utils.ResUtils.getString2
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.indicator.ShiftyNavigator
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentQuoteMainBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.presenter.OrderNewPresenter
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * As a drawer consumer, drawerAble lets the host open the side drawer only while the first page is
 * shown.
 */
class QuoteMainFragment : MFragment<OrderNewPresenter, FragmentQuoteMainBinding>(),
    FmDrawerLayout.DrawerConsumer {
    /**
     * Created once in initPagerAdapter over the titles and fragments lists; populateTabs and
     * resetTabs push later changes to it through updateData.
     */
    private var pagerAdapter: FeedPagerAdapter? = null
    /**
     * Replaced by a new instance on every initMagicIndicator call; the layout listener and the
     * title views read whichever instance is current.
     */
    private var navigator: ShiftyNavigator? = null
    private var mainViewModel: MainViewModel? = null
    var blogListener: OnBlogRecyclerViewListener? = null

    /**
     * Pending one-second timer that shows the advert after list scrolling stops; it is disposed
     * before a new timer starts and whenever scrolling resumes.
     */
    private var disposable: Disposable? = null
    // The pager the indicator is currently bound to, so the binding is made once per view.
    private var boundPager: Any? = null
    /**
     * Tab titles, kept parallel to fragments: index 0 is the attention tab and each later entry is
     * the title of one symbol type.
     */
    private var titles: MutableList<String> = mutableListOf()
    private var fragments: MutableList<Fragment> = mutableListOf()

    private val dataManager: OnlineOrderDataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }

    /**
     * Runs on each layout of the tab strip until the navigator reports its re-measure finished.
     * Each unfinished pass calls reMeasure and waits for the next layout. The finished pass shows
     * the strip only when symbols exist and then unregisters itself. populateTabs resets the flag
     * and registers it again after each rebuild.
     */
    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (navigator?.isReMeasureFinish == true) {
                binding?.tabMagicIndicator?.apply {
                    setVisibleOrGone(dataManager.symbolMap.isNullOrEmpty().not())
                }
                binding?.tabMagicIndicator?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                return
            }
            navigator?.reMeasure()
        }
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * The header's top padding is set to the status bar height so its content sits below the
     * status bar; the other paddings are kept.
     */
    override fun onViewInflated() {
        super.onViewInflated()
        binding?.clHeader?.apply {
            setPadding(
                paddingLeft,
                ImmersionBar.getStatusBarHeight(this@QuoteMainFragment.context),
                paddingRight,
                paddingBottom
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_quote_main

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        showConnectFailed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        binding?.tabMagicIndicator?.apply {
            setVisibleOrGone(dataManager.symbolMap.isNullOrEmpty().not())
        }

        if (dataManager.symbolMap.isNullOrEmpty()) {
            showConnectFailed()
        } else {
            binding?.connectFailView?.setVisibleOrGone(false)
        }

        // 1、获取全部的币种和type，返回数据有变化再刷新
        val newTypeList = mutableListOf<String>()
        // oldTypeList is filled only when the attention page is first, and then holds every title
        // after index 0. Example: titles [attention, A, B] give old [A, B]; if the type map still
        // yields [A, B] in that order, nothing is rebuilt. List equality compares element by
        // element, so a reorder also counts as a change.
        val oldTypeList = mutableListOf<String>()

        if (fragments.firstOrNull() is DemoAttentionSymbolFragment) {
            oldTypeList.addAll(titles.subList(1, titles.size))
        }

        dataManager.symbolTypeMap.forEach {
            val typeSymbolList = dataManager.symbolsByType(it.typeIdInteger)
            // Types with no symbols get no tab, and a repeated title is counted once, matching the
            // filtering in populateTabs.
            if (!typeSymbolList.isNullOrEmpty() && !newTypeList.contains(it.symbolTitle)) {
                newTypeList.add(it.symbolTitle)
            }
        }

        // An empty old list, as on the first load, always forces a rebuild, even when the new list
        // is also empty.
        if (oldTypeList.isNotEmpty() && newTypeList == oldTypeList) {
            Log.e("000000-----", "数据未发生变化，不重新添加Fragment===" + dataManager.symbolTypeMap.size)
        } else {
            if (fragments.firstOrNull() is DemoAttentionSymbolFragment) {
                //  只保留第一个关注页
                titles.removeAll { titles.indexOf(it) != 0 }
                // indexOf returns the first position of an equal element, so these keep the entry
                // at position 0 and drop later entries that do not equal it. The indicator and
                // adapter are told of the shrink before populateTabs rebuilds both lists.
                fragments.removeAll { fragments.indexOf(it) != 0 }
                binding?.tabMagicIndicator?.navigator?.notifyDataSetChanged()
                pagerAdapter?.notifyDataSetChanged()
            } else {
                // Without an attention page in front, the lists are cleared entirely before the
                // rebuild.
                resetTabs()
            }
            populateTabs()
            Log.e("000000-----", "重新添加Fragment===" + dataManager.symbolTypeMap.size)
        }
    }

    /**
     * The socket is closed while the screen is hidden; tryLazyLoad below calls recheckSocket when
     * the screen loads again.
     */
    override fun onUserInvisible() {
        super.onUserInvisible()
        //  断开Socket连接
        NewAppSocket.Manager.instance.disconnectSocket()
    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()
        NewAppSocket.Manager.instance.recheckSocket()
    }

    /**
     * initPagerAdapter must run first: it creates blogListener, which populateTabs hands to every
     * page, and the adapter that updateData targets.
     */
    override fun initData() {
        initPagerAdapter()

        binding?.connectFailView?.setOnClickWithInterval {
            FMLoggerWrap.logSocket(UserManager.getAccount(), "点击重新连接，开始连接Socket")
            NewAppSocket.Manager.instance.reconnectSocket()
        }

        // The search screen gets the current search text, which is whatever the view model last
        // posted; resumeKeyWord runs first only when the host activity is a drawer controller.
        binding?.clSearch?.setOnClickWithInterval {
            (activityInstance as? FmDrawerLayout.DrawerController)?.resumeKeyWord()
            ActivityRouterHelper.openBlogSearch(
                context,
                binding?.tvBlogSearch?.text.toString()
            )
        }

        binding?.clMenu?.setOnClickWithInterval {
            (activityInstance as? FmDrawerLayout.DrawerController)?.openDrawer()
        }

        binding?.ivQuoteHot?.setOnClickWithInterval {
            NormalWebActivity.openWebPageWithCode(UrlManager.getLicenseUrl())
        }
        populateTabs()

        // The app-wide view model supplies the search title; observing with this fragment as
        // lifecycle owner stops updates once the fragment is destroyed.
        mainViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)
        mainViewModel?.ensureTitleLive()?.observe(this) {
            binding?.tvBlogSearch?.text = it
        }
    }

    /**
     * Rebuilds both lists from scratch. It recreates the navigator, clears the lists and adds the
     * attention page, then one page per symbol type that has symbols and an unseen title, in the
     * type map's order. Example: types A (3 symbols), B (none) and A again give tabs [attention,
     * A].
     */
    private fun populateTabs() {
        initMagicIndicator()
        titles.clear()
        fragments.clear()

        titles.add(0, getString2(R.string.attention))

        val demoAttentionSymbolFragment =
            DemoAttentionSymbolFragment().apply { setBlogListener(blogListener) }
        fragments.add(demoAttentionSymbolFragment)

        dataManager.symbolTypeMap.forEach {
            val typeSymbolList = dataManager.symbolsByType(it.typeIdInteger)
            if (typeSymbolList.isNullOrEmpty()) return@forEach

            if (!titles.contains(it.symbolTitle)) {
                titles.add(it.symbolTitle)
                val fragment =
                    DemoOtherSymbolFragment.newInstance(it.typeIdInteger).apply {
                        listener = blogListener
                    }
                fragments.add(fragment)
            }
        }

        pagerAdapter?.updateData(fragments, titles)

        binding?.tabMagicIndicator?.navigator?.notifyDataSetChanged()
        binding?.blogsViewpager?.also {
            // Every page is kept alive off screen, so switching tabs does not recreate pages.
            it.offscreenPageLimit = fragments.size
        }

        navigator?.isReMeasureFinish = false
        // Removing before adding keeps a single registration when populateTabs runs repeatedly.
        binding?.tabMagicIndicator?.viewTreeObserver?.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
        binding?.tabMagicIndicator?.viewTreeObserver?.addOnGlobalLayoutListener(
            globalLayoutListener
        )

        //  设置初始化的下标
        binding?.blogsViewpager?.setCurrentItem(0)
    }

    /**
     * No thread mode is given, so the event bus runs this on the posting thread; the advert is
     * reloaded only when the market-verify flag is on.
     */
    @Subscribe
    fun onEvent(notifyUserAreaChange: NotifyUserAreaChange){
        if (UmengOnlineConfigAgentUtils.isMarketVerify()){
            binding?.dvAdvertise?.getAdData("App_Market_Bottom_Right",0)
        }
    }

    override fun loadData() {

    }

    /**
     * Builds a fresh navigator whose adapter reads titles at call time, so its count and labels
     * follow list changes once notifyDataSetChanged is called.
     */
    private fun initMagicIndicator() {

        binding?.tabMagicIndicator?.setBackgroundColor(Color.WHITE)
        navigator = ShiftyNavigator(context, false)
        navigator!!.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val titleTextView = TextView(context)
                val layParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                // Horizontal padding gives each title a fixed side margin; height follows the
                // strip because of MATCH_PARENT.
                titleTextView.setPadding(
                    getDimension2(R.dimen.x30).toInt(),
                    0,
                    getDimension2(R.dimen.x30).toInt(),
                    0
                )
                titleTextView.gravity = Gravity.CENTER
                titleTextView.layoutParams = layParams
                titleTextView.isSingleLine = true
                titleTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    15f
                )
                titleTextView.text = titles[index]
                commonPagerTitleView.setContentView(titleTextView)
                commonPagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    // The underline is sized to the selected title's width; a zero width, as
                    // before measurement, leaves the previous line width unchanged.
                    override fun onSelected(index: Int, totalCount: Int) {
                        onTabSelectChanged(titleTextView, true)
                        navigator?.apply {
                            //  指示器宽度与标题宽度一致
                            if (getTitleWidth(index) != 0) {
                                getIndicator()?.setLineWidth(getTitleWidth(index).toFloat())
                            }
                        }
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        onTabSelectChanged(titleTextView, false)
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                    }
                }
                // Tapping a title moves the pager to the index this view was built for.
                commonPagerTitleView.setOnClickListener { binding?.blogsViewpager?.currentItem = index }
                commonPagerTitleView.tag = index
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator =
                    LinePagerIndicator(context)
                linePagerIndicator.apply {
                    // MODE_EXACTLY draws the line at the set line width rather than across the
                    // whole title, which lets onSelected match it to the text.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = getDimension2(com.solvator.basiclib.R.dimen.y5)
                    setColors(getColor(com.solvator.basiclib.R.color.color_ff6200))
                }
                return linePagerIndicator
            }

        })
        binding?.tabMagicIndicator?.navigator = navigator
        // The comparison uses identity with the current view's pager. A recreated view is bound
        // once, and repeated rebuilds on the same view add no further page-change binding.
        if (binding?.blogsViewpager !== boundPager) {
            boundPager = binding?.blogsViewpager
            ViewPagerHelper.bind(
                binding?.tabMagicIndicator,
                binding?.blogsViewpager
            )
        }
        // The first page is selected and the strip hidden while no symbols are loaded; the layout
        // listener checks this again later.
        binding?.blogsViewpager?.currentItem = 0
        binding?.tabMagicIndicator?.apply {
            setVisibleOrGone(dataManager.symbolMap.isNullOrEmpty().not())
        }
    }

    /**
     * Selected tabs use the accent color and bold text, and unselected tabs use grey and normal
     * weight.
     */
    private fun onTabSelectChanged(textView: TextView, isSelect: Boolean) {
        textView.apply {
            setTextColor(
                getColor(
                    if (isSelect) com.solvator.basiclib.R.color.color_ff6200
                    else com.solvator.basiclib.R.color.color_666666
                )
            )
            typeface = Typeface.defaultFromStyle(
                if (isSelect) Typeface.BOLD else Typeface.NORMAL
            )
        }
    }

    /**
     * The adapter receives the same titles and fragments lists that populateTabs and resetTabs
     * later fill.
     */
    private fun initPagerAdapter() {
        pagerAdapter = FeedPagerAdapter(childFragmentManager, fragments, titles)
        binding?.blogsViewpager?.adapter = pagerAdapter
        blogListener = object : OnBlogRecyclerViewListener {
            override fun onRefreshEnd() {

            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            }

            @SuppressLint("CheckResult")
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                // The scroll listener is shared by every page, so scrolling any list drives the
                // one advert.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        disposable?.dispose()
                        // The advert reappears one second after scrolling stops; the earlier timer
                        // is disposed first, so only the latest idle state triggers the show.
                        disposable =
                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .compose(RxUtils.applySchedulers())
                                .subscribe {
                                    binding?.dvAdvertise?.doShowAnimator()
                                }

                    }
                    // Any drag or settle hides the advert at once and cancels a pending show.
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING,
                    -> {
                        binding?.dvAdvertise?.doHideAnimator()
                        disposable?.dispose()

                    }
                }
            }

        }
        // Advert data is requested only when the market-verify flag is on.
        if(UmengOnlineConfigAgentUtils.isMarketVerify()){
            binding?.dvAdvertise?.getAdData("App_Market_Bottom_Right",0)
        }
        //  防止布局未展开
        binding?.dvAdvertise?.postDelayed({
            //  广告拖动高度以列表页高度为限
            binding?.dvAdvertise?.apply {
                // Zero is used when the view or pager is gone by the time this runs.
                maxMoveHeight = binding?.blogsViewpager?.height ?: 0
            }
        }, 500)
    }

    /**
     * The drawer may open only on the first, attention page.
     */
    override fun drawerAble(): Boolean {
        return binding?.blogsViewpager?.currentItem == 0
    }

    /**
     * Shows the banner, stops its connecting indicator and sets the failure text followed by a
     * bolded reconnect label.
     */
    private fun showConnectFailed() {
        binding?.connectFailView?.setVisibleOrGone(true)
        binding?.connectFailView?.dismissConnecting()
        binding?.connectFailView?.setCustomText(
            SpanUtils()
                .append(getString2(com.solvator.basiclib.R.string.quote_connect_failed))
                .append("   ")
                .append(getString2(com.solvator.basiclib.R.string.reconnect_now))
                .setBold()
                .create()
        )
    }

    private fun showConnecting() {
        // The connecting indicator is shown only while the screen is visible, so hidden screens
        // keep their current banner state.
        if (isVisibleToUser()) {
            binding?.connectFailView?.showConnecting()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
        showConnecting()
    }

    companion object {

        fun newInstance(): QuoteMainFragment {
            return QuoteMainFragment()
        }
    }

    /**
     * Forwards the account list to the parent only when it is a MarketMainFragment; otherwise the
     * update is ignored.
     */
    fun onAccountListUpdated(accountListModel: AccountListModel) {
        (parentFragment as? MarketMainFragment)?.handleAccountStatus(
            accountListModel
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        // After a connect, the socket is rechecked only while the screen is visible, matching the
        // disconnect in onUserInvisible.
        if (isVisibleToUser()) {
            NewAppSocket.Manager.instance.recheckSocket()
        }
    }

    /**
     * Empties both lists and pushes the empty state to the adapter and indicator before selecting
     * page 0.
     */
    fun resetTabs() {
        titles.clear()
        fragments.clear()
        pagerAdapter?.updateData(fragments, titles)
        binding?.tabMagicIndicator?.navigator?.notifyDataSetChanged()
        pagerAdapter?.notifyDataSetChanged()
        binding?.blogsViewpager?.setCurrentItem(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requests the account list, then reconnects and rechecks the socket, in that order, once
        // the host activity is created.
        presenter.getAccountList()
        NewAppSocket.Manager.instance.reconnectSocket()
        NewAppSocket.Manager.instance.recheckSocket()
    }
}
