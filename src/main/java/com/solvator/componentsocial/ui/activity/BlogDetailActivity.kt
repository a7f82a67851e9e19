/*
 * Shows one microblog post inside a WebView and answers the page's requests with native screens
 * such as the comment input, the operate menu, the image viewer and sharing. On start it checks
 * login, sets up the web view, works out the blog id from router fields, deep-link query or
 * extras, loads a tracked URL and fetches the blog detail in the background. The presenter hands
 * page requests to the View methods together with a CallBackModel; each handler sets resolved and
 * a JSON data string on it and passes it back through callbackToWeb. EventBus events refresh
 * comments, toggle label tops and report shares, all keyed on the shared blogId and blogDetail.
 */
package com.solvator.componentsocial.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.data.jsmodel.CommentRefreshModel
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.databinding.ActivityNormalWebBinding
import com.solvator.basiclib.event.BlogTopEvent
import com.solvator.basiclib.event.NotifyFinishEvent
import com.solvator.basiclib.event.ShareSuccess
import com.solvator.basiclib.event.TopBrandBlogEvent
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.createTwoButtonDialog
import com.solvator.basiclib.expand.qmui.showTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDurationWithListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.replaceLinkTags
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WebPresenter.CallBackModel
import com.solvator.basiclib.net.model.newmodel.request.BlogCommentOrReplyOptions
import com.solvator.basiclib.net.model.newmodel.request.BlogCommentOrReplyResponse
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.net.model.newmodel.response.BlogOperateBean
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.WebViewHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.helper.ComponentHelper
import com.solvator.componentsocial.mvp.presenter.BlogPresenter
import com.solvator.componentsocial.net.SocialMicroBlogBusiness
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.widget.BlogOperateDialog
import com.solvator.componentsocial.widget.comment.CommentFunWrapper
import com.solvator.imageviewer.ImageViewerWrap
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 微博详情
 */
@Route(path = "/social/detailWebActivity")
class BlogDetailActivity :
    M_WebActivity<BlogPresenter, ActivityNormalWebBinding>(), BlogPresenter.View {

    /**
     * Injected in initView and used only to parse the comment options JSON; the other JSON replies
     * build a fresh Gson instance instead.
     */
    @Inject
    lateinit var mGson: Gson

    /**
     * Set by dependency injection in initView; until then createPresenter returns null instead of
     * touching the uninitialized property.
     */
    @Inject
    lateinit var mPresenter: BlogPresenter
    /**
     * Nullable handle on this activity, used only to get the activity instance passed to the
     * business calls in the operate-dialog handlers.
     */
    private var presenterView: BlogPresenter.View? = this

    /**
     * Holds the most recently created operate dialog so top and collect results can update its
     * items; it stays null until showBlogOperate runs.
     */
    private var operateDialog: BlogOperateDialog? = null

    /**
     * Filled by ARouter from the "mBlogId" extra; a value of 0 or less makes loadIntentData look
     * for the id in the deep link or extras instead.
     */
    @JvmField
    @Autowired(name = "mBlogId")
    var blogId: Int = 0

    /**
     * Passed unchanged into the tracked blog URL built in loadIntentData.
     */
    @JvmField
    @Autowired(name = "mSourceId")
    var sourceId: Int = 0

    /**
     * Passed into the tracked blog URL as its comment flag.
     */
    @JvmField
    @Autowired(name = "mComment")
    var openComment = false

    /**
     * Returned to the page as JSON by getBlogInfo; when it is null, Gson serializes it as the text
     * null.
     */
    @JvmField
    @Autowired
    var blogInfo: BlogToWebRequest? = null

    /**
     * Overwritten with "msg/sysmsg" whenever the router did not supply a positive blog id.
     */
    @JvmField
    @Autowired(name = "mSourcePage")
    var sourcePage = ""

    /**
     * When non-empty, initData opens the sub-comment page after a delay, and the same value is
     * forwarded to openSubComment.
     */
    @JvmField
    @Autowired(name = "blog")
    var blogParam: String? = ""

    /**
     * Set asynchronously by loadBlogDetail and reset on a new intent, so it is null until the
     * request returns; edit, ban and top handlers read it and fall back to defaults or do nothing
     * while it is null.
     */
    private var blogDetail: MicroBlogModelSocial? = null

    /**
     * Used for the top, delete and collect calls from the operate dialog; loadBlogDetail creates
     * its own instance instead.
     */
    private var business: SocialMicroBlogBusiness? = SocialMicroBlogBusinessImpl()

    /**
     * Request code used for both edit screens; a matching RESULT_OK in onActivityResult reports
     * the edit to the page.
     */
    private val editRequestCode = 101

    /**
     * Last URL handed to the web view, rebuilt on every call to loadIntentData.
     */
    private var url = ""

    /**
     * Created in initViews and cleared in onDestroy; sendCommentCallback dereferences it with !!,
     * so it must still be set when a comment is sent.
     */
    private var commentWrapper: CommentFunWrapper? = null

    /**
     * Callback from the latest showBlogOperate call, kept so an edit result arriving later in
     * onActivityResult can still be reported to the page.
     */
    private var pendingCallback: CallBackModel? = null
    /**
     * Inflated in initViews; the safe cast leaves it null when the layout's root is not a
     * TextView.
     */
    private var toastView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_normal_web
    }

    /**
     * Injection has to run before the presenter is used; createPresenter checks isInitialized for
     * the case where it is asked first.
     */
    override fun initView() {
        ComponentHelper.getActivityComponent().inject(this)
    }

    /**
     * Logged-out users are sent to the splash screen and this screen closes before any view or
     * network work starts. initViews runs before loadIntentData so that the first page load
     * already goes through the URL-override listener.
     */
    override fun initData() {
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openSplashActivity(this)
            finish()
            return
        }
        initViews()
        loadIntentData()
        loadBlogDetail()
        // Handler() binds to the current thread's looper, so the sub-comment page opens on that
        // thread 600 ms after the first page load starts.
        if (!TextUtils.isEmpty(blogParam)) {
            Handler().postDelayed({
                openCommentPage()
            }, 600)
        }
    }

    /**
     * Returns null rather than throwing while mPresenter has not been injected yet.
     */
    override fun createPresenter(): BlogPresenter? {
        return if (this::mPresenter.isInitialized) mPresenter else null
    }

    /**
     * Resolves the blog id and loads the page. For a deep link the id is read from the query keys
     * mid, then id, then weiboid. Only a weiboid value has anything after "?vcode=" cut off; for
     * example, a weiboid of "123?vcode=abc" splits into ["123", "abc"] and becomes 123.
     */
    private fun loadIntentData() {
        val data = intent.data

        // The fallback lookup runs only when the router left blogId at 0 or below.
        if (blogId <= 0) {
            try {
                if (data != null) {
                    var mid = data.getQueryParameter("mid")
                    if (TextUtils.isEmpty(mid)) {
                        mid = data.getQueryParameter("id")
                    }
                    if (TextUtils.isEmpty(mid)) {
                        mid = data.getQueryParameter("weiboid")

                        if (mid != null && mid.contains("?vcode=")) {
                            val list = mid.split("?vcode=")
                            if (list.isNotEmpty()) {
                                mid = list[0]
                            }
                        }
                    }

                    // Integer.parseInt(null) throws NumberFormatException, so a missing or
                    // non-numeric id is caught below and leaves blogId at its previous value.
                    blogId = Integer.parseInt(mid)

                    // The push-open statistic is sent only on the deep-link path and only after
                    // the id parsed.
                    reportOpenStat(blogId)
                } else {
                    // With no URI, the id comes from a string extra; a missing extra reaches
                    // parseInt as null and ends in the catch below.
                    blogId = Integer.parseInt(intent.getStringExtra("CONTENT_PARAMETER_4"))
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            // Runs even when parsing failed, so every non-router open is tagged with this source
            // page.
            sourcePage = "msg/sysmsg"
        }

        if (TextUtils.isEmpty(sourcePage)) {
            sourcePage = ""
        }

        // The URL is built from whatever blogId holds at this point, which can still be 0 when no
        // source supplied a valid id.
        url = UrlManager.getTrackedBlogUrl(blogId, sourceId, sourcePage, openComment)

        mBinding.normalWebView.loadUrl(url)
    }

    private fun initViews() {
        // Inflated with no parent because the view is only handed to the custom toast utility
        // later.
        toastView =
            layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView

        // The native header is hidden; the loaded page provides its own.
        mBinding.normalWebHeader.visibility = View.GONE

        this.commentWrapper = CommentFunWrapper()

        mBinding.normalWebView.isHorizontalScrollBarEnabled = false

        // Every URL the page tries to open is routed through WebViewHelper, which decides whether
        // the web view or the app handles it.
        initWebView(mBinding.normalWebView, null, object :
            WebListener() {
            override fun shouldOverrideUrl(url: String?): Boolean {
                return WebViewHelper.handleUrlLoading(mBinding.normalWebView, this@BlogDetailActivity, url)
            }
        })
    }

    /**
     * Sent to the page and then incremented, so successive NotifyFinishEvents carry 2, 3, 4 and so
     * on, giving each refresh a distinct value.
     */
    var refreshCode = 2

    /**
     * 通知网页刷新评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyFinishEvent) {
        // Builds a nested refresh model (model → detail → data) and pushes it to the page as JSON
        // through the presenter's callWebMethod.
        val model = CommentRefreshModel()
        val detail = CommentRefreshModel.DetailBean()
        val data = CommentRefreshModel.DetailBean.DataBean()
        data.refreshCode = refreshCode++
        detail.code = "msg-43701001"
        detail.data = data
        model.detail = detail

        presenter.callWebMethod(Gson().toJson(model))
    }

    @SuppressLint("CheckResult")
    private fun loadBlogDetail() {
        // The result only replaces blogDetail on success; errors are printed, so after onNewIntent
        // the field stays null if this request fails.
        SocialMicroBlogBusinessImpl()
            .getBlogDetailNew(this, blogId)
            .subscribe({
                this.blogDetail = it
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 发送评论成功回调到web
     * @param callback CallBackModel
     * @param res List<BlogCommentOrReplyOptions.FileInfoDto>?
     */
    fun sendCommentCallback(
        callback: CallBackModel,
        res: List<BlogCommentOrReplyOptions.FileInfoDto>?,
    ) {
        // Builds the "sure" reply: uploaded file info, an empty mention list and the text
        // currently in the input. Setting resolved and data before callbackToWeb is what the page
        // receives as the finished comment.
        val response = BlogCommentOrReplyResponse()
        response.type = "sure"

        val data: BlogCommentOrReplyOptions.CommentData = BlogCommentOrReplyOptions.CommentData()
        data.files = res
        data.atUserIds = ArrayList()
        data.character = commentWrapper!!.getInputText()
        response.data = data

        callback.resolved = true
        callback.data = Gson().toJson(response)

        mPresenter.callbackToWeb(callback)
    }

    /**
     * Reports a collect change to the page as an "isFavorites" operation for the given id; with a
     * null callback nothing is sent.
     */
    fun notifyFavorite(blogId: Int, callback: CallBackModel?) {
        val bean = BlogOperateBean()

        val data = BlogOperateBean.DataBean().apply {
            this.blogId = blogId
            this.type = "isFavorites"
        }

        bean.apply {
            this.data = data
        }
        callback?.let {
            it.resolved = true
            it.data = Gson().toJson(bean)

            mPresenter.callbackToWeb(it)
        }
    }


    /**
     * Same reply shape as notifyFavorite but typed "isEdited"; called from onActivityResult after
     * an edit screen returns OK.
     */
    private fun notifyEdited(blogId: Int, callback: CallBackModel?) {
        val bean = BlogOperateBean()

        val data = BlogOperateBean.DataBean().apply {
            this.blogId = blogId
            this.type = "isEdited"
        }

        bean.apply {
            this.data = data
        }
        callback?.let {
            it.resolved = true
            it.data = Gson().toJson(bean)

            mPresenter.callbackToWeb(it)
        }
    }

    /**
     * Creates a fresh dialog on every request and passes the current blogDetail, which may still
     * be null. The callback is stored so a later edit result can reach the page.
     */
    override fun showBlogOperate(shareModel: ShareModel, callback: CallBackModel) {
        pendingCallback = callback

        operateDialog = BlogOperateDialog(this, this, shareModel, blogId, shareModel.isFavorites, blogDetail)
        operateDialog?.setItemClickListener(onItemClickListener, callback)
        operateDialog?.show()
    }

    /**
     * Checks comment rights for this blog and its author first; the author id is 0 while the
     * detail is unloaded. When logged out, nothing is sent back through the callback.
     */
    override fun showInputDialog(blogBody: String, callback: CallBackModel) {
        if (UserManager.isLoggedIn()) { // 登录后才能评论
            mPresenter.getBlogRights(
                blogId.toString(),
                blogDetail?.userInfo?.userId ?: 0,
                blogBody,
                callback
            )
        }
    }

    /**
     * The input opens when the rights config is disabled or data is null, or when the rights list
     * contains the exact string "1,2". Any other case shows the cannot-comment tip instead.
     */
    override fun getBlogRightsSuccess(
        data: RightsListOnBlogResponse?,
        json: String,
        callback: CallBackModel
    ) {
        if (data?.isEnableBlogRightsConfig == true) {
            if (data.rightsList.contains("1,2")) {
                showComment(json, callback)
            } else {
                getBlogRightsFailed(ResUtils.getString(R.string.cannot_comment_tip))
            }
        } else {
            showComment(json, callback)
        }
    }

    private fun showComment(json: String, callback: CallBackModel) {
        // The mere presence of a replyContent key switches the input to reply mode, whatever its
        // value.
        var isReplyContent: Boolean = JSONObject(json).has("replyContent")

        // The draft text in data.character is converted from tag markup to plain text and shown as
        // the input's hint content.
        val options = mGson.fromJson<BlogCommentOrReplyOptions>(json, BlogCommentOrReplyOptions::class.java)

        val defaultContent =
            StringFormatHelper.fmlTagCoverToText(options.data.character ?: "")
        val replyPlaceholder: String
        if (isReplyContent) {
            var replyContent = replaceLinkTags(options.replyContent).replace("\n", " ")
            // Long reply text is cut to 20 characters plus "..."; a 25-character reply becomes 23
            // characters, while one of 20 or fewer stays whole.
            if (replyContent.length > 20) {
                replyContent = replyContent.substring(0, 20) + "..."
            }
            // The placeholder combines the replied-to nickname with the shortened reply text;
            // outside reply mode it stays empty.
            replyPlaceholder = ResUtils.getFormattedString(
                R.string.blog_detail_comment_reply,
                options.nickname,
                replyContent
            )
        } else {
            replyPlaceholder = ""
        }
        // The listener below decides how the page's callback is resolved: sent after an image
        // upload, sent directly without images, or marked as cancelled.
        this.commentWrapper?.showInputComment(
            activityInstance,
            null,
            null,
            UserManager.getUserId(),
            blogId,
            object : CommentFunWrapper.InputCommentListener {
                override fun onTextChanged(text: String?) {}

                override fun onCommentPublishClick(
                    dialog: QMUITipDialog,
                    blogBody: String,
                    fileList: java.util.ArrayList<PhotoModel>?
                ) {
                    // With images selected, the comment reply waits for the upload; its results
                    // supply the file list.
                    if (fileList != null && fileList.size != 0) {
                        mPresenter.uploadCommentImage(
                            activityInstance,
                            blogId,
                            fileList,
                            dialog,
                            object :
                                ResponseCallback<List<BlogCommentOrReplyOptions.FileInfoDto>?> {
                                override fun onSuccess(data: List<BlogCommentOrReplyOptions.FileInfoDto>?) {
                                    dialog.dismiss()
                                    // The upload counts as successful only if it returns at least
                                    // as many entries as were selected; for example, 3 selected
                                    // and 2 returned shows the failure tip and leaves the callback
                                    // unanswered.
                                    if (data != null && data.size >= fileList.size) {
                                        sendCommentCallback(callback, data)
                                        // Clears the saved draft for this user and blog once the
                                        // comment has been handed to the page.
                                        SQLWrap.removeEditInfo(UserManager.getUserId().toString(), blogId.toString())
                                    } else {
                                        showTipDialog(createTipDialog(this@BlogDetailActivity, ResUtils.getString(com.solvator.basiclib.R.string.upload_picture_fail) ?: "",
                                            QMUITipDialog.Builder.ICON_TYPE_FAIL))
                                    }
                                }

                                // On upload failure the dialog closes and a failure tip shows; the
                                // page's callback is not resolved.
                                override fun onFail(throwable: Throwable?) {
                                    throwable?.printStackTrace()
                                    dialog.dismiss()
                                    showTipDialog(createTipDialog(this@BlogDetailActivity, ResUtils.getString(com.solvator.basiclib.R.string.upload_picture_fail) ?: "", QMUITipDialog.Builder.ICON_TYPE_FAIL))
                                }

                            }
                        )
                    } else {
                        // Without images the comment goes out with an empty file list, then the
                        // dialog closes and the draft is cleared.
                        sendCommentCallback(callback, arrayListOf())
                        dialog.dismiss()
                        SQLWrap.removeEditInfo(UserManager.getUserId().toString(), blogId.toString())
                    }
                }

                // A cancel reply still carries the typed text so the page receives what was
                // entered; commentWrapper is read null-safely here.
                override fun onCommentCancel() {
                    val response = BlogCommentOrReplyResponse()
                    response.type = "cancel"

                    val data: BlogCommentOrReplyOptions.CommentData = BlogCommentOrReplyOptions.CommentData()
                    data.files = ArrayList()
                    data.atUserIds = ArrayList()
                    data.character = commentWrapper?.getInputText()
                    response.data = data

                    callback.resolved = true
                    callback.data = Gson().toJson(response)

                    mPresenter.callbackToWeb(callback)
                }
            },
            replyPlaceholder,
            true,
            hintContent = defaultContent
        )
    }

    /**
     * A null tip shows nothing; otherwise the text is shown in the inflated toast view, centered
     * on screen.
     */
    override fun getBlogRightsFailed(tip: String?) {
        if (tip != null) {
            toastView?.text = tip
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
        }
    }

    /**
     * 打开子评论页面
     */
    override fun showSubComment(content: String, callback: CallBackModel) {
        // While blogDetail or its userInfo is null, -1 is passed as the user id.
        ActivityRouterHelper.openSubComment(this, blogId, blogParam, content,blogDetail?.userInfo?.userId ?: -1)
    }

    /**
     * 预览大图
     */
    override fun showBigPicture(curPos: Int, list: java.util.ArrayList<PhotoModel>) {
        // The viewer receives only each photo's originalPath, starting at curPos.
        ImageViewerWrap.getInstance().previewUrls(this, curPos, list.mapTo(ArrayList<String>()) {
            it.originalPath
        })
    }

    /**
     * Answers the page with the router-supplied blogInfo serialized to JSON.
     */
    override fun getBlogInfo(callback: CallBackModel) {
        callback.resolved = true

        callback.data = Gson().toJson(blogInfo)
        mPresenter.callbackToWeb(callback)
    }

    /**
     * The three checks are independent, so each result is matched against every branch in turn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 901 are read as a picked contact and inserted into the comment
        // as a mention.
        if (requestCode == 901) {
            data?.let {
                val contactModel = GetMyAttentionActivity.getResultModel(it)
                // 添加@好友到评论
                commentWrapper?.mention(contactModel.userName, contactModel.userId.parseToInt())
            }
        }
        // Photo and screenshot picks are forwarded to the comment wrapper, which owns those
        // request codes.
        if (requestCode == PhotoVideoSelectWrap.REQUEST_PICK_PHOTO || requestCode == CommentFunWrapper.REQUEST_PHOTO_SELECT || requestCode == CommentFunWrapper.REQUEST_SCREENSHOT || requestCode == CommentFunWrapper.REQUEST_ORDER_SCREENSHOT) {
            commentWrapper?.handleActivityResult(requestCode, data)
        }
        // Passes RESULT_OK on to this activity's caller. Inside run, blogId resolves to
        // blogDetail's own blogId rather than the activity field, and nothing is sent while the
        // detail is unloaded.
        if (requestCode == editRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            blogDetail?.run {
                notifyEdited(blogId, pendingCallback)
            }
        }
    }

    /**
     * Starts the main activity when it is not already in the stack, so closing this screen opened
     * directly (for example from a link) leaves the main screen behind it.
     */
    override fun finish() {
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this)
        }
        super.finish()
    }

    /**
     * Back press gets the same main-activity check as finish.
     */
    override fun onBackPressed() {
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this)
        }
        super.onBackPressed()
    }

    /**
     * Portrait clears fullscreen and landscape sets it; the immersion bar is re-initialized in
     * both cases because the window flags changed.
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        when (config.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                ImmersionBar.with(this).statusBarDarkFont(true)
                    .statusBarColor(com.solvator.basiclib.R.color.white)
                    .navigationBarColor(com.solvator.basiclib.R.color.black)
                    .autoNavigationBarDarkModeEnable(true)
                    .init()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                ImmersionBar.with(this).statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(com.solvator.basiclib.R.color.black)
                    .autoNavigationBarDarkModeEnable(true)
                    .init()
            }
        }
    }

    /**
     * The draft for this user and blog is removed on every destroy; the wrapper is dropped so
     * later sendCommentCallback calls cannot use it.
     */
    override fun onDestroy() {
        super.onDestroy()
        SQLWrap.removeEditInfo(UserManager.getUserId().toString(), blogId.toString())
        commentWrapper = null
    }

    /**
     * blogId is reset to 0 before re-injecting router fields, so a new intent without "mBlogId"
     * falls back to the deep link instead of keeping the old id. blogDetail is cleared so the
     * previous blog's detail is not used while the new one loads.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        blogId = 0
        ARouter.getInstance().inject(this)
        loadIntentData()
        blogDetail = null
        loadBlogDetail()
    }

    /**
     * Toggles isLabelTop on the label whose id matches the event's topic; for example, false
     * becomes true. If no label matches, or the event is for another blog, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TopBrandBlogEvent) {
        if (event.blogId == blogId) {
            blogDetail?.labels?.find {
                TextUtils.equals(it.id, event.topicId)
            }?.isLabelTop = !(blogDetail?.labels?.find {
                TextUtils.equals(it.id, event.topicId)
            }?.isLabelTop ?: true)
        }
    }

    /**
     * Runs on a background thread. On success it waits one second, then reports the share to the
     * server on the IO scheduler; the reply is ignored and errors are only printed.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(shareSuccess: ShareSuccess) {
        if (shareSuccess.isSuccess) {
            Observable.timer(1, TimeUnit.SECONDS).flatMap {
                getShareRequest()
            }.subscribeOn(RxUtils.getSchedulerIO())
                .subscribe({
                    //不做处理
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * Reports the share with the platform label for "other" and the current blogId.
     */
    private fun getShareRequest() = HttpManager.getInstance().socialApi.shareBlog(
        ShareWrap.getPlatformLabel("other"),
        blogId.toString()
    )

    /**
     * 处理分享
     */
    override fun oneShare(shareModel: ShareModel) {
        // Shares using the whole model plus the blog id.
        ShareActivity.shareFromModel(this, shareModel, blogId)
    }

    /**
     * Shares by passing the model's URL, title, text and image separately, with the blog id as a
     * string.
     */
    override fun share(shareModel: ShareModel) {
        ShareActivity.launchWithBlog(this, shareModel.url, shareModel.title, shareModel.text, shareModel.image, blogId.toString())
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Handles the item taps from the operate dialog; each handler reports its result through a tip
     * dialog and, where noted, updates the dialog or the page.
     */
    private val onItemClickListener = object : BlogOperateDialog.OnBlogOperateDialogItemClickListener {
        // Logged-out users go to login instead of toggling the personal top flag.
        override fun onTopBlog(blogId: Int) {
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginDefault()
                return
            }
            // handled becomes true only for a successful response whose data reports a true
            // result; every other response falls through to the failure tips below.
            this@BlogDetailActivity.business?.topMineBlogs(presenterView?.getActivityInstance(), blogId.toInt())?.subscribe({
                val success = it.isSuccess
                var handled = false
                if (success) {
                    val responseData = it.data as CommentSocial2Response?
                    if (responseData != null && responseData.isResult) {
                        if (this@BlogDetailActivity.blogDetail?.isPersonalTop == true) {
                            val message = ResUtils.getString(R.string.social_cancel_top_to_homepage_success)
                            showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS))
                        } else {
                            val message = ResUtils.getString(R.string.social_top_to_homepage_success)
                            showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS))
                        }
                        handled = true
                    }
                }

                // A non-empty server message always shows the top-limit tip, whatever the message
                // says; otherwise the tip depends on whether the post was already topped.
                if (!handled) {
                    if (it.message.isNotEmpty()) {
                        showTipDialog(createTipDialog(this@BlogDetailActivity, ResUtils.getString(R.string.top_num_most), QMUITipDialog.Builder.ICON_TYPE_FAIL))
                    } else if (blogDetail?.isPersonalTop == true) {
                        val message = ResUtils.getString(R.string.social_cancel_top_fail)
                        showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_FAIL))
                    } else {
                        val message = ResUtils.getString(R.string.social_top_fail)
                        showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_FAIL))
                    }
                }

                if (!handled) return@subscribe
                // The flag is flipped only for a successful result. The value then
                // passed to updateTop and BlogTopEvent is the negation of the new flag. Example:
                // isPersonalTop true before the call becomes false here, and both receive true.
                this@BlogDetailActivity.blogDetail?.isPersonalTop = this@BlogDetailActivity.blogDetail?.isPersonalTop != true
                // The dialog's top item is updated with the same negated flag that is sent in the
                // event below.
                if (null != operateDialog) {
                    operateDialog!!.updateTop(true, this@BlogDetailActivity.blogDetail?.isPersonalTop != true)
                }
                EventBus.getDefault().post(BlogTopEvent(this@BlogDetailActivity.blogDetail?.blogId ?: -1, blogDetail?.isPersonalTop != true))
            }, {
                it.printStackTrace()
                if (this@BlogDetailActivity.blogDetail?.isPersonalTop == true) {
                    val message = ResUtils.getString(R.string.social_cancel_top_fail)
                    showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_FAIL))
                } else {
                    val message = ResUtils.getString(R.string.social_top_fail)
                    showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_FAIL))
                }

            })
        }

        // Brand-topic topping is delegated entirely to the presenter.
        override fun onBrandTopBlog(blogId: Int, topicId: String, action: Int) {
            mPresenter.topBrandBlog(blogId, topicId, action)
        }

        // Deletion runs only after confirmation. Once the tip dialog closes the screen ends
        // through super.finish, which bypasses this class's finish and its main-activity check.
        @SuppressLint("CheckResult")
        override fun onDeleteBlog(blogId: Int, model: CallBackModel?) {
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginDefault()
                return
            }
            this@BlogDetailActivity.createTwoButtonDialog(ResUtils.getString(R.string.confirm_delete),
                    DialogAction(ResUtils.getString(R.string.cancel)) { dialog ->
                        dialog.dismiss()
                    },
                    "",
                    DialogAction(ResUtils.getString(R.string.delete)) { dialog ->
                        this@BlogDetailActivity.business?.delBlogById(presenterView?.getActivityInstance(), blogId)?.subscribe({
                            // Success needs both isSuccess and a true result; otherwise the server
                            // message is shown, or the generic delete-failure text when that
                            // message is empty.
                            val message = if (it.isSuccess && (it.data as CommentSocial2Response?)?.isResult == true) {
                                ResUtils.getString(R.string.delete_success)
                            } else {
                                if (!TextUtils.isEmpty(it.message)) {
                                    it.message
                                } else {
                                    ResUtils.getString(R.string.delete_fail)
                                }
                            }
                            showDialogForDurationWithListener(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_NOTHING)) {
                                super@BlogDetailActivity.finish()
                            }
                        }, {
                            val message = ResUtils.getString(R.string.delete_fail)
                            showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_FAIL))
                        })
                        // The confirm dialog closes right after the request is started, without
                        // waiting for the reply.
                        dialog.dismiss()
                    }
            ).show()
        }

        // Does nothing until blogDetail has loaded; long posts open the long-post editor and the
        // rest the short editor, both with editRequestCode.
        override fun onEditBlog(blogId: Int) {
            blogDetail?.run {
                if (isLongBlog) {
                    ActivityRouterHelper.openSendLongBlogWithBlog(this@BlogDetailActivity, blogId, editRequestCode)
                } else {
                    ActivityRouterHelper.openSendBlogEvaluate(this@BlogDetailActivity, "", blogId, true, editRequestCode)
                }
            }
        }

        // Opens the page from UrlManager.getMessageUrl for this blog in a web screen with an empty
        // title; whether a title bar shows depends on the URL config.
        override fun tipof(blogId: Int, mContext: Context) {
            ActivityRouterHelper.openNormalWebWithTitle(UrlManager.getMessageUrl(blogId.toString()), "", false, mContext,UrlManager.Url.isShowTitleForKey(420003))
        }

        // After confirmation, marks the post as not recommended. The request is bound to DESTROY
        // so its reply is dropped once the screen is gone, and a success reloads the detail.
        @SuppressLint("CheckResult")
        override fun onIsolation(blogId: Int) {
            this@BlogDetailActivity.createTwoButtonDialog(ResUtils.getString(R.string.social_confirm_isolation_blog_new),
                    DialogAction(ResUtils.getString(R.string.cancel)) { dialog ->
                        dialog.dismiss()
                    },
                    "",
                    DialogAction(ResUtils.getString(R.string.isolation_new)) { dialog ->
                        HttpManager.getInstance().socialApi.notRecommended(blogId.toString())
                            .compose(RxUtils.applySchedulers())
                            .compose(this@BlogDetailActivity.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe({
                                if (it.isSuccess) {
                                    val message = ResUtils.getString(R.string.social_had_isolation_new)
                                    showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS))

                                    this@BlogDetailActivity.loadBlogDetail()
                                } else {
                                    showTipDialog(createTipDialog(this@BlogDetailActivity, it.message, QMUITipDialog.Builder.ICON_TYPE_FAIL))
                                }
                            }, {
                                it.printStackTrace()
                                showTipDialog(createTipDialog(this@BlogDetailActivity, ResUtils.getString(R.string.unknown_error), QMUITipDialog.Builder.ICON_TYPE_FAIL))
                            })
                        dialog.dismiss()
                    }
            ).show()
        }

        @SuppressLint("CheckResult")
        override fun onBanned(blogId: Int, days: Int) {
            // True when lifting the ban, otherwise null.
            val isCancel = if (days == BlogOperateDialog.OnBlogOperateDialogItemClickListener.cancelDays) true else null
            // Only a positive number of days is sent; for example, 7 becomes "7", while 0 or less
            // becomes null.
            val day = if (days > 0) "$days" else null
            // Lifting a ban skips the confirmation dialog.
            if (isCancel == true) {
                banUser(this@BlogDetailActivity, day, isCancel)
            } else {
                this@BlogDetailActivity.createTwoButtonDialog(ResUtils.getString(R.string.social_confirm_banned_user),
                        DialogAction(ResUtils.getString(R.string.cancel)) { dialog ->
                            dialog.dismiss()
                        },
                        "",
                        DialogAction(ResUtils.getString(R.string.social_banned)) { dialog ->
                            banUser(this@BlogDetailActivity, day, isCancel)
                            dialog.dismiss()
                        }).show()
            }

        }

        @SuppressLint("CheckResult")
        override fun onSendOperate(blogId_: Int, isFavorite: Boolean, model: CallBackModel?) {
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginDefault()
                return
            }
            this@BlogDetailActivity.business?.addOrCancelCollect(presenterView?.getActivityInstance(), blogId_)?.subscribe({ response ->
                if (response.isSuccess) {
                    val responseData = response.data as CommentSocial2Response?
                    if (responseData != null && responseData.isResult) {
                        val message = if (!isFavorite) {
                            ResUtils.getString(R.string.collection_success)
                        } else {
                            ResUtils.getString(R.string.cancel_collection)
                        }
                        showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_NOTHING))
                        operateDialog?.updateCollect(!isFavorite)
                        notifyFavorite(blogId_, model)

                        return@subscribe
                    }
                }
                val message = if (!TextUtils.isEmpty(response.message)) {
                    response.message
                } else {
                    ResUtils.getString(R.string.collection_fail)
                }
                showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_FAIL))

            }, { throwable ->
                val message = ResUtils.getString(R.string.collection_fail)
                showTipDialog(createTipDialog(this@BlogDetailActivity, message, QMUITipDialog.Builder.ICON_TYPE_FAIL))
            })

        }

        // The banned user is taken from blogDetail, and the ban record id defaults to 0 while no
        // detail is loaded. The request is bound to DESTROY like the isolation call.
        private fun banUser(activity: BlogDetailActivity, day: String?, isCancel: Boolean?) {
            HttpManager.getInstance().socialApi.userBanOrCancel(
                activity.blogDetail?.userInfo?.userId.toString(), day, isCancel, activity.blogDetail?.bannedId ?: 0L
            ).compose(RxUtils.applySchedulers())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    // A success also reloads the blog detail so later operations see the new ban
                    // state; any other reply shows the server message.
                    if (it.isSuccess) {
                        val data = it.data as ResultOnlyModel?
                        data?.run {
                            if (this.isResult) {
                                if (isCancel == true) {
                                    val message = ResUtils.getString(R.string.social_cancel_banned_sucess)
                                    showTipDialog(createTipDialog(activity, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS))
                                } else {
                                    val message = ResUtils.getString(R.string.social_banned_sucess)
                                    showTipDialog(createTipDialog(activity, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS))
                                }
                                activity.loadBlogDetail()
                                return@subscribe
                            }
                        }
                    }
                    showTipDialog(createTipDialog(activity, it.message, QMUITipDialog.Builder.ICON_TYPE_FAIL))

                }, {
                    it.printStackTrace()
                    showTipDialog(createTipDialog(activity, ResUtils.getString(R.string.unknown_error), QMUITipDialog.Builder.ICON_TYPE_FAIL))
                })
        }

    }


    /**
     * uid stays 0 unless the logged-in user id is positive; the other arguments are fixed values
     * for this report.
     */
    private fun reportOpenStat(feedId: Int) {
        var uid = 0
        if (UserManager.getUserId() > 0) {
            uid = UserManager.getUserId()
        }
        AppStatisticsWrap.reportPushOpen(feedId, 1,
            1, 2,
            "msg/push", NetworkUtils.getIPAddress(true), "Android", 0, uid)
    }

    /**
     * 跳转发表评论
     */
    private fun openCommentPage() {
        // Opens the sub-comment page with empty content and -1 as the author id, whether or not
        // blogDetail has loaded.
        ActivityRouterHelper.openSubComment(this, blogId, blogParam, "", -1)
    }
}
