/*
 * Builds a bottom-sheet dialog of actions on one blog post: a share strip plus rows for collect,
 * pin, report, delete, edit, mute, isolate and brand pin. The constructor inflates the layout,
 * finds every row and divider, and decides from the post data which rows start visible. It then
 * asks the server for audit rights, and the asynchronous reply reveals the isolation, mute and
 * delete rows. Row clicks go to an OnBlogOperateDialogItemClickListener, which must be set through
 * setItemClickListener, and each click then closes the dialog. Share-strip clicks are handled here
 * through ShareWrap or ShareMessageManager.
 */
package com.solvator.componentsocial.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.im.ShareMessageManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.SimpleValueResponse
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.dialog.BottomPopDialog
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.basiclib.widget.share.CommonShareWidget
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.CompositeDisposable

class BlogOperateDialog : BottomPopDialog {
    private val tag = "BottomShareDialog"

    /**
     * Each setContentView override stores the view in contentView before delegating, so the field
     * always holds the view that was set last.
     */
    override fun setContentView(view: View) {
        contentView = view
        super.setContentView(view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        contentView = view
        super.setContentView(view, params)
    }

    override fun setContentView(layoutResID: Int) {
        // Inflating with a null parent means layout_ attributes on the layout's root are not
        // applied.
        val layout = LayoutInflater.from(getContext()).inflate(layoutResID, null)
        contentView = layout
        super.setContentView(contentView!!)
    }

    private var contentView: View? = null
    /**
     * In the share strip's type 15 branch, only the value 1 together with a non-empty image shares
     * the image itself; any other value, including this initial 2, shares a QR code.
     */
    private var shareMode = 2
    private var status = 0
    private val STATUS_UNSET = -1
    private var itemClickListener: OnBlogOperateDialogItemClickListener? = null
    //更多功能回调
    private var callBackModel: WebPresenter.CallBackModel? = null
    //topic
    private var topicId = ""
    /**
     * topicId and brandTopAction are passed unchanged to onBrandTopBlog when the brand-pin row is
     * clicked.
     */
    private var brandTopAction = 1
    /**
     * Disposed in onDetachedFromWindow.
     */
    private val disposables = CompositeDisposable()

    private var context: Context? = null
    private var activity: Activity? = null
    //博客id
    private var blogId: Int = 0
    /**
     * Set once in the constructor; the collect click always reports this value, because
     * updateCollect changes only the icon.
     */
    private var favourite = false
    private var shareModel: ShareModel? = null
    private var shareWidget: CommonShareWidget? = null
    private var collectText: TextView? = null
    private var topText: TextView? = null
    private var topBrandText: TextView? = null
    private var reportView: View? = null
    private var deleteView: View? = null
    private var editView: View? = null
    private var bannedSevenView: View? = null
    private var bannedForeverView: View? = null
    private var isolationView: View? = null
    private var bannedCancelView: View? = null
    private var cancelView: View? = null
    private var isolationBanView: View? = null

    private var dismissView: ImageView? = null
    private var topLine: DividerLine? = null
    private var editLine: DividerLine? = null
    private var topBrandLine: DividerLine? = null
    private var reportLine: DividerLine? = null
    private var deleteLine: DividerLine? = null
    private var bannedForeverLine: DividerLine? = null
    private var bannedCancelLine: DividerLine? = null
    private var bannedSevenLine: DividerLine? = null


    private var backgroundLayout:LinearLayoutCompat? = null

    /**
     * Every view lookup, default visibility and click handler is set up before setContentView, so
     * the dialog shows a fully wired layout. When microBlogModelSocial is null, no rights request
     * is made.
     */
    constructor(
        activity: Activity,
        context: Context,
        shareModels: ShareModel,
        blogId: Int,
        favourite: Boolean,
        microBlogModelSocial: MicroBlogModelSocial?,

    ) : super(context) {
        this.activity = activity
        this.context = context
        this.blogId = blogId
        this.favourite = favourite
        this.shareModel = shareModels

        val layout = LayoutInflater.from(context).inflate(R.layout.blog_operate, null)

        shareWidget = layout.findViewById(R.id.share_view)
        collectText = layout.findViewById(R.id.share_collect)
        topText = layout.findViewById(R.id.share_top)
        topBrandText = layout.findViewById(R.id.share_top_brand)
        reportView = layout.findViewById(R.id.share_report)
        deleteView = layout.findViewById(R.id.share_delete)
        editView = layout.findViewById(R.id.share_edit)
        bannedSevenView = layout.findViewById(R.id.share_banned_seven_days)
        bannedForeverView = layout.findViewById(R.id.share_banned_forever)
        isolationView = layout.findViewById(R.id.share_isolation)
        bannedCancelView = layout.findViewById(R.id.share_banned_cancel)
        // The cast throws if the view with this id is missing or is not a TextView.
        cancelView = layout.findViewById<View>(R.id.cancel_share) as TextView
        isolationBanView = layout.findViewById(R.id.isolation_menban)

        dismissView = layout.findViewById(R.id.iv_dismiss)
        topLine = layout.findViewById(R.id.line_top)
        editLine = layout.findViewById(R.id.line_edit)
        topBrandLine = layout.findViewById(R.id.line_top_brand)
        reportLine = layout.findViewById(R.id.line_report)
        deleteLine = layout.findViewById(R.id.line_delete)
        bannedForeverLine = layout.findViewById(R.id.line_banned_forever)
        bannedCancelLine = layout.findViewById(R.id.line_banned_cancel)
        bannedSevenLine = layout.findViewById(R.id.line_banned_seven)
        backgroundLayout = layout.findViewById(R.id.back_ground)

        cancelView?.setOnClickListener { view ->
            dismiss()
        }

        dismissView?.setOnClickListener { view ->
            dismiss()
        }

        // These defaults apply when there is no post model: report is shown, and the pin, edit and
        // delete rows are hidden.
        var showTop = false
        var isTop = false
        var showReport = true
        var showDeleteBlog = false
        var showEditBlog = false
        var isBanned = false
        var showIsolation = false
        if (microBlogModelSocial != null) {
            // A post with no userInfo is compared as user id 0.
            val self = (microBlogModelSocial.userInfo?.userId ?: 0) == UserManager.getUserId()

            isBanned = microBlogModelSocial.isBanned
            //时间是否小于7天，8天就不显示了
            val day = ((System.currentTimeMillis() - microBlogModelSocial.createTime.toLong()) / 1000 / 60 / 60 / 24).toInt()
            // Editing also requires a non-trade post; deleting does not.
            showEditBlog = (day >= 0) && (day < 7) && self && !microBlogModelSocial.isTradeBlog()
            showDeleteBlog = (day >= 0) && (day < 7) && self
            //是否包含在被禁目录里
            showIsolation = !microBlogModelSocial.isNotRecommended
            //长文，自己
            showTop = self && microBlogModelSocial.isLongBlog()
            //已置顶
            isTop = microBlogModelSocial.isPersonalTop
            showReport = !self

            // The mute, isolation and delete rows change only when this reply arrives. Until then
            // they keep the visibility declared in the layout.
            HttpManager.getInstance().socialApi.auditRights
                .compose(RxUtils.applySchedulers())
                .compose((activity!! as LifecycleProvider<*>).bindToLifecycle())
                .subscribe({ response: Response<*> ->
                    if (response.isSuccess && (response.data as SimpleValueResponse).rights != null) {
                        // Rights code 2 shows the isolation rows and code 3 enables the mute rows.
                        // Code 1 shows delete even when the author and seven-day check failed.
                        showIsolation(showIsolation, (response.data as SimpleValueResponse).rights!!.contains(2))
                        updateBanned(isBanned, (response.data as SimpleValueResponse).rights!!.contains(3))
                        updateDelete(showDeleteBlog || (response.data as SimpleValueResponse).rights!!.contains(1))
                    }
                }) { e: Throwable -> e.printStackTrace() }
        }
        //管理举报
        if (showReport) {
            reportView?.visibility = View.VISIBLE
            reportLine?.visibility = View.VISIBLE
        } else {
            reportView?.visibility = View.GONE
            reportLine?.visibility = View.GONE
        }

        // The icon reflects the favourite value passed to the constructor.
        updateCollect(favourite)
        updateEdit(showEditBlog)

        addClickListeners()
        initShareListener()


        updateTop(showTop, isTop)
        setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * A true value sets the pressed collect icon as the start drawable; false sets the plain one.
     */
    fun updateCollect(favourite: Boolean) {
        if (favourite) {
            collectText?.setCompoundDrawablesRelativeWithIntrinsicBounds(ResUtils.getDrawable2(R.mipmap.icon_share_collect_pressed), null, null, null)
        } else {
            collectText?.setCompoundDrawablesRelativeWithIntrinsicBounds(ResUtils.getDrawable2(R.mipmap.icon_share_collect), null, null, null)
        }
    }

    private fun isStatusUnset(): Boolean {
        return status == STATUS_UNSET
    }

    /**
     * Without a listener, row clicks only dismiss the dialog. The callback is passed through to
     * onSendOperate and onDeleteBlog.
     */
    fun setItemClickListener(onItemClickListener: OnBlogOperateDialogItemClickListener, callback: WebPresenter.CallBackModel?) {
        this.itemClickListener = onItemClickListener
        this.callBackModel = callback
    }

    private fun initShareListener() {
        if (shareWidget == null) {
            return
        }
        shareWidget?.setOnItemClickListener(object : CommonShareWidget.OnItemClickListener {
            override fun onItemClick(view: View?, type: Int) {
                // When the user is logged out, or shareModel is null, any share item opens the
                // login screen instead.
                if (UserManager.isLoggedIn() && shareModel != null) {
                    when (type) {
                        // Type 15 shares a poster image or a QR code built from the title, text,
                        // url and image.
                        15 -> {
                            //分享海报或网页
                            if (shareMode == 1 && !TextUtils.isEmpty(shareModel!!.image)) {
                                ShareWrap.shareImage(getContext(), shareModel!!.image)
                            } else {
                                ShareWrap.shareQrCode(
                                    getContext(),
                                    shareModel!!.title,
                                    shareModel!!.text,
                                    shareModel!!.url,
                                    shareModel!!.image
                                )
                            }
                        }

                        6 -> {
                            // The share type is chosen in order: 103 for any positive blogId,
                            // otherwise -1 when an image exists, otherwise -2. For example, blogId
                            // 0 with a non-empty image gives -1.
                            var shareType = -2
                            if (blogId > 0) {
                                shareType = 103
                            } else if (!TextUtils.isEmpty(shareModel!!.image)) {
                                shareType = -1
                            }
                            // The dialog is dismissed only inside the completion callback, just
                            // before the new conversation opens with the built content.
                            ShareMessageManager.buildShareContent(
                                shareType,
                                blogId.toString(),
                                shareModel?.title ?: "",
                                shareModel?.url ?: ""
                            ) {
                                dismiss()
                                ActivityRouterHelper.openNewConversationWithContent(getContext() as? Activity, 3, it)
                            }
                        }
                    }
                } else {
                    ActivityRouterHelper.openLastLoginDefault()
                }
            }
        })
    }

    /**
     * When the row is shown, its label says cancel pin if the post is already pinned and pin to
     * user page otherwise. Hiding it also hides its divider.
     */
    fun updateTop(isShowPersonTop: Boolean, isPersonalTop: Boolean) {
        if (isShowPersonTop) {
            topText?.visibility = View.VISIBLE
            topLine?.visibility = View.VISIBLE
            if (isPersonalTop) {
                topText?.text = ResUtils.getString2(R.string.cancle_top)
            } else {
                topText?.text = ResUtils.getString2(R.string.top_user_page)
            }
        } else {
            topText?.visibility = View.GONE
            topLine?.visibility = View.GONE
        }
    }

    /**
     * With showBanned true, a muted user sees only the cancel row, and an unmuted user sees the
     * seven-day and forever rows. With showBanned false, all three rows and their dividers are
     * hidden.
     */
    private fun updateBanned(isMuted: Boolean, showBanned: Boolean) {
        if (showBanned) {
            if (isMuted) {
                bannedSevenView?.visibility = View.GONE
                bannedSevenLine?.visibility = View.GONE
                bannedForeverView?.visibility = View.GONE
                bannedForeverLine?.visibility = View.GONE
                bannedCancelView?.visibility = View.VISIBLE
                bannedCancelLine?.visibility = View.VISIBLE

            } else {
                bannedSevenView?.visibility = View.VISIBLE
                bannedSevenLine?.visibility = View.VISIBLE
                bannedForeverView?.visibility = View.VISIBLE
                bannedForeverLine?.visibility = View.VISIBLE
                bannedCancelView?.visibility = View.GONE
                bannedCancelLine?.visibility = View.GONE

            }
        } else {
            bannedSevenView?.visibility = View.GONE
            bannedSevenLine?.visibility = View.GONE
            bannedForeverView?.visibility = View.GONE
            bannedForeverLine?.visibility = View.GONE
            bannedCancelView?.visibility = View.GONE
            bannedCancelLine?.visibility = View.GONE
        }
    }

    /**
     * The isolation row and isolation_menban view are shown or hidden together, following
     * isIsolated.
     */
    private fun showIsolation(showIsolationTemp: Boolean, isIsolated: Boolean) {
        if (isIsolated) {
            isolationView?.visibility = View.VISIBLE
            isolationBanView?.visibility = View.VISIBLE
        } else {
            isolationView?.visibility = View.GONE
            isolationBanView?.visibility = View.GONE
        }
    }

    /**
     * This works like updateTop for the brand-pin row: the label chooses between pin and cancel
     * pin, and the row and divider hide together.
     */
    private fun updateBrandTop(isShowBrandTop: Boolean, isBrandTop: Boolean) {
        if (isShowBrandTop) {
            topBrandText?.visibility = View.VISIBLE
            topBrandLine?.visibility = View.VISIBLE
            if (isBrandTop) {
                topBrandText?.text = ResUtils.getString2(R.string.social_broker_brand_top_cancel)
            } else {
                topBrandText?.text = ResUtils.getString2(R.string.social_broker_brand_top)
            }
        } else {
            topBrandText?.visibility = View.GONE
            topBrandLine?.visibility = View.GONE
        }
    }

    /**
     * The edit row and its divider toggle together.
     */
    private fun updateEdit(showEditBlog: Boolean) {
        if (showEditBlog) {
            editView?.visibility = View.VISIBLE
            editLine?.visibility = View.VISIBLE
        } else {
            editView?.visibility = View.GONE
            editLine?.visibility = View.GONE
        }
    }

    /**
     * The delete row and its divider toggle together.
     */
    private fun updateDelete(showDeleteBlog: Boolean) {
        if (showDeleteBlog) {
            deleteView?.visibility = View.VISIBLE
            deleteLine?.visibility = View.VISIBLE
        } else {
            deleteView?.visibility = View.GONE
            deleteLine?.visibility = View.GONE
        }
    }

    /**
     * Each handler forwards blogId to the listener, if one is set, and then always dismisses the
     * dialog.
     */
    private fun addClickListeners() {
        collectText?.setOnClickWithInterval { _ ->
            itemClickListener?.onSendOperate(blogId, favourite, callBackModel)
            dismiss()
        }
        reportView?.setOnClickWithInterval { _ ->
            itemClickListener?.tipof(blogId, context!!)
            dismiss()
        }
        deleteView?.setOnClickWithInterval { _ ->
            itemClickListener?.onDeleteBlog(blogId, callBackModel)
            dismiss()
        }
        editView?.setOnClickWithInterval { _ ->
            itemClickListener?.onEditBlog(blogId)
            dismiss()
        }
        bannedForeverView?.setOnClickWithInterval { _ ->
            itemClickListener?.onBanned(blogId, OnBlogOperateDialogItemClickListener.foreverDays)
            dismiss()
        }
        bannedSevenView?.setOnClickWithInterval { _ ->
            itemClickListener?.onBanned(blogId, 7)
            dismiss()
        }
        bannedCancelView?.setOnClickWithInterval { _ ->
            itemClickListener?.onBanned(blogId, OnBlogOperateDialogItemClickListener.cancelDays)

            dismiss()
        }
        isolationView?.setOnClickWithInterval { _ ->
            itemClickListener?.onIsolation(blogId)
            dismiss()
        }
        topText?.setOnClickWithInterval { _ ->
            itemClickListener?.onTopBlog(blogId)
            dismiss()
        }
        topBrandText?.setOnClickWithInterval { _ ->
            itemClickListener?.onBrandTopBlog(blogId, topicId, brandTopAction)
            dismiss()
        }
    }

    /**
     * This releases the composite when the dialog's window goes away; it is checked first so
     * dispose runs at most once.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * This is implemented by the caller that performs each server action. The dialog only reports
     * which row was clicked and for which blogId.
     */
    interface OnBlogOperateDialogItemClickListener {
        /**
         * 收藏
         */
        fun onSendOperate(blogId: Int, favourite: Boolean, callback: WebPresenter.CallBackModel?)
        /**
         * 投诉
         */
        fun tipof(blogId: Int, mContext: Context)

        /**
         * 删除
         */
        fun onDeleteBlog(blogId: Int, callback: WebPresenter.CallBackModel?)

        /**
         * 编辑博客
         */
        fun onEditBlog(blogId: Int)

        /**
         * 禁言
         */
        fun onBanned(blogId: Int, days: Int)

        /**
         * 屏蔽会员
         */
        fun onIsolation(blogId: Int)

        /**
         * 置顶
         */
        fun onTopBlog(blogId: Int)

        /**
         * 置顶
         */
        fun onBrandTopBlog(blogId: Int, topicId: String, action: Int)


        /**
         * These expose the negative sentinel day counts that onBanned receives: -1 for a permanent
         * mute and -2 for lifting one. They cannot collide with a real positive day count.
         */
        companion object {
            val foreverDays: Int
                get() = FOREVER_DAYS

            val cancelDays: Int
                get() = CANCEL_DAYS
            private val FOREVER_DAYS = -1
            private val CANCEL_DAYS = -2
        }
    }
}
