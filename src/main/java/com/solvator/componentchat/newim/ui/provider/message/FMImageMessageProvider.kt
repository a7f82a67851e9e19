/*
 * Shows image messages in the chat list and handles taps and resends for them. Each bind sizes the
 * bubble from the image's stored width and height, then loads the local file, thumbnail or remote
 * URL through Glide, falling back to the remote URL. A message still marked Sending, not being
 * uploaded and with no remote URL is switched to Send_Failure. A tap opens every image message in
 * the adapter in a viewer. Resend either re-sends the local file or leaves it to the base
 * provider, depending on whether a remote URL exists.
 */
package com.solvator.componentchat.newim.ui.provider.message

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import cn.wildfirechat.message.core.MessageStatus
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.message.FMImageMessageContent
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.BitmapUtil
import com.solvator.basiclib.widget.pickerutils.utils.DensityUtil
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ConversationFragmentBinding
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import com.solvator.componentchat.newim.ui.adpter.MessageContentAdapter
import com.solvator.componentchat.newim.utils.UIUtils
import com.solvator.imageviewer.ImageViewerWrap
import java.io.File

class FMImageMessageProvider : NormalMessageContentProvider() {

    /**
     * 1011 is the item view type returned for image messages; the sound provider returns 1012.
     */
    override val itemViewType: Int
        get() = 1011

    /**
     * Sent and received image messages share one layout.
     */
    override fun getSendLayoutId() = R.layout.conversation_item_image

    override fun getReceiveLayoutId() = R.layout.conversation_item_image

    override fun updateSendStatus(
        helper: BaseViewHolder,
        data: UiMessageDataModel,
        progressBar: ProgressBar?,
        errorView: View?,
    ) {
        // The base status update runs first, so the failure check below acts on a view the base
        // class has already bound.
        super.updateSendStatus(helper, data, progressBar, errorView)

        val content = data.message?.content
        if (content !is FMImageMessageContent) return
        val status = data.message?.status
        // `!= true` also treats a missing view model as "not uploading", so such a message can
        // still be switched to failure.
        if (status == MessageStatus.Sending && getViewModel()?.isUploading(data.message) != true) {
            val remoteUrl = content.remoteUrl
            // 未上传
            if (remoteUrl.isNullOrBlank()) {
                // No remote URL while nothing is uploading means the upload is not in progress and
                // produced no URL, so the message is marked Send_Failure.
                val messageId = data.message.messageId
                getViewModel()?.updateSendStatus(messageId, MessageStatus.Send_Failure)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convertContent(
        helper: BaseViewHolder,
        uiMessage: UiMessageDataModel,
    ) {
        val content = uiMessage.message?.content
        // Non-image content returns without touching the view.
        if (content !is FMImageMessageContent) return
        val imageView = helper.getView<ImageView>(R.id.imageView)
        bindImage(imageView, content)

    }

    /**
     * 绑定图片显示的,需根据图片的宽高做最大,最小逻辑处理
     */
    private fun bindImage(imageView: ImageView?, content: FMImageMessageContent) {
        // The bubble box is 280×140 dp, and a short side below 36 dp is enlarged.
        val moduleWidth = DensityUtil.dp2px(280f)
        val moduleHeight = DensityUtil.dp2px(140f)
        val minPixel = DensityUtil.dp2px(36f)
        var imgWidth = content.width
        var imgHeight = content.height
        var moduleImgWidth = moduleWidth
        var moduleImgHeight = moduleHeight
        // A width or height of zero or less skips scaling and keeps the full box size.
        if (imgWidth > 0 && imgHeight > 0) {
            val scale = BitmapUtil.getZoomImgScale(
                imgWidth,
                imgHeight,
                moduleImgWidth,
                moduleImgHeight
            )
            moduleImgWidth = (content.width * scale).toInt()
            moduleImgHeight = (content.height * scale).toInt()
        }

        // Ensure image does not exceed available screen width constraints dynamically based on context
        if (UIUtils.getScreenWidth(FollowMeApp.instance) - ResUtils.getDimensionPixelOffset2(R.dimen.x140) - moduleImgWidth < 0) {
            val availableWidth = UIUtils.getScreenWidth(FollowMeApp.instance) - ResUtils.getDimensionPixelOffset2(
                R.dimen.x140
            )
            val scale = BitmapUtil.getZoomImgScale(
                content.width,
                content.height,
                availableWidth,
                moduleHeight
            )
            moduleImgWidth = (content.width * scale).toInt()
            moduleImgHeight = (content.height * scale).toInt()
        }

        val minSide = minOf(moduleImgWidth, moduleImgHeight)
        // Only a short side from 1 up to minPixel − 1 is enlarged, with both sides scaled by the
        // same ratio; a zero side is left alone. Example: with minPixel 108 px, 600×20 gives ret
        // 5.4 and becomes 3240×108.
        if (minSide in 1 until minPixel) {
            val ret = minPixel.toFloat() / minSide
            moduleImgWidth = (moduleImgWidth * ret).toInt()
            moduleImgHeight = (moduleImgHeight * ret).toInt()
        }
        // Each side is clamped to the box on its own, so the 3240×108 example becomes 840×108 if
        // the box is 840 px wide; the ratio is not kept when only one side is clamped.
        moduleImgWidth = if (moduleWidth < moduleImgWidth) moduleWidth else moduleImgWidth
        moduleImgHeight = if (moduleHeight < moduleImgHeight) moduleHeight else moduleImgHeight
        setImageSize(imageView, moduleImgWidth, moduleImgHeight)

        // Load order: the local file if it still exists on disk, else the thumbnail, else the
        // remote URL; the remote URL is also passed on as the fallback.
        val loadUrl = if (!content.localPath.isNullOrBlank()
            && File(content.localPath).exists()
        ) {
            content.localPath
        } else if (!content.thumbnailUrl.isNullOrBlank()) {
            content.thumbnailUrl
        } else {
            content.remoteUrl
        }
        loadImage(imageView, loadUrl, content.remoteUrl, content)
    }

    private fun setImageSize(imageView: ImageView?, width: Int, height: Int) {
        // Writing the params back through the setter makes the view request a new layout with the
        // new size.
        val layoutParams = imageView?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        imageView?.layoutParams = layoutParams
    }

    private fun loadImage(
        imageView: ImageView?,
        url: String?,
        remoteUrl: String?,
        content: FMImageMessageContent,
    ) {
        // Nothing is loaded when the view is missing.
        imageView?.let { target ->
            val placeHolder = ResUtils.getDrawable2(R.drawable.bg_placeholder_image)
            // Check if the Activity is destroyed before loading images
            if (ActivityUtils.isActivityAlive(context)) {
                // Both requests apply a centre crop followed by rounded corners of radius x24 on
                // every corner.
                val cornerRadius = ResUtils.getDimensionPixelOffset2(R.dimen.x24)
                val transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL, 0))
                // The WebP transformation gives animated WebP drawables the same crop and corners.
                // The nested error request retries with the remote URL when the first source
                // fails. The placeholder is shown while loading and when both requests fail.
                GlideApp.with(context)
                    .load(url)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                    .transform(transformation)
                    .error(
                        GlideApp.with(context)
                            .load(remoteUrl)
                            .placeholder(placeHolder)
                            .error(placeHolder)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                            .transform(transformation)
                    )
                    .into(target)
            }
        }
    }

    override fun onContentClick(
        helper: BaseViewHolder,
        view: View,
        data: UiMessageDataModel,
    ) {
        val content = data.message?.content
        if (content is FMImageMessageContent) {
            // Builds the list of image contents in adapter order, skipping other message types, so
            // the viewer can page through every image in the conversation.
            val imageContents = getAdapter()?.data
                // 过滤出图片消息列表
                ?.mapNotNull {
                    (it as UiMessageDataModel).message.content as? FMImageMessageContent
                }
            if (imageContents != null) {
                // The start index is the tapped content's position in that list. Each image is
                // opened from its existing local file, else its remote URL, else its thumbnail.
                // This order puts the full image ahead of the thumbnail, unlike the bubble.
                ImageViewerWrap.getInstance().previewUrls(
                    context,
                    imageContents.indexOf(content),
                    ArrayList(imageContents.map {
                        if (!it.localPath.isNullOrBlank() && File(it.localPath!!).exists()) {
                            it.localPath
                        } else if (!it.remoteUrl.isNullOrBlank()) {
                            it.remoteUrl
                        } else {
                            it.thumbnailUrl
                        }
                    })
                )
            }
        }

        (getAdapter() as? MessageContentAdapter)?.getFragment()?.let {
            (it.binding as ConversationFragmentBinding?)?.cvInput?.hideInputPanel()
        }
    }

    override fun resendMessage(data: UiMessageDataModel) {
        val content = data.message?.content
        if (content !is FMImageMessageContent) return
        // A blank remote URL means the image was never uploaded, so it has to be sent again from
        // the local file.
        if (content.remoteUrl.isNullOrBlank()) {
            // If the local file is gone, an error tip is shown for 3 seconds and nothing is sent.
            if (!File(content.localPath).exists()) {
                (context as? Activity)?.let { act ->
                    val message = ResUtils.getString2(R.string.get_picture_fail)
                    val error = act.createFmTipDialog(message, FmQMUITipDialog.Builder.TYPE_ERROR)
                    error?.showDialogForDuration(3000L)
                }
                return
            }
            // When the failed message is the first item in the adapter, it is passed to
            // openLocalMessage. Otherwise it is marked read and a new image message with the same
            // decoded local URI is sent to its conversation.
            val first = getAdapter()?.data?.firstOrNull()?.let { it as? UiMessageDataModel }?.message
            if (first?.messageId == data.message.messageId) {
                getViewModel()?.openLocalMessage(data.message, Uri.parse(Uri.decode(content.localPath)))
            } else {
                getViewModel()?.markAsRead(data.message)
                getViewModel()?.sendImageMessage(data.message.conversation, Uri.parse(Uri.decode(content.localPath)))
            }
        } else {
            // Images that already have a remote URL are resent by the base provider.
            super.resendMessage(data)
        }
    }
}
