/*
 * Shows a video feed item as the thumbnail of its first image, sized from that image's aspect
 * ratio against the screen width. bindViews must run before loadCover, because the sizing and the
 * Glide load write to the ImageView it finds, and the load asserts that view is non-null.
 * loadCover lays out and loads only the first image. It then sets a click handler that reports a
 * feed-click statistic and opens the full-screen player.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.activity.SimplePlayerActivity
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.glide.RoundedTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper

class FeedVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FeedBaseImageView(context, attrs, defStyleAttr) {

    /**
     * Set by bindViews. The final Glide load in setImageLayout throws if it is still null.
     */
    private var imageView: ImageView? = null
    private var playIcon: ImageView? = null

    /**
     * Reports the click first, then opens the player with imageBean.url rather than the thumbnail
     * URL shown in the feed. A missing page type or source id is sent as 0, and so is a user id
     * that is not positive.
     */
    private fun onPlayClick(
        blogId: String,
        wrapper: FeedBuriedPointWrapper?,
        imageBean: FeedImageWrapper,
        videoView:FeedVideoView,
        view: View
    ) {
        AppStatisticsWrap.reportFeedClick(
            blogId.parseToInt(), 1,
            1, 3, AppStatisticsWrap.getFeedPageSource(
                wrapper?.pageType ?: 0
            ),
            NetworkUtils.getIPAddress(true), "Android",
            wrapper?.sourceId ?: 0, if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        )

        SimplePlayerActivity.start(imageBean.url, videoView.context)
    }

    /**
     * Mutates the existing layout params in place. Passing them back through setLayoutParams
     * requests a new layout, so the new size takes effect.
     */
    private fun setImageSize(width: Int, height: Int) {
        imageView?.layoutParams?.width = width
        imageView?.layoutParams?.height = height
        imageView?.setLayoutParams(imageView?.layoutParams)

    }

    /**
     * Branches are tested in order, so a ratio of exactly 10 takes the first branch and a ratio on
     * the 16:9 bound takes the 16:9 branch. On a 1080 px screen, 3000x200 (ratio 15) gives
     * 1080x108, 1920x1080 gives 1080x607, 1200x1000 (ratio 1.2) gives 1080x900, and 800x1600 gives
     * 1080x1080 drawn from the top.
     */
    private fun setImageLayout(imageBean: FeedImageWrapper) {
        val width = ScreenUtils.getScreenWidth()//屏幕宽度
        //处理图片缩放模式
        imageView?.setScaleType(ImageView.ScaleType.CENTER_CROP)
        // With zero in either dimension the ratio would be zero or undefined, so the view falls
        // back to a screen-width square.
        if (imageBean.width == 0 || imageBean.height == 0) {
            setImageSize(width, width)
        } else {
            // Multiplying by 1.0f forces float division, so 1200/1000 gives 1.2 instead of 1.
            val aspectRatio = (imageBean.width * 1.0f) / imageBean.height
            when {
                //宽图(宽高比>=10) 宽度：屏幕宽度   高度：宽度的十分之一
                aspectRatio >= 10 -> {
                    setImageSize(width, width / 10)
                }
                //1.7777778<=宽高比<10   宽度：屏幕宽度   高度：按16:9计算
                (aspectRatio in 1.7777778f..10f) -> {
                    setImageSize(width, (width * 9.0f / 16).toInt())
                }
                //1<正常图<1.777778  宽度：屏幕宽度   高度：按照宽高比计算
                aspectRatio in 1f..1.7777778f -> {
                    setImageSize(width, (width / aspectRatio).toInt())
                }
                //长图<1  宽度：屏幕宽度   高度：等于宽度
                (aspectRatio < 1f) -> {
                    imageView?.setScaleType(ImageView.ScaleType.FIT_START)
                    setImageSize(width, width)
                }
                //顶部裁剪
                else -> {
                    val wid = width / 2
                    val height = imageBean.height * wid / imageBean.width
                    if (height > ResUtils.getDimension2(R.dimen.x500).toInt()) {
                        setImageSize(
                            wid,
                            ResUtils.getDimension2(R.dimen.x500).toInt()
                        )//高度大于500，显示500，顶部显示
                    } else {
                        setImageSize(wid, height)
                    }
                    imageView?.setScaleType(ImageView.ScaleType.FIT_START)
                }
            }
        }
        // The choice depends on the scale type the branches above left behind. FIT_START items
        // skip the centre crop, so the picture keeps its top edge. Every other item is
        // centre-cropped before its corners are transformed.
        val roundedTransformation: Transformation<Bitmap> =
            if (imageView?.getScaleType() == ImageView.ScaleType.FIT_START)
                RoundedTransformation(
                    0,
                    0,
                    ResUtils.getColor(R.color.color_08000000)
                ) //顶部裁剪
            else {
                MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                    0, 0, RoundedCornersTransformation.CornerType.ALL,
                    ResUtils.getColor(R.color.color_08000000)
                ))
            }
        // The same transformation is registered for WebpDrawable, so animated WebP thumbnails get
        // the same treatment as bitmaps. RGB_565 stores two bytes per pixel instead of four.
        GlideApp.with(getContext())
            .asDrawable()
            .load(imageBean.urlThumbnail)
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.bg_blog_image1)
            .apply(
                RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(roundedTransformation))
                    .transform(roundedTransformation)
            )
            .into(imageView!!)
    }

    override fun bindViews(view: View) {
        imageView = view.findViewById(R.id.blog_view_image)
        playIcon = view.findViewById(R.id.iv_video_play)
    }

    /**
     * An empty list leaves the view as it was, with no new size, image or listener. The listener
     * captures the first image's wrapper, so a later call replaces both the picture and the URL
     * the player opens.
     */
    override fun loadCover(cover: String, blogId: String, imageList: ArrayList<FeedImageWrapper>,  burriedWrapper: FeedBuriedPointWrapper?) {
        if (imageList.isNotEmpty()){
            val imageWrapper=imageList[0]
            setImageLayout(imageWrapper)
            imageView?.setOnClickListener {
                onPlayClick(blogId,burriedWrapper,imageWrapper,this@FeedVideoView,it)
            }
        }
    }

    override fun getContentResId(): Int {
        return R.layout.social_view_blog_feed_video
    }
}
