/*
 * Builds the header of a blog feed: for blog type 2 it shows a promotion carousel, a
 * live-promotion card, a list of top blogs, a connect-account card and a horizontal brand-ad
 * strip, and for type 14 it shows only a list of brand top blogs. setBlogType wires adapters onto
 * lists held by this view, and refresh then starts Rx network loads whose callbacks clear and
 * refill those same lists, notify the adapters and toggle view visibility. setBlogType should run
 * before refresh, since a load's result reaches its list view only through an adapter created
 * during setup. Every load binds to the host context's lifecycle, so that context must be a
 * LifecycleProvider.
 */
package com.solvator.componentsocial.widget.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.kotlin.observeOnIo
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.applyTextStyle
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.request.BannerRequest
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel
import com.solvator.basiclib.net.model.newmodel.response.SocialTopBlogModel
import com.solvator.basiclib.net.model.newmodel.response.ad.MultyAdInfoModel
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BlogBannerAdapter
import com.solvator.componentsocial.databinding.SocialRecommendHeadBinding
import com.solvator.componentsocial.model.viewModel.BrandAdDataModel
import com.solvator.componentsocial.model.viewModel.TopBlogViewModel
import com.solvator.componentsocial.ui.fragment.broker.BrandActivityFragment
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.BrandAdAdapter
import com.solvator.quickadapter.AdapterWrap
import com.trello.rxlifecycle2.LifecycleProvider
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.ArrayList
import java.util.Locale

class BlogRecommendHeader : LinearLayout {

    /**
     * Holds the constructor's context and shadows View.getContext() inside this class, so a bare
     * `context` here means this nullable field while getContext() means the View's own.
     */
    private var context: Context? = null

    private var topBlogAdapter: TopBlogAdapter? = null
    private var brandTopBlogAdapter: BrandTopBlogAdapter? = null
    /**
     * Sent as the last argument of the brand top-blog request; stays 0 unless setTopicId runs
     * before refresh.
     */
    private var topicId: Int = 0

    /**
     * Set only by the close button, and checked by updateConnectCard so that later refreshes keep
     * the card hidden for the life of this view.
     */
    private var connectCardDismissed = false

    /**
     * Inflated in the constructor and not reassigned afterwards, so the safe calls below only
     * guard the declared nullability.
     */
    private var binding: SocialRecommendHeadBinding? = null

    /**
     * Looked up after inflation, so the layout must contain blog_banner as a Banner of this
     * generic type.
     */
    private var banner: Banner<BannerBean, BlogBannerAdapter>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        this.context = context

        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this LinearLayout rather
        // than being returned detached.
        binding = DataBindingUtil.inflate(inflater, R.layout.social_recommend_head, this, true)
        banner = findViewById(R.id.blog_banner)
        binding?.connectHint?.text = ResUtils.getString2(R.string.connect_account_hint)
    }

    private var brandAdAdapter: BrandAdAdapter? = null

    /**
     * Page size for both banner requests, which always ask for page 1.
     */
    private val pageSize = 15

    /**
     * 首页轮播图
     */
    private val bannerBeans: MutableList<BannerBean> = mutableListOf()

    /**
     * This list and the one below are handed by reference to their adapters, so the load callbacks
     * must change them in place rather than replace them.
     */
    private val topBlogs = mutableListOf<TopBlogViewModel>()
    private val brandTopBlogs = mutableListOf<BrandTopBlogBean>()
    /**
     * Only 2 and 14 have branches; any other value makes setBlogType and refresh do nothing.
     */
    private var blogType = 2
    /**
     * Both modes share topBlogRecycler and each call creates a fresh adapter, so the last call
     * decides which list the recycler shows; type 14 never sets up the carousel or the brand-ad
     * strip.
     */
    fun setBlogType(type: Int) {
        blogType = type
        when (type) {
            2 -> {
                setupTopBlogs()
                setupBanner()
                setupBrandAds()
            }
            14 -> {
                setupBrandTopBlogs()
            }
        }
    }

    fun setTopicId(id: Int) {
        topicId = id
    }

    private val brandAds = mutableListOf<BrandAdDataModel>()

    /**
     * Type 2 goes through loadContent, which starts five independent loads; type 14 loads only the
     * brand top blogs.
     */
    fun refresh() {
        when (blogType) {
            2 -> {
                loadContent()
            }
            14 -> {
                loadBrandTopBlogs()
            }
        }
    }

    private fun setupBrandTopBlogs() {
        // Nested scrolling is turned off so the list scrolls with its scrolling parent instead of
        // on its own.
        binding?.topBlogRecycler?.setNestedScrollingEnabled(false)
        binding?.topBlogRecycler?.setLayoutManager(LinearLayoutManager(context))
        brandTopBlogAdapter = BrandTopBlogAdapter(brandTopBlogs)
        binding?.topBlogRecycler?.adapter = brandTopBlogAdapter
    }

    private fun setupTopBlogs() {
        binding?.topBlogRecycler?.setNestedScrollingEnabled(false)
        binding?.topBlogRecycler?.setLayoutManager(LinearLayoutManager(context))
        topBlogAdapter = TopBlogAdapter(topBlogs)
        binding?.topBlogRecycler?.adapter = topBlogAdapter
    }

    private fun setupBrandAds() {
        // The strip scrolls horizontally; items come from loadBrandAds.
        binding?.bannerBrandAd?.rvBrandAd?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        brandAdAdapter = BrandAdAdapter(brandAds)
        binding?.bannerBrandAd?.rvBrandAd?.adapter = brandAdAdapter
        // "More" opens BrandActivityFragment in a bottom popup; the cast requires the header's
        // context to be a FragmentActivity.
        binding?.bannerBrandAd?.tvMore?.setOnClickWithInterval {
            context?.let { hostContext ->
                val fragment = BrandActivityFragment.newInstance(0)
                val commonBottomPopup = CommonBottomPopup(hostContext, fragment,
                        (hostContext as FragmentActivity).supportFragmentManager)
                XPopup.setAnimationDuration(300)
                XPopup.Builder(hostContext)
                        .setPopupCallback(object : SimpleCallback() {
                            // Returning true consumes the back press after closing the popup.
                            override fun onBackPressed(): Boolean {
                                commonBottomPopup.dismiss()
                                return true
                            }

                            override fun onDismiss() {
                                commonBottomPopup.dismiss()
                            }
                        })
                        .dismissOnTouchOutside(true)
                        .asCustom(commonBottomPopup)
                        .show()
                // Lets the fragment close the popup that hosts it.
                fragment.setListener { commonBottomPopup.dismiss() }
            }
        }
        // A child-view click opens the brand-activity detail page for the item's id.
        brandAdAdapter?.setOnItemChildClickListener { _, _, position ->
            val item = brandAds[position]
            ActivityRouterHelper.openBrandActivitiesDetail(context, item.id.toString())
        }
        brandAdAdapter?.setOnItemClickListener { _, _, position ->
            val item = brandAds[position]
            // Types 0 and 2, which are the types loadBrandAds builds, open the item's mainLink in
            // a web view; any other type opens blog detail for the item's id with request code
            // 101.
            when (item.itemType) {
                0, 2 -> {
                    WebviewUrlHelper.launchUrlWithSource(getContext(), item.mainLink, "", false)
                }
                else -> {
                    val model = BlogDetailModel(item.id, 0, AppStatisticsWrap.getFeedPageSource(11), false, "",
                            false, false, null)
                    ActivityRouterHelper.openDetailWeb(context as? Activity, model, 101)
                }
            }
        }
    }

    /**
     * Sizes the carousel and sets up autoplay and click routing over the shared bannerBeans list,
     * which onBannerLoaded fills later.
     */
    private fun setupBanner() {


        // The width is ScreenUtils.getScreenWidth() minus two x30 margins, and the height keeps a 690:240 ratio
        // using integer division. For example, a width of 1020 gives 1020 * 240 / 690 = 354.
        val width: Int = ScreenUtils.getScreenWidth() - (ResUtils.getDimension2(R.dimen.x30) * 2).toInt()
        val layoutParams = banner?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = width * 240 / 690
        banner?.layoutParams = layoutParams
        // Pages advance every 3000 ms with a 200 ms scroll animation.
        banner?.setAdapter(BlogBannerAdapter(bannerBeans))
                ?.isAutoLoop(true)
                ?.setLoopTime((3 * 1000).toLong())
                ?.setScrollTime(200)
                ?.setIndicator(CircleIndicator(context))
                ?.setOrientation(HORIZONTAL)
                ?.setOnBannerListener { data, _ ->
                    if (data != null) {
                        // This local shadows the banner field for the rest of the listener.
                        val banner = data as BannerBean
                        // The click is tracked before routing, so even an empty-url banner that
                        // opens nothing is still reported.
                        trackBannerClick()
                        // A non-zero code opens the url in the generic titled web page; with code
                        // 0 the url is compared in lower case, so an app-scheme link in any letter
                        // case goes to toWebActivity, and other urls open with the banner's title
                        // and subtitle.
                        if (banner.code != 0) {
                            ActivityRouterHelper.openNormalWebWithTitle(banner.url, "", false, context, false)
                        } else {
                            if (!TextUtils.isEmpty(banner.url)) {
                                if (banner.url.lowercase(Locale.getDefault()).startsWith("followmeapp://")) {
                                    ActivityTools.toWebActivity(context, "", banner.url)
                                } else {
                                    NormalWebActivity.openWebPage(banner.url, 0, "", banner.title, banner.subTitle)
                                }
                            }
                        }
                    }
                }

    }

    /**
     * Runs on every path of updateConnectCard, so each refresh sets both listeners again and
     * replaces the previous ones.
     */
    private fun setupConnectButtons() {

        binding?.closeConnect?.setOnClickListener {
            // Closing hides the card and the carousel divider together, because onBannerLoaded
            // shows that divider only while the card is visible.
            binding?.clConnect?.visibility = View.GONE
            binding?.bannerDivider?.visibility = View.GONE
            connectCardDismissed = true
        }
        findViewById<TextView>(R.id.tv_connect).setOnClickListener {
            // Logs the tap before opening the account page.
            ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click", "open_account", "home_page_top")
            ActivityRouterHelper.openOpenAccountWeb(getContext())
        }
    }

    /**
     * Starts the type-2 loads without waiting for each other; updateConnectCard is synchronous and
     * decides the card's visibility before any network result is handled.
     */
    private fun loadContent() {
        when (blogType) {
            2 -> {
                loadTopBlogs()
                loadHotBanners()
                updateConnectCard()
                loadLiveBanner()
                loadBrandAds()
            }
            14 -> {
                loadBrandTopBlogs()
            }
        }
    }

    // ==================== Data Classes ====================

    data class BannerBean(
        val imgUrl: String,
        val url: String,
        val title: String,
        val desc: String,
        val code: Int,
    ) {
        var subTitle: String? = null
        var picHeight: Int = 0
        var picWidth: Int = 0
    }

    /**
     * count holds display text, not a number.
     */
    data class BrandTopBlogBean(
        val blogId: Int,
        val title: String,
        val user: String,
        val count: String,
    )

    // ==================== Banner ====================

    @SuppressLint("CheckResult")
    fun loadHotBanners() {
        /**
         * Asks for page 1 of 15 items with 9 as the third argument; the live card sends 8 in that
         * place.
         */
        val bannerRequest = BannerRequest(1, pageSize, 9)

        val call = HttpManager.getInstance().socialApi.getBannerList(bannerRequest)

        val returnFun = call?.map { response -> toBannerBeans(response) }

        /**
         * The cast throws if getContext() is not a LifecycleProvider; the binding ends the
         * subscription with the host's lifecycle.
         */
        returnFun?.compose((getContext() as LifecycleProvider<*>).bindToLifecycle<List<BannerBean>>())
                ?.compose(RxUtils.applySchedulers<List<BannerBean>>())
                ?.subscribe({  onBannerLoaded(it) }
                ) {  onBannerError(
                    it) }
    }

    /**
     * Converts the promotion page into banner beans.
     */
    private fun toBannerBeans(promotionModels: ResponsePage<*>): List<BannerBean> {
        val bannerBeans: MutableList<BannerBean> = ArrayList()
        // A null or empty page yields an empty list, which onBannerLoaded turns into a hidden
        // carousel.
        if (promotionModels.data != null && promotionModels.data.list != null && promotionModels.data.list.size > 0) {
            for (model in promotionModels.data?.list ?: emptyList<Any>()) {
                // Every element is cast to PromotionModel, so any other element type throws inside
                // map and arrives at onBannerError.
                val promotionModel = model as PromotionModel
                // desc and subTitle both take activitySubTitle.
                val bannerBean = BannerBean(promotionModel.imageUrl, promotionModel.activeLink,
                    promotionModel.activityTitle, promotionModel.activitySubTitle, promotionModel.configCode)
                bannerBean.subTitle = promotionModel.activitySubTitle
                bannerBean.picHeight = promotionModel.picHeight
                bannerBean.picWidth = promotionModel.picWidth
                bannerBeans.add(bannerBean)
            }
        }
        return bannerBeans
    }


    private fun onBannerLoaded(bannerBeanRes: List<BannerBean>) {
        // An empty result hides the carousel and divider but keeps the old bannerBeans; a
        // non-empty one replaces them and restarts the autoplay.
        if (bannerBeanRes.size > 0) {
            bannerBeans.clear()
            bannerBeans.addAll(bannerBeanRes)
            banner?.setVisibility(View.VISIBLE)

            val clConnect = binding?.clConnect
            // The divider appears only when the connect card is visible at the moment the banner
            // data arrives.
            val showDivider = binding != null && clConnect != null && clConnect.getVisibility() == View.VISIBLE
            binding?.bannerDivider?.setVisibility(if (showDivider) View.VISIBLE else View.GONE)

            banner?.adapter?.notifyDataSetChanged()
            banner?.start()
        } else {
            binding?.bannerDivider?.visibility = View.GONE
            banner?.visibility = View.GONE
        }
    }

    private fun onBannerError(t: Throwable) {
        t.printStackTrace()
        binding?.bannerDivider?.visibility = View.GONE
        banner?.visibility = View.GONE
    }

    // ==================== Top Blogs ====================

    @SuppressLint("CheckResult")
    private fun loadTopBlogs() {
        HttpManager.getInstance().socialApi.blogTop.compose((getContext() as LifecycleProvider<*>).bindToLifecycle<Response<*>>())
                ?.compose(RxUtils.applySchedulers<Response<*>>())
                ?.subscribe({  onTopBlogsLoaded(it) }
                ) {  onTopBlogsError(it) }
    }

    private fun onTopBlogsLoaded(response: Response<*>) {
        // Cleared before checking, so an empty response leaves no old rows behind the hidden
        // recycler.
        topBlogs.clear()
        if (response.data != null && (response.data as SocialTopBlogModel).items != null
                && (response.data as SocialTopBlogModel).items.size > 0) {
            for (data in (response.data as SocialTopBlogModel).items) {
                val topBlogViewModel = TopBlogViewModel()
                topBlogViewModel.setBlogId(data.id.parseToInt())
                topBlogViewModel.setTitle(
                    StringFormatHelper.formatDataWithText(if (data.isLongBlog()) data.title else data.intro, data.files)
                )
                // With both a nickname and a createTime the subtitle reads nickname, a middle dot,
                // then the formatted time; with only a nickname it is the nickname alone; without
                // a nickname no subtitle is set.
                if (data.userBaseInfo != null && !TextUtils.isEmpty(data.userBaseInfo.nickName)
                        && !TextUtils.isEmpty(data.createTime)) {
                    topBlogViewModel.setSubTitle(
                        data.userBaseInfo.nickName + " · " + TimeUtils.formatFeedTime(data.createTime.toLong())
                    )
                } else if (data.userBaseInfo != null && !TextUtils.isEmpty(data.userBaseInfo.nickName)
                        && TextUtils.isEmpty(data.createTime)) {
                    topBlogViewModel.setSubTitle(data.userBaseInfo.nickName)
                }
                topBlogs.add(topBlogViewModel)
            }
            binding?.topBlogRecycler?.visibility = View.VISIBLE
            binding?.topBlogDivider?.visibility = View.VISIBLE
        } else {
            binding?.topBlogRecycler?.visibility = View.GONE
            binding?.topBlogDivider?.visibility = View.GONE
        }
        topBlogAdapter?.notifyDataSetChanged()
    }

    /**
     * Hides the list and divider but leaves topBlogs untouched.
     */
    private fun onTopBlogsError(t: Throwable) {
        t.printStackTrace()
        binding?.topBlogRecycler?.visibility = View.GONE
        binding?.topBlogDivider?.visibility = View.GONE
    }

    // ==================== Brand Top Blogs ====================

    @SuppressLint("CheckResult")
    private fun loadBrandTopBlogs() {
        // Page 1 of 15 items for the current topicId.
        HttpManager.getInstance().socialApi.getBrandBlogTop(1, 15, topicId)
                .compose((getContext() as LifecycleProvider<*>).bindToLifecycle<Response<*>>())
                ?.compose(RxUtils.applySchedulers<Response<*>>())
                ?.subscribe({  onBrandTopBlogsLoaded(it) }
                ) {  onBrandTopBlogsError(it) }
    }

    private fun onBrandTopBlogsLoaded(response: Response<*>) {
        brandTopBlogs.clear()
        // Unlike the type-2 top blogs, this also needs isSuccess.
        if (response.data != null && response.isSuccess
                && (response.data as SocialTopBlogModel).items != null
                && (response.data as SocialTopBlogModel).items.size > 0) {
            for (data in (response.data as SocialTopBlogModel).items) {
                val item = BrandTopBlogBean(
                    blogId = data.id.parseToInt(), title = StringFormatHelper.formatDataWithText(if (TextUtils.isEmpty(data.title)) data.intro else data.title, ArrayList()),
                    user = if (data.userBaseInfo != null) data.userBaseInfo.nickName else "",
                    count = if (data.statisticsInfo != null) TextUtils.concat((data.statisticsInfo.commentCount).toString(), ResUtils.getString2(R.string.comment)).toString() else "")
                brandTopBlogs.add(item)
            }
            binding?.topBlogRecycler?.visibility = View.VISIBLE
        } else {
            binding?.topBlogRecycler?.visibility = View.GONE
        }
        brandTopBlogAdapter?.notifyDataSetChanged()
    }

    /**
     * Hides the list but keeps any rows already in brandTopBlogs.
     */
    private fun onBrandTopBlogsError(t: Throwable) {
        t.printStackTrace()
        binding?.topBlogRecycler?.visibility = View.GONE
    }

    // ==================== Live Banner ====================

    @SuppressLint("CheckResult")
    private fun loadLiveBanner() {
        // The same banner endpoint as loadHotBanners, with 8 as the third argument.
        val bannerRequest = BannerRequest(1, pageSize, 8)
        HttpManager.getInstance().socialApi.getBannerList(bannerRequest)
                ?.compose((getContext() as LifecycleProvider<*>).bindToLifecycle<ResponsePage<*>>())
                ?.compose(RxUtils.applySchedulers<ResponsePage<*>>())
                ?.subscribe({  onLiveBannerLoaded(it) }
                ) {  onLiveBannerError(it) }
    }

    private fun onLiveBannerLoaded(promotionModelResponsePage: ResponsePage<*>) {
        // Only the first element of a non-empty page is shown, and showing the card also tightens
        // the carousel's bottom margin.
        if (promotionModelResponsePage.data != null && promotionModelResponsePage.data.list != null
                && promotionModelResponsePage.data.list.size > 0) {
            binding?.constLive?.visibility = View.VISIBLE
            setBannerParams(true)

            // A null first element leaves the card visible with whatever it showed before.
            val promotion = promotionModelResponsePage.data.list.get(0) as PromotionModel?

            if (promotion != null) {
                binding?.liveTitle?.text = promotion.activityTitle

                // The !! throws if binding is null; the load is tied to this view.
                GlideApp.with(this)
                        .load(promotion.imageUrl)
                        .into(binding?.liveThumb!!)

                // Milliseconds are divided down to seconds, so actualStartTime is compared as
                // seconds.
                val currentTime = System.currentTimeMillis() / 1000
                // Before the start time the card shows the plain subtitle and a static icon; from
                // the start time on, it shows the started subtitle and plays the Lottie animation.
                if (currentTime < promotion.actualStartTime) {
                    binding?.liveSubTitle?.text = promotion.activitySubTitle
                    binding?.lottieView?.visibility = View.GONE
                    binding?.playStatusIcon?.visibility = View.VISIBLE
                } else {
                    binding?.liveSubTitle?.text = promotion.subTitleActualStarting
                    binding?.lottieView?.visibility = View.VISIBLE
                    binding?.lottieView?.playAnimation()
                    binding?.playStatusIcon?.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(promotion.activeLink)) {
                    binding?.constLive?.setOnClickWithInterval {
                        WebviewUrlHelper.launchUrlWithSource(context,
                            promotion.activeLink, promotion.activityTitle, true)
                    }
                } else {
                    // Clearing the listener keeps an earlier promotion's link from staying
                    // attached after a refresh that has no link.
                    binding?.constLive?.setOnClickListener(null)
                }
            }
        } else {
            binding?.constLive?.visibility = View.GONE
            setBannerParams(false)
        }
    }

    private fun onLiveBannerError(t: Throwable) {
        t.printStackTrace()
        binding?.constLive?.visibility = View.GONE
        setBannerParams(false)
    }

    /**
     * Changes only the margins of the banner's existing params, so the size set in setupBanner is
     * kept; the cast requires LinearLayout params.
     */
    private fun setBannerParams(hasLiveNews: Boolean) {
        val layoutParams = (banner?.layoutParams as LayoutParams).apply {
            setMargins(
                ResUtils.getDimension2(R.dimen.x30).toInt(),
                ResUtils.getDimension2(R.dimen.x30).toInt(),
                ResUtils.getDimension2(R.dimen.x30).toInt(),
                if (hasLiveNews) ResUtils.getDimension2(R.dimen.x20).toInt()
                else ResUtils.getDimension2(R.dimen.x30).toInt()
            )
        }
        banner?.layoutParams = layoutParams
    }

    private fun trackBannerClick() {
        // Any user id that is not positive is reported as 0, for example -1 becomes 0.
        val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        AppStatisticsWrap.reportEvent(
            0,
            6,
            1,
            2,
            "Index/Banner/Label",
            NetworkUtils.getIPAddress(true),
            "Android",
            0,
            userId
        )
    }

    // ==================== Connect Card ====================

    /**
     * Shows the connect-account card only when every account passes the broker check.
     */
    @SuppressLint("CheckResult")
    private fun updateConnectCard() {
        // With no accounts or a false market-verify flag the card stays hidden, without looking at
        // brokers.
        if (AccountManager.accounts.isEmpty() || !UmengOnlineConfigAgentUtils.isMarketVerify()) {
            binding?.clConnect?.visibility = View.GONE
            setupConnectButtons()
            return
        }
        var isAllDemoBroker = true
        // A single non-demo broker among the accounts makes isAllDemoBroker false.
        for (account in AccountManager.accounts) {
            if (!AccountManager.isDemoBroker(account.brokerID)) {
                isAllDemoBroker = false
            }
        }
        // Beyond the broker check, the card also needs the user to be eligible and must not have
        // been closed during this view's life.
        if (!connectCardDismissed && UserManager.isCurrentUserEligible() && isAllDemoBroker) {
            binding?.clConnect?.visibility = View.VISIBLE
            setupConnectButtons()
        } else {
            binding?.clConnect?.visibility = View.GONE
            setupConnectButtons()
        }
    }

    // ==================== Brand Ads ====================

    @SuppressLint("CheckResult")
    private fun loadBrandAds() {
        // Zips the home-activity response with the multi-ad response; the zip emits only after
        // both arrive, and an error from either one goes to the error handler, which hides the
        // strip.
        val activityCall = HttpManager.getInstance().socialApi.homeActivity
        val responseObservable = activityCall.observeOnIo()
        val multyAdCall = HttpManager.getInstance().socialApi.getMultyAd("App_HomeTop_Brand_Group")
        val adObservable = multyAdCall.observeOnIo()
        Observable.zip(responseObservable, adObservable, BiFunction { responsePage, responseMultyAds ->
            var num = 0
            val items = mutableListOf<BrandAdDataModel>()
            if (responseMultyAds.isSuccess && responseMultyAds.data != null
                    && (responseMultyAds.data as MultyAdInfoModel).result != null
                    && !(responseMultyAds.data as MultyAdInfoModel).result.isEmpty()) {
                val listSize = (responseMultyAds.data as MultyAdInfoModel).result?.size
                // The type depends on how many ads arrive: three ads give three items of type 2,
                // while exactly one gives one item of type 0.
                if ((listSize ?: 0) > 1) {
                    for (quotaCardModel in (responseMultyAds.data as MultyAdInfoModel).result!!) {
                        val brandAdItem = BrandAdDataModel(
                            2
                        ).apply {
                            id = 0
                            url = quotaCardModel.image
                            title = if (!TextUtils.isEmpty(quotaCardModel.title)) quotaCardModel.title else ""
                            brandName = quotaCardModel.advertiserName
                            avatarUrl = ""
                            mainLink = quotaCardModel.mainLink
                        }
                        items.add(brandAdItem)
                    }
                } else {
                    for (quotaCardModel in (responseMultyAds.data as MultyAdInfoModel).result!!) {
                        val brandAdItem = BrandAdDataModel(
                            0
                        ).apply {
                            id = 0
                            url = quotaCardModel.image
                            title = if (!TextUtils.isEmpty(quotaCardModel.title)) quotaCardModel.title else ""
                            brandName = quotaCardModel.advertiserName
                            avatarUrl = ""
                            mainLink = quotaCardModel.mainLink
                        }
                        items.add(brandAdItem)
                    }
                }
            }
            // The home-activity response adds only its rowCount here; none of its list items go
            // into the strip.
            num = responsePage.data?.rowCount ?: 0

            num to items
        }).subscribeIoObserveMain().subscribe({

            // "More" shows only when rowCount is above 2, so 3 shows it and 2 hides it.
            binding?.bannerBrandAd?.tvMore?.setVisibleOrGone(it.first > 2)
            // The old items are cleared only when new ones arrived; an empty result keeps the
            // previous items, and the strip stays visible with them.
            if (it.second.isNotEmpty()) brandAds.clear()
            brandAds.addAll(it.second)
            if (brandAds.size > 0) {
                binding?.bannerBrandAd?.root?.setVisibleOrGone(true)
                brandAdAdapter?.notifyDataSetChanged()
            } else {
                binding?.bannerBrandAd?.root?.setVisibleOrGone(false)
            }
        }, {
            it.printStackTrace()
            binding?.bannerBrandAd?.root?.setVisibleOrGone(false)
        })
    }

    // ==================== Banner Adapter ====================

    private inner class HotBannerAdapter(data: MutableList<BannerBean>) :
        AdapterWrap<BannerBean, BaseViewHolder>(R.layout.social_item_found_banner, data) {

        override fun convert(helper: BaseViewHolder, item: BannerBean) {
            val bannerIv = helper.getView<ImageView>(R.id.banner_iv)

            if (!(this@BlogRecommendHeader.context as Activity).isDestroyed()) {
                GlideApp.with(this@BlogRecommendHeader.context!!)
                        .load(item.imgUrl)
                        .apply(RequestOptions()
                                .transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12))))
                        .into(bannerIv)
            }
            helper.setText(R.id.banner_title, item.title)
                  .setText(R.id.banner_desc, item.desc)
        }
    }

    // ==================== Top Blog Adapter ====================

    class TopBlogAdapter(data: MutableList<TopBlogViewModel>) :
        AdapterWrap<TopBlogViewModel, BaseViewHolder>(R.layout.social_item_top_blog, data) {

        /**
         * The class is nested, not inner, so `context` here is the adapter's own member and not
         * the header's field.
         */
        override fun convert(helper: BaseViewHolder, item: TopBlogViewModel) {
            val title = helper.getView<TextView>(R.id.title)
            title.text = item.getTitle()
            title.applyTextStyle(context)
            val subTitle = helper.getView<TextView>(R.id.sub_title)
            subTitle.text = item.getSubTitle()

            // Opens blog detail with source "index/recommend/top" and request code 0.
            helper.itemView.setOnClickWithInterval {
                // Jump to blog detail
                ActivityRouterHelper.openDetailWeb(
                    context as Activity,
                    BlogDetailModel(item.blogId, 0, "index/recommend/top", false, "", false, false, null),
                    0
                )
            }
        }
    }

    // ==================== Brand Top Blog Adapter ====================

    internal inner class BrandTopBlogAdapter(data: MutableList<BrandTopBlogBean>) :
        AdapterWrap<BrandTopBlogBean, BaseViewHolder>(R.layout.social_item_brand_top_blog, data) {
        override fun convert(helper: BaseViewHolder, item: BrandTopBlogBean) {
            helper.setText(R.id.title, item.title)
            helper.setText(R.id.tv_user, item.user)
            helper.setText(R.id.tv_count, item.count)

            helper.itemView.setOnClickWithInterval {
                // Uses source "index/brand/home/top" and request code 0 for brand top blogs.
                val model = BlogDetailModel(item.blogId, 0, "index/brand/home/top", false, "", false, false, null)
                ActivityRouterHelper.openDetailWeb(this@BlogRecommendHeader.context as Activity, model, 0)
            }
        }
    }
}
