/*
 * Hosts a two-page pager (signals and favorites) under a header with tabs, a search box and one
 * action button, and shows a red dot on that button when cached signal filter items are flagged as
 * changed. On data init it asks the presenter for the condition config; success compares the
 * server version with the locally stored one, failure forces a cache reset, and both paths end in
 * refreshSignalPoint. That method may wipe the ObjectBox cache, then queries it and stores the
 * result in the shared hasChanged flag, which updateTabState reads when tab 0 is reselected.
 * EventBus events re-run the dot check or reload the config, and the favorites page reports its
 * group count through onGroupSize, which decides where the header button leads.
 */
package com.solvator.componentfollowtraders.ui.traderDetail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.oldBase.FeedPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.SignalPointVisibleEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.widget.indicator.NotificationMessageAdapter
import com.solvator.basiclib.widget.indicator.NotificationMessageNavigator
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentLeaderboardBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.presenter.GroupManagementPresenter
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalAttentionFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalFilterFragment
import com.gyf.immersionbar.ImmersionBar
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 榜单
 */
class LeaderboardFragment : MFragment<GroupManagementPresenter, FollowtradersFragmentLeaderboardBinding>(),
        GroupManagementPresenter.View,
        SignalAttentionFragment.OnGroupSizeListener,
        FmDrawerLayout.DrawerConsumer{
    /**
     * True when any cached filter item of the current version has itemIsChange; reset at the start
     * of each refreshSignalPoint and read by updateTabState for tab 0.
     */
    private var hasChanged: Boolean = false

    /**
     * Last count reported by the favorites page; 0 makes the header button open the create-group
     * screen instead of group management.
     */
    private var groupSize = 0

    private var signalFilterFragment: SignalFilterFragment? = null
    private var mainViewModel: MainViewModel? = null

    /**
     * Null when FollowMeApp has no BoxStore; every use goes through a safe call, so the cache
     * steps then do nothing and the dot stays hidden.
     */
    private val signalBox: Box<FirstEntity>? = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)

    /**
     * Holds the dot-refresh subscriptions so onDestroyView can cancel them before the binding goes
     * away.
     */
    private val signalPointDisposables = CompositeDisposable()

    override fun onViewInflated() {
        super.onViewInflated()
        binding?.clHead?.run {
            // Adds the status-bar height as top padding, keeping the other paddings, so the header
            // content sits below the status bar.
            setPadding(paddingLeft, ImmersionBar.getStatusBarHeight(this@LeaderboardFragment.context), paddingRight, paddingBottom)
        }
    }

    override fun initData() {
        // 信号条件warning
        presenter.loadConditionConfig()

        initTabsAndPager()
        initListeners()
    }

    /**
     * 设置事件监听器
     */
    private fun initListeners() {
        //筛选、分组管理
        binding?.ivScreening?.setOnClickWithIfLogin {
            // Page 0 is the signal list and opens the filter screen; page 1 is favorites and leads
            // to group handling.
            if (binding?.viewpager?.currentItem == 0) {
                ActivityRouterHelper.openTradeSignalScreening(context)
            } else {
                // 判断是否已经登录
                if (UserManager.isLoggedIn()) {
                    // 判断分组数量
                    if (groupSize == 0) {
                        // 直接弹出创建分组弹框
                        ActivityRouterHelper.openCreateChangeGroup(context, 4, 4, "", "", null)
                    } else {
                        ActivityRouterHelper.openGroupManagement(context)
                    }
                } else {
                    ActivityRouterHelper.openLastLoginThrottled(context)
                }
            }
        }

        //菜单
        binding?.clMenu?.setOnClickWithIfLogin {
            (activityInstance as? FmDrawerLayout.DrawerController)?.openDrawer()
        }

        //搜索博客
        binding?.blogsSearchLayout?.setOnClickWithIfLogin {
            (activityInstance as? FmDrawerLayout.DrawerController)?.resumeKeyWord()
            // Passes the header's current text to the search screen as its starting keyword.
            ActivityRouterHelper.openBlogSearch(context,binding?.tvBlogSearch?.text.toString())
        }
    }

    private var tabNavigator: NotificationMessageNavigator? = null
    private val fragments = ArrayList<Fragment>()

    /**
     * 初始化Tabs和ViewPager
     */
    private fun initTabsAndPager() {
        mainViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)
        // 菜单提示点是否显示
        mainViewModel?.ensureLoadingState()?.observe(this, Observer<Boolean> {
            binding?.ivMenuTip?.setVisibleOrGone(it)
        })
        // title文字
        mainViewModel?.ensureTitleLive()?.observe(this, Observer<String> {
            binding?.tvBlogSearch?.text = it
        })

        // Title order must match the fragments list: index 0 signals, index 1 favorites;
        // updateTabState, the header click handler and drawerAble all rely on these positions.
        val titles = ArrayList<String>().apply {
            add(ResUtils.getString2(R.string.signal))
            add(ResUtils.getString2(R.string.followtrader_favorite))
        }

        signalFilterFragment = SignalFilterFragment.newInstance()
        signalFilterFragment?.let { fragments.add(it) }

        val signalAttentionFragment = SignalAttentionFragment.newInstance()
        // Lets the favorites page push its group count into onGroupSize.
        signalAttentionFragment.setGroupSizeListener(this)
        fragments.add(signalAttentionFragment)

        tabNavigator = NotificationMessageNavigator(context).apply {
            isAdjustMode = true
            // A tab click swaps the header icon and dot first, then moves the pager to that page.
            adapter = NotificationMessageAdapter(titles) {
                updateTabState(it)
                binding?.viewpager?.setCurrentItem(it)
            }
        }
        binding?.magicIndicator?.navigator = tabNavigator
        //magicIndicator同viewPager关联
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewpager)
        // Limit equals the page count (2), so neither page is destroyed when off screen.
        binding?.viewpager?.offscreenPageLimit = fragments.size
        // The adapter gets a copy of the fragments list, so later changes to the field do not
        // reach it.
        binding?.viewpager?.adapter = FeedPagerAdapter(childFragmentManager, fragments.toMutableList(), titles)
    }

    /**
     * 更新tab状态
     * @param position 当前选中的tab的position
     */
    private fun updateTabState(position: Int) {
        when (position) {
            0 -> {
                // Reselecting tab 0 restores the dot from the last computed hasChanged without
                // querying again.
                binding?.filterPoint?.visibility = if (hasChanged) View.VISIBLE else View.GONE
                binding?.ivScreening?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_signal_screening))
            }
            1 -> {
                binding?.ivScreening?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_group_manage))
                binding?.filterPoint?.visibility = View.GONE
            }
        }
    }

    /**
     * 信号条件，是否有更新
     */
    override fun conditionConfigFailed(errorMsg: String?) {
        // A failed request is treated like a version mismatch: the cache is wiped, so the
        // following query finds nothing and the dot ends hidden.
        refreshSignalPoint(true)
    }

    override fun conditionConfigSuccess(response: ConditionConfigResponse) {
        SPUtils.getInstance().put("key_of_is_cn", response.isCN)
        // 本地缓存的信号条件版本号
        val signalVersion = SettingSharePrefernce.getSortBy(context, "version")
        // Example: stored version "3" and response version 4 give true, which clears the cache;
        // equal values keep it and only recompute the dot.
        refreshSignalPoint(signalVersion.toInt() != response.version)
    }

    /**
     * 刷新小红点
     */
    private fun refreshSignalPoint(isDifferentVersion: Boolean) {
        // Reset first so a missing entity or empty item list leaves the dot hidden.
        hasChanged = false
        // The emitted value is ignored; it only triggers the two map steps in order, clearing
        // before querying.
        val disposable = Observable.just("")
                .map {
                    if (isDifferentVersion) {  //版本号不一致,清空objectbox缓存
                        signalBox?.removeAll()
                        SettingSharePrefernce.clearSignalCache("sigal_version_name")
                    }
                }
                .map {
                    // Takes the first cached entity whose version equals the stored version and
                    // checks its related config items; one item with itemIsChange is enough to
                    // show the dot.
                    val itemBean = signalBox?.query()
                        ?.equal(FirstEntity_.version, SettingSharePrefernce.getSortBy(context, "version").toLong())
                        ?.build()
                        ?.findFirst()?.configBeanEntityToOne
                    // 有一个为true 就显示小红点
                    itemBean?.let { hasChanged = it.any { entity -> entity.itemIsChange } }
                    hasChanged
                }
                .subscribeIoObserveMain()
                .subscribe({
                    // The dot is shown only while the signal page is current, matching
                    // updateTabState for tab 1.
                    binding?.filterPoint?.visibility = if (it && (binding?.viewpager?.currentItem == 0)) View.VISIBLE else View.GONE
                }, {
                    it.printStackTrace()
                })
        disposable.addToComposite(signalPointDisposables)
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the same composite still accepts subscriptions if the view
        // is created again.
        signalPointDisposables.clear()
        super.onDestroyView()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun loadData() {

    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * 信号筛选条件刷新
     * @param event 刷新标志
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SignalPointVisibleEvent) {
        // False keeps the cache and only recomputes the dot from it.
        refreshSignalPoint(false)
    }

    /**
     * 登录登出状态更新->刷新数据
     * @param event 状态改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // Account switches skip the reload; only other login or logout changes fetch the config
        // again.
        if (!event.isChangeAccount) {
            presenter.loadConditionConfig()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_leaderboard
    }

    override fun onGroupSize(groupSize: Int) {
        this.groupSize = groupSize
    }

    /**
     * 是否可以启动侧滑
     */
    override fun drawerAble(): Boolean {
        // The side drawer may open only while the signal page is shown.
        return binding?.viewpager?.currentItem == 0
    }
}
