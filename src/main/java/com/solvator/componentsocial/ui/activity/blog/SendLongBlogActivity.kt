/*
 * Composes a long blog post in a rich-text editor: a title, an HTML body with inline topics,
 * symbols, @-mentions, pictures and order-chart images, a single trade-record image, a label bar
 * and a comment-right setting. initData picks a start path: load an existing blog when blogId is
 * set, insert a preselected label, or restore a saved draft. Editor callbacks then drive the word
 * count, a debounced draft save to SQLWrap and SPUtils, and pruning of the image ids kept in
 * imageIds, selectedImageId and filesMap, which both the draft and the send request read. Sending
 * is two-step: the send button asks the editor for formatted content, and the editor's FML
 * listener hands it to sendBlog, which validates it and calls the presenter. Pickers opened from
 * the toolbar and label bar report back through onActivityResult, keyed by request code.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.data.objectbox.BlogFilesEntity
import com.solvator.basiclib.data.objectbox.BlogLabelsEntity
import com.solvator.basiclib.data.viewmodel.InsertChartModel
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.createLoadingDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.HtmlUtil
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.basiclib.widget.floatview.FloatContainerView
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySendLongBlogBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.viewModel.AtPeopleViewModel
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.componentsocial.widget.EmojiKeyBoardToolsView
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.popupwindow.CommentRightPop
import com.solvator.componentsocial.widget.popupwindow.SaveOperatePop
import com.solvator.componentsocial.widget.richeditor.RichEditor
import com.solvator.componentsocial.widget.richeditor.RichEditor.Type
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import java.util.regex.Pattern

@Route(path = "/social/sendLongBlog")
class SendLongBlogActivity : MActivity<SendLongBlogPresenter, SocialActivitySendLongBlogBinding>(),
    SendLongBlogPresenter.View, CommentRightPop.OnClickListener {

    companion object {
        /**
         * Only the label extra is passed, so blogId and sendType keep their defaults of -1 and 0,
         * and the screen opens as a new blog. The caller receives the result under requestCode.
         */
        fun start(
            activity: Activity,
            labelsSelectViewModel: LabelsSelectViewModel?,
            requestCode: Int
        ) {
            ARouter.getInstance().build("/social/sendLongBlog")
                .withParcelable("labelsSelectViewModel", labelsSelectViewModel)
                .navigation(activity, requestCode)
        }

        /**
         * Chart and record request codes are checked in the same if/else chain as the literal
         * codes in onActivityResult. The first matching branch wins, so these values must stay
         * apart from 101, 102, 104 to 107 and PhotoVideoSelectWrap.REQUEST_PICK_PHOTO.
         */
        const val REQUEST_INSERT_CHART = 0x6f
        const val REQUEST_EDIT_RECORD = 0x6e
    }

    /**
     * Filled by ARouter from the "labelsSelectViewModel" extra. When it is non-null and no blogId
     * is given, initData inserts it as the first label and does not restore the stored draft.
     */
    @Autowired
    @JvmField
    var labelsSelectViewModel: LabelsSelectViewModel? = null

    /**
     * A value above 0 means an existing blog is being edited. initData loads its detail, saveDraft
     * does nothing, and back navigation skips the exit dialog. The default -1 is also sent as the
     * blogId of a new post.
     */
    @Autowired
    @JvmField
    var blogId = -1

    /**
     * Nullable, so sendBlog treats null as 0. Only the value 1 changes behaviour: on success the
     * activity finishes without setting a result.
     */
    @Autowired
    @JvmField
    var sendType: Int? = 0


    private var isLongBlog = false
    /**
     * Set when the user types '#', '$' or '@' in the body and a picker opens from that.
     * resetEditorFocus then deletes the typed trigger character before the picked item is
     * inserted, so the character is not left in front of it.
     */
    private var isEditorFocused = false
    /**
     * Holds 0, 1 or 2, as mapped in setCommentRight. The value is stored with the draft and passed
     * to submitBlog.
     */
    private var commentRight = 0
    /**
     * Created in initData after the click listener that shows it is set. That order works because
     * the listener only reads the field when it is clicked.
     */
    private var commentRightPop: CommentRightPop? = null
    private var saveOperatePop: SaveOperatePop? = null
    private var toastView: TextView? = null
    /**
     * Plain-text length of the body, recomputed by updateWordCount on every text change. sendBlog
     * only accepts 10 to 20000.
     */
    private var textLength = 0
    /**
     * Id of the one trade-record image in the body, or empty when there is none. While it is
     * non-empty the record button is disabled, and a new record result replaces that image instead
     * of inserting another.
     */
    private var selectedImageId = ""
    /**
     * Ids of the order-chart images in the body. onEditorTextChanged removes any id that no longer
     * appears in the editor text.
     */
    private var imageIds = ArrayList<String>()
    /**
     * Maps an image id to the file bean sent as extContents. It shares its keys with imageIds and
     * selectedImageId. LinkedHashMap keeps insertion order, so files are sent and saved in the
     * order they were added.
     */
    private var filesMap: LinkedHashMap<String, AddBlogRequest.FilesBean> = LinkedHashMap()

    /**
     * Kept as one instance so scheduleSave can cancel the pending save with removeCallbacks before
     * posting it again.
     */
    private val saveRunnable = Runnable {
        saveDraft()
        binding?.tvSaveStatus?.visibility = View.VISIBLE
        binding?.tvSaveStatus?.text = ResUtils.getString(R.string.had_saved)
    }

    /**
     * Called only from the editor's FML listener, with the formatted HTML, possibly followed by a
     * separator and ids. The checks run in this order: body, title, title length, minimum and
     * maximum text length. The first one that fails shows a tip and returns without sending.
     */
    private fun sendBlog(bodys: String) {
        var body = bodys
        var title = binding?.webview?.getTitle()
        // The editor appends the ids of the inserted images after this separator
        if (body?.contains("**##&&**##&&**##&&") == true) {
            // Keeps the HTML before the separator. For "<p>x</p>**##&&**##&&**##&&ids" the body
            // becomes "<p>x</p>" and the ids part is read again further down from the untrimmed
            // bodys.
            body = body.split("**##&&**##&&**##&&")[0]
        }
        if (TextUtils.isEmpty(body)) {
            createFmTipDialog(
                getString(R.string.blog_body_cannot_null)
            ).showDialogForDuration()
            return
        }
        if (TextUtils.isEmpty(title)) {
            createFmTipDialog(
                getString(R.string.social_blog_title_cannot_null)
            ).showDialogForDuration()
            return
        }

        // Each Chinese character counts four times toward the title limit
        val pattern = "[\\u4e00-\\u9fa5]+"
        val p = Pattern.compile(pattern)
        val m = p.matcher(title)

        var isChinese = false
        var isChineseLength = 0

        // Each run of CJK characters adds four per character. For the title "ab中文" the loop adds 2
        // × 4 = 8, replaceAll leaves "ab" (length 2), and the weighted length is 10, which is
        // checked against 120.
        while (m.find()) {
            isChinese = true
            isChineseLength += m.group(0).length * 4
        }
        if (isChinese) {
            val blogLength = m.replaceAll("").length + isChineseLength
            if (blogLength > 120) {
                val message = ResUtils.getString(R.string.social_long_blog_title_limit)
                createFmTipDialog(message).showDialogForDuration()
                return
            }
        } else {
            // title is non-null here because TextUtils.isEmpty returned false above. A title
            // without CJK characters is checked by its plain character count.
            if (title!!.length > 120) {
                val message = ResUtils.getString(R.string.social_long_blog_title_limit_en)
                createFmTipDialog(message).showDialogForDuration()
                return
            }
        }
        // Uses the count from the last updateWordCount, which leaves out markup, not the length of
        // the body string passed in.
        if (textLength < 10) {
            val message = ResUtils.getString(R.string.social_long_blog_content_minlimit)
            createFmTipDialog(message).showDialogForDuration()
            return
        }
        if (textLength > 20000) {
            val message = ResUtils.getString(R.string.social_long_blog_content_maxlimit)
            createFmTipDialog(message).showDialogForDuration()
            return
        }
        // The loading dialog is cancelled in onSuccess before the draft is cleared.
        val dialog = createLoadingDialog(
            this,
            getString(R.string.blog_is_sending),
            QMUITipDialog.Builder.ICON_TYPE_LOADING
        )
        dialog.show()
        var newlist = ArrayList<AddBlogRequest.BlogLabels>()

        // Every label in the bar is sent, each with its own isSelected flag. labelType is parsed
        // from the model's string type.
        binding?.labelsView?.labelsItems?.forEach { model ->
            var newitem = AddBlogRequest.BlogLabels().apply {
                labelId = model.id
                isSelected = model.isSelected
                labelType = model.type!!.parseToInt()
            }
            newlist.add(newitem)
        }
        var fileslist = ArrayList<AddBlogRequest.FilesBean>()
        // Copies the file beans in the LinkedHashMap's insertion order.
        filesMap.forEach { (key, value) ->
            fileslist.add(value)
        }
        var strIds = ""
        // Ids come from the untrimmed input. When there is no separator, or nothing follows it,
        // strIds stays empty.
        if (bodys?.contains("**##&&**##&&**##&&") == true
            && (bodys?.split("**##&&**##&&**##&&")?.size ?: 0) > 1
        ) {
            strIds = bodys?.split("**##&&**##&&**##&&")?.get(1) ?: ""
        }

        // Shadows the nullable field, so the send call and the success branch both see 0 when the
        // field is null.
        val sendType = sendType ?: 0
        // Used only for the log call below, keyed by the user id. The request itself goes through
        // the presenter.
        val tempParams = HashMap<String, String?>().apply {
            put("request.blogId", "$blogId")
            put("request.title", title ?: "")
            put("request.body", "$body")
            put("request.list", Gson().toJson(newlist))
            put("request.extContents", Gson().toJson(fileslist))
            put("request.ids", "$strIds")
        }

        ServiceBridgeManager.logService?.dataDogI("${UserManager.getUserId()}_sendLongBlog", tempParams)

        // blogId is still -1 for a new post, so the presenter gets the same value the log
        // recorded.
        presenter.submitBlog(
            blogId,
            title!!,
            body,
            newlist,
            fileslist,
            strIds,
            sendType,
            commentRight,
            object : SendBlogCallback() {

                override fun onSuccess() {
                    dialog.cancel()
                    // clearDraft also removes a pending saveRunnable, so a save scheduled just
                    // before sending cannot store the sent content again.
                    clearDraft()
                    // sendType 1 closes the screen without a result. Otherwise RESULT_OK with an
                    // empty intent is set 10 ms later, posted on the labels view, and then the
                    // activity finishes.
                    if (sendType == 1) {
                        finish()
                    } else {
                        binding?.labelsView?.postDelayed(Runnable {
                            val intent = Intent().apply {
                            }
                            setResult(RESULT_OK, intent)
                            this@SendLongBlogActivity.finish()
                        }, 10)
                    }

                }

            })
    }


    /**
     * Rebuilt from scratch by each extractPlaceholders call. It is not updated anywhere else.
     */
    private val htmlPlaceholders = ArrayList<String>()
    /**
     * Matches the shortest run between two '#' or two '$'. The class [(\w)(\W)] covers every
     * character, because \w and \W together cover all of them and the parentheses inside are
     * literal. For example "<p>#Gold# and $EURUSD$</p>" yields "#Gold#" and "$EURUSD$".
     */
    private val placeholderPattern: Pattern = Pattern.compile("(#[(\\w)(\\W)]+?#)|(\\$[(\\w)(\\W)]+?\\$)")


    /**
     * @param urlStr link address to edit, null when a new link is inserted
     * @param titleStr link title to edit, null when a new link is inserted
     */
    private fun showLinkEditDialog(urlStr: String? = null, titleStr: String? = null) {
        val host = LayoutInflater.from(this).inflate(R.layout.social_view_instert_link, null)
        // inputTextView below looks up the same view id, so the domain suggestions and the
        // confirmed URL come from one field.
        val domainTextView = host.findViewById<AutoCompleteTextView>(R.id.insert_link_content)

        // Prefix suggestions for the URL field. The user can still type any text.
        val domain = arrayOf(
            "http://", "https://", "https://www.", "http://www.",
            "www."
        )
        val arrayAdapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_list_item_1, domain
        )
        domainTextView.setAdapter(arrayAdapter)
        var titleTextView = host.findViewById<EditText>(R.id.insert_link_title)
        var inputTextView = host.findViewById<EditText>(R.id.insert_link_content)

        // Prefills only when editing a tapped link. A new link opens with empty fields.
        if (!TextUtils.isEmpty(titleStr)) {
            titleTextView.setText(titleStr)
        }
        if (!TextUtils.isEmpty(urlStr)) {
            inputTextView.setText(urlStr)
        }
        CustomPromptDialog.Builder(this)
            .setContentView(host)
            .setNegativeButton(ResUtils.getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }
            .setPositiveButton(ResUtils.getString(R.string.confirm)) { dialog, which ->
                val title = titleTextView?.text?.toString() ?: return@setPositiveButton
                var url = inputTextView?.text?.toString() ?: return@setPositiveButton
                if (!url.startsWith("http")) {
                    url = "http://" + url
                }
                // Both arguments empty means the dialog came from the toolbar, so a new link is
                // inserted. Otherwise it came from tapping a link, and that link is updated in
                // place.
                if (TextUtils.isEmpty(urlStr) && TextUtils.isEmpty(titleStr)) {
                    binding?.webview?.insertLink(url, title)
                } else {
                    binding?.webview?.updateLink(url, title)
                }
                dialog.dismiss()
            }.setTitle(ResUtils.getString(R.string.add_link)).create().show()
    }

    /**
     * Wires the header, toolbar, label bar and editor callbacks, then picks one start path: load
     * the edited blog, insert the preselected label, or restore the draft. It ends with a word
     * count so the counter shows a value at once.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {

        // The inflated view is reused for the "saved" toast in the exit dialog. The safe cast
        // leaves it null if the layout root is not a TextView.
        toastView =
            layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
        binding?.ivAvatar?.loadCircleAvatar(
            Uri.parse(UserManager.getUserCopy()?.avatar),
            this,
            true,
            true,
            -1,
            -1,
            R.mipmap.followme_v2_my_head_h
        )
        binding?.tvUserName?.text = UserManager.getUserCopy()?.nickName
        binding?.tvCommentRight?.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Shows the popup only if it exists and is not already showing. beforeShow hands it
            // the current value so the right option is marked.
            if (commentRightPop?.isShow == false) {
                XPopup.Builder(this).moveUpToKeyboard(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun beforeShow() {
                            commentRightPop?.setCommentRight(commentRight)
                        }
                    })
                    .asCustom(commentRightPop)
                    .show()
            }

        }

        commentRightPop = CommentRightPop(this)
        commentRightPop?.setListener(this)


        binding?.ivBack?.setOnClickListener {
            onBackPressed()
        }

        // Does not call sendBlog itself. getFMLFormatContent makes the editor deliver its content
        // to the listener set in initEditorListeners, and that listener sends.
        binding?.btnSend?.setOnClickListener {
            binding?.webview?.getFMLFormatContent()
            handlePopChange(false)
        }

        binding?.labelsView?.getTopicTextView()?.setOnClickListener {
            openThemeSelect()
        }

        binding?.labelsView?.getRecordTextView()?.setOnClickListener {
            openRecordEdit()
        }
        binding?.labelsView?.getOrderTextView()?.setOnClickListener {
            openChartInsert()
        }

        // Topics can still be inserted by typing '#' or '$' in the body or through the toolbar's
        // topic button, both of which open the theme picker.
        binding?.labelsView?.hideTopicTextView()


        binding?.emojiToolsView?.emojiKeyBoardClickListener = object :
            EmojiKeyBoardToolsView.EmojiKeyBoardClickListener {

            override fun onToolsItemClick(view: View, tag: String, popup: FloatContainerView?) {
                // Tags that are not listed are ignored. "title" always applies heading 3, and
                // "forward" maps to redo.
                when (tag) {
                    "bold" -> binding?.webview?.setBold()
                    "italic" -> binding?.webview?.setItalic()
                    "underline" -> binding?.webview?.setUnderline()
                    "strikeThrough" -> binding?.webview?.setStrikeThrough()
                    "line" -> binding?.webview?.insertHorizontalLine()
                    "link" -> showLinkEditDialog()
                    "title" -> binding?.webview?.setHeading(3)
                    "blockquote" -> binding?.webview?.setBlockquote()
                    "forward" -> binding?.webview?.redo()
                    "undo" -> binding?.webview?.undo()
                }
            }

            override fun onEmojiClick(emoji: String?) {
                binding?.webview?.insertEmoji(emoji)
            }

            override fun onAtTopicClick() {
                openThemeSelect()

            }

            override fun onAtPersonClick() {
                openAttentionList()
            }

            override fun onDeleteClick() {
                binding?.webview?.deleteBackward()
            }

            override fun onSendLongBlogClick() {
            }

            // The picked media come back through onActivityResult. Both code 102 and
            // PhotoVideoSelectWrap.REQUEST_PICK_PHOTO route there to handlePickedPhotos.
            override fun onPictureImageClick() {
                PhotoVideoSelectWrap.getInstance().openVideoPicker(this@SendLongBlogActivity)
            }
        }

        // The first callback only records a value and changes nothing else. Every later change
        // closes the letter and more popups, and a height above 200 (the keyboard is open) also
        // hides the emoji panel so the two do not overlap.
        var visibleRootViewHeight = 0
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (visibleRootViewHeight == 0) {
                visibleRootViewHeight = it
            } else {
                binding?.emojiToolsView?.letterPopup?.hidView()
                binding?.emojiToolsView?.morePopup?.hidView()
                if (it > 200) {
                    binding?.emojiToolsView?.setEmojiShown(false)
                }
            }
        }


        binding?.emojiToolsView?.type = 1
        initEditorListeners()


        // Editing takes priority. Only a new blog can get a preselected label, and only a new blog
        // without one can restore the stored draft.
        if (blogId > 0) {
            loadBlogDetail()
        } else {
            var selectModel = labelsSelectViewModel
            if (selectModel != null) {
                binding?.webview?.focusEditor()
                addLabel(selectModel)
                // The draft path takes its comment right from the draft instead, so this config is
                // loaded only for a new blog that has a preselected label or has no draft.
                mPresenter.loadUserRightConfig()
            } else {
                val bodyText = SQLWrap.queryLongBlogBody(UserManager.getUserId().toString())
                if (TextUtils.isEmpty(bodyText)) {
                    mPresenter.loadUserRightConfig()
                } else {
                    restoreDraft(bodyText)
                }
            }
        }

        updateWordCount()
    }

    @SuppressLint("SetTextI18n")
    private fun initEditorListeners() {
        binding?.webview?.apply {
            setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
                // The steps run in this order on each change: reset the toolbar state when the
                // body is empty, rescan the placeholders, recount, debounce a save, refresh the
                // send button, and finally drop file entries for images the user deleted.
                override fun onTextChange(text: String) {
                    if (TextUtils.isEmpty(text)) {
                        binding?.emojiToolsView?.selectedList?.clear()
                    }
                    extractPlaceholders()
                    updateWordCount()
                    scheduleSave()
                    updateSendEnabled()

                    onEditorTextChanged(text)
                }

                // The word count covers only the body, so a title change saves and re-checks the
                // send button without recounting.
                override fun onTitleTextChange(title: String) {
                    scheduleSave()
                    updateSendEnabled()
                }

            })

            setOnDecorationChangeListener(object : RichEditor.OnDecorationStateListener {
                // These are the two codes passed to the showDecorationDialog callback.
                val lookForInfoCode = 1
                val deleteCode = 2

                // Offers look-up, delete and cancel. Each item's tag is its view id, so only the
                // first two call back. Cancel and any other item just dismiss the sheet.
                fun showDecorationDialog(callback: (Int) -> Unit) {
                    val dialog = RectRoundBottomSheetTextDialog(this@SendLongBlogActivity).setLeftDividers(2)
                    dialog?.setItemClickWithTagListener { itemDialog, _, _, tag ->
                        if (tag is Int) {
                            if (tag == R.id.social_look_for_info) {
                                callback(lookForInfoCode)
                            } else if (tag == R.id.social_delete) {
                                callback(deleteCode)
                            }
                        }
                        itemDialog?.dismiss()
                    }
                    dialog.addText(
                        ResUtils.getString(R.string.social_look_for_info),
                        ResUtils.getColor(R.color.color_333333),
                        ResUtils.getDimension(R.dimen.x40),
                        R.id.social_look_for_info,
                        1
                    )
                        .addText(
                            ResUtils.getString(R.string.delete),
                            ResUtils.getColor(R.color.color_333333),
                            ResUtils.getDimension(R.dimen.x40),
                            R.id.social_delete,
                            1
                        )
                        .addTextWithStateColor(
                            ResUtils.getString(R.string.cancel),
                            this@SendLongBlogActivity.resources.getColorStateList(R.color.color_common_popupwindow),
                            ResUtils.getDimension(R.dimen.x34),
                            R.id.cancel,
                            2
                        )
                        .create()
                        .show()
                }

                // Both '#' and '$' open the theme picker, and '@' opens the followed-users list.
                // The flag makes the result handler delete the typed character first.
                override fun onSpecialWordInput(data: String?) {
                    if (TextUtils.equals(data, "#")) {
                        this@SendLongBlogActivity.isEditorFocused = true
                        openThemeSelect()
                    } else if (TextUtils.equals(data, "$")) {
                        this@SendLongBlogActivity.isEditorFocused = true
                        openThemeSelect()
                    } else if (TextUtils.equals(data, "@")) {
                        this@SendLongBlogActivity.isEditorFocused = true
                        openAttentionList()
                    }
                }

                // Body focus shows the toolbar and label bar, and title focus hides them. The
                // active formats are collected under the same tag names onToolsItemClick uses, and
                // any heading level from H1 to H6 marks "title".
                override fun onStateChangeListener(text: String?, types: MutableList<Type>?) {
                    if (null == types) {
                        return
                    }
                    val titles = ArrayList<String>()
                    if (types.contains(Type.CALLBACK_FOCUS_IN)) {
                        this@SendLongBlogActivity.setToolbarVisible(true)
                    } else if (types.contains(Type.CALLBACK_TITLE_FOCUS_IN)) {
                        this@SendLongBlogActivity.setToolbarVisible(false)
                    }
                    if (types.contains(Type.BOLD)) {
                        titles.add("bold")
                    }
                    if (types.contains(Type.ITALIC)) {
                        titles.add("italic")
                    }
                    if (types.contains(Type.UNDERLINE)) {
                        titles.add("underline")
                    }
                    if (types.contains(Type.STRIKETHROUGH)) {
                        titles.add("strikeThrough")
                    }
                    if (types.contains(Type.BLOCKQUOTE)) {
                        titles.add("blockquote")
                    }
                    if (types.contains(Type.H1) || types.contains(Type.H2) || types.contains(Type.H3) || types.contains(
                            Type.H4
                        ) || types.contains(Type.H5) || types.contains(Type.H6)
                    ) {
                        titles.add("title")
                    }
                    // The selection is pushed only while the toolbar is visible, and only popups
                    // that are open are redrawn.
                    if (binding?.emojiToolsView?.visibility == View.VISIBLE) {
                        binding?.emojiToolsView?.selectedList?.clear()
                        binding?.emojiToolsView?.selectedList?.addAll(titles)
                        if (binding?.emojiToolsView?.letterPopup?.isShow == true) {
                            binding?.emojiToolsView?.updateToolImages(binding?.emojiToolsView?.letterPopup ?: return)
                        }
                        if (binding?.emojiToolsView?.morePopup?.isShow == true) {
                            binding?.emojiToolsView?.updateToolImages(binding?.emojiToolsView?.morePopup ?: return)
                        }
                    }
                }

                override fun onTapClickListener(uriData: String?) {
                    uriData ?: return

                    val params = uriData.split("~")
                    val url = params[0].replace("url=", "", ignoreCase = true)
                    val title = params[1].replace("title=", "", ignoreCase = true)
                    showLinkEditDialog(url, title)
                }

                // The tapped image reports a URI whose "id" query parameter is the image id and
                // whose "label" parameter is the raw [[type,...]] tag.
                override fun onRecordOrderClickListener(type: Type, uriData: String) {
                    val TAG = "richEditor click"
                    LogUtils.d("${TAG}: ${uriData}")
                    val uri = Uri.parse(uriData)
                    val id = uri.getQueryParameter("id")
                    val label = uri.getQueryParameter("label")
                    when (type) {
                        Type.RECORD_IMAGE_CLICK -> {
                            showDecorationDialog {
                                if (it == lookForInfoCode) {
                                    if (!label.isNullOrEmpty()) {
                                        var xxStr = label.replace("[[", "")
                                            .replace("]]", "").split(",")
                                        var dddd = xxStr[1].split("_")
                                        ActivityRouterHelper.openFansAndAttention(
                                            this@SendLongBlogActivity,
                                            dddd[2],
                                            dddd[3],
                                            -1,
                                            dddd[0].parseToInt(),
                                            dddd[1].parseToInt()
                                        )
                                    }
                                } else if (it == deleteCode) {
                                    // Deleting the record image re-enables the record button and
                                    // clears both its file entry and selectedImageId, so a later
                                    // record inserts a new image.
                                    if (!TextUtils.isEmpty(id)) {
                                        binding?.webview?.removeImage(id)
                                        binding?.labelsView?.setRecordEnabled(true)
                                        filesMap.remove(id)
                                        selectedImageId = ""
                                    }
                                }
                            }
                        }
                        Type.RECORD_EDIT_CLICK -> {
                            if (!label.isNullOrEmpty()) {
                                // The second comma field is passed as the record id. Because
                                // selectedImageId is still set, the REQUEST_EDIT_RECORD result
                                // replaces this image instead of adding one.
                                val infoId = label.replace("[[", "")
                                    .replace("]]", "")
                                    .split(",")[1]
                                ActivityRouterHelper.openInsertTradeRecord(
                                    this@SendLongBlogActivity,
                                    infoId,
                                    REQUEST_EDIT_RECORD
                                )
                            }
                        }
                        Type.ORDER_IMAGE_CLICK -> {
                            showDecorationDialog {
                                if (it == lookForInfoCode) {
                                    if (!label.isNullOrEmpty()) {
                                        var xxStr = label.replace("[[", "")
                                            .replace("]]", "").split(",")

                                        var tId = xxStr[1].parseToInt()
                                        ChartHelper.showOrderDetails(
                                            this@SendLongBlogActivity,
                                            tId,
                                            -1,
                                            0
                                        )
                                    }
                                } else if (it == deleteCode) {
                                    // Removes the chart image from imageIds and filesMap so it is
                                    // neither sent nor saved.
                                    if (!TextUtils.isEmpty(id)) {
                                        binding?.webview?.removeImage(id)
                                        imageIds.remove(id)
                                        filesMap.remove(id)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            })

            // Receives the content requested by getFMLFormatContent. An empty result sends
            // nothing.
            setOnFMLHtmlStrListener {
                if (!TextUtils.isEmpty(it)) {
                    sendBlog(it ?: "")
                }
            }
        }
        initPlaceholders()
        toggleEmojiPanelIfVisible()
    }

    private fun initPlaceholders() {
        binding?.webview?.setTitlePlaceholder(ResUtils.getString(R.string.social_send_long_blog_title))
        binding?.webview?.setPlaceholder(ResUtils.getString(R.string.social_send_long_blog_content))
    }

    /**
     * Shows the toolbar and labels bar while the body has focus, hides them while the title has focus.
     */
    private fun setToolbarVisible(show: Boolean) {

        if (show) {
            binding?.emojiToolsView?.visibility = View.VISIBLE
            binding?.labelsView?.visibility = View.VISIBLE
            // The record guide is shown 200 ms after the bar becomes visible. The Handler is bound
            // to the main looper because this runs on the UI thread.
            Handler().postDelayed({
                binding?.labelsView?.showInsertRecordGuide()
            }, 200)
        } else {
            binding?.emojiToolsView?.visibility = View.GONE
            binding?.labelsView?.visibility = View.GONE
            // Hiding the toolbar also closes an open emoji panel.
            toggleEmojiPanelIfVisible()
        }
    }

    private fun updateSendEnabled() {
        // Checks the raw title and HTML only. The 10-character minimum and the 20000-character
        // maximum are enforced only in sendBlog.
        binding?.btnSend?.isEnabled = !TextUtils.isEmpty(binding?.webview?.getTitle()) && !TextUtils.isEmpty(binding?.webview?.html)
    }

    @SuppressLint("SetTextI18n")
    private fun updateWordCount() {
        // The count leaves out tags, "&nbsp;" and the record card's tip-plus-edit text, so an
        // inserted record adds nothing by that text.
        var bodyLength =
            if (!TextUtils.isEmpty(binding?.webview?.html)) HtmlUtil.delHTMLTag(binding?.webview?.html)
                .replace(
                    "&nbsp;",
                    ""
                )
                .replace(ResUtils.getString(R.string.social_editor_record_tips) + ResUtils.getString(R.string.edit_string),
                    "")
                .length else 0
        // Once tags are removed, "Hi&nbsp;there" becomes "Hithere", so textLength is 7. An empty
        // editor gives 0 without calling the HTML helper.
        textLength = bodyLength
        binding?.tvWordCount?.text = "$textLength${ResUtils.getString(R.string.social_zi)}"
    }

    private fun toggleEmojiPanelIfVisible() {
        // Toggles only when the panel is open, so the effect is always to close it.
        if (binding?.emojiToolsView?.isEmojiVisible() == true) {
            binding?.emojiToolsView?.toggleEmojiPanel()
        }
    }

    private fun extractPlaceholders() {
        htmlPlaceholders.clear()
        // A null html becomes the text "null" here, which matches no placeholder, so the list
        // stays empty.
        val content = binding?.webview?.html.toString()
        val regex = placeholderPattern.matcher(content)
        while (regex.find()) {
            htmlPlaceholders.add(regex.group(0))
        }
    }

    /**
     * Shows the saving hint and saves the draft one second after the last change.
     */
    private fun scheduleSave() {
        // Debounces the save. With edits at 0, 400 and 900 ms, only one save runs, at 1900 ms. The
        // "saving" hint stays visible until then.
        binding?.tvSaveStatus?.text = ResUtils.getString(R.string.social_is_saving)
        binding?.tvSaveStatus?.visibility = View.VISIBLE
        binding?.tvSaveStatus?.removeCallbacks(saveRunnable)
        binding?.tvSaveStatus?.postDelayed(saveRunnable, 1000)
    }

    /**
     * Edits of an existing blog are never stored as a draft.
     */
    private fun saveDraft() {
        if (blogId > 0) {
            return
        }
        FMLoggerWrap.logSocket(
            "wfc_im_tag_",
            UserManager.getUserId().toString() + "\u7528\u6237\u70b9\u51fb\u4fdd\u5b58\u4e86SendLongBlogActivity \u6570\u636e}")
        val labels = ArrayList<BlogLabelsEntity>()
        // Locked labels, such as those added by the platform when an existing blog is loaded, are
        // left out. Only labels whose isCanNotChange is false are saved.
        val filterLabels = binding?.labelsView?.labelsItems?.filter {
            it.isCanNotChange == false
        }
        filterLabels?.let { it ->
            it.map {
                labels.add(
                    BlogLabelsEntity().apply {
                        id = it.id
                        title = it.getConvertTitle()
                        type = it.type
                        isSelected = it.isSelected
                        isCanNotChange = it.isCanNotChange
                        isShowSettle = it.isShowSettle
                        isShowClose = it.isShowClose
                        isShowArrow = it.isShowArrow
                    }
                )
            }
        }

        // File entries go to SPUtils as JSON under "long_blog_files", separate from the SQL draft.
        // restoreDraft and clearDraft use the same key.
        var arrayList = ArrayList<BlogFilesEntity>()
        filesMap?.forEach { (t, u) ->
            var newfiles = BlogFilesEntity().apply {
                imageId = t
                Url = u.url
                ContentType = u.contentType
                ExtType = u.extType
                ExtContent = u.extContent
            }
            arrayList.add(newfiles)
        }
        val fileStr = Gson().toJson(arrayList)
        SPUtils.getInstance().put("long_blog_files", fileStr)
        // The SQL draft is keyed by user id and holds the HTML, title, labels and comment right.
        // restoreDraft reads each of them back.
        SQLWrap.saveLongBlogContent(
            UserManager.getUserId().toString(),
            binding?.webview?.html,
            binding?.webview?.getTitle(),
            labels,
            commentRight
        )
    }

    /**
     * Cancels any pending save before deleting, so the draft is not written back a second later,
     * and empties the SPUtils file entry.
     */
    private fun clearDraft() {
        FMLoggerWrap.logSocket(
            "wfc_im_tag_",
            UserManager.getUserId().toString() + "\u7528\u6237\u6e05\u9664\u4e86SendLongBlogActivity \u6570\u636e}")
        binding?.tvSaveStatus?.removeCallbacks(saveRunnable)
        SQLWrap.removeEditInfo(UserManager.getUserId().toString(), SQLWrap.getLongBlogContentType())
        SPUtils.getInstance().put("long_blog_files", "")
    }

    /**
     * Restores in this order: content, title and labels first, then the image ids re-bound to the
     * new content and filesMap rebuilt, and finally the send button state and comment right.
     */
    private fun restoreDraft(longBlogBody: String?) {
        binding?.webview?.setContent(longBlogBody)
        binding?.webview?.setTitle(SQLWrap.queryLongBlogTitle(UserManager.getUserId().toString()))
        val queryLongBlogLabels =
            SQLWrap.queryLongBlogLabels(UserManager.getUserId().toString())
        queryLongBlogLabels?.map {
            LabelsSelectViewModel(
                it.id,
                it.type,
                it.title,
                null
            )
                .apply {
                    ownerId = it.ownerId
                    isShowSettle = it.isShowSettle
                    isShowClose = it.isShowClose
                    isShowArrow = it.isShowArrow

                }.run {
                    binding?.labelsView?.addLabel(this)
                }
        }


        // After clearDraft the stored string is empty. Gson returns null for empty input, so the
        // loop is skipped and no images are re-bound.
        val filesStr = SPUtils.getInstance().getString("long_blog_files")
        val type = object : TypeToken<List<BlogFilesEntity>>() {}.type
        val gson = Gson()
        val fileslist: List<BlogFilesEntity>? = gson.fromJson(filesStr, type)
        fileslist?.forEach {
            // A file with ExtType 1 and a non-empty id becomes the record image and disables the
            // record button. Every other file is re-bound as an order image.
            if (it.ExtType == 1) {
                if (!it.imageId.isNullOrEmpty()) {
                    binding?.webview?.addRecordImageId(it.imageId)
                    binding?.labelsView?.setRecordEnabled(false)
                    selectedImageId = it.imageId
                } else {
                    binding?.webview?.addOrderImageId(it.imageId)
                    imageIds.add(it.imageId)
                }
            } else {
                binding?.webview?.addOrderImageId(it.imageId)
                imageIds.add(it.imageId)
            }


            // Rebuilds the send-side bean under the same id, so the restored draft sends the same
            // files.
            var newFiles = AddBlogRequest.FilesBean().apply {
                url = it.Url
                contentType = it.ContentType
                extType = it.ExtType
                extContent = it.ExtContent
                imageId = it.imageId
            }
            filesMap.put(
                it.imageId, newFiles
            )

        }



        updateSendEnabled()
        val commentRightSql =
            SQLWrap.queryLongCommentRight(UserManager.getUserId().toString())
        // The comment right comes from the draft, so initData does not load the user config on
        // this path.
        setCommentRight(commentRightSql)
    }

    @SuppressLint("CheckResult")
    private fun loadBlogTemplate() {
        SocialMicroBlogBusinessImpl().getBlogTemplate(this)
            .subscribe({
                if (it.isLongBlog) {
                    it.labels?.map {
                        LabelsSelectViewModel(
                            it.id,
                            it.labelType.toString(),
                            it.name,
                            ""
                        ).apply {
                            isSelected = it.isIsSelected
                            isCanNotChange = false
                        }.run {
                            binding?.labelsView?.addLabel(this)
                        }
                    }

                    binding?.webview?.setTitle(it.title)
                    binding?.webview?.setContent(convertTagsToHtml(it.body, toMicroBlogFiles(it.files)))
                    // Runs after setContent because convertTagsToHtml filled selectedImageId and
                    // imageIds while building the HTML, and the editor can only bind the ids once
                    // the content is in place.
                    applyPendingImages()
                    updateSendEnabled()
                    extractPlaceholders()
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Loads the blog being edited.
     */
    @SuppressLint("CheckResult")
    private fun loadBlogDetail() {
        // The comment right is applied for any blog. Title, labels and body are loaded only when
        // the blog is a long blog.
        if (blogId > 0) {
            SocialMicroBlogBusinessImpl().getBlogDetailNew(this, blogId)
                .subscribe({
                    setCommentRight(it.rightsStatus)
                    if (it.isIsLongBlog) {
                        isLongBlog = true
                        it.labels
                            .apply {
                                // Sorting is stable, so [platform A, user B, platform C] becomes
                                // [user B, platform A, platform C] and each group keeps its own
                                // order.
                                sortWith { o1, o2 ->
                                    // Labels added by the platform go last
                                    when {
                                        o1.isOaAdd && !o2.isOaAdd -> {
                                            return@sortWith 1
                                        }
                                        !o1.isOaAdd && o2.isOaAdd -> {
                                            return@sortWith -1
                                        }
                                        else -> {
                                            return@sortWith 0
                                        }
                                    }
                                }
                            }
                            .map {
                                LabelsSelectViewModel(
                                    it.id,
                                    it.labelType.toString(),
                                    it.name,
                                    ""
                                ).apply {
                                    isSelected = it.isSelected
                                    // Labels added by the platform are locked, so the user cannot
                                    // change them.
                                    isCanNotChange = it.isOaAdd
                                }.run {
                                    binding?.labelsView?.addLabel(this)
                                }
                            }

                        binding?.webview?.setTitle(it.title)
                        // The stored body is in the long-blog field. Its [[...]] tags are turned
                        // into editor HTML, and the image state is filled at the same time.
                        binding?.webview?.setContent(convertTagsToHtml(it.langBlog, it.files))


                        applyPendingImages()
                        updateSendEnabled()
                        extractPlaceholders()
                    }
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * Copies the four fields the tag conversion needs. The list item's url becomes imageUrl, which
     * convertTagsToHtml compares with each tag's third field.
     */
    private fun toMicroBlogFiles(
        files: List<SocialBlogListModel.ItemsBean.FilesBean>
    ): List<MicroBlogModelSocial.FilesBean> {
        val list = ArrayList<MicroBlogModelSocial.FilesBean>()
        for (file in files) {
            val bean = MicroBlogModelSocial.FilesBean()
            bean.setContentType(file.contentType)
            bean.setImageUrl(file.url)
            bean.setExtType(file.extType)
            bean.setExtContent(file.extContent)
            list.add(bean)
        }
        return list
    }

    /**
     * Re-binds the record image and the order images after the content has been set.
     */
    private fun applyPendingImages() {
        // A pending record id also disables the record button, matching the state set when a
        // record is inserted by hand.
        if (selectedImageId.isNotEmpty()) {
            binding?.webview?.addRecordImageId(selectedImageId)
            binding?.labelsView?.setRecordEnabled(false)
        }
        imageIds.forEach {
            binding?.webview?.addOrderImageId(it)
        }
    }

    /**
     * Drops the images whose ids are no longer in the editor content.
     */
    private fun onEditorTextChanged(text: String?) {
        // An id that no longer appears in the editor text means the user deleted that image, so
        // its file entry is dropped. Empty text skips the whole check, so clearing the body leaves
        // filesMap unchanged.
        try {
            if (!text.isNullOrEmpty()) {
                if (selectedImageId.isNotEmpty() && !text.contains(selectedImageId)) {
                    binding?.labelsView?.setRecordEnabled(true)
                    filesMap.remove(selectedImageId)
                    selectedImageId = ""
                }
                // Iterates over a copy so ids can be removed from imageIds during the loop.
                for (s in ArrayList(imageIds)) {
                    if (!text.contains(s)) {
                        imageIds.remove(s)
                        filesMap.remove(s)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts the [[type,title,id]] tags of a stored body into editor HTML.
     */
    private fun convertTagsToHtml(
        body: String,
        files: List<MicroBlogModelSocial.FilesBean>
    ): String {
        // The first pass collects each distinct tag together with its middle text. For
        // "[[2,Gold,15]]" the split gives ["2","Gold","15"], and the pair is ("[[2,Gold,15]]",
        // "Gold"). For "[[1,a,b,9]]" the middle becomes "a,b".
        val pattern = Pattern.compile("\\[\\[(\\d+),(.*?),(.+?)\\]\\]", Pattern.CASE_INSENSITIVE)
        var text = body
        val m = pattern.matcher(text)
        val strList = ArrayList<Pair<String, String>>()
        while (m.find()) {
            var title = m.group()
                .replace("\\[\\[".toRegex(), "")
                .replace("\\]\\]".toRegex(), "")
                .split(",")
            if (title.size >= 3) {
                // Join everything between the type and the last part
                val sb = StringBuilder()
                title.forEachIndexed { index, s ->
                    if (index != 0 && index != title.size - 1) {
                        sb.append("$s,")
                    }
                }

                // Drops the trailing comma that the join loop appends after each middle part.
                val uyId =
                    if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else ""
                if (!strList.contains(Pair(m.group(), uyId))) {
                    strList.add(Pair(m.group(), uyId))
                }
            }
        }

        // The second pass replaces every occurrence of each tag. tagFields[0] is the type and
        // tagFields[2] the third comma field, which for image tags is compared with file URLs
        // below.
        for (pair in strList) {
            val s = pair.first.replace("[[", "").replace("]]", "")
            val tagFields = s.split(",")

            var uid = pair.second
            // A chart tag gets its middle text followed by the current milliseconds as its id.
            // Since each distinct tag is handled once, identical tags in the body all share that
            // id.
            if (tagFields[0] == "7") {
                uid += System.currentTimeMillis()
                imageIds.add(uid)
                text = text.replace(
                    pair.first,
                    binding?.webview!!.generateOrderImageStr(
                        pair.first,
                        uid,
                        tagFields[2]
                    )
                )
            } else if (tagFields[0] == "8") {
                // A record tag uses its middle text as the id. With several record tags, the last
                // one processed becomes selectedImageId.
                selectedImageId = uid
                text = text.replace(
                    pair.first,
                    binding?.webview!!.generateRecordImageStr(pair.first, uid, tagFields[2])
                )
            } else {
                // Type 2 becomes a symbol span, type 4 a user mention, and any other type a topic.
                // "[[2,Gold,15]]" becomes <span class="symbol" data-value="[[2,Gold,15]]"
                // >Gold</span>.
                when (tagFields[0]) {
                    "2" -> {
                        text = text.replace(
                            pair.first, buildSpanHtml(
                                type = "2",
                                label = pair.first,
                                tag = pair.second
                            )
                        )
                    }
                    "4" -> {
                        text = text.replace(
                            pair.first, buildSpanHtml(
                                type = "4",
                                label = pair.first,
                                tag = pair.second
                            )
                        )
                    }
                    else -> {
                        text = text.replace(
                            pair.first, buildSpanHtml(
                                type = "1",
                                label = pair.first,
                                tag = pair.second
                            )
                        )
                    }
                }
            }

            // The first file whose URL equals the tag's third field and whose extType is 1 or 2 is
            // stored under the tag's id. Tags without such a file add nothing to filesMap.
            for (file in files) {
                if (tagFields[2].isNotEmpty() && tagFields[2] == file.imageUrl) {
                    val filesBean = AddBlogRequest.FilesBean()
                    filesBean.setUrl(file.imageUrl)
                    filesBean.setContentType(file.contentType)
                    filesBean.setExtType(file.extType)
                    filesBean.setExtContent(file.extContent)
                    filesBean.setImageId(uid)
                    if (file.extType == 1) {
                        filesMap.put(uid, filesBean)
                        break
                    } else if (file.extType == 2 && file.imageUrl == tagFields[2]) {
                        filesMap.put(uid, filesBean)
                        break
                    }
                }
            }
        }

        return text
    }


    /**
     * Each picked path gets an id made from the MD5 of the path plus the current time. The local
     * file is shown at once, and the upload callback swaps in the remote URL by that id.
     */
    private fun handlePickedPhotos(requestCode: Int, data: Intent?) {
        if (data?.extras != null) {
            val selectList = PhotoVideoSelectWrap.getInstance().parseResult(data)
            if (selectList.isEmpty()) return
            selectList.forEach {
                var path = it.originalPath
                // The id lets the editor replace the local image once the upload is done
                var md5ID = md5(path + System.currentTimeMillis())
                binding?.webview?.insertImage("file://$path", md5ID)
                presenter.uploadPicture(path, object : PictureUploadCallback() {
                    override fun onSuccess(url: String) {
                        binding?.webview?.setImage(url, md5ID)
                    }
                })
            }
        }
    }

    /**
     * Codes 101, 102, 104 and 105 are handled whatever the resultCode. All later branches also
     * require RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102) {
            handlePickedPhotos(requestCode, data)
            return
        }
        if (requestCode == 101) {
            // Inserts "@name" as the visible text and [[4,@name,userId]] as the tag. That is the
            // same type-4 format convertTagsToHtml turns back into a mention span.
            val atPeople: AtPeopleViewModel? = GetMyAttentionActivity.getResultModel(data)
            if (null != atPeople) {
                resetEditorFocus()
                binding?.webview?.insertAtPerson(
                    "@" + atPeople.userName,
                    "[[4,@${atPeople.userName},${atPeople.userId}]]"
                )
            }
        } else if (requestCode == 104) {
            // Each picked label goes through addLabel, so it is inserted into the body and added
            // to the bar.
            var labelsList: ArrayList<LabelsSelectViewModel>? = null
            if (data != null) {
                labelsList = data.getParcelableArrayListExtra("data")
            }
            if (labelsList != null && labelsList.size > 0) {
                resetEditorFocus()
                labelsList.forEach {
                    addLabel(it)
                }
            }
        } else if (requestCode == 105) {
            finish()
        } else if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            // Starts the same send path as the send button.
            binding?.webview?.getFMLFormatContent()
            handlePopChange(false)
        } else if (requestCode == 107 && resultCode == Activity.RESULT_OK) {
            // These labels go only to the label bar, not into the body, and then sending starts.
            var list: ArrayList<LabelsSelectViewModel>? = null
            if (data != null) {
                list = data.getParcelableArrayListExtra("data")
            }
            if (list != null && list.size > 0) {
                list.forEach {
                    binding?.labelsView?.addLabel(it)
                }
            }
            binding?.webview?.getFMLFormatContent()
            handlePopChange(true)
        } else if (requestCode == PhotoVideoSelectWrap.REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            handlePickedPhotos(requestCode, data)
        } else if (requestCode == REQUEST_INSERT_CHART && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            var chartModels: ArrayList<InsertChartModel>? =
                data.getParcelableArrayListExtra("data")
            chartModels?.apply {
                var imagesHtml = StringBuilder("")
                var urlList = ArrayList<String>()
                forEach {
                    // The id is the item's index, then the hash of its recordStr, then the current
                    // milliseconds. Index 0 with hash 123 gives "0123" followed by the millisecond
                    // digits.
                    var uuid = indexOf(it).toString() + it.recordStr.hashCode()
                        .toString() + System.currentTimeMillis()

                    // Each chart becomes a [[7,orderId,imageUrl]] image. All the HTML is inserted
                    // in one call together with the new ids, which are also recorded in imageIds
                    // and filesMap.
                    imagesHtml.append(
                        binding?.webview?.generateOrderImageStr(
                            "[[7,${it.orderId},${it.imageUrl}]]",
                            uuid,
                            it.imageUrl
                        )
                    )
                    urlList.add(uuid)
                    imageIds.add(uuid)

                    it.files.imageId = uuid
                    filesMap.put(uuid, it.files)

                    // A chart's label is added to the bar only when its id differs from its title.
                    if (it.lables.id != it.lables.title) {
                        binding?.labelsView?.addLabel(it.lables)
                    }
                }
                binding?.webview?.insertOrderImages(imagesHtml.toString(), urlList)
            }
        } else if (requestCode == REQUEST_EDIT_RECORD && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            var recordInt: InsertChartModel? = data.getParcelableExtra("data")
            recordInt?.apply {

                var recordId = ""
                // With no record yet, a new image is inserted under the hash of recordStr and the
                // record button is disabled. Otherwise the existing image is replaced and keeps
                // its id.
                if (selectedImageId.isEmpty()) {
                    recordId = recordStr.hashCode().toString()

                    binding?.webview?.insertRecordImage(
                        "[[8,${recordStr},${imageUrl}]]",
                        recordId,
                        imageUrl
                    )

                    selectedImageId = recordId
                    binding?.labelsView?.setRecordEnabled(false)
                } else {
                    recordId = selectedImageId
                    binding?.webview?.replaceRecordImage(
                        "[[8,${recordStr},${imageUrl}]]",
                        recordId,
                        imageUrl
                    )

                }

                // selectedImageId equals recordId in both branches, so the file entry always uses
                // the same key as the image.
                files.imageId = selectedImageId
                filesMap.put(selectedImageId, files)
                if (lables.id != lables.title) {
                    binding?.labelsView?.addLabel(lables)
                }
            }
        }
    }

    /**
     * Deletes the one character before the cursor (the typed '#', '$' or '@'), and only once per
     * trigger.
     */
    private fun resetEditorFocus() {
        if (isEditorFocused) {
            isEditorFocused = false
            binding?.webview?.deleteBackward()
        }
    }

    /**
     * Labels with an empty display title are skipped entirely. Model type "2", title "Gold" and id
     * "15" insert [[2,Gold,15]], the same form that convertTagsToHtml parses when a stored body is
     * loaded.
     */
    private fun addLabel(moode: LabelsSelectViewModel) {
        if (!TextUtils.isEmpty(moode.getConvertTitle())) {
            val convertTitle = moode.getConvertTitle()

            if (moode.type == "2") {
                binding?.webview?.insertSymbol(convertTitle, "[[2," + moode.title + "," + moode.id + "]]")
            } else if (moode.type == "1") {
                binding?.webview?.insertTopic(convertTitle, "[[1," + moode.title + "," + moode.id + "]]")
            } else {
                binding?.webview?.insertTopic(
                    convertTitle,
                    "[[" + moode.type?.parseToInt() + "," + moode.title + "," + moode.id + "]]"
                )
            }
            binding?.labelsView?.addLabel(moode)
        }
    }


    /**
     * Type 2 becomes a symbol span, type 4 a mention span, and anything else a topic span. label
     * goes into data-value and tag is the visible text.
     */
    private fun buildSpanHtml(type: String, label: String, tag: String): String {
        if (type == "2") {
            return "<span class=\"symbol\" data-value=\"" + label + "\" >" + tag + "</span>"
        } else if (type == "4") {
            return "<span class=\"to-user\" data-value=\"" + label + "\" >" + tag + "</span>"
        } else {
            return "<span class=\"detail-topic\" data-value=\"" + label + "\" >" + tag + "</span>"
        }
    }

    /**
     * An empty title and body leave at once. A new blog with content asks about the draft first.
     * An edited blog leaves without asking, since edits are never stored as drafts.
     */
    override fun onBackPressed() {

        KeyboardUtils.hideSoftInput(this)
        if (TextUtils.isEmpty(binding?.webview?.html) && TextUtils.isEmpty(binding?.webview?.getTitle())) {
            super.onBackPressed()
            return
        }

        if (blogId <= 0) {
            showExitDialog()
            return;
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        InputMethodUtil.hiddenInputMethod(this)
        super.onDestroy()
    }

    /**
     * Asks whether to keep the draft before leaving.
     */
    private fun showExitDialog() {
        // The popup and its listener are created on the first back press. Later calls only show it
        // again.
        if (saveOperatePop == null) {
            saveOperatePop = SaveOperatePop(this)
            XPopup.Builder(this).moveUpToKeyboard(false).asCustom(
                saveOperatePop!!.setOnItemViewListener(object : SaveOperatePop.OnItemViewListener {
                    // Saves the draft and shows the "saved" toast. finish runs 500 ms later, after
                    // the toast has been shown.
                    override fun onFirstItemViewClick() {
                        saveOperatePop?.dismiss()
                        saveDraft()
                        CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
                        toastView?.setText(ResUtils.getString(R.string.your_blog_is_saved))
                        CustomToastUtils.showCustomShortView(toastView)

                        ServiceBridgeManager.logService?.logInfo("${UserManager.getUserId()} \u7528\u6237\u70b9\u51fb\u4fdd\u5b58\u4e86SendLongBlogActivity \u6570\u636e}")

                        binding?.ivBack?.postDelayed({
                            finish()
                        }, 500)

                    }

                    // Discarding clears the stored draft and file entries, then finishes at once.
                    override fun onSecondItemViewClick() {
                        saveOperatePop?.dismiss()
                        clearDraft()

                        ServiceBridgeManager.logService?.logInfo("${UserManager.getUserId()} \u7528\u6237\u6e05\u9664\u4e86SendLongBlogActivity \u6570\u636e")
                        finish()
                    }

                })
            )
            if (saveOperatePop?.isShow == true) return
        }
        saveOperatePop?.show()
    }

    /**
     * Values other than 0, 1 or 2 are still stored and sent, but the label text is left unchanged.
     */
    override fun setCommentRight(commentRight: Int) {
        this.commentRight = commentRight
        when (commentRight) {
            0 -> {
                binding?.tvCommentRight?.text =
                    ResUtils.getString(R.string.social_send_blog_comment_right_all_simple)
            }
            1 -> {
                binding?.tvCommentRight?.text =
                    ResUtils.getString(R.string.social_send_blog_comment_right_only_subscribe_simple)
            }
            2 -> {
                binding?.tvCommentRight?.text =
                    ResUtils.getString(R.string.social_send_blog_comment_right_none_simple)
            }
        }
    }

    override fun getLayoutId() = R.layout.social_activity_send_long_blog

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }


    /**
     * Called by CommentRightPop when the user picks an option.
     */
    override fun onItemClick(commentRight: Int) {
        setCommentRight(commentRight)
    }
    /**
     * BigInteger.toString(16) drops leading zeros, so a digest that starts with byte 0x0a gives a
     * hex id starting with "a" and shorter than 32 characters.
     */
    private fun md5(str: String): String {
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        instance.update(str.toByteArray())
        return BigInteger(1, instance.digest()).toString(16)
    }


    private fun handlePopChange(data: Boolean) {
    }

    /**
     * The result arrives as code 101 and is inserted as an @-mention.
     */
    private fun openAttentionList() {
        GetMyAttentionActivity.launchForResult(
            this,
            101
        )
    }


    /**
     * The picked charts come back under REQUEST_INSERT_CHART and are inserted as order images.
     */
    private fun openChartInsert() {
        ActivityRouterHelper.openSelectPcOrder(
            this,
            REQUEST_INSERT_CHART
        )
    }

    /**
     * An empty record id asks for a new record. The result then inserts the image, or replaces it
     * when selectedImageId is already set.
     */
    private fun openRecordEdit() {
        ActivityRouterHelper.openInsertTradeRecord(
            this,
            "",
            REQUEST_EDIT_RECORD
        )
    }

    /**
     * The picked themes come back under code 104 and are inserted through addLabel.
     */
    private fun openThemeSelect() {
        ActivityRouterHelper.openAddThemes(
            this,
            "editSelectTheme",
            104
        )
    }



}
