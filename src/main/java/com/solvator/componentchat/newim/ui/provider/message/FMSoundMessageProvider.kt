/*
 * Shows voice messages in the chat list and handles playing, downloading and resending them. Each
 * bind sets the duration label, hides the unplayed dot once played, and stretches the bubble with
 * the duration. It also runs or resets the playing animation from the model's isPlaying flag. A
 * progress of 100 on the model triggers playback once. Status checks and resends follow the same
 * rules as image messages, checking remoteUrl for the stuck-sending case and remoteMediaUrl for
 * resend.
 */
package com.solvator.componentchat.newim.ui.provider.message

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import cn.wildfirechat.message.core.MessageStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.im.message.FMSoundMessageContent
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import java.io.File

class FMSoundMessageProvider : NormalMessageContentProvider() {

    /**
     * Both bounds are read once, when the provider is created, and give the bubble's width range.
     */
    private val minBubbleWidth = ResUtils.getDimensionPixelOffset2(R.dimen.x100)
    private val maxBubbleWidth = ResUtils.getDimensionPixelOffset2(R.dimen.x456)

    /**
     * 1012 is the item view type returned for voice messages; the image provider returns 1011.
     */
    override val itemViewType: Int
        get() = 1012

    override fun getSendLayoutId() = R.layout.conversation_item_audio_send

    override fun getReceiveLayoutId() = R.layout.conversation_item_audio_receive

    override fun updateSendStatus(
        helper: BaseViewHolder,
        data: UiMessageDataModel,
        progressBar: ProgressBar?,
        errorView: View?,
    ) {
        super.updateSendStatus(helper, data, progressBar, errorView)
        val content = data.message?.content
        if (content !is FMSoundMessageContent) return
        val status = data.message?.status
        // Same rule as for images: Sending, not uploading and no remote URL marks the message
        // Send_Failure.
        if (status == MessageStatus.Sending && getViewModel()?.isUploading(data.message) != true) {
            val remoteUrl = content.remoteUrl
            // 未上传
            if (remoteUrl.isNullOrBlank()) {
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
        if (content !is FMSoundMessageContent) return
        // The label shows the duration followed by a double quote. The play-status indicator stays
        // visible until the status becomes Played.
        helper.setText(R.id.durationTextView, "${content.duration}\"")
            .getViewOrNull<View>(R.id.playStatusIndicator)
            ?.run { setVisibleOrGone(uiMessage.message?.status != MessageStatus.Played) }
        // Width grows linearly with duration: up to 1 gets the minimum, 60 or more gets the
        // maximum. Example: with bounds 100 and 456, 30 s gives 100 + 0.5 × 356 = 278.
        helper.getViewOrNull<View>(R.id.audioContentLayout)?.minimumWidth = when {
            content.duration <= 1 -> minBubbleWidth
            content.duration >= 60 -> maxBubbleWidth
            else -> (minBubbleWidth + (content.duration / 60f) * (maxBubbleWidth - minBubbleWidth)).toInt()
        }
        val audioImageView = helper.getView<ImageView>(R.id.audioImageView)
        // The animation is started only if it is not already running, so rebinding does not
        // restart it. When not playing, it is stopped and reset to its first frame.
        val animationDrawable = audioImageView.background as? AnimationDrawable
        if (uiMessage.isPlaying) {
            if (animationDrawable?.isRunning == false) {
                animationDrawable.start()
            }
        } else {
            animationDrawable?.stop()
            animationDrawable?.selectDrawable(0)
        }

        // Progress 100 is reset to 0 before posting, so a later rebind does not start playback
        // again. The post defers playMessage until after this bind.
        if (uiMessage.progress == 100) {
            uiMessage.progress = 0
            helper.itemView.post {
                getViewModel()?.playMessage(uiMessage)
            }
        }
    }

    override fun onContentClick(
        helper: BaseViewHolder,
        view: View,
        data: UiMessageDataModel,
    ) {
        val content = data.message?.content
        if (content !is FMSoundMessageContent) return
        // A missing file from the view model shows an error tip for 3 seconds and ends the tap.
        val audioFile = getViewModel()?.getAudioFile(data.message)
        if (audioFile == null) {
            (context as? Activity)?.let { act ->
                val message = ResUtils.getString2(R.string.voice_message_error)
                val error = act.createFmTipDialog(message, FmQMUITipDialog.Builder.TYPE_ERROR)
                error?.showDialogForDuration(3000L)
            }
            return
        }
        val audioExist = audioFile.let {
            it.exists()
        }
        // An existing file is played. A missing one is downloaded, unless a download for this item
        // is already in progress.
        if (audioExist) {
            getViewModel()?.playMessage(data)
        } else {
            if (data.isDownloading) return
            getViewModel()?.downloadAudio(data, audioFile)
        }
    }

    override fun resendMessage(data: UiMessageDataModel) {
        val content = data.message?.content
        if (content !is FMSoundMessageContent) return
        // A blank remote media URL means the audio was never uploaded, so it is re-sent from the
        // local file; if that file is gone, an error tip is shown instead.
        if (content.remoteMediaUrl.isNullOrBlank()) {
            if (!File(content.localPath).exists()) {
                (context as? Activity)?.let { act ->
                    val message = ResUtils.getString2(R.string.voice_message_error)
                    val error = act.createFmTipDialog(message, FmQMUITipDialog.Builder.TYPE_ERROR)
                    error?.showDialogForDuration(3000L)
                }
                return
            }

            val first = getAdapter()?.data?.firstOrNull()?.let { it as? UiMessageDataModel }?.message
            // As with images: the first adapter item goes to openLocalMessage; any other is marked
            // read and sent again with sendAudio, keeping its duration.
            if (first?.messageId == data.message.messageId) {
                getViewModel()?.openLocalMessage(data.message, Uri.parse(Uri.decode(content.localPath)))
            } else {
                getViewModel()?.markAsRead(data.message)
                getViewModel()?.sendAudio(data.message.conversation, Uri.parse(Uri.decode(content.localPath)), content.duration)
            }
        } else {
            // Uploaded audio is resent by the base provider.
            super.resendMessage(data)
        }
    }
}
