/*
 * Renders shared blog messages either as a large cover card or as a compact text card with a small
 * photo, and opens the blog detail page on tap. convertContent picks the card according to whether
 * the message has a cover URL, toggles view visibility to match, and hands the chosen URL to
 * loadCoverImage. loadCoverImage loads the image through Glide with a center crop plus rounded
 * corners. onContentClick copies the author, title and body into a BlogToWebRequest, wraps it in a
 * BlogDetailModel and routes to the detail web page. Both directions use the same layout.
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
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.message.BlogMessageContent
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import com.solvator.componentchat.newim.ui.adpter.MessageContentAdapter

import java.util.ArrayList

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * im 博客分享消息样式
 */
class BlogMessageProvider : NormalMessageContentProvider() {

    override fun getSendLayoutId(): Int = R.layout.conversation_item_blog

    /**
     * Loads url into imageview with a center crop followed by corners of the given radius on the
     * sides chosen by type; a null view does nothing. The same transformation is also registered
     * for WebP drawables, so animated WebP images get the same crop and corners. The disk cache
     * keeps the transformed resource, and the placeholder shows while loading.
     */
    fun loadCoverImage(
        imageview: ImageView?,
        url: String?,
        radius: Int,
        type: RoundedCornersTransformation.CornerType
    ) {
        if (imageview != null) {
            val transForation =
                MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                    radius,
                    0,
                    type,
                    ResUtils.getColor(R.color.color_08000000)
                ))
            GlideApp.with(context)
                .asDrawable().load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(ResUtils.getDrawable2(R.drawable.bg_blog_image1)).apply(
                    RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .optionalTransform(
                            WebpDrawable::class.java, WebpDrawableTransformation(
                                transForation
                            )
                        )
                        .transform(transForation)
                ).into(imageview)
        }
    }

    override fun convertContent(helper: BaseViewHolder, uiMessage: UiMessageDataModel) {
        val content = uiMessage.message.content as? BlogMessageContent
        if (content != null) {
            // The title takes priority: a non-empty title is parsed as HTML, otherwise the body is
            // used, otherwise an empty string. A blog with only a body therefore still shows that
            // body as its heading.
            val text: Any =   if (!TextUtils.isEmpty(content.title)) {
                Html.fromHtml(content.title)
            }else {
                if (!TextUtils.isEmpty(content.content)) Html.fromHtml(content.content) else ""
            }
            val pullActions = ArrayList<String>().apply {
                add("7")
                add("8")
                add("21")
            }
            // The text is filtered with the pull action list and formatted without links. The
            // result goes to both title views because only one of them is visible for a given
            // card.
            val formatSaunnconcementResult = StringFormatHelper.formatDataWithoutLink(
                StringFormatHelper.filterFml(
                    text.toString(),
                    pullActions
                ), true, true
            )
            val spannableStringBuilder =
                SpannableStringBuilder(formatSaunnconcementResult.formatedContent)
            StringFormatHelper.addEmotions(spannableStringBuilder)
            helper.setText(R.id.tv_title_cover, spannableStringBuilder)
                .setText(R.id.tv_title, spannableStringBuilder)
                .setText(R.id.tv_nickname,content.nickName ?: "")
            // The avatar is set only when the layout contains the avatar view.
            val avartar = helper.getViewOrNull<AvatarViewPlus>(R.id.avatar)
            if(avartar != null) {
                avartar.setAvatarUrl(content?.portraitUrl)
            }

            // A non-blank cover selects the cover card: the cover image and the overlaid title
            // become visible and the photo block is gone. The cover tint is shown only when
            // contentType is 10, so contentType 3, for example, hides it.
            if(!content?.cover.isNullOrBlank()) {
                //图片封面内容
                val coverView = helper.getViewOrNull<ImageView>(R.id.iv_cover)
                helper.setGone(R.id.iv_cover, false)
                    .setGone(R.id.iv_cover_tint, content?.contentType != 10)
                    .setGone(R.id.tv_title_cover, false)
                    .setGone(R.id.cl_photo, true)
                // The cover gets the larger x24 radius, on its top corners only.
                loadCoverImage(
                    coverView,
                    content?.cover,
                    ResUtils.getDimensionPixelOffset2(R.dimen.x24),
                    RoundedCornersTransformation.CornerType.TOP
                )
                //加载封面
            }else {
                //文本内容
                val photoView = helper.getViewOrNull<ImageView>(R.id.iv_photo)
                // Without a cover, imageUrl goes to the small photo with an x16 radius on all
                // corners.
                loadCoverImage(
                    photoView,
                    content?.imageUrl,
                    ResUtils.getDimensionPixelOffset2(R.dimen.x16),
                    RoundedCornersTransformation.CornerType.ALL
                )
                // The photo is hidden when imageUrl is blank, and its tint is shown only for
                // contentType 10. The cover views are hidden so that a reused row from a cover
                // card shows no leftover cover.
                helper.setGone(R.id.cl_photo, false)
                    .setGone(R.id.iv_photo, content?.imageUrl.isNullOrBlank())
                    .setGone(R.id.iv_photo_tint, content?.contentType != 10)
                    .setGone(R.id.iv_cover, true)
                    .setGone(R.id.iv_cover_tint, true)
                    .setGone(R.id.tv_title_cover, true)
            }
        }

    }

    override fun onContentClick(helper: BaseViewHolder, view: View, data: UiMessageDataModel) {
        val message = data.message
        // Only a BlogMessageContent opens the detail page; the input panel below is hidden in
        // either case.
        val content = message?.content as? BlogMessageContent
        if (content != null) {
            val blogToWebRequest = BlogToWebRequest()
            blogToWebRequest.avatarUrl = content.portraitUrl
            blogToWebRequest.title = content.title
            blogToWebRequest.content = content.content
            blogToWebRequest.name = content.nickName
            // The time field is always sent empty.
            blogToWebRequest.time = ""
            // weiboId is converted to a number with parseToInt for BlogDetailModel; the remaining
            // arguments are the same for every message.
            val blogMode =
                BlogDetailModel(parseToInt(content.weiboId), 0, "msg/im", false, "", false, false, blogToWebRequest)
            // When context is not an Activity, the current top activity is used to start the page.
            ActivityRouterHelper.openDetailWeb(context as? Activity ?: ActivityUtils.getTopActivity(),
                blogMode, 101)
        }
        (getAdapter() as? MessageContentAdapter)?.fragment?.binding?.cvInput?.also {
            it.hideInputPanel()
        }
    }

    override fun getReceiveLayoutId(): Int {
        return R.layout.conversation_item_blog
    }

    override val itemViewType: Int
        get() = 1003

}
