/*
 * Turns one feed blog item into the state of a shared card layout: visibility, text, colours,
 * icons and click handlers. initViews stores the card's views in fields, sets up the hot-comment
 * list with a non-scrolling layout manager and an empty adapter, then hands over to the subclass.
 * bindData then reads the hat, head, label, brand, jaw, hot-comment and bottom wrappers of the
 * current model in turn, writing into those fields, and ends by calling refreshFooter. The click
 * listeners it installs route through the private handlers to ActivityRouterHelper screens.
 * Because every view is reached through a nullable field, initViews must run before bindData or
 * each update is skipped.
 */
package com.solvator.componentsocial.provider.blog.base

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.DecodeFormat
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BlogHotCommentAdapter
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.ui.activity.blog.FeedPresenterHelper

/**
 * Base for blog cards in the feed. initViews looks up the shared views once, and bindData
 * fills them from a FeedBlogBaseViewModel. Subclasses add their own views in initContentView and
 * finish the footer in refreshFooter.
 */
abstract class BlogBaseProvider : FeedBaseProvider() {

    /**
     * Every view field stays null until initViews assigns it; bindData reaches each one through a
     * safe call, so a field that is still null is skipped rather than failing.
     */
    var avatarView: ImageView? = null
    var certificationView: ImageView? = null
    var nameView: TextView? = null
    var titleView: TextView? = null
    var followView: TextView? = null
    var moreView: ImageView? = null
    var labelLayout: LinearLayout? = null
    var blogLinkLayout: ConstraintLayout? = null
    var brandBgLayout: ConstraintLayout? = null
    var brandNameView: TextView? = null
    var webLinkView: TextView? = null
    var certificationTextView: AppCompatTextView? = null//微博认证
    var certificationModelView: AppCompatTextView? = null//认证内容
    var certificationIconView: AppCompatImageView? = null//品牌认证标签 图标
    var sponsorshipIconView: AppCompatImageView? = null//品牌认证标签 赞助背景 图标
    /**
     * Shown with a tier-specific image for brand ContestFlag values 1 to 5 and hidden for any
     * other value.
     */
    var s11LogoView: ImageView? = null
    /**
     * Rebuilt on each bind with one ImageView per entry of headWrapper.tagList.
     */
    var tagLayout: LinearLayout? = null

    var likeView: TextView? = null
    var commentView: TextView? = null
    var shareView: TextView? = null

    /**
     * Shown only when the hat wrapper has non-empty recommendInfo, optionally with a leading icon.
     */
    var hatView: TextView? = null
    /**
     * Made visible or gone as a whole group from hatWrapper.isUnderReviewing.
     */
    var reviewingGroup: Group? = null
    var brandCommentDivider: View? = null// 品牌评论线
    var moreCommentView: TextView? = null
    var hotCommentDivider: View? = null// 热门评论线
    var hotCommentRecycler: RecyclerView? = null
    /**
     * Created empty in initViews and fed per item in bindData; it is the adapter of
     * hotCommentRecycler.
     */
    var hotCommentAdapter: BlogHotCommentAdapter? = null

    /**
     * Shows the item's source id and rid, but only while FollowMeApp reports that the host can be
     * changed.
     */
    var sourceIdView: TextView? = null

    /**
     * All work happens only when currentModel is a FeedBlogBaseViewModel; for any other model no
     * view is touched and refreshFooter is not called.
     */
    override fun bindData() {
        (currentModel as? FeedBlogBaseViewModel)?.let {
            if (TextUtils.isEmpty(it.hatWrapper.recommendInfo)) {
                hatView?.visibility = View.GONE
            } else {
                hatView?.visibility = View.VISIBLE
                hatView?.text = it.hatWrapper.recommendInfo
                // A recommendIcon of 0 means no icon, so the drawables are cleared instead.
                // Without that, an icon set by an earlier bind of the same view would stay next to
                // the new text.
                if (it.hatWrapper.recommendIcon != 0) {
                    hatView?.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable2(it.hatWrapper.recommendIcon),
                        null,
                        null,
                        null
                    )
                } else {
                    hatView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            reviewingGroup?.setVisibleOrGone(it.hatWrapper.isUnderReviewing)

            moreView?.visibility = if (it.headWrapper.isShowMore) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // With the flag on, a source id 12 and rid 34 produce the text "SourceId：12 Rid：34",
            // using the full-width colons from the template.
            if (FollowMeApp.getInstance().isCanChangeHost) {
                sourceIdView?.text =
                    "SourceId：${it.commonWrapper.sourceId} Rid：${it.commonWrapper.rId}"
                sourceIdView?.visibility = View.VISIBLE
            } else {
                sourceIdView?.visibility = View.GONE
            }
            // The third argument is true only when the author's userId, parsed with a "0" fallback
            // when missing, equals the logged-in user's id. The last argument is the placeholder
            // image resource.
            avatarView?.loadCircleAvatar(
                Uri.parse(it.headWrapper?.avatar),
                this@BlogBaseProvider,
                parseToInt(it.headWrapper?.userId ?: "0") == UserManager.getUserId(),
                true,
                -1,
                -1,
                R.mipmap.followme_v2_my_head_h
            )
            // The listener captures the model of this bind, so a later bind replaces it with one
            // for the new item.
            avatarView?.setOnClickListener { view ->
                onAvatarClick(it, view)
            }
            nameView?.text = it.headWrapper?.userName
            nameView?.setOnClickListener { view ->
                onNameClick(it, view)
            }
            followView?.apply {
                // The follow button is hidden for the user's own post, where the logged-in user's
                // id string equals headWrapper.userId. It is also hidden when the author is
                // already followed. When there is no user copy, "" is compared, which only matches
                // an empty userId.
                visibility = if (UserManager.isLogin() &&
                    (UserManager.getUserCopy()?.id?.toString()
                        ?: "") == it.headWrapper.userId
                ) {
                    View.GONE
                } else {
                    if (it.headWrapper.isFollowed) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
            // -1 marks "no certification". If headWrapper itself were null, the comparison is null
            // == -1, which is false, so the view shows with the fallback ic_certification icon.
            if (it.headWrapper?.identityImage == -1) {
                certificationView?.visibility = View.GONE
            } else {
                certificationView?.visibility = View.VISIBLE
                certificationView?.setImageResource(
                    it.headWrapper?.identityImage ?: R.mipmap.ic_certification
                )
            }

            // Cleared first so that tag images from a previous bind do not pile up.
            tagLayout?.removeAllViews()
            it.headWrapper.tagList.forEach { wrapper ->
                val imageView = ImageView(context)
                // Each tag image has a fixed height taken from the x30 dimension and a width that
                // follows the loaded image.
                imageView.setLayoutParams(
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ResUtils.getDimensionPixelOffset2(R.dimen.x30)
                    )
                )
                // A remote picture takes priority; localPicture is used only when picture is
                // empty. RGB_565 decoding asks Glide for a smaller pixel format with no alpha
                // channel.
                if (!TextUtils.isEmpty(wrapper.picture)) {
                    GlideApp.with(context)
                        .load(wrapper.picture)
                        .format(DecodeFormat.PREFER_RGB_565).into(imageView)
                } else {
                    GlideApp.with(context)
                        .load(wrapper.localPicture)
                        .format(DecodeFormat.PREFER_RGB_565).into(imageView)
                }
                tagLayout?.addView(imageView)
            }

            // Labels are rebuilt on every bind. A null or empty labelBeanList hides the row
            // instead of leaving it empty.
            labelLayout?.removeAllViews()
            if (it.labelWrapper.labelBeanList.isNullOrEmpty()) {
                labelLayout?.visibility = View.GONE
            } else {
                // createLabelView receives the whole model along with each label's fields, so the
                // label's click handler can reach the item's tracking data and blog id.
                it.labelWrapper.labelBeanList.forEach { wrapper ->
                    val labelView =
                        createLabelView(
                            it,
                            wrapper.name,
                            wrapper.labelType,
                            wrapper.id,
                            wrapper.BrandInfoId,
                            wrapper.BrandUserId,
                            wrapper.AuthStatus
                        )
                    labelLayout?.addView(labelView)
                }
                labelLayout?.visibility = View.VISIBLE
            }

            // 品牌连接数据处理
            val brandWrapper = it.brandWrapper
            // When the brand link is off, only the outer layout is hidden. The styling of its
            // children is left as the last bind set it.
            if (brandWrapper.isShowBrandLink) {
                blogLinkLayout?.visibility = View.VISIBLE
                brandNameView?.text = brandWrapper.brandName
                blogLinkLayout?.setOnClickListener { view ->
                    onBrandClick(it, view)
                }
                webLinkView?.setOnClickListener { view ->
                    onWebLinkClick(it, view)
                }
                // Every branch, the default included, sets the same view properties: both
                // backgrounds, the brand name colour and icon, the web link icon and colour, the
                // logo visibility and the four certification visibilities. This keeps one tier's
                // look from carrying over into the next bind. For example, flag 3 gives an f7921f
                // name colour, the gold logo and the gold label text, and hides the other three
                // certification views.
                when (brandWrapper.ContestFlag) {
                    1 -> {//钻石
                        brandBgLayout?.setBackgroundResource(R.drawable.social_shape_corner_f0effe_12)
                        webLinkView?.setBackgroundResource(R.drawable.social_rectangle_7260fd_6)
                        brandNameView?.setTextColor(ResUtils.getColor(R.color.color_7260fd))
                        brandNameView?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_diamond_link),
                            null
                        )
                        webLinkView?.setCompoundDrawablesWithIntrinsicBounds(
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_white_web_link),
                            null,
                            null,
                            null
                        )
                        s11LogoView?.setVisibleOrGone(true)
                        s11LogoView?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_s11_diamond))
                        webLinkView?.setTextColor(ResUtils.getColor(R.color.white))

                        certificationModelView?.text =
                            ResUtils.getString2(R.string.social_brand_diamond_label)
                        certificationModelView?.setTextColor(ResUtils.getColor(R.color.color_7260fd))
                        certificationModelView?.setVisibleOrGone(true)
                        sponsorshipIconView?.setVisibleOrGone(false)
                        certificationTextView?.setVisibleOrGone(false)
                        certificationIconView?.setVisibleOrGone(false)
                    }
                    2 -> {//白金
                        brandBgLayout?.setBackgroundResource(R.drawable.social_shape_corner_f0f8ff_12)
                        webLinkView?.setBackgroundResource(R.drawable.social_rectangle_188af5_6)
                        brandNameView?.setTextColor(ResUtils.getColor(R.color.color_188af5))
                        brandNameView?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_platinum_link),
                            null
                        )
                        webLinkView?.setCompoundDrawablesWithIntrinsicBounds(
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_white_web_link),
                            null,
                            null,
                            null
                        )
                        s11LogoView?.setVisibleOrGone(true)
                        s11LogoView?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_s11_platinum))
                        webLinkView?.setTextColor(ResUtils.getColor(R.color.white))
                        certificationModelView?.text =
                            ResUtils.getString2(R.string.social_brand_platinum_label)
                        certificationModelView?.setTextColor(ResUtils.getColor(R.color.color_188af5))
                        certificationModelView?.setVisibleOrGone(true)
                        sponsorshipIconView?.setVisibleOrGone(false)
                        certificationTextView?.setVisibleOrGone(false)
                        certificationIconView?.setVisibleOrGone(false)
                    }
                    3 -> {//黄金
                        brandBgLayout?.setBackgroundResource(R.drawable.social_shape_corner_fff8f0_12)
                        webLinkView?.setBackgroundResource(R.drawable.social_rectangle_f7921f_6)
                        brandNameView?.setTextColor(ResUtils.getColor(R.color.color_f7921f))
                        brandNameView?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_gold_link),
                            null
                        )
                        webLinkView?.setCompoundDrawablesWithIntrinsicBounds(
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_white_web_link),
                            null,
                            null,
                            null
                        )
                        s11LogoView?.setVisibleOrGone(true)
                        s11LogoView?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_s11_gold))
                        webLinkView?.setTextColor(ResUtils.getColor(R.color.white))
                        certificationModelView?.text =
                            ResUtils.getString2(R.string.social_brand_gold_label)
                        certificationModelView?.setTextColor(ResUtils.getColor(R.color.color_f7921f))
                        certificationModelView?.setVisibleOrGone(true)
                        sponsorshipIconView?.setVisibleOrGone(false)
                        certificationTextView?.setVisibleOrGone(false)
                        certificationIconView?.setVisibleOrGone(false)
                    }
                    // This is the only tier that shows sponsorshipIconView, and the only one of 1
                    // to 5 whose web link uses black text with the black web-link icon.
                    4 -> {// 赞助
                        brandBgLayout?.setBackgroundResource(R.drawable.social_shape_corner_ffcc33_12)
                        webLinkView?.setBackgroundResource(R.drawable.social_rectangle_ffcc33_6)
                        brandNameView?.setTextColor(ResUtils.getColor(R.color.color_ffcc33))
                        brandNameView?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_sponsorship_link),
                            null
                        )
                        webLinkView?.setCompoundDrawablesWithIntrinsicBounds(
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_black_web_link),
                            null,
                            null,
                            null
                        )
                        s11LogoView?.setVisibleOrGone(true)
                        s11LogoView?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_s14_sponsorship))
                        webLinkView?.setTextColor(ResUtils.getColor(R.color.black))
                        certificationModelView?.text =
                            ResUtils.getString2(R.string.social_brand_sponsorship_label)
                        certificationModelView?.setTextColor(ResUtils.getColor(R.color.color_ffcc33))
                        certificationModelView?.setVisibleOrGone(true)
                        sponsorshipIconView?.setVisibleOrGone(true)
                        certificationTextView?.setVisibleOrGone(false)
                        certificationIconView?.setVisibleOrGone(false)
                    }
                    5 -> {
                        // 共同赞助
                        brandBgLayout?.setBackgroundResource(R.drawable.social_shape_corner_1a36c376_12)
                        webLinkView?.setBackgroundResource(R.drawable.social_rectangle_00b85c_6)
                        brandNameView?.setTextColor(ResUtils.getColor(R.color.color_00b85c))
                        brandNameView?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResUtils.getDrawable2(R.mipmap.icon_co_sponsorship_link),
                            null
                        )
                        webLinkView?.setCompoundDrawablesWithIntrinsicBounds(
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_white_web_link),
                            null,
                            null,
                            null
                        )
                        s11LogoView?.setVisibleOrGone(true)
                        s11LogoView?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_s14_co_sponsorship))
                        webLinkView?.setTextColor(ResUtils.getColor(R.color.white))
                        certificationModelView?.text =
                            ResUtils.getString2(R.string.social_brand_co_sponsorship_label)
                        certificationModelView?.setTextColor(ResUtils.getColor(R.color.color_00b85c))
                        certificationModelView?.setVisibleOrGone(true)
                        sponsorshipIconView?.setVisibleOrGone(false)
                        certificationTextView?.setVisibleOrGone(false)
                        certificationIconView?.setVisibleOrGone(false)
                    }
                    else -> {// default
                        brandBgLayout?.setBackgroundResource(R.drawable.social_shape_corner_f5f6f7_12)
                        webLinkView?.setBackgroundResource(R.drawable.social_rectangle_e4e5e6_6)
                        brandNameView?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_link),
                            null
                        )
                        webLinkView?.setCompoundDrawablesWithIntrinsicBounds(
                            ResUtils.getDrawable2(R.mipmap.social_icon_brand_web_link),
                            null,
                            null,
                            null
                        )

                        brandNameView?.setTextColor(ResUtils.getColor(R.color.color_333333))
                        s11LogoView?.setVisibleOrGone(false)
                        webLinkView?.setTextColor(ResUtils.getColor(R.color.color_333333))
                        certificationModelView?.setVisibleOrGone(false)
                        sponsorshipIconView?.setVisibleOrGone(false)
                        certificationTextView?.setVisibleOrGone(true)
                        certificationIconView?.setVisibleOrGone(true)
                    }
                }
            } else {
                blogLinkLayout?.visibility = View.GONE
            }

            // 评论处理
            val jawWrapperType = it.jawWrapper.jawWrapperType
            // Type 1 shows the brand divider and the "more comments" view and hides the hot
            // comment views.
            if (jawWrapperType == 1) {
                // 品牌评论
                brandCommentDivider?.visibility = View.VISIBLE
                // In the brand case the hot comments are hidden without touching the adapter, so
                // it keeps whatever list it last received.
                moreCommentView?.visibility = View.VISIBLE
                hotCommentDivider?.visibility = View.GONE
                hotCommentRecycler?.visibility = View.GONE
            } else {
                // Any type other than 1 hides the brand comment views and falls through to the
                // hot-comment check.
                brandCommentDivider?.visibility = View.GONE
                moreCommentView?.visibility = View.GONE

                // 热门评论
                if (it.hotCommentWrapper.hotCommentList.isNullOrEmpty()) {
                    // An empty or null hot-comment list hides both the divider and the list
                    // together.
                    hotCommentDivider?.visibility = View.GONE
                    hotCommentRecycler?.visibility = View.GONE
                } else {
                    hotCommentDivider?.visibility = View.VISIBLE
                    hotCommentRecycler?.visibility = View.VISIBLE
                    // The adapter created empty in initViews gets this item's comments
                    // here. The list is only replaced when it is non-empty.
                    hotCommentAdapter?.setList(it.hotCommentWrapper.hotCommentList)
                }
            }

            // 签名/时间
            titleView?.text = FeedPresenterHelper().formatCertificationAndTime(
                it.headWrapper?.accountRole ?: 0,
                it.headWrapper?.certifications ?: "",
                it.headWrapper.time
            )

            // Footer
            if (it.headWrapper?.isLiked == true) {
                likeView?.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable2(R.mipmap.social_icon_feed_like_choose),
                    null,
                    null,
                    null
                )
                likeView?.setTextColor(ResUtils.getColor(R.color.color_FF7241))
            } else {
                likeView?.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable2(R.mipmap.social_icon_feed_like),
                    null,
                    null,
                    null
                )
                likeView?.setTextColor(ResUtils.getColor(R.color.color_666666))
            }
            // Counts are shown only when positive. A likeCount of 15 shows "15", while 0 or a
            // missing bottom wrapper shows an empty label beside the icon. The comment count
            // follows the same rule.
            likeView?.text =
                if ((it.bottomWrapper?.likeCount ?: 0) > 0) {
                    it.bottomWrapper?.likeCount.toString()
                } else {
                    ""
                }
            commentView?.text =
                if ((it.bottomWrapper?.commentCount ?: 0) > 0) {
                    it.bottomWrapper?.commentCount.toString()
                } else {
                    ""
                }

            // This is called last, after the base footer fields are filled, so the subclass can
            // adjust or extend them for the same item.
            refreshFooter()
        }
    }

    /**
     * Must run before bindData. It depends on viewHolder and context being available, since each
     * lookup uses viewHolder?.getView.
     */
    override fun initViews() {
        avatarView = viewHolder?.getView(R.id.iv_avatar)
        certificationView = viewHolder?.getView(R.id.iv_certification)
        nameView = viewHolder?.getView(R.id.tv_name)
        titleView = viewHolder?.getView(R.id.tv_title)
        followView = viewHolder?.getView(R.id.tv_follow)
        moreView = viewHolder?.getView(R.id.iv_more)
        tagLayout = viewHolder?.getView(R.id.ll_tag)
        sourceIdView = viewHolder?.getView(R.id.tv_source_id)
        hatView = viewHolder?.getView(R.id.tv_feed_hat)
        blogLinkLayout = viewHolder?.getView(R.id.cl_blog_link)
        brandBgLayout = viewHolder?.getView(R.id.const_brand_bg)
        brandNameView = viewHolder?.getView(R.id.tv_brand_name)
        webLinkView = viewHolder?.getView(R.id.tv_web_link)
        certificationTextView = viewHolder?.getView(R.id.tv_certification_text)
        certificationModelView = viewHolder?.getView(R.id.tv_certification_text_madel)
        certificationIconView = viewHolder?.getView(R.id.iv_certification_icon)
        sponsorshipIconView = viewHolder?.getView(R.id.iv_sponsorship_icon)
        s11LogoView = viewHolder?.getView(R.id.iv_s11_logo)
        labelLayout = viewHolder?.getView(R.id.ll_blog_label)

        likeView = viewHolder?.getView(R.id.blog_base_tv_like)
        commentView = viewHolder?.getView(R.id.blog_base_tv_comment)
        shareView = viewHolder?.getView(R.id.blog_base_tv_share)

        reviewingGroup = viewHolder?.getView(R.id.group_reviewing)

        brandCommentDivider = viewHolder?.getView(R.id.view_brand_comment_divider)
        moreCommentView = viewHolder?.getView(R.id.tv_more_comment)
        hotCommentDivider = viewHolder?.getView(R.id.view_hot_comment_divider)
        hotCommentRecycler = viewHolder?.getView(R.id.rv_hot_comment)

        // Vertical scrolling is disabled so the nested comment list does not scroll inside the
        // feed list.
        hotCommentRecycler?.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }
        // The adapter starts with an empty list; bindData supplies each item's comments through
        // setList.
        hotCommentAdapter = BlogHotCommentAdapter(ArrayList())
        hotCommentRecycler?.adapter = hotCommentAdapter

        // Called after all base fields are assigned, so the subclass can rely on them while
        // looking up its own views.
        initContentView()
    }

    /**
     * Builds one pill-shaped, single-line label that ellipsizes at the end. Its right margin comes
     * from x10, its horizontal padding from x8 and x12, and its text size from y26. The size is
     * set in pixels because ResUtils.getDimension2 gives a pixel value.
     */
    private fun createLabelView(
        bean: FeedBlogBaseViewModel,
        labelName: String,
        labelType: Int,
        labelId: String,
        brandInfoId: Int,
        brandUserId: Int,
        authStatus: Int
    ): TextView {
        val labelView = TextView(context)
        labelView.setSingleLine()
        labelView.ellipsize = TextUtils.TruncateAt.END
        labelView.gravity = Gravity.CENTER_VERTICAL
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.setMargins(0, 0, ResUtils.getDimension2(R.dimen.x10).toInt(), 0)
        labelView.layoutParams = lp
        labelView.setBackgroundResource(R.drawable.social_shape_rectangle_f0f0f0_26)
        labelView.compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x4).toInt()
        labelView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ResUtils.getDimension2(R.dimen.y26)
        )
        labelView.setPadding(
            ResUtils.getDimension2(R.dimen.x8).toInt(),
            0,
            ResUtils.getDimension2(R.dimen.x12).toInt(),
            0
        )
        labelView.setTextColor(ResUtils.getColor(R.color.color_333333))
        // A brand label wins over labelType whenever both brand ids are positive. For example,
        // labelType 2 with brandInfoId 5 and brandUserId 7 gets the broker icon, and a click opens
        // the brand page for user 7. With either id at 0 or below, labelType decides.
        if (brandInfoId > 0 && brandUserId > 0) {
            labelView.setCompoundDrawablesWithIntrinsicBounds(
                ResUtils.getDrawable2(R.mipmap.social_icon_gray_feed_label_broker),
                null,
                null,
                null
            )
            labelView.text = SpanUtils()
                .append(labelName)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()
            labelView.setOnClickListener {
                onBrandUserClick(brandUserId, bean, it)
            }
        } else {
            // Each branch of the when sets the left icon as a side effect and returns the styled
            // text. Types other than 2 and 100 get no icon. All branches use the same 333333 text
            // colour.
            labelView.text = when (labelType) {
                // 品种标签
                2 -> {
                    labelView.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable2(R.mipmap.social_icon_feed_label_symbol),
                        null,
                        null,
                        null
                    )
                    SpanUtils()
                        .append(labelName)
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .create()
                }
                // 打赏标签
                100 -> {
                    labelView.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable2(R.mipmap.ic_reward),
                        null,
                        null,
                        null
                    )
                    SpanUtils()
                        .append(labelName)
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .create()
                }
                else -> SpanUtils()
                    .append(labelName)
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }
            // The companion handler receives this provider explicitly and calls its private
            // members through it.
            labelView.setOnClickListener {
                handleLabelClick(labelType, this, bean, labelId, it)
            }
        }
        return labelView
    }

    private fun trackClick(feedId: Int, sourceId: Int) {

    }

    /**
     * Does nothing for a null model. The blog id is parsed from commonWrapper.blogId, falling back
     * to "0" when missing, and the page source is derived from the item's pageType. The remaining
     * constructor arguments are fixed values.
     */
    private fun openBlogDetail(data: FeedBlogBaseViewModel?) {
        data?.let {
            val model = BlogDetailModel(
                parseToInt(it.commonWrapper?.blogId ?: "0"),
                0,
                AppStatisticsWrap.getPageSource(it.commonWrapper.pageType),
                false,
                "",
                false,
                false,
                null
            )
            ActivityRouterHelper.openDetailWeb(context as Activity?, model, 0)
        }
    }

    /**
     * The avatar and the name open the same trader detail screen for the author's parsed userId,
     * with the same source string.
     */
    private fun onAvatarClick(bean: FeedBlogBaseViewModel, v: View) {
        ActivityRouterHelper.openTraderDetailBySource(
            context,
            parseToInt(bean.headWrapper?.userId ?: "0"),
            "信息流-微博头像/昵称"
        )
    }

    private fun onNameClick(bean: FeedBlogBaseViewModel, v: View) {
        ActivityRouterHelper.openTraderDetailBySource(
            context,
            parseToInt(bean.headWrapper?.userId ?: "0"),
            "信息流-微博头像/昵称"
        )
    }

    /**
     * Opens the brand's webLink in a general web page with an empty title.
     */
    private fun onWebLinkClick(bean: FeedBlogBaseViewModel, view: View) {
        ActivityRouterHelper.openNormalWebWithTitle(
            bean.brandWrapper.webLink, "", false, context, false
        )
    }

    /**
     * Used by brand labels and opens the brand page for the label's own brandUserId. onBrandClick
     * below does the same for brandWrapper.userId from the brand link card.
     */
    private fun onBrandUserClick(brandUserId: Int, bean: FeedBlogBaseViewModel, v: View) {
        trackClick(brandUserId, bean.buriedPointWrapper.sourceId)
        ActivityRouterHelper.openBrokerBrandNew(context, brandUserId, "信息流")
    }

    private fun onBrandClick(bean: FeedBlogBaseViewModel, v: View) {
        trackClick(bean.brandWrapper.userId, bean.buriedPointWrapper.sourceId)
        ActivityRouterHelper.openBrokerBrandNew(context, bean.brandWrapper.userId, "信息流")
    }

    companion object {
        /**
         * Routes a non-brand label click by labelType, the same codes createLabelView uses to pick
         * the icon.
         */
        private fun handleLabelClick(
            labelType: Int,
            provider: BlogBaseProvider,
            bean: FeedBlogBaseViewModel,
            labelId: String,
            view: View
        ) {
            when (labelType) {
                // Strips every '#' and '$' from the id before opening the symbol, so "#EURUSD$"
                // becomes "EURUSD".
                2 -> {
                    provider.trackClick(0, bean.buriedPointWrapper.sourceId)
                    ActivityRouterHelper.openSymbolByName(
                        labelId.replace("#", "").replace("$", "")
                    )
                }

                // A type 100 label opens this item's blog detail instead of a label-specific page.
                100 -> {
                    provider.openBlogDetail(bean)
                }

                else -> {
                    // All other types treat labelId as a decimal topic id and parse it with toInt
                    // for both the tracking call and the topic screen.
                    provider.trackClick(labelId.toInt(), bean.buriedPointWrapper.sourceId)
                    ActivityRouterHelper.openTopicGather(
                        provider.context,
                        labelId.toInt(),
                        "信息流"
                    )
                }
            }
        }
    }

    /**
     * Runs once at the end of initViews, after every base view field has been assigned.
     */
    protected abstract fun initContentView()

    /**
     * Runs at the end of every bindData that received a FeedBlogBaseViewModel, after the like and
     * comment texts are set.
     */
    protected abstract fun refreshFooter()
}
