/*
 * Short-form blog row layer over BlogBaseProvider. initContentView finds the expandable content
 * view and rating bar, then the subclass's image view. refreshFooter fills them from a
 * FeedShortBlogNormalViewModel and then lets the subclass bind images. The content view's tracking
 * listener sends a click statistic. The rating bar appears only for content type 103 with a
 * positive score.
 */
package com.solvator.componentsocial.provider.blog.base

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.solvator.basiclib.expand.view.setupTextView
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortBlogNormalViewModel
import com.solvator.widget.materialratingbar.MaterialRatingBar

abstract class ShortBlogBaseProvider : BlogBaseProvider() {

    var contentView: SuperExpandTextView? = null
    var ratingBar: MaterialRatingBar? = null

    override fun initContentView() {
        contentView = viewHolder?.getView(R.id.tv_blog_content)
        ratingBar = viewHolder?.getView(R.id.rb_rating)
        contentView?.setupTextView(context)
        contentView?.setNeedExpend(true)
        contentView?.setExpandString(SuperExpandTextView.TEXT_EXPEND)
        initImageView()
    }

    override fun refreshFooter() {
        val normalViewModel = currentModel as? FeedShortBlogNormalViewModel
        if (null != normalViewModel) {
            // The intro is normalized as in the long-blog layer: repeated spaces collapse to one
            // and newlines become spaces. A null intro hides the view.
            var content = normalViewModel.intro?.replace(" {2,}".toRegex(), " ")
            content = content?.replace("\n".toRegex(), " ")
            contentView?.setContent(content)
            contentView?.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
            // The lambda captures this binding's model, so a later report carries that row's ids
            // even after currentModel has moved on to another row.
            contentView?.setOnBurryListenerr {
                this@ShortBlogBaseProvider.reportClick(normalViewModel, this@ShortBlogBaseProvider)
            }

            // 103: 券商评价
            if (normalViewModel.commonWrapper?.contentType == 103) {
                normalViewModel.brokerCommentWrapper?.apply {
                    // Score 4 with evaluationType 1 sets a rating of 4.0, while a score of 0 or
                    // any other evaluation type hides the bar.
                    if (evaluationType == 1 && score > 0) {
                        ratingBar?.rating = score.toFloat()
                        ratingBar?.setVisibleOrGone(true)
                    } else {
                        ratingBar?.setVisibleOrGone(false)
                    }
                }
            } else {
                ratingBar?.setVisibleOrGone(false)
            }
        }
        bindImages()
    }

    /**
     * 绑定图片信息
     */
    protected abstract fun bindImages()

    /**
     * 初始化图片View
     */
    protected abstract fun initImageView()

    private fun reportClick(normalViewModel: FeedShortBlogNormalViewModel, it: ShortBlogBaseProvider) {
        normalViewModel.buriedPointWrapper?.apply {
            // Nothing is sent when the model has no buriedPointWrapper.
            it.reportBuriedPoint(feedId, feedType, sourceId, pageType)
        }
    }

    /**
     * 点击统计
     */
    private fun reportBuriedPoint(blogId: Int, blogType: Int, sourceId: Int, pageType: Int) {
        // A non-positive user id is sent as 0.
        val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        // The source page comes from AppStatisticsWrap.getSourcePage rather than the local
        // page-type mapping that FeedBaseProvider uses on attach.
        AppStatisticsWrap.sendFeedStatistics(blogId, blogType, 1, 2, AppStatisticsWrap.getSourcePage(pageType), NetworkUtils.getIPAddress(true), "Android", sourceId, userId)
    }
}
