/*
 * Drives a user's follow-star home screen: a collapsing app bar above a three-page pager (team,
 * trading, commission), with a filter panel that slides in once the bar is fully collapsed.
 * initData builds the pages and tabs, wires the listeners and asks the presenter for the balance
 * log. onResume asks the presenter for the aggregated user data, and the presenter callbacks below
 * fill the header, balance, marquee, share sheet and rank view. The shared fields currentPage,
 * filterAnimating and filterHidden tie together the pager, the app-bar offset listener and the
 * height animation, so the filter animates only on pages 0 and 1 and one run cannot start while
 * another is in progress. Statistics text handed in through updateStatisticsData is cached per
 * page, so switching pages later shows it again.
 */
package com.solvator.componentuser.ui.activity.followstart

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.commonadapter.CommonMarqueenTextViewAdapter
import com.solvator.basiclib.expand.kotlin.bindConfigurableTabs
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.FollowStarShareConfigModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarUpgradeTaskModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarUserAggregationModel
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.showCommonConfirmDialog
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.basiclib.widget.popupwindow.CustomCommonBottomPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityFollowStarHomeBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarCommissionFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarIMUserFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarSettingFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTeamProfileFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTradingFragment
import com.solvator.componentuser.widget.FollowStarFilterView
import com.solvator.widget.marquee.MarqueeView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * followstar home ui
 */
@Route(name = "FollowStar个人主页", path = "/user/followstar/home")
class FollowStarHomeActivity : MActivity<FollowStarHomePresenter, ActivityFollowStarHomeBinding>(), FollowStarHomePresenter.View {

    /**
     * Last result passed to getAggregationUserSuccess; it may be null when the callback receives
     * null.
     */
    private var aggregationModel: FollowStarUserAggregationModel? = null
    /**
     * Works as a lock: 1 while a filter height animation runs, 0 otherwise. animateFilterView
     * starts nothing unless it is 0, and only the animation's end handler sets it back to 0.
     */
    private var filterAnimating = 0
    /**
     * Most recent app-bar vertical offset, written at the end of every offset event.
     */
    private var lastOffset = 0
    /**
     * Index of the selected page, set by tab clicks and onPageSelected; animateFilterView reads it
     * to pick the filter height or to skip page 2.
     */
    private var currentPage = 0

    //子fragment
    private var teamProfileFragment: FollowStarTeamProfileFragment? = null
    private var tradingFragment: FollowStarTradingFragment? = null
    private var commissionFragment: FollowStarCommissionFragment? = null
    // 存储统计数据，用于各个分页加载完成后的统计数据保存
    private var teamStatisticsData = ""
    /**
     * Commission page statistics, shown in the filter while page 2 is selected; teamStatisticsData
     * above plays the same role for page 1.
     */
    private var commissionStatisticsData = ""
    //记录总共返佣
    private var totalRebates: Double = 0.0
    /**
     * True until the first onResume has passed it to loadAggregationUser, then false for the rest
     * of the activity's life.
     */
    private var firstResume = true
    /**
     * Whether the filter counts as hidden; written by animateFilterView and onBackPressed, and
     * read by onBackPressed to decide whether back first re-expands the app bar.
     */
    private var filterHidden = true

    /**
     * Dependency-injection hook: hands this activity to the component's inject method.
     */
    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_follow_star_home

    /**
     * Sets up the pager and tabs before installing the listeners, because those listeners read the
     * fragment fields created here.
     */
    override fun initData() {
        //viewpager数据
        val titles: ArrayList<String> = arrayListOf(
            ResUtils.getString2(R.string.user_follow_star_indicator_01_new),
            ResUtils.getString2(R.string.user_follow_star_indicator_02_new),
            ResUtils.getString2(R.string.user_follow_star_indicator_03_new)
        )
        //实例化子fragment
        val fragments = ArrayList<Fragment>()
        // Team and trading pages get true plus the signed-in user's id; the commission page is
        // built with no arguments.
        teamProfileFragment = FollowStarTeamProfileFragment.newInstance(true, UserManager.getUserId())
        tradingFragment = FollowStarTradingFragment.newInstance(true, UserManager.getUserId())
        commissionFragment = FollowStarCommissionFragment()
        // This order must match the titles and the indices 0, 1 and 2 that the filter listener,
        // onPageSelected, animateFilterView and updateStatisticsData switch on.
        fragments.add(teamProfileFragment!!)
        fragments.add(tradingFragment!!)
        fragments.add(commissionFragment!!)
        binding.viewpager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // With the limit equal to the page count, every page is kept when off screen, so the
        // fragment fields stay usable for filter calls and refreshStatistics.
        binding.viewpager.offscreenPageLimit = fragments.size
        //指示器和tab
        val otherParams = mutableMapOf<String, Any>(
            "normalColor" to Color.parseColor("#797C86"),
            "selectedColor" to Color.parseColor("#3C455F"),
            "indicatorColor" to Color.parseColor("#38425F"),
            "left_right_padding_0" to true,
            "indicator_width_wrap_content" to true
        )

        // A tab click switches page, records currentPage and collapses the app bar with animation;
        // reaching the fully collapsed offset is what lets the offset listener reveal the filter.
        bindConfigurableTabs(
            binding.viewPagerIndicator, binding.viewpager, titles,
            ResUtils.getDimension2(R.dimen.x32), 0.0f, true, true,
            otherParams) {
            binding.viewpager.currentItem = it
            //记录当前位置
            currentPage = it
            binding.appBarLayout.setExpanded(false,true)
        }
        // Also ties the indicator to pager scroll events, so it follows swipes as well as tab
        // clicks.
        ViewPagerHelper.bind(binding.viewPagerIndicator, binding.viewpager)
        initListeners()
        initAppBarListener()
        //获取佣金列表，显示跑马灯
        mPresenter?.loadBalanceLog()
    }

    /**
     * Wires the filter panel, the header buttons, the settings menu and page-change handling.
     */
    private fun initListeners() {
        // 筛选视图变更监听
        binding.filterView.setListener(object : FollowStarFilterView.OnViewItemClick {
            // Only pages 0 and 1 react; on page 2 filter changes are ignored. Both pages get a
            // time range built from the selected time-type entry, the fixed value 15 and the
            // OrderBy entry. If data is null or lacks a key, Kotlin's toString() on null yields
            // the text "null", and that text is what gets passed on.
            override fun onViewClick(v: View?, type: Int, data: Map<String, Any>?) {
                // 将筛选事件分发到当前可见的fragment
                if (binding.viewpager.currentItem == 0 && teamProfileFragment != null) {
                    // 对于团队页面fragment，仅使用teamProfileFragment
                    teamProfileFragment?.resetAndLoad(
                        UserManager.getUserId(),
                        FollowStarFilterView.getTimeRange(data?.get(FollowStarFilterView.getTimeTypeKey()).toString()),
                        15,
                        data?.get("OrderBy").toString(),
                        true
                    )
                } else if (binding.viewpager.currentItem == 1 && tradingFragment != null) {
                    tradingFragment?.setFilter(
                        UserManager.getUserId(), FollowStarFilterView.getTimeRange(data?.get(FollowStarFilterView.getTimeTypeKey()).toString()),
                        15, data?.get("OrderBy").toString(), true
                    )
                }
            }
        })

        //返回
        binding.showMoreImage.setOnClickListener { viewIt -> onBackClick(viewIt) }
        //排行榜
        binding.textViewFive.setOnClickWithInterval {
            NormalWebActivity.openWebPage(UrlManager.getTraderRankUrl(), 48302001)
        }
        //交易员列表说明
        binding.showMoreImage1.setOnClickListener { viewIt -> onTraderListTipsClick(viewIt) }
        //排行榜
        binding.textViewOne.setOnClickWithInterval {
            // Opens the same rank page as the textViewFive handler above.
            NormalWebActivity.openWebPage(UrlManager.getTraderRankUrl(), 48302001)
        }
        //成为交易员
        binding.textViewThree.setOnClickWithInterval {
            NormalWebActivity.openWebPage(UrlManager.getTraderStatusUrl(), 48407001)
        }
        //设置
        binding.textViewSeven.setOnClickWithInterval {
            // Bottom menu with two items and a cancel row; moveUpToKeyboard(false) keeps it from
            // shifting when a soft keyboard appears.
            XPopup.Builder(this@FollowStarHomeActivity)
                .moveUpToKeyboard(false)
                .asCustom(CustomCommonBottomPop(this@FollowStarHomeActivity)
                    .createBuilder()
                    .addItem(getString(R.string.user_follow_star_setting_open_team_new), true)
                    .addLine()
                    .addItem(getString(R.string.user_follow_star_setting_push_new), isBottomPadding = true)
                    .addCancel()
                    .setOnItemClickListener(object : CustomCommonBottomPop.OnItemClickListener {
                        override fun itemClick(item: View, position: Int, popupView: CustomCommonBottomPop) {
                            // Dismissed first, so the menu is gone before a settings popup opens
                            // over the screen.
                            popupView.dismiss()
                            // Position 0 is the first item added (group chat) and 1 the push item;
                            // any other position does nothing.
                            when (position) {
                                0 -> {
                                    openSettingDialog(FollowStarSettingFragment.typeGroupChat())
                                }
                                1 -> {
                                    openSettingDialog(FollowStarSettingFragment.typePush())
                                }
                            }
                        }
                    })
                    .build()).show()
        }
        //页面切换
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Keeps the filter mode, the cached statistics, the tip icon and the commission data
            // in step with the page that was just selected.
            override fun onPageSelected(position: Int) {
                //滑动完成
                // 当页面改变时更新当前页面
                currentPage = position
                // 根据当前页面更新筛选器的模式
                binding.filterView.refreshFilterMode(position, true)
                // 根据当前页面更新统计数据
                when (position) {
                    // Page 0 leaves whatever statistics text the filter already shows.
                    0 -> { // 团队页面

                    }
                    1 -> { // 交易页面
                        // 更新筛选器展示团队统计数据
                        binding.filterView.setStatisticsData(teamStatisticsData)
                    }
                    2 -> { // 佣金页面
                        // 更新筛选器展示佣金统计数据
                        binding.filterView.setStatisticsData(commissionStatisticsData)
                    }
                }

                // 更新箭头显示
                if (position == 1) {
                    // On page 1 the tip icon follows the filter's own visibility, the same rule
                    // animateFilterView applies when it shows or hides the panel.
                    binding.showMoreImage1?.visibility = if (binding.filterView.visibility == View.VISIBLE)
                        View.VISIBLE else View.GONE
                } else {
                    binding.showMoreImage1?.visibility = View.GONE
                }

                // 切换到佣金页时刷新佣金数据
                if (position == 2) {
                    commissionFragment?.refreshStatistics()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Shows or hides the filter from the app-bar offset, fades in the title and switches the
     * status-bar colour as the bar collapses.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun initAppBarListener() {
        // verticalOffset is 0 when fully expanded and grows more negative as the bar collapses.
        // Example: app bar 800 px tall, minimum toolbar height 150 and the filter gone, so offset
        // -650 shows the filter. Once the filter is visible, its height is also subtracted, so
        // with a 90 px filter the show threshold becomes 560. Every other offset requests a hide.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            //更新当期状态栏颜色

            //当滑动值与appbarlayout高度一致
            if (Math.abs(verticalOffset) == (binding.appBarLayout.height - binding.collapsingToolbar.minimumHeight - if (binding.filterView.visibility == View.VISIBLE) binding.filterView.height else 0)) {
                //显示筛选框
                animateFilterView(true)
            } else {
                //当向上滑动时，如果显示了筛选框，也隐藏筛选框
                when {
                    Math.abs(verticalOffset) >= ((binding.appBarLayout.height - binding.collapsingToolbar.minimumHeight - if (binding.filterView.visibility == View.VISIBLE) binding.filterView.height else 0) - 100) -> {
                        //隐藏筛选框
                        animateFilterView(false)
                    }
                    else -> animateFilterView(false)
                }
            }
            //状态栏设置
            if (Math.abs(verticalOffset) < 250) {
                // The title fades in linearly over the first 250 px of collapse: offset -100 gives
                // alpha 0.4, and -250 or beyond gives 1.
                binding.textViewNine.alpha = 1.0f * Math.abs(verticalOffset) / 250
                // Only at exactly 0, fully expanded, is the status bar reset to transparent;
                // offsets from 1 to 249 leave it as last set.
                if (verticalOffset == 0) {
                    //初始化沉浸式状态栏
                    ImmersionBar.with(this@FollowStarHomeActivity)
                        .statusBarColor(R.color.transparent)
                        .navigationBarColor(com.solvator.basiclib.R.color.white)
                        .autoNavigationBarDarkModeEnable(true)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .init()
                }
            } else {
                binding.textViewNine.alpha = 1.0f
                // From 250 px of collapse onward the status bar gets a solid colour, reapplied on
                // every offset event in that range.
                ImmersionBar.with(this@FollowStarHomeActivity)
                    .statusBarColor(R.color.color_f4f4f4)
                    .navigationBarColor(com.solvator.basiclib.R.color.white)
                    .autoNavigationBarDarkModeEnable(true)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init()
            }
            lastOffset = verticalOffset
        })
    }

    // 展开/收缩筛选视图的动画
    @SuppressLint("ObjectAnimatorBinding")
    private fun animateFilterView(isShow: Boolean) {
        // The panel is y90 tall on page 0 and y160 on page 1. filterHidden is written before the
        // page check, so it changes even on page 2, where no animation runs.
        var height = ResUtils.getDimension2(R.dimen.y90).toInt()
        filterHidden = !isShow
        // Page 2 has no filter animation and returns here.
        when (currentPage) {
            0 -> {
            }
            1 -> {
                height = ResUtils.getDimension2(R.dimen.y160).toInt()
            }
            else -> return
        }
        if (currentPage == 2) {
            return
        }
        if (isShow) {
            // A show starts only when no animation is running and the filter is GONE, so the
            // stream of offset events during a collapse starts a single animation.
            if (filterAnimating == 0 && binding?.filterView?.visibility == View.GONE) {
                filterAnimating = 1
                if (currentPage == 1) {
                    binding.showMoreImage1.visibility = View.VISIBLE
                } else {
                    binding.showMoreImage1.visibility = View.GONE
                }
                when (currentPage) {
                    0 -> teamProfileFragment?.scrollToTopIfVisible(isShow)
                    1 -> tradingFragment?.scrollToTopWhenShown(isShow)
                }
                // Made visible before the height grows from 0, since a GONE view is neither laid
                // out nor drawn while it expands.
                binding?.filterView?.visibility = View.VISIBLE
                // 动画
                animateFilterHeight(isShow, height, false)
            }
        } else {
            // A hide animates down to 0 and asks the end handler to set GONE, which is the state a
            // later show checks for.
            if (filterAnimating == 0 && binding?.filterView?.visibility == View.VISIBLE) {
                filterAnimating = 1
                binding.showMoreImage1?.visibility = View.GONE
                // 动画
                animateFilterHeight(isShow, height, true)
            }
        }
    }

    /**
     * Animates the filter's layout height between 0 and height over 450 ms. ObjectAnimator reaches
     * ViewWrapper's getHeight and setHeight through the "height" property name.
     */
    private fun animateFilterHeight(isShow: Boolean, height: Int, needGoneView: Boolean ) {
        val animator = ObjectAnimator.ofInt(
            ViewWrapper(binding?.filterView!!), "height", if (isShow) 0 else height, if (isShow) height else 0
        )
        animator.duration = 450
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}

            // Sets GONE only after the height has reached 0, so the shrink stays visible, then
            // releases the filterAnimating lock.
            override fun onAnimationEnd(animation: Animator?) {
                if (needGoneView) {
                    binding?.filterView?.visibility = View.GONE
                }
                filterAnimating = 0
            }

            override fun onAnimationCancel(animation: Animator?) {}
        })
        animator.start()
    }

    /// 打开Follow Start设置弹窗，设置展示的fragment
    private fun openSettingDialog(type: Int) {
        // 通过fragment返回一个popup
        val fragment = FollowStarSettingFragment.newInstance(type)
        // The popup hosts the setting fragment through the activity's fragment manager. Back
        // presses and outside touches are set not to dismiss it automatically; the back callback
        // dismisses it explicitly.
        val popup = CommonBottomPopup(this@FollowStarHomeActivity, fragment, supportFragmentManager)
        popup.hideArrowView()
        popup.setViewHeightType(CommonBottomPopup.TYPE_HALF)
        XPopup.setAnimationDuration(300)
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {

                }

                override fun onBackPressed(): Boolean {
                    popup.dismiss()
                    return false
                }
            })
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(popup)
            .show()
        // The fragment gets a reference to its hosting popup after show() has been called.
        fragment.setPopup(popup)
    }

    /**
     * Shows the tip once per user id on this device by keeping the shown ids in preferences as one
     * underscore-joined string. Example: stored "_12_40"; user 40 splits it into ["", "12", "40"]
     * and is skipped, while user 7 sees the dialog and the stored value becomes "_12_40_7".
     */
    private fun showFirstInviteTip() {
        val showInvitePersons = SPUtils.getInstance().getString("has_show_followstar_first_user_invite")
        if (!showInvitePersons.split("_").contains(UserManager.getUserId().toString())) {
            showCommonConfirmDialog(
                this,
                getString(R.string.user_followstar_home_page_tips),
                { _, dialog ->
                    dialog?.dismiss()
                }
            )
            SPUtils.getInstance().put("has_show_followstar_first_user_invite", "${showInvitePersons}_${UserManager.getUserId()}")
        }
    }

    /// 更新统计数据
    fun updateStatisticsData(index: Int, data: String, totalRebates: Double, totalLots: Double) {
        // Index 1 caches the trading page's text and 2 the commission page's; any other index only
        // updates totalRebates. The filter then shows the cache for the visible page, and
        // onPageSelected reuses the same caches later.
        this@FollowStarHomeActivity.totalRebates = totalRebates
        // 根据索引保存相应的统计数据
        when (index) {
            1 -> teamStatisticsData = data // 交易
            2 -> commissionStatisticsData = data // 佣金
        }
        // 根据当前可见的页面更新筛选视图的统计数据
        if (binding.viewpager.currentItem == 0) {
            // 团队页不更新统计数据
        } else if (binding.viewpager.currentItem == 1) {
            binding.filterView.setStatisticsData(teamStatisticsData) // 交易页面统计数据
        } else if (binding.viewpager.currentItem == 2) {
            binding.filterView.setStatisticsData(commissionStatisticsData) // 团队佣金页面统计数据
        }
    }

    ////////////////////////////////////////callback/////////////////////////////////////////
    override fun getAggregationUserSuccess(data: FollowStarUserAggregationModel?) {
        // Fills the header from the aggregated user data and sets the IM-user and share button
        // handlers; each call builds these handlers again.
        this.aggregationModel = data
        binding.textViewSix?.setOnClickWithInterval {
            // A fresh IM-user fragment and popup are created on every click, and dismissing the
            // popup hides the soft keyboard.
            val followStarIMUserFragment = FollowStarIMUserFragment()
            var popup = CommonBottomPopup(this@FollowStarHomeActivity, followStarIMUserFragment, supportFragmentManager)
            popup.hideArrowView()
            popup.setViewHeightType(CommonBottomPopup.TYPE_STATE_BAR)
            XPopup.setAnimationDuration(300)
            XPopup.Builder(this@FollowStarHomeActivity)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss() {
                        KeyboardUtils.hideSoftInput(this@FollowStarHomeActivity)
                    }

                    override fun onBackPressed(): Boolean {
                        popup.dismiss()
                        return false
                    }
                })
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .isAutoFocusFixHidePopBug(true)
                .asCustom(popup)
                .show()
            followStarIMUserFragment.setPopup(popup)

        }
        binding.textViewFour.setOnClickWithInterval {
            mPresenter.loadShareConfig()
        }
        binding.avatarView.setAvatarUrl(data?.userInfo?.avatarUrl)
        binding.textViewTwo.text = data?.userInfo?.nickName
        binding.recyclerViews.setStarImageResource()
        // When user info is missing, the star count falls back to level 1.
        binding.recyclerViews.setStars(data?.userInfo?.level ?: 1)
        binding.textViewNine.text = data?.userInfo?.nickName
        // No balance object shows 0.00 USD, with the decimals and the currency in smaller text.
        if (null == data?.balance) {
            val noMessage = SpanUtils()
                .append("0")
                .append(".00").setFontSize(10, true)
                .append(" USD").setFontSize(10, true)
                .create()
            binding.textViewOne?.text = noMessage
        } else {
            // Example: if the formatter returns "1,234.50", splitting on "." gives ["1,234",
            // "50"], shown as 1,234 followed by a smaller .50 USD. Reading currency[1] relies on
            // the formatted text containing a decimal point.
            val currency = DoubleUtil.format2DecimalAndSetComma(data?.balance?.balance.parseToDouble()).split(".")
            val financialSpan = SpanUtils()
                .append(currency[0])
                .append(".${currency[1]}").setFontSize(10, true)
                .append(" USD").setFontSize(10, true)
                .create()
            binding.textViewOne?.text = financialSpan
        }

        // The once-per-user invite tip appears only when childCount is above zero; a null count
        // counts as 0.
        if ((data?.childCount ?: 0) > 0) {
            showFirstInviteTip()
        }
    }

    override fun getAggregationUserFail(msg: String) {}

    /**
     * 佣金列表
     */
    override fun getCommissionListBalancelogSuccess(list: MutableList<String>) {
        // Puts the balance-log strings into the marquee; the item click and view click handlers
        // are both set to empty bodies.
        val adapter = CommonMarqueenTextViewAdapter(list)
        findViewById<MarqueeView>(R.id.marquee_msg).setAdapter(adapter)
        findViewById<MarqueeView>(R.id.marquee_msg).setOnItemClickListener { _, _, _ ->
        }
        findViewById<View>(R.id.marquee_msg).setOnClickWithInterval {
        }
    }

    override fun getCommissionListBalancelogFail(msg: String) {}

    override fun getShareConfigSuccess(data: FollowStarShareConfigModel) {
        // Copies url, body, title and image in the order the ShareCustomModel constructor takes
        // them, then opens the share screen with that model.
        val shareCustomModel = ShareCustomModel(data.url, data.body, data.title, data.image)
        shareCustomModel.type = 10003
        ShareActivity.launchWithCustomModel(this@FollowStarHomeActivity, shareCustomModel, true)
    }

    override fun getUpgradestarTaskSuccess(data: FollowStarUpgradeTaskModel?) {
        // taskType 1 shows broker images, 2 shows progress bars, and anything else, including null
        // data, hides the rank view and its divider.
        if (data?.taskType == 1) {
            //创建arraylist，遍历brokers
            binding?.rankView?.visibility = View.VISIBLE
            binding?.dividerViewThree?.visibility = View.VISIBLE
            val list = ArrayList<Pair<String, String>>() //url+size
            data.brokers.forEach {
                // Each pair holds "imageUrl width*height" text and the broker id, for example
                // ("a.png 40*20", "7").
                list.add(Pair("${it.imageUrl} ${it.imageWidth}*${it.imageHeight}", it.brokerId.toString()))
            }
            binding?.rankView?.bindBroker(list)
            return

        } else if (data?.taskType == 2) {
            binding?.rankView?.visibility = View.VISIBLE
            binding?.dividerViewThree?.visibility = View.VISIBLE
            val list = ArrayList<Pair<String, String>>() //target+current
            val positions: ArrayList<Int> = ArrayList()

            var progressType = 0

            // The layout is chosen from the first task's name only: trade names give type 3,
            // commission or friend names give type 4, and anything else gives type 5. An empty
            // task list binds type 0 with empty lists.
            if (data.tasks.isNullOrEmpty().not()) {
                when (data.tasks[0].name) {
                    "TeamTrade", "MyTrade" -> {
                        progressType = 3
                        data.tasks.forEach {
                            if (it.name == "MyTrade") {
                                list.add(0, Pair(it.target.toString(), it.current.toString()))
                                // Percent is current*100/target, truncated: current 3 of target 8
                                // gives 37. A target of 0 makes the float division infinite, which
                                // toInt turns into Int.MAX_VALUE (or 0 when current is also 0).
                                // The MyTrade task goes first in both lists, so its label and bar
                                // stay paired.
                                positions.add(0, (it.current.toFloat() * 100 / it.target.toFloat()).toInt())
                            } else {
                                list.add(Pair(it.target.toString(), it.current.toString()))
                                positions.add((it.current.toFloat() * 100 / it.target.toFloat()).toInt())
                            }
                        }
                    }
                    "Commission", "Level3Friends" -> {
                        progressType = 4
                        data.tasks.forEach {
                            if (it.name == "Level3Friends") {
                                list.add(0, Pair(it.target.toString(), it.current.toString()))
                                positions.add(0, (it.current.toFloat() * 100 / it.target.toFloat()).toInt())
                            } else {
                                list.add(Pair(it.target.toString(), it.current.toString()))
                                positions.add((it.current.toFloat() * 100 / it.target.toFloat()).toInt())
                            }
                        }
                    }
                    else -> {
                        progressType = 5
                        data.tasks.forEach {
                            // In this fallback only a Level4Friends task is kept; every other task
                            // is left out of both lists.
                            if (it.name == "Level4Friends") {
                                list.add(0, Pair(it.target.toString(), it.current.toString()))
                                positions.add(0, (it.current.toFloat() * 100 / it.target.toFloat()).toInt())
                            }
                        }
                    }
                }
            }
            binding?.rankView?.bindRankData(progressType, list, positions)
        } else {
            binding?.rankView?.visibility = View.GONE
            binding?.dividerViewThree?.visibility = View.GONE
        }
    }


    override fun getUpgradestarTaskFail(message: String?) {
    }

    override fun initImmersionBar() {
        // Requests a translucent status bar and applies the same transparent style that the offset
        // listener restores at offset 0.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(com.solvator.basiclib.R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the aggregated user data on every resume, passing true only on the first one.
        mPresenter?.loadAggregationUser(firstResume)
        firstResume = false
    }
    override fun onBackPressed() {
        // While the filter is shown, back expands the app bar instead of closing the screen; the
        // resulting offset change makes the listener hide the filter.
        if (binding?.filterView?.visibility == View.VISIBLE && !filterHidden) {
            binding?.appBarLayout?.setExpanded(true, true)
            filterHidden = true
        } else {
            super.onBackPressed()
        }
    }

    //返回
    private fun onBackClick(viewIt: View?) = onBackPressed()

    private  fun onTraderListTipsClick(viewIt: View?) {
        showCommonConfirmDialog(this, ResUtils.getString2(R.string.user_followstar_trader_list_tips_msg))
    }


    /**
     * 用于给view设置height属性
     */
    private inner class ViewWrapper(private val target: View) {
        /**
         * Reads and writes layoutParams.height rather than the measured height, so the animator
         * sees exactly what it last set; requestLayout makes each step take effect.
         */
        fun getHeight(): Int = target.layoutParams.height
        fun setHeight(height: Int) {
            target.layoutParams.height = height
            target.requestLayout()
        }
        fun getWidth(): Int = target.layoutParams.width
        fun setWidth(width: Int) {
            target.layoutParams.width = width
            target.requestLayout()
        }
    }
}
