/*
 * Shows a brand's review feed: a RecyclerView whose header holds the brand score and
 * recommend/not-recommend buttons, next to a non-swipeable ViewPager of RecommendFragment pages.
 * initData reads the NotifyBrandInfoEvent from the arguments, binds the header views, asks
 * FeedPresenter for the feed, and builds one or three pages depending on BrandType. Taps on feed
 * rows pass through onItemChildClick and the FeedOperatePop item callbacks to presenter calls. The
 * presenter answers through the FeedPresenter.View callbacks, which change feedAdapter.data by
 * position and notify the adapter. AttentionUser events from EventBus keep follow flags in step,
 * and several paths cast the host to BrokerBrandNewActivity.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.event.AttentionUser
import com.solvator.basiclib.event.BlogTopEvent
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.event.ShliedUserChangeEvent
import com.solvator.basiclib.event.TopBrandBlogEvent
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.createTwoButtonDialog
import com.solvator.basiclib.expand.qmui.dismissTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.replaceLinkTags
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.User
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.EvaluationResponse
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.WrapLinearLayoutManager
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.CustomBottomBrandCommentPop
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentBrandCommentNewBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.viewModel.feed.FeedIdBrandViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedNewTraderViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedRecommendBrandViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedRecommendUserViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedThemeViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedTradeDynamicViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogNormalViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortBlogNormalViewModel
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.FeedProviderMultiAdapter
import com.solvator.componentsocial.widget.popupwindow.FeedOperatePop

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//经纪人品牌评价信息流
class BrandCommentNewFragment : BrandBaseFragment<FeedPresenter, SocialFragmentBrandCommentNewBinding>(), FeedPresenter.View, OnItemChildClickListener, FeedOperatePop.OnItemViewListener {
    /**
     * Brand being shown, read from the arguments in initData. When it is null, no feed request is
     * made, no pages are built, and refreshContent does nothing.
     */
    private var notifyBrandInfoEvent: NotifyBrandInfoEvent? = null
    /**
     * Filter popup. It is created only when BrandType is 1, so for other brands it stays null and
     * the tvFilter click does nothing.
     */
    private var brandCommentPop: CustomBottomBrandCommentPop? = null
    /**
     * Operation menu for one feed row. A new instance replaces it on every "more" tap, and the
     * result callbacks dismiss whichever instance is current.
     */
    private var operatePop: FeedOperatePop? = null
    /**
     * One TextView inflated from layout_toast_feed and reused as the body of every custom toast.
     * Its text is overwritten before each show.
     */
    private var toastView: TextView? = null
    /**
     * This and the header fields below are looked up once in bindHeaderViews. Each stays null if
     * the header lacks that id, which is why every use is null-checked.
     */
    private var commentCountView: TextView? = null
    private var recommendView: TextView? = null
    private var scoreRecommendGroup: RadioGroup? = null
    private var dividerView: View? = null
    private var scoreView: PriceTextView? = null
    private var commentScoreView: TextView? = null
    private var scoreBgView: AppCompatImageView? = null
    private var recommendYesButton: RadioButton? = null
    private var recommendNoButton: RadioButton? = null
    private var usefulTitleLayout: RelativeLayout? = null
    /**
     * ViewPager pages: three when BrandType is 1 and one otherwise. refreshContent reloads only
     * the page at currentItem.
     */
    var recommendFragments: List<RecommendFragment?>? = null
    /**
     * Feed adapter with one header view. Click callbacks index data directly, while the notifyItem
     * calls add headerLayoutCount to get the adapter position.
     */
    private var feedAdapter = FeedProviderMultiAdapter()
    /**
     * Query parameters for loadFeedPage. initData fills them once, and refreshContent reuses the
     * map, overwriting only "id".
     */
    val params: MutableMap<String, Any> = LinkedHashMap()
    /**
     * Only long blogs carry a title. Every other type yields an empty string, which shareBlog and
     * onCommentClick then pass on as the title.
     */
    private fun getBlogTitle(item: FeedBlogBaseViewModel): String? {
        return if (item is FeedLongBlogNormalViewModel) {
            item.title
        } else {
            ""
        }
    }

    /**
     * Intro for the three feed types that have one. A null item fails every is-check and also
     * yields the empty string.
     */
    private fun getBlogIntro(item: FeedBlogBaseViewModel?): String? {
        return if (item is FeedNewTraderViewModel) {
            item.intro
        } else if (item is FeedShortBlogNormalViewModel) {
            item.intro
        } else if (item is FeedLongBlogNormalViewModel) {
            item.intro
        } else {
            ""
        }
    }

    /**
     * Shared by every RecommendFragment page. It does not read params or type and opens the fan
     * list for the brand's userId, but only once notifyBrandInfoEvent is set.
     */
    private var commonEventListener = object : RecommendFragment.OnCommonEventListener {
        override fun onCommonEventListener(params: Map<String, String>?, type: Int) {
            val event = notifyBrandInfoEvent
            if (event != null) {
                ActivityRouterHelper.openFansByTopic(context, 0,  /*type*/-1, 10002, event.userId)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brand_comment_new
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun initData() {
        // getSerializable gives null when the key is absent, and the nullable cast keeps it null,
        // so the brand-dependent setup below is skipped.
        notifyBrandInfoEvent = arguments?.getSerializable("notifyBrandInfoEvent") as NotifyBrandInfoEvent?
        val headView = LayoutInflater.from(context).inflate(R.layout.social_view_brand_comment_title, null)
        // The safe cast leaves toastView null if the layout root is not a TextView. Later toast
        // code then sets text on, and shows, a null view.
        toastView = layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
        binding?.recyclerPopular?.layoutManager = WrapLinearLayoutManager(mActivity)
        binding?.recyclerPopular?.adapter = feedAdapter
        // Must run before the brand branch below, because that branch toggles visibility on the
        // views this binds. It also formats the recommend hint using the brand name.
        bindHeaderViews(headView)
        feedAdapter.addHeaderView(headView)
        // This decoration overrides nothing, so it draws nothing and adds no item offsets.
        binding?.recyclerPopular?.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        if (notifyBrandInfoEvent != null) {
            // The brand's reviews in the first order (userType 11); the map keeps these for refreshes.
            params["userType"] = 11
            params["pageIndex"] = 1
            params["OrderCategory"] = 0
            params["id"] = notifyBrandInfoEvent!!.userId
            // The first page of the feed is requested with feed type 11, the same value passed to
            // getFeedPageSource(11) throughout this class. loadFeedDataSuccess later replaces the
            // adapter data wholesale.
            presenter.loadFeedPage(11, params)
            // All pages are built with the same arguments (11, 3, userId, 0, false) and differ
            // only by their index in the pager. The filter popup chooses between them.
            val recommendFragment = RecommendFragment.newInstanceForBroker(11, 3, notifyBrandInfoEvent!!.userId, 0, false)
            recommendFragment.setCommonEventListener(commonEventListener)
            // BrandType 1 gets three pages and a visible filter. Its popup items 1 and 2 switch to
            // pages 0 and 1.
            if (notifyBrandInfoEvent!!.BrandType == 1) {
                val recommendFragment1 = RecommendFragment.newInstanceForBroker(11, 3, notifyBrandInfoEvent!!.userId, 0, false)
                recommendFragment1.setCommonEventListener(commonEventListener)
                val recommendFragment2 = RecommendFragment.newInstanceForBroker(11, 3, notifyBrandInfoEvent!!.userId, 0, false)
                recommendFragment2.setCommonEventListener(commonEventListener)
                recommendFragments = listOf(recommendFragment, recommendFragment1, recommendFragment2)
                binding?.tvFilter?.visibility = View.VISIBLE
                // This is the only place the popup is created.
                initCommentPopup()
            } else {
                recommendFragments = listOf(recommendFragment)
                // Other brand types hide the comment count. onEvaluationInfo still writes its
                // text, but it stays hidden.
                if (commentCountView != null) {
                    commentCountView!!.visibility = View.GONE
                }
                binding?.tvFilter?.visibility = View.GONE
            }
            // Keeps every page alive off screen (1 or 3 pages), so switching pages through the
            // filter does not recreate them.
            binding?.viewPager?.offscreenPageLimit = recommendFragments?.size ?: 0
            binding?.viewPager?.adapter = SimpleFragmentPagerAdapter(getChildFragmentManager(), recommendFragments)
            // canEvaluate decides whether the recommend hint, its radio group and the header
            // divider are shown. Both branches null-check because any header lookup may have
            // failed.
            if (notifyBrandInfoEvent!!.canEvaluate) {
                if (recommendView != null) {
                    recommendView!!.visibility = View.VISIBLE
                }
                if (scoreRecommendGroup != null) {
                    scoreRecommendGroup!!.visibility = View.VISIBLE
                }
                if (dividerView != null) {
                    dividerView!!.visibility = View.VISIBLE
                }
            } else {
                if (recommendView != null) {
                    recommendView!!.visibility = View.GONE
                }
                if (scoreRecommendGroup != null) {
                    scoreRecommendGroup!!.visibility = View.GONE
                }
                if (dividerView != null) {
                    dividerView!!.visibility = View.GONE
                }
            }
        }
        // Swiping is turned off, so the page changes only through setCurrentItem in the filter
        // popup.
        binding?.viewPager?.setNoScroll(true)
        // Gives the pager a fixed height equal to the screen height in pixels, replacing whatever
        // height the layout declared.
        val screenHeight = ScreenUtil.getHeightPixels(activityInstance)
        val layoutParams = binding?.viewPager?.layoutParams
        layoutParams?.height = screenHeight
        binding?.viewPager?.layoutParams = layoutParams
        // Child-view clicks go to onItemChildClick. initListener then adds the whole-row click
        // handler.
        feedAdapter.setOnItemChildClickListener(this)
        initListener()
    }

    /**
     * Sends one feed statistics record. In this class, featureOperRenType is 4 for a comment, 5
     * for a like and 6 for a share. The user id falls back to 0 when getUserId() is not positive,
     * so -1 is sent as 0.
     */
    private fun reportFeedStatistics(feedId: Int, feedType: Int, featureOperRenType: Int, cloudSourceId: Int) {
        val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        AppStatisticsWrap.reportFeedStatistics(feedId, feedType, 1, featureOperRenType, AppStatisticsWrap.getFeedPageSource(11), NetworkUtils.getIPAddress(true),
                "android", cloudSourceId, userId)
    }

    /**
     * Looks up the header views once. A null headView leaves every field null.
     */
    private fun bindHeaderViews(headView: View?) {
        val commentRecommendView = headView?.findViewById<TextView?>(R.id.tv_comment_recommend)
        if (commentRecommendView != null) {
            // The hint resource is used as a format pattern, with the brand name as its only
            // argument.
            val format = ResUtils.getString2(R.string.social_broker_brand_send_comment_recommend_hint)
            val result = String.format(format, notifyBrandInfoEvent?.brandName)
            commentRecommendView.text = result
        }
        commentCountView = headView?.findViewById(R.id.tv_comment_count)
        // The same tv_comment_recommend view that was just given the formatted hint, so the
        // canEvaluate toggles in initData hide or show that hint.
        recommendView = headView?.findViewById(R.id.tv_comment_recommend)
        scoreRecommendGroup = headView?.findViewById(R.id.rg_score_recommend)
        dividerView = headView?.findViewById(R.id.view_divider_head)
        scoreView = headView?.findViewById(R.id.tv_score)
        commentScoreView = headView?.findViewById(R.id.tv_comment_score)
        scoreBgView = headView?.findViewById(R.id.iv_score_bg)
        recommendYesButton = headView?.findViewById(R.id.rb_recommend_yes)
        recommendNoButton = headView?.findViewById(R.id.rb_recommend_no)
        usefulTitleLayout = headView?.findViewById(R.id.rl_useful_title)
    }

    private fun initListener() {
        // Opens the filter popup. brandCommentPop is null unless BrandType is 1, so the safe call
        // makes this a no-op for other brands.
        binding?.tvFilter?.setOnClickListener { brandCommentPop?.show() }
        // The two radio buttons differ only in the flag passed to openSendBrandBlog. Guests are
        // sent to login instead, and the cast throws ClassCastException if the host is not
        // BrokerBrandNewActivity.
        recommendYesButton?.setOnClickWithInterval {
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginDefault()
            } else if (activity != null) {
                if (activity?.isFinishing == false) {
                    (activity as BrokerBrandNewActivity).openSendBrandBlog(true)
                }
            }
        }
        recommendNoButton?.setOnClickWithInterval {
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginDefault()
            } else if (activity != null) {
                if (activity?.isFinishing == false) {
                    (activity as BrokerBrandNewActivity).openSendBrandBlog(false)
                }
            }
        }
        // Row taps act only on blog rows. OpenMode 4 opens the brand activity detail, and any
        // other mode opens the web detail with a preview request.
        feedAdapter.setOnItemClickListener { adapter, view, position ->
            if (feedAdapter.data[position] is FeedBlogBaseViewModel) {
                val itemModel = feedAdapter.data[position] as FeedBlogBaseViewModel
                val commonWrapper = itemModel.commonWrapper
                if (commonWrapper.OpenMode == 4) {
                    ActivityRouterHelper.openBrandActivitiesDetail(mActivity, commonWrapper.blogId)
                } else {
                    // Preview fields for the detail page: avatar, name and time always, plus intro
                    // and title for long blogs, or intro alone for short blogs.
                    val request = BlogToWebRequest()
                    request.setAvatarUrl(itemModel.headWrapper.avatar)
                    if (itemModel is FeedLongBlogNormalViewModel) {
                        request.setContent(itemModel.intro)
                        request.setTitle(itemModel.title)
                    } else if (itemModel is FeedShortBlogNormalViewModel) {
                        request.setContent(itemModel.intro)
                    }
                    request.setName(itemModel.headWrapper.userName)
                    request.setTime(itemModel.headWrapper.time)
                    // The fourth argument is false here, while onCommentClick passes true. The
                    // other arguments follow the same pattern.
                    val model = BlogDetailModel(
                            parseToInt(itemModel.commonWrapper.blogId),
                            itemModel.commonWrapper.sourceId,
                            AppStatisticsWrap.getFeedPageSource(11), false, "", false, false, request)
                    ActivityRouterHelper.openDetailWeb(mActivity, model, 101)
                }
            }
        }
    }

    /**
     * Each popup item dismisses the popup, marks itself selected with color_ff7241, relabels
     * tvFilter and moves the pager to its page.
     */
    private fun initCommentPopup() {
        brandCommentPop = CustomBottomBrandCommentPop(context)
        brandCommentPop!!.setOnConfirmClickListener(object : CustomBottomBrandCommentPop.OnItemClickListener {
            override fun onCancelClick() {
                if (brandCommentPop != null) {
                    brandCommentPop!!.dismiss()
                }
            }

            override fun onItem1Click() {
                if (brandCommentPop != null) {
                    brandCommentPop!!.dismiss()
                }
                if (brandCommentPop != null) {
                    // Item 1 sets the label to "all" and shows page 0. Item 2, below, uses
                    // social_indicator_broker_user and shows page 1.
                    brandCommentPop!!.setItem1Selected(ResUtils.getColor(R.color.color_ff7241))
                }
                if (binding != null && binding!!.tvFilter != null) {
                    binding!!.tvFilter!!.text = ResUtils.getString2(R.string.all)
                }
                if (binding != null && binding!!.viewPager != null) {
                    binding!!.viewPager.setCurrentItem(0)
                }
            }

            override fun onItem2Click() {
                if (brandCommentPop != null) {
                    brandCommentPop!!.dismiss()
                }
                if (brandCommentPop != null) {
                    brandCommentPop!!.setItem2Selected(ResUtils.getColor(R.color.color_ff7241))
                }
                if (binding != null && binding!!.tvFilter != null) {
                    binding!!.tvFilter!!.text = ResUtils.getString2(R.string.social_indicator_broker_user)
                }
                if (binding != null && binding!!.viewPager != null) {
                    binding!!.viewPager.setCurrentItem(1)
                }
            }
        })
        // Registers the popup with XPopup. onCreated preselects item 1 so that the first opening
        // matches page 0, which the pager shows by default.
        XPopup.Builder(context).moveUpToKeyboard(false).setPopupCallback(object : SimpleCallback() {
            override fun onCreated() {
                if (null != brandCommentPop) {
                    brandCommentPop!!.setItem1Selected(ResUtils.getColor(R.color.color_ff7241))
                }
            }
        }).asCustom(brandCommentPop)
    }

    /**
     * Follow toggle. Unfollowing asks for confirmation in a bottom popup, while following calls
     * the presenter at once. The same addOrCancelAttention2 call serves both directions.
     */
    private fun onFollowClick(model: FeedBlogBaseViewModel?, position: Int) {
        if (model == null) {
            return
        }
        if (model.headWrapper.isFollowed) {
            // Closes the operation menu first, because this path is also reached from
            // onSecondItemViewClick while that menu is open.
            if (operatePop != null) {
                operatePop!!.dismiss()
            }
            // 已关注时，取消关注前要弹窗确认
            val pop = CustomBottomConfirmCancelPop(context)
            XPopup.Builder(context)
                    .moveUpToKeyboard(false)
                    .asCustom(pop
                            .setTitle(ResUtils.getString2(R.string.sure_un_attention_tip))
                            .setConfirmTitle(ResUtils.getString2(R.string.confirm))
                            .setOnConfirmClickListener(object : CustomBottomConfirmCancelPop.OnConfirmClickListener {
                                // The position is captured in the closure, so
                                // addOrCancelAttentionSuccess reads the same row once the request
                                // finishes.
                                override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                                    pop.dismiss()
                                    // 发送请求
                                    presenter.addOrCancelAttention2(parseToInt(model.headWrapper.userId), position)
                                }
                            }))
                    .show()
        } else {
            presenter.addOrCancelAttention2(parseToInt(model.headWrapper.userId), position)
        }
    }

    /**
     * Opens the blog detail with true as the fourth BlogDetailModel argument. When the row has
     * buriedPointWrapper, a type 4 statistic is reported before navigating. Non-blog rows do
     * nothing.
     */
    private fun onCommentClick(position: Int) {
        val model = feedAdapter.data[position] as? FeedBlogBaseViewModel
        if (model != null) {
            val blogId = parseToInt(model.commonWrapper?.blogId)
            val feedPagePosition = AppStatisticsWrap.getFeedPageSource(11)
            val request = BlogToWebRequest()
            request.setAvatarUrl(model.headWrapper?.avatar)
            request.setContent(getBlogIntro(model))
            request.setName(model.headWrapper?.userName)
            request.setTime(model.headWrapper?.time)
            request.setTitle(getBlogTitle(model))
            val sourceId = model.commonWrapper.sourceId
            val viewModel = BlogDetailModel(blogId, sourceId, feedPagePosition, true, "", false, false, request)
            if (model.buriedPointWrapper != null) {
                reportFeedStatistics(model.buriedPointWrapper!!.feedId, model.buriedPointWrapper!!.feedType, 4,
                        model.buriedPointWrapper!!.sourceId)
            }
            ActivityRouterHelper.openDetailWeb(activityInstance, viewModel, 101)
        }
    }

    /**
     * A null item shares nothing. The URL and title set first are replaced by the values below,
     * and the text is the intro after replaceLinkTags.
     */
    private fun shareBlog(context: Context, item: FeedBlogBaseViewModel?) {
        val model = ShareModel()
        if (item != null) {
            model.setUrl(UrlManager.getTrackedBlogUrl(parseToInt(item.commonWrapper.blogId), item.commonWrapper.sourceId, "", false))
            model.setTitle(getBlogTitle(item))
            model.setText(replaceLinkTags(getBlogIntro(item)))

            // 新分享的链接
            val userId = UserManager.getUserIdString()
            // Final link: the detail URL for long blogs, the share URL otherwise. Both are keyed
            // by the blog id parsed to Long and the current user id string.
            model.setUrl(
                    if (item.commonWrapper.isLongBlog) UrlManager.getBlogDetailUrl(parseToLong(item.commonWrapper.blogId), userId) else UrlManager.getBlogShareUrl(parseToLong(item.commonWrapper.blogId), userId))
            // Long blogs share their own title. Other blogs use share_who_blog formatted with the
            // author's name.
            model.setTitle(
                    if (item.commonWrapper.isLongBlog) getBlogTitle(item) else ResUtils.getFormattedString(R.string.share_who_blog, item.headWrapper?.userName))
            // No image is set in this method, so getImage returns whatever ShareModel holds by
            // default.
            ShareActivity.launchWithBlog(context, model.getUrl(), model.getTitle(), model.getText(), model.getImage(), item.commonWrapper.blogId)
        }
    }

    /**
     * Returns without showing anything when no menu exists yet or the item is null. The shield and
     * not-interested entries are hidden, and the self-blog flag compares the author id with the
     * current user's id, giving false when no user is stored.
     */
    private fun showOperatePop(itemModel: FeedBlogBaseViewModel?, position: Int) {
        val popup = operatePop ?: return
        if (itemModel == null) {
            return
        }
        val userId = itemModel.headWrapper!!.userId
        val user: User? = UserManager.getUserCopy()
        XPopup.Builder(context).moveUpToKeyboard(false).asCustom(
                popup.setShieldAndNotInterestVisible(false)
                        .setSelfBlog(userId == user?.id?.toString())
                        .setModel(itemModel, position)
                        .setItemViewListener(this)).show()
    }

    /**
     * Handles child clicks, ignoring non-blog rows. position indexes feedAdapter.data directly.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (feedAdapter.data[position] !is FeedBlogBaseViewModel) {
            return
        }
        val model = feedAdapter.data[position] as FeedBlogBaseViewModel
        when (view.id) {
            R.id.view_more_click -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginDefault()
                    return
                }
                // A fresh menu replaces the previous one on every tap. The item callbacks dismiss
                // through operatePop, so they act on this instance.
                operatePop = FeedOperatePop(context)
                if (operatePop!!.isShow()) {
                    return
                }
                showOperatePop(model, position)
            }
            R.id.view_follow_click -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginDefault()
                    return
                }
                onFollowClick(model, position)
            }
            // Sends "Del" when the row is already liked and "Add" otherwise. onPraiseBlogSuccess
            // flips the local flag and count. Unlike follow and share, no login check is made
            // here.
            R.id.blog_base_tv_like -> presenter.praiseBlog(parseToInt(model.commonWrapper?.blogId), if (model.headWrapper?.isLiked == true) "Del" else "Add", position)
            R.id.blog_base_tv_comment -> onCommentClick(position)
            R.id.blog_base_tv_share -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginDefault()
                    return
                }
                if (model.buriedPointWrapper != null) {
                    reportFeedStatistics(model.buriedPointWrapper!!.feedId, model.buriedPointWrapper!!.feedType, 6,
                            model.buriedPointWrapper!!.sourceId)
                }
                shareBlog(context, model)
            }
            // Tapping the content opens the same web detail as a row tap, but without the OpenMode
            // 4 branch. sourceId falls back to 0 when commonWrapper is null.
            R.id.tv_blog_content -> {
                val request = BlogToWebRequest()
                request.setAvatarUrl(model.headWrapper?.avatar)
                if (model is FeedLongBlogNormalViewModel) {
                    request.setContent(model.intro)
                    request.setTitle(model.title)
                } else if (model is FeedShortBlogNormalViewModel) {
                    request.setContent(model.intro)
                }
                request.setName(model.headWrapper?.userName)
                request.setTime(model.headWrapper?.time)
                val viewModel = BlogDetailModel(
                        parseToInt(model.commonWrapper?.blogId),
                        if (model.commonWrapper != null) model.commonWrapper!!.sourceId else 0,
                        AppStatisticsWrap.getFeedPageSource(11), false, "", false, false, request)
                ActivityRouterHelper.openDetailWeb(context, viewModel, 101)
            }
            // Opens the author's comment list with the brand's brokerId and 9. Nothing happens
            // when the brand event is missing.
            R.id.tv_more_comment -> {
                if (notifyBrandInfoEvent != null) {
                    UserCommentActivity.start(context, model.headWrapper!!.userName,
                            notifyBrandInfoEvent!!.brokerId, 9, parseToInt(model.headWrapper!!.userId))
                }
            }
            // Symbol and account taps act only on trade-dynamic rows, or, for the account, on
            // new-trader rows. Both account branches open trader detail with the row's
            // accountIndex and a trailing 1.
            R.id.view_click_symbol -> if (model is FeedTradeDynamicViewModel) {
                ActivityRouterHelper.openSymbolByName(model.symbol)
            }
            R.id.view_click_account -> if (model is FeedTradeDynamicViewModel) {
                ActivityRouterHelper.openTraderDetailByIndexTab(context, model.headWrapper?.userName,
                        parseToInt(model.headWrapper?.userId), model.accountIndex, 1)
            } else if (model is FeedNewTraderViewModel) {
                ActivityRouterHelper.openTraderDetailByIndexTab(context, model.headWrapper?.userName,
                        parseToInt(model.headWrapper?.userId), model.accountIndex, 1)
            }
            else -> {
            }
        }
    }

    /**
     * First menu item: the author gets a confirmed delete, and anyone else toggles collect on the
     * blog.
     */
    override fun onFirstItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        if (isSelfBlog) {
            if (model != null) {
                // Cancel only dismisses. Delete sends deleteBlog2 with the row position and then
                // dismisses; deleteBlogSuccess below takes a position and removes that row.
                val dialog = requireActivity().createTwoButtonDialog(ResUtils.getString2(R.string.confirm_delete), DialogAction(ResUtils.getString2(R.string.cancel), false) { dialog -> dialog.dismiss() },
                        "", DialogAction(ResUtils.getString2(R.string.delete), false) { dialog ->
                    presenter.deleteBlog2(model.commonWrapper.blogId, position)
                    dialog.dismiss()
                }
                )
                dialog.show()
            }
        } else {
            if (model != null) {
                presenter.addOrCancelCollect2(parseToInt(model.commonWrapper.blogId), position)
            }
        }
    }

    /**
     * Second menu item: the author toggles personal top, sending 2 when the blog is already on top
     * and 1 otherwise, which matches action 2 meaning cancel in topBlogSuccess. Anyone else
     * toggles follow.
     */
    override fun onSecondItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        if (isSelfBlog) {
            if (model != null) {
                presenter.topBlog2(model.commonWrapper.blogId, if (model.headWrapper.isPersonalTop) 2 else 1)
            }
        } else {
            onFollowClick(model, position)
        }
    }

    /**
     * Third menu item: the author toggles brand top, using the same 2/1 rule plus labelId. Anyone
     * else gets a shield confirmation that neither back nor an outside touch can dismiss.
     */
    override fun onThirdItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        if (isSelfBlog) {
            if (model != null) {
                presenter.topBrandBlog2(model.commonWrapper.blogId,
                        model.headWrapper.labelId, if (model.headWrapper.isBrandTop) 2 else 1, position)
            }
        } else {
            if (model != null) {
                if (operatePop != null) {
                    operatePop!!.dismiss()
                }
                XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                        ConfirmPopupView(context).setTitleContent(
                                ResUtils.getFormattedString(R.string.social_feed_shlied_name, model.headWrapper.userName),
                                ResUtils.getString2(R.string.social_feed_shilied_hint))
                                .setConfirmText(R.string.social_feed_shilied)
                                .setCancelTextColor(ResUtils.getColor(R.color.color_999999))
                                .setConfirmTextColor(ResUtils.getColor(R.color.color_FF7241))
                                .setOnClickListener(OnCancelListener { view -> onShieldConfirm(model, position, view) })).show()
            }
        }
    }

    /**
     * The `!!` relies on the only caller, onThirdItemViewClick, having checked model for null. The
     * popup is dismissed before blockUser3 is sent with 1 and the author id.
     */
    private fun onShieldConfirm(model: FeedBlogBaseViewModel?, position: Int, view: CenterPopupView?) {
        if (view != null) {
            view.dismiss()
        }
        presenter.blockUser3(1, parseToInt(model!!.headWrapper.userId), position)
    }

    /**
     * Fifth menu item, for other people's blogs only: opens the page from UrlManager.getMessageUrl
     * for the blog id, with the title flag looked up for key 420003.
     */
    override fun onFifthItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        if (!isSelfBlog) {
            if (model != null) {
                if (operatePop != null) {
                    operatePop!!.dismiss()
                }
                val blogId = model.commonWrapper.blogId
                ActivityRouterHelper.openNormalWebWithTitle(UrlManager.getMessageUrl(blogId), "", false, context, UrlManager.Url.isShowTitleForKey(420003))
            }
        }
    }

    /**
     * Sixth menu item: a confirmed delete whatever isSelfBlog is, with the same dialog as
     * onFirstItemViewClick.
     */
    override fun onSixItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        if (model != null) {
            val dialog = requireActivity().createTwoButtonDialog(ResUtils.getString2(R.string.confirm_delete), DialogAction(ResUtils.getString2(R.string.cancel), false) { dialog -> dialog.dismiss() },
                    "", DialogAction(ResUtils.getString2(R.string.delete), false) { dialog ->
                presenter.deleteBlog2(model.commonWrapper.blogId, position)
                dialog.dismiss()
            }
            )
            dialog.show()
        }
    }

    /**
     * Fourth menu item: the author edits the blog, short blogs through openSendBlogForResult and
     * long blogs through openSendLongBlogWithBlog, both with request code 101. Anyone else
     * triggers disinclinate.
     */
    override fun onForthItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) {
        if (isSelfBlog) {
            // 编辑
            if (operatePop != null) {
                operatePop!!.dismiss()
            }
            if (model is FeedShortBlogNormalViewModel) {
                ActivityRouterHelper.openSendBlogForResult(context, "", parseToInt(model.commonWrapper.blogId), 101)
            } else if (model is FeedLongBlogNormalViewModel) {
                ActivityRouterHelper.openSendLongBlogWithBlog(context, parseToInt(model.commonWrapper.blogId), 101)
            }
        } else {
            if (model != null) {
                presenter.disinclinate(parseToInt(model.commonWrapper.blogId), position)
            }
        }
    }

    /**
     * Only short blogs supply ids. Any other model builds the brand URL from "0" and 0.
     */
    override fun onSevenItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int) { // 查看关联品牌
        var blogId = "0"
        var brandId = 0
        if (model is FeedShortBlogNormalViewModel) {
            blogId = model.commonWrapper?.blogId ?: "0"
            brandId = model.brokerCommentWrapper?.brandId ?: 0
        }
        val url = UrlManager.getBlogBrandUrl(blogId, brandId)
        ActivityRouterHelper.openNormalWebWithTitle(url, "", false, context, true)
        if (operatePop != null) {
            operatePop!!.dismiss()
        }
    }

    /**
     * The toast text is chosen from isFollowed before any change: a followed author gets the
     * cancel text, and the event carries false. This method does not change the flag; onEvent
     * below, reached through EventBus, updates every row of that author.
     */
    override fun addOrCancelAttentionSuccess(data: CommentSocial2Response, position: Int) {
        if (operatePop != null) {
            operatePop!!.dismiss()
        }
        val model = feedAdapter.data[position] as? FeedBlogBaseViewModel
        if (model != null) {
            if (model.headWrapper.isFollowed) {
                toastView?.text = ResUtils.getFormattedString(R.string.social_you_cancel_collect_name, model.headWrapper.userName)
            } else {
                toastView?.text = ResUtils.getFormattedString(R.string.social_you_collect_name, model.headWrapper.userName)
            }
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
            EventBus.getDefault().post(AttentionUser(model.headWrapper.userId, !model.headWrapper.isFollowed))
        }
    }

    /**
     * The toast is picked from the old favorite flag. On pageType 4 a row that was favorited is
     * removed, and the flag is then flipped and copied to every row with the same blogId.
     */
    override fun addOrCancelCollectSuccess(data: CommentSocial2Response, position: Int) {
        if (operatePop != null) {
            operatePop!!.dismiss()
        }
        val model = feedAdapter.data[position] as? FeedBlogBaseViewModel
        if (model != null) {
            if (model.headWrapper.isFavorited) {
                toastView?.text = ResUtils.getString2(R.string.social_already_cancel_colloect)
            } else {
                toastView?.text = ResUtils.getString2(R.string.collection_success)
            }
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
            if (model.commonWrapper.pageType == 4 && model.headWrapper.isFavorited) {
                // With position 2 and one header, notifyItemRemoved receives 3. The detached model
                // is still updated by the lines below.
                feedAdapter.data.removeAt(position)
                feedAdapter.notifyItemRemoved(position + feedAdapter.headerLayoutCount)
            }
            model.headWrapper.isFavorited = !model.headWrapper.isFavorited
            for (feedBrandModel in feedAdapter.data.filter { it is FeedBlogBaseViewModel && it.commonWrapper.blogId == model.commonWrapper.blogId }) {
                if (feedBrandModel is FeedBlogBaseViewModel) {
                    feedBrandModel.headWrapper.isFavorited = model.headWrapper.isFavorited
                }
            }
        }
    }

    /**
     * A null message shows nothing.
     */
    override fun addOrCancelCollectFailed(message: String?) {
        if (message != null) {
            toastView?.text = message
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
        }
    }

    /**
     * Flips the like flag and moves the count by one. For example, 7 likes on an unliked row
     * become 8 and report statistic 5; unliking takes 8 back to 7 and reports nothing.
     */
    override fun onPraiseBlogSuccess(position: Int) {
        val model = feedAdapter.data[position] as? FeedBlogBaseViewModel
        if (model != null && model.headWrapper != null) {
            model.headWrapper!!.isLiked = !model.headWrapper!!.isLiked
            if (model.headWrapper!!.isLiked) {
                model.bottomWrapper!!.likeCount = model.bottomWrapper!!.likeCount + 1
                if (model.buriedPointWrapper != null) {
                    reportFeedStatistics(model.buriedPointWrapper!!.feedId, model.buriedPointWrapper!!.feedType, 5, model.buriedPointWrapper!!.sourceId)
                }
            } else {
                model.bottomWrapper!!.likeCount = model.bottomWrapper!!.likeCount - 1
            }
            feedAdapter.notifyItemChanged(position + feedAdapter.headerLayoutCount)
        }
    }

    /**
     * The success tip is created and then handed to dismissTipDialog. The tapped row is removed
     * with an exact notify, and any other rows of the same blog are removed with a full refresh
     * only if some were found.
     */
    override fun deleteBlogSuccess(position: Int) {
        val tipDialog = createTipDialog(context, ResUtils.getString2(R.string.delete_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
        dismissTipDialog(tipDialog)
        if (operatePop != null) {
            operatePop!!.dismiss()
        }
        val model = feedAdapter.data[position] as? FeedBlogBaseViewModel
        if (model != null) {
            feedAdapter.data.removeAt(position)
            feedAdapter.notifyItemRemoved(position + feedAdapter.headerLayoutCount)
            val pageType = model.commonWrapper.pageType
            // 移除同一条动态的其余条目
            if (feedAdapter.data.removeAll { it is FeedBlogBaseViewModel && it.commonWrapper.blogId == model.commonWrapper.blogId }) {
                feedAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * An empty or null message falls back to the generic delete_fail text.
     */
    override fun deleteBlogFailed(message: String?) {
        if (TextUtils.isEmpty(message)) {
            val tipDialog = createTipDialog(context, ResUtils.getString2(R.string.delete_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL)
            dismissTipDialog(tipDialog)
        } else {
            val tipDialog = createTipDialog(context, message ?: "", QMUITipDialog.Builder.ICON_TYPE_FAIL)
            dismissTipDialog(tipDialog)
        }
    }

    /**
     * Shows a toast and posts ShliedUserChangeEvent with true. The author's rows are not removed
     * here.
     */
    override fun shieldUserRelationSuccess(position: Int) {
        if (operatePop != null) {
            operatePop!!.dismiss()
        }
        val model = feedAdapter.data[position] as? FeedBlogBaseViewModel
        if (model != null) {
            toastView?.text = ResUtils.getFormattedString(R.string.social_you_shlied_name, model.headWrapper.userName)
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
            EventBus.getDefault().post(ShliedUserChangeEvent(parseToInt(model.headWrapper.userId), true))
        }
    }

    /**
     * Removes the row and every other row of the same blog, then refreshes the whole list.
     */
    override fun disinclinationSuccess(data: CommentSocial2Response, position: Int) {
        if (operatePop != null) {
            operatePop!!.dismiss()
        }
        val model = feedAdapter.data[position] as? FeedBlogBaseViewModel
        if (model != null) {
            feedAdapter.data.removeAt(position)
            val pageType = model.commonWrapper.pageType
            // 移除同一条动态的其余条目
            feedAdapter.data.removeAll { it is FeedBlogBaseViewModel && it.commonWrapper.blogId == model.commonWrapper.blogId }
            feedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The tip text follows action (2 means cancel). TopBrandBlogEvent is posted, and isBrandTop on
     * the row at position is flipped; nothing is flipped if that row has no headWrapper.
     */
    override fun topBrandSuccess(blogId: String, action: Int, position: Int) {
        if (operatePop != null) {
            operatePop!!.dismiss()
        }
        if (action == 2) { //取消置顶
            var tipDialog = createTipDialog(context, ResUtils.getString2(R.string.social_cancel_top_to_homepage_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
            dismissTipDialog(tipDialog)
        } else { //置顶
            var tipDialog = createTipDialog(context, ResUtils.getString2(R.string.social_top_to_homepage_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
            dismissTipDialog(tipDialog)

        }
        EventBus.getDefault().post(TopBrandBlogEvent())

        var feedBrandModel = feedAdapter.data[position] as? FeedBlogBaseViewModel

        feedBrandModel?.headWrapper?.let {
            it.isBrandTop = !(feedBrandModel?.headWrapper?.isBrandTop ?: true)
        }
    }

    /**
     * With no message, the text is picked by action: 2 gives the cancel-failure text, and anything
     * else the top-failure text.
     */
    override fun topBrandFailed(message: String?, action: Int) {
        if (TextUtils.isEmpty(message)) {
            if (action == 2) {
                val tipDialog = createTipDialog(context, ResUtils.getString2(R.string.social_cancel_top_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL)
                dismissTipDialog(tipDialog)
            } else {
                val tipDialog = createTipDialog(context, ResUtils.getString2(R.string.social_top_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL)
                dismissTipDialog(tipDialog)
            }
        } else {
            val tipDialog = createTipDialog(context, message!!, QMUITipDialog.Builder.ICON_TYPE_FAIL)
            dismissTipDialog(tipDialog)
        }
    }

    /**
     * blogId.toInt() throws NumberFormatException for a non-numeric id. BlogTopEvent carries true
     * unless action is 2.
     */
    override fun topBlogSuccess(blogId: String, action: Int) {
        if (operatePop != null) {
            operatePop!!.dismiss()
        }
        if (action == 2) { //取消置顶
            var tipDialog = createTipDialog(context, ResUtils.getString2(R.string.social_cancel_top_to_homepage_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
            dismissTipDialog(tipDialog)
        } else { //置顶
            var tipDialog = createTipDialog(context, ResUtils.getString2(R.string.social_top_to_homepage_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
            dismissTipDialog(tipDialog)

        }
        EventBus.getDefault().post(BlogTopEvent(blogId.toInt(), action != 2))
    }

    override fun topBlogFailed(message: String?, action: Int) {
        if (TextUtils.isEmpty(message)) {
            if (action == 2) {
                val tipDialog = createTipDialog(context, ResUtils.getString2(R.string.social_cancel_top_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL)
                dismissTipDialog(tipDialog)
            } else {
                val tipDialog = createTipDialog(context, ResUtils.getString2(R.string.social_top_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL)
                dismissTipDialog(tipDialog)
            }
        } else {
            val tipDialog = createTipDialog(context, message!!, QMUITipDialog.Builder.ICON_TYPE_FAIL)
            dismissTipDialog(tipDialog)
        }
    }

    /**
     * Removes every row whose blogId parses to commentId, then refreshes the whole list.
     */
    override fun deleteCommentSuccess(commentId: Int) {
        ToastUtils.show(R.string.delete_success)
        // 刷新数据
        feedAdapter.data.removeAll { it is FeedBlogBaseViewModel && parseToInt(it.commonWrapper.blogId) == commentId }
        feedAdapter.notifyDataSetChanged()
    }

    override fun deleteCommentFailed(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message)
        } else {
            ToastUtils.show(R.string.delete_fail)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These View callbacks are not needed by this screen and do nothing.
     */
    override fun setMinBlogId(minBlogId: Int) {}
    override fun setTimestamp(timestamp: String) {}
    override fun saveData(list: MutableList<FeedBurryModel>) {}
    override fun setLastBlogId(lastBlogId: Int) {}
    override fun onRecommendBrandResult(feedBrand: FeedRecommendBrandViewModel?, data: FeedIdBrandViewModel?) {}
    override fun loadFeedDataFailed() {}
    override fun onRelatedThemeResult(data: FeedThemeViewModel) {}

    /**
     * Stops the host's refresh through a cast to BrokerBrandNewActivity. The average is shown
     * rounded to one decimal in two places. The icon choice compares the unrounded average with
     * 3.0, so 2.9 gets the low-score icon and 3.0 the normal one.
     */
    override fun onEvaluationInfo(info: EvaluationResponse) {
        (context as BrokerBrandNewActivity).stopRefresh()
        val brandStatisticsOutput = info.brandStatisticsOutput
        if (brandStatisticsOutput != null) {
            scoreView?.text = DoubleUtil.roundDecimal(1, brandStatisticsOutput.evaluationAvgScore).toString()
            commentScoreView?.text = DoubleUtil.roundDecimal(1, brandStatisticsOutput.evaluationAvgScore).toString()
            if (commentCountView != null) {
                val format = ResUtils.getString2(R.string.social_broker_brand_comment_new_from)
                val result = String.format(format, brandStatisticsOutput.totalCount)
                commentCountView!!.text = result
            }
            if (brandStatisticsOutput.evaluationAvgScore < 3.0) {
                scoreBgView?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.social_icon_brand_comment_low_score))
            } else {
                scoreBgView?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.social_icon_brand_comment_score))
            }
        }
    }

    /**
     * A non-empty page replaces the adapter data with a mutable copy. An empty page only hides the
     * useful-title row and leaves the existing rows in place.
     */
    override fun loadFeedDataSuccess(data: List<FeedBurryModel>, needToast: Boolean) {
        if (!data.isEmpty()) {
            feedAdapter.setNewInstance(data.toMutableList())
            feedAdapter.notifyDataSetChanged()
        } else {
            usefulTitleLayout?.visibility = View.GONE
        }
    }

    override fun loadContent() {}

    override fun loadData() {}

    override fun backToTop() {}
    /**
     * Registers this fragment with EventBus, which onEvent needs.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Updates the follow flag on every blog row by that user and on matching recommended-user
     * entries. User ids are compared as strings, and a null event is ignored.
     */
    @Subscribe
    fun onEvent(attentionUser: AttentionUser?) {
        if (attentionUser == null) {
            return
        }
        for (item in feedAdapter.data) {
            if (item is FeedBlogBaseViewModel) {
                val model = item
                if (model.headWrapper.userId == attentionUser.userId) {
                    model.headWrapper.isFollowed = attentionUser.isAttention
                }
            }
            if (item is FeedRecommendUserViewModel) {
                val userWrapper = item.userList.find { userWrapper -> userWrapper.userId == attentionUser.userId }
                if (userWrapper != null) {
                    userWrapper.isAttentionHe = attentionUser.isAttention
                }
            }
        }
        feedAdapter.notifyDataSetChanged()
        for (item in feedAdapter.data) {
            if (item is FeedBlogBaseViewModel) {
                val model = item
                if (model.headWrapper.userId == attentionUser.userId) {
                    model.headWrapper.isFollowed = attentionUser.isAttention
                }
            }
            if (item is FeedRecommendUserViewModel) {
                val userWrapper = item.userList.find { userWrapper -> userWrapper.userId == attentionUser.userId }
                if (userWrapper != null) {
                    userWrapper.isAttentionHe = attentionUser.isAttention
                }
            }
        }
    }

    override fun setTotalCount(totalCount: Int) {}
    /**
     * For each recommended-user list that holds toUserId as a string, shows the follow or unfollow
     * toast and posts AttentionUser with the negated flag. onEvent then applies the change.
     */
    override fun attentionRecommendUser(data: CommentSocial2Response?, toUserId: Int) {
        for (item in feedAdapter.data) {
            if (item is FeedRecommendUserViewModel) {
                val userWrapper = item.userList.find { userWrapper -> userWrapper.userId == toUserId.toString() }
                if (userWrapper != null) {
                    if (userWrapper.isAttentionHe) {
                        toastView?.text = ResUtils.getFormattedString(R.string.social_you_cancel_collect_name, userWrapper.userName)
                    } else {
                        toastView?.text = ResUtils.getFormattedString(R.string.social_you_collect_name, userWrapper.userName)
                    }
                    CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
                    CustomToastUtils.showCustomShortView(toastView)
                    EventBus.getDefault().post(AttentionUser(userWrapper.userId, !userWrapper.isAttentionHe))
                }
            }
        }
    }

    /**
     * Reloads the feed with the stored params and the brand id, and reloads the visible pager
     * page, or page 0 if there is no binding.
     */
    override fun refreshContent() {
        if (notifyBrandInfoEvent != null) {
            params["id"] = notifyBrandInfoEvent!!.userId
            presenter.loadFeedPage(11, params)
        }
        if (recommendFragments != null && recommendFragments!!.isNotEmpty()) {
            recommendFragments?.get(binding?.viewPager?.currentItem ?: 0)?.loadData()
        }
    }

    companion object {
        /**
         * Stores the event as a Serializable under the key that initData reads back.
         */
        fun newInstance(notifyBrandInfoEvent: NotifyBrandInfoEvent): BrandCommentNewFragment {
            val args = Bundle()
            val fragment = BrandCommentNewFragment()
            args.putSerializable("notifyBrandInfoEvent", notifyBrandInfoEvent)
            fragment.setArguments(args)
            return fragment
        }
    }
}
