/*
 * Builds a bottom popup of action rows for one feed post, with each row's icon, label and
 * visibility depending on whether the post is the viewer's own and on flags in the model's
 * headWrapper. Callers configure it through chained setters (setSelfBlog,
 * setShieldAndNotInterestVisible, setModel, setItemViewListener), and these must run before
 * onCreate, which reads them. onCreate then looks up the rows and dividers, binds them through
 * either the own-post or the other-user path, and finally applies the appeal override. The two
 * paths reuse the same row views for different actions, so clicks are forwarded by row position to
 * OnItemViewListener together with isSelfBlog, the model and the list position.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel

/**
 * 描述：底部对话框中选择项
 */
class FeedOperatePop(context: Context) : BottomPopupView(context), View.OnClickListener {

    /**
     * All views are null until onCreate finds them in the layout, and every use goes through safe
     * calls.
     */
    private var dismissIcon: ImageView? = null
    private var collectText: TextView? = null
    private var attentionText: TextView? = null
    private var shieldText: TextView? = null
    private var notInterestedText: TextView? = null
    private var reportText: TextView? = null
    private var superDeleteText: TextView? = null
    private var appealText: TextView? = null
    private var confirmText: TextView? = null

    /**
     * Each bind path hides a divider together with the row it belongs to, for example thirdDivider
     * with shieldText and fourthDivider with notInterestedText.
     */
    private var firstDivider: DividerLine? = null
    private var secondDivider: DividerLine? = null
    private var thirdDivider: DividerLine? = null
    private var fourthDivider: DividerLine? = null
    private var fifthDivider: DividerLine? = null

    /**
     * If this is null, bindSelfBlogItems hides every row it handles. bindOtherBlogItems skips the
     * collect, follow and shield binding but still shows report.
     */
    private var blogViewModel: FeedBlogBaseViewModel? = null
    /**
     * Chooses the bind path in onCreate and is passed to every callback, so the receiver can tell
     * whether a first-row click means collect or delete.
     */
    private var isSelfBlog = false
    private var isShieldAndNotInterestVisible = false
    /**
     * The post's list position, handed back unchanged in every callback.
     */
    private var position = 0
    /**
     * When null, row clicks do nothing and only the dismiss and confirm views have an effect.
     */
    var mOnItemViewListener: OnItemViewListener? = null

    /**
     * 绑定别人动帖
     */
    private fun bindOtherBlogItems() {
        blogViewModel?.let { model ->
            val feedHeadViewModel = model.headWrapper
            // The collect row toggles on isFavorited, so the same row offers either collect or
            // cancel collect.
            if (feedHeadViewModel.isFavorited) {
                bindItem(R.mipmap.ic_feed_collect_choose, ResUtils.getString2(R.string.social_feed_join_cancel_collect),
                        collectText)
            } else {
                bindItem(R.mipmap.ic_feed_collect_default, ResUtils.getString2(R.string.social_feed_join_collect), collectText)
            }

            //是否关注
            if (feedHeadViewModel.isFollowed) {
                bindItem(R.mipmap.ic_feed_attention_choose,
                        ResUtils.getFormattedString(R.string.social_feed_cancel_collect_name, feedHeadViewModel.userName),
                        attentionText)
                attentionText?.setTextColor(ResUtils.getColor(R.color.color_E64452))
            } else {
                bindItem(R.mipmap.ic_feed_attention_default, ResUtils.getFormattedString(R.string.social_feed_collect_name, feedHeadViewModel.userName),
                        attentionText)
                attentionText?.setTextColor(ResUtils.getColor(R.color.color_333333))
            }

            // The shield row needs both a model and the visibility flag. When it is hidden, line3
            // is hidden with it.
            if (isShieldAndNotInterestVisible) {
                bindItem(R.mipmap.ic_feed_shield, ResUtils.getFormattedString(R.string.social_feed_shlied_name, model.headWrapper.userName),
                        shieldText)
            } else {
                shieldText?.visibility = View.GONE
                thirdDivider?.visibility = View.GONE
            }
        }

        //不感兴趣
        if (isShieldAndNotInterestVisible) {
            bindItem(R.mipmap.ic_feed_not_interested, ResUtils.getString2(R.string.social_feed_not_interest), notInterestedText)
        } else {
            notInterestedText?.visibility = View.GONE
            fourthDivider?.visibility = View.GONE
        }

        // Report is bound in this path whether or not a model is set.
        bindItem(R.mipmap.ic_feed_report, ResUtils.getString2(R.string.tipof), reportText)

        //可超级删除时显示
        val feedHeadViewModel = blogViewModel?.headWrapper
        // Super delete appears only when isSuperDeletable is true. The fifthDivider shown here can
        // still be hidden by the appeal check in onCreate.
        if (blogViewModel != null && feedHeadViewModel != null
                && (feedHeadViewModel.isSuperDeletable)) {
            bindItem(R.mipmap.ic_feed_delete, ResUtils.getString2(R.string.delete), superDeleteText)
            fifthDivider?.visibility = View.VISIBLE
        } else {
            superDeleteText?.visibility = View.GONE
            fifthDivider?.visibility = View.GONE
        }

        // Report stays visible here, and onCreate hides it afterwards if the post can be appealed.
        reportText?.visibility = View.VISIBLE
    }

    /**
     * 绑定自己动帖
     */
    private fun bindSelfBlogItems() {
        // For own posts the rows are reused: collectText shows delete, attentionText personal-page
        // top, shieldText brand top and notInterestedText edit. superDeleteText is not touched
        // here and keeps its layout visibility.
        val feedHeadViewModel = blogViewModel?.headWrapper
        if (blogViewModel != null && feedHeadViewModel != null
                && feedHeadViewModel.isDeletable) {
            bindItem(R.mipmap.ic_feed_delete, ResUtils.getString2(R.string.delete), collectText)
            firstDivider?.visibility = View.VISIBLE
        } else {
            collectText?.visibility = View.GONE
            firstDivider?.visibility = View.GONE
        }

        // isCanPersonalTop decides whether the row shows, and isPersonalTop picks the cancel or
        // set label. Both labels use the same icon.
        if (blogViewModel != null && feedHeadViewModel != null
                && (feedHeadViewModel.isCanPersonalTop)) {
            if (blogViewModel != null && feedHeadViewModel != null
                    && (feedHeadViewModel.isPersonalTop)) {
                bindItem(R.mipmap.ic_feed_homepage_top, ResUtils.getString2(R.string.social_feed_cancel_homepage_top),
                        attentionText)
            } else {
                bindItem(R.mipmap.ic_feed_homepage_top, ResUtils.getString2(R.string.social_feed_homepage_top), attentionText)
            }
            secondDivider?.visibility = View.VISIBLE
        } else {
            attentionText?.visibility = View.GONE
            secondDivider?.visibility = View.GONE
        }

        // Brand top follows the same scheme with isCanBrandTop and isBrandTop, shown in
        // shieldText.
        if (blogViewModel != null && feedHeadViewModel != null
                && (feedHeadViewModel.isCanBrandTop)) {
            if (blogViewModel != null && feedHeadViewModel != null
                    && (feedHeadViewModel.isBrandTop)) {
                bindItem(R.mipmap.ic_feed_homepage_top, ResUtils.getString2(R.string.social_broker_brand_top_cancel),
                        shieldText)
            } else {
                bindItem(R.mipmap.ic_feed_homepage_top, ResUtils.getString2(R.string.social_broker_brand_top), shieldText)
            }
            thirdDivider?.visibility = View.VISIBLE
        } else {
            shieldText?.visibility = View.GONE
            thirdDivider?.visibility = View.GONE
        }

        // The edit row is shown in notInterestedText only when isEditable is true.
        if (blogViewModel != null && feedHeadViewModel != null
                && (feedHeadViewModel.isEditable)) {
            bindItem(R.mipmap.ic_feed_edite, ResUtils.getString2(R.string.edit_text), notInterestedText)
            fourthDivider?.visibility = View.VISIBLE
        } else {
            notInterestedText?.visibility = View.GONE
            fourthDivider?.visibility = View.GONE
        }

        // Report is always hidden for the viewer's own posts.
        reportText?.visibility = View.GONE
    }

    /**
     * 绑定数据
     */
    private fun bindItem(drawableId: Int, title: String, textView: TextView?) {
        // Makes the row visible, puts the drawable on its left at intrinsic size and sets the
        // label. A null textView makes every step a no-op.
        textView?.visibility = View.VISIBLE
        textView?.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable2(drawableId), null, null, null)
        textView?.text = title
    }

    /**
     * 设置是否是自己的动帖
     */
    fun setSelfBlog(selfBlog: Boolean): FeedOperatePop {
        // Returns this for chaining. The value is read only during onCreate, so a later call
        // leaves the bound rows unchanged and affects only callback arguments.
        isSelfBlog = selfBlog
        return this
    }

    /**
     * 设置是否显示屏蔽和不感兴趣
     */
    fun setShieldAndNotInterestVisible(isVisiableOfShieldAndNotInterest: Boolean): FeedOperatePop {
        // Read only by bindOtherBlogItems, and only when onCreate runs.
        isShieldAndNotInterestVisible = isVisiableOfShieldAndNotInterest
        return this
    }

    /**
     * The layout must contain every id looked up in onCreate. A missing id gives a null view,
     * which the safe calls skip.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_feed_operate_pop
    }

    /**
     * The model drives row binding in onCreate. Both values are also returned to the listener on
     * each click.
     */
    fun setModel(model: FeedBlogBaseViewModel, position: Int): FeedOperatePop {
        this.blogViewModel = model
        this.position = position
        return this
    }

    fun setItemViewListener(listener: OnItemViewListener): FeedOperatePop {
        this.mOnItemViewListener = listener
        return this
    }

    /**
     * Row clicks only notify the listener and never dismiss the popup. Super delete goes to
     * onSixItemViewClick and appeal to onSevenItemViewClick, so callback numbers follow row slots
     * rather than the order of these checks.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_dismiss
                || v?.id == R.id.tv_confirm) {
            dismiss()
        } else if (v?.id == R.id.tv_feed_collect) {//收藏
            mOnItemViewListener?.onFirstItemViewClick(isSelfBlog, blogViewModel, position)
        } else if (v?.id == R.id.ic_feed_attention) {//关注
            mOnItemViewListener?.onSecondItemViewClick(isSelfBlog, blogViewModel, position)
        } else if (v?.id == R.id.tv_feed_shield) {//屏蔽
            mOnItemViewListener?.onThirdItemViewClick(isSelfBlog, blogViewModel, position)
        } else if (v?.id == R.id.tv_feed_not_interested) {//不感兴趣
            mOnItemViewListener?.onForthItemViewClick(isSelfBlog, blogViewModel, position)
        } else if (v?.id == R.id.tv_feed_report) {//举报
            mOnItemViewListener?.onFifthItemViewClick(isSelfBlog, blogViewModel, position)
        } else if (v?.id == R.id.tv_feed_appeal) {//申诉
            mOnItemViewListener?.onSevenItemViewClick(isSelfBlog, blogViewModel, position)
        } else if (v?.id == R.id.tv_feed_super_delete) { //超级删除
            mOnItemViewListener?.onSixItemViewClick(isSelfBlog, blogViewModel, position)
        }
    }

    override fun onCreate() {
        super.onCreate()
        dismissIcon = findViewById(R.id.iv_dismiss)
        collectText = findViewById(R.id.tv_feed_collect)
        attentionText = findViewById(R.id.ic_feed_attention)
        shieldText = findViewById(R.id.tv_feed_shield)
        notInterestedText = findViewById(R.id.tv_feed_not_interested)
        reportText = findViewById(R.id.tv_feed_report)
        superDeleteText = findViewById(R.id.tv_feed_super_delete)
        appealText = findViewById(R.id.tv_feed_appeal)
        confirmText = findViewById(R.id.tv_confirm)
        dismissIcon?.setOnClickListener(this)
        collectText?.setOnClickListener(this)
        attentionText?.setOnClickListener(this)
        shieldText?.setOnClickListener(this)
        notInterestedText?.setOnClickListener(this)
        reportText?.setOnClickListener(this)
        superDeleteText?.setOnClickListener(this)
        appealText?.setOnClickListener(this)
        confirmText?.setOnClickListener(this)

        // Dividers are looked up before binding because both bind paths change their visibility.
        firstDivider = findViewById(R.id.line1)
        secondDivider = findViewById(R.id.line2)
        thirdDivider = findViewById(R.id.line3)
        fourthDivider = findViewById(R.id.line4)
        fifthDivider = findViewById(R.id.line5)


        // Exactly one bind path runs per popup, and any row not handled by that path keeps its
        // layout visibility.
        if (isSelfBlog) {
            bindSelfBlogItems()
        } else {
            bindOtherBlogItems()
        }

        // Runs after either path and can override it. With isCanAppeal, the appeal row shows while
        // report and line4 are hidden. Without it, appeal and line5 are hidden, which also removes
        // a line5 shown for super delete.
        val feedHeadViewModel = blogViewModel?.headWrapper
        if (blogViewModel != null && feedHeadViewModel != null && feedHeadViewModel.isCanAppeal) {
            fifthDivider?.visibility = visibility
            appealText?.visibility = View.VISIBLE
            fourthDivider?.visibility = View.GONE
            reportText?.visibility = View.GONE
        } else {
            appealText?.visibility = View.GONE
            fifthDivider?.visibility = View.GONE
        }

    }

    /**
     * The meaning of the first four callbacks depends on isSelfBlog. For own posts they are
     * delete, personal top, brand top and edit; otherwise collect, follow, shield and not
     * interested. Fifth is report, sixth super delete and seventh appeal. The model may be null.
     */
    interface OnItemViewListener {
        fun onFirstItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)
        fun onSecondItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)
        fun onThirdItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)
        fun onForthItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)
        fun onFifthItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)
        fun onSixItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)
        fun onSevenItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)
    }

}
