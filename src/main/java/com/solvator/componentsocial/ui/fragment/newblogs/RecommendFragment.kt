/*
 * A fragment that shows one paged feed of blog items in a RecyclerView. An integer blog type, read
 * from the arguments together with ids, flags and a search key, decides the request parameters,
 * the header, the spacing, the empty view and which scroll events reach the host. Requests start
 * in three places: loadData, a pull to refresh and the adapter's load-more. Each goes through
 * requestFeedData into mPresenter.loadFeedPage. The presenter answers through the View callbacks:
 * it sets paging cursors and totalCount, calls saveData, then loadFeedDataSuccess or
 * loadFeedDataFailed, which edit blogList and notify blogAdapter. Row actions such as like,
 * collect, follow, shield, pin and delete also go through the presenter, and their success
 * callbacks change blogList or post EventBus events that every subscribed feed applies. Blog types
 * 2 and 18 also keep a per-scene, per-user disk cache mirrored in cachedBlogList, which is read in
 * onCreate and rewritten after each change.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.OnAddHeaderViewCallBack
import com.solvator.basiclib.callback.blog.FragmentRefreshCallback
import com.solvator.basiclib.callback.blog.OnBlogRecyclerRefreshListener
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.event.AttentionRecommendUser
import com.solvator.basiclib.event.AttentionUser
import com.solvator.basiclib.event.BlogTopEvent
import com.solvator.basiclib.event.FansAttentionUserChange
import com.solvator.basiclib.event.NotifyMainTabClickEvent
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.event.NotifyTopThemeDataChangeEvent
import com.solvator.basiclib.event.ShliedUserChangeEvent
import com.solvator.basiclib.event.TopBrandBlogEvent
import com.solvator.basiclib.event.UserAccountListRefreshFinishEvent
import com.solvator.basiclib.event.UserInfoRefreshFinishEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createTwoButtonDialog
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.stripHtmlTags
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.EvaluationResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.WrapLinearLayoutManager
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentRecommendBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.viewModel.feed.FeedIdBrandViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedNewTraderViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedOpinionNormalViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedRecommendBrandViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedRecommendUserViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedSymbolNewImageViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedSymbolNewVideoViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedSymbolNewViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedThemeViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedTradeDynamicViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedUserCommentViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedLongBlogImageBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogNormalViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortBlogNormalViewModel
import com.solvator.componentsocial.type.FeedTypeAdapter
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.FeedProviderMultiAdapter
import com.solvator.componentsocial.widget.comment.BlogRecommendHeader
import com.solvator.componentsocial.widget.comment.CommentFunWrapper
import com.solvator.componentsocial.widget.comment.TopicRecommendHeader
import com.solvator.componentsocial.widget.popupwindow.FeedOperatePop
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐Blog
 */
class RecommendFragment : MFragment<FeedPresenter, SocialFragmentRecommendBinding>(), FeedPresenter.View,
    FragmentRefreshCallback,
    OnItemChildClickListener, FeedOperatePop.OnItemViewListener,
    BackToTopCallBack {

    /**
     * 场景key
     */
    private var sceneId = 1

    /**
     * Sent as sceneEnName only for blog type 18; it stays empty unless the arguments carry
     * CONTENT_PARAMETER_10, which only newInstanceWithScene sets.
     */
    private var sourcePage: String = ""

    /**
     * When true, three things change. A first-page request keeps timestamp and minBlogId instead
     * of resetting them. Blog types 2 and 18 keep their old rows and put new ones above them. Type
     * 18 also sends the flag as isNeedCache.
     */
    private var needCache = false

    /**
     * 缓存文件名前缀
     */
    private var cacheKeyPrefix = "blog_feed_$sceneId"

    /**
     * Created lazily by loadCache on its first run; saveCache writes nothing while it is still
     * null.
     */
    private var cacheDiskUtils: CacheDiskUtils? = null

    /**
     * Holds the cache directory once loadCache has built it; only its null check decides whether
     * loadCache builds the disk cache again.
     */
    private var cacheFile: File? = null

    /**
     * 缓存的数据
     */
    private val cachedBlogList = ArrayList<FeedBurryModel>()

    /**
     * 数据
     */
    private val blogList = ArrayList<FeedBurryModel>()

    /**
     * 适配器
     */
    private var blogAdapter = FeedProviderMultiAdapter()

    /**
     * 是否显示骨架视图
     */
    private var firstLoad = true

    /**
     * Only built for blog types 3 and 4, where the skeleton shows five frozen placeholder rows;
     * hideSkeleton hides it once, on the first load result.
     */
    private var skeletonScreen: SkeletonScreen? = null

    /**
     * 下拉刷新
     */
    private var refreshEnabled = true

    /**
     * blog类型
     */
    private  var blogType = 2

    /**
     * 用户Id
     */
    private  var userId = 0

    /**
     * Sent as ObservedUserId only for blog type 11 when userType is 9.
     */
    private var observedUserId = -1

    /**
     * Given to both recommend headers, sent as topicId for blog types 9, 10, 14, 15 and 16, and
     * used as the topic for the theme list opened from a theme card.
     */
    private var topicId = -1

    /**
     * Picks which parameter set blog type 11 sends; the other blog types do not read it.
     */
    private var userType = -1

    /**
     * Blog type 11 sends it under id, userId or brokerId, depending on userType; it is also passed
     * to UserCommentActivity from the more-comments link.
     */
    private var brokerId = -1

    private var nickName:String = ""

    /**
     * Defaults to true. It chooses whether any built-in header is added, the item gap and divider
     * color, and the brand recommendation path. Blog types 2 and 18 send it as isCNArea.
     */
    private var isCnArea: Boolean = true

    /**
     * A host can set this before initData to stop addRecommendHeader from adding a header for blog
     * types 2 and 9; types 14 and 22 ignore the flag.
     */
    fun setTopHeaderAdded(isTopHeaderAdded: Boolean) {
        this.topHeaderAdded = isTopHeaderAdded
    }

    fun isTopHeaderAdded(): Boolean {
        return topHeaderAdded
    }

    /** 上次记录的 blog_id */
    private var lastBlogId: Int = 0

    /** 分页页码，从 1 开始，每请求一次 +1；下拉刷新时一般会重置为 1 */
    private var pageIndex: Int = 1

    /** 游标时间戳：由接口返回、下一页继续带上 */
    private var timestamp: String = "0"

    /** 服务端返回的总数 */
    private var totalCount: Int = Int.MAX_VALUE

    /** 搜索关键词 */
    private var searchKey: String? = null

    /**
     * Posted from loadFeedDataSuccess, so the spinner stops after the messages already queued on
     * the refresh view.
     */
    private fun finishRefreshAnimation() {
        binding?.swipeRefresh?.isRefreshing = false
    }

    /**
     * Handles results for blog types 2 and 18 only. requestFeedData has already raised pageIndex
     * by the time a result arrives, so pageIndex 2 marks the answer to a first-page request and
     * any larger value marks a load-more page.
     */
    private fun renderRefreshData(list: List<FeedBurryModel>?, needToast: Boolean) {
        // Example: a pull refresh sets pageIndex to 1, requestFeedData sends 1 and raises it to 2,
        // so this branch runs when the response comes back.
        if (pageIndex == 2) {
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            // The toast shows only while this fragment is visible. If the host activity is a
            // drawer controller, its drawer must also be closed.
            val isCurrentTabVisible = isVisibleToUser() && isVisible() &&
                    (activityInstance as? FmDrawerLayout.DrawerController)?.isOpened() != true

            if (!list.isNullOrEmpty()) {
                // With the cache on, earlier rows, including those loaded from disk, stay below
                // the new page; without it the new page replaces the whole list.
                if (!needCache) blogList.clear()
                blogList.addAll(0, list)
                binding?.recommendRv?.scrollToPosition(0)

                if (needToast) {
                    val totalSize = list.size
                    // The count in the toast is the size of this response only. Example: 8 new
                    // items under 40 kept rows reports 8.
                    toastView?.text = String.format(ResUtils.getString(R.string.blog_refresh), totalSize)
                    if (isCurrentTabVisible) {
                        CustomToastUtils.showCustomShortView(toastView)
                    }
                }
            } else if (isCurrentTabVisible) {
                toastView?.text = ResUtils.getString(R.string.blog_refresh_nodata)
                CustomToastUtils.showCustomShortView(toastView)
            }

            // A full notify is used because rows were inserted at the top and possibly cleared,
            // which a range insert could not describe.
            blogAdapter.notifyDataSetChanged()
            finishDataLoad()
            return
        }

        if (!list.isNullOrEmpty()) {
            blogList.addAll(list)
            // Load-more path: the inserted range starts at the old size plus the header count.
            // Example: 20 items, no header, plus 10 new gives start 20, count 10.
            blogAdapter.notifyItemRangeInserted(blogList.size - list.size + blogAdapter.headerLayoutCount, list.size)
            finishDataLoad()
        } else {
            // An empty load-more page puts the adapter into its end state instead of completing,
            // so no further page is asked for until a refresh.
            blogAdapter.loadMoreEnd()
        }
    }

    /**
     * firstLoad makes this run once. It is called from both the success and the failure path, so
     * whichever result comes first removes the placeholders.
     */
    private fun hideSkeleton() {
        if (!firstLoad) return
        firstLoad = false
        skeletonScreen?.hide()
    }

    /**
     * Created by addRecommendHeader for blog types 2 and 14. loadData, the brand-pin, theme-data,
     * account-list and user-status events refresh it.
     */
    private var blogRecommendHeader: BlogRecommendHeader? = null

    /**
     * Created only for blog type 9; loadData refreshes it along with the other header.
     */
    private var topicRecommendHeader: TopicRecommendHeader? = null

    /**
     * Adds at most one header per call, chosen by blog type: a BlogRecommendHeader for types 2 and
     * 14, a TopicRecommendHeader for type 9 and an inflated layout for type 22. It is called once,
     * from initRecyclerView. topHeaderAdded stops a second header for types 2 and 9, but types 14
     * and 22 add one on every call.
     */
    @SuppressLint("CheckResult")
    private fun addRecommendHeader() {
        // Outside the CN area no built-in header is added, so headerLayoutCount counts only
        // headers a host adds through addHeaderViewCallback.
        if (!isCnArea) return

        // 热门标签
        if ((!topHeaderAdded && blogType == 2) || blogType == 14) {
            topHeaderAdded = true

            blogRecommendHeader = BlogRecommendHeader(mActivity).apply {
                setTopicId(this@RecommendFragment.topicId)
            }
            blogRecommendHeader?.setBlogType(blogType)
            blogRecommendHeader?.let { header ->
                blogAdapter.addHeaderView(header)
            }
        }  else if (!topHeaderAdded && blogType == 9) {
            topHeaderAdded = true

            topicRecommendHeader = TopicRecommendHeader(mActivity).apply {
                setTopicId(this@RecommendFragment.topicId)
            }
            topicRecommendHeader?.setBlogType(blogType)
            topicRecommendHeader?.let { header ->
                blogAdapter.addHeaderView(header)
            }
        } else if (blogType == 22) { // 品牌观点详情
            blogAdapter.addHeaderView(
                layoutInflater.inflate(R.layout.social_view_brand_opinion_head, null)
            )
        }
    }

    /**
     * Must be set before initData runs, because initData is the only place the callback is
     * invoked.
     */
    fun setAddHeaderViewCallback(addHeaderViewCallBack: OnAddHeaderViewCallBack?) {
        this.addHeaderViewCallback = addHeaderViewCallBack
    }

    /** 外部添加头布局的回调 */
    private var addHeaderViewCallback: OnAddHeaderViewCallBack? = null

    /**
     * 设置加载更多时的回调
     * @param refreshCallback 加载更多前触发的回调
     */
    override fun addOnRefreshCallback(refreshCallback: (() -> Unit)) {
        // Stored here and invoked only from the load-more listener, just before the next page is
        // requested; pull refreshes do not call it.
        this.refreshCallback = refreshCallback
    }

    /** 外部注入的回调（加载更多时触发） */
    private var refreshCallback: (() -> Unit)? = null

    /**
     * Sets up swipe refresh, the layout manager, the adapter, the headers, the item gaps,
     * load-more, clicks and scrolling. It runs from initData, after onCreate has read blogType and
     * isCnArea, because most branches here depend on them.
     */
    private fun initRecyclerView() {
        blogAdapter.setLoadMoreView(CustomLoadMoreView(ResUtils.getString(R.string.load_more_view_hbdl)))
        binding?.swipeRefresh?.setColorSchemeResources(R.color.main_color_orange)
        // Pull to refresh is enabled only as the arguments allow; with REFRESH_ENABLE false the
        // list can still refresh through loadData, but no spinner shows.
        binding?.swipeRefresh?.isEnabled = refreshEnabled
        binding?.swipeRefresh?.setOnRefreshListener(pullRefreshListener)
        (binding?.recommendRv?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding?.recommendRv?.layoutManager = WrapLinearLayoutManager(mActivity)
        binding?.recommendRv?.isFocusable = false

        // For types 3 and 4 the skeleton library puts placeholder rows on the RecyclerView and
        // attaches blogAdapter when hideSkeleton runs; every other type attaches blogAdapter
        // directly.
        if (blogType == 3 || blogType == 4) {
            skeletonScreen = Skeleton.bind(binding?.recommendRv)
                .adapter(blogAdapter)
                .shimmer(false)
                .frozen(true)
                .count(5)
                .load(R.layout.item_skeleton_blog)
                .show()
        } else {
            binding?.recommendRv?.adapter = blogAdapter
        }

        // Headers are added here, before any result arrives, so headerLayoutCount is already
        // correct when the callbacks below convert data positions to adapter positions.
        addRecommendHeader()
        binding?.recommendRv?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Every child, headers included, gets a bottom gap: dimension y20 in the CN area, y2
            // elsewhere.
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                super.getItemOffsets(outRect, itemPosition, parent)
                if (isCnArea) {
                    outRect.bottom = ResUtils.getDimen(R.dimen.y20)
                } else {
                    outRect.bottom = ResUtils.getDimen(R.dimen.y2)
                }
            }

            // Paints the gap under each visible child with the transparent resource in the CN area
            // and the color_e6e6e6 resource elsewhere. The loop stops at childCount - 1, so the
            // last visible child's gap is left unpainted.
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val childCount = parent.childCount
                val paddingLeft = parent.paddingLeft
                val width = parent.measuredWidth

                // 设置画笔颜色
                val paint = Paint()
                paint.color = ResUtils.getColor(if (isCnArea) R.color.transparent else R.color.color_e6e6e6)

                // 遍历子View，绘制 ItemDecoration
                for (i in 0 until childCount - 1) {
                    // 获取子View
                    val child: View? = parent.getChildAt(i)
                    val top: Int = child?.bottom ?: 0
                    val bottom: Int = child?.bottom!!
                    // 绘制 ItemDecoration
                    c.drawRect(paddingLeft.toFloat(), top.toFloat(), width.toFloat(),
                        (bottom + ResUtils.getDimen(if (isCnArea) R.dimen.y20 else R.dimen.y2)).toFloat(), paint)
                }
            }
        })

        /* Start-绑定监听器 */
        binding?.recommendRv?.isFocusableInTouchMode = false
        binding?.recommendRv?.requestFocus()
        // Each load-more first runs the host's refreshCallback, then requests the page that
        // pageIndex already points to, because the adapter is loading and requestFeedData keeps
        // the index.
        blogAdapter.setOnLoadMoreListener {
            refreshCallback?.invoke()
            requestFeedData()
        }
        blogAdapter.disableLoadMoreIfNotFullPage()
        blogAdapter.setEnableLoadMore(true)
        blogAdapter.loadMoreComplete()
        blogAdapter.setOnItemChildClickListener(this)
        // The row's model decides the target. Blog rows open their detail page with this feed's
        // page source. User-comment rows open the commented blog with the fixed source
        // personalIndex/comment. Market news rows ignore a whole-row tap.
        blogAdapter.setOnItemClickListener { adapter, view, position ->
            val item = blogList[position]
            if (item is FeedBlogBaseViewModel) {
                // Rows with item type 900005 open nothing on a whole-row tap.
                if (item.itemType == 900005) return@setOnItemClickListener
                val blogToWebRequest = BlogToWebRequest()
                blogToWebRequest.avatarUrl = item.headWrapper.avatar
                // Only long blogs pass a title; long and short blogs pass their intro as content,
                // and other blog kinds pass neither.
                if (item is FeedLongBlogNormalViewModel) {
                    blogToWebRequest.content = item.intro
                    blogToWebRequest.title = item.title
                } else if (item is FeedShortBlogNormalViewModel) {
                    blogToWebRequest.content = item.intro
                }
                blogToWebRequest.name = item.headWrapper.userName
                blogToWebRequest.time = item.headWrapper.time
                val blogDetailModel = BlogDetailModel(
                    item.commonWrapper.blogId.parseToInt(),
                    item.commonWrapper.sourceId,
                    AppStatisticsWrap.getFeedPageSource(blogType),
                    false,
                    "",
                    false,
                    false,
                    blogToWebRequest
                )
                // Opened with BLOG_DETAIL_REQUEST_CODE, so a RESULT_OK return runs
                // pullRefreshListener in onActivityResult and reloads the feed.
                ActivityRouterHelper.toBlogDetail(mActivity, blogDetailModel, BLOG_DETAIL_REQUEST_CODE)
            } else if (item is FeedUserCommentViewModel) {
                val blogToWebRequest = BlogToWebRequest()
                blogToWebRequest.avatarUrl = item.avatarUrl
                blogToWebRequest.content = item.blogContent
                blogToWebRequest.name = item.userName
                blogToWebRequest.time = item.time
                val blogDetailModel = BlogDetailModel(
                    item.blogId.parseToInt(),
                    0,
                    "personalIndex/comment",
                    true,
                    "",
                    false,
                    false,
                    blogToWebRequest
                )
                ActivityRouterHelper.toBlogDetail(mActivity, blogDetailModel, BLOG_DETAIL_REQUEST_CODE)
            } else if (item is FeedSymbolNewViewModel || item is FeedSymbolNewImageViewModel
                || item is FeedSymbolNewVideoViewModel) {
                // 行情资讯类不处理整项点击
            }

        }

        binding?.recommendRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滑动状态回调给外部
                getBlogRecyclerViewListener()?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // For types 1, 2 and 18 the back-to-top flag turns off as soon as the list cannot
                // scroll further up. It turns on once the first visible adapter position, headers
                // included, is past 0. scrolledFromTop keeps the value for onVisible.
                if (blogType == 1 || blogType == 2 || blogType == 18) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        scrolledFromTop = false
                        mainViewModel?.getShowBackTopLiveData()?.value = false
                    } else {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        if (layoutManager!!.findFirstVisibleItemPosition() != 0) {
                            scrolledFromTop = true
                            mainViewModel?.getShowBackTopLiveData()?.value = true
                        }
                    }
                }

                // Scroll deltas reach the host listener only for these blog types; scroll state
                // changes reach it for every type.
                if (blogType == 2 || blogType == 5 || blogType == 9 || blogType == 10
                    || blogType == 16 || blogType == 14 || blogType == 15 || blogType == 16 || blogType == 18
                ) {
                    getBlogRecyclerViewListener()?.onScrolled(recyclerView, dx, dy)
                }
            }
        })
    }

    /**
     * Built in initData as the empty view for most types; its text stays unset until the first
     * result that leaves the list empty calls updateEmptyView.
     */
    private var emptyTextView: TextView? = null

    /**
     * App-wide model from FollowMeApp whose live data tells the host whether to show a back-to-top
     * control.
     */
    private var mainViewModel: MainViewModel? = null

    /**
     * Replaced by a new pop on each tap of the more button; the success callbacks dismiss
     * whichever pop is current.
     */
    private var operatePop: FeedOperatePop? = null

    /**
     * One shared toast view, inflated in initData; each caller sets its text before showing it.
     * Before initData it is null and the toast calls do nothing visible.
     */
    private var toastView: TextView? = null

    /**
     * Receives mention picks and photo or screenshot results in onActivityResult; onDestroy clears
     * it.
     */
    private var commentFunWrapper: CommentFunWrapper? = null

    /**
     * onActivityResult also calls this after a detail page returns RESULT_OK, so a manual pull and
     * a return from detail both notify the host and reload from page 1.
     */
    private val pullRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        blogRefreshListener?.onRefresh(binding?.recommendRv)
        // Reset so the first-page request sends lastBlogId 0 for the types that include it.
        lastBlogId = 0
        loadData()
    }

    /**
     * 是否滚离过第一项
     */
    private var scrolledFromTop = false

    /**
     * Told after a load whether blogList has any rows. The success path for types 2 and 18 never
     * calls it, while the failure path calls it for every type.
     */
    private var feedDataLoadCallback: OnFeedDataLoadCallback? = null

    fun setFeedDataLoadCallback(dataLoadCallback: OnFeedDataLoadCallback) {
        this.feedDataLoadCallback = dataLoadCallback
    }

    fun setCommonEventListener(commonEventListener: OnCommonEventListener?) {
        this.commonEventListener = commonEventListener
    }

    fun getCommonEventListener(): OnCommonEventListener? {
        return commonEventListener
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_recommend
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Cancels any feed toast still showing when this fragment leaves view, so it does not linger
     * over another tab.
     */
    override fun onInvisible() {
        super.onInvisible()
        CustomToastUtils.cancel()
    }

    /**
     * Host listener for scroll state, scroll deltas and the end of each refresh.
     */
    private var blogRecyclerViewListener: OnBlogRecyclerViewListener? = null

    fun setBlogRecyclerViewListener(blogRecyclerViewListener: OnBlogRecyclerViewListener?) {
        this.blogRecyclerViewListener = blogRecyclerViewListener
    }

    fun getBlogRecyclerViewListener(): OnBlogRecyclerViewListener? {
        return blogRecyclerViewListener
    }

    /**
     * Told on each pull refresh, before the reload starts.
     */
    private var blogRefreshListener: OnBlogRecyclerRefreshListener? = null

    fun setBlogRefreshListener(blogRefreshListener: OnBlogRecyclerRefreshListener?) {
        this.blogRefreshListener = blogRefreshListener
    }

    fun getBlogRefreshListener(): OnBlogRecyclerRefreshListener? {
        return blogRefreshListener
    }

    private var commonEventListener: OnCommonEventListener? = null

    /**
     * Reads the whole configuration from the arguments, binds blogList to the adapter and starts
     * the cache read. Every companion factory sets arguments, so this block runs for fragments
     * made through them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            blogType = args.getInt("CONTENT_PARAMETER")
            userId = args.getInt("CONTENT_PARAMETER_2")
            topicId = args.getInt("CONTENT_PARAMETER_3")
            nickName = args.getString("CONTENT_PARAMETER_7") ?: ""
            searchKey = args.getString("CONTENT_PARAMETER_9")
            refreshEnabled = args.getBoolean(REFRESH_ENABLE_KEY, true)
            userType = args.getInt("CONTENT_PARAMETER_4")
            brokerId = args.getInt("CONTENT_PARAMETER_5")
            observedUserId = args.getInt("CONTENT_PARAMETER_6")
            needCache = args.getBoolean("CONTENT_PARAMETER_15", false)
            // sceneId keeps 1 when the key is absent, because it is read with an explicit default.
            sceneId = args.getInt("CONTENT_PARAMETER_8", 1)
            sourcePage = args.getString("CONTENT_PARAMETER_10", "")
            isCnArea = args.getBoolean("CONTENT_PARAMETER_11", true)
            // Rebuilt here, because the field initializer ran while sceneId still had its default
            // of 1.
            cacheKeyPrefix = "blog_feed_$sceneId"
            // From here on the code edits blogList and then notifies blogAdapter;
            // loadFeedDataSuccess, the event handlers and the brand and theme inserts all rely on
            // that pairing.
            blogAdapter.setNewInstance(blogList)
            // Runs before the view exists; its result is applied later on the main thread, and
            // only if blogList is still empty then.
            loadCache()
        }
    }

    /**
     * 读取本地缓存的推荐数据
     */
    @SuppressLint("CheckResult")
    private fun loadCache() {
        // Only blog types 2 and 18 read or write the disk cache; every other type returns here.
        if (blogType != 2 && blogType != 18) return
        if (cacheFile == null) {
            // The directory name and the entry key both end in the current user id, so each
            // signed-in user has a separate entry. Example: sceneId 1 and user 42 give
            // blog_feed_1_42.
            val file = File(PathUtils.getInternalAppCachePath(), "${cacheKeyPrefix}_${UserManager.getUserId()}")
            cacheFile = file
            cacheDiskUtils = CacheDiskUtils.getInstance(file)
        }
        Observable.just("")
            .map {
                // A missing entry reads as an empty string, which maps to false below and leaves
                // both lists as they were.
                cacheDiskUtils?.getString("${cacheKeyPrefix}_${UserManager.getUserId()}", null) ?: ""
            }
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .map { string ->
                if (string.isNotEmpty()) {
                    LinkedHashMap<String, Any>().put("pageType", 2)
                    val builder = GsonBuilder()
                    builder.registerTypeAdapter(FeedBurryModel::class.java, FeedTypeAdapter<FeedBurryModel>())
                    val list = builder.create().fromJson<Any>(
                        string,
                        object : TypeToken<List<FeedBurryModel>>() {}.type
                    ) as MutableList<FeedBurryModel>
                    // cachedBlogList is cleared and then refilled from the stored entry. This runs
                    // on an IO thread, as saveData may at the same time, so both hold its lock.
                    synchronized(cachedBlogList) {
                        cachedBlogList.clear()
                        cachedBlogList.addAll(list)
                    }
                    true
                } else {
                    false
                }
            }
            .subscribeIoObserveMain()
            .subscribe({
                if (it && blogList.isEmpty()) {
                    // Cached items are added only while blogList is still empty.
                    blogList.addAll(blogList.size, cachedBlogList)
                    blogAdapter.notifyDataSetChanged()
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 保存缓存数据
     */
    private fun saveCache(data: List<FeedBurryModel>) {
        // Serializes the whole list with a plain Gson and overwrites the single entry that
        // loadCache reads for this scene and user.
        if (blogType != 2 && blogType != 18) return
        cacheDiskUtils?.put("${cacheKeyPrefix}_${UserManager.getUserId()}", Gson().toJson(data))
    }

    // 跟随收藏 start
    /**
     * 添加收藏成功
     * @param result 返回结果
     * @param position 位置
     */
    override fun addOrCancelCollectSuccess(result: CommentSocial2Response, position: Int) {
        // isFavorited still holds the state from before the request. The toast reads it as the old
        // state, and the flag is flipped only further down.
        operatePop?.dismiss()
        (blogList[position] as? FeedBlogBaseViewModel)?.run {
            if (headWrapper.isFavorited) {
                toastView?.text = ResUtils.getString(R.string.social_already_cancel_colloect)
            } else {
                toastView?.text = ResUtils.getString(R.string.collection_success)
            }
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            if (isVisibleToUser()) CustomToastUtils.showCustomShortView(toastView)
            // On pageType 4 rows, removing a collected item takes the row out of the list, lowers
            // totalCount and posts the new count; the adapter position adds the header count.
            if (commonWrapper.pageType == 4
                && headWrapper.isFavorited) {
                blogList.removeAt(position)
                blogAdapter.notifyItemRemoved(position + blogAdapter.headerLayoutCount)
                totalCount--
                EventBus.getDefault().post(FansAttentionUserChange(blogType, totalCount))
            }
            headWrapper.isFavorited = !headWrapper.isFavorited

            // 缓存数据
            val needUpdateModel = cachedBlogList.firstOrNull {
                it is FeedBlogBaseViewModel &&
                        it.commonWrapper.blogId == commonWrapper.blogId
            }
            if (needUpdateModel != null && needUpdateModel is FeedBlogBaseViewModel) {
                needUpdateModel.headWrapper.isFavorited = headWrapper.isFavorited
            }
            saveCache(cachedBlogList)
        }

    }

    /**
     * 添加收藏失败
     * @param msg 失败信息
     */
    override fun addOrCancelCollectFailed(msg: String?) {
        // A null message shows nothing; any other message, empty included, is shown as a centered
        // toast while the fragment is visible.
        msg?.let {
            toastView?.text = it
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            if (isVisibleToUser()) CustomToastUtils.showCustomShortView(toastView)
        }
    }

    /**
     * 关注/取消关注成功
     * @param data 结果
     * @param position 位置
     */
    override fun addOrCancelAttentionSuccess(data: CommentSocial2Response, position: Int) {
        // isFollowed is not changed here. The AttentionUser event posted below carries the new
        // state, and its onEvent handler updates the row in each subscribed feed.
        operatePop?.dismiss()
        (blogList[position] as? FeedBlogBaseViewModel)?.let { model ->
            val headWrapper = model.headWrapper
            if (headWrapper.isFollowed) {
                // The text is chosen from the old follow state: already followed means this
                // request unfollowed.
                toastView?.text = ResUtils.getStringFormat(R.string.social_you_cancel_collect_name, headWrapper.userName)
            } else {
                toastView?.text = ResUtils.getStringFormat(R.string.social_you_collect_name, headWrapper.userName)
            }
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            if (isVisibleToUser()) CustomToastUtils.showCustomShortView(toastView)
            EventBus.getDefault().post(AttentionUser(model.headWrapper.userId, !model.headWrapper.isFollowed))
        }
    }

    /**
     * 屏蔽成功
     * @param result 结果
     * @param position 屏蔽成功的位置
     */
    override fun disinclinationSuccess(result: CommentSocial2Response, position: Int) {
        // The row is removed with a full notify. For pageType 3 or 4 rows totalCount drops by one
        // and is posted. The cached copy is removed by identity, so it matches only if the same
        // object sits in both lists.
        operatePop?.dismiss()
        (blogList[position] as? FeedBlogBaseViewModel)?.let { model ->
            blogList.removeAt(position)
            blogAdapter.notifyDataSetChanged()

            if (model.commonWrapper.pageType == 3 || model.commonWrapper.pageType == 4) {
                totalCount--
                EventBus.getDefault().post(FansAttentionUserChange(blogType, totalCount))
            }

            // 缓存数据
            synchronized(cachedBlogList) {
                cachedBlogList.removeAll { it === model }
                saveCache(cachedBlogList)
            }
        }
    }

    /**
     * Order matters here. The recycler and built-in header are set up first, then the host adds
     * its headers through the callback, so they come after the built-in one, and only then is the
     * empty view attached.
     */
    override fun initData() {
        mainViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)
        commentFunWrapper = CommentFunWrapper()
        initRecyclerView()

        addHeaderViewCallback?.onAddHeaderView(binding?.recommendRv, blogAdapter)

        emptyTextView = TextView(context)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.topMargin = ResUtils.getDimen(R.dimen.x20)
        lp.bottomMargin = ResUtils.getDimen(R.dimen.x20)
        lp.gravity = Gravity.CENTER
        emptyTextView?.layoutParams = lp
        emptyTextView?.gravity = Gravity.CENTER
        emptyTextView?.textSize = 18f
        emptyTextView?.setTextColor(ResUtils.getColor(R.color.color_999999))

        // Blog types 11 and 22 use an inflated empty layout; every other type uses emptyTextView,
        // whose message updateEmptyView fills in.
        if (blogType == 11 || blogType == 22) {
            val emptyView =
                LayoutInflater.from(context).inflate(R.layout.social_fragment_brand_user_comment_user_empty, null, false)
            blogAdapter.setEmptyView(emptyView)
        } else {
            blogAdapter.setEmptyView(emptyTextView!!)
        }
        // Headers stay visible while the empty view is shown.
        blogAdapter.headerWithEmptyEnable = true
        // Load-more is asked for early, while ten rows still remain below the last visible one.
        blogAdapter.setPreLoadNumber(10)
        toastView = layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
    }

    /**
     * First restores the back-to-top state for types 1, 2 and 18. For types 2 and 18 that have
     * already loaded, a pending reload is then consumed by rereading the cache and requesting page
     * 1; that path returns early and skips super.onVisible.
     */
    override fun onVisible() {
        when (blogType) {
            1, 2, 18 -> {
                mainViewModel?.getShowBackTopLiveData()?.value = scrolledFromTop
            }
        }
        // 有待刷新时重新读取缓存并刷新
        if (pendingCacheReload && dataLoaded &&
            (blogType == 2 || blogType == 18)) {
            pendingCacheReload = false
            loadCache()
            loadData()
            return
        }
        super.onVisible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 901 returns a user picked from the followed list, who is inserted into the
        // comment wrapper as a mention.
        if (requestCode == 901 && data != null) {
            val user = GetMyAttentionActivity.getResultModel(data)
            commentFunWrapper?.mention(user.userName!!, user.userId.parseToInt())
        }
        // Photo and screenshot picks are handed to the comment wrapper along with their request
        // code, which tells it which kind of result arrived.
        if (requestCode == PhotoVideoSelectWrap.REQUEST_PICK_PHOTO || requestCode == CommentFunWrapper.REQUEST_PHOTO_SELECT
            || requestCode == CommentFunWrapper.REQUEST_SCREENSHOT || requestCode == CommentFunWrapper.REQUEST_ORDER_SCREENSHOT
        ) {
            commentFunWrapper?.handleActivityResult(requestCode, data)
        }

        // 详情页打开的需要刷新
        if (requestCode == BLOG_DETAIL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                pullRefreshListener.onRefresh()
            }
        }
    }

    // 跟随收藏 end

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The clicked view's id decides the action, within the kind of model at this position.
        // Rows of any other kind ignore child clicks.
        val item = blogList[position]
        if (item is FeedBlogBaseViewModel) {
            val model = item
            when (view.id) {
                R.id.view_more_click -> {
                    // Signed-out users are sent to login instead of seeing the more, follow, like
                    // and share actions.
                    if (UserManager.isLogin()) {
                        operatePop = FeedOperatePop(context)
                        if (operatePop!!.isShow) {
                            return
                        }
                        showOperatePop(model, position)
                    } else {
                        ActivityRouterHelper.toLogin()
                    }
                }

                R.id.view_follow_click -> {
                    if (UserManager.isLogin()) {
                        followUser(model, position)
                    } else ActivityRouterHelper.toLogin()
                }

                R.id.blog_base_tv_like -> {
                    if (UserManager.isLogin()) {
                        // 调用点赞接口
                        mPresenter.praiseBlog(
                            model.commonWrapper?.blogId?.parseToInt() ?: -1,
                            if (model.headWrapper?.isLiked == true) "Del" else "Add",
                            position
                        )
                    } else ActivityRouterHelper.toLogin()
                }

                R.id.blog_base_tv_comment -> {
                    openBlogDetail(position)
                }

                R.id.blog_base_tv_share -> {
                    if (UserManager.isLogin()) {        // 记录点击行为
                        // A share is recorded as action 6 before the share screen opens; a like is
                        // recorded as action 5 in onPraiseBlogSuccess.
                        model.buriedPointWrapper?.run {
                            trackBlogAction(feedId, feedType, 6,
                                sourceId)
                        }
                        shareBlog(context, model)
                    } else ActivityRouterHelper.toLogin()
                }

                // 文章正文
                R.id.tv_blog_content -> {
                    // The same detail request as a whole-row tap on a blog, but built from this
                    // child view, so rows whose whole-row tap is blocked can still open from their
                    // text.
                    val blogToWebRequest = BlogToWebRequest()
                    blogToWebRequest.avatarUrl = model.headWrapper?.avatar
                    if (model is FeedLongBlogNormalViewModel) {
                        blogToWebRequest.content = model.intro
                        blogToWebRequest.title = model.title
                    } else if (model is FeedShortBlogNormalViewModel) {
                        blogToWebRequest.content = model.intro
                    }
                    blogToWebRequest.name = model.headWrapper?.userName
                    blogToWebRequest.time = model.headWrapper?.time

                    val blogDetailModel = BlogDetailModel(model.commonWrapper?.blogId.parseToInt(), model.commonWrapper?.sourceId ?: 0,
                        AppStatisticsWrap.getFeedPageSource(blogType), false, "", false, false, blogToWebRequest
                    )
                    ActivityRouterHelper.toBlogDetail(context, blogDetailModel, BLOG_DETAIL_REQUEST_CODE)
                }

                // 查看更多评论
                R.id.tv_more_comment -> {
                    val userName = model.headWrapper.userName!!
                    // Opens the author's comment list with this fragment's brokerId, the fixed
                    // type 9 and the author's id.
                    UserCommentActivity.start(context, userName, brokerId, 9, model.headWrapper.userId.parseToInt())
                }

                // 交易动态 品种
                R.id.view_click_symbol -> {
                    if (model is FeedTradeDynamicViewModel) {
                        ActivityRouterHelper.toSymbolDetail(model.symbol)
                    }
                }

                // 交易动态 交易账户
                R.id.view_click_account -> {
                    // Trade-dynamic rows and new-trader rows open the same account detail, built
                    // from their own accountIndex and the author's name and id.
                    if (model is FeedTradeDynamicViewModel) {
                        ActivityRouterHelper.toAccountDetail(
                            context,
                            model.headWrapper?.userName,
                            model.headWrapper?.userId?.parseToInt() ?: 0,
                            model.accountIndex,
                            1
                        )
                    } else if (model is FeedNewTraderViewModel) {
                        ActivityRouterHelper.toAccountDetail(
                            context,
                            model.headWrapper?.userName,
                            model.headWrapper?.userId?.parseToInt() ?: 0,
                            model.accountIndex,
                            1
                        )
                    }
                }

                R.id.tv_brand_more -> {
                    ActivityRouterHelper.toBrandList(context)
                }

            }
        } else if (item is FeedOpinionNormalViewModel) {
            when (view.id) {
                R.id.tv_sub_opinion -> {
                    // All three views of an opinion row open the same OriginalUrl in the web view.
                    WebviewUrlHelper.launchUrlWithSource(mActivity, item.OriginalUrl, "", false)
                }

                R.id.tv_blog_content -> {
                    WebviewUrlHelper.launchUrlWithSource(mActivity, item.OriginalUrl, "", false)
                }

                R.id.tv_blog_title -> {
                    WebviewUrlHelper.launchUrlWithSource(mActivity, item.OriginalUrl, "", false)
                }
            }
        } else if (item is FeedUserCommentViewModel) {
            val model = item
            when (view.id) {
                // 删除
                R.id.ll_delete -> {
                    // When entityStatus is 3 the dialog text says the content no longer exists,
                    // but it still offers delete.
                    val content = model.let {
                        if (it.entityStatus == 3)
                            ResUtils.getString(R.string.content_not_exist)
                        else
                            ResUtils.getString(R.string.comfirm_delete_comment_msg)
                    }
                    activity?.run {
                        val dialog = createTwoButtonDialog(
                            content,
                            DialogAction(ResUtils.getString(R.string.cancel)) { it.dismiss() },
                            "",
                            DialogAction(ResUtils.getString(R.string.delete)) {
                                // Only the request is sent here. The row leaves the list in
                                // deleteCommentSuccess, which acts only for blog types 6 and 8.
                                getPresenter().deleteComment(
                                    model.commentId
                                )
                                it.dismiss()
                            }
                        )
                        dialog?.show()
                    }
                }
                // 跳转到博文详情
                R.id.tv_blog -> {
                    val model = blogList[position] as FeedUserCommentViewModel
                    val blogToWebRequest = BlogToWebRequest()
                    blogToWebRequest.avatarUrl = model.avatarUrl
                    blogToWebRequest.content = model.blogContent
                    blogToWebRequest.name = model.userName
                    blogToWebRequest.time = model.time

                    val blogDetailModel = BlogDetailModel(
                        model.blogId.parseToInt(),
                        0,
                        "personalIndex/comment",
                        true,
                        "",
                        false,
                        false,
                        blogToWebRequest
                    )
                    ActivityRouterHelper.toBlogDetail(mActivity, blogDetailModel, BLOG_DETAIL_REQUEST_CODE)

                }
            }
        } else if (item is FeedThemeViewModel) {
            if (view.id == R.id.tv_see_all) {
                // Opens the full theme list for this fragment's topicId.
                ActivityRouterHelper.toThemeList(context, 0, -1, 10002, topicId)
            }
        }
    }

    /**
     * 显示更多操作弹窗
     */
    private fun showOperatePop(itemModel: FeedBlogBaseViewModel?, position: Int) {
        // Does nothing while the pop or the model is null. Shield and not-interested show only for
        // types 2 and 18. Self-blog mode is set when the author id equals the signed-in user's id
        // as a string, and it changes what the pop's item callbacks below do.
        val pop = operatePop
        if (pop != null && itemModel != null) {
            val builder = XPopup.Builder(context).moveUpToKeyboard(false)
            builder.asCustom(
                pop.setShieldAndNotInterestVisible(blogType == 2 || blogType == 18)
                    .setSelfBlog(itemModel.headWrapper.userId == UserManager.getUser()?.userId?.toString())
                    .setModel(itemModel, position)
                    .setItemViewListener(this)
            ).show()
        }
    }

    override fun onFirstItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        // Own post: the first action deletes after a confirm dialog. Someone else's post: the
        // pop's collect item, sending 0 when the id cannot be parsed.
        if (isSelfBlog) { // 删除
            operatePop?.dismiss()
            if (model != null) {
                // The pop is dismissed first, and the delete request goes out only from the
                // dialog's delete button; deleteBlogSuccess then removes the row.
                requireActivity().createTwoButtonDialog(
                    ResUtils.getString(R.string.confirm_delete),
                    DialogAction(ResUtils.getString(R.string.cancel)) { it.dismiss() },
                    "",
                    DialogAction(ResUtils.getString(R.string.delete)) {
                        it.dismiss()
                        mPresenter.deleteBlog2(model.commonWrapper.blogId, position)
                    }).show()
            }
        } else { // 收藏
            model?.run {
                mPresenter.addOrCancelCollect2(model.commonWrapper.blogId?.parseToInt() ?: 0, position)
            }
        }
    }

    override fun onSecondItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        // 个人主页置顶
        if (isSelfBlog) {
            model?.run {
                // Status 2 is sent when the post is already pinned to the personal page and 1
                // otherwise; topBlogSuccess treats 2 as the unpin case.
                val status = if (model.headWrapper.isPersonalTop) 2 else 1
                mPresenter.topBlog2(model.commonWrapper.blogId, status)
            }
        } else { // 关注用户
            // For someone else's post this action follows or unfollows; unfollowing goes through a
            // confirm sheet in followUser.
            followUser(model, position)
        }
    }

    override fun onThirdItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        // 品牌主页置顶
        if (isSelfBlog) {
            model?.run {
                // Same rule as the personal pin, applied to isBrandTop and sent with the post's
                // labelId; topBrandSuccess flips the flag on the row at this position.
                val status = if (model.headWrapper.isBrandTop) 2 else 1
                mPresenter.topBrandBlog2(
                    model.commonWrapper.blogId,
                    model.headWrapper.labelId,
                    status,
                    position
                )
            }
        } else {    // 屏蔽
            model?.run {
                operatePop?.dismiss()
                // The confirm popup ignores back presses and outside touches; its listener runs
                // shieldUserAction, which dismisses it and sends the block request.
                XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmPopupView(context).setTitleContent(
                            ResUtils.getStringFormat(R.string.social_feed_shlied_name, model.headWrapper.userName),
                            ResUtils.getString(R.string.social_feed_shilied_hint)
                        ).setConfirmText(R.string.social_feed_shilied)
                            .setCancelTextColor(ResUtils.getColor(R.color.color_999999))
                            .setConfirmTextColor(ResUtils.getColor(R.color.color_FF7241))
                            .setOnClickListener(OnCancelListener { popupView ->
                                shieldUserAction(model, position, popupView)
                            })
                    ).show()
            }
        }
    }

    override fun onForthItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        // Short blogs reopen the post editor and long blogs the long-blog editor, both with
        // BLOG_DETAIL_REQUEST_CODE, so a RESULT_OK return reloads the feed. Other blog kinds only
        // close the pop.
        if (isSelfBlog) { // 修改
            operatePop?.dismiss()
            if (model is FeedShortBlogNormalViewModel) {
                ActivityRouterHelper.openSendBlog(
                    context,
                    "",
                    model.commonWrapper.blogId.parseToInt(),
                    BLOG_DETAIL_REQUEST_CODE
                )
            } else if (model is FeedLongBlogNormalViewModel) {
                ActivityRouterHelper.toEditLongBlog(context, model.commonWrapper.blogId.parseToInt(), BLOG_DETAIL_REQUEST_CODE)
            }
        } else { // 不感兴趣
            if (model != null) {
                // An id that cannot be read goes out as 0; on success disinclinationSuccess
                // removes the row.
                mPresenter.disinclinate(model.commonWrapper.blogId?.parseToInt() ?: 0, position)
            }
        }
    }

    /**
     * Jumps to the top without animation and, unlike backToTop, does not stop a fling first.
     */
    fun scrollToTop() {
        binding?.recommendRv?.scrollToPosition(0)
    }

    override fun onFifthItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        // Only for someone else's post: closes the pop and opens the message page for this blog
        // id.
        if (!isSelfBlog) {
            model?.run {
                operatePop?.dismiss()
                ActivityRouterHelper.toWebView(
                    UrlManager.getMessageUrl(model.commonWrapper.blogId!!),
                    "", false, context, UrlManager.Url.isShowTitleForKey(420003)
                )
            }
        }
    }

    /**
     * Runs a delete after confirmation whatever isSelfBlog says. Here the request goes out before
     * the dialog closes, the reverse of onFirstItemViewClick.
     */
    override fun onSixItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        // 删除
        if (model != null) {
            operatePop?.dismiss()
            requireActivity().createTwoButtonDialog(
                ResUtils.getString(R.string.confirm_delete),
                DialogAction(ResUtils.getString(R.string.cancel)) { it.dismiss() },
                "",
                DialogAction(ResUtils.getString(R.string.delete)) {
                    mPresenter.deleteBlog2(model.commonWrapper.blogId, position)
                    it.dismiss()
                }).show()
        }
    }

    /**
     * Works for any row. A row that is not a short blog opens the brand review page with blog id
     * "0" and brand id 0.
     */
    override fun onSevenItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        // 查看品牌点评
        val shortBlog = model as? FeedShortBlogNormalViewModel
        val blogId = shortBlog?.commonWrapper?.blogId ?: "0"
        ActivityRouterHelper.toWebView(
            UrlManager.getBlogBrandUrl(blogId, shortBlog?.brokerCommentWrapper?.brandId ?: 0),
            "", false, context, true
        )
        operatePop?.dismiss()
    }

    /**
     * 空视图文案
     */
    private var emptyMessageRes: Int = -1

    /**
     * Maps blog types 1, 3, 4 and 5 to their own empty message and every other type to the generic
     * one. The chosen id is stored, so loadFeedDataSuccess sets the text only once.
     */
    private fun updateEmptyView() {
        val emptyMessageRes = when (blogType) {
            1 -> R.string.no_attention_blog
            3 -> R.string.not_send_blog
            4 -> R.string.not_collection_blog
            5 -> R.string.not_search_blog_result
            else -> R.string.data_is_null
        }
        this.emptyMessageRes = emptyMessageRes
        emptyTextView?.text = ResUtils.getString(emptyMessageRes)
    }

    /**
     * Shared by both result paths. It stops the spinner on the next message, tells the host the
     * refresh ended, resets the load-more footer and turns load-more back on; types 9 and 10 are
     * exempt from the not-full-page check.
     */
    private fun finishDataLoad() {
        binding?.swipeRefresh?.post {
            if (binding?.swipeRefresh?.isRefreshing == true) binding?.swipeRefresh?.isRefreshing = false
        }
        getBlogRecyclerViewListener()?.onRefreshEnd()
        // 加载完成
        blogAdapter.loadMoreComplete()
        blogAdapter.setEnableLoadMore(true)
        // 话题页不做未满一页的判断
        when(blogType){
            9,10->{}
            else-> blogAdapter.disableLoadMoreIfNotFullPage()
        }
    }
    /**
     * 删除博文成功
     * @param position 博文位置
     */
    override fun deleteBlogSuccess(position: Int) {
        // The success tip shows first. The row is removed only when it is a blog model; the
        // adapter position adds the header count, and the cached copy is removed by identity.
        createTipDialog(requireActivity(), ResUtils.getString(R.string.delete_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS).showDialogForDuration()
        (blogList[position] as? FeedBlogBaseViewModel)?.let { model ->
            blogList.removeAt(position)
            blogAdapter.notifyItemRemoved(position + blogAdapter.headerLayoutCount)
            if (model.commonWrapper.pageType == 3
                || model.commonWrapper.pageType == 4) {
                // The prefix decrement posts the already-lowered value: with totalCount 30, 29 is
                // stored and posted.
                EventBus.getDefault().post(FansAttentionUserChange(blogType, --totalCount))
            }

            // 缓存数据
            synchronized(cachedBlogList) {
                cachedBlogList.removeAll { it === model }
                saveCache(cachedBlogList)
            }
        }
    }

    /**
     * 删除博文失败
     * @param msg 失败信息
     */
    override fun deleteBlogFailed(msg: String?) {
        // An empty or null message falls back to the generic failure text; any other message is
        // shown as it is.
        if (TextUtils.isEmpty(msg)) createTipDialog(requireActivity(), ResUtils.getString(R.string.delete_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL)
            .showDialogForDuration()
        else createTipDialog(requireActivity(), msg ?: "", QMUITipDialog.Builder.ICON_TYPE_FAIL).showDialogForDuration()
    }

    /**
     * Status 2 means unpin. The posted BlogTopEvent carries isPersonalTop = status != 2, and its
     * onEvent handler updates every row with that blog id in each subscribed feed.
     */
    override fun topBlogSuccess(blogId: String, status: Int) {
        operatePop?.dismiss()
        if (status == 2) createTipDialog(requireActivity(), ResUtils.getString(R.string.social_cancel_top_to_homepage_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
            .showDialogForDuration()
        else createTipDialog(requireActivity(), ResUtils.getString(R.string.social_top_to_homepage_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
            .showDialogForDuration()
        EventBus.getDefault()
            .post(BlogTopEvent(blogId.parseToInt(), status != 2))
    }

    /**
     * Without a server message the fallback text follows the requested status: the unpin failure
     * text for 2, the pin failure text otherwise.
     */
    override fun topBlogFailed(msg: String?, status: Int) {
        if (TextUtils.isEmpty(msg)) {
            if (status == 2) createTipDialog(requireActivity(), ResUtils.getString(R.string.social_cancel_top_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .showDialogForDuration()
            else createTipDialog(requireActivity(), ResUtils.getString(R.string.social_top_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL).showDialogForDuration()
        } else {
            createTipDialog(requireActivity(), msg!!, QMUITipDialog.Builder.ICON_TYPE_FAIL).showDialogForDuration()
        }
    }

    /**
     * Unlike the personal pin, this flips isBrandTop on the row directly. The posted
     * TopBrandBlogEvent makes onEvent refresh the recommend header.
     */
    override fun topBrandSuccess(blogId: String, status: Int, position: Int) {
        operatePop?.dismiss()
        if (status == 2) {
            createTipDialog(requireActivity(), ResUtils.getString(R.string.social_cancel_top_to_homepage_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .showDialogForDuration()
        } else {
            createTipDialog(requireActivity(), ResUtils.getString(R.string.social_top_to_homepage_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .showDialogForDuration()
        }
        EventBus.getDefault().post(TopBrandBlogEvent())
        (blogList[position] as? FeedBlogBaseViewModel)?.headWrapper?.run {
            isBrandTop = !isBrandTop
        }
    }

    override fun topBrandFailed(msg: String?, status: Int) {
        if (TextUtils.isEmpty(msg)) {
            if (status == 2) createTipDialog(requireActivity(), ResUtils.getString(R.string.social_cancel_top_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .showDialogForDuration()
            else createTipDialog(requireActivity(), ResUtils.getString(R.string.social_top_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL).showDialogForDuration()
        } else {
            createTipDialog(requireActivity(), msg!!, QMUITipDialog.Builder.ICON_TYPE_FAIL).showDialogForDuration()
        }
    }

    /**
     * Searches every recommend-user card for toUserId. For each card that contains the user, a
     * toast and an AttentionUser event are made from the old isAttentionHe value; the event's
     * handler then sets the new value.
     */
    override fun attentionRecommendUser(
        data: CommentSocial2Response?,
        toUserId: Int
    ) {
        blogList.forEach {
            if (it is FeedRecommendUserViewModel) {
                it.userList.firstOrNull { user ->
                    user.userId == toUserId.toString()
                }?.let { user ->
                    if (user.isAttentionHe) {
                        toastView?.text = ResUtils.getStringFormat(R.string.social_you_cancel_collect_name, user.userName)
                    } else {
                        toastView?.text = ResUtils.getStringFormat(R.string.social_you_collect_name, user.userName)
                    }
                    CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
                    if (isVisibleToUser()) CustomToastUtils.showCustomShortView(toastView)
                    EventBus.getDefault().post(AttentionUser(user.userId, !user.isAttentionHe))
                }
            }
        }
    }

    /**
     * Types 2 and 18 go through renderRefreshData. Other types replace the list when pageIndex is
     * 2, which means a first-page answer, and append otherwise; paging then goes on while blogList
     * is still shorter than totalCount and the page was not empty.
     */
    override fun loadFeedDataSuccess(result: List<FeedBurryModel>, needToast: Boolean) {
        binding?.swipeRefresh?.post { finishRefreshAnimation() }
        blogAdapter.setEnableLoadMore(true)
        hideSkeleton()
        if (blogType == 2 || blogType == 18) {
            renderRefreshData(result, needToast)
        } else {
            if (pageIndex == 2) {
                binding?.recommendRv?.scrollToPosition(0)
                blogList.clear()
            }

            if (result.isNotEmpty()) {
                blogList.addAll(result)
            }
            if (pageIndex == 2) {
                blogAdapter.notifyDataSetChanged()
            } else {
                // Example: one header, 20 rows before and 10 new ones give blogList size 30, so
                // the insert starts at adapter position 21 and covers 10 rows.
                blogAdapter.notifyItemRangeInserted(blogList.size - result.size + blogAdapter.headerLayoutCount, result.size)
            }
            binding?.recommendRv?.stopScroll()

            // Example: totalCount 25 with 20 rows loaded; a next page of 5 makes 25, which is not
            // below 25, so the adapter ends paging.
            if (blogList.size < totalCount && result.isNotEmpty()) {
                finishDataLoad()
            } else {
                blogAdapter.loadMoreEnd()
            }
            feedDataLoadCallback?.onFeedDataLoadComplete(blogList.isNotEmpty())

            // The empty view is allowed only while the list has no rows; types 2 and 18 leave this
            // flag unchanged on success.
            blogAdapter.isUseEmpty = blogList.isEmpty()
        }

        // The empty message is filled in only once, the first time a result leaves the list empty.
        if (emptyMessageRes == -1 && blogList.isEmpty()) {
            updateEmptyView()
        }
    }

    /**
     * A failed load-more steps pageIndex back by one, never below 1, so a retry asks for the same
     * page. Example: page 3 was sent and pageIndex became 4; it returns to 3. A failed pull
     * refresh resets it to 1 and stops the spinner.
     */
    override fun loadFeedDataFailed() {
        hideSkeleton()
        if (blogAdapter.isLoading()) {
            pageIndex -= 1
            if (pageIndex < 1) pageIndex = 1
            blogAdapter.loadMoreFail()
        }
        if (binding?.swipeRefresh?.isRefreshing == true) {
            pageIndex = 1
            binding?.swipeRefresh?.isRefreshing = false
        }
        getBlogRecyclerViewListener()?.onRefreshEnd()
        feedDataLoadCallback?.onFeedDataLoadComplete(blogList.isNotEmpty())

        // After a failure the empty view may show, whatever the blog type.
        blogAdapter.isUseEmpty = true
    }

    /**
     * Public entry for a full reload. The spinner shows only when refresh is enabled, both headers
     * refresh, and then page 1 is requested.
     */
    public override fun loadData() {
        // Does nothing until the view is available.
        if (!viewAvailable) return

        binding?.swipeRefresh?.isRefreshing = refreshEnabled

        // 刷新热门标签
        blogRecommendHeader?.refresh()
        topicRecommendHeader?.refresh()

        refreshFromFirstPage()
    }

    /**
     * Setting pageIndex here only matters during a load-more; otherwise requestFeedData resets it
     * to 1 anyway.
     */
    private fun refreshFromFirstPage() {
        pageIndex = 1
        requestFeedData()
    }

    /**
     * 按blog类型组装参数并请求数据
     */
    private fun requestFeedData() {
        // Outside a load-more every request counts as a first page: load-more stays off until the
        // result arrives, and lastBlogId and pageIndex reset. During a load-more both keep the
        // values the last response left.
        if (!blogAdapter.isLoading()) {
            blogAdapter.setEnableLoadMore(false)
            lastBlogId = 0
            pageIndex = 1
        }
        // Without the cache, a first page also clears the cursors. With it, they keep whatever the
        // presenter last set through setTimestamp and setMinBlogId.
        if (!needCache && pageIndex == 1) {
            timestamp = "0"
            minBlogId = 0
        }
        // Each blog type sends its own keys; a type not listed below sends an empty map.
        val params = LinkedHashMap<String, Any>()
        when (blogType) {
            1 -> {
                params["lastBlogId"] = lastBlogId
                params["minBlogId"] = minBlogId
                params["pageIndex"] = pageIndex
            }
            2 -> {
                params["pageIndex"] = pageIndex
                params["isCNArea"] = isCnArea
            }
            3, 7 -> {
                params["userId"] = userId
                params["pageIndex"] = pageIndex
            }
            4 -> {
                params["objectType"] = 1
                params["pageIndex"] = pageIndex
            }
            5 -> {
                params["searchKey"] = searchKey ?: ""
                params["pageIndex"] = pageIndex
            }
            6, 8 -> {
                params["userId"] = userId
                params["pageIndex"] = pageIndex
                params["lastBlogId"] = lastBlogId
            }
            9, 10, 14, 15, 16 -> {
                params["topicId"] = topicId
                params["pageIndex"] = pageIndex
            }
            11 -> {
                when (userType) {
                    3 -> {
                        params["userType"] = userType
                        params["id"] = brokerId
                        params["pageIndex"] = pageIndex
                        params["OrderCategory"] = 1
                    }
                    4, 5, 6, 7, 8 -> {
                        params["userType"] = userType
                        params["id"] = brokerId
                        params["pageIndex"] = pageIndex
                    }
                    9 -> {
                        params["userType"] = userType
                        params["id"] = brokerId
                        params["ObservedUserId"] = observedUserId
                        params["pageIndex"] = pageIndex
                    }
                    10 -> {
                        params["userType"] = userType
                        params["userId"] = brokerId
                        params["pageIndex"] = pageIndex
                        params["FeedType"] = 0
                    }
                    11 -> {
                        params["userType"] = userType
                        params["id"] = brokerId
                        params["pageIndex"] = pageIndex
                        params["OrderCategory"] = 0
                    }
                    else -> {
                        params["userType"] = userType
                        params["brokerId"] = brokerId
                        params["pageIndex"] = pageIndex
                    }
                }
            }
            // Type 13 sends only minBlogId and no page index; paging for it depends on the value
            // the presenter sets.
            13 -> {
                params["minBlogId"] = minBlogId
            }
            17 -> {
                params["symbol"] = searchKey ?: ""
                params["type"] = 6
                params["pageIndex"] = pageIndex
            }
            18 -> {
                params["pageIndex"] = pageIndex
                params["minBlogId"] = minBlogId
                params["timestamp"] = timestamp
                params["sceneId"] = sceneId
                params["sceneEnName"] = sourcePage
                params["isNeedCache"] = needCache
                params["isCNArea"] = isCnArea
            }
            19 -> {
                params["pageIndex"] = pageIndex
                params["lastBlogId"] = lastBlogId
                params["minBlogId"] = minBlogId
                params["orderByType"] = 1
                params["sceneEnName"] = TRADE_NOTE_SCENE_NAME
            }
            // Type 22 sends userId under id and lastBlogId under the minBlogId key.
            22 -> {
                params["id"] = userId
                params["minBlogId"] = lastBlogId
            }
            25 -> {
                params["symbol"] = searchKey ?: ""
                params["type"] = 4
                params["pageIndex"] = pageIndex
            }
        }
        // pageIndex moves ahead before the request goes out, so the result handlers see the next
        // page number, for example 2 after a first-page request.
        pageIndex++
        mPresenter.loadFeedPage(blogType, params)
    }

    /**
     * 屏幕是否可滑动至顶部
     */
    override fun isCanScrollToTop(): Boolean {
        // True while the list can still scroll up; false when it is already at the top or the
        // binding is gone.
        return binding?.recommendRv?.canScrollVertically(-1) ?: false
    }

    override fun backToTop() {
        binding?.recommendRv?.stopScroll()
        binding?.recommendRv?.scrollToPosition(0)
    }

    /**
     * 跟随屏蔽 start
     */
    private fun shieldUserAction(model: FeedBlogBaseViewModel, position: Int, popupView: CenterPopupView?) {
        // Sends the block request with kind 1 and the author's id, or 0 when the id cannot be
        // read.
        popupView?.dismiss()
        mPresenter.blockUser3(1, model.headWrapper.userId?.parseToInt() ?: 0, position)
    }

    /**
     * 屏蔽用户成功
     * @param position 位置
     */
    override fun shieldUserRelationSuccess(position: Int) {
        // The row is not removed here. The posted ShliedUserChangeEvent makes onEvent drop the
        // matching rows in each subscribed feed, and the toast names the blocked author.
        operatePop?.dismiss()
        (blogList.get(position) as? FeedBlogBaseViewModel)?.run {
            toastView?.text = ResUtils.getStringFormat(R.string.social_you_shlied_name, headWrapper.userName)
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            if (isVisibleToUser()) CustomToastUtils.showCustomShortView(toastView)
            EventBus.getDefault()
                .post(ShliedUserChangeEvent(headWrapper.userId?.parseToInt() ?: 0, true))
        }
    }

    /**
     * 跟随关注 start
     */
    private fun followUser(model: FeedBlogBaseViewModel?, position: Int) {
        // An already followed author gets a confirm sheet before the unfollow request, sent with
        // type 2 so it goes through addOrCancelAttention2; a not-yet-followed author is followed
        // at once.
        model?.run {
            if (model.headWrapper.isFollowed) { // 取消关注
                operatePop?.dismiss()
                showCancelAttentionPop(model.headWrapper.userId, 2, position)
            } else { // 关注
                mPresenter.addOrCancelAttention2(model.headWrapper.userId?.parseToInt() ?: 0, position)
            }
        }
    }

    /**
     * The confirm button picks the request by type: 1 calls cancelAttention, which uses followUser
     * on the presenter, and any other type calls addOrCancelAttention2 with the row position,
     * which defaults to 0.
     */
    private fun showCancelAttentionPop(toUserId: String?, type: Int, position: Int = 0) {
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .asCustom(
                CustomBottomConfirmCancelPop(context)
                    .setTitle(ResUtils.getString(R.string.sure_un_attention_tip))
                    .setConfirmTitle(ResUtils.getString(R.string.confirm))
                    .setOnConfirmClickListener(object : CustomBottomConfirmCancelPop.OnConfirmClickListener {
                        override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                        if (type == 1) {
                            cancelAttention(toUserId)
                        } else {
                            mPresenter.addOrCancelAttention2(toUserId?.parseToInt() ?: 0, position)
                        }
                        }
                    })
            )
            .show()
    }

    /**
     * Only blog types 6 and 8 report a failed comment delete; an empty message falls back to the
     * generic text.
     */
    override fun deleteCommentFailed(msg: String?) {
        if (blogType == 8 || blogType == 6) {
            if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg)
            else ToastUtils.show(R.string.delete_fail)
        }
    }

    /**
     * Removes every user-comment row with this comment id, but only for blog types 6 and 8.
     */
    override fun deleteCommentSuccess(commentId: Int) {
        if (blogType == 8
            || blogType == 6) {
            ToastUtils.show(R.string.delete_success)
            blogList.removeAll { it is FeedUserCommentViewModel && it.commentId == commentId }
            blogAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Flips the liked flag, then moves likeCount up or down by one; only a new like is recorded as
     * action 5. Example: a like at data position 3 with one header refreshes adapter position 4.
     */
    override fun onPraiseBlogSuccess(position: Int) {
        (blogList[position] as? FeedBlogBaseViewModel)?.let { model ->
            model.headWrapper?.let { headWrapper ->
                headWrapper.isLiked = !headWrapper.isLiked
                if (headWrapper.isLiked) {
                    ++model.bottomWrapper.likeCount
                    model.buriedPointWrapper?.run {
                        trackBlogAction(feedId, feedType, 5,
                            sourceId)
                    }
                } else --model.bottomWrapper.likeCount
                blogAdapter.notifyItemChanged(position + blogAdapter.headerLayoutCount)
            }
        }
    }

    /**
     * 记录点击行为
     */
    private fun trackBlogAction(feedId : Int, feedType: Int, action: Int, sourceId: Int){
        // A user id of zero or less, which includes a signed-out user, is reported as 0.
        val currentUserId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        AppStatisticsWrap.trackFeedAction(feedId, feedType, 1, action,
            AppStatisticsWrap.getFeedPageSource(blogType), NetworkUtils.getIPAddress(true), "Android",
            sourceId, currentUserId)
    }

    /**
     * 打开博文详情
     */
    private fun openBlogDetail(position: Int) {
        (blogList[position] as? FeedBlogBaseViewModel)?.let { model ->
            val blogId = model.commonWrapper?.blogId?.parseToInt() ?: 0
            // Same detail request as a blog row tap, but the title and intro come from getTitle
            // and getIntro, and the fourth model argument is true.
            val pageSource = AppStatisticsWrap.getFeedPageSource(blogType)
            val blogToWebRequest = BlogToWebRequest()
            blogToWebRequest.avatarUrl = model.headWrapper?.avatar
            blogToWebRequest.content = getIntro(model)
            blogToWebRequest.name = model.headWrapper?.userName
            blogToWebRequest.time = model.headWrapper?.time
            blogToWebRequest.title = getTitle(model)
            val blogDetailModel = BlogDetailModel(
                blogId,
                model.commonWrapper.sourceId,
                pageSource,
                true,
                "",
                false,
                false,
                blogToWebRequest
            )
            ActivityRouterHelper.toBlogDetail(activityInstance, blogDetailModel, BLOG_DETAIL_REQUEST_CODE)
        }
    }

    /**
     * 分享博文
     */
    private fun shareBlog(context: Context?, item: FeedBlogBaseViewModel?) {
        // OpenMode 4 shares the author URL with the long-blog cover, if any. Other modes share a
        // URL that carries the current user id as the share code: long blogs use the detail URL
        // and their own title, short blogs the share URL and a title naming the author. Both paths
        // strip HTML from the intro.
        val shareModel = ShareModel()
        if (item != null) {
            val commonWrapper = item.commonWrapper
            if (commonWrapper.OpenMode == 4) {
                shareModel.url = UrlManager.getBlogAuthorUrl(item.headWrapper.userId!!, item.commonWrapper.blogId!!)
                shareModel.title = getTitle(item)
                shareModel.text = stripHtmlTags(getIntro(item))
                var image = ""
                if (item.commonWrapper.isLongBlog) {
                    // Only long blogs whose model has an image cover share an image; every other
                    // post shares an empty image string.
                    image = (item as? FeedLongBlogImageBaseViewModel)?.cover ?: ""
                }
                shareModel.image = image
                ShareActivity.launchWithBlog(context, shareModel.url, shareModel.title, shareModel.text, shareModel.image,
                    item.commonWrapper.blogId)
            } else {
                shareModel.url = UrlManager.getTrackedBlogUrl(commonWrapper.blogId.parseToInt(), item.commonWrapper.sourceId,
                    "", false)
                shareModel.title = getTitle(item)
                shareModel.text = stripHtmlTags(getIntro(item))
                val shareCode = UserManager.getUserIdString()
                val wrapper = item.commonWrapper
                shareModel.url = if (wrapper.isLongBlog)
                    UrlManager.getBlogDetailUrl(wrapper.blogId.parseToLong(), shareCode)
                else
                    UrlManager.getBlogShareUrl(wrapper.blogId.parseToLong(), shareCode)
                shareModel.title = if (item.commonWrapper.isLongBlog) {
                    getTitle(item)
                } else {
                    ResUtils.getStringFormat(R.string.share_who_blog, item.headWrapper?.userName)
                }
                ShareActivity.launchWithBlog(context, shareModel.url, shareModel.title, shareModel.text, shareModel.image,
                    item.commonWrapper.blogId)
            }
        }
    }

    /**
     * Set by addRecommendHeader or by the host; checked only for blog types 2 and 9.
     */
    private var topHeaderAdded = false

    /**
     * Inserts the theme card as the fifth row, but only when the list already has more than four
     * rows. Each call inserts again. Example: with 10 rows the card becomes row 5 and the list
     * grows to 11.
     */
    override fun onRelatedThemeResult(result: FeedThemeViewModel) {
        if (blogList.isNotEmpty()) {
            if (result.themeList != null && result.themeList!!.isNotEmpty()) {
                if (blogList.size > 4) {
                    blogAdapter.addData(4, result)
                }
            }
        }
    }

    /**
     * In the CN area the brand card is inserted as the fifth row unless one is already there.
     * Elsewhere the id-brand card replaces an existing one at that row or is inserted there.
     * Either way the list needs more than four rows.
     */
    override fun onRecommendBrandResult(
        recommendBrandViewModel: FeedRecommendBrandViewModel?,
        data: FeedIdBrandViewModel?
    ) {
        if (isCnArea) {
            if (!blogList.isNullOrEmpty()) {
                if (!recommendBrandViewModel?.brandList.isNullOrEmpty()) {
                    if (blogList.size > 4 && blogList[4] !is FeedRecommendBrandViewModel) {
                        blogAdapter.addData(4, recommendBrandViewModel!!)
                    }
                }
            }
        } else {
            if (!blogList.isNullOrEmpty()) {
                if (!data?.brandList.isNullOrEmpty()) {
                    if (blogList.size > 4) {
                        // 第5项已是品牌推荐时替换
                        if (blogList[4] !is FeedIdBrandViewModel) {
                            blogAdapter.addData(4, data!!)
                        } else {
                            blogList.removeAt(4)
                            blogAdapter.notifyItemRemoved(4 + blogAdapter.headerLayoutCount)
                            blogAdapter.addData(4, data!!)
                        }
                    }
                }
            }
        }
    }

    override fun onEvaluationInfo(info: EvaluationResponse) {

    }

    /**
     * pageIndex 2 marks a first page, which goes to the front of the cache; load-more pages go to
     * the back. Once the cache holds more than 100 items, as many items as the page carries are
     * first removed from the same end. Example: 120 cached with a first page of 10 leaves 120; 95
     * cached plus 10 gives 105.
     */
    override fun saveData(result: MutableList<FeedBurryModel>) {
        // Runs on an IO thread, as the cache load may at the same time, so both hold the list's lock.
        synchronized(cachedBlogList) {
            if (pageIndex == 2) {
                if (result.isNotEmpty()) {
                    // 超过100条时先移除
                    if (cachedBlogList.size > 100) {
                        for (i in 0 until result.size) {
                            cachedBlogList.removeAt(0)
                        }
                    }
                    cachedBlogList.addAll(0, result)
                }
            } else {
                if (result.isNotEmpty()) {
                    if (cachedBlogList.size > 100) {
                        for (i in 0 until result.size) {
                            cachedBlogList.removeAt(cachedBlogList.size-1)
                        }
                    }
                    cachedBlogList.addAll(result)
                }
            }
            // An empty cache list writes nothing, so the last stored entry stays on disk.
            if (cachedBlogList.size > 0) saveCache(cachedBlogList)
        }
    }

    /**
     * Cursor set by the presenter and sent back only by blog type 18; a first page resets it to
     * "0" unless the cache is on.
     */
    override fun setTimestamp(timestamp: String) {
        this.timestamp = timestamp
    }

    /**
     * 最低分页id
     */
    private var minBlogId = 0
    /**
     * Sent back by blog types 1, 13, 18 and 19; a first page resets it to 0 unless the cache is
     * on.
     */
    override fun setMinBlogId(minBlogId: Int) {
        this.minBlogId = minBlogId
    }

    /**
     * 更新数据总数
     */
    override fun setTotalCount(totalCount: Int) {
        // Used by loadFeedDataSuccess to decide whether paging continues, and posted so the host
        // can show the count.
        this.totalCount = totalCount

        EventBus.getDefault().post(FansAttentionUserChange(blogType, totalCount))
    }

    /** 刷新(搜索)数据 */
    override fun refreshData(newSearchKey: String?) {
        // Returns while a refresh is spinning, and also when the binding is null, because null is
        // not equal to false.
        if (binding?.swipeRefresh?.isRefreshing != false) return

        // An empty key or the same key keeps the current searchKey; either way the feed reloads
        // from page 1.
        if (!TextUtils.isEmpty(newSearchKey) && newSearchKey != searchKey) {  // 更新搜索关键字
            searchKey = newSearchKey
        }
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        commentFunWrapper = null
    }

    /**
     * For blog type 1 every blog row by that user is removed, whatever the new follow state. Other
     * types copy the new state onto blog rows and recommend-user cards. The cached copies are
     * updated the same way, and the cache is saved.
     */
    @Subscribe
    fun onEvent(attentionUser: AttentionUser?) {
        if (attentionUser == null) return

        if (blogType == 1) {
            blogList.removeAll {
                return@removeAll it is FeedBlogBaseViewModel &&
                        it.headWrapper.userId == attentionUser.userId
            }
        } else {
            // 同步各条数据的关注状态
            blogList.forEach {
                (it as? FeedBlogBaseViewModel)?.run {
                    if (headWrapper.userId == attentionUser.userId) {
                        headWrapper.isFollowed = attentionUser.isAttention
                    }
                }
                (it as? FeedRecommendUserViewModel)?.run {
                    it.userList.firstOrNull {
                       return@firstOrNull it.userId == attentionUser.userId
                    }?.let {
                        it.isAttentionHe = attentionUser.isAttention
                    }
                }
            }
        }
        blogAdapter.notifyDataSetChanged()

        // 更新缓存数据
        cachedBlogList.forEach {
            (it as? FeedBlogBaseViewModel)?.run {
                if (headWrapper.userId == attentionUser.userId) {
                    headWrapper.isFollowed = attentionUser.isAttention
                }
            }
            (it as? FeedRecommendUserViewModel)?.run {
                it.userList.firstOrNull {
                    return@firstOrNull it.userId == attentionUser.userId
                }?.let {
                    it.isAttentionHe = attentionUser.isAttention
                }
            }
        }
        // saveCache writes only for types 2 and 18, so for other types the cached list is updated
        // in memory only.
        saveCache(cachedBlogList)
    }

    @Subscribe
    fun onEvent(event: NotifyPageRefreshEvent) {
        // Code 1000 triggers a load for any type that has not loaded yet. Type 1 also marks a
        // pending reload, and consumes it at once when it is visible and has not loaded.
        if (event.code == 1000) {
            if (1 == blogType) {
                pendingCacheReload = true
                if (!dataLoaded && isVisibleToUser()) {
                    pendingCacheReload = false
                    loadData()
                }
            }
            if (!dataLoaded) {
                loadData()
            }
        }
    }

    @Subscribe
    fun onEvent(event: BlogTopEvent) {
        // Copies the new pin state onto every row with the event's blog id, then redraws the whole
        // list.
        blogList.forEach {
            (it as? FeedBlogBaseViewModel)?.run {
                if (commonWrapper.blogId.parseToInt() == event.blogId) {
                    headWrapper.isPersonalTop = event.isPersonalTop
                }
            }
        }
        blogAdapter.notifyDataSetChanged()
    }

    override fun setLastBlogId(lastBlogId: Int) {
        this.lastBlogId = lastBlogId
    }

    /**
     * A brand pin or unpin anywhere refreshes this feed's recommend header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TopBrandBlogEvent) {
        blogRecommendHeader?.refresh()
    }

    /**
     * 状态变更（登录、注册、切换用户）需要重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // 退出登录，清除数据
        if (!event.isChangeAccount && !UserManager.isLogin()) {
            // Signing out empties both in-memory lists for types 2 and 18; the entry stored on
            // disk is not removed here.
            if (blogType == 2 || blogType  == 18) {
                blogList.clear()
                blogAdapter.notifyDataSetChanged()
                cachedBlogList.clear()
            }
        }
        // 如果当前页不是展示页面，等待展示时刷新数据
        pendingCacheReload = true
        if (dataLoaded && isVisibleToUser()) {
            if (blogType == 2 || blogType == 18) {
                pendingCacheReload = false
                loadCache()
                loadData()
            }
        }

        // The header refreshes for any type on sign-in or sign-out, except type 2 while someone is
        // signed in; account switches skip it.
        if (!event.isChangeAccount && (blogType != 2 || !UserManager.isLogin())) {
            // 刷新热门标签头部
            blogRecommendHeader?.refresh()
        }
    }

    /**
     * 接收用户信息更新完成事件
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoRefreshFinishEvent) {
        // Clears the pending reload for types 2 and 18 that are visible but have not loaded yet;
        // it starts no request itself.
        if (!dataLoaded && isVisibleToUser() && (blogType == 2
                    || blogType == 18)) {
            pendingCacheReload = false
        }
    }

    /**
     * 接收用户账户信息更新完成事件
     * 用于刷新热门标签头
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserAccountListRefreshFinishEvent) {
        // Only blog type 2 refreshes its header when the account list finishes loading.
        if (blogType == 2) {
            blogRecommendHeader?.refresh()
        }
    }

    /** 首页Tab点击事件监听 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyMainTabClickEvent) {
        // A second tap on tab 0 while this feed is visible scrolls smoothly to the top and reloads
        // page 1, for types 1, 2 and 18, unless a load-more is running.
        val preTabIndex = event.preTabIndex
        // 首页Tab刷新
        if (preTabIndex == 0 && event.tabIndex == 0 && isVisibleToUser()) {
            if ((blogType == 1
                        || blogType == 2
                        || blogType == 18) && !blogAdapter.isLoading()) {
                binding?.recommendRv?.smoothScrollToPosition(0)
                pageIndex = 1
                loadData()
            }
        }
    }

    /** 热门标签数据刷新事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyTopThemeDataChangeEvent) {
        blogRecommendHeader?.refresh()
    }

    /**
     * 删除屏蔽用户博文 start
     */
    @Subscribe
    fun onEvent(event: ShliedUserChangeEvent) {
        // Removes every row that OnEventUserChangeMatcher selects for this event and redraws the
        // whole list; the cached list is left as it is.
        blogList.removeAll(OnEventUserChangeMatcher(event))
        blogAdapter.notifyDataSetChanged()
    }

    /**
     * 推荐用户关注事件
     * @param event 关注事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AttentionRecommendUser) {
        // Only blog type 2 reacts. When the event says the user is already followed, a confirm
        // sheet comes first; otherwise cancelAttention sends the request at once.
        if (blogType == 2) {
            if (event.isAttention) {
                showCancelAttentionPop(event.userId, 1)
            } else {
                cancelAttention(event.userId)
            }
        }
    }

    /**
     * Sends the request through the presenter's followUser; a null id goes out as 0.
     */
    fun cancelAttention(userId: String?) {
        mPresenter.followUser(userId?.parseToInt() ?: 0)
    }

    /**
     * 有刷新待执行，页面可见时消耗
     */
    private var pendingCacheReload = false

    /**
     * Only new-trader, short and long blog rows carry an intro; any other kind, or null, gives an
     * empty string.
     */
    private fun getIntro(item: FeedBlogBaseViewModel?): String {
        return when (item) {
            is FeedNewTraderViewModel -> item.intro
            is FeedShortBlogNormalViewModel -> item.intro
            is FeedLongBlogNormalViewModel -> item.intro
            else -> ""
        }
    }

    /**
     * Only long blogs have a title; every other kind gives an empty string, which share and detail
     * then pass on as it is.
     */
    private fun getTitle(item: FeedBlogBaseViewModel?): String {
        return if (item is FeedLongBlogNormalViewModel) item.title else ""
    }

    /**
     * Each factory puts only the keys it needs into the arguments; onCreate reads every other int
     * key as 0, while sceneId, refresh and isCnArea fall back to 1, true and true.
     */
    companion object {
        /**
         * 博文详情请求代码
         */
        const val BLOG_DETAIL_REQUEST_CODE = 101

        /**
         * When this key is absent, onCreate reads it as true, so pull to refresh is on.
         */
        const val REFRESH_ENABLE_KEY = "REFRESH_ENABLE"

        /**
         * Sent as sceneEnName only by blog type 19.
         */
        const val TRADE_NOTE_SCENE_NAME = "App_Recommended_Feed_Group_TradeNote"

        fun newInstance(blogType: Int, userId: Int): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle().also {
                    it.putInt("CONTENT_PARAMETER", blogType)
                    it.putInt("CONTENT_PARAMETER_2", userId)
                }
            }
        }

        fun newInstanceWithRefresh(blogType: Int, userId: Int, isRefreshEnable:Boolean): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle().also {
                    it.putInt("CONTENT_PARAMETER", blogType)
                    it.putInt("CONTENT_PARAMETER_2", userId)
                    it.putBoolean(REFRESH_ENABLE_KEY, isRefreshEnable)
                }
            }
        }

        fun newInstanceWithNickName(blogType: Int, userId: Int, isRefreshEnable:Boolean, nickName : String): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle().also {
                    it.putInt("CONTENT_PARAMETER", blogType)
                    it.putInt("CONTENT_PARAMETER_2", userId)
                    it.putString("CONTENT_PARAMETER_7", nickName)
                    it.putBoolean(REFRESH_ENABLE_KEY, isRefreshEnable)
                }
            }
        }

        fun newInstanceWithKey(blogType: Int, searchKey: String? = ""): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle().also {
                    it.putInt("CONTENT_PARAMETER", blogType)
                    it.putString("CONTENT_PARAMETER_9", searchKey)
                }
            }
        }

        fun newInstanceWithKeyAndRefresh(blogType: Int, searchKey: String? = "", isRefreshEnable:Boolean): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle().also {
                    it.putInt("CONTENT_PARAMETER", blogType)
                    it.putString("CONTENT_PARAMETER_9", searchKey)
                    it.putBoolean(REFRESH_ENABLE_KEY, isRefreshEnable)
                }
            }
        }

        fun newInstanceForCn(blogType: Int, isCNArea:Boolean = true, isRefreshEnable:Boolean = true): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle().also {
                    it.putInt("CONTENT_PARAMETER", blogType)
                    it.putBoolean("CONTENT_PARAMETER_11", isCNArea)
                    it.putBoolean(REFRESH_ENABLE_KEY, isRefreshEnable)
                }
            }
        }

        fun newInstanceForBroker(blogType: Int, userType: Int, brokerId: Int, observedUserId: Int, isRefreshEnable:Boolean): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle().also {
                    it.putInt("CONTENT_PARAMETER", blogType)
                    it.putInt("CONTENT_PARAMETER_4", userType)
                    it.putInt("CONTENT_PARAMETER_5", brokerId)
                    it.putInt("CONTENT_PARAMETER_6", observedUserId)
                    it.putBoolean(REFRESH_ENABLE_KEY, isRefreshEnable)
                }
            }
        }

        /**
         * The only factory that sets the scene id, the source page and the cache flag, so only
         * fragments made here can have needCache true or a sceneId other than 1.
         */
        fun newInstanceWithScene(blogType: Int,
                                 sceneId:Int, sourcePage: String, isNeedCache:Boolean,
                                 isCnArea:Boolean = true, isRefreshEnable:Boolean = true): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle().also {
                    it.putInt("CONTENT_PARAMETER", blogType)
                    it.putInt("CONTENT_PARAMETER_8", sceneId)
                    it.putString("CONTENT_PARAMETER_10", sourcePage)
                    it.putBoolean("CONTENT_PARAMETER_15", isNeedCache)
                    it.putBoolean("CONTENT_PARAMETER_11", isCnArea)
                    it.putBoolean(REFRESH_ENABLE_KEY, isRefreshEnable)
                }
            }
        }

        /**
         * Sets only the blog type and topicId, which the topic headers and the topic request
         * parameters use.
         */
        fun newInstanceForTopic(blogType: Int, topicId: Int): RecommendFragment {
            return RecommendFragment().apply {
                arguments = Bundle().also {
                    it.putInt("CONTENT_PARAMETER", blogType)
                    it.putInt("CONTENT_PARAMETER_3", topicId)
                }
            }
        }
    }

    /**
     * The flag means the feed has at least one row after the load; it is not the request outcome,
     * since loadFeedDataFailed also reports true when older rows remain.
     */
    interface OnFeedDataLoadCallback {
        fun onFeedDataLoadComplete(success: Boolean)
    }

    interface OnCommonEventListener {
        fun onCommonEventListener(params: Map<String, String>?, type: Int)
    }
}
