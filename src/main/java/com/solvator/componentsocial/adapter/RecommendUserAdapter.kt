/*
 * Binds recommended-user cards with an avatar, an optional identity badge, publish and fan counts,
 * a recommendation reason and a follow button. Tapping a card first reports a feed statistics
 * event from the item's wrapper, then opens that user's trader detail page.
 */
package com.solvator.componentsocial.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendUserWrapper
import com.solvator.quickadapter.AdapterWrap

/**
 * Describe : 推荐用户
 *
 */
class RecommendUserAdapter(data: MutableList<out FeedRecommendUserWrapper>) :
        AdapterWrap<FeedRecommendUserWrapper, BaseViewHolder>(
                R.layout.social_item_blog_recommend_user_new, data as MutableList<FeedRecommendUserWrapper>) {

    /**
     * Does nothing when burryModel is null. Otherwise it sends the wrapper's feedId and sourceId
     * with fixed literal arguments, this device's IP address and the current user id.
     */
    private fun reportBuriedPoint(burryModel: FeedBuriedPointWrapper?) {

        // A user id that is not positive is reported as 0.
        val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        burryModel?.apply {
            AppStatisticsWrap.reportFeedEvent(feedId, 4, 1, 2, "index/recommend", NetworkUtils.getIPAddress(true), "Android",
                    sourceId, userId)
        }
    }

    override fun convert(holder: BaseViewHolder, item: FeedRecommendUserWrapper) {

        holder.getView<AvatarViewPlus>(R.id.iv_avatar).setAvatarUrl(item.avatar)
        // An identityImage of -1 means no badge. Any other value is used directly as a drawable
        // resource id.
        if (item.identityImage != -1) {
            holder.setGone(R.id.iv_blue_v, false)
            holder.getView<ImageView>(R.id.iv_blue_v)
                    .setImageResource(item.identityImage)
        } else {
            holder.setGone(R.id.iv_blue_v, true)
        }
        holder.setText(R.id.tv_user_name, item.userName)
        // Each count gets its label, and the two parts are joined with two spaces, for example
        // "<publish> 12  <fans> 30".
        val publishCount: String =
                ResUtils.getString2(R.string.publish) + " " + item.publishCount
        val fansCount: String =
                ResUtils.getString2(R.string.fans) + " " + item.fansCount
        // 内容包括：发布 {$feeds}  粉丝 {$fans}
        holder.setText(
                R.id.tv_info,
                TextUtils.concat(publishCount, "  ", fansCount)
        )

        //推荐原因类型 1：兴趣 2：小编 3：博主等级 4：认证
        var recommendReason: String = when (item.recommendReasonType) {
            1 -> ResUtils.getString2(R.string.social_feed_recommend_user_interest)
            2 -> ResUtils.getString2(R.string.social_feed_recommend_user_editor_new)
            3 -> {
                // For the level reason, cardType 0 puts suberCount into the normal format string;
                // any other cardType puts followerCount into the trader format string.
                if (item.cardType == 0) {
                    String.format(
                            ResUtils.getString2(R.string.social_feed_recommend_user_score_normal),
                            item.suberCount
                    )
                } else {
                    String.format(
                            ResUtils.getString2(R.string.social_feed_recommend_user_score_trader),
                            item.followerCount
                    )
                }
            }
            // For type 4, the certifications text is shown directly.
            4 -> item.certifications
            else -> ""
        }
        // Unknown reason types give "", and type 4 can give empty text. Both cases fall back to
        // the editor reason string, so the reason text is never blank.
        if (TextUtils.isEmpty(recommendReason)) {
            recommendReason = ResUtils.getString2(R.string.social_feed_recommend_user_editor_new)
        }
        holder.setText(R.id.tv_recommend_reason, recommendReason)
        holder.getView<AttentionButton>(R.id.ab_attention).setRelation(
                AttentionButton.wrapRelation(
                        item.isAttentionHe,
                        item.isAttentionMe
                )
        )
        // The report is sent before navigation. userId is converted to Int for the router call.
        holder.itemView.setOnClickListener { view -> //上报
            reportBuriedPoint(item.wrapper)

            ActivityRouterHelper.openTraderDetailBySource(context, item.userId.toInt(), "信息流-微博头像/昵称")
        }
    }
}
