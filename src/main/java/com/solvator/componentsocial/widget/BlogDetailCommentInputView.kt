/*
 * A bottom bar for a blog detail screen, with praise, comment and share buttons bound to the
 * BlogItemViewModel held in item. A praise tap first flips the model's praise state and count and
 * redraws the button, then sends the request through microBlogBusiness. A failed request flips the
 * model back, and a successful one reports the state through onPraiseBlogChange. Comment taps go
 * to commentListener, share taps pass the model to shareBlog, and the comment view's text can be
 * filled from stored mention text or from a hint.
 */
package com.solvator.componentsocial.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solvator.basiclib.callback.OnCheckLoginClickListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.manager.shareBlog
import com.solvator.componentsocial.model.viewModel.BlogItemViewModel
import com.solvator.componentsocial.net.SocialMicroBlogBusiness
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.trello.rxlifecycle2.LifecycleProvider

class BlogDetailCommentInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Assigning a non-null model redraws the praise button from it; assigning null leaves the
     * button showing the previous model.
     */
    var item: BlogItemViewModel? = null
        set(value) {
            field = value
            value?.let {
                updatePraiseView(value, praiseView)
            }
        }
    var commentClickNoBlogDetail: Boolean = false
    var onPraiseBlogChange: OnPraiseBlogChange? = null
    private var commentView: TextDrawable? = null
    private var praiseView: TextDrawable? = null
    private var shareView: TextDrawable? = null
    val microBlogBusiness: SocialMicroBlogBusiness = SocialMicroBlogBusinessImpl()
    var commentListener: OnCommentClickListener? = null


    init {
        val inflater = LayoutInflater.from(context)
            .inflate(R.layout.social_blog_detail_comment_input_bottom, this)
        praiseView = inflater.findViewById(R.id.praise)
        commentView = inflater.findViewById(R.id.comment)
        shareView = inflater.findViewById(R.id.share)
        // The model changes before the request is sent, so the count updates without waiting. For
        // example, an unpraised blog with 3 praises becomes praised with 4, and togglePraise
        // undoes this on error.
        praiseView?.setOnClickListener(object : OnCheckLoginClickListener() {

            override fun afterCheckLoginDo(v: View?) {
                item?.let {
                    it.isPraise = if (item?.isPraise == true) {
                        item?.praiseCount = item?.praiseCount?.minus(1) ?: 0
                        false
                    } else {
                        item?.praiseCount = item?.praiseCount?.plus(1) ?: 1
                        true
                    }
                }

                item?.let {
                    updatePraiseView(it, praiseView)
                }
                item?.let {
                    togglePraise(it)
                }
            }
        })
        commentView?.setOnClickListener(object : OnCheckLoginClickListener() {
            override fun afterCheckLoginDo(v: View?) {
                item?.let {
                    notifyComment(it)
                }
            }
        })
        shareView?.setOnClickListener { clickedView ->
            item?.let {
                shareBlog(it, clickedView.context)
            }
        }
    }

    /**
     * Does nothing when no user is logged in or blogId is empty. Otherwise it looks up the saved
     * edit info for this user, blog and atUserId and converts its tags with fmlTagCoverToText. The
     * comment view's text is replaced only when the converted text is non-empty.
     */
    fun showMentionText(blogId: String, atUserId: String) {
        if (!UserManager.isLogin()) return
        if (TextUtils.isEmpty(blogId)) {
            return
        }
        SQLWrap.queryEditInfo(UserManager.getUserId().toString(), blogId, atUserId).toString()
            .let {
                val spannedText: SpannableStringBuilder =
                    StringFormatHelper.fmlTagCoverToText(it)
                if (!TextUtils.isEmpty(spannedText)) {
                    commentView?.text = spannedText
                }
            }
    }

    var searchKeyWord: String? = null

    /**
     * Non-empty text replaces the comment view's text; empty text falls back to the
     * comment_input_hint string.
     */
    fun setHintText(text: String) {
        if (!TextUtils.isEmpty(text)) {
            commentView?.text = text
            return
        }
        commentView?.text = ResUtils.getString2(R.string.comment_input_hint)
    }

    @SuppressLint("CheckResult")
    private fun togglePraise(model: BlogItemViewModel) {
        val blogBusiness = microBlogBusiness.addOrCancelBlogPraise(
            context as LifecycleProvider<*>,
            model.userId,
            model.id
        )
        blogBusiness?.subscribe({ status: Response? ->
            onPraiseResult(
                model,
                status
            )
        }
        ) { t: Throwable? ->
            model.isPraise = if (model.isPraise) {
                model.praiseCount = model.praiseCount - 1
                false
            } else {
                model.praiseCount = model.praiseCount + 1
                true
            }
            // Redraws only if the view still shows this model; a model replaced through item while
            // the request was pending is corrected without touching the button.
            if (item === model) {
                updatePraiseView(model, praiseView)
            }
            onPraiseError(
                t
            )
        }
    }

    private fun updatePraiseView(model: BlogItemViewModel, praise: TextDrawable?) {
        if (praise == null) {
            return
        }
        val drawable: Drawable = if (model.isPraise) {
            praise.resources.getDrawable(R.mipmap.followme_v2_tweet_icon_like)
        } else {
            praise.resources.getDrawable(R.mipmap.followme_v2_tweet_icon_like_h)
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        praise.setCompoundDrawables(drawable, null, null, null)
        // A count of 12 shows "12"; a count of zero or less shows no number.
        praise.text = if (model.praiseCount > 0) model.praiseCount.toString() + "" else ""
    }


    private fun notifyComment(model: BlogItemViewModel) {
        if (commentListener != null) {
            commentListener!!.onComment()
        }
    }

    /**
     * 点赞或者取消点赞的结果
     */
    private fun onPraiseResult(praiseBlog: BlogItemViewModel, response: Response?) {
        // Reports isPraise as it was already flipped on tap; the response is not inspected.
        if (onPraiseBlogChange != null) {
            onPraiseBlogChange!!.onPraiseBlogChange(praiseBlog.isPraise)
        }
    }


    private fun onPraiseError(t: Throwable?) {

    }

    interface OnPraiseBlogChange {
        fun onPraiseBlogChange(praise: Boolean)
    }

    interface OnCommentClickListener {
        fun onComment()
    }
}
