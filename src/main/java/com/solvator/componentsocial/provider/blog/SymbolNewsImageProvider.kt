/*
 * Binds a one-image news card from a FeedSymbolNewImageViewModel: the title, a subtitle line in
 * the author view, and a thumbnail. initViews caches the three views from the holder and bindData
 * fills them, so bindData changes nothing while they are still null. loadThumbnail loads the image
 * with Glide, showing a placeholder while it loads, center-cropping it and rounding its corners.
 */
package com.solvator.componentsocial.provider.blog

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedSymbolNewImageViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

/**
 * 一图新闻
 */
class SymbolNewsImageProvider:FeedBaseProvider() {

    var titleView: TextView? = null
    var authorView: TextView? = null
    /**
     * Receives the first image's thumbnail.
     */
    var logoView:ImageView? = null

    override val layoutId: Int get() {
        return R.layout.item_symbol_new_two
    }

    override fun initViews() {
        titleView = viewHolder?.getView(R.id.tv_new_title)
        authorView = viewHolder?.getView(R.id.tv_new_author)
        logoView = viewHolder?.getView(R.id.iv_new_logo)
    }

    override fun bindData() {
        val symbolNews = currentModel as? FeedSymbolNewImageViewModel
        // A model of any other type leaves the views as they were last bound.
        symbolNews?.let {
            titleView?.text = it.title
            authorView?.text = it.subTitle
            // Only the first image's thumbnail is shown. An empty list shows the placeholder.
            if(it.imageList.size > 0){
                loadThumbnail(logoView,it.imageList[0].urlThumbnail)
            } else {
                loadThumbnail(logoView, null)
            }
        }
    }

    override val itemViewType: Int get() {
        return 700002
    }

    /**
     * Does nothing for a null view, and passes a null url straight to Glide, which keeps the
     * placeholder drawable in the view.
     */
    private fun loadThumbnail(view: ImageView?, url: String?) {
        view?.let {
            val options = RequestOptions().centerCrop()
            // The request is bound to the provider's context, so its lifetime follows that
            // context.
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
