/*
 * Sizes and loads the single picture of a feed row. bindViews caches the image and label views
 * from the layout named by getContentResId, and loadCover fills them. A non-empty cover is shown
 * at a fixed 16:9 size with no image click. Otherwise the first list entry's width-to-height ratio
 * sets the view size and scale type, its thumbnail is loaded, and a tap hands every entry to
 * onImageClick. Until bindViews has run, the nullable fields make every view call here do nothing.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.shinichi.library.bean.ImageInfo
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.glide.RoundedTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper

class FeedSingleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FeedBaseImageView(context, attrs, defStyleAttr){

    /**
     * Set only in bindViews and kept across loadCover calls, so size, scale type and listener
     * persist until a later load overwrites them.
     */
    private var imageView: ImageView? = null
    private var typeTextView: TextView? = null
    /**
     * Reassigning the params is what applies the new size; with a null view or params nothing
     * changes.
     */
    private fun setImageSize(width: Int, height: Int) {
        var mIvParams = imageView?.layoutParams
        mIvParams?.let {
            it.width = width
        }
        mIvParams?.let {
            it.height = height
        }
        imageView?.layoutParams = mIvParams
    }

    private fun setImageLayout(imageBean: FeedImageWrapper) {
        var screenWidth = ScreenUtils.getScreenWidth()
        // Reset on every call: the portrait branch switches to FIT_START, and without this reset
        // an earlier portrait image's FIT_START would stay for a landscape one.
        imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        if (imageBean.width != 0 ) {
            if (imageBean.height != 0) {
                // With a 1080 px screen, 3000x200 (15) gives 1080x108, 2000x1000 (2.0) gives
                // 1080x607, and 1200x900 (1.33) gives 1080x810.
                var bili = imageBean.width * 1.0f / imageBean.height
                if (bili >= 10.0f) {
                    // 长图
                    setImageSize(screenWidth, screenWidth/10)
                } else if (bili >= 16 * 1.0f/9 && bili < 10.0f) {
                    //  16/9-10 宽满屏，居中裁剪
                    setImageSize(screenWidth, ((screenWidth * 9/16f).toInt()))
                } else if (bili >= 1.0f && bili < 16 * 1.0f/9) {
                    // 宽满屏，高按图片比例
                    setImageSize(screenWidth, (screenWidth/bili).toInt())
                } else if (bili < 1.0f) {
                    // 以图片宽为基准，全展示
                    imageView?.scaleType = ImageView.ScaleType.FIT_START
                    // Portrait images get a full-width square; FIT_START scales the whole picture
                    // into it, aligned to the start edge, instead of cropping.
                    setImageSize(screenWidth, screenWidth)
                } else {
                    var imageWidth = screenWidth / 2
                    var imageHeight = imageBean.height * imageWidth / imageBean.width
                    if (imageHeight > ResUtils.getDimension2(R.dimen.x500).toInt()) {
                        imageHeight = ResUtils.getDimension2(R.dimen.x500).toInt()
                        setImageSize(imageWidth, imageHeight)
                    }else{
                        setImageSize(imageWidth, imageHeight)
                    }
                    imageView?.scaleType = ImageView.ScaleType.FIT_START
                }
            } else {
                // 如果可以拿到宽但是拿不到高，以9/16比例来提供
                setImageSize(screenWidth, ((screenWidth * 9/16f).toInt()))
            }
        } else {
            // 如果拿不到宽，以9/16比例来提供
            setImageSize(screenWidth, ((screenWidth * 9/16f).toInt()))
        }

        val thumbnail = imageBean.urlThumbnail ?: imageBean.url ?: ""
        // Reads back the scale type chosen above, so only fitted, uncropped layouts get the extra
        // RoundedTransformation.
        if (imageView?.scaleType == ImageView.ScaleType.FIT_START) { //非居中裁剪，添加灰色背景
            loadWithGlide(imageView, thumbnail,RoundedCornersTransformation.CornerType.ALL, RoundedTransformation(0, 0, ResUtils.getColor(R.color.color_08000000)))
        } else { //中心裁剪
            loadWithGlide(imageView, thumbnail, RoundedCornersTransformation.CornerType.ALL)
        }
    }

    override fun bindViews(view: View) {
        imageView = view.findViewById(R.id.blog_view_image)
        typeTextView = view.findViewById(R.id.tv_image_type)
    }

    /**
     * With an empty cover and an empty list, neither branch runs and the view keeps the size,
     * image, label and listener from its previous load.
     */
    override fun loadCover(
        cover: String,
        blogId: String,
        imageList: ArrayList<FeedImageWrapper>,
        burriedWrapper: FeedBuriedPointWrapper?
    ) {
        if (!TextUtils.isEmpty(cover)){
            // 有封面图，显示封面图
            var screenWidth = ScreenUtils.getScreenWidth()
            // 封面图按9/16固定比例加载
            setImageSize(screenWidth, ((screenWidth * 9/16f).toInt()))
            loadWithGlide(imageView, cover, RoundedCornersTransformation.CornerType.ALL)
            imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
            // A cover row has no image click of its own: the tap goes to the row, as on a first bind.
            imageView?.setOnClickListener(null)
            // Must follow setOnClickListener: on Android that call marks the view clickable even
            // when given null.
            imageView?.isClickable = false
            typeTextView?.visibility = View.GONE
        } else if (imageList.isNotEmpty()) {
            // 单图走这边
            var imageBean = imageList[0]
            setTypeLabel(imageBean.type, typeTextView)
            setImageLayout(imageBean)
            // Every entry is converted, not just the one shown, so the viewer gets the full set of
            // original and thumbnail URLs, starting at index 0.
            val cacheImageBeanList = ArrayList<ImageInfo>()
            for (image in imageList) {
                val imageInfo = ImageInfo()
                imageInfo.setOriginUrl(image.url)
                imageInfo.setThumbnailUrl(image.urlThumbnail)
                cacheImageBeanList.add(imageInfo)
            }
            imageView?.setOnClickListener {
                onImageClick(0,imageBean, cacheImageBeanList, arrayListOf(imageView!!), blogId, burriedWrapper)
            }
        }
    }

    override fun getContentResId(): Int {
        return R.layout.social_view_blog_feed_single_image
    }
}
