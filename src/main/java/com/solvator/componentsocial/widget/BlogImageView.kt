/*
 * An abstract ConstraintLayout that shows the pictures of a blog post in one of four fixed
 * layouts: one image, two, three or more, or a video cover. The subclass chooses the layout once,
 * through getImageType during construction. Construction inflates only the matching data-binding
 * layout, runs a first bind with no data, and wires clicks on whichever views exist. Callers then
 * pass images through setData, which clears tag badges and rebinds; thumbnails load with Glide
 * into rounded, center-cropped views, and single and video views are resized from the image's
 * aspect ratio. Clicks either start the video player or report the tapped index, full-size URLs
 * and image views to the registered listener.
 */
package com.solvator.componentsocial.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.activity.SimplePlayerActivity
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewMultyBinding
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewSingleBinding
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewTwoBinding
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewVideoBinding
import com.solvator.componentsocial.model.ExtContent

/**
 * Subclasses only supply getImageType; every other behaviour lives here, and the layout kind
 * cannot change because inflation happens once in init.
 */
abstract class BlogImageView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // At most one of these four bindings is non-null, the one matching imageType; for TYPE_EXTRA
    // none is inflated, so every ?. access below does nothing.
    private var singleBinding: SocialViewBlogImageViewSingleBinding? = null
    private var twoBinding: SocialViewBlogImageViewTwoBinding? = null
    private var multyBinding: SocialViewBlogImageViewMultyBinding? = null
    private var videoBinding: SocialViewBlogImageViewVideoBinding? = null

    // Null until setData; holds every image of the post, including those past the third, which
    // only feed the "+N" count and the click URL list.
    private var imageList: List<ImageBean>? = null
    // Handed to the player when the play button is tapped; set only by setData.
    private var videoUrl: String? = null

    // Set from getImageType inside inflateByType and not changed afterwards; bindImages branches
    // on it.
    private var imageType = 0

    private var onImageClickListener: OnImageClickListener? = null

    companion object {
        /**
         * Values returned by getImageType. TYPE_EXTRA has no branch in inflateByType, so such a
         * view inflates no layout.
         */
        const val TYPE_SINGLE = 1

        const val TYPE_TWO = 2

        const val TYPE_MULTY = 3

        const val TYPE_VIDEO = 4

        const val TYPE_EXTRA = 5
    }

    init {
        // getImageType is an abstract call made from the base constructor, so it runs before the
        // subclass's own property initializers.
        inflateByType(context, getImageType())
        // Runs after inflation because initEvent reaches only bindings that are already non-null.
        initEvent()

    }

    // Inflates the chosen layout attached to this view, then binds once; imageList is still null
    // here, so a video view shows the static cover and the other types are hidden.
    private fun inflateByType(context: Context, type: Int) {
        imageType = type
        when (type) {
            TYPE_SINGLE -> {
                singleBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.social_view_blog_image_view_single, this, true)
            }
            TYPE_TWO -> {
                twoBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.social_view_blog_image_view_two, this, true)
            }
            TYPE_MULTY -> {
                multyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.social_view_blog_image_view_multy, this, true)
            }
            TYPE_VIDEO -> {
                videoBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.social_view_blog_image_view_video, this, true)
            }

        }
        bindImages()
    }

    // Called once, from init; the returned value decides which binding exists for the whole life
    // of the view.
    abstract protected fun getImageType(): Int

    // A video view is always shown; the other types are shown only with a non-empty list. Because
    // each type also checks the list size, a list that does not fit (two images on a TYPE_SINGLE
    // view) leaves the view visible with no new images loaded.
    private fun bindImages() {
        if (imageType == TYPE_VIDEO) {
            visibility = View.VISIBLE
            if (imageList != null && imageList!!.isNotEmpty()) {
                setVideoImage(imageList!!)
            } else {
                // Square fallback at half the content width: with a 1080 px screen and x60 at 60
                // px, (1080 - 60) / 2 = 510, so the cover is 510 by 510.
                val px = (ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x60)).toInt() / 2
                setVideoSize(px, px)

                // CenterCrop then corner rounding by the x12 dimension; the same pair is
                // registered for WebpDrawable through optionalTransform so animated WebP results
                // get the same shape as bitmaps.
                val multiTransformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                        ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                        0,
                        ResUtils.getColor(R.color.balck_image_color_filter)
                ))

                GlideApp.with(context)
                        .load(R.drawable.caught_blog_video)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop().optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(multiTransformation)).transform(multiTransformation)).into(videoBinding!!.ivBlogVideo)
            }
        } else if (imageList != null && imageList!!.isNotEmpty()) {
            visibility = View.VISIBLE
            // size <= 1 together with the non-empty check means exactly one image; TYPE_MULTY
            // passes only the first three.
            if (imageType == TYPE_SINGLE && imageList!!.size <= 1) setLayoutSingle(imageList!![0])
            else if (imageType == TYPE_TWO && imageList!!.size == 2) setLayoutTwo(imageList!![0], imageList!![1])
            else if (imageType == TYPE_MULTY && imageList!!.size >= 3) setLayoutMulti(imageList!![0], imageList!![1], imageList!![2])

        } else
            visibility = View.GONE
    }

    // Clears the tag badges and the "+N" text left from the previous list; setTagImage and
    // setLayoutMulti switch on again only what the new list needs. The right-hand text labels are
    // reset by setTypeText instead.
    private fun hideAll() {
        singleBinding?.blogViewTag5?.visibility = View.GONE
        twoBinding?.blogViewTag2?.visibility = View.GONE
        twoBinding?.blogViewTag3?.visibility = View.GONE
        multyBinding?.blogViewTag2?.visibility = View.GONE
        multyBinding?.blogViewTag4?.visibility = View.GONE
        multyBinding?.blogViewTag5?.visibility = View.GONE
        multyBinding?.blogViewTagMore?.visibility = View.GONE
    }

    // The badge is made visible first and hidden only for TYPE_NONE; a type with no branch keeps
    // the view visible with whatever drawable it already had.
    private fun setTagImage(imageBean: ImageBean, iv: ImageView) {
        iv.visibility = View.VISIBLE
        when (imageBean.type) {
            ImageBean.TYPE_NONE -> {
                iv.visibility = View.GONE
            }
            ImageBean.TYPE_GIF -> {
                iv.setImageResource(R.mipmap.blog_tag_gif)
            }
            ImageBean.TYPE_CHART -> {
                iv.setImageResource(R.mipmap.blog_tag_chart)
            }
            ImageBean.TYPE_ORDER -> {
                iv.setImageResource(R.mipmap.blog_tag_order)
            }
            ImageBean.TYPE_LIVE -> {
                iv.setImageResource(R.mipmap.blog_tag_live)
            }
        }
    }

    // Fills three tiles in list order: the first rounded on its left side, the second at top
    // right, the third at bottom right.
    @SuppressLint("SetTextI18n")
    private fun setLayoutMulti(imageBeanFirst: ImageBean, imageBeanSecond: ImageBean, imageBeanThird: ImageBean) {
        setTagImage(imageBeanFirst, multyBinding!!.blogViewTag2)
        setTagImage(imageBeanSecond, multyBinding!!.blogViewTag4)
        setTagImage(imageBeanThird, multyBinding!!.blogViewTag5)


        setTypeText(imageBeanFirst, multyBinding!!.tvRightTag2)
        setTypeText(imageBeanSecond, multyBinding!!.tvRightTag4)
        setTypeText(imageBeanThird, multyBinding!!.tvRightTag5)

        //左边切成头像形状
        val blogImage1Transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                0, RoundedCornersTransformation.CornerType.LEFT,
                ResUtils.getColor(R.color.balck_image_color_filter)
        ))
        // asBitmap decodes a still bitmap, and RGB_565 uses two bytes per pixel instead of four.
        GlideApp.with(context)
                .asBitmap()
                .load(imageBeanFirst.urlThumbnail)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(RequestOptions().centerCrop()
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(blogImage1Transformation))
                        .transform(blogImage1Transformation))
                .into(multyBinding!!.blogViewImage2)

        //右上角切成头像形状
        val blogImage2Transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                0, RoundedCornersTransformation.CornerType.TOP_RIGHT,
                ResUtils.getColor(R.color.balck_image_color_filter)
        ))
        GlideApp.with(context)
                .asBitmap()
                .load(imageBeanSecond.urlThumbnail)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(RequestOptions().centerCrop()
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(blogImage2Transformation))
                        .transform(blogImage2Transformation))
                .into(multyBinding!!.blogViewImage4)

        //右下角切成头像形状

        val blogImage3Transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT,
                ResUtils.getColor(R.color.balck_image_color_filter)
        ))
        GlideApp.with(context)
                .asBitmap()
                .load(imageBeanThird.urlThumbnail)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(RequestOptions().centerCrop()
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(blogImage3Transformation))
                        .transform(blogImage3Transformation))
                .into(multyBinding!!.blogViewImage5)

        // Counts images that have no tile: with five images, 5 - 3 = 2 and the badge reads "+2";
        // with exactly three it stays hidden by hideAll.
        if (imageList!!.size > 3) {
            val moreSize = imageList!!.size - 3
            multyBinding?.blogViewTagMore?.visibility = View.VISIBLE
            multyBinding?.blogViewTagMore?.text = "+$moreSize"
        }
    }

    // Two tiles side by side, the first rounded on its left side and the second on its right.
    private fun setLayoutTwo(imageBeanFirst: ImageBean, imageBeanSecond: ImageBean) {
        setTagImage(imageBeanFirst, twoBinding!!.blogViewTag2)
        setTagImage(imageBeanSecond, twoBinding!!.blogViewTag3)

        setTypeText(imageBeanFirst, twoBinding!!.tvRightTag2)
        setTypeText(imageBeanSecond, twoBinding!!.tvRightTag3)
        //左边切成头像形状
        val blogImage1Transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                0, RoundedCornersTransformation.CornerType.LEFT,
                ResUtils.getColor(R.color.balck_image_color_filter)
        ))
        GlideApp.with(context)
                .asBitmap()
                .load(imageBeanFirst.urlThumbnail)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(RequestOptions().centerCrop()
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(blogImage1Transformation))
                        .transform(blogImage1Transformation))
                .into(twoBinding!!.blogViewImage2)

        //右边切成头像形状
        val blogImage2Transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                0, RoundedCornersTransformation.CornerType.RIGHT,
                ResUtils.getColor(R.color.balck_image_color_filter)
        ))
        GlideApp.with(context)
                .asBitmap()
                .load(imageBeanSecond.urlThumbnail)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(RequestOptions().centerCrop()
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(blogImage2Transformation))
                        .transform(blogImage2Transformation))
                .into(twoBinding!!.blogViewImage3)
    }

    // Reassigning the changed layout params makes the view lay out again at the new size; with no
    // single binding nothing happens.
    private fun setSingleSize(w: Int, h: Int) {
        val layoutParams: ViewGroup.LayoutParams? = singleBinding?.blogViewImage1?.layoutParams
        layoutParams?.width = w
        layoutParams?.height = h
        singleBinding?.blogViewImage1?.layoutParams = layoutParams

    }

    // extType 0 hides the label, 1 and 2 show one of two string resources; any other value leaves
    // the TextView as the previous bind left it.
    private fun setTypeText(imageBean: ImageBean, tv: TextView) {
        when (imageBean.extType) {
            0 -> {
                tv.visibility = View.GONE
            }
            1 -> {
                tv.visibility = View.VISIBLE
                tv.text = ResUtils.getString2(R.string.record_txt)
            }
            2 -> {
                tv.visibility = View.VISIBLE
                tv.text = ResUtils.getString2(R.string.order)
            }
        }
    }

    // Only views of the inflated binding exist and get this listener; all clicks go through
    // onClick below.
    private fun initEvent() {
        videoBinding?.ivBlogVideoPlay?.setOnClickListener(this)
        singleBinding?.blogViewImage1?.setOnClickListener(this)
        twoBinding?.blogViewImage2?.setOnClickListener(this)
        twoBinding?.blogViewImage3?.setOnClickListener(this)
        multyBinding?.blogViewImage2?.setOnClickListener(this)
        multyBinding?.blogViewImage4?.setOnClickListener(this)
        multyBinding?.blogViewImage5?.setOnClickListener(this)
    }

    // Same as setSingleSize, applied to the video cover.
    private fun setVideoSize(w: Int, h: Int) {
        val layoutParams = videoBinding?.ivBlogVideo?.layoutParams
        layoutParams?.width = w
        layoutParams?.height = h

        videoBinding?.ivBlogVideo?.layoutParams = layoutParams
    }

    // Sizes the single image from its aspect ratio (width / height) against maxWidthPx, the screen
    // width minus the x60 dimension, then loads the thumbnail over a placeholder.
    private fun setLayoutSingle(imageBean: ImageBean) {
        setTagImage(imageBean, singleBinding!!.blogViewTag5)
        setTypeText(imageBean, singleBinding!!.tvRightTag)

        val maxWidthPx = (ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x60)).toInt()

        // A zero width or height means the size is unknown; the view takes a 2:1 box at full
        // width, which also keeps the divisions below from dividing by zero.
        if (imageBean.width == 0 || imageBean.height == 0)
            setSingleSize(maxWidthPx, maxWidthPx / 2)
        else {
            val aspect: Float = imageBean.width * 1f / imageBean.height
            // Taller than 9:16: fixed x280 width, proportional height capped at x500. If x280 is
            // 280 px and x500 is 500 px, a 900 by 2000 image gives 280 * 2000 / 900 = 622 in
            // integer math, so the height is capped to 500.
            if (aspect < 9f / 16) {
                val w = ResUtils.getDimension2(R.dimen.x280).toInt()
                val h = w * imageBean.height / imageBean.width
                if (h > ResUtils.getDimension2(R.dimen.x500).toInt()) {
                    setSingleSize(w, ResUtils.getDimension2(R.dimen.x500).toInt())
                } else {
                    setSingleSize(w, h)
                }
            } else if (9f / 16 <= aspect && aspect < 1f) {
                // From 9:16 up to square: half the content width, height scaled; with maxWidthPx
                // 1020, a 720 by 1000 image becomes 510 by 708.
                setSingleSize(maxWidthPx / 2, (maxWidthPx / 2f * imageBean.height / imageBean.width).toInt())
            } else if (1f <= aspect && aspect < 2f) {
                // From square up to 2:1: height fixed at half the content width, width scaled;
                // with maxWidthPx 1020, a 1500 by 1000 image becomes 765 by 510.
                setSingleSize((imageBean.width * 1f * (maxWidthPx / 2f) / imageBean.height).toInt(), maxWidthPx / 2)
            } else {
                // 2:1 or wider: full width by half width, so CenterCrop trims the sides of very
                // wide images.
                setSingleSize(maxWidthPx, maxWidthPx / 2)
            }
        }

        // Rounded on every corner, unlike the tiles of the two and multi layouts.
        val blogImage1Transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                0, ResUtils.getColor(R.color.balck_image_color_filter)
        ))
        GlideApp.with(context)
                .asBitmap()
                .load(imageBean.urlThumbnail)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.bg_blog_image1)
                .apply(RequestOptions().centerCrop()
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(blogImage1Transformation))
                        .transform(blogImage1Transformation))
                .into(singleBinding!!.blogViewImage1)
    }

    // The loop does not stop at a match, so the last TYPE_LIVE bean becomes the cover; without one
    // the static cover loads and the view keeps its current size.
    private fun setVideoImage(imageBeanList: List<ImageBean>) {
        //查找是直播类型图片
        var imageBean: ImageBean? = null
        for (mImageBean in imageBeanList) {
            if (mImageBean.type == ImageBean.TYPE_LIVE) {
                imageBean = mImageBean
            }
        }

        val multiTransformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                0,
                ResUtils.getColor(R.color.balck_image_color_filter)
        ))

        if (imageBean == null) {
            GlideApp.with(context)
                    .load(R.drawable.caught_blog_video)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop().optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(multiTransformation)).transform(multiTransformation)).into(videoBinding!!.ivBlogVideo)
        } else {
            // Same sizing rules as setLayoutSingle, applied to the video cover view.
            val maxWidthPx = (ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x60)).toInt()

            if (imageBean.width == 0 || imageBean.height == 0)
                setVideoSize(maxWidthPx, maxWidthPx / 2)
            else {
                val aspect: Float = imageBean.width * 1f / imageBean.height
                if (aspect < 9f / 16) {
                    val w = ResUtils.getDimension2(R.dimen.x280).toInt()
                    val h = w * imageBean.height / imageBean.width
                    if (h > ResUtils.getDimension2(R.dimen.x500).toInt()) {
                        setVideoSize(w, ResUtils.getDimension2(R.dimen.x500).toInt())
                    } else {
                        setVideoSize(w, h)
                    }
                } else if (9f / 16 <= aspect && aspect < 1f) {
                    setVideoSize(maxWidthPx / 2, (maxWidthPx / 2f * imageBean.height / imageBean.width).toInt())
                } else if (1f <= aspect && aspect < 2f) {
                    setVideoSize((imageBean.width * 1f * (maxWidthPx / 2f) / imageBean.height).toInt(), maxWidthPx / 2)
                } else {
                    setVideoSize(maxWidthPx, maxWidthPx / 2)
                }
            }

            val blogImage1Transformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                    ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                    0, ResUtils.getColor(R.color.balck_image_color_filter)
            ))
            // Without asBitmap, an animated WebP thumbnail can load as a WebpDrawable, which the
            // optionalTransform entry shapes.
            GlideApp.with(context)
                    .load(imageBean.urlThumbnail)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop().optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(blogImage1Transformation)).transform(blogImage1Transformation))
                    .into(videoBinding!!.ivBlogVideo)
        }
    }

    // Stores the video URL and image list, clears badges, then rebinds; it can be called again
    // with new content on the same view.
    fun setData(videoTime: String?, video: String?, videoImageUrl: String?, data: List<ImageBean>?) {
        videoUrl = video
        imageList = data
        hideAll()
        bindImages()
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        if (v == videoBinding?.ivBlogVideoPlay) {
            // The play button opens the player with the stored videoUrl.
            SimplePlayerActivity.start(videoUrl!!, context)
        } else {
            // URLs come from every bean's full-size url, not only the three shown; the view list
            // holds the visible tiles, and index is the tapped tile's position in both.
            val imageUrlList = ArrayList<String>()
            val imageViewList = ArrayList<ImageView>()
            imageList?.forEach { imageUrlList.add(it.url) }
            var index = 0
            // The branch follows the list size, not imageType. Size 1 always reports index 0; five
            // images report five URLs but only three views, and tapping the bottom-right tile
            // gives index 2.
            when (imageUrlList.size) {
                2 -> {
                    index = if (v == twoBinding?.blogViewImage2) 0 else 1
                    twoBinding?.blogViewImage2?.let { imageViewList.add(it) }
                    twoBinding?.blogViewImage3?.let { imageViewList.add(it) }
                }
                1 -> {
                    singleBinding?.blogViewImage1?.let { imageViewList.add(it) }
                }
                else -> {
                    index = when (v) {
                        multyBinding?.blogViewImage2 -> 0
                        multyBinding?.blogViewImage4 -> 1
                        multyBinding?.blogViewImage5 -> 2
                        else -> 0
                    }
                    multyBinding?.blogViewImage2?.let { imageViewList.add(it) }
                    multyBinding?.blogViewImage4?.let { imageViewList.add(it) }
                    multyBinding?.blogViewImage5?.let { imageViewList.add(it) }
                }
            }
            // Nothing happens when no listener is registered.
            onImageClickListener?.onImageClick(index, imageUrlList, imageViewList)
        }
    }

    // One picture of a post: url is passed on clicks, urlThumbnail is what the tiles load, width
    // and height drive sizing with 0 meaning unknown, extType picks the text label and type the
    // badge.
    data class ImageBean(var type: Int, val url: String
                         , val urlThumbnail: String, var width: Int
                         , var height: Int, var extType: Int, var extContent: ExtContent) {

        companion object {

            /**
             * Badge kinds read by setTagImage; TYPE_LIVE also marks the bean used as the video
             * cover.
             */
            const val TYPE_NONE = 0

            const val TYPE_GIF = 1

            const val TYPE_CHART = 2

            const val TYPE_ORDER = 4

            const val TYPE_LIVE = 99
        }
    }

    // Holds one listener; a later call replaces the earlier one.
    fun setOnImageClickListener(onImageClickListener: OnImageClickListener) {
        this.onImageClickListener = onImageClickListener
    }


    // Called by onClick with the tapped position, the full-size URLs of every image and the
    // ImageViews currently shown.
    interface OnImageClickListener {
        /**
         * 图片点击事件
         * @param pos 位置
         * @param urls 图片地址
         * @param imageViews 图片ImageView
         */
        fun onImageClick(pos: Int, urls: ArrayList<String>, imageViews: ArrayList<ImageView>)
    }
}
