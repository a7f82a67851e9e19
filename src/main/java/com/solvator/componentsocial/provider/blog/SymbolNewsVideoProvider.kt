/*
 * Binds a news card with a video from a FeedSymbolNewVideoViewModel, using the same layout as the
 * one-image news card with a video badge added over it. initViews caches the title, subtitle,
 * thumbnail and badge views, and bindData makes the badge visible, sets the text and loads the
 * first image's thumbnail. loadThumbnail uses the same Glide request as the one-image provider: a
 * placeholder, a center crop and rounded corners.
 */
package com.solvator.componentsocial.provider.blog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedSymbolNewVideoViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

/**
 * 新闻带有视频
 */
class SymbolNewsVideoProvider : FeedBaseProvider() {

    var titleView: TextView? = null
    var authorView: TextView? = null
    var logoView: ImageView? = null
    var videoLogoView: ImageView? = null

    override val layoutId: Int get() {
        return R.layout.item_symbol_new_two
    }

    override fun initViews() {
        titleView = viewHolder?.getView(R.id.tv_new_title)
        authorView = viewHolder?.getView(R.id.tv_new_author)
        logoView = viewHolder?.getView(R.id.iv_new_logo)
        videoLogoView = viewHolder?.getView(R.id.iv_video_logo)
    }

    override fun bindData() {
        val symbolNews = currentModel as? FeedSymbolNewVideoViewModel
        symbolNews?.let {
            // The badge is set visible on every bind of a video model, and nothing in this
            // provider hides it again.
            videoLogoView?.visibility = View.VISIBLE
            titleView?.text = it.title
            authorView?.text = it.subTitle
            // Only the first image's thumbnail is used. An empty list shows the placeholder.
            if (it.imageList.size > 0) {
                loadThumbnail(logoView, it.imageList[0].urlThumbnail)
            } else {
                loadThumbnail(logoView, null)
            }
        }
    }

    override val itemViewType: Int get() {
        return 700003
    }

    /**
     * Does nothing for a null view; a null url leaves only the placeholder drawable in the view.
     */
    private fun loadThumbnail(view: ImageView?, url: String?) {
        view?.let {
            val options = RequestOptions().centerCrop()
            GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.bg_blog_image1)
                .apply(
                    options.transform(
                        CenterCrop(), RoundedCornersTransformation(
                            ResUtils.getDimen(R.dimen.x12),
                            0,
                            ResUtils.getColor(R.color.color_08000000)
                        )
                    )
                )
                .into(view)
        }

    }
}
