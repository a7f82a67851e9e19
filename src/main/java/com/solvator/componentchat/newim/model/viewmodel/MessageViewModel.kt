/*
 * Sends, resends, recalls and deletes chat messages and plays audio messages, publishing every
 * change through five LiveData streams. An image or audio message is first saved locally as
 * Sending and shown. Its file is then uploaded through AliCloudUploadUtils, the remote URL is
 * written into the content, and the saved message is sent; a failed upload marks it Send_Failure.
 * Audio files are downloaded on one background thread. One MediaPlayer is tracked together with
 * the message it plays. onCleared unregisters the five client listeners, stops playback and shuts
 * the download thread down.
 */
package com.solvator.componentchat.newim.model.viewmodel

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.wildfirechat.message.Message
import cn.wildfirechat.message.MessageContent
import cn.wildfirechat.message.core.MessageStatus
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.GeneralCallback
import cn.wildfirechat.remote.OnDeleteMessageListener
import cn.wildfirechat.remote.OnMessageUpdateListener
import cn.wildfirechat.remote.OnReceiveMessageListener
import cn.wildfirechat.remote.OnRecallMessageListener
import cn.wildfirechat.remote.OnSendMessageListener
import cn.wildfirechat.remote.SendMessageCallback
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.solvator.basiclib.callback.AliCloudUploadCallback
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.im.message.FMImageMessageContent
import com.solvator.basiclib.im.message.FMSoundMessageContent
import com.solvator.basiclib.utils.AliCloudUploadUtils
import com.solvator.componentchat.newim.config.Config
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Sends, resends, recalls and deletes messages, uploads their images and audio first, and plays
 * audio messages. Every change to a message comes out through the LiveData here.
 */
class MessageViewModel : ViewModel(), OnReceiveMessageListener, OnSendMessageListener,
    OnDeleteMessageListener, OnRecallMessageListener, OnMessageUpdateListener {

    /**
     * Each stream carries a new UiMessageDataModel wrapper on every post, not one shared per
     * message.
     */
    private val messageLiveData = MutableLiveData<UiMessageDataModel>()
    private val messageUpdateLiveData = MutableLiveData<UiMessageDataModel>()
    private val messageRemovedLiveData = MutableLiveData<UiMessageDataModel>()
    private val mediaUpdateLiveData = MutableLiveData<UiMessageDataModel>()
    private val messageListLiveData = MutableLiveData<List<UiMessageDataModel>>()

    /** Ids of the messages whose file is being uploaded. */
    private val uploadingIds = mutableSetOf<Long>()
    /**
     * The single thread runs downloads one at a time, in the order they were queued. After the
     * shutdown in onCleared, execute throws RejectedExecutionException.
     */
    private val downloader = Executors.newSingleThreadExecutor()
    /**
     * Lets code on other threads use setValue, which must run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The player and its message are set together in playMessage and cleared together in
     * stopPlaying; both are null when nothing plays.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var playingMessage: UiMessageDataModel? = null

    init {
        val chatManager = ChatManager.Instance()
        chatManager.addOnReceiveMessageListener(this)
        chatManager.addSendMessageListener(this)
        chatManager.addOnMessageDeleteListener(this)
        chatManager.addRecallMessageListener(this)
        chatManager.addOnMessageUpdateListener(this)
    }

    override fun onCleared() {
        val chatManager = ChatManager.Instance()
        chatManager.removeOnReceiveMessageListener(this)
        chatManager.removeSendMessageListener(this)
        chatManager.removeOnMessageDeleteListener(this)
        chatManager.removeRecallMessageListener(this)
        chatManager.removeOnMessageUpdateListener(this)
        // Releases the player so it does not outlive the model.
        stopPlaying()
        downloader.shutdown()
    }

    /** New messages, received or about to be sent. */
    fun messageLiveData(): MutableLiveData<UiMessageDataModel> = messageLiveData

    /** Messages whose status or content changed. */
    fun messageUpdateLiveData(): MutableLiveData<UiMessageDataModel> = messageUpdateLiveData

    /** Messages deleted or recalled. */
    fun messageRemovedLiveData(): MutableLiveData<UiMessageDataModel> = messageRemovedLiveData

    /** Audio messages whose download or playback state changed. */
    fun mediaUpdateLiveData(): MutableLiveData<UiMessageDataModel> = mediaUpdateLiveData

    /** Batches of received messages. */
    fun messageListLiveData(): MutableLiveData<List<UiMessageDataModel>> = messageListLiveData

    fun sendMessage(conversation: Conversation?, content: MessageContent) {
        val message = Message()
        message.conversation = conversation
        message.content = content
        ChatManagerHolder.sendMessage(message)
    }

    /**
     * Shows the image at once as a message being sent, uploads it, then sends it.
     */
    fun sendImageMessage(conversation: Conversation?, uri: Uri) {
        val path = uri.path ?: return
        val content = FMImageMessageContent(path)
        // inJustDecodeBounds reads only the image size, without decoding pixels. If the file
        // cannot be decoded, BitmapFactory leaves the width and height at -1.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        content.width = options.outWidth
        content.height = options.outHeight
        // When the insert yields null, nothing is shown and nothing is uploaded.
        val message = ChatManagerHolder.insertMessage(conversation, content, MessageStatus.Sending) ?: return
        uploadAndSend(message, path)
    }

    /**
     * Shows the recording at once as a message being sent, uploads it, then sends it.
     */
    fun sendAudio(conversation: Conversation?, uri: Uri, duration: Int) {
        val path = uri.path ?: return
        val content = FMSoundMessageContent(path, duration)
        val message = ChatManagerHolder.insertMessage(conversation, content, MessageStatus.Sending) ?: return
        uploadAndSend(message, path)
    }

    /**
     * Sends a message that was saved but never uploaded, from its local file.
     */
    fun openLocalMessage(message: Message, uri: Uri) {
        val path = uri.path ?: return
        // Sets the message back to Sending and posts the update before the upload starts.
        updateSendStatus(message.messageId, MessageStatus.Sending)
        uploadAndSend(message, path)
    }

    /**
     * Drops a message that failed, before its file goes out again as a new message.
     */
    fun markAsRead(message: Message) {
        // Only deletes the message; it does not change any read state.
        deleteMessage(message)
    }

    fun isUploading(message: Message?): Boolean {
        // True only between uploadAndSend starting and its success or failure callback.
        return message != null && uploadingIds.contains(message.messageId)
    }

    fun updateSendStatus(messageId: Long, status: MessageStatus) {
        // An unknown id does nothing. Otherwise the in-memory copy and the stored status are both
        // set before the update is posted.
        val message = ChatManager.Instance().getMessage(messageId) ?: return
        message.status = status
        ChatManager.Instance().updateMessage(messageId, status)
        messageUpdateLiveData.postValue(UiMessageDataModel(message))
    }

    private fun uploadAndSend(message: Message, path: String) {
        // The id is added before the upload starts, so isUploading is true at once. Posting to
        // messageLiveData shows the row while the file is still in transit.
        uploadingIds.add(message.messageId)
        messageLiveData.postValue(UiMessageDataModel(message))
        AliCloudUploadUtils.getInstance()?.uploadVideoAndImageView(path, object : AliCloudUploadCallback {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, url: String?) {
                uploadingIds.remove(message.messageId)
                // Content that is neither image nor sound keeps its fields unchanged.
                when (val content = message.content) {
                    is FMImageMessageContent -> content.remoteUrl = url
                    is FMSoundMessageContent -> content.remoteMediaUrl = url
                }
                // The URL is stored before sending, so the sent message carries the remote address
                // rather than only the local path.
                ChatManager.Instance().updateMessage(message.messageId, message.content)
                // No callback is passed, so this method does not observe the send result.
                ChatManager.Instance().sendSavedMessage(message, 0, null as SendMessageCallback?)
            }

            // Token, file and transfer failures all end in uploadFailed. It clears the uploading
            // mark and sets Send_Failure so the row can offer a resend.
            override fun onGetTokenFailedOrFileError(isFileExist: Boolean, errorMessage: String?, code: Int) {
                uploadFailed()
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                uploadFailed()
            }

            // Progress is ignored; the row only tells uploading from not uploading.
            override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
            }

            private fun uploadFailed() {
                uploadingIds.remove(message.messageId)
                updateSendStatus(message.messageId, MessageStatus.Send_Failure)
            }
        })
    }

    /**
     * Sends the last message of the conversation again as it is.
     */
    fun resendLastMessage(message: Message) {
        // Sends the same saved message, so it keeps its id and place.
        ChatManager.Instance().sendSavedMessage(message, 0, null as SendMessageCallback?)
    }

    /**
     * Sends a failed message again as a new message, so it moves to the end of the conversation.
     */
    fun resendMessage(message: Message) {
        // Deleting first posts a removal. The copy is then sent with the same conversation and
        // content, so it appears as a new message at the end.
        deleteMessage(message)
        sendMessage(message.conversation, message.content)
    }

    fun recallMessage(message: Message) {
        // Both outcomes are ignored here. The row only changes through onRecallMessage, which
        // posts the recalled message as an update.
        ChatManager.Instance().recallMessage(message, object : GeneralCallback {
            override fun onSuccess() {
            }

            override fun onFail(errorCode: Int) {
            }
        })
    }

    fun deleteMessage(message: Message) {
        // The removal is published before the store delete, using setValue, so this must be called
        // on the main thread.
        messageRemovedLiveData.value = UiMessageDataModel(message)
        ChatManager.Instance().deleteMessage(message)
    }

    /**
     * Where an audio message's file is kept; null when the message is not audio.
     */
    fun getAudioFile(message: Message?): File? {
        // A null message or a non-audio message gives null.
        val content = message?.content as? FMSoundMessageContent ?: return null
        if (!content.localPath.isNullOrEmpty()) {
            return File(content.localPath)
        }
        // Without a local path, the file is named by messageUid under Config.FILE_PATH; for
        // example, uid 123 gives 123.mp3.
        return File(Config.FILE_PATH, "${message.messageUid}.mp3")
    }

    /**
     * Downloads an audio message's file; once done, progress is 100 and the row starts playing.
     */
    fun downloadAudio(uiMessage: UiMessageDataModel, target: File) {
        // Non-audio messages and messages without a remote URL do nothing, and no downloading flag
        // is shown.
        val content = uiMessage.message.content as? FMSoundMessageContent ?: return
        val url = content.remoteMediaUrl ?: return
        // The flag is posted before the job is queued, so the row shows downloading even while an
        // earlier download is still running.
        uiMessage.isDownloading = true
        mediaUpdateLiveData.postValue(uiMessage)
        downloader.execute {
            // The copy goes to a temp file with the same name and is renamed into place only after
            // the stream is fully copied. A partial download therefore stays in the temp
            // directory.
            val temp = File(Config.FILE_TEMP_PATH, target.name)
            try {
                temp.parentFile?.mkdirs()
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // use closes both streams even when the copy throws.
                    connection.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
                } finally {
                    connection.disconnect()
                }
                target.parentFile?.mkdirs()
                temp.renameTo(target)
                // Progress reaches 100 only on the success path; a failure leaves it unchanged.
                uiMessage.progress = 100
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure removes the partial temp file.
                temp.delete()
            }
            // The downloading flag is cleared and posted on both paths.
            uiMessage.isDownloading = false
            mediaUpdateLiveData.postValue(uiMessage)
        }
    }

    /**
     * Plays an audio message; a second call on the message that is playing stops it.
     */
    fun playMessage(uiMessage: UiMessageDataModel) {
        // This must be worked out before stopPlaying, which clears playingMessage. Tapping the row
        // that is playing therefore only stops it.
        val same = playingMessage?.message?.messageId == uiMessage.message.messageId
        stopPlaying()
        if (same) {
            return
        }
        val file = getAudioFile(uiMessage.message) ?: return
        // A missing file ends here without playing; only downloadAudio fills it.
        if (!file.exists()) {
            return
        }
        val player = MediaPlayer()
        try {
            player.setDataSource(file.absolutePath)
            // Natural completion runs stopPlaying, which releases the player and posts isPlaying
            // false.
            player.setOnCompletionListener { stopPlaying() }
            // prepare runs synchronously on the calling thread and reads the whole local file
            // setup before start.
            player.prepare()
            player.start()
            // The player and its message are stored only after start succeeds. A failure therefore
            // leaves both null and only releases the failed player.
            mediaPlayer = player
            playingMessage = uiMessage
            uiMessage.isPlaying = true
            // setValue needs the main thread, so the post goes through mainHandler.
            mainHandler.post { mediaUpdateLiveData.value = uiMessage }
        } catch (e: Exception) {
            e.printStackTrace()
            player.release()
        }
    }

    fun pausePlaying() {
        stopPlaying()
    }

    private fun stopPlaying() {
        mediaPlayer?.let {
            try {
                // stop throws IllegalStateException in some player states. It is caught so release
                // still runs.
                it.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            it.release()
        }
        mediaPlayer = null
        playingMessage?.let {
            it.isPlaying = false
            // postValue lets this run from the completion callback or from onCleared alike.
            mediaUpdateLiveData.postValue(it)
        }
        playingMessage = null
    }

    fun saveDraft(conversation: Conversation?, draft: String?) {
        ChatManager.Instance().setConversationDraft(conversation, draft)
    }

    override fun onReceiveMessage(messages: List<Message>, hasMore: Boolean) {
        val uiMessages = messages.map { UiMessageDataModel(it) }
        // Each message goes through setValue on the main thread, one post per message. postValue
        // would drop all but the last of several values posted before the main thread runs.
        // hasMore is ignored.
        uiMessages.forEach { mainHandler.post { messageLiveData.value = it } }
        // The whole batch is also published once, as a list.
        messageListLiveData.postValue(uiMessages)
    }

    override fun onSendSuccess(message: Message) {
        // Success and failure both post to the update stream; the row reads the outcome from the
        // message's own status.
        messageUpdateLiveData.postValue(UiMessageDataModel(message))
    }

    override fun onSendFail(message: Message, errorCode: Int) {
        messageUpdateLiveData.postValue(UiMessageDataModel(message))
    }

    override fun onSendPrepare(message: Message, savedTime: Long) {
        // The client announces a message before sending, so it is published as a new row.
        messageLiveData.postValue(UiMessageDataModel(message))
    }

    override fun onDeleteMessage(message: Message) {
        messageRemovedLiveData.postValue(UiMessageDataModel(message))
    }

    override fun onRecallMessage(message: Message) {
        // A recall is posted as an update, not a removal, so the row is replaced rather than
        // dropped.
        messageUpdateLiveData.postValue(UiMessageDataModel(message))
    }

    override fun onMessageUpdate(message: Message) {
        messageUpdateLiveData.postValue(UiMessageDataModel(message))
    }
}
