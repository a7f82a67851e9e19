/*
 * Lets a brand introduction for one broker be edited in a rich-text web editor and saved. initData
 * reads brokerId from the intent, turns the header subtitle into a save button, attaches the
 * toolbar and editor listeners, and asks the presenter for the existing intro, which arrives in
 * setBrandIntro. Toolbar taps are forwarded to webView formatting calls, and the editor's
 * style-state callback sends the active styles back so the toolbar can highlight them. Saving
 * takes two steps: onClick asks the editor for its formatted content, and the content listener
 * passes it to submitBrandIntro, whose loading dialog the success or failure callback later
 * dismisses. Picked images appear at once as local files tagged with a hashed flag, and each is
 * swapped for its uploaded URL under that same flag.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.event.SendBrandIntroEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.qmui.showDialogForDurationWithListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.basiclib.widget.floatview.FloatContainerView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySetIntroBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.SetIntroPresenter
import com.solvator.componentsocial.widget.EmojiKeyBoardToolsView
import com.solvator.componentsocial.widget.richeditor.RichEditor
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.greenrobot.eventbus.EventBus
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

/**
 * 设置品牌简介
 */
@Route(path = "/social/set_brand_intro", name = "设置简介")
class SetIntroActivity :
    MActivity<SetIntroPresenter, SocialActivitySetIntroBinding>(),
    SetIntroPresenter.View, View.OnClickListener {

    /**
     * Loading dialog created by submitBrandIntro and dismissed by setBrandIntroSuccess or
     * setBrandIntroFailed; it stays null until the first save.
     */
    var tipDialog: QMUITipDialog? = null

    /**
     * 跳转到插入链接弹窗
     */
    private fun showInsertLinkDialog(urlStr: String? = null, titleStr: String? = null) {
        // Works in two modes: called with no arguments it inserts a new link at the cursor; called
        // from onTapClickListener it prefills the fields and updates the tapped link on confirm.
        val mInsertLinkView =
            LayoutInflater.from(this).inflate(R.layout.social_view_instert_link, null)

        val insertContent = mInsertLinkView.findViewById<AutoCompleteTextView>(R.id.insert_link_content)

        // URL自动补全
        val urlArray = arrayOf("http://", "https://", "https://www.", "http://www.", "www.")

        // Offers these prefixes as suggestions while the URL is typed, each shown as a plain text
        // row.
        insertContent.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, urlArray))
        val insertTitle = mInsertLinkView.findViewById<EditText>(R.id.insert_link_title)
        // Uses the same view id as insertContent, so the suggestions and the prefilled URL share
        // one field.
        val insertUrl = mInsertLinkView.findViewById<EditText>(R.id.insert_link_content)

        if (!TextUtils.isEmpty(titleStr)) {
            insertTitle.setText(titleStr)
        }
        if (!TextUtils.isEmpty(urlStr)) {
            insertUrl.setText(urlStr)
        }
        CustomPromptDialog.Builder(this).setContentView(mInsertLinkView).setNegativeButton(
            ResUtils.getString(R.string.cancel)
        ) { dialog, _ ->
            dialog.dismiss()
        }.setPositiveButton(ResUtils.getString(R.string.confirm)) { dialog, _ ->
            val titles = insertTitle?.text?.toString() ?: return@setPositiveButton
            // These early returns fire only when the view or its text is null; an empty field
            // still goes on.
            var contents = insertUrl?.text?.toString() ?: return@setPositiveButton
            if (!contents.startsWith("http")) {
                contents = "http://$contents"
            }

            // A new link is inserted only when both arguments are empty; if either was passed in,
            // the confirmed values replace the tapped link.
            if (TextUtils.isEmpty(urlStr) && TextUtils.isEmpty(titleStr)) {
                mBinding?.webView?.insertLink(
                    contents,
                    titles
                ) // 插入图文链接
            } else {
                mBinding?.webView?.updateLink(contents, titles)
            }
            dialog.dismiss()
        }.setTitle(ResUtils.getString(R.string.add_link)).create().show()
    }

    private fun initEditorTools() {
        mBinding?.keyboardToolsView?.type = 2

        mBinding?.keyboardToolsView?.emojiKeyBoardClickListener = object :
            EmojiKeyBoardToolsView.EmojiKeyBoardClickListener {
            override fun onToolsItemClick(
                view: View,
                tag: String,
                popupView: FloatContainerView?
            ) {
                // Tags come from the tools view, and unknown tags do nothing. "title" always
                // applies heading level 3, and "forward" maps to redo.
                when (tag) {
                    "bold" -> { // 加粗
                        mBinding?.webView?.setBold()
                    }
                    "italic" -> { // 斜体
                        mBinding?.webView?.setItalic()
                    }
                    "line" -> { // 分割线
                        mBinding?.webView?.insertHorizontalLine()
                    }
                    "undo" -> { // 撤销
                        mBinding?.webView?.undo()
                    }
                    "link" -> { // 链接
                        showInsertLinkDialog()
                    }
                    "strikeThrough" -> { // 删除线
                        mBinding?.webView?.setStrikeThrough()
                    }
                    "underline" -> { // 下划线
                        mBinding?.webView?.setUnderline()
                    }
                    "title" -> {
                        mBinding?.webView?.setHeading(3)
                    }
                    "forward" -> {
                        mBinding?.webView?.redo()
                    }
                    "blockquote" -> {
                        mBinding?.webView?.setBlockquote()
                    }
                    else -> { }
                }
            }

            override fun onDeleteClick() {
                mBinding?.webView?.deleteBackward()
            }

            override fun onEmojiClick(emoji: String?) {
                mBinding?.webView?.insertEmoji(emoji)
            }

            override fun onAtTopicClick() {
            }

            override fun onAtPersonClick() {
            }

            override fun onPictureImageClick() {
                // onActivityResult parses picker results through the same wrap, for request code
                // 102 and for REQUEST_PICK_PHOTO.
                PhotoVideoSelectWrap.getInstance().openVideoPicker(this@SetIntroActivity)
            }

            override fun onSendLongBlogClick() {
            }
        }

        // Captured by the listener below: the first report only records its height, so the popups
        // are not closed on that first callback.
        var visibleRootViewHeight: Int = 0
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            // 获取当前根视图在屏幕上显示的大小(全屏高度)
            if (visibleRootViewHeight == 0) {
                visibleRootViewHeight = height
            } else {
                mBinding?.keyboardToolsView?.letterPopup?.hidView()
                mBinding?.keyboardToolsView?.morePopup?.hidView()
                // From the second report on, both popups close on every report, but the emoji
                // panel is switched off only when the height is above 200; at 200 or below it
                // keeps its state.
                if (height > 200) {
                    mBinding?.keyboardToolsView?.setEmojiShown(false)
                }
            }
        }
    }

    private fun initEditorListeners() {
        // 输入监听
        mBinding?.webView?.setOnTextChangeListener(object : RichEditor.OnTextChangeListener {

            override fun onTitleTextChange(text: String?) {
            }

            override fun onTextChange(text: String?) {
                // An empty editor clears selectedList, so no toolbar highlights remain once the
                // text is gone.
                if (TextUtils.isEmpty(text)) {
                    // 清除数据
                    mBinding?.keyboardToolsView?.selectedList?.clear()
                }
            }
        })
        // 编辑内容状态监听
        mBinding?.webView?.setOnDecorationChangeListener(object : RichEditor.OnDecorationStateListener {
            override fun onStateChangeListener(text: String?, types: List<RichEditor.Type>?) {
                types ?: return

                // Rebuilt from scratch on every state change, so a tag whose style is no longer in
                // types drops out of the highlights.
                val choosePositions: ArrayList<String> = ArrayList()

                // Focus entering the editor makes the toolbar visible, which also allows the sync
                // below to run.
                if (types.contains(RichEditor.Type.CALLBACK_FOCUS_IN)) {
                    mBinding?.keyboardToolsView?.visibility = View.VISIBLE
                }

                if (types.contains(RichEditor.Type.BOLD)) {
                    choosePositions.add("bold")
                }
                if (types.contains(RichEditor.Type.ITALIC)) {
                    choosePositions.add("italic")
                }
                if (types.contains(RichEditor.Type.UNDERLINE)) {
                    choosePositions.add("underline")
                }
                if (types.contains(RichEditor.Type.STRIKETHROUGH)) {
                    choosePositions.add("strikeThrough")
                }

                if (types.contains(RichEditor.Type.BLOCKQUOTE)) {
                    choosePositions.add("blockquote")
                }

                // Any heading level from H1 to H6 lights the single "title" tool, even though that
                // tool applies only H3.
                if (types.contains(RichEditor.Type.H1) ||
                    types.contains(RichEditor.Type.H2) ||
                    types.contains(RichEditor.Type.H3) ||
                    types.contains(RichEditor.Type.H4) ||
                    types.contains(RichEditor.Type.H5) ||
                    types.contains(RichEditor.Type.H6)
                ) {
                    choosePositions.add("title")
                }

                // Highlights sync only while the toolbar is visible, and any open popup redraws
                // its icons from the new list. An elvis return leaves the whole callback if a
                // popup becomes null between the check and the call.
                if (mBinding?.keyboardToolsView?.visibility == View.VISIBLE) {
                    mBinding?.keyboardToolsView?.selectedList?.clear()
                    mBinding?.keyboardToolsView?.selectedList?.addAll(choosePositions)
                    if (mBinding?.keyboardToolsView?.letterPopup?.isShow == true) {
                        mBinding?.keyboardToolsView?.updateToolImages(mBinding?.keyboardToolsView?.letterPopup ?: return)
                    }
                    if (mBinding?.keyboardToolsView?.morePopup?.isShow == true) {
                        mBinding?.keyboardToolsView?.updateToolImages(mBinding?.keyboardToolsView?.morePopup ?: return)
                    }
                }
            }

            override fun onRecordOrderClickListener(tag: RichEditor.Type?, url: String?) {
            }

            override fun onTapClickListener(url: String?) {
                // 点击图文链接后重新编辑该链接
                url ?: return
                // The tapped link arrives as "url=…~title=…"; part 0 is the URL and part 1 the
                // title, so at least one "~" is expected. Each prefix is removed ignoring case, so
                // "URL=" and "Title=" are stripped too, and the URL and title keep their case.
                val urlStr = url.split("~")
                showInsertLinkDialog(
                    urlStr[0]
                        .replace("url=", "", ignoreCase = true),
                    urlStr[1]
                        .replace("title=", "", ignoreCase = true)
                )
            }

            override fun onSpecialWordInput(userName: String?) {
            }
        })

        // 如果有需要，通过此接口对富文本数据做处理
        mBinding?.webView?.setOnFMLHtmlStrListener { htmlStr ->
            if (!htmlStr.isNullOrEmpty()) {
                // Null or empty content is ignored, so nothing is submitted. Otherwise only the
                // text before the first occurrence of this fixed separator is saved, and the whole
                // string is saved when the separator is absent.
                val htmlBodyContent = htmlStr.split("**##&&**##&&**##&&")
                if (htmlBodyContent.isNotEmpty()) {
                    submitBrandIntro(htmlBodyContent[0])
                } else {
                    createTipDialog(
                        ResUtils.getString(R.string.send_fail),
                        QMUITipDialog.Builder.ICON_TYPE_FAIL
                    ).showDialogForDuration()
                }
            }
        }
        mBinding?.webView?.setOnInitialLoadListener { isReady ->
            if (isReady) {
                // The title and placeholder are set only once the editor reports it is ready; a
                // false report leaves them unchanged.
                mBinding?.webView?.setTitleVisible(false)
                mBinding?.webView?.setPlaceholder(
                    ResUtils.getString(R.string.social_broker_brand_intro_place_holder)
                )
            }
        }
    }

    /**
     * Read from the intent in initData. It falls back to 0 when the extra is absent and is used
     * for both loading and saving.
     */
    var brokerId: Int = 0
    var brokerName: String = ""
    /**
     * Set in initData and sent only with the load request; saving does not pass it.
     */
    var language = ""

    override fun initData() {
        if (intent != null) {
            brokerId = intent.getIntExtra("brokerId", 0)
            brokerName = intent.getStringExtra("brokerName") ?: ""
        }

        // The subtitle is restyled as the orange save button, and its click reaches onClick, which
        // starts the save.
        mBinding?.headerView?.subTitle?.text = ResUtils.getString(R.string.save)
        mBinding?.headerView?.subTitle?.setTextColor(ResUtils.getColor(R.color.white))
        mBinding?.headerView?.subTitle?.background = ResUtils.getDrawable2(R.drawable.shape_broker_brand_button_orange)
        mBinding?.headerView?.subTitle?.setPadding(
            ResUtils.getDimensionPixelOffset2(R.dimen.x24),
            ResUtils.getDimensionPixelOffset2(R.dimen.y4),
            ResUtils.getDimensionPixelOffset2(R.dimen.x24),
            ResUtils.getDimensionPixelOffset2(R.dimen.y4)
        )
        mBinding?.headerView?.subTitle?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ResUtils.getDimension2(R.dimen.x28)
        )
        mBinding?.headerView?.subTitle?.visibility = View.VISIBLE
        mBinding?.headerView?.subTitle?.setOnClickListener(this)

        // Tools and editor listeners are attached before the presenter is asked for the intro.
        initEditorTools()
        initEditorListeners()

        // Falls back to the app's own language setting only when the system locale reports an
        // empty language code.
        language = if (TextUtils.isEmpty(Locale.getDefault().language)) {
            MultiLanguageUtil.getInstance().currentLanguage
        } else {
            Locale.getDefault().language
        }

        presenter.loadBrandIntro(brokerId, 0, language)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_set_intro
    }

    override fun setBrandIntro(intro: String?) {
        // A null or empty intro leaves the editor as it is instead of clearing it.
        if (!TextUtils.isEmpty(intro)) {
            mBinding?.webView?.setContent(intro)
        }
    }

    override fun setBrandIntroFailed(s: String?) {
        // Dismisses the loading dialog from submitBrandIntro before showing the error. The
        // presenter's message is shown when present, otherwise the generic send-failed text.
        tipDialog?.dismiss()

        if (TextUtils.isEmpty(s)) {
            createTipDialog(
                ResUtils.getString(R.string.send_fail),
                QMUITipDialog.Builder.ICON_TYPE_FAIL
            ).showDialogForDuration()
        } else {
            // TextUtils.isEmpty is true for null, so s is non-null on this branch.
            createTipDialog(s!!, QMUITipDialog.Builder.ICON_TYPE_FAIL).showDialogForDuration()
        }
    }

    override fun setBrandIntroSuccess() {
        // Posts the event first so subscribers learn of the save, then closes the screen only
        // after the success tip is dismissed.
        EventBus.getDefault().post(SendBrandIntroEvent())

        tipDialog?.dismiss()
        createTipDialog(
            ResUtils.getString(R.string.send_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS
        ).showDialogForDurationWithListener {
            finish()
        }
    }

    private fun handleSelectedPictures(requestCode: Int, data: Intent?) {
        if (data != null && data.extras != null) {
            val mListSelected = PhotoVideoSelectWrap.getInstance().parseResult(data)
            if (mListSelected.size != 0) {
                for (videoModel in mListSelected) {
                    val tempUrl = videoModel.originalPath
                    // Hashing the path together with the current time gives each inserted image
                    // its own flag, even when the same file is picked twice; setImage later finds
                    // the placeholder by this flag.
                    val flag = md5(tempUrl + System.currentTimeMillis())
                    // Inserted at once from the local file, so the image appears before its upload
                    // finishes.
                    mBinding?.webView?.insertImage("file://$tempUrl", flag)

                    // Each image uploads on its own. On failure the local image stays in the
                    // editor and an error tip shows the presenter's message, or a generic
                    // upload-failed text when there is none.
                    presenter.uploadPicture(tempUrl) { url, msg ->
                        if (TextUtils.isEmpty(url)) {
                            createTipDialog(
                                if (!TextUtils.isEmpty(msg)) {
                                    msg ?: ""
                                } else {
                                    ResUtils.getString(R.string.upload_picture_fail)
                                }
                            ).showDialogForDuration()
                        } else {
                            LogUtils.d("upLoadImg: $flag  ,url = $url")
                            // Replaces the local image carrying this flag with the uploaded URL.
                            mBinding?.webView?.setImage(url, flag)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 102 handles picks whatever the resultCode, REQUEST_PICK_PHOTO requires
        // RESULT_OK, and any result for 105 closes this screen.
        when (requestCode) {
            102 -> {
                handleSelectedPictures(requestCode, data)
            }
            105 -> {
                this@SetIntroActivity.finish()
            }
            PhotoVideoSelectWrap.REQUEST_PICK_PHOTO -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                handleSelectedPictures(requestCode, data)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_header_text_subtitle -> {
                // Saving is not done directly: the editor returns its formatted content through
                // setOnFMLHtmlStrListener, which then calls submitBrandIntro.
                mBinding?.webView?.getFMLFormatContent()
            }
        }
    }

    override fun onDestroy() {
        // Hides the soft keyboard before the activity is torn down.
        InputMethodUtil.hiddenInputMethod(this)
        super.onDestroy()
    }

    /**
     * 提交
     */
    private fun submitBrandIntro(content: String) {
        // A new dialog replaces tipDialog on each save, and the result callbacks dismiss whichever
        // one is stored at that moment.
        tipDialog = createTipDialog(
            getString(R.string.social_broker_brand_share_send_intro), QMUITipDialog.Builder.ICON_TYPE_LOADING
        )
        tipDialog?.show()
        presenter.saveBrandIntro(brokerId, 1, content)
    }

    private fun md5(string: String): String {
        val md = MessageDigest.getInstance("MD5")
        md.update(string.toByteArray())
        // BigInteger(1, …) reads the digest as a positive number, and toString(16) gives lowercase
        // hex with leading zero digits dropped.
        return BigInteger(1, md.digest()).toString(16)
    }

    companion object {
        /**
         * Puts the same extra keys that initData reads; brokerName is sent, but this screen only
         * stores it.
         */
        fun start(context: Context, brokerId: Int, brokerName: String) {
            val starter = Intent()
            starter.putExtra("brokerId", brokerId)
            starter.putExtra("brokerName", brokerName)
            starter.setClass(
                context,
                SetIntroActivity::class.java
            )
            context.startActivity(starter)
        }
    }
}
