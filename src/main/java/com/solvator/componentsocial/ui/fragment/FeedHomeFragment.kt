/*
 * Runs the home feed screen: a header with a search box and drawer menu, a top-post banner, a tab
 * strip bound to a ViewPager2 of feed pages, a pull-to-refresh wrapper, a floating ad and a popup
 * ad shown at most twice per day. initData builds the views first and then asks FeedHomePresenter
 * for tabs, banner posts and dialog info. Results come back through View callbacks that rebuild
 * the fragments and tabTitles lists, refill bannerItems or queue the popup ad. Every
 * RecommendFragment page reports to the single blogRecyclerListener, which ends the refresh
 * spinner, stamps lastRefreshTime and hides or re-shows the floating ad while the list scrolls.
 * tryLazyLoad uses lastRefreshTime to refresh the current recommend page after ten minutes, and
 * SendBlogPop routes post, article and video actions to their screens.
 */
package com.solvator.componentsocial.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.oldBase.ViewPager2Adapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.data.objectbox.MainAdInfoEntity
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindToViewPager2
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.SequenceExecutorManager
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendTabBean
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.SendBlogPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.FeedBannerAdapter
import com.solvator.componentsocial.databinding.SocialFragmentFeedHomeBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.viewModel.TopBlogViewModel
import com.solvator.componentsocial.mvp.presenter.FeedHomePresenter
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * description : Feed 首页
 */

class FeedHomeFragment : MFragment<FeedHomePresenter, SocialFragmentFeedHomeBinding>(),
    FeedHomePresenter.View, FmDrawerLayout.DrawerConsumer, SendBlogPop.SendBlogPopListener {

    /**
     * Popup with the post, article and video choices; initViews creates it and registers this
     * fragment as its listener.
     */
    private var sendBlogPop: SendBlogPop? = null

    /**
     * App-level view model whose loading state drives the menu tip and whose title text fills the
     * search box.
     */
    private var mainViewModel: MainViewModel? = null

    /**
     * 广告延迟显示任务
     */
    private var scrollDisposable: Disposable? = null

    /**
     * 广告展示检查任务
     */
    private val adDisposable = CompositeDisposable()

    /**
     * Single listener handed to every RecommendFragment page, so any page's refresh end or scroll
     * state reaches this fragment.
     */
    var blogRecyclerListener: OnBlogRecyclerViewListener? = null


    /**
     * Backs the pager with the fragments list; getTabSuccess passes it the rebuilt list.
     */
    private var pagerAdapter: ViewPager2Adapter? = null

    /**
     * Null when homeBanner cannot be cast to this generic Banner type; the layout sizing in
     * initBanner then does nothing.
     */
    private var banner: Banner<TopBlogViewModel, FeedBannerAdapter>? = null
    private var bannerAdapter: FeedBannerAdapter? = null

    private var recommendFragment: RecommendFragment? = null

    /**
     * 下拉刷新记录，切换fragment时，竞赛页面不自动刷新，推荐页面检测后自动刷新
     */
    private var lastRefreshTime: Long = 0

    /**
     * The same list instance given to FeedBannerAdapter, so getBannerTopBlog edits it in place
     * rather than replacing it.
     */
    private val bannerItems = mutableListOf<TopBlogViewModel>()

    /**推荐 normal*/
    private var tabTitles: MutableList<String> = mutableListOf(
        ResUtils.getString2(R.string.recommend)
    )

    /**
     * Kept index-aligned with tabTitles: every fragment added in getTabSuccess is paired with
     * exactly one title, and the click and refresh handlers read fragments[currentItem].
     */
    private var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Null when FollowMeApp has no BoxStore; each read and write in getAdSuccess then does nothing
     * and the daily limit check returns false.
     */
    private val adInfoBox: Box<MainAdInfoEntity>? =
        FollowMeApp.getBoxStore()?.boxFor(MainAdInfoEntity::class.java)

    /**
     * Lazy because a Fragment's context is only set after attach, so the navigator is created on
     * its first use in initIndicator.
     */
    private val navigator: CommonNavigator by lazy { CommonNavigator(context) }


    /**
     * Lets FragmentComponent inject this fragment's dependencies, presenter included.
     */
    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.social_fragment_feed_home

    /**
     * Left empty; loading starts from initData through initObservers.
     */
    override fun loadData() {

    }

    private fun initObservers() {
        // Starts the presenter loads whose results arrive through getTabSuccess and
        // getBannerTopBlog.
        presenter.loadRecommendTabs()
        presenter.loadBannerTopBlog()
        presenter.getRegisterDialogInfo()

        mainViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)

        // Each emitted value of the loading state shows or hides the menu tip.
        mainViewModel?.ensureLoadingState()?.observe(this) { isShow ->
            binding?.ivMenuTip?.setVisibleOrGone(isShow)
        }


        // The title text becomes the search box text, and the search click passes that text on.
        mainViewModel?.ensureTitleLive()?.observe(this) {
            binding?.tvBlogSearch?.text = it
        }


        binding?.blogsSearchLayout?.setOnClickListener {
            (activityInstance as? FmDrawerLayout.DrawerController)?.resumeKeyWord()
            ActivityRouterHelper.openBlogsSearch(context, binding?.tvBlogSearch?.text.toString())
        }

        // Opens the drawer only when the host activity is a DrawerController; otherwise the click
        // does nothing.
        binding?.clMenu?.setOnClickListener { (activityInstance as? FmDrawerLayout.DrawerController)?.openDrawer() }

    }

    // 初始化指示器
    private fun initIndicator() {
        // With adjust mode off, tabs keep their own width and the strip scrolls instead of
        // stretching to fill the screen.
        navigator.isAdjustMode = false
        navigator.leftPadding = ResUtils.getDimensionPixelSize(com.solvator.widget.R.dimen.x30)
        navigator.rightPadding = ResUtils.getDimensionPixelSize(com.solvator.widget.R.dimen.x30)

        navigator.adapter = object : CommonNavigatorAdapter() {
            // Reads tabTitles on each call, so getTabSuccess only needs to refill the list and
            // notify the navigator.
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val titleTv = TextView(context)
                val lpWrap = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // Adds an x20 gap to the right of every tab except the last, so the strip ends
                // flush with its x30 right padding.
                commonPagerTitleView.setPadding(
                    0, 0,
                    if (index == tabTitles.size - 1) 0 else ResUtils.getDimension2(com.solvator.widget.R.dimen.x20).toInt(),
                    0
                )
                titleTv.setPadding(
                    ResUtils.getDimension2(com.solvator.widget.R.dimen.x30).toInt(), 0,
                    ResUtils.getDimension2(com.solvator.widget.R.dimen.x30).toInt(),
                    0
                )
                titleTv.gravity = Gravity.CENTER
                titleTv.layoutParams = lpWrap
                titleTv.isSingleLine = true
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                // Index comes from the navigator and ranges over 0 until tabTitles.size.
                titleTv.text = tabTitles[index]

                // 遍历第一个为选中
                setTabStyle(titleTv, index == 0, index)

                commonPagerTitleView.contentView = titleTv
                // The library calls back on select and deselect, and setTabStyle restyles this
                // tab's TextView to match.
                commonPagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        setTabStyle(titleTv, true, index)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        setTabStyle(titleTv, false, index)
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
                // Tapping the tab that is already showing, when it is a RecommendFragment, scrolls
                // it to the top, shows the spinner and reloads it before the jump below.
                commonPagerTitleView.setOnClickListener {
                    if (binding?.blogsViewpager?.currentItem == index) {
                        binding?.blogsViewpager?.currentItem?.let {
                            // 再次点击当前推荐 tab 时回到顶部并刷新
                            if (fragments[it] is RecommendFragment) {
                                (fragments[it] as RecommendFragment).scrollToTop()
                                scrollToTopAndRefresh()
                                (fragments[it] as RecommendFragment).refreshData("")
                            }
                        }
                    }
                    // Changes page without the smooth scroll, so tapping a distant tab does not
                    // page through each one between.
                    binding?.blogsViewpager?.setCurrentItem(index, false)
                }
                // The tab index is stored on the view's tag.
                commonPagerTitleView.tag = index
                return commonPagerTitleView
            }

            // No indicator is drawn; selection shows only through setTabStyle's background, colour
            // and weight.
            override fun getIndicator(context: Context?): IPagerIndicator? = null
        }
        // indicator初始化
        // 绑定 viewpager2
        binding?.blogsViewpager?.let { viewPager ->
            binding?.magicIndicator?.let { indicator ->
                indicator.bindToViewPager2(viewPager)
            }
        }

        // Starts on the first tab, matching the selected style given to index 0 in getTitleView.
        binding?.blogsViewpager?.setCurrentItem(0, false)
        // Assigning the navigator makes the indicator build the title views from the adapter
        // above.
        binding?.magicIndicator?.navigator = navigator
    }

    /**
     * 初始化控件
     */
    private fun initViews() {

        // Builds the banner and indicator before the listener and pager, because getTitleView only
        // reads tabTitles when the views are built.
        initBanner()

        initIndicator()

        // 设置下拉刷新样式,加载前可不可下拉刷新
        binding?.srRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        // Enabled from the start, so pulling works even before the first page has loaded.
        binding?.srRefreshLayout?.isEnabled = true

        blogRecyclerListener = object : OnBlogRecyclerViewListener {
            // Stamps the time used by tryLazyLoad, then posts the spinner reset to the view's
            // message queue.
            override fun onRefreshEnd() {
                lastRefreshTime = System.currentTimeMillis()
                binding?.srRefreshLayout?.post {
                    binding?.srRefreshLayout?.isRefreshing = false
                    binding?.srRefreshLayout?.isEnabled = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                // Hides the floating ad while the list moves and shows it again one second after
                // scrolling stops.
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // 广告随滚动条滚动隐藏
                        binding?.dvAdvertise?.doHideAnimator()
                        // Cancels a pending show, so a show timer from an earlier stop cannot
                        // bring the ad back mid-scroll.
                        scrollDisposable?.dispose()
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Each new idle restarts the one-second timer; after an idle, drag, idle
                        // sequence only the last idle's timer fires.
                        scrollDisposable?.dispose()
                        scrollDisposable =
                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .compose(RxUtils.applySchedulers())
                                .subscribe {
                                    // 停止滚动 1秒 后才显示
                                    binding?.dvAdvertise?.doShowAnimator()
                                }
                    }
                }
            }
        }

        // 发布 pop
        sendBlogPop = SendBlogPop(context)
        // The popup reports the user's choice through onSendArticleClick, onSendBlogClick and
        // onSendVideoClick below.
        sendBlogPop?.setSendBlogPopListener(this@FeedHomeFragment)

        // A first recommend page exists before the tabs arrive, so the pager is not empty;
        // getTabSuccess later clears and rebuilds it.
        recommendFragment = RecommendFragment.newInstanceForCn(2, false, false)
        recommendFragment?.setBlogRecyclerViewListener(blogRecyclerListener)
        fragments.add(recommendFragment!!)

        pagerAdapter =
            ViewPager2Adapter(this, fragments)
        // 使用viewpager2
        binding?.blogsViewpager?.adapter = pagerAdapter

        // Equal to tabTitles.size (one at this point), so every page stays in memory;
        // getTabSuccess raises it to the new fragment count.
        binding?.blogsViewpager?.offscreenPageLimit = tabTitles.size
        // pop
        XPopup.Builder(context).moveUpToKeyboard(false).setPopupCallback(object : SimpleCallback() {
            // The popup asks for its banner data each time just before it is shown.
            override fun beforeShow() {
                sendBlogPop?.getBannerData()
            }
        }).asCustom(sendBlogPop)
        //  发帖
        binding?.ivSendBlog?.setOnClickListener {
            sendBlogPop?.show()
        }

        val marketVerify = UmengOnlineConfigAgentUtils.isMarketVerify()
        // The floating ad loads only when the online config's isMarketVerify returns true.
        if (marketVerify) {
            // 显示广告
            binding?.dvAdvertise?.getAdData("App_Index_Bottom_Right ", 0)
        }

        // 广告可移动的最大高度为 viewpager 的高度
        binding?.dvAdvertise?.postDelayed({
            // Delayed 500 ms so the pager has been laid out and reports a real height; the ad's
            // drag range is capped to that height, or 0 without a binding.
            binding?.dvAdvertise?.maxMoveHeight =
                if (binding != null && binding?.blogsViewpager != null)
                    binding?.blogsViewpager?.height!!
                else
                    0
        }, 500L)

        // The action depends on the current page: a recommend page reloads and ends the spinner
        // through onRefreshEnd; a competition page ends the spinner right away.
        binding?.srRefreshLayout?.setOnRefreshListener {
            // 推荐页刷新数据，竞赛页直接结束刷新状态
            binding?.blogsViewpager?.currentItem?.let {
                // Any other fragment type matches neither branch, so the spinner stays on.
                when (val fragment = fragments[it]) {
                    is RecommendFragment -> {
                        fragment.refreshData("")
                    }
                    is TradingCompetitionFragment -> {
                        binding?.srRefreshLayout?.post {
                            binding?.srRefreshLayout?.isRefreshing = false
                            binding?.srRefreshLayout?.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Only scrolls and shows the spinner; callers run refreshData themselves, and the spinner
     * stops when onRefreshEnd fires.
     */
    private fun scrollToTopAndRefresh() {
        binding?.coordinatorLayout?.smoothScrollTo(0, 0)
        binding?.srRefreshLayout?.isRefreshing = true
    }


    /**
     * Selected tabs get the light orange border, orange text and bold type; unselected tabs get
     * the grey border, grey text and normal type.
     */
    private fun setTabStyle(titleTv: TextView, isSelect: Boolean, index: Int = 0) {
        titleTv.background = ResUtils.getDrawable2(
            if (isSelect) R.drawable.social_shape_border_fff0ec else R.drawable.social_shape_border_f5f6f7
        )
        titleTv.setTextColor(
            ResUtils.getColor(
                if (isSelect) com.solvator.basiclib.R.color.color_ff7241
                else com.solvator.basiclib.R.color.color_666666
            )
        )
        titleTv.typeface = if (isSelect) Typeface.defaultFromStyle(Typeface.BOLD)
        else Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    private fun initBanner() {
        @Suppress("UNCHECKED_CAST")
        banner = binding?.homeBanner as? Banner<TopBlogViewModel, FeedBannerAdapter>
        val params: ViewGroup.LayoutParams? = banner?.layoutParams
        // Width is the screen minus two x30 margins and height follows a 690:388 ratio; if x30 is
        // 30 px on a 1080 px screen, width is 1020 and height is 1020 * 388 / 690 = 573 in integer
        // division.
        val screenWidth = ScreenUtils.getScreenWidth()
        // banner 宽度为屏幕宽度减去两边距，宽高比为 690:388
        params?.width = screenWidth - (ResUtils.getDimension2(R.dimen.x30) * 2).toInt()
        if (params != null) {
            params.height = params.width * 388 / 690
        }
        banner?.layoutParams = params

        // The adapter is built on bannerItems, which getBannerTopBlog refills.
        bannerAdapter = FeedBannerAdapter(bannerItems)

        // Banner pages auto-loop every 3000 ms with a 200 ms slide and a rectangle indicator.
        binding?.homeBanner?.setAdapter(bannerAdapter)
            ?.isAutoLoop(true)
            ?.setLoopTime(3000L)
            ?.setScrollTime(200)
            ?.setIndicator(RectangleIndicator(context))
            ?.setOrientation(Banner.HORIZONTAL)
            ?.setOnBannerListener { data, position ->
                if (data != null) {
                    // A tapped banner post opens its blog detail, passing the blogId from the
                    // banner model.
                    val model = data as TopBlogViewModel
                    ActivityRouterHelper.toBlogDetail(
                        context,
                        BlogDetailModel(model.blogId, 0, "index/recommend/top", false, "", false, false, null),
                        0
                    )
                }
            }

    }

    override fun initData() {
        // Views must exist first: presenter results from initObservers use the pager adapter,
        // banner adapter and blogRecyclerListener that initViews creates.
        initViews()

        initObservers()
    }


    override fun onViewInflated() {
        super.onViewInflated()
        binding?.blogsHeader?.run {
            // Pads the header's top by the status-bar height so its content sits below the status
            // bar; the other paddings stay as they were.
            setPadding(
                paddingLeft, ImmersionBar.getStatusBarHeight(this@FeedHomeFragment.context), paddingRight, paddingBottom
            )
        }
    }

    // 仅在第一个 tab 且指示器无法继续向右滚动时可以打开抽屉
    override fun drawerAble(): Boolean {
        // Allows the drawer only on the first page and only when canScrollToRight() on the
        // indicator returns false; otherwise the swipe is left to the tab strip and pager.
        return if (binding?.blogsViewpager?.currentItem == 0 && binding?.magicIndicator?.canScrollToRight() == false) {
            true
        } else {
            false
        }
    }

    /** 设置广告*/
    override fun getAdSuccess(imageUrl: String, url: String, width: Int, height: Int) {
        // The ad display runs as a task in SequenceExecutorManager; every outcome below, including
        // disposal, removes this runnable from that manager again.
        SequenceExecutorManager.enqueue(object : Runnable {
            override fun run() {

                Observable.just("")
                    .map {
                        // A single stored record holds a date and a show count, and this block
                        // decides whether the ad may show today.
                        var result = false
                        val bean = adInfoBox?.query()?.build()?.findFirst()

                        // No record yet: save today's date with count 1 and allow the ad.
                        if (bean == null) {
                            // 第一次赋值
                            val mainAdInfoEntity = MainAdInfoEntity()
                            mainAdInfoEntity.currentDate =
                                TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
                            mainAdInfoEntity.times = 1

                            adInfoBox?.put(mainAdInfoEntity)
                            result = true
                        } else {
                            // 时间是否相等
                            if (bean.currentDate == TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))) {
                                // Same day: count 1 becomes 2 and the ad is allowed; at count 2
                                // the result stays false. So on one date the ad shows at most
                                // twice.
                                if (bean.times < 2) {
                                    bean.times = 2
                                    adInfoBox?.put(bean)
                                    result = true
                                }
                            } else {
                                // 时间不相等
                                bean.currentDate = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
                                bean.times = 1
                                adInfoBox?.put(bean)
                                result = true
                            }
                        }

                        result

                    }
                    .subscribeIoObserveMain()
                    .doOnDispose { SequenceExecutorManager.remove(this) }
                    .subscribe(Consumer {
                        // 当天展示未超过两次且图片尺寸有效时显示
                        if (it && width > 0 && height > 0) {
                            // Shows the ad only when the daily check passed and both reported
                            // image sizes are positive, which also keeps width from being a zero
                            // divisor below.
                            binding?.layoutMainAd?.rootFrame?.visibility = View.VISIBLE
                            // 手动设置控件大小，设置宽度为屏幕宽度
                            val screenWidth = ScreenUtils.getScreenWidth()
                            val params =
                                binding?.layoutMainAd?.picImage?.layoutParams
                            params?.width = screenWidth
                            // Scales the image to the screen width and keeps its aspect ratio: a
                            // 600 x 300 image on a 1080 px screen becomes 1080 x 540.
                            params?.height =
                                (height * 1f * screenWidth / width).toInt()

                            binding?.layoutMainAd?.picImage?.layoutParams = params

                            binding?.layoutMainAd?.picImage?.let { image ->
                                GlideApp.with(activityInstance).load(imageUrl).into(image)
                            }

                            // Tapping the image hides the ad, opens its link in the web view and
                            // removes the task.
                            binding?.layoutMainAd?.picImage?.setOnClickListener {
                                binding?.layoutMainAd?.rootFrame?.visibility = View.GONE
                                WebviewUrlHelper.launchUrl(context, url)
                                SequenceExecutorManager.remove(this)
                            }
                            // 取消按钮
                            binding?.layoutMainAd?.closeImage?.setOnClickListener {
                                binding?.layoutMainAd?.rootFrame?.visibility = View.GONE
                                SequenceExecutorManager.remove(this)
                            }
                        } else {
                            SequenceExecutorManager.remove(this)
                        }
                    }, {
                        // On an error the stack trace is printed and the task is removed, so the
                        // ad is not shown.
                        it.printStackTrace()
                        SequenceExecutorManager.remove(this)
                    })
                    .addToComposite(adDisposable)
            }

        })


    }

    /**
     * banner顶部贴
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun getBannerTopBlog(items: List<TopBlogViewModel>) {
        // Replaces the banner contents in place and redraws the whole adapter.
        bannerItems.clear()
        bannerItems.addAll(items)
        bannerAdapter?.notifyDataSetChanged()
    }

    /**
     * 滚动 tab 数据
     */
    override fun getTabSuccess(items: List<RecommendTabBean>) {
        // Clears and rebuilds both lists together, starting with a fresh recommend page at index
        // 0.
        fragments.clear()
        tabTitles.clear()

        tabTitles.add(ResUtils.getString2(R.string.recommend))
        // 添加推荐列表
        recommendFragment = RecommendFragment.newInstanceForCn(2, false, false)
        recommendFragment?.setBlogRecyclerViewListener(blogRecyclerListener)
        fragments.add(recommendFragment!!)

        // Items with id 1 are skipped. Type 2 adds a competition page only when its url is not
        // empty; any other type adds a recommend page for that scene. Example: id 1, then id 5
        // type 2 with an empty url, then id 7 type 0 gives two tabs, the first recommend page and
        // scene 7.
        for (index in items.indices) {
            // 如果 id = 1 就不添加 1/推荐
            if (items[index].id != 1) {
                // type 为 2 的是竞赛页，url 为空时不添加
                if (items[index].type == 2) {
                    if (!TextUtils.isEmpty(items[index].url)) {
                        val fragment =
                            TradingCompetitionFragment.newInstance(items[index].url, 1)
                        fragments.add(fragment)

                        tabTitles.add(items[index].sceneShowName)
                    }
                } else {
                    // 其他类型使用推荐列表
                    val fragment = RecommendFragment.newInstanceWithScene(
                        18,
                        items[index].id,
                        items[index].sceneEnName,
                        items[index].type == 0,
                        false,
                        false
                    )
                    // Scene pages share the same listener, so their refreshes and scrolls drive
                    // the spinner and floating ad too.
                    fragment.setBlogRecyclerViewListener(blogRecyclerListener)
                    fragments.add(fragment)

                    tabTitles.add(items[index].sceneShowName)
                }
            }
        }

        // 一定调用 notify 方法
        pagerAdapter?.updateFragments(fragments)

        binding?.magicIndicator?.navigator?.notifyDataSetChanged()
        binding?.blogsViewpager?.offscreenPageLimit = fragments.size


    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()
        // Refreshes only after at least one refresh has finished (lastRefreshTime > 0) and more
        // than 600000 ms (ten minutes) have passed since then.
        if (lastRefreshTime > 0L && System.currentTimeMillis() - lastRefreshTime > 10 * 60 * 1000) {
            binding?.blogsViewpager?.currentItem?.let {
                // Only a recommend page is refreshed; a competition page is left as it is.
                if (fragments[it] is RecommendFragment) {
                    (fragments[it] as RecommendFragment).scrollToTop()
                    scrollToTopAndRefresh()
                    (fragments[it] as RecommendFragment).refreshData("")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 当从发帖页选择页面时，需要直接跳转到选择好的页面内
        if (requestCode == PhotoVideoSelectWrap.REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            ActivityRouterHelper.openSendBlogWithPhotos(
                PhotoVideoSelectWrap.getInstance().parseResult(data)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the banner when the fragment is destroyed; onResume restarts its auto-loop.
        binding?.homeBanner?.destroy()
    }

    override fun onDestroyView() {
        // Clears pending ad tasks before the view goes; clearing disposes them, which runs their
        // doOnDispose removal.
        adDisposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding?.homeBanner?.start()
    }

    companion object {
        /**
         * Created with an empty argument Bundle.
         */
        fun newInstance() = FeedHomeFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onSendArticleClick() {
        ActivityRouterHelper.openSendLongBlog(context, 103)

        // Opens the article editor, then closes the popup 500 ms later through a post on the pager
        // view.
        binding?.blogsViewpager?.postDelayed({ sendBlogPop?.dismiss() }, 500)
    }

    override fun onSendBlogClick() {
        // Opens the post editor for a result, then closes the popup 500 ms later.
        ActivityRouterHelper.openSendBlogForResult(activity, "", -1, 123)

        binding?.blogsViewpager?.postDelayed({ sendBlogPop?.dismiss() }, 500)
    }

    override fun onSendVideoClick() {
        // Opens the picker from this fragment with an empty selection and a limit of 9, so
        // onActivityResult above receives the result.
        PhotoVideoSelectWrap.getInstance().openPickerFromFragment(
            this@FeedHomeFragment, ArrayList<PhotoModel>(), 9
        )

        binding?.blogsViewpager?.postDelayed({ sendBlogPop?.dismiss() }, 500)
    }
}
