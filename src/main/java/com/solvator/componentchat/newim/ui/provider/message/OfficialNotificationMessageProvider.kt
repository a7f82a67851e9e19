/*
 * Renders official notification messages as a card with an HTML title and body, cleaned by
 * StringFormatHelper, plus an optional photo loaded with Glide. convertContent fills the card from
 * the message content. Tapping the content opens the related blog in a detail web page, built from
 * the same title, body and photo, and then hides the conversation's input panel.
 */
package com.solvator.componentchat.newim.ui.provider.message

import android.app.Activity
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.message.OfficialNotificationMessageContent
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ConversationFragmentBinding
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import com.solvator.componentchat.newim.ui.adpter.MessageContentAdapter

class OfficialNotificationMessageProvider : NotificationMessageProvider() {

    override fun isMenuItemHidden(data: UiMessageDataModel, tag: String?): Boolean {
        // Only the delete and forward menu items stay visible; every other tag, null included, is
        // hidden.
        return "delete" != tag && "forward" != tag
    }

    override val layoutId: Int
        get() = R.layout.conversation_item_notification_official



    override val itemViewType: Int
        get() = 1031

    override fun convertContent(
        helper: BaseViewHolder,
        userModel: UiMessageDataModel
    ) {
        // Returns early when the content is not an official notification. Title and body go
        // through the same steps: HTML parsing, where an empty or null source becomes an empty
        // string, filtering by the listed fm ids, formatting without links, and emotion spans
        // added to a SpannableStringBuilder.
        val content = userModel.message.content as? OfficialNotificationMessageContent ?: return


        val notificationText =
            if (!TextUtils.isEmpty(content.title)) Html.fromHtml(content.title) else ""
        // 过滤指定的fm号
        val fmlIds = arrayListOf("7", "8", "21")
        val filterNotificationText = StringFormatHelper.filterFml(notificationText.toString(),
            fmlIds)
        val format = StringFormatHelper.formatDataWithoutLink(filterNotificationText, true, true)
        val title = SpannableStringBuilder(format.formatedContent)
        StringFormatHelper.addEmotions(title)
        val bodyText =
            if (!TextUtils.isEmpty(content.body)) Html.fromHtml(content.body) else ""

        // 过滤指定的fm号
        val filterBodyText = StringFormatHelper.filterFml(bodyText.toString(),
            fmlIds)

        val formatSpan = StringFormatHelper.formatDataWithoutLink(filterBodyText, true, true)

        val body = SpannableStringBuilder(formatSpan.formatedContent)
        StringFormatHelper.addEmotions(body)

        // The photo view is hidden whenever the photo is null or blank, before any loading is
        // tried.
        helper
            .setText(R.id.tv_title, title)
            .setText(R.id.tv_body, body)
            .setGone(R.id.iv_photo, content.photo.isNullOrBlank())

        // Loading is skipped when the context's activity is no longer alive, since Glide does not
        // accept a destroyed activity.
        if (!content.photo.isNullOrBlank() && ActivityUtils.isActivityAlive(context)
        ) {
            // Center crop plus rounded top corners. optionalTransform applies the same
            // transformation to animated WebP drawables.
            helper.getViewOrNull<ImageView>(R.id.iv_photo)?.let { view ->
                val transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                    ResUtils.getDimensionPixelOffset2(R.dimen.x24),
                    0,
                    RoundedCornersTransformation.CornerType.TOP,
                    ResUtils.getColor(R.color.color_08000000)
                ))
                // RGB_565 uses half the memory per pixel of ARGB_8888, and RESOURCE disk caching
                // stores the transformed image.
                GlideApp.with(context).asDrawable().load(content.photo)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(ResUtils.getDrawable2(R.drawable.bg_blog_image1))
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                            .transform(transformation)
                    )
                    .into(view)
            }
        }

    }

    override fun onContentClick(
        helper: BaseViewHolder,
        view: View,
        data: UiMessageDataModel
    ) {
        // Only official notification content opens the detail page, with blog_id parsed to an int
        // and title, body and photo passed as share data. The page opens from the context when it
        // is an Activity, and from the top activity otherwise. The input panel is hidden for any
        // content type.
        val messageContent = data.message?.content
        if (messageContent is OfficialNotificationMessageContent) {
            val content = messageContent as OfficialNotificationMessageContent
            val shareModel = BlogToWebRequest()
            shareModel.avatarUrl = content.photo
            shareModel.title = content.title
            shareModel.content = content.body
            val blogDetailDataModel = BlogDetailModel(
                parseToInt(content.blog_id),
                0, "msg/secretary", false, "", false, false, shareModel
            )
            ActivityRouterHelper.openDetailWeb(
                context as? Activity ?: ActivityUtils.getTopActivity(),
                blogDetailDataModel,
                101
            )
        }
        (getAdapter() as? MessageContentAdapter)?.getFragment()
            ?.let {
                (it.binding as ConversationFragmentBinding?)?.cvInput?.hideInputPanel()
            }
    }
}
