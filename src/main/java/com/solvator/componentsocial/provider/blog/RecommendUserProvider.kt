/*
 * Builds a feed card listing recommended users, one inflated row per user in a vertical container.
 * initViews caches the container from the holder and bindData rebuilds every row from the current
 * FeedRecommendUserViewModel. Each row shows the avatar, an optional identity badge, the name, the
 * post and fan counts, a reason line and a follow button. A follow tap records a statistics event
 * and posts an AttentionRecommendUser on the default EventBus, leaving the follow request to
 * whoever subscribes. A row tap records a profile event and opens that user's detail page.
 */
package com.solvator.componentsocial.provider.blog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.NetworkUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.AttentionRecommendUser
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedRecommendUserViewModel
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendUserWrapper
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

import org.greenrobot.eventbus.EventBus

/**
 * 推荐用户
 */
class RecommendUserProvider:FeedBaseProvider() {

    /**
     * Set only by initViews; while it is null, bindData still runs but no rows are cleared or
     * added.
     */
    var userContainer: LinearLayout? = null

    override val layoutId: Int get() {
        return R.layout.social_view_blog_recommend_user
    }

    override fun initViews() {
        // Must run before bindData, which reaches the rows only through this cached container.
        userContainer = viewHolder?.getView(R.id.ll_recommend_user)
    }

    override fun bindData() {
        val feedModel = currentModel as? FeedRecommendUserViewModel
        // Rows are inflated fresh on every bind, so the old ones are removed first; otherwise
        // rebinding would append a second set below the first.
        userContainer?.removeAllViews()
        feedModel?.let {
            // The rows follow the order of userList, and an empty list leaves the card with no
            // rows.
            it.userList.forEach { userWrapper ->
                val rowView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.social_item_blog_recommend_user_new, null)
                val ivAvatar: AvatarViewPlus = rowView.findViewById(R.id.iv_avatar)
                ivAvatar.setAvatarUrl(userWrapper.avatar)
                // -1 marks a user with no badge; any other value is used directly as a drawable
                // resource id for the badge image.
                if(userWrapper.identityImage != -1){
                    rowView.findViewById<ImageView>(R.id.iv_blue_v).visibility=View.VISIBLE
                    rowView.findViewById<ImageView>(R.id.iv_blue_v).setImageResource(userWrapper.identityImage)
                }else{
                    rowView.findViewById<ImageView>(R.id.iv_blue_v).visibility=View.GONE
                }

                //昵称
                val tvUserName: TextView = rowView.findViewById(R.id.tv_user_name)
                tvUserName.text = userWrapper.userName

                //发帖数、粉丝数
                val tvInfo: TextView = rowView.findViewById(R.id.tv_info)
                // The parts are joined as label, one space, count, two spaces, label, one space,
                // count, and TextUtils.concat keeps any spans in the parts.
                val spannableString = TextUtils.concat(ResUtils.getString2(R.string.publish),
                    " ",
                    userWrapper.publishCount,
                    "  ",
                    ResUtils.getString2(R.string.fans),
                    " ",
                    userWrapper.fansCount
                )
                tvInfo.text = spannableString

                //推荐理由类型
                val tvRecommendReason: TextView = rowView.findViewById(R.id.tv_recommend_reason)
                // The certifications field is passed as the position argument, which reason type 4
                // shows as it is.
                val reason = buildRecommendReason(
                    userWrapper.recommendReasonType,
                    userWrapper.cardType,
                    userWrapper.certifications,
                    userWrapper.suberCount,
                    userWrapper.followerCount
                )
                tvRecommendReason.text = reason

                //关注按钮
                val attentionButton: AttentionButton = rowView.findViewById(R.id.ab_attention)
                // The button state is built from both directions of the follow relation: whether
                // the viewer follows this user and whether this user follows the viewer.
                attentionButton.setRelation(AttentionButton.wrapRelation(userWrapper.isAttentionHe, userWrapper.isAttentionMe))
                // Each listener captures its own userWrapper, so every button reports the user of
                // its own row.
                attentionButton.setOnClickListener {
                    onAttentionClick(userWrapper,this,it)
                }
                //点击用户
                rowView.setOnClickListener {
                    onUserClick(this,userWrapper,it)
                }
                userContainer?.addView(rowView)
            }
        }

    }

    override val itemViewType: Int get() {
        return 2
    }

    /**
     * Sends the user id and current follow state, not the new state; the statistics event is
     * recorded before the EventBus post. The view argument is not read.
     */
    private  fun onAttentionClick(userWrapper: FeedRecommendUserWrapper, baseProvider: RecommendUserProvider, view:View){
        val attentionRecommendUser = AttentionRecommendUser()
        attentionRecommendUser.userId = userWrapper.userId
        attentionRecommendUser.isAttention = userWrapper.isAttentionHe
        baseProvider.trackAttentionClick(userWrapper.wrapper)
        EventBus.getDefault().post(attentionRecommendUser)
    }

    /**
     * The profile is opened with userId narrowed to Int and a fixed source label naming the feed's
     * avatar and nickname entry.
     */
    private fun onUserClick(baseProvider: RecommendUserProvider, userWrapper: FeedRecommendUserWrapper, view:View){
        baseProvider.trackProfileClick(userWrapper.wrapper)
        ActivityRouterHelper.openTraderDetailBySource(
            baseProvider.context,
            userWrapper.userId.toInt(),
            "信息流-微博头像/昵称"
        )
    }

    /**
     * 推荐理由类型
     * * */
    private fun buildRecommendReason(
        reasonType: Int?,
        cardType: Int?,
        position:String?,
        suberCount:Int?,
        followerCount:Int?
    ): String? {
        // Starts empty so that an unknown or null reasonType falls through to the default below.
        // Type 3 uses suberCount when cardType is 0 and followerCount otherwise, null cardType
        // included: reasonType 3, cardType 0, suberCount 25 formats the normal score string with
        // 25.
        var reason: String? = ""

        when (reasonType) {
            1 -> reason = ResUtils.getString2(R.string.social_feed_recommend_user_interest)
            2 -> reason = ResUtils.getString2(R.string.social_feed_recommend_user_editor_new)
            3 -> {
                if(cardType == 0) {
                    reason = String.format(
                        ResUtils.getString2(R.string.social_feed_recommend_user_score_normal),
                        suberCount
                    )
                }else{
                    reason = String.format(
                        ResUtils.getString2(R.string.social_feed_recommend_user_score_trader),
                        followerCount
                    )
                }
            }
            4 -> reason = position
        }
        // Catches an unknown type and type 4 with null or empty certifications, so the row always
        // shows a reason.
        if (TextUtils.isEmpty(reason)) {
            reason = ResUtils.getString2(R.string.social_feed_recommend_user_editor_new)
        }
        return reason
    }

    /***点击关注按钮事件埋点*/
    private fun trackAttentionClick(burryModel: FeedBuriedPointWrapper?) {
        // Sends 0 as the user id when UserManager returns zero or less.
        var userId = 0
        if (UserManager.getUserId() > 0) {
            userId = UserManager.getUserId()
        }
        // A null tracking wrapper sends no event, but the caller still goes on to post the follow
        // event.
        if (burryModel != null) {
            AppStatisticsWrap.sendFeedEvent(
                burryModel.feedId,
                4,
                1,
                11,
                "index/recommend",
                NetworkUtils.getIPAddress(true),
                "Android",
                burryModel.sourceId,
                userId
            )
        }
    }

    /***点击用户头像或昵称事件埋点*/

    private fun trackProfileClick(burryModel: FeedBuriedPointWrapper?) {
        // Sends the same event as trackAttentionClick with only the action code changed, 2 here
        // against 11 there.
        var userId = 0
        if (UserManager.getUserId() > 0) {
            userId = UserManager.getUserId()
        }
        if (burryModel != null) {
            AppStatisticsWrap.sendFeedEvent(
                burryModel.feedId,
                4,
                1,
                2,
                "index/recommend",
                NetworkUtils.getIPAddress(true),
                "Android",
                burryModel.sourceId,
                userId
            )
        }
    }
}
