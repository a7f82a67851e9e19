/*
 * Loads each banner entry's image URL into an ImageView for a banner carousel. onCreateHolder
 * inflates the social_banner_image layout into a BannerImageHolder. onBindView then starts a Glide
 * request for that holder's ImageView, center-cropping the image and showing color_08000000 while
 * it loads or after it fails. Each bind builds its own transformation, so items share no state.
 */
package com.solvator.componentsocial.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.widget.comment.BlogRecommendHeader
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.util.BannerUtils

class BlogBannerAdapter(mDatas: MutableList<BlogRecommendHeader.BannerBean>) : BannerAdapter<BlogRecommendHeader.BannerBean, BannerImageHolder>(mDatas) {
    override fun onBindView(holder: BannerImageHolder?, data: BlogRecommendHeader.BannerBean?, position: Int, size: Int) {
        val cornerRadius = 0
        val value = ResUtils.getColor(R.color.color_08000000)

        // One transformation chain is reused below for both static images and animated WebP
        // frames. It runs center crop, then RoundedCornersTransformation with radius 0, margin 0
        // and the color_08000000 value.
        val transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL, value))

        holder?.let {
            // The request is tied to the application, not an activity, so Glide does not pause or
            // clear it with screen lifecycle. optionalTransform applies the chain only when the
            // decoded resource is a WebpDrawable, and transform covers other images. RESOURCE disk
            // caching stores the transformed result. A null holder loads nothing.
            GlideApp.with(FollowMeApp.getInstance())
                    .load(data?.imgUrl)
                    .apply(RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.color_08000000)
                            .error(R.color.color_08000000)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                            .transform(transformation))
                    .into(holder.imageView)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        // The !! throws if parent is null, and the cast fails unless the inflated layout's root is
        // an ImageView.
        val imageView = BannerUtils.getView(parent!!, R.layout.social_banner_image) as ImageView
        return BannerImageHolder(imageView)
    }
}
