/*
 * Is the base for the chat image-message views: during construction it inflates the subclass's
 * layout into itself and passes the result to initViews. Subclasses then fill their image views
 * through bindData, which calls loadImage, so every preview shares one Glide style.
 */
package com.solvator.componentchat.newim.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentchat.R

abstract class CustomBaseImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * This runs inside the base constructor, so getContentResId and initViews execute before the
     * subclass's own property initializers.
     */
    init {
        initView(context)
    }

    fun initView(context: Context) {
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout.
        val view: View = LayoutInflater.from(context).inflate(getContentResId(), this, true)
        initViews(view)
    }

    protected abstract fun getContentResId(): Int

    protected abstract fun initViews(view: View)

    abstract fun bindData(cover: String, imgList: MutableList<String>)

    /**
     * Does nothing for a null view. The image is decoded as RGB_565 and shows a placeholder while
     * loading. It is center-cropped, then given rounded corners on all sides with radius
     * R.dimen.x12 and margin 0. DiskCacheStrategy.RESOURCE stores the transformed result on disk.
     */
    fun loadImage(imageView: ImageView?, url: String?) {
        imageView?.let {
            GlideApp.with(context)
                .asDrawable()
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.bg_blog_image1)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(CenterCrop(), RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12), 0, RoundedCornersTransformation.CornerType.ALL,ResUtils.getColor(R.color.color_08000000)))
                ).into(imageView)
        }
    }
}
