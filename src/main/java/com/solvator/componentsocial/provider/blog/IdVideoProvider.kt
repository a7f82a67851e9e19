/*
 * Binds a video feed row with a title, a subtitle, a duration label and a rounded cover image, and
 * opens SimplePlayerActivity when the cover is tapped. The click listener is set in initViews and
 * captures the model cast from currentModel at that moment. The address played therefore comes
 * from the model that was current when initViews ran, not from the one seen in bindData. bindData
 * takes the cover from model.cover first, then from the first image's thumbnail or url; with
 * neither, no load is issued.
 */
package com.solvator.componentsocial.provider.blog

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.activity.SimplePlayerActivity
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedIdVideoViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

class IdVideoProvider : FeedBaseProvider() {

    var titleView: TextView?=null
    var authorView: TextView?=null
    var durationView: TextView?=null
    var coverView: AppCompatImageView?=null

    override val itemViewType: Int get() {
        return 900004
    }

    override val layoutId: Int get() {
        return R.layout.item_id_feed_video
    }

    override fun initViews() {
        titleView = viewHolder?.getView(R.id.tv_new_title)
        authorView = viewHolder?.getView(R.id.tv_new_author)
        durationView = viewHolder?.getView(R.id.tv_duration)
        coverView = viewHolder?.getView(R.id.blog_video)
        // Cast once here; if currentModel is not a FeedIdVideoViewModel, model is null and taps on
        // the cover do nothing.
        val model: FeedIdVideoViewModel? = currentModel as? FeedIdVideoViewModel
        coverView?.setOnClickListener {
            // The full url of the first imageList entry is the playback address; the thumbnail is
            // not used here, and an empty list yields null.
            val url = model?.imageList?.firstOrNull()?.url
            // isEmpty rejects both null and "", which is what keeps the !! on the next line from
            // throwing.
            if (!TextUtils.isEmpty(url)) {
                SimplePlayerActivity.start(url!!, context)
            }
        }
    }

    override fun bindData() {
        val model: FeedIdVideoViewModel? = currentModel as? FeedIdVideoViewModel
        if (model != null) {
            titleView?.text = model.title
            authorView?.text = model.subTitle
            // The raw value is shown with toString and no formatting, so a duration of 125 appears
            // as "125".
            durationView?.text = model.videoDuration.toString()

            // A non-empty cover wins. Otherwise the first image is used, with urlThumbnail
            // preferred and url as the fallback.
            if (!TextUtils.isEmpty(model.cover)) {
                loadCover(coverView, model.cover)
            } else if (model.imageList.size > 0) {

                loadCover(coverView, if (TextUtils.isEmpty(model.imageList[0].urlThumbnail)) model.imageList[0].url else model.imageList[0].urlThumbnail)
            }


        }
    }

    private fun loadCover(imageView: AppCompatImageView?, url: String?) {
        if (imageView != null) {
            // Same options as the triple-image row: centre crop, then corners with the x12 radius;
            // the WebP variant is registered as optional.
            val transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12), 0, ResUtils.getColor(R.color.color_08000000)))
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

}
