/*
 * Builds the social blog home screen: a tab strip over a ViewPager2 of feed pages, a floating
 * advert that hides while lists scroll, a send-blog popup and a full-width main ad limited to two
 * showings per day. initData wires the popup and shared scroll listener first, then the pager, the
 * tab strip, the search and drawer clicks and the view-model observers. The presenter answers with
 * getTabSuccess, which appends server tabs to the parallel titles and fragments lists and re-runs
 * tab measurement through layoutListener. An area-change event sets a flag so the next tab load
 * rebuilds the fixed pages instead of appending.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.oldBase.ViewPager2Adapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.data.objectbox.MainAdInfoEntity
import com.solvator.basiclib.event.NotifyUserAreaChange
import com.solvator.basiclib.event.UserStatusChangeEvent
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
import com.solvator.basiclib.widget.indicator.ShiftyNavigator
import com.solvator.basiclib.widget.popupwindow.SendBlogPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentBlogsBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.mvp.presenter.SocialBlogPresenter
import com.solvator.componentsocial.ui.fragment.FireNewsFragment
import com.solvator.componentsocial.ui.fragment.TradingCompetitionFragment
import com.gyf.immersionbar.ImmersionBar
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view, the drawer's consumer and the send-blog popup's listener, so
 * callbacks from all three land in this fragment.
 */
class BlogsFragment : MFragment<SocialBlogPresenter, SocialFragmentBlogsBinding>(), SocialBlogPresenter.View, FmDrawerLayout.DrawerConsumer, SendBlogPop.SendBlogPopListener {

    /**
     * Shared by every feed page; each page receives this reference when it is created, so it must
     * be assigned before any page is built.
     */
    var blogRecyclerListener: OnBlogRecyclerViewListener? = null

    private var pagerAdapter: ViewPager2Adapter? = null

    private var navigator: ShiftyNavigator? = null
    private var userAreaChanged: Boolean = false
    private var sendBlogPop: SendBlogPop? = null
    private var mainViewModel: MainViewModel? = null

    //首页信息流广告
    private var scrollDisposable: Disposable? = null

    private var destroyDisposable: Disposable? = null

    /**
     * Kept index-aligned with fragments: the title at position i labels page i, and getCount
     * returns this list's size.
     */
    private var titles: MutableList<String> = mutableListOf(
            ResUtils.getString2(R.string.social_blog_fire_newsflash),
            ResUtils.getString2(R.string.social_home_attention),
            ResUtils.getString2(R.string.recommend))

    private var fragments: MutableList<Fragment> = ArrayList()

    /**
     * May be null when the app has no box store; every use is a safe call, so a null box finds no
     * record and the main ad is treated as a first showing.
     */
    private val adInfoBox: Box<MainAdInfoEntity>? = FollowMeApp.getBoxStore()?.boxFor(MainAdInfoEntity::class.java)

    /**
     * Fires on each layout pass of the tab strip and asks the navigator to re-measure until it
     * reports finished; only then is the strip made visible and the listener removed, so the tabs
     * appear once their widths are settled.
     */
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (navigator != null && navigator!!.isReMeasureFinish) {
                binding?.tabMagicIndicator?.visibility = View.VISIBLE
                binding?.tabMagicIndicator?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            } else {
                navigator?.reMeasure()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_blogs
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }


    /**
     * Needs the pager adapter to be set already, because it binds the strip to the pager and then
     * selects a page.
     */
    private fun initMagicIndicator() {
        binding?.tabMagicIndicator?.setBackgroundColor(Color.WHITE)
        navigator = ShiftyNavigator(context, true)
        navigator?.setAdapter(object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val titleText = TextView(context)
                titleText.setPadding(ResUtils.getDimension2(R.dimen.x30).toInt(), 0, ResUtils.getDimension2(R.dimen.x30).toInt(), 0)
                titleText.gravity = Gravity.CENTER
                titleText.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                titleText.setSingleLine(true)
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32))
                titleText.text = titles[index]
                commonPagerTitleView.setContentView(titleText)

                // Selection first restyles the text, which sets the indicator to the measured text
                // width, then overrides that width with the navigator's title width when that
                // width is non-zero. A zero width means the title has not been measured, so the
                // earlier width is kept.
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        updateTabTextStyle(titleText, true)
                        if (navigator?.getTitleWidth(index) == 0) {
                            return
                        }
                        navigator?.getIndicator()?.lineWidth = (navigator?.getTitleWidth(index) ?: 0).toFloat()
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        updateTabTextStyle(titleText, false)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                })

                // Tapping the tab that is already shown refreshes that page in place (recommend,
                // attention or fire news); tapping any other tab only switches to it. In both
                // cases the switch is made without a smooth scroll.
                commonPagerTitleView.setOnClickListener { v: View? ->
                    binding?.blogsViewpager?.let {
                        // 找到候选中position
                        val currentItem = it.currentItem
                        // 再次点击当前tab时刷新该页
                        if (currentItem == index) {
                            when {
                                fragments[currentItem] is RecommendFragment -> {
                                    (fragments[currentItem] as RecommendFragment).refreshData("")
                                }
                                fragments[currentItem] is AttentionFragment -> {
                                    (fragments[currentItem] as AttentionFragment).refreshData()
                                }
                                fragments[currentItem] is FireNewsFragment -> {
                                    (fragments[index] as FireNewsFragment).refreshNews()
                                }
                            }

                        }
                        binding?.blogsViewpager?.setCurrentItem(index, false)
                    }
                }
                commonPagerTitleView.tag = index
                return commonPagerTitleView
            }

            // Exact mode makes the line use the lineWidth set in onSelected and updateTabTextStyle
            // rather than a width derived from the title view.
            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.y5)
                    setColors(ResUtils.getColor(com.solvator.basiclib.R.color.color_ff6200))
                }

            }

            override fun getCount(): Int {
                return titles.size
            }
        })
        binding?.tabMagicIndicator?.navigator = navigator
        binding?.blogsViewpager?.let {
            binding?.tabMagicIndicator?.bindToViewPager2(it)
        }
        // Opens on the third page, the recommend feed, without an animation.
        var selectPagerPosition = 2
        binding?.blogsViewpager?.setCurrentItem(selectPagerPosition, false)

    }

    /**
     * Builds the three fixed pages in the same order as titles, handing each the shared scroll
     * listener captured at this moment.
     */
    private fun initViewPager() {
        fragments = mutableListOf(
                FireNewsFragment().apply { recyclerViewListener = blogRecyclerListener },
                AttentionFragment().apply { setBlogRecyclerListener(blogRecyclerListener) },
                RecommendFragment.newInstanceForCn(2, true, true).apply { setBlogRecyclerViewListener(blogRecyclerListener) })
        pagerAdapter = ViewPager2Adapter(this, fragments)

        binding?.blogsViewpager?.adapter = pagerAdapter
        // Keeping as many pages as there are tabs means no page is destroyed while the user
        // switches between them.
        binding?.blogsViewpager?.offscreenPageLimit = titles.size
    }

    /**
     * Must run before initViewPager: the pages copy blogRecyclerListener when they are created, so
     * building them first would hand them a null listener.
     */
    private fun initSendPopAndListeners() {
        sendBlogPop = SendBlogPop(context)
        sendBlogPop!!.setSendBlogPopListener(this)
        // Registers the popup with XPopup; before each showing, the popup is asked to load its
        // banner data.
        XPopup.Builder(context).moveUpToKeyboard(false).setPopupCallback(object : SimpleCallback() {
            override fun beforeShow() {
                sendBlogPop?.getBannerData()
            }
        }).asCustom(sendBlogPop)

        binding?.ivSendBlog?.setOnClickListener { sendBlogPop?.show() }

        blogRecyclerListener = object : OnBlogRecyclerViewListener {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            }

            // Idle state starts a one-second timer that slides the advert back in; dragging or
            // settling hides it at once and cancels any pending timer. For example, a fling
            // followed by a new drag half a second later never shows the advert in between.
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        scrollDisposable?.dispose()
                        scrollDisposable = Observable
                                .timer(1000, TimeUnit.MILLISECONDS)
                                .compose(RxUtils.applySchedulers())
                                .subscribe {
                                    binding?.dvAdvertise?.doShowAnimator()
                                }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING,
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        binding?.dvAdvertise?.doHideAnimator()
                        scrollDisposable?.dispose()
                    }
                    else -> {
                    }
                }
            }

            override fun onRefreshEnd() {
            }
        }

        // The floating advert requests its data only when isMarketVerify returns true; otherwise
        // it is left without data.
        var versionVerify = UmengOnlineConfigAgentUtils.isMarketVerify()
        if (versionVerify) {
            binding?.dvAdvertise?.getAdData("App_Index_Bottom_Right ", 0)
        }
        // Delayed by half a second so the pager has been laid out and reports a real height; read
        // too early it would give 0 and the advert could not move.
        binding?.dvAdvertise?.postDelayed({
            binding?.dvAdvertise?.maxMoveHeight = binding?.blogsViewpager?.height ?: 0
        }, 500)

    }

    /**
     * Returns early when both the typeface and the indicator width already match, which avoids
     * redundant restyling on repeated callbacks. Selected tabs turn orange and bold, unselected
     * tabs grey and normal, and only selection writes the indicator width.
     */
    private fun updateTabTextStyle(text: TextView, isSelect: Boolean) {
        // 加粗
        val typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
        // 重置Indicator
        val width: Float = text.paint.measureText(text.length().toString())
        if (text.typeface == typeface && navigator?.getIndicator()?.lineWidth == width) {
            return
        }
        text.setTextColor(if (isSelect) ResUtils.getColor(com.solvator.basiclib.R.color.color_ff6200) else ResUtils.getColor(com.solvator.basiclib.R.color.color_666666))
        text.typeface = typeface
        if (isSelect) {
            navigator?.getIndicator()?.lineWidth = width
        }

    }


    /**
     * Also called again after an area change, which reloads the tabs through the presenter and
     * re-requests the register info.
     */
    private fun initViewModel() {
        mPresenter.loadRecommendTabs()
        //请求注册绑定信息
        mPresenter.getRegisterDialogInfo()
        mainViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)
        // The menu tip is visible only while the loading-state value reports a failure.
        mainViewModel?.ensureLoadingState()?.observe(this,
                Observer { loadFailed ->
                    binding?.ivMenuTip?.let {
                        it.setVisibleOrGone(loadFailed)
                    }
                }
        )
        // The search box shows the title pushed by the shared view model, and that text is what
        // the search screen receives.
        mainViewModel?.ensureTitleLive()?.observe(this,
                Observer { title ->
                    binding?.tvBlogSearch?.text = title
                }
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTabClicks() {

        /**
         * 搜索
         */
        binding?.blogsSearchLayout?.setOnClickListener { v: View? ->

            (activityInstance as? FmDrawerLayout.DrawerController)?.resumeKeyWord()
            // Hands the search screen the text currently shown in the search box; the host is
            // asked to resume its keyword only if it acts as a drawer controller.
            ActivityRouterHelper.openBlogSearch(context, binding?.tvBlogSearch?.text.toString())

        }
        /**
         * 侧边栏
         */
        binding?.clMenu?.setOnClickListener { v: View? ->
            // 展开侧边栏
            (activityInstance as? FmDrawerLayout.DrawerController)?.openDrawer()
        }


    }


    /**
     * Order matters: the listener comes before the pages that capture it, and the pager comes
     * before the tab strip that binds to it and selects page 2.
     */
    override fun initData() {
        initSendPopAndListeners()
        initViewPager()
        initMagicIndicator()
        initTabClicks()
        initViewModel()
    }

    override fun loadData() {
    }

    /**
     * Adds the status bar height to the header's top padding so the header content sits below the
     * status bar.
     */
    override fun onViewInflated() {
        super.onViewInflated()
        binding?.blogsHeader?.let {
            it.setPadding(
                    it.paddingLeft, ImmersionBar.getStatusBarHeight(context), it.paddingRight,
                    it.paddingBottom
            )
        }
    }



    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * The drawer may open only while the first page, fire news, is shown.
     */
    override fun drawerAble(): Boolean {
        return binding?.blogsViewpager?.currentItem == 0
    }

    @SuppressLint("SimpleDateFormat")
    override fun getAdSuccess(imageUrl: String, url: String, imageWidth: Int, imageHeight: Int) {
        // Queued on the sequence executor; the runnable removes itself from the manager on every
        // exit, including ad click, close, not shown and error, so the manager's entry ends
        // however the ad ends.
        SequenceExecutorManager.enqueue(
                object : Runnable {
                    override fun run() {
                        Observable.just("")
                                .map {
                                    // Counts showings per calendar day in one stored record. With
                                    // no record, one is created with today's date and times 1, and
                                    // the ad shows. On the same day with times 1, times becomes 2
                                    // and the ad shows. On the same day with times 2, nothing
                                    // shows. On a new day, the record is reset to times 1 and the
                                    // ad shows.
                                    var flag = true
                                    var entity = adInfoBox?.query()?.build()?.findFirst()
                                    if (entity == null) {
                                        entity = MainAdInfoEntity()
                                        entity.currentDate = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
                                        entity.times = 1
                                        adInfoBox?.put(entity)
                                    } else {
                                        if (entity.currentDate == TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))) {
                                            if (entity.times < 2) {
                                                entity.times = 2
                                                adInfoBox?.put(entity)
                                            } else {
                                                flag = false
                                            }
                                        } else {
                                            entity.currentDate = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
                                            entity.times = 1
                                            adInfoBox?.put(entity)
                                        }
                                    }
                                    flag
                                }
                                .subscribeIoObserveMain()
                                .subscribe(
                                        {
                                            // The positive-size check also keeps the division
                                            // below from dividing by zero.
                                            if (it == true && imageWidth > 0 && imageHeight > 0) {
                                                binding?.layoutMainAd?.rootFrame?.visibility = View.VISIBLE
                                                val screenWidth = ScreenUtils.getScreenWidth()
                                                val picImage = binding?.layoutMainAd?.picImage
                                                val layoutParams = picImage?.layoutParams
                                                layoutParams?.width = screenWidth
                                                // Scales the image to full screen width and keeps
                                                // its aspect ratio: a 750×300 image on a
                                                // 1080-pixel-wide screen gets height 300 × 1080 /
                                                // 750 = 432.
                                                layoutParams?.height = (1f * imageHeight * (screenWidth.toFloat() / imageWidth)).toInt()
                                                picImage?.layoutParams = layoutParams
                                                picImage?.let {
                                                    GlideApp.with(activityInstance).load(imageUrl).into(it)
                                                }
                                                binding?.layoutMainAd?.picImage?.setOnClickListener { _ ->
                                                    binding?.layoutMainAd?.rootFrame?.visibility = View.GONE
                                                    WebviewUrlHelper.launchUrl(context, url)
                                                    // Inside these lambdas, this is the queued Runnable,
                                                    // not the fragment, so this removal targets the
                                                    // queued task.
                                                    SequenceExecutorManager.remove(this)
                                                }
                                                binding?.layoutMainAd?.closeImage?.setOnClickListener { _ ->
                                                    binding?.layoutMainAd?.rootFrame?.visibility = View.GONE
                                                    SequenceExecutorManager.remove(this)
                                                }
                                            } else {
                                                SequenceExecutorManager.remove(this)
                                            }
                                        },
                                        {
                                            it.printStackTrace()
                                            SequenceExecutorManager.remove(this)
                                        }
                                )
                                .addToComposite(CompositeDisposable())
                    }
                }
        )
    }

    /**
     * Without an area change, server tabs are appended after the pages already present. With an
     * area change, both lists are emptied and both adapters notified, so old pages are dropped
     * before the three fixed pages are added back.
     */
    override fun getTabSuccess(items: List<RecommendTabBean>) {
        if (userAreaChanged) {
            fragments.clear()
            titles.clear()
            binding?.tabMagicIndicator?.navigator?.notifyDataSetChanged()
            binding?.blogsViewpager?.adapter?.notifyDataSetChanged()
            titles.add(ResUtils.getString2(R.string.social_blog_fire_newsflash))
            fragments.add(FireNewsFragment().apply {
                recyclerViewListener = blogRecyclerListener
            })
            titles.add(ResUtils.getString2(R.string.social_home_attention))
            fragments.add(AttentionFragment().apply { setBlogRecyclerListener(blogRecyclerListener) })
            titles.add(ResUtils.getString2(R.string.recommend))
            fragments.add(RecommendFragment.newInstanceForCn(2, true, true).apply { setBlogRecyclerViewListener(blogRecyclerListener) })
        }

        items.forEach {
            when {
                // A tab with id 1 gets no page of its own.
                it.id == 1 ->{}
                // Type 2 becomes a trading-competition web page, but only when it has a URL;
                // without a URL, neither a page nor a title is added, so the two lists stay
                // aligned.
                it.type == 2 -> {
                    if (TextUtils.isEmpty(it.url).not()) {
                        fragments.add(TradingCompetitionFragment.newInstance(it.url, 1))

                        titles.add(it.sceneShowName)
                    }

                }
                else -> {
                    // Every other tab becomes a scene-specific recommend feed; the last argument
                    // is true only for type 0.
                    fragments.add(RecommendFragment.newInstanceWithScene(
                            18,
                            it.id,
                            it.sceneEnName,
                            it.type == 0).apply {
                        setBlogRecyclerViewListener(blogRecyclerListener)
                    })
                    titles.add(it.sceneShowName)
                }
            }
        }
        // The adapter receives the whole list, so fixed and server pages share one ordering with
        // titles.
        pagerAdapter?.updateFragments(fragments)

        binding?.tabMagicIndicator?.navigator?.notifyDataSetChanged()
        binding?.blogsViewpager?.offscreenPageLimit = fragments.size
        // Clearing the finished flag and re-attaching layoutListener makes the strip re-measure
        // its new titles. Removing the listener first keeps it from being registered twice.
        navigator?.isReMeasureFinish = false
        binding?.tabMagicIndicator?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        binding?.tabMagicIndicator?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful photo pick is handled; the parsed items open the send-blog screen with
        // those photos.
        if (requestCode == PhotoVideoSelectWrap.REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            val items = PhotoVideoSelectWrap.getInstance().parseResult(data)
            ActivityRouterHelper.openSendBlogWithPhotos(items)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposable?.dispose()
    }


    @Subscribe
    fun onEvent(event: NotifyUserAreaChange) {
        // The flag makes the next getTabSuccess rebuild the fixed pages; initViewModel then
        // requests the tabs again, and the advert reloads under the same market check used at
        // startup.
        userAreaChanged = true
        initViewModel()
        var versionVerify: Boolean = UmengOnlineConfigAgentUtils.isMarketVerify()
        if (versionVerify) {
            binding?.dvAdvertise?.getAdData("App_Index_Bottom_Right ", 0)
        }
    }


    /**
     * Each send option opens its screen first, then closes the popup half a second later on the
     * pager's handler.
     */
    override fun onSendArticleClick() {
        ActivityRouterHelper.openSendLongBlog(context, 103)
        binding?.blogsViewpager?.postDelayed({ sendBlogPop?.dismiss() }, 500)
    }

    override fun onSendBlogClick() {
        ActivityRouterHelper.openSendBlogForResult(context, "", -1, 123)
        binding?.blogsViewpager?.postDelayed({ sendBlogPop?.dismiss() }, 500)
    }

    override fun onSendVideoClick() {
        // The picker is opened from this fragment, so its result arrives in this fragment's
        // onActivityResult.
        PhotoVideoSelectWrap.getInstance().openPickerFromFragment(this, ArrayList<PhotoModel>(), 9)
        binding?.blogsViewpager?.postDelayed({ sendBlogPop?.dismiss() }, 500)
    }

    /**
     * 登录状态发生改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userStatusChangeEvent: UserStatusChangeEvent) {
        // The flag is set for every login change; an account switch returns before the register
        // dialog info is requested.
        pendingResumeLoad = true
        if (userStatusChangeEvent.isChangeAccount) {
            return
        }
        mPresenter.getRegisterDialogInfo()
    }

}
