/*
 * Fills a three-picture feed row. bindViews caches three image views and their type labels.
 * loadCover labels the first three entries, loads each thumbnail with the corner type for its
 * slot, and wires a tap on each slot to onImageClick. All three listeners share one viewer list
 * built from every entry and one list of the three views in slot order; they differ only in index
 * and entry. The cover argument is not read here.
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

/**
 * 三图布局
 */
class FeedTripleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FeedBaseImageView(context, attrs, defStyleAttr){

    private var imageViewOne: ImageView? = null
    private var typeTextViewOne: TextView? = null
    private var imageViewTwo: ImageView? = null
    private var typeTextViewTwo: TextView? = null
    private var imageViewThree: ImageView? = null
    private var typeTextViewThree: TextView? = null

    override fun bindViews(view: View) {
        imageViewOne = view.findViewById(R.id.blog_view_image_one)
        typeTextViewOne = view.findViewById(R.id.tv_image_type_one)
        imageViewTwo = view.findViewById(R.id.blog_view_image_two)
        typeTextViewTwo = view.findViewById(R.id.tv_image_type_two)
        imageViewThree = view.findViewById(R.id.blog_view_image_three)
        typeTextViewThree = view.findViewById(R.id.tv_image_type_three)
    }

    override fun loadCover(
        cover: String,
        blogId: String,
        imageList: ArrayList<FeedImageWrapper>,
        burriedWrapper: FeedBuriedPointWrapper?
    ) {
        // An empty list leaves the views as they were; past this check entries 0, 1 and 2 are read
        // directly, so the list needs at least three.
        if (imageList.isEmpty()) {
            return
        }
        // 三图左右布局：左边一张，右边两张上下排列
        var imageBeanOne = imageList[0]
        setTypeLabel(imageBeanOne.type, typeTextViewOne)
        var imageBeanTwo = imageList[1]
        setTypeLabel(imageBeanTwo.type, typeTextViewTwo)
        var imageBeanThree = imageList[2]
        setTypeLabel(imageBeanThree.type, typeTextViewThree)

        // Thumbnail preferred, full URL as fallback, empty string if both are null.
        var imageOne = imageBeanOne.urlThumbnail ?: imageBeanOne.url ?: ""
        // Each slot gets the corner type for its place in the left-one, right-two arrangement,
        // plus a per-entry transformation from createImageTransformation.
        loadWithGlide(imageViewOne, imageOne, RoundedCornersTransformation.CornerType.LEFT, createImageTransformation(imageBeanOne))


        var imageTwo = imageBeanTwo.urlThumbnail ?: imageBeanTwo.url ?: ""
        loadWithGlide(imageViewTwo, imageTwo, RoundedCornersTransformation.CornerType.TOP_RIGHT, createImageTransformation(imageBeanTwo))

        var imageThree = imageBeanThree.urlThumbnail ?: imageBeanThree.url ?: ""
        loadWithGlide(imageViewThree, imageThree, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT, createImageTransformation(imageBeanThree))

        // Built from every entry, so a fourth or later image has no slot here yet still reaches
        // the viewer list.
        val cacheImageBeanList = ArrayList<ImageInfo>()
        for (image in imageList) {
            val imageInfo = ImageInfo()
            imageInfo.setOriginUrl(image.url)
            imageInfo.setThumbnailUrl(image.urlThumbnail)
            cacheImageBeanList.add(imageInfo)
        }
        imageViewOne?.setOnClickListener {
            // The view list is always in slot order, so the index each listener passes, 0 here,
            // points at the tapped view within it; the views are read at tap time and must be
            // non-null then.
            onImageClick(0,imageBeanOne, cacheImageBeanList, arrayListOf(imageViewOne!!, imageViewTwo!!, imageViewThree!!), blogId, burriedWrapper)
        }
        imageViewTwo?.setOnClickListener {
            onImageClick(1,imageBeanTwo, cacheImageBeanList, arrayListOf(imageViewOne!!, imageViewTwo!!, imageViewThree!!), blogId, burriedWrapper)
        }
        imageViewThree?.setOnClickListener {
            onImageClick(2,imageBeanThree, cacheImageBeanList, arrayListOf(imageViewOne!!, imageViewTwo!!, imageViewThree!!), blogId, burriedWrapper)
        }
    }

    /**
     * Layout whose ids bindViews looks up.
     */
    override fun getContentResId(): Int {
        return R.layout.social_view_blog_feed_triple_image
    }
}
