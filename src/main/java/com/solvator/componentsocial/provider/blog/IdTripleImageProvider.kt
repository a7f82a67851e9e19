/*
 * Binds a feed row with a title, a subtitle and three thumbnails. initViews caches the view
 * references from viewHolder, and bindData later reads them, so initViews has to run first or
 * bindData finds only nulls and shows nothing. bindData casts currentModel to
 * FeedIdTripleImageModel and skips everything if the cast fails. For each of the first three
 * images it prefers urlThumbnail and falls back to url. Before loading, each image is resized
 * through resizeImage and then handed to Glide with centre crop and rounded corners.
 */
package com.solvator.componentsocial.provider.blog

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedIdTripleImageModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

class IdTripleImageProvider : FeedBaseProvider() {

    var titleView: TextView?=null
    var authorView: TextView?=null
    var imageOneView: ImageView?=null
    var imageTwoView: ImageView?=null
    var imageThreeView: ImageView?=null

    override val itemViewType: Int get() {
        return 900003
    }

    override val layoutId: Int get() {
        return R.layout.item_id_feed_triple
    }

    /**
     * Only looks the views up and stores them; no model data is touched here, so it can run before
     * a model is available.
     */
    override fun initViews() {
        titleView = viewHolder?.getView(R.id.tv_new_title)
        authorView = viewHolder?.getView(R.id.tv_new_author)
        imageOneView = viewHolder?.getView(R.id.blog_image_one)
        imageTwoView = viewHolder?.getView(R.id.blog_image_two)
        imageThreeView = viewHolder?.getView(R.id.blog_image_three)
    }

    override fun bindData() {
        val model: FeedIdTripleImageModel? = currentModel as? FeedIdTripleImageModel
        if (model != null) {
            titleView?.text = model.title
            authorView?.text = model.subTitle
            // With fewer than three images no request is made and the three image views are left
            // as they were.
            if (model.imageList.size >= 3) {
                // TextUtils.isEmpty treats null and "" alike, so a missing thumbnail falls back to
                // the full url.
                loadImage(imageOneView, if (TextUtils.isEmpty(model.imageList[0].urlThumbnail)) model.imageList[0].url else model.imageList[0].urlThumbnail)
                loadImage(imageTwoView, if (TextUtils.isEmpty(model.imageList[1].urlThumbnail)) model.imageList[1].url else model.imageList[1].urlThumbnail)
                loadImage(imageThreeView, if (TextUtils.isEmpty(model.imageList[2].urlThumbnail)) model.imageList[2].url else model.imageList[2].urlThumbnail)
            }
        }
    }

    private fun loadImage(imageView: ImageView?, url: String?) {

        // Resizing comes before the Glide call, so the request starts with the final layout params
        // on the view; the null check below covers only the load, because resizeImage already
        // tolerates null.
        resizeImage(imageView)
        if (imageView != null) {
            // Centre crop runs first and the rounded corners second, with the radius taken from
            // the x12 dimension.
            val transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12), 0, ResUtils.getColor(R.color.color_08000000)))
            // The one transformation is applied to bitmaps via transform and, wrapped in
            // WebpDrawableTransformation, to WebpDrawable results via optionalTransform.
            // PREFER_RGB_565 asks for 2 bytes per pixel instead of ARGB_8888's 4.
            // DiskCacheStrategy.RESOURCE caches the transformed output rather than the source.
            GlideApp
                    .with(context)
                    .asBitmap()
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.bg_blog_image1)
                    .apply(
                            RequestOptions()
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                                    .transform(transformation)
                    )
                    .into(imageView)
        }
    }

    // three thumbnails share the row width, each with a 16:9 aspect ratio
    private fun resizeImage(imageView: ImageView?) {
        // ScreenUtils.getScreenWidth() minus the x80 dimension, split three ways. For example, 1080 - 120 =
        // 960, and 960 / 3 = 320 px per image.
        val imageWidth = ((ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x80)) / 3).toInt()

        // Continuing the example, 320 * 9 / 16 = 180 px; toInt truncates any fraction.
        val imageHeight = (imageWidth * 9f / 16f).toInt()

        // The size is written in pixels onto the view's current params and then assigned back, so
        // the view lays itself out again with the new size.
        val params = imageView?.layoutParams
        params?.width = imageWidth
        params?.height = imageHeight
        imageView?.layoutParams = params
    }
}
