/*
 * Shows a post cover as a two-by-two grid of the first four images, plus a "+N" label when more
 * exist. bindViews caches four image views, four type labels and the overflow label from the
 * layout given by getContentResId. loadCover then fills them, so it needs bindViews to have run
 * first. Each tile gets its type label, a thumbnail with its outer corner rounded, and a click
 * handler. The handler passes its index, the full ImageInfo list and all four views to
 * onImageClick.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.shinichi.library.bean.ImageInfo
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper
import kotlin.jvm.JvmOverloads

/**
 * 笔记封面 - 多图布局
 * 最多显示4张
 */
class FeedMultiImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FeedBaseImageView(context, attrs, defStyleAttr) {

    private var imageOne: ImageView? = null
    private var imageTypeOne: TextView? = null
    private var imageTwo: ImageView? = null
    private var imageTypeTwo: TextView? = null
    private var imageThree: ImageView? = null
    private var imageTypeThree: TextView? = null
    private var imageFour: ImageView? = null
    private var imageTypeFour: TextView? = null
    /**
     * Overflow label, visible only when the list holds more than four images.
     */
    private var imageMoreText: TextView? = null

    override fun getContentResId() = R.layout.social_view_blog_feed_multi_image

    override fun bindViews(view: View) {
        imageOne = view.findViewById(R.id.blog_view_image_one)
        imageTypeOne = view.findViewById(R.id.tv_image_type_one)
        imageTwo = view.findViewById(R.id.blog_view_image_two)
        imageTypeTwo = view.findViewById(R.id.tv_image_type_two)
        imageThree = view.findViewById(R.id.blog_view_image_three)
        imageTypeThree = view.findViewById(R.id.tv_image_type_three)
        imageFour = view.findViewById(R.id.blog_view_image_four)
        imageTypeFour = view.findViewById(R.id.tv_image_type_four)
        imageMoreText = view.findViewById(R.id.tv_image_more)
    }

    override fun loadCover(
        cover: String,
        blogId: String,
        imageList: ArrayList<FeedImageWrapper>,
        burriedWrapper: FeedBuriedPointWrapper?
    ) {
        // An empty list changes nothing. Otherwise indexes 0 through 3 are read directly, so a
        // non-empty list must hold at least four entries.
        if (imageList.isNotEmpty()) {
            // Counts only the images beyond the four shown: with 7 images the label reads "+3".
            // With exactly 4 images the else branch hides it, so a label shown by an earlier call
            // does not stay visible.
            if (imageList.size > 4) {
                imageMoreText?.text = "+" + (imageList.size - 4)
                imageMoreText?.visibility = View.VISIBLE
            } else {
                imageMoreText?.visibility = View.GONE
            }

            val imageOneWrapper = imageList[0]
            setTypeLabel(imageOneWrapper.type, imageTypeOne)
            val imageTwoWrapper = imageList[1]
            setTypeLabel(imageTwoWrapper.type, imageTypeTwo)

            val imageThreeWrapper = imageList[2]
            setTypeLabel(imageThreeWrapper.type, imageTypeThree)
            val imageFourWrapper = imageList[3]
            setTypeLabel(imageFourWrapper.type, imageTypeFour)


            val imageOneTransformation = createImageTransformation(imageOneWrapper)
            // Each tile rounds only its outer corner: top-left, top-right, bottom-left, then
            // bottom-right in reading order. Together the four tiles form one rounded rectangle.
            // The URL falls back from thumbnail to full URL to an empty string.
            loadWithGlide(
                imageOne,
                imageOneWrapper.urlThumbnail ?: imageOneWrapper.url ?: "",
                RoundedCornersTransformation.CornerType.TOP_LEFT,
                imageOneTransformation
            )

            val imageTwoTransformation = createImageTransformation(imageTwoWrapper)
            loadWithGlide(
                imageTwo,
                imageTwoWrapper.urlThumbnail ?: imageTwoWrapper.url ?: "",
                RoundedCornersTransformation.CornerType.TOP_RIGHT,
                imageTwoTransformation
            )

            val imageThreeTransformation = createImageTransformation(imageThreeWrapper)
            loadWithGlide(
                imageThree,
                imageThreeWrapper.urlThumbnail ?: imageThreeWrapper.url ?: "",
                RoundedCornersTransformation.CornerType.BOTTOM_LEFT,
                imageThreeTransformation
            )

            val imageFourTransformation = createImageTransformation(imageFourWrapper)
            loadWithGlide(
                imageFour,
                imageFourWrapper.urlThumbnail ?: imageFourWrapper.url ?: "",
                RoundedCornersTransformation.CornerType.BOTTOM_RIGHT,
                imageFourTransformation
            )

            // Shared by all four click handlers, so onImageClick gets the views in the same order
            // as indexes 0 to 3. The !! requires bindViews to have found every image view.
            val list = arrayListOf(imageOne!!, imageTwo!!, imageThree!!, imageFour!!)

            // Covers every image, including those past the fourth, so the viewer can page beyond
            // the visible grid. The order matches imageList, so a clicked index points at the same
            // image here.
            val imageIdList = ArrayList<ImageInfo>()
            imageList.forEach {
                val imageInfo = ImageInfo()
                imageInfo.setOriginUrl(it.url)
                imageInfo.setThumbnailUrl(it.urlThumbnail)
                imageIdList.add(imageInfo)
            }

            // Each handler captures its own wrapper and a fixed index: tapping the third tile
            // passes 2 and imageThreeWrapper.
            imageOne?.setOnClickListener {
                onImageClick(0, imageOneWrapper, imageIdList, list, blogId, burriedWrapper)
            }
            imageTwo?.setOnClickListener {
                onImageClick(1, imageTwoWrapper, imageIdList, list, blogId, burriedWrapper)
            }
            imageThree?.setOnClickListener {
                onImageClick(2, imageThreeWrapper, imageIdList, list, blogId, burriedWrapper)
            }
            imageFour?.setOnClickListener {
                onImageClick(3, imageFourWrapper, imageIdList, list, blogId, burriedWrapper)
            }

        }
    }
}
