/*
 * Feeds the banner carousel with top blog entries. onCreateHolder inflates social_feed_banner and
 * caches its image and title views in BannerHolder, and onBindView loads each entry's imageUrl
 * through Glide and sets its title. WebP drawables and ordinary bitmaps get the same centre crop
 * and rounded-corner transformation.
 */
package com.solvator.componentsocial.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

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
import com.solvator.componentsocial.model.viewModel.TopBlogViewModel
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class FeedBannerAdapter(mDatas: List<TopBlogViewModel>) :
    BannerAdapter<TopBlogViewModel, FeedBannerAdapter.BannerHolder>(mDatas) {

    override fun onBindView(
        holder: BannerHolder?,
        data: TopBlogViewModel?,
        position: Int,
        size: Int
    ) {

        // A new transformation is built on every bind: CenterCrop, then
        // RoundedCornersTransformation. Below, it is applied to bitmaps and, through
        // optionalTransform, to WebpDrawable results.
        val roundedCornersTransformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
            0,
            0, RoundedCornersTransformation.CornerType.ALL
            , ResUtils.getColor(R.color.color_08000000)
        ))

        // A null holder binds nothing.
        if (holder != null) {
            // Loading with the application instance keeps the request from being tied to an
            // activity or fragment lifecycle. Placeholder and error both use the 08000000 colour,
            // and RESOURCE keeps the transformed result in the disk cache.
            GlideApp.with(FollowMeApp.getInstance())
                .load(data?.imageUrl)
                .apply(
                    RequestOptions().centerCrop()
                        .placeholder(R.color.color_08000000)
                        .error(R.color.color_08000000)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .optionalTransform(
                            WebpDrawable::class.java,
                            WebpDrawableTransformation(roundedCornersTransformation)
                        )
                        .transform(roundedCornersTransformation)
                )
                .into(holder.imageView!!)
            // If the layout has no tv_image_title view, the title is skipped.
            holder.titleView?.text = data?.title
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerHolder {

        // parent is asserted non-null, and BannerUtils.getView inflates the layout for that
        // parent.
        val view = BannerUtils.getView(parent!!, R.layout.social_feed_banner)
        return BannerHolder(view)
    }

    /**
     * Looks up the image and title views once, at construction, so onBindView can reuse them. They
     * stay null if the layout lacks those ids, and onBindView asserts that the image view is
     * present.
     */
    inner class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView? = null
        var titleView: AppCompatTextView? = null

        init {
            imageView = itemView.findViewById(R.id.image)
            titleView = itemView.findViewById(R.id.tv_image_title)
        }
    }


}
