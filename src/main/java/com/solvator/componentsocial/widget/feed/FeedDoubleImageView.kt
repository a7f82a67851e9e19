/*
 * Shows a post cover as two side-by-side images inside the layout given by getContentResId.
 * bindViews caches two image views and two type labels, and loadCover later fills them, so
 * bindViews must have run first. loadCover sets each type label and loads a thumbnail with one
 * outer side rounded. It then builds an ImageInfo list for the viewer and wires each click to
 * onImageClick with the tapped index.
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
 * 笔记封面 - 两张图布局
 */
class FeedDoubleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FeedBaseImageView(context, attrs, defStyleAttr) {

    private var imageOne: ImageView? = null
    private var imageTypeOne: TextView? = null
    private var imageTwo: ImageView? = null
    private var imageTypeTwo: TextView? = null

    override fun getContentResId() = R.layout.social_view_blog_feed_double_image

    override fun bindViews(view: View) {
        imageOne = view.findViewById(R.id.blog_view_image_one)
        imageTypeOne = view.findViewById(R.id.tv_image_type_one)
        imageTwo = view.findViewById(R.id.blog_view_image_two)
        imageTypeTwo = view.findViewById(R.id.tv_image_type_two)
    }

    override fun loadCover(
        cover: String,
        blogId: String,
        imageList: ArrayList<FeedImageWrapper>,
        burryWrapper: FeedBuriedPointWrapper?
    ) {
        // An empty list leaves the views and listeners as they were. A non-empty list must hold at
        // least two entries, since indexes 0 and 1 are read directly.
        if (imageList.isNotEmpty()) {
            val imageOneWrapper = imageList[0]
            setTypeLabel(imageOneWrapper.type, imageTypeOne)
            val imageTwoWrapper = imageList[1]
            setTypeLabel(imageTwoWrapper.type, imageTypeTwo)


            val imageOneTransformation = createImageTransformation(imageOneWrapper)
            // The thumbnail URL is used first, then the full URL, then an empty string. The first
            // image rounds its left corners and the second its right ones, so the pair reads as
            // one rounded block.
            loadWithGlide(
                imageOne,
                imageOneWrapper.urlThumbnail ?: imageOneWrapper.url ?: "",
                RoundedCornersTransformation.CornerType.LEFT,
                imageOneTransformation
            )
            val imageTwoTransformation = createImageTransformation(imageTwoWrapper)
            loadWithGlide(
                imageTwo,
                imageTwoWrapper.urlThumbnail ?: imageTwoWrapper.url ?: "",
                RoundedCornersTransformation.CornerType.RIGHT,
                imageTwoTransformation
            )

            // Built from the whole list, not just the two shown, so the viewer opened on click can
            // page through every image. Each entry keeps both the original and the thumbnail URL,
            // even when either is null.
            val imageIdList = ArrayList<ImageInfo>()
            imageList.forEach {
                val imageInfo = ImageInfo()
                imageInfo.setOriginUrl(it.url)
                imageInfo.setThumbnailUrl(it.urlThumbnail)
                imageIdList.add(imageInfo)
            }

            // Index 0 or 1 tells onImageClick which entry in imageIdList and which view in the
            // passed view list was tapped. The !! requires bindViews to have found both image
            // views.
            imageOne?.setOnClickListener {
                onImageClick(
                    0,
                    imageOneWrapper,
                    imageIdList,
                    arrayListOf(imageOne!!, imageTwo!!),
                    blogId,
                    burryWrapper
                )
            }
            imageTwo?.setOnClickListener {
                onImageClick(
                    1,
                    imageTwoWrapper,
                    imageIdList,
                    arrayListOf(imageOne!!, imageTwo!!),
                    blogId,
                    burryWrapper
                )
            }

        }

    }
}
