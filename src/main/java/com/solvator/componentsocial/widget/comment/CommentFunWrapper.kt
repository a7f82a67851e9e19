/*
 * Runs a translucent comment input dialog for a blog entry. It wires the dialog's emoji, mention,
 * photo, chart-screenshot and order-screenshot controls, then hands the text and photos to an
 * InputCommentListener. showInputComment is the entry point: it builds the dialog through
 * createInputDialog and passes an internal CommentDialogListener that scrolls a RecyclerView so
 * the tapped anchor stays visible above the input bar. Pickers run as separate activities, so the
 * host must pass their results to handleActivityResult, and chosen users to mention, while the
 * dialog is open. Views, the activity and the publish state live in fields that every method
 * shares, and they are reassigned each time a dialog is created.
 */
package com.solvator.componentsocial.widget.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.data.viewmodel.span.DataSpan
import com.solvator.basiclib.data.viewmodel.span.DataSpanViewModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.SpannaleStringUtil
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.emoji.EmoticonsSelector
import com.solvator.basiclib.widget.photoselect.PhotoSelectorHorizontal
import com.solvator.componentsocial.R
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.widget.emoji.EmojiListener
import com.solvator.widget.emoji.EmojiView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlin.math.max

/**
 * Keep one instance per screen: the view fields always point at the most recently created dialog,
 * so results and mentions arriving later land in that dialog.
 */
class CommentFunWrapper {
    private var emoticonsSelector: EmoticonsSelector? = null
    private var fragmentManager: FragmentManager? = null
    private var dialog: Dialog? = null
    private var editText: EditText? = null
    private var faceButton: ImageView? = null
    private var atButton: ImageView? = null
    private var sendButton: TextView? = null

    //==========================PhotoSelector==========================
    private var photoButton: ImageView? = null
    private var chartButton: ImageView? = null
    private var orderButton: ImageView? = null
    /**
     * Holds the picked attachments and is shown only while it has at least one. It is hidden
     * entirely in reply mode, and sendComment relies on that GONE state.
     */
    private var photoSelector: PhotoSelectorHorizontal? = null
    //==========================PhotoSelector==========================
    private var emojiView: EmojiView? = null
    private var dialogBackground: View? = null
    private var activity: Activity? = null
    private var listener: InputCommentListener? = null

    /**
     * Pixels the RecyclerView was scrolled when the dialog opened; the dismiss path scrolls back
     * by the negative of this value.
     */
    private var keyboardOffset: Int = 0
    /**
     * True when a non-empty replyContent was given; reply mode hides attachments and skips saving
     * a draft.
     */
    private var isReply: Boolean = false
    /**
     * Set just before a publish dismisses the dialog, so the dismiss listener can tell a publish
     * from a cancel; that listener clears it again.
     */
    private var isPublished: Boolean = false

    private val microBlogBusiness = MicroBlogBusinessImpl()
    /**
     * The three request codes are consecutive and must not collide with other codes the host
     * forwards to handleActivityResult.
     */
    companion object {
        const val REQUEST_PHOTO_SELECT = 10010
        const val REQUEST_SCREENSHOT = 10010 + 1
        const val REQUEST_ORDER_SCREENSHOT = 10010 + 2
    }
    /**
     * Callbacks to the caller: the publish callback receives the loading tip dialog already on
     * screen, onTextChanged fires on every edit, and onCommentCancel fires when the dialog closes
     * without publishing.
     */
    interface InputCommentListener {
        fun onCommentPublishClick(dialog: QMUITipDialog, blogBody: String, photoModels: ArrayList<PhotoModel>?)

        fun onTextChanged(text: String?)

        fun onCommentCancel()
    }

    /**
     * Internal bridge between the dialog's views and showInputComment, which supplies the
     * scrolling and publish behaviour.
     */
    interface CommentDialogListener {
        fun onClickPublish(dialog: Dialog, input: EditText?, btn: TextView?)

        fun onShow(inputViewCoordinatesOnScreen: IntArray)

        fun onDismiss()
    }

    /**
     * The delete button sends a key-down DEL event rather than editing the text directly, so it
     * goes through the same key listener that handles mention spans.
     */
    private fun initEmoticons(activity: Activity, dialog: Dialog, editText: EditText?) {
        val emojiView: EmojiView = dialog.findViewById(R.id.emoji_view)
        emojiView.setEmojiListener(object : EmojiListener {
            override fun onDeleteClick() {
                val deleteKeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                editText?.dispatchKeyEvent(deleteKeyEvent)
            }

            override fun onEmojiClick(emoji: String?) {
                // An emoji goes in at the selection start, or at 0 without an editor, and any
                // selected text is left in place rather than replaced.
                val index = editText?.selectionStart ?: 0
                val editable = editText?.text
                editable?.insert(index, emoji)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createInputDialog(activity: Activity, userId: Int, blogId: Int, needSmooth: Boolean?, hintContent: SpannableStringBuilder?, replyContent: String = "", listener: CommentDialogListener?): Dialog {
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(R.layout.social_dialog_input_comment)
        editText = dialog.findViewById(R.id.et_chat)
        faceButton = dialog.findViewById(R.id.btn_face)
        atButton = dialog.findViewById(R.id.btn_at)
        sendButton = dialog.findViewById(R.id.btn_send)
        emojiView = dialog.findViewById(R.id.emoji_view)
        dialogBackground = dialog.findViewById(R.id.input_comment_dialog_bg)
        photoButton = dialog.findViewById(R.id.btn_photo)
        chartButton = dialog.findViewById(R.id.btn_chart)
        orderButton = dialog.findViewById(R.id.btn_order)
        photoSelector = dialog.findViewById(R.id.activity_send_micro_blog_photoselect_grid_horizontal)
        initEmoticons(activity, dialog, editText)
        this.activity = activity

        photoSelector?.requestCode = REQUEST_PHOTO_SELECT
        // The callback receives the number of selected photos; the strip is shown for 1 or more
        // and hidden at 0.
        photoSelector?.setOnPhotoSelectedStateChangeListener {
            if (it > 0) {
                photoSelector?.visibility = View.VISIBLE
            } else {
                photoSelector?.visibility = View.GONE
            }
        }
        photoButton?.setOnClickListener {
            // Attachments are capped at 3 in total across photos, chart screenshots and order
            // screenshots; with 3 already picked, each button only shows the limit toast.
            if (photoSelector?.selectedPhotos?.size ?: 0 < 3) {
                PhotoVideoSelectWrap.getInstance().openVideoPickerWithMax(activity, photoSelector?.selectedPhotos, 3)
            } else {
                ToastUtils.show(String.format(activity.getString(com.solvator.basiclib.R.string.photoselect_max_img_limit_reached), 3))
            }
        }
        chartButton?.setOnClickListener {
            if (photoSelector?.selectedPhotos?.size ?: 0 < 3) {
                // 如果缓存的品种不存在，那么就取第一个类型的第一个品种
                var symbolName = SPUtils.getInstance().getString("symbol_last_k_chart_" + UserManager.getUserId(), "")
                val symbolsMap = OnlineOrderDataManager.getInstance().demoSymbolMap
                // An empty symbol map, type list or symbol list is treated as a lost trade
                // connection: a toast is shown and no chart opens.
                if (symbolsMap.isNullOrEmpty()) {
                    ToastUtils.show(ResUtils.getString(R.string.trade_service_disconnect_tip))
                    return@setOnClickListener
                }
                var symbolObj: MT4Symbol? = null
                // Matches the saved name against the broker symbol name of each demo symbol; an
                // empty or stale name finds nothing and uses the fallback below.
                for (mtSymbol in symbolsMap.values) {
                    if (mtSymbol?.brokeIdSymbolName == symbolName) {
                        symbolObj = mtSymbol
                        break
                    }
                }
                if (null != symbolObj) {
                    ActivityRouterHelper.openSymbolChartDemo(activity, symbolName, true, REQUEST_SCREENSHOT)
                } else {
                    val symbolTypes = OnlineOrderDataManager.getInstance().symbolTypes
                    if (symbolTypes.isNullOrEmpty()) {
                        ToastUtils.show(ResUtils.getString(R.string.trade_service_disconnect_tip))
                        return@setOnClickListener
                    }
                    val typeId = symbolTypes[0].typeIdInteger
                    val symbols = OnlineOrderDataManager.getInstance().getSymbolsByType(typeId)
                    if (symbols.isNullOrEmpty()) {
                        ToastUtils.show(ResUtils.getString(R.string.trade_service_disconnect_tip))
                        return@setOnClickListener
                    }
                    // Fallback: the first symbol of the first symbol type; the chart returns its
                    // screenshot under REQUEST_SCREENSHOT.
                    symbolName = symbols[0].brokeIdSymbolName
                    ActivityRouterHelper.openSymbolChartDemo(activity, symbolName, true, REQUEST_SCREENSHOT)
                }
            } else {
                ToastUtils.show(String.format(activity.getString(com.solvator.basiclib.R.string.photoselect_max_img_limit_reached), 3))
            }
        }
        orderButton?.setOnClickListener {
            if (photoSelector?.selectedPhotos?.size ?: 0 < 3) {
                // Asks only for the remaining slots: with 1 attachment picked, the order picker
                // may return up to 2 screenshots.
                val count = 3 - (photoSelector?.selectedPhotos?.size ?: 0)
                ActivityRouterHelper.openShareOrdersPic(activity, count, true, REQUEST_ORDER_SCREENSHOT)
            } else {
                ToastUtils.show(String.format(activity.getString(com.solvator.basiclib.R.string.photoselect_max_img_limit_reached), 3))
            }
        }

        atButton?.setOnClickListener {
            openMyAttention(activity)
        }

        // The interval-guarded click delegates to onClickPublish in showInputComment, which checks
        // the text and dismisses the dialog.
        sendButton?.setOnClickWithInterval {
            listener?.onClickPublish(dialog, editText, sendButton)
        }

        isReply = replyContent != ""

        // 把内容中的表情转换成span
        val span = SpannableString(hintContent)
        SpannaleStringUtil.addEmotions(span)
        editText?.setText(span)
        if (!TextUtils.isEmpty(hintContent)) {
            editText?.setSelection(hintContent?.length ?: 0)
        }

        // A tap in the text box closes the emoji panel and resets the face icon; returning false
        // lets the editor still handle the touch.
        editText?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                faceButton?.setImageResource(R.mipmap.followme_tweet_comment_icon_face)
                hideView(emojiView)
                KeyboardUtils.hideSoftInput(this.activity ?: return@setOnTouchListener false)
            }
            false
        }

        editText?.setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
            var span: DataSpan? = null
            val start = editText?.selectionStart
            val end = editText?.selectionEnd
            // Only a plain backspace with no selection is handled, and only when the cursor sits
            // exactly at the end of a DataSpan, such as an inserted mention.
            if (keyCode == KeyEvent.KEYCODE_DEL && start == end) {
                if (editText?.text?.getSpans(0, editText?.text?.length ?: 0, DataSpan::class.java)?.isNotEmpty() == true) {
                    val arraySpan = editText?.text?.getSpans(0, start ?: 0, DataSpan::class.java)
                    if (arraySpan != null) {
                        for (dataSpan in arraySpan) {
                            if (editText?.text?.getSpanEnd(dataSpan) == start) {
                                span = dataSpan
                                break
                            }
                        }
                    }
                    span?.let {
                        // On key down a space is inserted at the cursor, so the editor's own
                        // delete removes that space instead of the span's last character. On key
                        // up the whole span is selected, so the next delete removes it as one
                        // piece.
                        when (event.action) {
                            // 如果是删除动作，需要一次性删除整个span
                            MotionEvent.ACTION_UP -> {
                                editText?.setSelection(editText?.text?.getSpanStart(it) ?: 0, editText?.text?.getSpanEnd(it) ?: 0)
                            }
                            MotionEvent.ACTION_DOWN -> {
                                editText?.text?.insert(start ?: 0, " ")
                            }
                            else -> {}
                        }
                    }
                }
            }
            // Returning false keeps the editor's default key handling, which the two steps above
            // depend on.
            false
        }

        faceButton?.setOnClickListener {
            toggleEmoticons(emojiView)
        }

        // Touching outside the input area closes the keyboard and the dialog; with needSmooth,
        // onDismiss scrolls the list back by keyboardOffset.
        dialogBackground?.setOnTouchListener { _, _ ->
            InputMethodUtil.hiddenInputMethod(activity, emojiView)
            dialog.dismiss()
            if (needSmooth == true && listener != null) {
                listener.onDismiss()
            }
            false
        }

        dialog.setCancelable(true)
        // Runs on every close, whether by publish, outside touch or back. It saves the current
        // text, converted by StringFormatHelper, and the photos as a draft keyed by user and blog
        // id, unless in reply mode. It reports a cancel unless isPublished was set.
        dialog.setOnDismissListener {
            emoticonsSelector?.let {
                fragmentManager?.beginTransaction()?.remove(it)?.commit()
            }
            val editableText = StringFormatHelper.textCoverToFml(editText?.text as SpannableStringBuilder?)
            if (!isReply) {
                SQLWrap.saveEditInfoWithPhotos(userId.toString(), blogId.toString(), "", editableText,
                        photoSelector?.selectedPhotos ?: emptyList())
            }
            if (!isPublished) {
                this@CommentFunWrapper.listener?.onCommentCancel()
            }
            isPublished = false
        }
        editText?.requestFocus()
        dialog.show()
        if (needSmooth == true) {
            // The 300 ms delay lets the dialog lay out before the input bar's screen position is
            // measured and passed to onShow.
            Handler().postDelayed({
                if (listener != null) {
                    val location = IntArray(2)
                    dialog.findViewById<View>(R.id.keyboardBar_relativeL).getLocationOnScreen(location)
                    listener.onShow(location)
                }
            }, 300)
        }

        editText?.addTextChangedListener(object : TextWatcher {
            // Length before each edit, so onTextChanged can tell growth from deletion.
            var previousLength: Long = 0L
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                previousLength = s.toString().length.toLong()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Opens the followed-users list only when the text grew and now ends with '@'.
                // Typing "hi" then "@" (2 to 3 chars) opens it; deleting back to a trailing '@'
                // does not.
                if (!TextUtils.isEmpty(s) && s[s.length - 1] == '@' && s.toString().length > previousLength) {
                    openMyAttention(activity)
                }
                this@CommentFunWrapper.listener?.onTextChanged(s.toString())
                // Send is enabled only when the text has a non-whitespace character.
                sendButton?.isEnabled = !TextUtils.isEmpty(s.trim().toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // A new comment restores the photos saved for this user and blog; a reply hides the photo
        // strip and all three attachment buttons.
        if (!isReply) {
            editText?.setHint(R.string.comment_input_hint_new)
            val models: List<PhotoModel> = SQLWrap.queryPhotoModels(userId.toString(), blogId.toString(), "")
            photoSelector?.setSelectPhotos(models)
        } else {
            editText?.hint = replyContent
            photoSelector?.visibility = View.GONE
            chartButton?.visibility = View.GONE
            orderButton?.visibility = View.GONE
            photoButton?.visibility = View.GONE
        }
        return dialog
    }

    private fun openMyAttention(activity: Activity) {
        GetMyAttentionActivity.launch(activity)
    }

    private fun showView(viewGroup: View) {
        viewGroup.visibility = View.VISIBLE
    }

    /**
     * Does nothing but open the login screen when no user is logged in. anchorView's screen
     * position is read now, before the keyboard moves the layout, and is used later by onShow.
     */
    fun showInputComment(activity: Activity,
                         recyclerView: RecyclerView?,
                         anchorView: View?, userId: Int, blogId: Int,
                         listener: InputCommentListener?, replyContent: String = "", needSmooth: Boolean? = false, blogInfoId: Int = 0, hintContent: SpannableStringBuilder? = SpannableStringBuilder("")) {
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openLastLoginThrottled(activity)
            return
        }
        this.listener = listener
        val anchorCoordinates = IntArray(2)
        if (recyclerView != null && anchorView != null) {
            val anchorLoc = IntArray(2)
            anchorView.getLocationOnScreen(anchorLoc)
            anchorCoordinates[0] = anchorLoc[0]
            anchorCoordinates[1] = anchorLoc[1]
        }
        this.activity = activity
        dialog = createInputDialog(
                activity, userId, blogId,
                needSmooth,
                hintContent, replyContent,
                object : CommentDialogListener {
                    override fun onClickPublish(dialog: Dialog, input: EditText?, btn: TextView?) {
                        // 评论文字为空时不发送
                        val replyContent = input?.text.toString().trim()
                        if (replyContent == "") {
                            return
                        }
                        // isPublished must be set before dismiss so the dismiss listener skips
                        // onCommentCancel; the button is also made unclickable to block a second
                        // send.
                        isPublished = true
                        btn?.setClickable(false)
                        sendComment(userId, blogId)
                        dialog.dismiss()
                        if (needSmooth == true && listener != null) {
                            onDismiss()
                        }
                    }

                    override fun onDismiss() {
                        recyclerView?.smoothScrollBy(0, -keyboardOffset)
                    }

                    override fun onShow(inputViewCoordinatesOnScreen: IntArray) {
                        if (recyclerView != null) {
                            // Scrolls by the gap between the anchor's bottom edge and the input
                            // bar. Anchor top at y=1200, height 100, input bar at y=900 gives an
                            // offset of 400, which moves the anchor up above the bar.
                            keyboardOffset = anchorCoordinates[1] + (anchorView?.height
                                    ?: 0) - inputViewCoordinatesOnScreen[1]
                            recyclerView.smoothScrollBy(0, keyboardOffset)
                        }
                    }
                }
        )
    }

    /**
     * False before any dialog exists; afterwards reflects the most recent dialog.
     */
    fun isInputShowing(): Boolean {
        return if (dialog != null) {
            dialog!!.isShowing
        } else {
            false
        }
    }

    /**
     * Each request code is matched on its own, and results are appended to the photo strip. Null
     * data or a missing "model" extra adds nothing for the two screenshot codes.
     */
    fun handleActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SCREENSHOT) {//截图
            val screenShotResponse = data?.getParcelableExtra("model") as ScreenShotResponse?
            if (screenShotResponse != null) {
                val photoModel = PhotoModel()

                val selectPhotoLists = java.util.ArrayList<PhotoModel>()

                photoModel.originalPath = screenShotResponse.path
                // A chart screenshot becomes one checked PhotoModel tagged HANGQING; order
                // screenshots below are tagged ORDER.
                photoModel.setActType(PhotoModel.HANGQING)
                photoModel.isChecked = true

                selectPhotoLists.add(photoModel)

                photoSelector?.addPhoto(selectPhotoLists)
            }
        }
        if (requestCode == REQUEST_ORDER_SCREENSHOT) {
            val screenShotResponseList: java.util.ArrayList<ScreenShotResponse>? = data?.getParcelableArrayListExtra("model")
            if (screenShotResponseList != null) {
                val selectPhotoLists = java.util.ArrayList<PhotoModel>()
                for (screenShotResponse in screenShotResponseList) {
                    val photoModel = PhotoModel()
                    photoModel.originalPath = screenShotResponse.path
                    photoModel.setActType(PhotoModel.ORDER)
                    photoModel.isChecked = true

                    selectPhotoLists.add(photoModel)
                }
                photoSelector?.addPhoto(selectPhotoLists)
            }
        }
        if (requestCode == PhotoVideoSelectWrap.REQUEST_PICK_PHOTO) {
            photoSelector?.addPhoto(PhotoVideoSelectWrap.getInstance().parseResult(data))
        }
    }

    /**
     * Converts the spans in the editor to the text format used for posting. Blank text blocks
     * sending only while the photo strip is hidden, so attachments alone can be sent.
     */
    fun sendComment(userId: Int, blogId: Int) {
        val comment: String?
        val editableText = editText?.text

        comment = StringFormatHelper.textCoverToFml(editableText as SpannableStringBuilder?)
        if (StringUtils.isBlank(comment)) {
            if (photoSelector?.visibility == View.GONE) {
                ToastUtils.show(ResUtils.getString(R.string.please_input_content))
                return
            }
        }

        InputMethodUtil.hiddenInputMethod(activity, emojiView)
        // Returns without showing anything if no activity has been stored; otherwise the loading
        // tip is shown before the listener is called, and the listener receives it.
        val tipDialog = createTipDialog(activity
                ?: return, ResUtils.getString(R.string.send_comment_request), QMUITipDialog.Builder.ICON_TYPE_LOADING)
        tipDialog.show()

        // With no InputCommentListener set, the loading tip stays on screen and nothing is sent.
        if (listener != null) {
            if (tipDialog == null) {
                return
            }
            if (comment == null) {
                return
            }
            listener?.onCommentPublishClick(tipDialog, comment, photoSelector?.selectedPhotos)
        }
    }

    /**
     * 提及@
     *
     * @param nickName 昵称
     * @param uid      uid
     */
    fun mention(nickName: String, uid: Int) {
        // Called by the host after a user is picked from the followed list; inserts a mention into
        // the open dialog's editor.
        insertMention(nickName, uid, false)
    }

    /**
     * 提及@
     *
     * @param nickName 昵称
     * @param uid      uid
     */
    private fun insertMention(nickName: String, uid: Int, hint: Boolean) {
        // Looks the editor up again from the current dialog, so a mention arriving with no dialog
        // open is ignored.
        editText = dialog?.findViewById(R.id.et_chat)
        if (editText == null) {
            return
        }
        if (!TextUtils.isEmpty(nickName)) {
            val start = max(editText?.selectionStart ?: 0, 0)
            val dataSpanViewModel = DataSpanViewModel()
            dataSpanViewModel.span = "@$nickName"
            // The span shows the '@' name to the user, while data holds the bracketed form
            // containing the uid that StringFormatHelper puts into the posted text.
            dataSpanViewModel.data = "[[4,@$nickName,$uid]]"
            val dataSpan = DataSpan(dataSpanViewModel)
            // The span covers the whole inserted text with exclusive bounds, so characters typed
            // right next to it do not join the mention.
            editText?.text?.insert(start, SpannableString.valueOf(dataSpan.spannedText()).apply {
                setSpan(dataSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            // Removes the '@' typed just before the cursor that opened the picker. For "hi @" with
            // the cursor at 4, the mention goes in at 4 and the '@' at index 3 is dropped.
            if (start > 0 && TextUtils.equals(editText?.text?.get(start - 1).toString(), "@")) {
                editText?.text?.replace(start - 1, start, "")
            }
        }
    }

    /**
     * Shows the emoji panel with a keyboard icon when it is hidden, and otherwise hides it and
     * shows the face icon again; a null view is ignored.
     */
    private fun toggleEmoticons(viewGroup: View?) {
        if (viewGroup != null && viewGroup.visibility == View.GONE) {
            faceButton?.setImageResource(R.mipmap.followme_tweet_comment_icon_keyboard)
            hideImeThenShow(viewGroup)
        } else if (viewGroup != null) {
            faceButton?.setImageResource(R.mipmap.followme_tweet_comment_icon_face)
            hideEmoticons(viewGroup)
        }
    }

    /**
     * Null when no editor has been created yet; otherwise the trimmed plain text, without the span
     * data.
     */
    fun getInputText(): String? {
        return editText?.text?.toString()?.trim()
    }

    private fun hideView(viewGroup: View?) {
        viewGroup?.visibility = View.GONE
    }

    private fun hideEmoticons(viewGroup: View?) {
        hideView(viewGroup)
        // Skips hiding the keyboard when no activity has been stored yet.
        KeyboardUtils.hideSoftInput(activity ?: return)
    }

    private fun hideImeThenShow(viewGroup: View) {
        InputMethodUtil.hiddenInputMethod(viewGroup.context, viewGroup)
        // The 100 ms delay lets the keyboard begin closing before the emoji panel is made visible.
        viewGroup.postDelayed({ this.showView(viewGroup) }, 100)
    }

}
