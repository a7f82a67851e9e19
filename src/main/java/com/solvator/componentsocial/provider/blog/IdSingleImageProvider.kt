/*
 * Binds a feed row with a title, a subtitle and one small cover image. bindData picks the cover
 * URL. loadCover sizes the image view to a third of the usable screen width at 16:9, then loads it
 * through Glide with center crop and rounded corners. The views come from initViews; before it
 * runs they are null and the safe calls skip them.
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
import com.solvator.componentsocial.model.viewModel.feed.FeedIdSingleImageModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

/**
 * 单图Provider
 */
class IdSingleImageProvider : FeedBaseProvider() {


    var logoImage: ImageView? = null
    var titleText: TextView? = null
    var authorText: TextView? = null

    override val itemViewType: Int get() {
        return 900001
    }


    override val layoutId: Int get() {
        return R.layout.item_id_feed_one
    }

    override fun bindData() {
        val model = currentModel as? FeedIdSingleImageModel
        if (model != null) {
            titleText?.text = model.title
            authorText?.text = model.subTitle
            // The cover wins when it is non-empty. Otherwise the first image's thumbnail is used,
            // or its full url if the thumbnail is empty. With no cover and no images, nothing is
            // loaded.
            if (!TextUtils.isEmpty(model.cover)) {
                loadCover(logoImage, model.cover)
            } else if (model.imageList.size > 0) {
                loadCover(
                        logoImage, if (TextUtils.isEmpty(
                                        model.imageList[0].urlThumbnail
                                )
                        ) model.imageList[0].url
                        else model.imageList[0].urlThumbnail
                )
            }
        }
    }

    override fun initViews() {
        titleText = viewHolder?.getView(R.id.tv_new_title)
        authorText = viewHolder?.getView(R.id.tv_new_author)
        logoImage = viewHolder?.getView(R.id.iv_new_logo)
    }


    private fun loadCover(imageView: ImageView?, url: String?) {
        // Sizing runs before the null check because applyImageSize tolerates a null view.
        applyImageSize(imageView)
        if (imageView != null) {
            val transformation =
                    MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                            ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                            0, ResUtils.getColor(R.color.color_08000000)
                    ))
            // The same crop-and-round transformation applies to static images via transform and to
            // animated WebP drawables via optionalTransform, so both get the same corners. RGB_565
            // uses 2 bytes per pixel instead of 4, and RESOURCE caches the transformed result on
            // disk.
            GlideApp.with(context)
                    .asDrawable()
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.bg_blog_image1)
                    .apply(
                            RequestOptions()
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .optionalTransform(
                                            WebpDrawable::class.java,
                                            WebpDrawableTransformation(transformation)
                                    )
                                    .transform(transformation)
                    )
                    .into(imageView)
        }
    }


    private fun applyImageSize(imageView: ImageView?) {
        val totalMarginWidth = ResUtils.getDimension2(R.dimen.x80)
        val totalScreenWidth = ScreenUtils.getScreenWidth()
        // Width is a third of the screen width minus the x80 dimension, and height is 9/16 of that
        // width. For a 1080 px screen and a 120 px margin: 960 / 3 = 320, and 320 * 9 / 16 = 180.
        val width = ((totalScreenWidth - totalMarginWidth) / 3).toInt()
        val height = (width * 9f / 16f).toInt()
        val params = imageView?.layoutParams
        params?.width = width
        params?.height = height
        imageView?.layoutParams = params
    }
}
