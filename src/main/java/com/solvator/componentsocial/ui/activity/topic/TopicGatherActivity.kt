/*
 * Shows a topic page: a collapsing header with the topic's blurred icon, title, read and comment
 * counts, follow and share actions, and two feed tabs (hot and new) built from RecommendFragment.
 * initData wires the header's scroll effects, builds the pager once and asks the presenter for the
 * topic, whose success or failure comes back through the View callbacks. The loaded topic is
 * cached in a field that the follow button reads and that attentionSuccess updates, so each click
 * asks for the opposite of the last confirmed state. A user status event reloads the topic.
 */
package com.solvator.componentsocial.ui.activity.topic

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.event.NotifyTopThemeDataChangeEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.glide.BlurTransformation
import com.solvator.basiclib.expand.kotlin.bindCompactLineTabs
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.checkLoginThen
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.showConfirmDialog
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.net.model.newmodel.response.TopicDataByIdModel
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityTopicGatherNewBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.TopicGatherPresenter
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

/**
 * ARouter opens this screen by this path and injects the Autowired fields before initData runs.
 */
@Route(path = "/social/topicgather", name = "话题聚合页面")
class TopicGatherActivity : MActivity<TopicGatherPresenter, SocialActivityTopicGatherNewBinding>(),
    TopicGatherPresenter.View {

    /**
     * Filled by ARouter from the "id" extra and stays 0 if none is passed; the same value drives
     * the topic load, both feed fragments, the fans route and page tracking.
     */
    @JvmField
    @Autowired(name = "id")
    var topicId: Int = 0

    /**
     * Null until loadTipicDataSuccess brings a topic; after that it holds the follow state the
     * follow button toggles from.
     */
    private var topic: TopicDataByIdModel.TopicBean? = null

    private var hotFragment: RecommendFragment? = null
    private var newFragment: RecommendFragment? = null

    /**
     * Set to true when the fragment reports its first load, whether it succeeded or failed.
     */
    private var isHotLoaded = false //第一次加载标识
    private var isNewLoaded = false //第一次加载标识

    /**
     * Shared by both feed fragments; it ignores params and dataType and always opens the fans list
     * for this topic with fixed arguments.
     */
    private val commonEventListener = object : RecommendFragment.OnCommonEventListener {
        override fun onCommonEventListener(params: Map<String, String>?, dataType: Int) {
            ActivityRouterHelper.openFansByTopic(this@TopicGatherActivity, 0, -1, 10002, topicId)
        }
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Needed for onEvent below to get UserStatusChangeEvent.
     */
    override fun useEventBus(): Boolean = true

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(com.solvator.basiclib.R.color.black)
            .autoNavigationBarDarkModeEnable(true)
            .transparentStatusBar()
            .init()
        // Pads the title bar so its content sits below the transparent status bar.
        ImmersionBar.setTitleBar(this, binding.titleBarLayout)
    }

    override fun useImmersionBar(): Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.social_activity_topic_gather_new
    }

    override fun initData() {
        bindListeners()
        // The adapter check keeps a second initData call from creating new fragments over the ones
        // the pager already holds.
        if (binding.contentPager.adapter == null) {
            initViewPager()
        }
        presenter.loadTopicData(topicId)
        AppStatisticsWrap.trackPageView(topicId, 2, 2, 2, pageSource,
            NetworkUtils.getIPAddress(true), "Android", 0, UserManager.getUserId())
    }

    private fun bindListeners() {
        binding.topBarBackImage.setOnClickListener { finish() }
        // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed, so
        // abs gives 0..range; with range 400 and offset 120, percent is 0.3.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = abs(verticalOffset)
            val range = binding.appBar.totalScrollRange
            val percent = offset.toFloat() / range
            // The toolbar title fades in over the first half of the collapse (0.3 gives alpha 0.6)
            // and is fully opaque by 0.5. Above 0.5 it stays fully opaque.
            if (percent <= 0.5){
                binding.openAccountTitleText.alpha = 2 * percent
                binding.openAccountDiscussText.alpha = 2 * percent
            }else {
                binding.openAccountTitleText.alpha = 1f
                binding.openAccountDiscussText.alpha = 1f
            }
            // The mask darkens in a straight line over the whole collapse, up to 0.8 when fully
            // collapsed; at percent 0.3 it is 0.24.
            binding.bgMaskView.alpha = 0.8f * percent
        })

    }

    private fun initViewPager() {
        val titles = listOf(
            ResUtils.getString2(R.string.found_hot),
            ResUtils.getString2(R.string.found_new)
        )
        // Tab labels come from titles, with a two-colour array for the tab text and a separate
        // indicator colour; clicking a tab moves the pager to that index.
        bindCompactLineTabs(
            binding?.indicator,
            titles,
            14f,
            false,
            true,
            intArrayOf(
                ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
            ),
            ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
        ) {
            binding?.contentPager?.currentItem = it
        }

        // The hot tab gets 9 and the new tab 10 as the first argument, in the same order as
        // titles.
        hotFragment = RecommendFragment.newInstanceForTopic(9, topicId)
        newFragment = RecommendFragment.newInstanceForTopic(10, topicId)

        hotFragment?.setFeedDataLoadCallback(object : RecommendFragment.OnFeedDataLoadCallback {
            override fun onFeedDataLoadComplete(isLoadSuccess: Boolean) {
                isHotLoaded = true
            }
        })

        hotFragment?.setCommonEventListener(commonEventListener)
        newFragment?.setCommonEventListener(commonEventListener)


        newFragment?.setFeedDataLoadCallback(object : RecommendFragment.OnFeedDataLoadCallback {
            override fun onFeedDataLoadComplete(isLoadSuccess: Boolean) {
                isNewLoaded = true
            }
        })

        // This order must match titles, because the pager index is also the tab index.
        val fragments = listOf(hotFragment, newFragment)
        binding.contentPager.adapter =
            SimpleFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // Binds the indicator to the pager so swipes move the tab highlight too.
        ViewPagerHelper.bind(binding?.indicator, binding?.contentPager)
    }

    /**
     * The share title is "topic title-app name", and the URL carries the sharer's user id; type
     * 10002 is the same number the fans route uses.
     */
    private fun shareTopic(topic: TopicDataByIdModel.TopicBean, uid: String) {
        val shareTitle = (topic.title + "-" + ResUtils.getString2(R.string.appname))
        val shareUrl = UrlManager.getTopicUrl(topic.id, uid)
        val shareDesc = topic.intro
        val iconUrl = topic.icon
        val shareCustomModel = ShareCustomModel(shareUrl, shareDesc, shareTitle, iconUrl)
        shareCustomModel.params["topicId"] = topic.id
        shareCustomModel.params["pageSource"] = "topicShare"
        shareCustomModel.params["desc"] = topic.intro
        shareCustomModel.type = 10002
        shareCustomModel.shareTitle = topic.title
        ShareActivity.launchWithCustomModel(this, shareCustomModel, true)
    }

    /**
     * Shows the error for 2000 ms and then closes the screen, since there is no topic to display.
     */
    override fun loadTipicDataFail() {
        showErrorDialog(ResUtils.getString2(R.string.social_can_not_find_topic), 2000) { finish() }
    }


    override fun loadTipicDataSuccess(topicData: TopicDataByIdModel) {

        // Topics flagged isIsOALable get no button for joining the discussion.
        if (topicData.topic?.isIsOALable == true) {
            binding.discussView.visibility = View.GONE
        } else {
            binding.discussView.visibility = View.VISIBLE
        }
        setHeadData(topicData)
    }

    /**
     * 设置头部信息
     */
    @SuppressLint("SetTextI18n")
    private fun setHeadData(topicData: TopicDataByIdModel?) {
        // With no topic, every header field keeps what it had before; only the description below
        // is still set, to an empty string.
        if (topicData != null && topicData.topic != null) {
            topic = topicData.topic
            //设置顶部背景
            GlideApp.with(this).load(topic?.icon)
                    .apply(RequestOptions()
                            .transform(BlurTransformation(15))
                            .centerCrop())
                    .into(binding.bgImage)

            //顶部标题
            binding.openAccountTitleText.text = topic?.title
            //顶部阅读数和评论数
            binding.openAccountDiscussText.text = "${DoubleUtil.getThousandString(topic?.statisticsInfo?.readCount ?: 0)}${ResUtils.getString2(R.string.social_watch_str)}  ${DoubleUtil.getThousandString(topic?.statisticsInfo?.commentCount ?: 0)}${ResUtils.getString2(R.string.social_discuss_str)}"
            //顶部分享点击事件
            binding.brokerShareImage.setOnClickListener { shareTopic(topicData.topic, UserManager.getUserIdString()) }
            //加入话题按钮
            binding.discussView.setOnClickWithInterval {
                // Opens the post editor with this topic's id and title filled in.
                val params = LabelsSelectViewModel(topic?.id, "1", topic?.title, null, true, false)
                ActivityRouterHelper.openSendBlogWithLabelsSource(params, 2)
            }
            updateFollowButton(topicData.topic.isFollowed)
            binding?.attentionText.setOnClickWithInterval {
                // Asks for the opposite of the cached follow state; a missing state counts as not
                // followed, so the click asks to follow.
                attention(!(topic?.isFollowed ?: false),topicData.topic.id.parseToInt())
            }
            binding.introTitleText.setText(topicData.topic.title)
            binding.readCommentText.setText("${DoubleUtil.getThousandString(topic?.statisticsInfo?.readCount ?: 0)}${ResUtils.getString2(R.string.social_watch_str)}  ${DoubleUtil.getThousandString(topic?.statisticsInfo?.commentCount ?: 0)}${ResUtils.getString2(R.string.social_discuss_str)}")
        }
        binding.descText.setContent(topicData?.topic?.intro ?: "")
    }

    /**
     * The two branches set text, colour and background together, so the button never shows a mix
     * of the two states.
     */
    private fun updateFollowButton(isFollowed: Boolean) {
        if (isFollowed) {
            binding.attentionText.text = ResUtils.getString2(R.string.has_attention)
            binding.attentionText.setTextColor(ResUtils.getColor(R.color.color_999999))
            binding.attentionText.background = ResUtils.getDrawable2(R.drawable.corner_e6e6e6_stroke_round)
        } else {
            binding.attentionText.setTextColor(ResUtils.getColor(R.color.color_ff7241))
            binding.attentionText.text = ResUtils.getString2(R.string.activity_trader_detail_attention)
            binding.attentionText.background = ResUtils.getDrawable2(R.drawable.corner_ff7241_stroke_round)
        }
    }


    /**
     * Both paths run only after the login check passes; following goes straight to the presenter,
     * while unfollowing first needs a confirm.
     */
    private fun attention(isAttention: Boolean, themeId: Int) {
        checkLoginThen {
            if (isAttention) {
                presenter.attentionTopic(isAttention, themeId)
            } else {
                val msg = ResUtils.getString2(R.string.social_confirm_cancel_attention_theme_new)
                showConfirmDialog(msg, {
                    presenter.attentionTopic(isAttention, themeId)
                })
            }
        }
    }
    override fun attentionSuccess(isAttention: Boolean) {
        // Updating the cache is what lets the next click ask for the reverse.
        topic?.isFollowed = isAttention
        updateFollowButton(isAttention)
        // Tells other screens that the followed topics changed, so they can refresh.
        EventBus.getDefault().post(NotifyTopThemeDataChangeEvent())
        if (isAttention) {
            val message = ResUtils.getString2(R.string.attention_success)
            createTipDialog(this, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .showDialogForDuration(1000)
        } else {
            val message = ResUtils.getString2(R.string.cancel_attention_success)
            createTipDialog(this, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .showDialogForDuration(1000)
        }
    }

    /**
     * isSystemError does not change the message; only the direction chooses between the
     * follow-failed and unfollow-failed text.
     */
    override fun attentionFail(isAttention: Boolean, isSystemError: Boolean) {
        val msg = ResUtils.getString2(
            if (isAttention)
                R.string.attention_fail
            else
                R.string.cancel_attention_fail
        )
        showMessage(msg)
    }

    /**
     * Filled by ARouter under its field name and passed to trackPageView in initData; it stays
     * empty when the caller gives none.
     */
    @JvmField
    @Autowired
    var pageSource: String = ""

    var tag: String = "TopicGatherActivity"

    /**
     * 用户状态变化且未切换账号时重新加载话题数据
     */
    @Subscribe
    public fun onEvent(event: UserStatusChangeEvent) {
        if (!event.isChangeAccount) {
            // A reload goes back through loadTipicDataSuccess, which refreshes the header and
            // re-binds its click handlers to the new topic data.
            presenter.loadTopicData(topicId)
        }
    }

}
