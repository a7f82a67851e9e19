/*
 * Binds one user-comment feed row. initViews caches the row's views from viewHolder, and bindData
 * fills them from a FeedUserCommentViewModel, so initViews must have run for bindData to reach any
 * view. bindData sets the visibility of the title group, the delete control and the comment text
 * from the model, and writes the times, counts and texts. It also rebuilds the image list on every
 * call. A model of another type leaves the row untouched.
 */
package com.solvator.componentsocial.provider.blog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ExtContent
import com.solvator.componentsocial.model.viewModel.feed.FeedUserCommentViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.componentsocial.widget.image.BlogCommentImageView

class UserCommentProvider : FeedBaseProvider() {
    private var timeTopView: TextView? = null
    private var commentView: SuperExpandTextView? = null
    private var imagesView: BlogCommentImageView? = null
    private var likeCountView: TextView? = null
    private var replyCountView: TextView? = null
    private var timeView: TextView? = null
    private var deleteView: TextView? = null
    private var deleteLayout: LinearLayout? = null
    private var blogView: SuperExpandTextView? = null
    private var titleGroup:Group? = null

    override val layoutId: Int get() = R.layout.social_item_blog_user_comment

    override fun bindData() {
        val model = currentModel as? FeedUserCommentViewModel
        if (model != null) {
            // Only pageType 6 shows the title group; any other value hides it with GONE, so it
            // takes no layout space.
            if (model.pageType == 6) {
                titleGroup?.visibility = View.VISIBLE
            } else {
                titleGroup?.visibility = View.GONE
            }
            // A null time falls back to 0, so the formatter is given timestamp 0 rather than being
            // skipped; the same value also feeds timeView below.
            timeTopView?.text =
                    TimeUtils.formatFeedTime(model.time?.toLong() ?: 0)
            commentView?.setContent(model.commentContent)
            // Counts are joined to the localized word with no separator, so 3 likes give 3
            // followed directly by the praise string.
            likeCountView?.text = model.likeCount.toString() + ResUtils.getString2(R.string.praise)
            replyCountView?.text = model.replyCount.toString() + ResUtils.getString2(R.string.reply)
            timeView?.text =
                    TimeUtils.formatFeedTime(model.time?.toLong() ?: 0)
            // The delete text is shown and the layout made clickable only when the signed-in user
            // id equals the comment's userId. Otherwise the text is hidden and the layout stops
            // taking clicks.
            if (UserManager.getUserId() == model.userId) {
                deleteView?.visibility = View.VISIBLE
                deleteLayout?.isClickable = true
            } else {
                deleteView?.visibility = View.GONE
                deleteLayout?.isClickable = false
            }

            // TextUtils.isEmpty is true for null as well as for an empty string, so both hide the
            // comment view.
            if (!TextUtils.isEmpty(model.commentContent)) {
                commentView?.visibility = View.VISIBLE
            } else {
                commentView?.visibility = View.GONE
            }

            blogView?.setContent(model.blogContent)
            // The cast throws ClassCastException unless the provider's context is an Activity.
            imagesView?.setActivity(context as Activity)
            // A new list is built on each bind and assigned whole, so images from a previously
            // bound row never carry over, and an empty imageList yields an empty list. Each
            // ImageBean gets its own ExtContent, copying six fields from the wrapper's
            // noteWrapper.
            val imageBeans = ArrayList<BlogImageView.ImageBean>()
            for (wrapper in model.imageList) {
                val ext = ExtContent()
                ext.userId = wrapper.noteWrapper.userId
                ext.tradeId = wrapper.noteWrapper.tradeId
                ext.accountIndex = wrapper.noteWrapper.accountIndex
                ext.blogId = wrapper.noteWrapper.blogId
                ext.beginDate = wrapper.noteWrapper.beginDate
                ext.endDate = wrapper.noteWrapper.endDate
                imageBeans.add(
                    BlogImageView.ImageBean(
                        wrapper.type,
                        wrapper.url,
                        wrapper.urlThumbnail,
                        wrapper.width,
                        wrapper.height,
                        wrapper.extType,
                        ext
                    )
                )
            }
            imagesView?.imageList = imageBeans
        }
    }

    override fun initViews() {
        timeTopView = viewHolder?.getView<TextView>(R.id.tv_time_top)
        commentView = viewHolder?.getView<SuperExpandTextView>(R.id.tv_comment)
        imagesView = viewHolder?.getView<BlogCommentImageView>(R.id.bv_images)
        likeCountView = viewHolder?.getView<TextView>(R.id.tv_like_count)
        replyCountView = viewHolder?.getView<TextView>(R.id.tv_reply_count)
        timeView = viewHolder?.getView<TextView>(R.id.tv_time)
        deleteView = viewHolder?.getView<TextView>(R.id.tv_delete)
        deleteLayout = viewHolder?.getView<LinearLayout>(R.id.ll_delete)
        blogView = viewHolder?.getView<SuperExpandTextView>(R.id.tv_blog)
        titleGroup = viewHolder?.getView<Group>(R.id.title_group)
    }

    override val itemViewType: Int get() = 9
}
