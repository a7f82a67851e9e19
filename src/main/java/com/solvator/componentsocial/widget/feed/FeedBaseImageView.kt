/*
 * Base for feed views that show blog images inside a ConstraintLayout. A subclass names its layout
 * in getContentResId and keeps the views it needs in bindViews. inflateContent joins the two and
 * runs from onFinishInflate, which Android calls only when the view is inflated from XML, so a
 * view built in code must call inflateContent itself. The shared helpers load images with Glide
 * and rounded-corner transformations, pick a transformation from an image's proportions, and set a
 * type label. They also route image taps to the fans, order or preview screens and report preview
 * clicks.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.shinichi.library.bean.ImageInfo
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation.CornerType
import com.solvator.basiclib.expand.glide.RoundedTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.imageviewer.ImageViewerWrap

abstract class FeedBaseImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context,attrs,defStyleAttr){

    /**
     * The content is inflated once the view itself is inflated, after the subclass's property
     * initializers have run, so the views bindViews keeps stay set.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        inflateContent(context)
    }

    protected abstract fun getContentResId():Int



    /**
     * Receives the inflated content root; subclasses store their child views here, since the base
     * class holds none.
     */
    protected abstract fun bindViews(view: View)


    /**
     * A null ImageView loads nothing. The default transformation draws rounded corners on the
     * sides given by cornersType with a translucent border colour.
     */
    fun loadWithGlide(
        iv: ImageView?,
        path: String?,
        cornersType: CornerType,
        bitmapTransformation: Transformation<Bitmap> = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
            0,
            0,
            cornersType,
            ResUtils.getColor(R.color.color_08000000)
        ))
    ) {
        // Decodes as RGB_565, shows the placeholder while loading, and caches only the transformed
        // result on disk. The same Bitmap transformation is wrapped for WebpDrawable so animated
        // WebP images get the same crop and corners as still ones.
        iv?.let{
            GlideApp.with(getContext())
                .asDrawable()
                .load(path)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.bg_blog_image1)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(bitmapTransformation))
                        .transform(bitmapTransformation)
                )
                .into(it)
        }
    }

    /**
     * Portrait images, where width / height is below 1, get RoundedTransformation. Landscape and
     * square images, and images with a zero width or height, get a centre crop with all corners
     * rounded. For 600 x 800 the ratio is 0.75, so the portrait branch is used; for 800 x 600 it
     * is about 1.33.
     */
    fun createImageTransformation(imageBean: FeedImageWrapper):Transformation<Bitmap>{
        val width = imageBean.width
        val height = imageBean.height
        val bitmapTransformation: Transformation<Bitmap>

        //宽高比小于1（竖图）时使用 RoundedTransformation
        if (width != 0 && height != 0 && width * 1.0f / height < 1.0f) {
            bitmapTransformation =
                RoundedTransformation(0, 0, ResUtils.getColor(R.color.color_08000000))
        } else {
            bitmapTransformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                0,
                0,
                CornerType.ALL,
                ResUtils.getColor(R.color.color_08000000)
            ))
        }
        return bitmapTransformation

    }


    /**
     * Inflates with attachToRoot true, so the returned view is this view itself, and bindViews
     * looks up the children through it.
     */
    fun  inflateContent(context: Context){
         val view = LayoutInflater.from(context).inflate(getContentResId(), this, true)
        bindViews(view);

    }

    abstract fun loadCover(
        cover: String,
        blogId: String,
        imageList: ArrayList<FeedImageWrapper>,
        burriedWrapper: FeedBuriedPointWrapper?
    )


    /**
     * A null TextView does nothing. Types 6, 5 and 1 show their string resource and make the label
     * visible; every other type hides it.
     */
    fun setTypeLabel(type:Int,typeLabelTV:TextView?){
        typeLabelTV?.let{
            when(type){
                6->{
                    it.text = ResUtils.getString2(R.string.order)
                    it.visibility = View.VISIBLE
                }
                5->{
                    it.text = ResUtils.getString2(R.string.record_txt)
                    it.visibility = View.VISIBLE
                }
                1->{
                    it.text = ResUtils.getString2(R.string.social_feed_image_type_gif)
                    it.visibility = View.VISIBLE
                }
                else ->{
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Dispatches on extType: 1 opens the fans and attention screen for the note's date range, and
     * 2 opens order details. Any other value opens the image viewer at index and reports the
     * click.
     */
    fun onImageClick(
        index: Int,
        bean: FeedImageWrapper,
        imagesinfo: ArrayList<ImageInfo>,
        disposes: ArrayList<ImageView>,
        blogId: String,
        burriedWrapper: FeedBuriedPointWrapper?
    ) {
        when (bean.extType) {
            1 -> {
                var startTime = bean.noteWrapper.beginDate.toString()
                var endTime = bean.noteWrapper.endDate.toString()
                ActivityRouterHelper.openFansAndAttention(
                    context, startTime, endTime, bean.noteWrapper.blogId,
                    bean.noteWrapper.userId, bean.noteWrapper.accountIndex
                )
            }
            2 -> {
                //订单
                val noteBean = bean.noteWrapper
                ChartHelper.showOrderDetails(
                    context,
                    noteBean.tradeId,
                    noteBean.blogId,
                    if (burriedWrapper != null) burriedWrapper.sourceId else 0
                )
            }
            else -> {
                //图片 直接展现大图操作即可
                ImageViewerWrap.getInstance().previewImageInfos(context, index, imagesinfo)
                val blogIdInt = blogId.parseToInt()
                var pageType =
                    AppStatisticsWrap.getFeedPageSource(if (burriedWrapper != null) burriedWrapper.pageType else 0)
                // NetworkUtils.getIPAddress(true) asks for an IPv4 address of the device.
                var ipAddress = NetworkUtils.getIPAddress(true)
                // The source id and user id fall back to 0 when there is no burriedWrapper or
                // getUserId() is not above 0.
                AppStatisticsWrap.reportFeedImageClick(
                    blogIdInt,
                    1,
                    1,
                    1,
                    pageType,
                    ipAddress,
                    "Android",
                    if (burriedWrapper != null) burriedWrapper.sourceId else 0,
                    if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
                )

            }
        }
    }
}
