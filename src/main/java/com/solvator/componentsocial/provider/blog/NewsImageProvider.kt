/*
 * Binds a news row with a single image, adding the image load and the tap handling on top of
 * NewsBaseProvider. initExtraViews stores the image view in the inherited imageView field and
 * attaches a listener that captures the model cast at that time. bindExtras reads that field, so
 * it depends on initExtraViews having run. It loads model.cover if present, otherwise
 * imageWrapper.urlThumbnail, and does nothing with neither. A tap is routed by
 * imageWrapper.extType to the fans-and-attention screen, to order details, or to a full-screen
 * preview of the image.
 */
package com.solvator.componentsocial.provider.blog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedNewsImageViewModel
import com.solvator.componentsocial.provider.blog.base.NewsBaseProvider
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.imageviewer.ImageViewerWrap

class NewsImageProvider : NewsBaseProvider() {

    override val itemViewType: Int get() {
        return 700000
    }

    override val layoutId: Int get() {
        return R.layout.social_view_blog_news_image
    }

    override fun initExtraViews() {
        imageView = viewHolder?.getView(R.id.blog_view_image)
        // The model is read here, not at bind time; a currentModel of another type gives null, and
        // the click then does nothing.
        val model: FeedNewsImageViewModel? = currentModel as? FeedNewsImageViewModel
        imageView?.setOnClickListener {
            onImageClick(model, this, it)
        }

    }

    override fun bindExtras() {
        val model: FeedNewsImageViewModel? = currentModel as? FeedNewsImageViewModel
        // Cover first, then the thumbnail; the !! on imageView throws if initExtraViews did not
        // find R.id.blog_view_image.
        if (!TextUtils.isEmpty(model?.cover)) {
            GlideApp.with(context)
                    .asBitmap()
                    .load(model?.cover)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.bg_blog_image1)
                    .apply(RequestOptions().centerCrop()
                            .transform(CenterCrop(), RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12), 0, ResUtils.getColor(R.color.color_08000000))))
                    .into(imageView!!)
        } else if (!TextUtils.isEmpty(model?.imageWrapper?.urlThumbnail)) {
            GlideApp.with(context)
                    .asBitmap()
                    .load(model?.imageWrapper?.urlThumbnail)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.bg_blog_image1)
                    .apply(RequestOptions().centerCrop()
                            .transform(CenterCrop(), RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12), 0, ResUtils.getColor(R.color.color_08000000))))
                    .into(imageView!!)

        }
    }

    companion object {
        /**
         * The provider is passed in explicitly because the companion has no instance of its own;
         * only provider.context is used.
         */
        private fun onImageClick(model: FeedNewsImageViewModel?, provider: NewsImageProvider, view: View) {
            model?.let {
                val imageWrapper = it.imageWrapper
                if (imageWrapper != null) {
                    val noteWrapper = imageWrapper.noteWrapper

                    // All three branches, even the plain image preview, require a non-null
                    // noteWrapper; without it a tap has no effect.
                    if (noteWrapper != null) {
                        when (imageWrapper.extType) {

                            1 -> {
                                // beginDate and endDate are passed on as strings via toString,
                                // together with the blog, user and account index from noteWrapper.
                                ActivityRouterHelper.openFansAndAttention(
                                    provider.context,
                                    noteWrapper.beginDate.toString(),
                                        noteWrapper.endDate.toString(),
                                    noteWrapper.blogId,
                                    noteWrapper.userId,
                                    noteWrapper.accountIndex
                                )
                            }
                            2 -> {
                                ChartHelper.showOrderDetails(
                                    provider.context,
                                    noteWrapper.tradeId,
                                    noteWrapper.blogId,
                                    model.buriedPointWrapper?.sourceId ?: 0
                                )
                            }
                            else -> {
                                // Any other extType previews the single url at position 0.
                                // provider.context is cast to Activity here, so it must be an
                                // Activity for this branch.
                                ImageViewerWrap.getInstance().previewUrls(provider.context as Activity?, 0, arrayListOf(imageWrapper.url))
                            }
                        }
                    }
                }
            }
        }


    }

}
