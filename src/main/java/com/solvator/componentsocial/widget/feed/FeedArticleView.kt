/*
 * Feed view that shows a single cover image at full screen width in a 16:9 box with all corners
 * rounded. The base class inflates the article layout and passes it to bindViews, which keeps the
 * cover ImageView. loadCover then sizes that view and loads the image into it.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation.CornerType
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper

class FeedArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
)  :FeedBaseImageView(context, attrs, defStyleAttr){

    private  var coverImage: ImageView? = null

    /**
     * A null cover view leaves the layout params null, so nothing is resized.
     */
    private fun setImageSize(imageWidth:Int,imageHeight:Int){
        var  layoutParams = coverImage?.layoutParams
        layoutParams?.width = imageWidth
        layoutParams?.height =imageHeight
        coverImage?.layoutParams = layoutParams

    }

    override fun getContentResId(): Int {
        return  R.layout.social_view_blog_feed_article_image
    }

    override fun bindViews(view: View) {
        coverImage = view.findViewById(R.id.blog_view_image)
    }

    /**
     * Only cover is used here; blogId, imageList and burriedWrapper are ignored.
     */
    override fun loadCover(
        cover: String,
        blogId: String,
        imageList: java.util.ArrayList<FeedImageWrapper>,
        burriedWrapper: FeedBuriedPointWrapper?
    ) {

        //1.设置高宽比 16：9
        var imageWidth = ScreenUtils.getScreenWidth()
        // For a 1080-pixel-wide screen, 1080 * 9 / 16 = 607.5, which is truncated to 607.
        var imageHeight = (imageWidth*9.0f/16.0f).toInt()
        //2.设置宽高
        setImageSize(imageWidth,imageHeight);
        //3.加载图片
        loadWithGlide(coverImage,cover,CornerType.ALL)
    }


}
