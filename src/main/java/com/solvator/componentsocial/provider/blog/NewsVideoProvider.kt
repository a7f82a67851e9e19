/*
 * Binds a feed card that shows a video thumbnail and opens a player when tapped. initExtraViews
 * looks up the image view and attaches the click listener. bindExtras loads the thumbnail into
 * that same view through Glide. playVideo starts SimplePlayerActivity with the full video URL.
 * Both steps read currentModel and act only when it is a FeedNewsImageViewModel; any other model
 * becomes null, which skips both loading and playback.
 */
package com.solvator.componentsocial.provider.blog

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.activity.SimplePlayerActivity
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedNewsImageViewModel
import com.solvator.componentsocial.provider.blog.base.NewsBaseProvider

class NewsVideoProvider : NewsBaseProvider() {
    override val itemViewType: Int get() {
        return 700001
    }

    override val layoutId: Int get() {
        return R.layout.social_view_blog_news_video
    }

    override fun bindExtras() {
        // 绑定额外数据
        val model = currentModel
        // takeIf with a nullable cast turns a model of any other type into null instead of
        // throwing a ClassCastException.
        val newsModel: FeedNewsImageViewModel? = model.takeIf { it is FeedNewsImageViewModel } as FeedNewsImageViewModel?
        if (!TextUtils.isEmpty(newsModel?.imageWrapper?.urlThumbnail)) {
            // PREFER_RGB_565 asks for 2 bytes per pixel instead of the 4 of ARGB_8888. The
            // thumbnail is center-cropped first, then given rounded corners sized from
            // R.dimen.x12.
            val drawableRequestBuilder: RequestBuilder<Bitmap> = GlideApp
                    .with(context).asBitmap()
                    .load(newsModel?.imageWrapper?.urlThumbnail)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.bg_blog_image1)
                    .apply(RequestOptions().centerCrop().transform(
                            CenterCrop(), RoundedCornersTransformation(ResUtils.getDimensionPixelSize(R.dimen.x12), 0, ResUtils.getColor(R.color.color_08000000))
                    ))
            drawableRequestBuilder
                    .into(imageView!!)
        }
    }

    override fun initExtraViews() {
        // 初始化额外的视图
        imageView = viewHolder?.getView(R.id.blog_view_image)
        val model = currentModel
        val newsModel: FeedNewsImageViewModel? = model.takeIf { it is FeedNewsImageViewModel } as FeedNewsImageViewModel?
        imageView?.setOnClickListener { playVideo(newsModel, this, it) }
    }

    private fun playVideo(model: FeedNewsImageViewModel?, provider: NewsVideoProvider, view: View?) {
        // Taps do nothing when the video URL is empty or missing.
        if (!TextUtils.isEmpty(model?.imageWrapper?.url)) {
            SimplePlayerActivity.start(model?.imageWrapper?.url!!, provider.context)
        }
    }
}
