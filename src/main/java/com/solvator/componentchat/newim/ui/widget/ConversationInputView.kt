/*
 * Builds a chat composer bar with a text editor, an emoji panel, hold-to-talk voice input, a photo
 * picker and a quoted-message strip above the editor. The current mode lives in the tags of the
 * three icons: each tag holds the drawable id last set on that icon, and every click handler reads
 * the tag to decide what to do. bindConversation must run first, because it supplies the
 * conversation and the view models and restores any saved draft. Mentions follow one path: typing
 * "@" in a group opens a contact picker, the picked "userId" reaches onUserSelected, insertMention
 * places a MentionSpan, and sending turns those spans into mention targets.
 */
package com.solvator.componentchat.newim.ui.widget

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.QuoteInfo
import cn.wildfirechat.model.UserInfo
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.im.buildQuoteInfo
import com.solvator.basiclib.im.message.FMTextMessageContent
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.viewmodel.ContactMoreDataModel
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeViewConversationInputBinding
import com.solvator.componentchat.newim.conversation.Draft
import com.solvator.componentchat.newim.conversation.mention.MentionSpan
import com.solvator.componentchat.newim.model.viewmodel.ConversationViewModel
import com.solvator.componentchat.newim.model.viewmodel.GroupViewModel
import com.solvator.componentchat.newim.model.viewmodel.MessageViewModel
import com.solvator.componentchat.newim.utils.UIUtils
import com.solvator.widget.emoji.EmojiListener
import java.io.File

/**
 * 对话输入视图
 * 处理文本、表情、语音、图片、@提及等输入交互
 */
class ConversationInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, ConversationAudioView.OnRecordListener,
    EmojiListener {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child
     * during construction. It is declared above the init block, so it is ready when initListeners
     * runs.
     */
    private val binding: ChatFollowmeViewConversationInputBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.chat_followme_view_conversation_input,
        this,
        true
    )

    /**
     * Created in initListeners. collapseInput attaches it to the root layout and tvAudio, and
     * toggleAudioInput detaches it when leaving voice mode.
     */
    private var mAudioView: ConversationAudioView? = null

    private var mConversationViewModel: ConversationViewModel? = null
    private var mMessageViewModel: MessageViewModel? = null
    private var mGroupViewModel: GroupViewModel? = null
    /**
     * Stays null until bindConversation runs; saveDraft does nothing while it is null.
     */
    private var mConversation: Conversation? = null
    private var mRootLinearLayout: InputAwareLayout? = null
    /**
     * The quote attached to the next text message. showQuote, quoteMessage and restoreDraft set
     * it, and clearQuote resets it after each send or when the clear button is tapped.
     */
    private var mQuoteInfo: QuoteInfo? = null

    private var mConversationInputViewListener: ConversationInputViewListener? = null

    /**
     * Inflated in bindConversation and reused as the custom toast for the empty-message warning
     * and the recording-timeout notice.
     */
    private var mToastView: TextView? = null

    /**
     * Holds the restored draft text. The text watcher reads it to skip opening the mention picker
     * when the draft is exactly "@", and to skip span removal while it starts with "@". The
     * watcher then sets it to "" after the first change in a group conversation.
     */
    private var mDraftText: String? = null

    var conversationInputViewListener: ConversationInputViewListener?
        get() = mConversationInputViewListener
        set(conversationInputViewListener) {
            mConversationInputViewListener = conversationInputViewListener
        }

    // 发送图片消息
    private fun sendPhoto(photoModel: PhotoModel) {
        // The stored original path is URI-decoded before Uri.parse, so any percent-escapes in the
        // path are resolved first.
        mMessageViewModel?.sendImageMessage(mConversation, Uri.parse(Uri.decode(photoModel.originalPath)))
    }

    /**
     * Strips any MentionSpan still on the current text first, so spans from earlier text do not
     * linger over the restored draft.
     */
    private fun restoreDraft() {
        val text = binding.etInput.text
        val spans = text.getSpans(0, binding.etInput.text.length, MentionSpan::class.java)
        if (spans != null) {
            for (span in spans) {
                binding.etInput.text.removeSpan(span)
            }
        }
        val info = mConversationViewModel?.getConversationInfo(mConversation)
        if (info == null || TextUtils.isEmpty(info.draft)) {
            return
        }
        val draft =
            Draft.parse(info.draft)
        // && binds tighter than ||, so this returns when there is no draft, or when the draft has
        // both empty text and no quote. A quote-only draft still goes on.
        if (draft == null || TextUtils.isEmpty(draft.text) && draft.quoteInfo == null) {
            return
        }
        mDraftText = draft.text
        mQuoteInfo = draft.quoteInfo
        if (mQuoteInfo != null) {
            showQuote(mQuoteInfo!!)
        }
        val ssb = SpannableStringBuilder(mDraftText)
        val mentions = draft.mentions
        if (mentions != null) {
            for (mentionInfo in mentions) {
                // Each stored mention is rebuilt with its saved start, end and flags. An "all"
                // entry gets MentionSpan(true), and any other entry gets a span carrying its uid.
                if (mentionInfo.isAll) {
                    ssb.setSpan(
                        MentionSpan(true),
                        mentionInfo.start,
                        mentionInfo.end,
                        mentionInfo.flags
                    )
                } else {
                    ssb.setSpan(
                        MentionSpan(mentionInfo.uid),
                        mentionInfo.start,
                        mentionInfo.end,
                        mentionInfo.flags
                    )
                }
            }
        }
        // setText fires the text watcher, and mDraftText is already set at this point. Example:
        // editor empty, draft "@" gives before=0 and count=1 with '@' at start, and the picker is
        // suppressed only because mDraftText equals "@".
        binding.etInput.setText(ssb)
        binding.etInput.requestFocus()
    }

    /**
     * 收起输入区域，显示按住说话按钮。
     */
    private fun collapseInput() {
        binding.etInput.visibility = GONE
        binding.etInput.clearFocus()

        binding.emojiView.visibility = GONE

        binding.tvAudio.visibility = VISIBLE
        InputMethodUtil.hiddenInputMethod(context, binding.etInput)

        // Hands the root layout and the tvAudio label to the audio view. mRootLinearLayout is
        // still null if bindConversation has not run.
        mAudioView?.attach(mRootLinearLayout, binding.tvAudio)

        mConversationInputViewListener?.onInputViewCollapsed()
    }

    /**
     * 打开输入面板
     */
    private fun prepareEmojiPanel() {
        // 显示编辑框
        binding.etInput.visibility = VISIBLE
        // 清除焦点
        binding.etInput.clearFocus()

        binding.tvAudio.visibility = GONE

        InputMethodUtil.hiddenInputMethod(context, binding.etInput)

        postDelayed({ showEmojiPanel() }, 100)
    }

    /**
     * Only makes the panel visible and reports the expansion. The icon tags are set by the caller,
     * toggleEmojiPanel.
     */
    private fun showEmojiPanel() {
        //展示布局
        binding.emojiView.visibility = VISIBLE

        mConversationInputViewListener?.onInputViewExpanded()
    }

    /**
     * 展开输入区域，显示输入框和键盘。
     */
    private fun showKeyboard() {
        binding.etInput.visibility = VISIBLE
        binding.etInput.requestFocus()

        binding.emojiView.visibility = GONE

        binding.tvAudio.visibility = GONE
        InputMethodUtil.showInputMethod(context, binding.etInput)

        binding.ivEmoji.setImageResource(R.mipmap.chat_icon_conversation_emoji)
        binding.ivEmoji.tag = R.mipmap.chat_icon_conversation_emoji

        mConversationInputViewListener?.onInputViewExpanded()
    }

    /**
     * An emoji tag means the panel is closed, so it opens the panel and shows the keyboard icon. A
     * keyboard tag goes back to the soft keyboard. Both branches reset the audio icon and
     * recompute the send icon from the text, which undoes the forced picture icon left over from
     * voice mode.
     */
    private fun toggleEmojiPanel() {
        if (binding.ivEmoji.tag == R.mipmap.chat_icon_conversation_emoji) {
            binding.ivAudio.setImageResource(R.mipmap.chat_icon_conversation_audio)
            binding.ivAudio.tag = R.mipmap.chat_icon_conversation_audio

            binding.ivEmoji.setImageResource(R.mipmap.chat_icon_conversation_keyboard)
            binding.ivEmoji.tag = R.mipmap.chat_icon_conversation_keyboard

            if (TextUtils.isEmpty(binding.etInput.text)) {
                binding.ivSend.setImageResource(R.mipmap.chat_icon_conversation_pic)
                binding.ivSend.tag = R.mipmap.chat_icon_conversation_pic
            } else {
                binding.ivSend.setImageResource(R.mipmap.chat_icon_conversation_send)
                binding.ivSend.tag = R.mipmap.chat_icon_conversation_send
            }

            prepareEmojiPanel()
        } else {
            binding.ivAudio.setImageResource(R.mipmap.chat_icon_conversation_audio)
            binding.ivAudio.tag = R.mipmap.chat_icon_conversation_audio

            binding.ivEmoji.setImageResource(R.mipmap.chat_icon_conversation_emoji)
            binding.ivEmoji.tag = R.mipmap.chat_icon_conversation_emoji

            if (TextUtils.isEmpty(binding.etInput.text)) {
                binding.ivSend.setImageResource(R.mipmap.chat_icon_conversation_pic)
                binding.ivSend.tag = R.mipmap.chat_icon_conversation_pic
            } else {
                binding.ivSend.setImageResource(R.mipmap.chat_icon_conversation_send)
                binding.ivSend.tag = R.mipmap.chat_icon_conversation_send
            }

            showKeyboard()
        }
    }

    /**
     * Serialises the editor text, with its spans, and the current quote through
     * Draft.toDraftString, then saves it through the message view model. Any exception is printed
     * and not rethrown, so a failed save does not break the caller.
     */
    private fun saveDraft() {
        val conversation = mConversation
        if (conversation != null) {
            try {
                val draft = Draft.toDraftString(
                    binding.etInput.text, 0,
                    mQuoteInfo
                )
                mMessageViewModel?.saveDraft(conversation, draft)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 打开@提及选人页面
    private fun openMentionPicker() {
        val activity = context as? Activity ?: return
        val contactMoreDataModel = ContactMoreDataModel()
        contactMoreDataModel.subtitle = mConversation?.target
        contactMoreDataModel.status = 5
        ActivityRouterHelper.openContactMoreForResult(
            activity,
            contactMoreDataModel,
            100
        )
    }

    // 检查国内用户是否绑定手机号/邮件
    private fun checkAccountBound(): Boolean {
        // 是国内用户，未绑定手机号和邮件，提示绑定手机号/邮件
        if (UserManager.getUserCopy()?.nation == "86" && !UserManager.hasMobile() &&
            !UserManager.isOfficialUser() && !UserManager.isVerifiedUser() && !UserManager.isCertifiedUser()
        ) {
            if (!UserManager.hasNickname()) {
                ActivityRouterHelper.openBindInfo(
                    "add",
                    "mobile",
                    ""
                )
            } else {
                ActivityRouterHelper.openBindAccount(
                    "add",
                    "email"
                )
            }
            return false
        }

        return true
    }

    /**
     * Drops the quote and empties and hides the quote strip.
     */
    private fun clearQuote() {
        mQuoteInfo = null
        binding.tvQuoteUserName.text = ""
        binding.tvQuoteContent.text = ""
        binding.clQuote.visibility = GONE
    }

    private fun bindEmojiListener() {
        binding.emojiView.setEmojiListener(this)
    }

    /**
     * Sets the initial tags: audio, emoji, and picture on send. These tags are the mode state that
     * toggleAudioInput, toggleEmojiPanel, onClick and isAudioKeyboardShown compare against.
     */
    private fun initListeners() {
        mAudioView = ConversationAudioView(context)
        mAudioView?.setRecordListener(this)

        binding.ivAudio.tag = R.mipmap.chat_icon_conversation_audio
        binding.ivEmoji.tag = R.mipmap.chat_icon_conversation_emoji
        binding.ivSend.tag = R.mipmap.chat_icon_conversation_pic

        // Tapping the editor while the emoji panel is open returns to the soft keyboard.
        binding.etInput.setOnClickListener {
            // 点击展开输入区域
            showKeyboard()
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // All mention bookkeeping runs only in group conversations. Per TextWatcher, 'before'
            // characters at 'start' were replaced by 'count' new ones.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mConversation?.type == Conversation.ConversationType.Group) {
                    // 输入@时，打开@成员选择页面
                    if (before == 0 && count == 1 && (s != null && s[start] == '@')) {
                        if (mDraftText != "@") {
                            openMentionPicker()
                        }
                    }

                    // 监听删除键
                    if (before == 1 && count == 0) {
                        // 处理删除键删除@的逻辑
                        val text = binding.etInput.text
                        val mentionSpans = text.getSpans(
                            0, text.length,
                            MentionSpan::class.java
                        )
                        if (mentionSpans != null) {
                            for (span in mentionSpans) {
                                val spanEnd = text.getSpanEnd(span)
                                if (spanEnd == start && text.getSpanFlags(span) == Spanned.SPAN_INCLUSIVE_EXCLUSIVE) {
                                    // 删除span
                                    text.delete(text.getSpanStart(span), text.getSpanEnd(span))
                                    text.removeSpan(span)
                                    break
                                }
                                if (start >= text.getSpanStart(span) && start < text.getSpanEnd(span)) {
                                    // 移除span
                                    text.removeSpan(span)
                                    break
                                }
                            }
                        }
                    }

                    // 在@内容中间输入文字时，移除该span
                    if (before == 0 && count > 0 && (mDraftText == null || !mDraftText!!.startsWith(
                            "@"
                        ))
                    ) {
                        val text = binding.etInput.text
                        val mentionSpans = text.getSpans(0, text.length, MentionSpan::class.java)
                        if (mentionSpans != null) {
                            for (span in mentionSpans) {
                                if (start >= text.getSpanStart(span) && start < text.getSpanEnd(span)) {
                                    // 移除span
                                    text.removeSpan(span)
                                    break
                                }
                            }
                        }
                    }

                    // After the first group edit the draft marker is cleared, so the "@"
                    // suppression above applies only to text restored from the draft.
                    mDraftText = ""
                }
            }

            // Keeps the send icon tag in step with the text: the picture icon when empty, the send
            // icon otherwise. The send click branches on this tag.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    binding.ivSend.setImageResource(R.mipmap.chat_icon_conversation_pic)
                    binding.ivSend.tag = R.mipmap.chat_icon_conversation_pic
                } else {
                    binding.ivSend.setImageResource(R.mipmap.chat_icon_conversation_send)
                    binding.ivSend.tag = R.mipmap.chat_icon_conversation_send
                }
            }
        })

        // These five views all route to onClick. tv_audio is deliberately a no-op there.
        binding.viewAudioClick.setOnClickListener(this)
        binding.tvAudio.setOnClickListener(this)
        binding.viewEmojiClick.setOnClickListener(this)
        binding.viewSendClick.setOnClickListener(this)
        binding.viewClearClick.setOnClickListener(this)
    }

    /**
     * Produces "@" + displayName + " ", or "@ " with a null uid when userInfo is null. The span
     * covers the trailing space and is INCLUSIVE_EXCLUSIVE, which the delete handling in the text
     * watcher checks for.
     */
    private fun buildMentionText(userInfo: UserInfo?): SpannableString {
        val mention = "@" + (userInfo?.displayName ?: "") + " "
        val ss = SpannableString(mention)
        ss.setSpan(MentionSpan(userInfo?.uid), 0, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * 显示引用消息上屏
     */
    @SuppressLint("SetTextI18n")
    fun showQuote(quoteInfo: QuoteInfo?) {
        // Stores the quote and fills the strip with "name:" and the digest. A null quote shows ":"
        // and makes the next send carry no quote.
        mQuoteInfo = quoteInfo
        binding.tvQuoteUserName.text = (quoteInfo?.userDisplayName ?: "") + ':'
        binding.tvQuoteContent.text = quoteInfo?.messageDigest
        binding.clQuote.setVisibleOrGone(true)
    }

    /**
     * 引用消息并显示
     */
    @SuppressLint("SetTextI18n")
    fun quoteMessage(message: Message?) {
        // Builds the QuoteInfo from the message with buildQuoteInfo, then displays it the same way
        // showQuote does.
        mQuoteInfo = buildQuoteInfo(message)
        binding.tvQuoteUserName.text = (mQuoteInfo?.userDisplayName ?: "") + ':'
        binding.tvQuoteContent.text = mQuoteInfo?.messageDigest
        binding.clQuote.setVisibleOrGone(true)
    }

    // 绑定数据
    fun bindConversation(
        fragment: Fragment,
        conversation: Conversation,
        rootLinearLayout: InputAwareLayout?
    ) {
        // Fields and view models are set before restoreDraft because restoreDraft reads
        // mConversationViewModel and mConversation. The view models are scoped to the fragment, so
        // any code using the same fragment gets the same instances.
        mConversation = conversation
        mRootLinearLayout = rootLinearLayout

        mGroupViewModel = ViewModelProviders.of(fragment).get(GroupViewModel::class.java)
        mMessageViewModel = ViewModelProviders.of(fragment).get(MessageViewModel::class.java)
        mConversationViewModel =
            ViewModelProviders.of(fragment).get(ConversationViewModel::class.java)

        restoreDraft()

        // Inflated with no parent; the cast yields null if the layout root is not a TextView, and
        // the toasts then use a null view.
        mToastView = fragment.layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
    }

    /**
     * 切换语音输入
     */
    fun toggleAudioInput() {
        // An audio tag enters voice mode: the audio icon turns into a keyboard icon, and send is
        // forced to the picture icon, so a send tap opens the image picker even when text is
        // present. Otherwise it restores the icons, shows the keyboard and detaches the recorder.
        if (binding.ivAudio.tag == R.mipmap.chat_icon_conversation_audio) {
            binding.ivAudio.setImageResource(R.mipmap.chat_icon_conversation_keyboard)
            binding.ivAudio.tag = R.mipmap.chat_icon_conversation_keyboard

            binding.ivEmoji.setImageResource(R.mipmap.chat_icon_conversation_emoji)
            binding.ivEmoji.tag = R.mipmap.chat_icon_conversation_emoji

            binding.ivSend.setImageResource(R.mipmap.chat_icon_conversation_pic)
            binding.ivSend.tag = R.mipmap.chat_icon_conversation_pic

            // 折叠输入区域
            collapseInput()
        } else {
            binding.ivAudio.setImageResource(R.mipmap.chat_icon_conversation_audio)
            binding.ivAudio.tag = R.mipmap.chat_icon_conversation_audio

            binding.ivEmoji.setImageResource(R.mipmap.chat_icon_conversation_emoji)
            binding.ivEmoji.tag = R.mipmap.chat_icon_conversation_emoji

            if (TextUtils.isEmpty(binding.etInput.text)) {
                binding.ivSend.setImageResource(R.mipmap.chat_icon_conversation_pic)
                binding.ivSend.tag = R.mipmap.chat_icon_conversation_pic
            } else {
                binding.ivSend.setImageResource(R.mipmap.chat_icon_conversation_send)
                binding.ivSend.tag = R.mipmap.chat_icon_conversation_send
            }

            // 展开输入区域，且显示键盘
            showKeyboard()

            mAudioView?.detach()
        }
    }

    /**
     * 添加mention span
     *
     * @param userInfo 用户信息
     */
    fun insertMention(userInfo: UserInfo?) {
        // If the editor already contains "@Name", nothing is inserted and only a trailing "@" is
        // removed. For "hi @Bob @" picking Bob again gives "hi @Bob ". After inserting, voice mode
        // is left through toggleAudioInput; otherwise the keyboard is shown 100 ms later.
        try {
            var mention: String =
                "@" + (if (userInfo?.displayName != null) userInfo.displayName else "")
            if (binding.etInput.editableText.contains(mention)) {
                //用户昵称已经插入到输入框，防止重复添加，则删除掉"@"
                if (binding.etInput.editableText.endsWith("@")) {
                    binding.etInput.editableText.replace(
                        binding.etInput.editableText.length - 1,
                        binding.etInput.editableText.length,
                        ""
                    )
                }
                return
            }

            // 获得要进行替换的开始位置
            // 创建新的MentionSpan，添加到SpannableString，然后将整个昵称添加到编辑框
            val start = binding.etInput.selectionEnd
            val ss = buildMentionText(userInfo)
            // With the cursor right after an '@', that '@' is replaced: "hi @" with the cursor at
            // 4 becomes "hi @Bob ". Here start is always above 0, so end is start-1.
            if (start > 0 && binding.etInput.editableText[start - 1] == '@') {
                // 用mention替换前面的@
                val end = if (start > 0) start - 1 else start
                binding.etInput.editableText.replace(end, start, ss)
            } else {
                // 补一个空格
                binding.etInput.editableText.replace(start, start, " ")
                binding.etInput.setSelection(start + 1)
                // Inserts a space, moves the cursor past it, then replaces that same space with
                // the mention. "hi" with the cursor at 2 ends as "hi@Bob ".
                binding.etInput.editableText.replace(start, start + 1, ss)
            }

            // 显示键盘
            if (isAudioKeyboardShown) {
                // 当前有语音图标的键盘，需要切换到键盘
                toggleAudioInput()
            } else {
                // 展开输入区域，且显示键盘
                binding.etInput.postDelayed(Runnable { this.showKeyboard() }, 100)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches on the tapped view id. Unknown ids and a null view do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_audio_click -> {
                // 切换语音输入键盘
                if (!checkAccountBound()) {
                    //是国内用户，还需要绑定手机号/邮箱，不执行之后逻辑
                    return
                }
                // Voice mode needs RECORD_AUDIO. toggleAudioInput runs only after the permission
                // is granted, and a denial shows a toast. The context is cast to Activity without
                // a check.
                FanPermissionUtils.with(context as Activity).addPermissions(Manifest.permission.RECORD_AUDIO)
                    .setPermissionsCheckListener(object : FanPermissionListener {
                        @SuppressLint("CheckResult")
                        override fun permissionRequestSuccess() {
                            toggleAudioInput()
                        }

                        override fun permissionRequestFail(
                            grantedPermissions: Array<String>,
                            deniedPermissions: Array<String>,
                            forceDeniedPermissions: Array<String>
                        ) {
                            ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message))
                        }
                    })
                    .createConfig()
                    .setForceAllPermissionsGranted(false).buildConfig()
                    .startCheckPermission()
            }

            // tvAudio is handed to mAudioView.attach in collapseInput; its click needs no action
            // here.
            R.id.tv_audio -> {}
            R.id.view_emoji_click -> {
                // 切换表情面板
                toggleEmojiPanel()
            }

            R.id.view_send_click -> {
                // 发送消息 or 打开图片选择
                if (!checkAccountBound()) {
                    //是国内用户，还需要绑定手机号/邮箱，不执行之后逻辑
                    return
                }
                // The send tag means there is text to send. The picture tag, which is also forced
                // in voice mode, opens the single-image picker instead.
                if (binding.ivSend.tag == R.mipmap.chat_icon_conversation_send) {
                    val editText = binding.etInput.text
                    // Whitespace-only text shows the toast and clears the editor, but only when
                    // mToastView exists.
                    if (TextUtils.isEmpty(editText.trim())) {
                        if (mToastView != null) {
                            mToastView?.text = ResUtils.getString2(R.string.chat_followme_cannot_send_empty_message)
                            CustomToastUtils.showCustomShortView(mToastView)
                            binding.etInput.setText("")

                            return
                        }
                    }

                    // The content takes the plain string, so spans are not carried. The quote is
                    // copied before clearQuote hides the strip.
                    val content = FMTextMessageContent(editText.toString())
                    if (mQuoteInfo != null) {
                        content.quoteInfo = mQuoteInfo
                    }
                    clearQuote()

                    // 获取mention@用户
                    if (mConversation?.type == Conversation.ConversationType.Group) {
                        // Example: spans for Bob, Bob and Amy give targets [Bob, Amy] and
                        // mentionedType 1. Meeting any isAll span sets mentionedType 2, stops the
                        // loop and leaves the targets unset.
                        val spans =
                            editText.getSpans(0, editText.length, MentionSpan::class.java)
                        if (spans.isNotEmpty()) {
                            content.mentionedType = 1
                            val targets = mutableListOf<String>()
                            for (span in spans) {
                                // span去重，避免@一个人多次
                                if (!targets.contains(span.uid)) {
                                    targets.add(span.uid)
                                }
                                if (span.isAll) {
                                    // 已经包含@所有人，则无需再@个人了
                                    content.mentionedType = 2
                                    break
                                }
                            }

                            // @指定成员
                            if (content.mentionedType == 1) {
                                content.mentionedTargets = targets
                            }
                        }
                    }

                    // Clearing the editor after sending triggers afterTextChanged, which switches
                    // the send icon back to the picture icon.
                    mMessageViewModel?.sendMessage(mConversation, content)
                    binding.etInput.setText("")
                } else {
                    PhotoVideoSelectWrap.getInstance().openSingleImagePicker(context as Activity)
                }
            }

            R.id.view_clear_click -> {
                clearQuote()
            }
        }
    }

    /**
     * Sends only an ACTION_DOWN DEL event, so the editor removes the character before the cursor
     * as a key press would, and the watcher's mention-delete handling still applies.
     */
    override fun onDeleteClick() {
        // 直接删除一个字符
        val deleteEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        binding.etInput.dispatchKeyEvent(deleteEvent)
    }

    /**
     * Inserts at selectionStart without replacing a selected range.
     */
    override fun onEmojiClick(emoji: String?) {
        binding.etInput.text
            ?.insert(binding.etInput.selectionStart, emoji)
    }

    // Start 语音录制回调
    override fun onRecordStateChange(currentState: Int) {
        // Recorder states 0, 1 and 2 each set a different label on the talk button. Any other
        // value leaves the label unchanged.
        when (currentState) {
            0 -> binding.tvAudio.text =
                ResUtils.getString2(R.string.chat_followme_audio_release_to_send)

            1 -> binding.tvAudio.text =
                ResUtils.getString2(R.string.chat_followme_audio_cancel_send)

            2 -> binding.tvAudio.text =
                ResUtils.getString2(R.string.chat_followme_hold_to_talk)

            else -> {}
        }
    }

    /**
     * Sends only when the path is not blank and the file exists; otherwise the recording is
     * dropped silently.
     */
    override fun onRecordSuccess(filePath: String?, audioTimeLength: Int) {
        if (!filePath.isNullOrBlank() && File(filePath).exists()) {
            mMessageViewModel?.sendAudio(mConversation, Uri.parse(filePath), audioTimeLength)
        }
    }

    /**
     * On timeout, an existing file is sent with a fixed length of 60 instead of a measured one.
     * The toast is shown whenever the path is not blank, even if the file is missing.
     */
    override fun onRecordTimeOut(audioPath: String?) {
        if (!audioPath.isNullOrBlank()) {
            if (File(audioPath).exists()) {
                mMessageViewModel?.sendAudio(mConversation, Uri.parse(audioPath), 60)
            }
            mToastView?.text = ResUtils.getString2(R.string.chat_followme_audio_time_out)
            CustomToastUtils.showCustomShortView(mToastView)
        }
    }

    // End 语音录制回调

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Empties the cache, so later lookups go back to findViewById.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    // 查找缓存view
    fun findCachedView(id: Int): View? {
        // Memoises findViewById by id. Misses are not stored, so a missing id is looked up again
        // on every call, and cached views are held until clearViewCache.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * 隐藏底部面板
     */
    fun hideInputPanel() {
        // Hides the soft keyboard and emoji panel but leaves the icon tags alone. resetEmojiIcon
        // puts the emoji tag back.
        InputMethodUtil.hiddenInputMethod(context, binding.etInput)
        binding.emojiView.visibility = GONE
        binding.etInput.clearFocus()
    }

    /**
     * True in voice mode, that is, after toggleAudioInput set the audio icon's tag to the keyboard
     * icon.
     */
    val isAudioKeyboardShown: Boolean
        /**
         * 检查输入键是否显示
         *
         * @return boolean
         */
        get() = binding.ivAudio.tag == R.mipmap.chat_icon_conversation_keyboard

    /**
     * 保存草稿内容
     */
    fun persistDraft() {
        // Public entry point for saveDraft.
        saveDraft()
    }

    /**
     * 重置表情图标
     */
    fun resetEmojiIcon() {
        // Resetting the tag to emoji makes the next emoji tap open the panel instead of returning
        // to the keyboard.
        binding.emojiView.visibility = GONE
        binding.ivEmoji.setImageResource(R.mipmap.chat_icon_conversation_emoji)
        binding.ivEmoji.tag = R.mipmap.chat_icon_conversation_emoji
    }

    /**
     * 处理用户选择结果
     */
    fun onUserSelected(data: Intent?) {
        // Looks up the user for the "userId" extra. If the lookup gives null, insertMention looks
        // for just "@". That is already present when "@" opened the picker, so only a trailing "@"
        // is removed and nothing is inserted.
        data?.let {
            val uid = it.getStringExtra("userId")
            val userInfo = ChatManagerHolder.chatManager?.getUserInfo(uid, false)
            insertMention(userInfo)
        }
    }

    /**
     * 处理照片/视频选择结果
     */
    fun onPhotosSelected(data: Intent?) {
        // Each parsed photo is posted to the UI thread and sent as its own image message.
        val photos = PhotoVideoSelectWrap.getInstance().parseResult(data)
        photos.forEach { photoModel ->
            UIUtils.runOnUiThread {
                sendPhoto(photoModel)
            }
        }
    }

    /**
     * Runs after the property initialisers declared above it, including binding, so the views
     * exist when the listeners are attached.
     */
    init {
        initListeners()
        bindEmojiListener()
    }

    /**
     * showKeyboard and showEmojiPanel fire onInputViewExpanded (the panel only after its 100 ms
     * delay), and collapseInput fires onInputViewCollapsed.
     */
    interface ConversationInputViewListener {
        fun onInputViewExpanded()
        fun onInputViewCollapsed()
    }
}
