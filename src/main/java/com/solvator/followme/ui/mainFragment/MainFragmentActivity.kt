package com.solvator.followme.ui.mainFragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ServiceUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.callback.CallBack
import com.solvator.basiclib.callback.IndexFragmentVisible
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.event.ChangeScreenStatus
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.event.MarketVerifyEvent
import com.solvator.basiclib.event.NewsLetterTopicEvent
import com.solvator.basiclib.event.NotifyIMModelUnReadCount
import com.solvator.basiclib.event.NotifyMainTabClickEvent
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.event.WebLoadFinishEvent
import com.solvator.basiclib.expand.kotlin.observeOnIo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.ContactManager
import com.solvator.basiclib.manager.GuideHighlightManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.SequenceExecutorManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.utils.AreaMatchUtils
import com.solvator.basiclib.utils.NotificationsUtil
import com.solvator.basiclib.utils.ScreenShotListenManager
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.basiclib.utils.global.GlobalConfigViewModel
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.HomeGuidePopupView
import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout
import com.solvator.basiclib.widget.loadingview.FMLoadingView
import com.solvator.basiclib.widget.popupwindow.NotificationPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.basiclib.base.oldBase.ViewPager2Adapter
import com.solvator.imageviewer.ImageViewerWrap
import com.solvator.componentchat.newim.ui.fragment.MessageMainFragment
import com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountMainFragment
import com.solvator.componentsocial.databinding.SocialFragmentBlogsBinding
import com.solvator.componentsocial.ui.fragment.FeedHomeFragment
import com.solvator.componentsocial.ui.fragment.TradingCompetitionFragment
import com.solvator.componentsocial.ui.fragment.newblogs.BlogsFragment
import com.solvator.componenttrade.ui.fragment.QuoteMainFragment
import com.solvator.componentuser.ui.fragment.mineFragment.DrawerMineFragment
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivityMainFragmentBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import com.solvator.followme.manager.FeedBackDialogManager
import com.solvator.followme.service.MainService
import com.solvator.followme.ui.screenshot.ScreenshotActivity
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Observable
import me.leolin.shortcutbadger.ShortcutBadger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

@Route(path = "/app/mainFragment", name = "主页面")
class MainFragmentActivity :
    MActivity<MainFragmentPresenter, ActivityMainFragmentBinding>(),
    MainFragmentPresenter.View, BottomTabLayout.OnBottomTabClickListener, IndexFragmentVisible,
    FmDrawerLayout.DrawerConsumer, FmDrawerLayout.DrawerController {
    private var isRestoring = false
    private var lastBackPressTime: Long = 0

    private var screenShotListenManager: ScreenShotListenManager? = null

    private var mainViewModel: MainViewModel? = null

    private var loadingView: FMLoadingView? = null
    private var pagerAdapter: ViewPager2Adapter? = null
    private val tabFragments: MutableList<Fragment> = ArrayList()
    private var isFirstTabSwitch = true


    private val tabStateKey = "tab"

    @Autowired(name = "tabString")
    @JvmField
    var tabString: String? = ""

    @Autowired(name = "customUrl")
    @JvmField
    var customUrl = ""

    private fun showNotificationPrompt() {
        if (!SPUtils.getInstance().getBoolean("is_show_open_notification", false) && !NotificationsUtil.isNotificationEnabled(this)) {
            SequenceExecutorManager.enqueue(object : Runnable {
                override fun run() {
                    val dialog = XPopup.Builder(this@MainFragmentActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false).asCustom(NotificationPopupView(getActivityInstance())
                            .listener { _: NotificationPopupView, confirmed: Boolean ->
                                SequenceExecutorManager.remove(this)
                                if (confirmed) {
                                    NotificationsUtil.toSetNotification(getActivityInstance())
                                }
                            })
                    dialog.show()
                }
            })
        }
    }

    private fun handleIntent(intent: Intent) {
        val uri: Uri? = intent.getData()
        var realTabString = intent.getStringExtra("tabString")
        val type = intent.getIntExtra("type", 0)
        if (uri != null && !TextUtils.isEmpty(uri.host) && (uri.host == "trade")) {
            realTabString = "app-module/market"
        }
        if (uri != null && !TextUtils.isEmpty(uri.host) && uri.host == "newbrand") {
            val brandIdStr: String? = uri.getQueryParameter("userId")
            val brandId: Int = if (brandIdStr != null) brandIdStr.parseToInt() else 0
            if (brandId > 0) {
                ActivityRouterHelper.openBrokerBrandNew(this, brandId, "其他")
            }
        }
        if (uri != null && !TextUtils.isEmpty(uri.host) && uri.host == "symboldetail") {
            val fmSymbol: String? = uri.getQueryParameter("fmSymbol")
            ActivityRouterHelper.openSymbolByNameFlag(fmSymbol, true)
        }
        if (uri != null && !TextUtils.isEmpty(uri.host) && uri.host == "brand") {
            val topicIdStr: String? = uri.getQueryParameter("topicId")
            val topicId: Int = if (topicIdStr != null) topicIdStr.parseToInt() else 0
            if (topicId != 0) {
                ActivityRouterHelper.openTopicGather(this, topicId, "其他")
            }
        }
        if (uri != null && !TextUtils.isEmpty(uri.host) && uri.host == "page") {
            val blogId: String? = uri.getQueryParameter("blogId")
            if (!TextUtils.isEmpty(blogId)) {
                ActivityRouterHelper.openBrandActivitiesDetail(this, blogId)
            }
        }
        if (isFirstTabSwitch) {
            isFirstTabSwitch = false
        } else {
            binding.bottomTabLayout.post(Runnable { selectTabFromIntent(realTabString) })
        }
        if (type != 0) {
            window.decorView.postDelayed({ openBlogFeedTop(type) }, 1000)
        }
    }

    private fun selectTabFromIntent(tabStr: String?) {
        val index = getTabIndexFor(tabStr ?: "app-module/home")
        binding.bottomTabLayout.performClick(index)
    }

    private fun getTabIndexFor(directToIndex: String?): Int {
        return when (directToIndex) {
            "app-module/ChatRoom" -> 4
            "app-module/Follow" -> 1
            "app-module/Competition" -> 3
            "app-module/market" -> 2
            "app-module/account" -> 5
            "app-module/home" -> 0
            else -> 0
        }
    }

    private fun openBlogFeedTop(type: Int) {
        if (type == 1) {
            ActivityRouterHelper.openEntranceActivity(this, NewsLetterTopicEvent(0, "", ""))
        } else {
            if (tabFragments.size > 0) {
                val fragment = tabFragments[0] as? BlogsFragment
                val bg = fragment?.binding as? SocialFragmentBlogsBinding
                bg?.blogsViewpager?.setCurrentItem(0, false)
            }
        }
    }

    private fun handleWebUri(intent: Intent?) {
        val uri: Uri? = intent?.getData()
        if (uri != null && uri.toString().length > 0) {
            val url: String = uri.toString()
            if (!TextUtils.isEmpty(url)) {
                WebviewUrlHelper.launchUrl(this@MainFragmentActivity, url)
            }
        } else {
            if (!TextUtils.isEmpty(customUrl)) {
                WebviewUrlHelper.launchUrl(this@MainFragmentActivity, customUrl)
            }
        }
    }

    private fun onTabRefreshStateChanged(isRefreshing: Boolean) {
        if ((tabString ?: "app-module/home") == "app-module/home") {
            if (isRefreshing) {
                binding.bottomTabLayout.showRefresh("app-module/home")
            } else {
                binding.bottomTabLayout.stopRefresh("app-module/home")
            }
        } else {
            binding.bottomTabLayout.resetTab("app-module/home")
        }
    }

    private fun postLoginSuccessEvent(it: String) {
        EventBus.getDefault().post(LoginSuccessEvent())
    }

    private fun onLoginComplete(it: Unit) {

    }

    private fun onTabsReady() {

    }

    @Suppress("DEPRECATION")
    private fun setupTabs(isCNArea: Boolean) {
        tabFragments.clear()
        tabFragments.add(if (isCNArea) BlogsFragment() else FeedHomeFragment.newInstance())
        tabFragments.add(LeaderboardFragment())
        tabFragments.add(QuoteMainFragment.newInstance())
        var competitionUrl = "https://www.tradehub.example"
        if (!TextUtils.isEmpty(GlobalConfig.getCompetitionUrl())) {
            competitionUrl = GlobalConfig.getCompetitionUrl()
        }
        tabFragments.add(TradingCompetitionFragment.newInstance(competitionUrl, 0))
        tabFragments.add(MessageMainFragment())
        tabFragments.add(AccountMainFragment())

        // 禁用ViewPager2的默认手势
        binding.viewPager.isUserInputEnabled = false

        val localAdapter = pagerAdapter
        if (localAdapter == null) {
            pagerAdapter = ViewPager2Adapter(this, tabFragments)
            binding.viewPager.adapter = pagerAdapter
        } else {
            localAdapter.updateFragments(tabFragments)
        }
        binding.bottomTabLayout.performClick(getTabIndexFor(tabString ?: GlobalConfigViewModel.defaultTab))
        binding.viewPager.setCurrentItem(getTabIndexFor(tabString ?: GlobalConfigViewModel.defaultTab), false)
        binding.viewPager.offscreenPageLimit = tabFragments.size

        val hideTabList: MutableList<String> = ArrayList()
        var i = 0
        val len = GlobalConfigViewModel.modelList.size
        while (i < len) {
            if (GlobalConfigViewModel.modelList.get(i).s != 1) {
                hideTabList.add(GlobalConfigViewModel.modelList.get(i).key)
            }
            i++
        }
        binding.bottomTabLayout.hideTabs(hideTabList)
    }

    private fun loadMenuConfig() {
        GlobalConfig.getMenuConfig(object : GlobalConfig.SuccessListener<List<ConfigModel.MenusBean>> {
            override fun onData(list: List<ConfigModel.MenusBean>?) {
                applyMenuConfig(list)
            }
        })
    }

    private fun applyMenuConfig(list: List<ConfigModel.MenusBean>?) {
        if (list != null && list.size != 0) {
            val titleList: ArrayList<String?> = ArrayList()
            val selectList: ArrayList<String?> = ArrayList()
            val unSelectList: ArrayList<String?> = ArrayList()
            val scaleList: ArrayList<String?> = ArrayList()
            val isShowAnimatorList: ArrayList<Boolean> = ArrayList()
            for (i in list.indices) {
                titleList.add(list[i].title)
                scaleList.add(list[i].scale)
                selectList.add(list[i].highlighted)
                unSelectList.add(list[i].normal)
                isShowAnimatorList.add(list[i].isShowAnimator)
            }
            binding.bottomTabLayout.setShowAnimator(isShowAnimatorList)
            binding.bottomTabLayout.setImageSize(scaleList)
            binding.bottomTabLayout.setTitle(titleList)
            binding.bottomTabLayout.setSelectImage(selectList)
            binding.bottomTabLayout.setUnselectedImage(unSelectList)
        }
        EventBus.getDefault().post(MarketVerifyEvent())
    }

    private fun scheduleWebPreload() {
        Looper.myQueue().addIdleHandler { onIdlePreloadWebView() }
    }

    private var preloadWebView: WebView? = null

    private fun onIdlePreloadWebView(): Boolean {
        if (preloadWebView == null) {
            preloadWebView = WebView(this@MainFragmentActivity)
        }
        val webView = preloadWebView
        webView?.let {
            initWebView(it, null, object : WebListener() {
                override fun onPageFinished() {
                    super.onPageFinished()
                    it.loadUrl(UrlManager.getStrategyListUrl(), NetworkModule.getCommonHeaders())
                }
            })
            it.loadUrl(UrlManager.getStrategyListUrl(), NetworkModule.getCommonHeaders())
        }
        return false
    }

    private var drawerFragment: Fragment? = null

    @Suppress("UNCHECKED_CAST")
    private fun initSideMenu() {
        binding.rootDrawer.setScrimColor(ResUtils.getColor(R.color.color_40_000000))
        binding.rootDrawer.drawerConsumer = this
        binding.rootDrawer.drawerListener = { isOpen: Boolean, offset: Float ->
            if (mainViewModel?.initialized == false) {

                SPUtils.getInstance().put("have_open_left_drawer", true)
                mainViewModel?.initialized = true
                //强制把状态更新一下
                if (mainViewModel?.networkState?.value != true) {
                    if (mainViewModel?.loadingState?.value == true) {
                        mainViewModel?.ensureLoadingState()?.postValue(false)
                    }
                }
            }
            if (isOpen) {
                (drawerFragment as? CallBack<Boolean>)?.onCallBack(isOpen)
            }
        }
        if (drawerFragment == null) {
            val fragment = supportFragmentManager.findFragmentByTag(DRAWER_FRAGMENT_TAG)
            drawerFragment = fragment ?: DrawerMineFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.drawer_container, drawerFragment!!, DRAWER_FRAGMENT_TAG).commitNowAllowingStateLoss()
        }
    }

    private fun initBottomTabs() {
        binding.bottomTabLayout.setOnBottomTabClickListener(this)
        onTabsReady()
    }

    private fun selectCurrentTab() {
        binding.bottomTabLayout.performClick(getTabIndexFor(tabString ?: "app-module/home"))
    }

    private var shouldAnimateBadge = true

    private fun showUnreadBadge(unreadTxt: TextView) {
        unreadTxt.alpha = 1.0f
        shouldAnimateBadge = false
    }

    private fun registerScreenshotListener() {
        screenShotListenManager = ScreenShotListenManager.newInstance(this)
        screenShotListenManager?.setListener(object : ScreenShotListenManager.OnScreenShotListener {
            private var mLastShotTime: Long = 0
            override fun onShot(screenShotResponse: ScreenShotResponse) {
                if (!FollowMeApp.isAppBackground() && mLastShotTime < System.currentTimeMillis() - 3000) {
                    mLastShotTime = System.currentTimeMillis()
                    ScreenshotActivity.start(ActivityUtils.getTopActivity(), screenShotResponse)
                }
            }
        })
        screenShotListenManager?.startListen()
    }

    private fun restoreDrawerState() {
        val isInitDrawer = SPUtils.getInstance().getBoolean("have_open_left_drawer")
        mainViewModel?.initialized = isInitDrawer
        if (!isInitDrawer) {
            mainViewModel?.ensureLoadingState()?.postValue(true)
        }
        val id: String? = SPUtils.getInstance().getString("is_show_weibo_detail_id")
        if (!TextUtils.isEmpty(id)) {
            SequenceExecutorManager.enqueue(object : Runnable {
                override fun run() {
                    val dialog = XPopup.Builder(this@MainFragmentActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false).asCustom(
                            HomeGuidePopupView(this@MainFragmentActivity.getActivityInstance()).listener { _: HomeGuidePopupView, confirmed: Boolean ->
                                SequenceExecutorManager.remove(this)
                                if (confirmed) {
                                    val model = id?.let { BlogDetailModel(it.parseToInt()) }
                                    ActivityRouterHelper.openDetailWeb(this@MainFragmentActivity, model, 0)
                                }
                            })
                    dialog.show()
                }
            })
        }
    }

    private fun refreshTabsForArea(isCNArea: Boolean) {
        setupTabs(isCNArea)
    }

    override fun closeDrawer(animate: Boolean) {
        binding.rootDrawer.closeDrawer(Gravity.LEFT, animate)
    }

    override fun dismissFMLoadingView() {
        if (loadingView != null) {
            binding.rootView.removeView(loadingView)
            loadingView = null
        }
    }

    override fun drawerAble(): Boolean {
        return (tabFragments.firstOrNull { it.isResumed } as? FmDrawerLayout.DrawerConsumer)?.drawerAble()
            ?: true
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getDefaultKeySuccess(keyWord: String) {
        mainViewModel?.ensureTitleLive()?.postValue(keyWord)

    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.black)
            .autoNavigationBarDarkModeEnable(true)
            .transparentStatusBar()
            .init()
    }

    override fun getActivityInstance(): BaseActivity<*> {
        return this@MainFragmentActivity
    }

    override fun isOpened(): Boolean {
        return binding.rootDrawer.isOpened
    }

    override fun isSelected(index: Int): Boolean {
        return getTabIndexFor(tabString ?: "app-module/home") == index
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_fragment
    }

    override fun useEventBus(): Boolean {
        return true
    }

    fun isSwipeBackEnabled(): Boolean {
        return true
    }

    fun isToolbarEnabled(): Boolean {
        return false
    }

    fun reload() {
        presenter.start()
    }

    /**
     * 统一的按两次退出程序
     */
    override fun isBackAllowed(): Boolean {
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            EventBus.getDefault().post(ChangeScreenStatus(2))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return false
        }
        if (UserManager.isLoggedIn()) {
            val curTime = System.currentTimeMillis()
            return if (curTime - lastBackPressTime <= 2000) {

                ToastUtils.hide()
                FollowMeApp.getInstance().closeApplication()
                true
            } else {
                ToastUtils.show(R.string.click_more_exit)
                lastBackPressTime = curTime
                false
            }
        }
        FollowMeApp.getInstance().closeApplication()
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10006) {
            presenter.reInstall()
        }
    }


    override fun onBackPressed() {
        if (binding.rootDrawer.isOpened) {
            binding.rootDrawer.closeDrawer(Gravity.LEFT)
            return
        }
        super.onBackPressed()
    }


    override fun onBottomTabClickListener(tabType: String) {
        GuideHighlightManager.getInstance().dismissAll()
        tabString = tabType
        when (tabType) {
            "app-module/ChatRoom" -> {
                //提示开启消息提醒
                showNotificationPrompt()
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click", "menu_click", "im_page")
            }
            "app-module/market" -> {
                if (notifyPromptPending) {
                    EventBus.getDefault().post(NotifyOpenNotificationEvent(ResUtils.getString2(R.string.notify_smooth_blog), "last_noti_time_register"))
                    notifyPromptPending = false
                }
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click", "menu_click", "markets_page")
            }
            "app-module/Follow" -> {
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click", "menu_click", "signal_page")
            }
            "app-module/account" -> {
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click", "menu_click", "account_page")
            }
            "app-module/home" -> {
                tabString = "app-module/home"
                binding.bottomTabLayout.hideAnimator(tabType)
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click", "menu_click", "home_page")
            }
            "app-module/Competition" -> {
            }
        }
        EventBus.getDefault().post(NotifyMainTabClickEvent(getTabIndexFor(tabString ?: "app-module/home"), binding.viewPager.currentItem))
        binding.viewPager.setCurrentItem(getTabIndexFor(tabString ?: "app-module/home"), false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> EventBus.getDefault().post(ChangeScreenStatus(2))
            Configuration.ORIENTATION_LANDSCAPE -> EventBus.getDefault().post(ChangeScreenStatus(1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openSplashActivity(this)
            finish()
            return
        }
        if (savedInstanceState != null) {
            isRestoring = true
            tabString = savedInstanceState.getString(tabStateKey) ?: "app-module/home"
            binding.bottomTabLayout.post(Runnable { selectCurrentTab() })
        }
    }

    override fun onDestroy() {
        val chuckerIntent = Intent(this, MainService::class.java)
        stopService(chuckerIntent)
        CustomerWrap.release()
        NewAppSocket.Manager.instance.destroy()
        screenShotListenManager?.stopListen()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeScreenStatus: ChangeScreenStatus) {
        if (changeScreenStatus.status == 1) {
            binding.bottomTabLayout.visibility = View.GONE
        } else {
            binding.bottomTabLayout.visibility = View.VISIBLE
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (isRestoring) {
            isRestoring = false
            return
        }
        setIntent(intent)
        // A link of this screen's own hosts is handled here: the web-URL helper would hand it back to this screen.
        if (intent.getData() != null && intent.getData().toString().length > 0 && intent.getData()?.host !in LINK_HOSTS) {
            handleWebUri(intent)
        } else {
            handleIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        startMainService()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(tabStateKey, tabString)
    }

    override fun openDrawer() {
        if (binding.rootDrawer.isOpened) {
            binding.rootDrawer.closeDrawer(Gravity.LEFT)
        } else {
            binding.rootDrawer.openDrawer(Gravity.LEFT)
        }
    }

    override fun resumeKeyWord() {
        presenter.getDefaultKey()
    }

    override fun showFMLoadingView(string: String) {
        if (!TextUtils.isEmpty(string) && loadingView == null) {
            loadingView = FMLoadingView(this@MainFragmentActivity)
            val ss1 = SpannableString(string)
            // 字体大小：10sp
            val textAbsoluteSizeSpan = AbsoluteSizeSpan(10, true)
            ss1.setSpan(textAbsoluteSizeSpan, 0, ss1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            loadingView?.setTipsTextView(ss1)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            loadingView?.layoutParams = params
            binding.rootView.addView(loadingView)
        }
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        ContactManager.fetchContacts()
        initSideMenu()
        if (intent.data?.host !in LINK_HOSTS) handleWebUri(intent)
        mainViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)
        mainViewModel?.ensureNoticeState()?.observe(this) { isRefreshingState: Boolean -> onTabRefreshStateChanged(isRefreshingState) }

        val entryRouter: Observable<String> = Observable.just("")
        entryRouter.observeOnIo().map { it: String -> postLoginSuccessEvent(it) }.subscribe { it: Unit -> onLoginComplete(it) }
        scheduleWebPreload()

        initBottomTabs()
        updateUserInfo()
        startMainService()
        FeedBackDialogManager.getInstance().checkAndShowDialog(this)
        CustomerWrap.preInit()
        OnlineOrderDataManager.init()
        presenter.start()
        registerScreenshotListener()
        loadMenuConfig()
        restoreDrawerState()
        ImageViewerWrap.getInstance().configure(
            ResUtils.getString2(R.string.show_larger),
            ResUtils.getString2(R.string.start_download_app),
            ResUtils.getString2(R.string.symbol_load_failure),
            ResUtils.getString2(R.string.save_success),
            ResUtils.getString2(R.string.save_fail),
            ResUtils.getString2(R.string.permission_desc)
        )
        //获取动态文本xml
        presenter.getDynamicStringXml()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userStatusChangeEvent: UserStatusChangeEvent) {
        needsRefresh = true
        // 如果不是换账号
        if (!userStatusChangeEvent.isChangeAccount) {
            GlobalConfig.getGlobalConfig(0, null)
            if (UserManager.isLoggedIn()) {
                ContactManager.fetchContacts()
            }
        }
        //如果切服
        if (userStatusChangeEvent.isChangeArea) {
            refreshTabsForArea(userStatusChangeEvent.isCN)
        }
    }

    override fun updateServiceType() {
        mainViewModel?.ensureBadgeCount()?.postValue(UserManager.getUserCopy()?.serviceType)
    }

    override fun updateUserInfo() {
        val isCNArea = AreaMatchUtils.isChineseUnLogin()
        setupTabs(isCNArea)
        handleIntent(intent)

    }

    /**
     * 未读消息 event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(notifyIMModelUnReadCount: NotifyIMModelUnReadCount) {
        if (notifyIMModelUnReadCount.type == NotifyIMModelUnReadCount.TYPE_MSG) {
            ShortcutBadger.applyCount(this@MainFragmentActivity, notifyIMModelUnReadCount.unreadCount)
            //update the unread count
            val tv = binding.bottomTabLayout.findViewById<TextView>(R.id.unread_number_tip)
            if (notifyIMModelUnReadCount.unreadCount > 0) {
                tv.text = notifyIMModelUnReadCount.unreadCount.toString()
                if (shouldAnimateBadge) {
                    tv.alpha = 0.0f
                    tv.postDelayed({ showUnreadBadge(tv) }, 200)
                }
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(marketVerifyEvent: MarketVerifyEvent) {
        onTabsReady()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(webLoadFinishEvent: WebLoadFinishEvent) {
        preloadWebView = null
    }

    private fun startMainService() {
        try {
            if (!ServiceUtils.isServiceRunning(MainService::class.java)) {
                val intent = Intent(this, MainService::class.java)
                startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DRAWER_FRAGMENT_TAG = "tag_drawer_fragment"

        private val LINK_HOSTS = listOf("trade", "newbrand", "symboldetail", "brand", "page")

        var sideMenuEnabled: Boolean = false

        var notifyPromptPending: Boolean = false

        var registerDialogShown: Boolean = false
    }

}
