/*
 * Shows one comment with its replies beneath it, and lets the user like, delete, reply to and
 * translate each of them. onCreate reads the blog, the comment and the ids from the arguments.
 * initData builds the reply adapter, the empty view and a header for the comment itself. loadData
 * then asks the presenter for reply pages and for the translate flag. Presenter callbacks
 * (onGetSubComments, addOrCancelPraiseChange, deleteCommentSuccess, getBlogRights*,
 * isNeedTranslate) change the shared subComments list or the header views, and then call
 * refreshHeader or notify the adapter. A reply runs replyComment → loadBlogRights →
 * getBlogRightsSuccess → showReplyInput → sendReply → addReply and refreshHeader.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.expand.kotlin.withTipDialogLifecycle
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createTwoButtonDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.getAccountRoleIconRes
import com.solvator.basiclib.expand.view.loadAvatarWithBorder
import com.solvator.basiclib.expand.view.setOnClickWithIntervalIfLogin
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.BlogCommentResponse
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse
import com.solvator.basiclib.net.model.newmodel.response.SubCommentsResponse
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.basiclib.widget.span.RoundBackgroundSpan
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentCommentDetailBinding
import com.solvator.componentsocial.databinding.HeaderCommentDetailBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.ExtContent
import com.solvator.componentsocial.model.viewModel.BlogItemViewBean
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.componentsocial.widget.comment.CommentFunWrapper
import com.solvator.componentsocial.widget.image.TagImageView
import com.solvator.quickadapter.AdapterWrap
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.functions.Consumer
import java.util.ArrayList

/**
 * des:评论详情
 */
class SubCommentFragment : MFragment<SubCommentPresenter, FragmentCommentDetailBinding>(),
    SubCommentPresenter.View {
    /**
     * Blog owner's id, taken from the "userId" argument or, when that is -1, from the parsed blog;
     * used for the empty-view text, the rights lookup and sending replies.
     */
    var userId: Int? = 0
    /**
     * Comes from the parsed blog when the "blog" argument is present, otherwise from the "blogId"
     * argument.
     */
    var blogId: Int? = 0
    /**
     * Id of the comment whose replies are listed; set in onCreate from commentItem and sent with
     * every page request.
     */
    private var commentId: Int? = 0
    /**
     * Next page number to request; loadMore sends it and then increments it.
     */
    private var page = 1
    private var blog: BlogItemViewBean.Blog? = null
    private var commentItem: BlogCommentResponse.ItemsBean.CommentItemBean? = null
    private var headerBinding: HeaderCommentDetailBinding? = null
    /**
     * The same list object backs CommentAdapter, so adding to or removing from it here changes
     * what the adapter shows once it is notified.
     */
    private val subComments = ArrayList<SubCommentsResponse.ItemsBean>()
    private var commentFunWrapper: CommentFunWrapper? = null
    var commentAdapter: CommentAdapter? = null
    /**
     * Cursor returned with each reply page and sent back with the next request.
     */
    private var lastCommentId = 0
    private var emptyView: TextView? = null
    /**
     * Reply count reported by the server, never lower than the loaded list size; compared with
     * subComments.size to decide whether every reply is loaded.
     */
    var totalCount = 0
    /**
     * Set by isNeedTranslate; controls the translate button on the header and on every reply row.
     */
    private var needTranslate = false
    /**
     * Set to true whenever a like toggle or a delete succeeds.
     */
    var dataChanged: Boolean = false
    var imageViews: ArrayList<ImageView> =
        ArrayList()
    /**
     * Images of the header comment, filled by initHeader together with imageUrls at matching
     * indexes.
     */
    var imageBeans: ArrayList<BlogImageView.ImageBean> = ArrayList()
    var imageUrls: ArrayList<String> = ArrayList()
    /**
     * Toast layout, inflated in onCreate and reused for rights and send-failure messages; stays
     * null when there are no arguments.
     */
    private var tipView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_comment_detail
    }

    override fun initData() {
        // The adapter must exist before initEmptyView and initHeader run, because both attach
        // views to it.
        commentFunWrapper = CommentFunWrapper()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        commentAdapter = CommentAdapter(subComments)
        initEmptyView()
        binding?.recyclerView?.adapter = commentAdapter
        // The load-more callback reuses loadMore, which keeps the page number running while the
        // adapter is in its loading state.
        commentAdapter?.setOnLoadMoreListener { loadMore() }
        binding?.comment?.setOnClickListener {
            // The bottom comment button replies to the main comment; missing ids become -1 and a
            // missing name becomes an empty string.
            val replyId = commentItem?.id?.parseToInt() ?: -1
            val userName = commentItem?.userBaseInfo?.nickName ?: ""
            val userId = commentItem?.userId?.parseToInt() ?: -1
            replyComment(replyId, userName, userId)
        }
        // Runs last, because addHeaderView needs the adapter that was created above.
        initHeader()
    }

    /**
     * Requests one page of replies through the presenter, and the result arrives in
     * onGetSubComments.
     */
    fun loadMore() {
        if (commentAdapter == null) {
            commentAdapter?.setEnableLoadMore(false)
            return
        }
        // Outside the adapter's loading state, load-more is turned off and paging restarts at page
        // 1; inside it, the running page number is kept.
        if (!commentAdapter!!.isLoading) {
            commentAdapter?.setEnableLoadMore(false)
            page = 1
        }
        // page++ sends the current value and then advances it: page 1 is requested and page
        // becomes 2.
        presenter.loadSubComments(commentId ?: -1, page++, lastCommentId, blogId ?: -1)
    }

    /**
     * Pages are appended, not replaced, so the list grows across calls. Example: 3 items loaded
     * while the server reports 2 raises totalCount to 3.
     */
    override fun onGetSubComments(subComments: SubCommentsResponse) {
        this.subComments.addAll(subComments.items)
        lastCommentId = subComments.lastCommentId.parseToInt()
        totalCount = subComments.totalCount.parseToInt()
        if (totalCount < this.subComments.size) {
            totalCount = this.subComments.size
        }
        refreshHeader()
    }

    /**
     * Binds one reply row: avatar, role icon, image grid, name tag, like state, relative time,
     * delete button and translate toggle. Each tap target on the row leads to replyComment,
     * praiseComment, openUserProfile or confirmDelete.
     */
    inner class CommentAdapter(data: ArrayList<SubCommentsResponse.ItemsBean>) : AdapterWrap<SubCommentsResponse.ItemsBean, BaseViewHolder>(R.layout.item_comment_detail_layout, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder?, item: SubCommentsResponse.ItemsBean?) {
            helper?.getView<ImageView>(R.id.user_icon)?.loadAvatarWithBorder(item?.userBaseInfo?.avatarUrl, context)
            val accountRole = item?.userBaseInfo?.accountRole ?: -1

            val resId = getAccountRoleIconRes(accountRole)

            // A role with no icon comes back as -1, and the badge is then hidden.
            if (resId == -1) {
                helper?.getView<ImageView>(R.id.user_role)?.visibility = View.GONE
            } else {
                helper?.getView<ImageView>(R.id.user_role)?.visibility = View.VISIBLE
                helper?.setImageResource(R.id.user_role, getAccountRoleIconRes(item?.userBaseInfo!!.accountRole))
            }

            //item创建评论图片
            val list = ArrayList<BlogImageView.ImageBean>()
            val urls = ArrayList<String>()
            // Each attached file becomes an ImageBean. An empty extContent gives a default
            // ExtContent; otherwise the JSON is parsed with Gson.
            item?.files?.forEach { filesBean ->
                val extContent = if (filesBean.extContent.isNullOrEmpty()) {
                    ExtContent()
                } else {
                    Gson().fromJson(filesBean.extContent, ExtContent::class.java)
                }
                list.add(
                    BlogImageView.ImageBean(
                        filesBean.actType, filesBean.url, filesBean.url, filesBean.width, filesBean.height, filesBean.extType, extContent
                    )
                )
                urls.add(filesBean.url)
            }
            val itemImageRR = helper?.getView<RecyclerView>(R.id.image_recyclerview)
            itemImageRR?.visibility = View.VISIBLE

            // Each row gets its own grid whose urls replace the default gridUrls (the header's
            // imageUrls), so a preview opened here shows only this reply's images.
            itemImageRR?.adapter = GridViewAdapter(list).apply { gridUrls = urls }
            itemImageRR?.layoutManager = GridLayoutManager(context, 3)

            // The reply writer's name gets the author tag when they wrote the blog, the subscribed
            // tag when subscriptionStatus is true, and stays plain otherwise.
            helper?.getView<TextView>(R.id.user_name)?.text = if (blog?.userId == item?.userId?.parseToInt()) {
                // 作者
                SpanUtils().append(item?.userBaseInfo?.nickName.toString())
                        .setTypeface(Typeface.DEFAULT_BOLD)
                        .appendSpace(10).append(ResUtils.getString2(R.string.author))
                        .setSpans(RoundBackgroundSpan(ResUtils.getColor(R.color.color_666666), 10,
                                ResUtils.getColor(R.color.color_999999)))
                        .create()
            } else if (item?.subscriptionStatus == true) {
                SpanUtils().append(item.userBaseInfo?.nickName.toString())
                        .setTypeface(Typeface.DEFAULT_BOLD)
                        .appendSpace(10).append(ResUtils.getString2(R.string.subscribed_author))
                        .setSpans(RoundBackgroundSpan(ResUtils.getColor(R.color.color_666666), 10,
                                ResUtils.getColor(R.color.color_999999)))
                        .create()
            } else {
                item?.userBaseInfo?.nickName
            }
            helper?.setImageResource(R.id.praise_img, if (item?.userMapObjectInfo?.isLikesed == true) R.mipmap.new_like_h else R.mipmap.new_like)
            helper?.setText(R.id.comment_time, TimeUtils.formatRelativeTime(item?.createTime?.toLong() ?: 0L))
            helper?.getView<ImageView>(R.id.user_icon)?.setOnClickListener {
                openUserProfile(item?.userBaseInfo?.userId?.parseToInt() ?: -1)
            }
            helper?.getView<TextView>(R.id.user_name)?.setOnClickListener {
                openUserProfile(item?.userBaseInfo?.userId?.parseToInt() ?: -1)
            }
            // A like count of zero or less leaves the text empty instead of showing "0".
            helper?.setText(R.id.praise_count, if (item?.likesCount ?: 0 > 0) item?.likesCount.toString() else "")
            helper?.getView<ImageView>(R.id.praise_img)?.setOnClickListener {
                praiseComment(item?.id?.parseToInt() ?: -1, false)
            }
            // The translate button is shown only when the presenter reported that translation is
            // needed.
            helper?.setVisible(R.id.comment_translate, needTranslate)
            helper?.itemView?.setOnClickWithIntervalIfLogin {
                replyComment(
                    item?.id?.parseToInt() ?: -1,
                    item?.userBaseInfo?.nickName ?: "",
                    item?.userId?.parseToInt() ?: -1
                )
            }
            helper?.getView<TextView>(R.id.comment_reply)?.setOnClickWithIntervalIfLogin {
                replyComment(
                    item?.id?.parseToInt() ?: -1,
                    item?.userBaseInfo?.nickName ?: "",
                    item?.userId?.parseToInt() ?: -1
                )
            }
            // Delete is offered only on replies written by the signed-in user.
            helper?.setVisible(R.id.comment_delete, UserManager.getUserId() == item?.userId?.parseToInt())
            helper?.getView<TextView>(R.id.comment_delete)?.setOnClickListener {
                confirmDelete(item?.id?.parseToInt() ?: -1, ResUtils.getString2(R.string.comfirm_delete_reply), false)
            }
            val content = helper?.getView<SuperExpandTextView>(R.id.comment_content)
            val translate = helper?.getView<TextView>(R.id.comment_translate)

            // Rows are recycled, so the button's tag records which reply it belongs to. When the
            // row now holds another reply, the label goes back to "translate".
            if (translate?.tag != item?.id) {
                translate?.text = ResUtils.getString2(R.string.translate)
                translate?.tag = item?.id
            }
            // The body is set only while the label reads "translate". A row still showing a
            // translation for the same reply keeps the translated text.
            if (TextUtils.equals(translate?.text, ResUtils.getString2(R.string.translate)) && content != null) {
                content.setContent(formatContent(item?.body))
            }
            content?.setOnClickWithIntervalIfLogin {
                replyComment(
                    item?.id?.parseToInt() ?: -1,
                    item?.userBaseInfo?.nickName ?: "",
                    item?.userId?.parseToInt() ?: -1
                )
            }
            // Toggles this row between the translation and the original body by reading the
            // button's current label.
            translate?.setOnClickListener {
                if (TextUtils.equals(translate.text, ResUtils.getString2(R.string.translate))) {
                    // The translation replaces the body and the label switches to "original".
                    // Errors are only printed, so the row keeps its current text.
                    TranslateUtils.getTranslate(item?.body ?: "")?.compose(((context as LifecycleProvider<*>).bindToLifecycle()))
                        ?.withTipDialogLifecycle(this@SubCommentFragment)
                        ?.subscribe(Consumer {
                            content?.setContent(formatContent(it.value))
                            helper?.setText(R.id.comment_translate, ResUtils.getString2(R.string.original))
                        }, Consumer {
                            it.printStackTrace()
                        })
                } else {
                    content?.setContent(formatContent(item?.body))
                    helper?.setText(R.id.comment_translate, ResUtils.getString2(R.string.translate))
                }
            }

        }
    }

    /**
     * Shows a 3-column grid of comment images and opens the image preview with the grid's urls,
     * views and the clicked position.
     */
    inner class GridViewAdapter(imageList: List<BlogImageView.ImageBean>) : AdapterWrap<BlogImageView.ImageBean, BaseViewHolder>(R.layout.item_comment_image, imageList) {
        /**
         * Defaults to the header's url list; reply rows replace it with their own list.
         */
        var gridUrls: ArrayList<String> = imageUrls
        /**
         * Holds bound image views by adapter position, so the preview gets views whose indexes
         * match gridUrls.
         */
        private val gridViews = ArrayList<ImageView>()

        override fun convert(helper: BaseViewHolder?, item: BlogImageView.ImageBean?) {
            val image = helper?.getView<TagImageView>(R.id.image)
            image?.imageBean = item
            // Each bound cell's view is stored at its position in this grid's view list, which the
            // preview receives along with this grid's urls.
            val view = image?.imageView!!
            val position = helper?.adapterPosition ?: -1
            // A rebound position overwrites its old entry, and a new position is appended.
            if (position in gridViews.indices) {
                gridViews[position] = view
            } else {
                gridViews.add(view)
            }
            image.setOnClickImageListener {
                ActivityRouterHelper.openImagePreview(mActivity, gridUrls, gridViews, helper?.adapterPosition ?: 0)
            }
        }
    }


    /**
     * Builds the message shown under the header when there are no replies; commentAdapter must
     * already exist.
     */
    @SuppressLint("SetTextI18n")
    private fun initEmptyView() {
        emptyView = TextView(context)
        emptyView?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x20)
            bottomMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x20)
        }
        emptyView?.gravity = Gravity.CENTER
        emptyView?.textSize = 18f
        emptyView?.setTextColor(ResUtils.getColor(R.color.color_999999))
        commentAdapter?.setEmptyView(emptyView!!)
        // The comment itself, the adapter's header, stays above the empty message.
        commentAdapter?.headerWithEmptyEnable = true
        // Shows one text when the signed-in user owns the blog and another text otherwise.
        emptyView?.text = if (UserManager.getUserId() == userId) ResUtils.getString2(R.string.comment_null) else ResUtils.getString2(R.string.comment_null_ta)
    }

    /**
     * Signed-in users first get a rights check through the presenter, which answers in
     * getBlogRightsSuccess or getBlogRightsFailed; anyone else goes to the login screen.
     */
    fun replyComment(parentId: Int, userName: String, replyUserId: Int) {
        if (UserManager.isLoggedIn()) {
            presenter.loadBlogRights(blogId.toString(), userId ?: -1, parentId, userName, replyUserId)
        } else {
            ActivityRouterHelper.openLastLoginDefault()
        }
    }

    /**
     * 获取子评论
     */
    private fun refresh() {
        // Resets paging before loadMore, so the first page is requested again, and also asks
        // whether translation is needed.
        page = 1
        loadMore()
        presenter.checkNeedTranslate(userId ?: -1)
    }

    /**
     * 点赞
     */
    private fun praiseComment(commentId: Int, isHeader: Boolean) {
        // The presenter answers in addOrCancelPraiseChange; isHeader tells whether the main
        // comment or a reply was tapped.
        if (UserManager.isLoggedIn()) {
            presenter.addOrCancelPraise(UserManager.getUserId(), commentId, isHeader)
        } else {
            ActivityRouterHelper.openLastLoginDefault()
        }
    }

    /**
     * 刷新头部
     */
    fun refreshHeader(notifyAll: Boolean = true, scrollEnd: Boolean = false) {
        // 如果子评论为空，标题就不显示回复
        if (subComments.isEmpty()) {
            // With no replies the reply section of the header is hidden.
            headerBinding?.subCommentGroup?.visibility = View.GONE
        } else {
            // 子评论超过3条的话，就加载更多的布局
            if (subComments.size > 3) {
                // Load-more is enabled only when more than 3 replies are loaded; loadMoreComplete
                // puts the footer back to its idle state.
                commentAdapter?.setLoadMoreView(CustomLoadMoreView(ResUtils.getString2(R.string.load_more_view_end)))
                commentAdapter?.setEnableLoadMore(true)
                commentAdapter?.loadMoreComplete()
            } else {
                commentAdapter?.setEnableLoadMore(false)
            }

            headerBinding?.subCommentGroup?.visibility = View.VISIBLE
        }
        // When every reply is loaded, the count comes from the list size, and 0 gives a bare
        // label. Otherwise the main comment's totalCount is shown.
        if (subComments.size >= totalCount) {
            headerBinding?.commentMain?.findViewById<TextView>(R.id.comment_reply)?.text = ResUtils.getString2(R.string.reply) + if (subComments.size == 0) "" else subComments.size
            headerBinding?.commentReplyCount?.text = ResUtils.getString2(R.string.reply) + " " + subComments.size
        } else {
            headerBinding?.commentMain?.findViewById<TextView>(R.id.comment_reply)?.text = ResUtils.getString2(R.string.reply) + (if (commentItem?.totalCount?.parseToInt() == 0) "" else commentItem?.totalCount)
            headerBinding?.commentReplyCount?.text = ResUtils.getString2(R.string.reply) + " " + commentItem?.totalCount
        }
        // Marks the end of the list, so the load-more footer stops asking for further pages.
        if (subComments.size >= totalCount) {
            commentAdapter?.loadMoreEnd()
        }
        // deleteCommentSuccess passes false because it has already sent a notifyItemRemoved.
        if (notifyAll) {
            commentAdapter?.notifyDataSetChanged()
        }
    }

    private fun openUserProfile(userId: Int) {
        ActivityRouterHelper.openTraderDetailByUser(context, userId)
    }

    /**
     * Fills the header views from commentItem, collects its images into imageBeans and imageUrls,
     * wires the like, delete, reply and translate actions, and attaches the header to the adapter.
     */
    @SuppressLint("SetTextI18n")
    private fun initHeader() {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_comment_detail, null, false)
        val commentMain = headerBinding?.commentMain
        //头像
        commentMain?.findViewById<ImageView>(R.id.user_icon)?.loadAvatarWithBorder(commentItem?.userBaseInfo?.avatarUrl, context)
        // A missing role defaults to 0 here, while reply rows use -1.
        val accountRole: Int = commentItem?.userBaseInfo?.accountRole ?: 0
        val resId = getAccountRoleIconRes(accountRole)
        if (resId == -1) {
            commentMain?.findViewById<ImageView>(R.id.user_role)?.visibility = View.GONE
        } else {
            commentMain?.findViewById<ImageView>(R.id.user_role)?.visibility = View.VISIBLE
            commentMain?.findViewById<ImageView>(R.id.user_role)?.setImageResource(resId)
        }

        //名称
        commentMain?.findViewById<TextView>(R.id.user_name)?.text = if (blog?.userId == commentItem?.userId?.parseToInt()) {
            // 作者
            SpanUtils().append(commentItem?.userBaseInfo?.nickName.toString()).setTypeface(Typeface.DEFAULT_BOLD).appendSpace(10)
                .append(ResUtils.getString2(R.string.author)).setSpans(
                        RoundBackgroundSpan(ResUtils.getColor(R.color.color_666666), 10, ResUtils.getColor(R.color.color_999999))
                )
                .create()
        } else if (commentItem?.subscriptionStatus == true || commentItem?.userBaseInfo?.flag == 2) {
            // Unlike reply rows, the header also shows the subscribed tag when the user's flag
            // equals 2.
            SpanUtils().append(commentItem?.userBaseInfo?.nickName.toString()).setTypeface(Typeface.DEFAULT_BOLD).appendSpace(10)
                .append(ResUtils.getString2(R.string.subscribed_author))
                .setSpans(RoundBackgroundSpan(ResUtils.getColor(R.color.color_666666), 10, ResUtils.getColor(R.color.color_999999)))
                .create()
        } else {
            commentItem?.userBaseInfo?.nickName
        }

        //点赞数据
        val likesCount: Int = commentItem?.likesCount ?: 0
        commentMain?.findViewById<TextView>(R.id.praise_count)?.text = if (likesCount > 0) "$likesCount" else ""
        //点赞图标
        val itemLike: Boolean = commentItem?.userMapObjectInfo?.isLikesed ?: false
        commentMain?.findViewById<ImageView>(R.id.praise_img)?.setImageResource(if (itemLike) R.mipmap.new_like_h else R.mipmap.new_like)
        commentMain?.findViewById<ImageView>(R.id.praise_img)?.setOnClickListener { view: View? ->
            val parentId: Int = commentItem?.id?.parseToInt() ?: -1
            praiseComment(parentId, true)
        }
        //评论时间
        commentMain?.findViewById<TextView>(R.id.comment_time)?.text = TimeUtils.formatRelativeTime(commentItem?.createTime?.toLong() ?: 0L)
        commentMain?.findViewById<ImageView>(R.id.user_icon)?.setOnClickListener {
            openUserProfile(commentItem?.userBaseInfo?.userId?.parseToInt() ?: -1)
        }
        commentMain?.findViewById<TextView>(R.id.user_name)?.setOnClickListener {
            openUserProfile(commentItem?.userBaseInfo?.userId?.parseToInt() ?: -1)
        }
        // Delete is shown only when the comment has a userId that matches the signed-in user.
        commentMain?.findViewById<TextView>(R.id.comment_delete)?.visibility = if (commentItem?.userId != null && UserManager.getUserId() == commentItem?.userId?.parseToInt()) View.VISIBLE else View.GONE
        commentMain?.findViewById<TextView>(R.id.comment_delete)?.setOnClickListener {
            confirmDelete(commentItem?.id?.parseToInt() ?: -1, ResUtils.getString2(R.string.comfirm_delete_comment), true)
        }
        // Adds to the fragment-level lists, which GridViewAdapter uses as its default urls for the
        // header grid.
        commentItem?.files?.forEach { filesBean ->
            val extContent = if (filesBean.extContent.isNullOrEmpty()) {
                ExtContent()
            } else {
                Gson().fromJson(filesBean.extContent, ExtContent::class.java)
            }
            imageBeans.add(
                BlogImageView.ImageBean(
                    filesBean.actType, filesBean.url, filesBean.url, filesBean.width, filesBean.height, filesBean.extType, extContent
                )
            )
            imageUrls.add(filesBean.url)


        }
        val itemImageRR = commentMain?.findViewById<RecyclerView>(R.id.image_recyclerview)
        // With no images the grid is hidden, and no adapter is attached.
        if (imageBeans.isEmpty()) {
            itemImageRR?.visibility = View.GONE
        } else {
            itemImageRR?.visibility = View.VISIBLE
            itemImageRR?.adapter = GridViewAdapter(imageBeans)
            itemImageRR?.layoutManager = GridLayoutManager(context, 3)
        }
        commentMain?.findViewById<TextView>(R.id.comment_reply)?.text = ResUtils.getString2(R.string.reply) + if (commentItem?.totalCount?.parseToInt() == 0) "" else commentItem?.totalCount
        commentMain?.findViewById<TextView>(R.id.comment_reply)?.setOnClickWithIntervalIfLogin {
            replyComment(
                commentItem?.id?.parseToInt() ?: -1,
                commentItem?.userBaseInfo?.nickName ?: "",
                commentItem?.userId?.parseToInt() ?: -1
            )
        }
        commentMain?.findViewById<ConstraintLayout>(R.id.sub_comment_layout)?.setOnClickWithIntervalIfLogin {
            replyComment(
                commentItem?.id?.parseToInt() ?: -1,
                commentItem?.userBaseInfo?.nickName ?: "",
                commentItem?.userId?.parseToInt() ?: -1
            )
        }
        val content = commentMain?.findViewById<SuperExpandTextView>(R.id.comment_content)
        content?.setContent(formatContent(commentItem?.body))
        //点击内容换行弹出评论框
        content?.setOnClickWithIntervalIfLogin {
            replyComment(
                commentItem?.id?.parseToInt() ?: -1,
                commentItem?.userBaseInfo?.nickName ?: "",
                commentItem?.userId?.parseToInt() ?: -1
            )
        }
        val translate = commentMain?.findViewById<TextView>(R.id.comment_translate)
        translate?.visibility = if (needTranslate) View.VISIBLE else View.GONE
        // An empty or null body hides the content view, although the translate button may still be
        // shown.
        if (commentItem?.body.isNullOrEmpty()) {
            content?.visibility = View.GONE
        }
        translate?.setOnClickListener {
            // Unlike reply rows, the header keeps the original body and adds the translation on a
            // new line below it.
            if (TextUtils.equals(translate.text, ResUtils.getString2(R.string.translate))) {
                TranslateUtils.getTranslate(commentItem?.body ?: "")?.compose(context.bindToLifecycle())
                        ?.withTipDialogLifecycle(this@SubCommentFragment)
                        ?.subscribe(Consumer {
                            content?.setContent(formatContent(commentItem?.body + "\n" + it.value))
                            translate.text = ResUtils.getString2(R.string.original)
                        }, Consumer {
                            it.printStackTrace()
                        })
            } else {
                content?.setContent(formatContent(commentItem?.body))
                translate.text = ResUtils.getString2(R.string.translate)
            }
        }
        // Sets the reply count line before any replies load; refreshHeader changes it later.
        headerBinding?.commentReplyCount?.text = ResUtils.getString2(R.string.reply) + " " + commentItem?.totalCount
        // Assumes headerBinding was inflated above; the header stays above the empty view because
        // headerWithEmptyEnable was set.
        commentAdapter?.addHeaderView(headerBinding?.root!!)
    }

    /**
     * Shows a cancel/delete dialog. Only the delete action calls the presenter, which answers in
     * deleteCommentSuccess.
     */
    fun confirmDelete(commentId: Int, tips: String, isHeader: Boolean) {
        activity?.createTwoButtonDialog(
                tips,
                DialogAction(ResUtils.getString2(R.string.cancel)) {
                    it.dismiss()
                },
                "",
                DialogAction(ResUtils.getString2(R.string.delete)) {
                    presenter.deleteComment(commentId, isHeader)
                    it.dismiss()
                }

        )?.show()
    }

    fun formatContent(content: String?): String {
        return if (content != null && content.trim().startsWith("[[4,@")) {
            ResUtils.getString2(R.string.reply) + " " + content.trim().replace("@ ", "@")
        } else {
            content?.trim()?.replace("@ ", "@") ?: ""
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Flips the like state and changes the count by one locally, without reloading. Example: not
     * liked with 4 likes becomes liked with 5.
     */
    override fun addOrCancelPraiseChange(commentId: Int, isHeader: Boolean) {
        dataChanged = true
        // The header views are updated directly, because the header is not one of the adapter's
        // items.
        if (isHeader) {
            commentItem?.userMapObjectInfo?.let { user ->
                user.isLikesed = !user.isLikesed
            }
            headerBinding?.commentMain?.findViewById<ImageView>(R.id.praise_img)
                ?.setImageResource(
                    if (commentItem?.userMapObjectInfo?.isLikesed == true) R.mipmap.new_like_h else R.mipmap.new_like
                )
            // The new like state decides the step: +1 after liking and -1 after unliking.
            commentItem?.likesCount = if (commentItem?.userMapObjectInfo?.isLikesed == true) (commentItem?.likesCount ?: 0) + 1 else (commentItem?.likesCount ?: 0) - 1
            headerBinding?.commentMain?.findViewById<TextView>(R.id.praise_count)?.text = if (commentItem?.likesCount ?: 0 > 0) "${commentItem?.likesCount
                    ?: 0}" else ""
        } else {
            // Every reply with a matching id is toggled, and then the whole list is redrawn.
            subComments.forEach { itemsBean ->
                if (itemsBean.id.parseToInt() == commentId) {
                    itemsBean.userMapObjectInfo.isLikesed = !itemsBean.userMapObjectInfo.isLikesed
                    itemsBean.likesCount = if (itemsBean.userMapObjectInfo?.isLikesed == true) {
                        itemsBean.likesCount + 1
                    } else {
                        itemsBean.likesCount - 1
                    }
                }
            }
            commentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Deleting the main comment closes the screen. Deleting a reply removes only that row and
     * lowers totalCount.
     */
    override fun deleteCommentSuccess(commentId: Int, isHeader: Boolean) {
        dataChanged = true
        if (isHeader) {
            activityInstance.finish()
        } else {
            for (i in 0 until subComments.size) {
                if (subComments[i].id.parseToInt() == commentId) {
                    subComments.removeAt(i)
                    // Adapter positions count the header views, so list index 0 with one header is
                    // adapter position 1.
                    commentAdapter?.notifyItemRemoved(i + ((commentAdapter?.headerLayoutCount) ?: 0))
                    totalCount--
                    break
                }
            }
            // Runs after the removal so that labels and load-more state match the shorter list.
            refreshHeader(notifyAll = false)
        }
    }

    /**
     * A null message shows nothing; otherwise the text appears as a centred custom toast.
     */
    override fun getBlogRightsFailed(message: String?) {
        if (message != null) {
            tipView?.text = message
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(tipView)
        }
    }

    override fun getBlogRightsSuccess(data: RightsListOnBlogResponse?, parentId: Int, userName: String, replyUserId: Int) {
        // When rights checking is enabled, the reply box opens only if rightsList contains "1,2";
        // otherwise a cannot-comment tip is shown. When checking is off or there is no data, the
        // box opens.
        if (data != null && data.isEnableBlogRightsConfig) {
            if (data.rightsList.contains("1,2")) {
                showReplyInput(parentId, userName, replyUserId)
            } else {
                getBlogRightsFailed(ResUtils.getString2(R.string.cannot_comment_tip))
            }
        } else {
            showReplyInput(parentId, userName, replyUserId)
        }
    }

    /**
     * Opens the reply input. On publish, the reply is sent with a prefix that names the replied-to
     * user and their id.
     */
    private fun showReplyInput(parentId: Int, userName: String, replyUserId: Int) {
        commentFunWrapper?.showInputComment(
            activityInstance,
            null,
            null,
            UserManager.getUserId(),
            blogId ?: -1,
            object :
                CommentFunWrapper.InputCommentListener {
                override fun onCommentCancel() {
                }

                override fun onCommentPublishClick(
                    dialog: QMUITipDialog,
                    blogBody: String,
                    photoModels: ArrayList<PhotoModel>?
                ) {
                    // formatContent later recognises this prefix and shows the reply label before
                    // it.
                    presenter?.sendReply(
                        context,
                        userId ?: -1,
                        blogId ?: -1,
                        "[[4,@$userName,$replyUserId]] $blogBody",
                        parentId,
                        ArrayList(),
                        object : ResponseCallback<CommentSocial2Response> {
                            override fun onSuccess(data: CommentSocial2Response?) {
                            // A missing objectId becomes -1, so the local reply gets id -1.
                            val commentId = data?.objectId ?: -1
                            dialog.dismiss()
                            // The local list is changed before refreshHeader, so the new count and
                            // row appear at once.
                            addReply(parentId, commentId, "[[4,@$userName,$replyUserId]] $blogBody")
                            refreshHeader()
                            }

                            override fun onFail(e: Throwable) {
                            dialog.dismiss()
                            // The server's message is shown when present, otherwise a generic
                            // send-failure text.
                            tipView?.text = if (e.message.isNullOrEmpty()) ResUtils.getString2(R.string.send_fail) else e.message
                            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
                            CustomToastUtils.showCustomShortView(tipView)
                            }
                        }
                    )
                }

                override fun onTextChanged(text: String?) {
                }

            },
            ResUtils.getString2(R.string.reply) + " " + userName,
            true
        )
    }

    /**
     * Builds a reply from the signed-in user's profile with zero likes and the current time.
     */
    fun addReply(parentId: Int, commentId: Int, body: String) {
        val user = UserManager.getUser()
        val bean = SubCommentsResponse.ItemsBean()
        bean.userId = user?.userId.toString()
        bean.id = commentId.toString()
        bean.createTime = System.currentTimeMillis().toString()
        bean.body = body
        bean.parentId = parentId.toString()
        bean.userBaseInfo = SubCommentsResponse.ItemsBean.UserBaseInfoBean()
        bean.userBaseInfo?.nickName = user?.nickName
        bean.userBaseInfo?.avatarUrl = user?.avatar
        bean.userBaseInfo?.accountRole = user?.accountRole ?: -1
        bean.userMapObjectInfo = SubCommentsResponse.ItemsBean.UserMapObjectInfoBean()
        bean.userMapObjectInfo?.isLikesed = false
        bean.likesCount = 0
        // The reply is added only when every known reply is already loaded. totalCount is not
        // raised, so refreshHeader takes the count from the list size: with 3 of 3 loaded, the
        // label shows 4.
        if (subComments.size >= totalCount) {
            subComments.add(bean)
        }
    }

    /**
     * Updates the header button here and the reply rows through a full redraw, because each row
     * reads needTranslate when it is bound.
     */
    override fun isNeedTranslate(result: Boolean) {
        needTranslate = result
        headerBinding?.commentMain?.findViewById<TextView>(R.id.comment_translate)?.visibility = if (needTranslate) View.VISIBLE else View.GONE
        commentAdapter?.notifyDataSetChanged()
    }

    override fun loadData() {
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理@处理
        if (requestCode == 901 && data != null) {
            // The mention picker's result passes the picked user's name and id to the input
            // wrapper.
            GetMyAttentionActivity.getResultModel(data).run {
                commentFunWrapper?.mention(userName, userId.parseToInt())
            }
        }
        when (requestCode) {
            // Results from photo and screenshot pickers go to the comment input wrapper.
            PhotoVideoSelectWrap.REQUEST_PICK_PHOTO,
            CommentFunWrapper.REQUEST_PHOTO_SELECT,
            CommentFunWrapper.REQUEST_SCREENSHOT,
            CommentFunWrapper.REQUEST_ORDER_SCREENSHOT -> commentFunWrapper?.handleActivityResult(
                requestCode, data
            )
        }
    }

    /**
     * Parses the arguments written by newInstance; nothing is read when arguments are null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            tipView = layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
            val blogStr = arguments?.getString("blog")
            val commentItemStr = arguments?.getString("commentItem")
            var userId: Int? = arguments?.getInt("userId")
            // Gson returns null for a null or empty string, which leaves blog null.
            blog = Gson().fromJson(
                    blogStr,
                    BlogItemViewBean.Blog::class.java
            )
            // blogId is read from the argument only when no blog JSON was passed.
            blogId = if (blogStr.isNullOrEmpty()) arguments?.getInt("blogId") else blog?.blogId
            // The commentItem argument wins; without it, the comment embedded in the blog is used.
            commentItem =
                if (commentItemStr.isNullOrEmpty()) blog?.commentItem else Gson().fromJson(
                    commentItemStr,
                    BlogCommentResponse.ItemsBean.CommentItemBean::class.java
                )
            // -1 means no owner id was passed, and the blog's userId is used instead.
            if (userId == -1) {
                userId = blog?.userId
            }
            this.userId = userId
            commentId = commentItem?.id?.parseToInt()
        }
    }

    companion object {
        /**
         * Blog and comment travel as JSON strings; onCreate parses them back with Gson.
         */
        fun newInstance(blogId: Int, blog: String?, commentItem: String?, blogUserId: Int) = SubCommentFragment().apply {
            arguments = Bundle().apply {
                putString("blog", blog)
                putInt("blogId", blogId)
                putString("commentItem", commentItem)
                putInt("userId", blogUserId)
            }
        }
    }
}
