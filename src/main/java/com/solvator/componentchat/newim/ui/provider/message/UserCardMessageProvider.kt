/*
 * Binds a shared user-card message and opens the owner's trader detail page on tap. When
 * accountIndex is positive, the card shows the account number, the score text and the subscription
 * count, with a trader tag image only when is_trader is 1. Otherwise it shows up to three medal
 * tags plus fan and post counts. The avatar and role icon are set in both cases, and a tap also
 * hides the conversation input panel.
 */
package com.solvator.componentchat.newim.ui.provider.message

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.im.message.UserCardContent
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ConversationFragmentBinding
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import com.solvator.componentchat.newim.ui.adpter.MessageContentAdapter

class UserCardMessageProvider: NormalMessageContentProvider() {
    @Suppress("DEPRECATION")
    override fun convertContent(helper: BaseViewHolder, uiMessage: UiMessageDataModel) {
        val content = uiMessage.message.content
        if (content is UserCardContent){
            // setText returns the holder, so the avatar lookup chains onto it; if the layout has
            // no avatar view, the URL is skipped.
            val avatarView = helper.setText(R.id.tv_nickname, content.nickName.orEmpty()).getViewOrNull<AvatarViewPlus>(R.id.avatar)
            avatarView?.setAvatarUrl(content.avatar.orEmpty())
            setRoleIcon(content.account_role, helper.getViewOrNull<ImageView>(R.id.iv_role))
            // Tag text is cleared first so that each branch below starts from an empty view.
            helper.getView<TextView>(R.id.tv_tags).text = ""
            if (content.accountIndex > 0) {
                // Example: accountIndex 3 with grade "A" reads "#3", the score label, then "A"; a
                // null grade leaves the text ending in a space.
                helper.setText(R.id.tv_info1, "#" + content.accountIndex + " " +
                        ResUtils.getString2(R.string.followtraders_account_score) +" "+
                        (content.grade ?:""))
                if (content.is_trader == 1) {
                    val spanStrategy = SpanUtils()
                    helper.getView<TextView>(R.id.tv_tags)
                        .setText(spanStrategy.appendImage(ResUtils.getDrawable2(R.mipmap.icon_tag_trader), SpanUtils.ALIGN_CENTER).create())
                    // Traders get chat_followme_is_subscribing_mine and others get
                    // chat_followme_is_subscribing, both filled with the comma-formatted
                    // subscription count.
                    helper.setText(
                        R.id.tv_info2, ResUtils.getFormattedString(
                            R.string.chat_followme_is_subscribing_mine,
                            DoubleUtil.formatSetComma(content.subscriptions.toString())
                        )
                    )
                    helper.setGone(R.id.tv_tags, false)
                } else {
                    helper.setGone(R.id.tv_tags, true)
                    helper.setText(
                        R.id.tv_info2, ResUtils.getFormattedString(
                            R.string.chat_followme_is_subscribing,
                            DoubleUtil.formatSetComma(content.subscriptions.toString())
                        )
                    )
                }
            } else {
                // Without a positive account index, tags come from medalList and the two info
                // lines show comma-formatted fan and post counts.
                setTags(helper.getView<TextView>(R.id.tv_tags), content.medalList)
                helper.setText(R.id.tv_info1, DoubleUtil.formatSetComma(content.fans.toString()) + " " + ResUtils.getString2(R.string.fans))
                    .setText(R.id.tv_info2, DoubleUtil.formatSetComma(content.blogs.toString()) + " " + ResUtils.getString2(R.string.publish))
            }
        }
    }

    /**
     * 设置用户角色认证类型
     */
    private fun setRoleIcon(role: String?, ivRoleType: ImageView?) {
        // The role string is parsed to an int. The value 1, the values 2 to 4, and the value 5
        // each pick an icon; any other value yields -1, which hides the view.
        val roleIconRes: Int = when (role.parseToInt()) {
            1 -> {
                R.mipmap.ic_certification_official
            }

            2, 3, 4 -> {
                R.mipmap.ic_certification
            }

            5 -> {
                R.mipmap.icon_lvv
            }

            else -> {
                -1
            }
        }

        if (roleIconRes != -1) {
            ivRoleType?.setImageResource(roleIconRes)
            ivRoleType?.setVisibleOrGone(true)
        } else {
            ivRoleType?.setVisibleOrGone(false)
        }
    }

    @SuppressLint("CheckResult")
    private fun setTags(containerView: TextView, userTags: List<String>?) {
        // At most the first three tags are passed on, and a null list stays null.
        TraderTagHelper.setTags(
            context, userTags?.take(3), containerView
        )
    }

    override fun onContentClick(helper: BaseViewHolder, view: View, data: UiMessageDataModel) {
        val content = data.message?.content
        if (content is UserCardContent){
            // A positive accountIndex opens the page with that index and 1; otherwise it uses -1
            // and 0. Both calls pass an empty first argument and default subTabType to empty.
            if (content.accountIndex > 0) {
                ActivityRouterHelper.openTraderDetailWithSubTab(
                    context, "", content.userId.parseToInt(), content.accountIndex,
                    1, content.subTabType ?: ""
                )
            } else {
                ActivityRouterHelper.openTraderDetailWithSubTab(
                    context, "", content.userId.parseToInt(),-1,
                    0, content.subTabType ?: ""
                )
            }
        }
        ((getAdapter() as? MessageContentAdapter)?.fragment?.binding as ConversationFragmentBinding?)?.cvInput?.hideInputPanel()
    }

    /**
     * Sent and received cards share one layout, so direction does not change how the card looks.
     */
    override fun getSendLayoutId(): Int {
        return R.layout.conversation_user_card
    }

    override fun getReceiveLayoutId(): Int {
        return R.layout.conversation_user_card
    }

    override val itemViewType: Int
        get() = 1002
}
