/*
 * Shows one blog image thumbnail with an optional type tag and a "+N" badge. Assigning imageBean
 * loads the thumbnail through Glide with a centre crop and rounded corners, then picks the tag
 * from the bean's type. A tap anywhere on the image layout is forwarded to the registered
 * OnClickImageListener along with the inner ImageView.
 */
package com.solvator.componentsocial.widget.image

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.widget.BlogImageView

class TagImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var tagText: TextView? = null
    private var tagImage: ImageView? = null
    /**
     * Found in init. Both the imageBean setter and the click handler assert it is non-null.
     */
    var imageView: ImageView? = null
    private var imageNumText: TextView? = null
    private var imageLayout: ConstraintLayout? = null
    var imageBean: BlogImageView.ImageBean? = null
        set(value) {
            field = value
            // The transformation is rebuilt on every assignment. It centre-crops first, so the
            // corners are rounded on the cropped bitmap.
            val mRadius = ResUtils.getDimensionPixelOffset2(R.dimen.x12)
            val margin = 0
            val roundedCornersTransformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(
                mRadius, margin,
                ResUtils.getColor(R.color.balck_image_color_filter)
            ))
            // Registering the same transformation for WebpDrawable keeps animated WebP thumbnails
            // cropped and rounded like still images.
            val mOptions = RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .centerCrop()
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(roundedCornersTransformation)
                )
                .transform(roundedCornersTransformation)

            // The field was assigned above, so this loads the thumbnail of the new bean.
            GlideApp.with(context)
                .load(imageBean?.urlThumbnail)
                .apply(mOptions).into(imageView!!)
            // Kinds 1 and 99 show an icon, and kinds 2 and 4 show a text label. Both tags are
            // hidden first, so any other value, null included, shows neither.
            tagText?.visibility = View.GONE
            tagImage?.visibility = View.GONE
            when (imageBean?.type) {
                1 -> {
                    tagImage?.visibility = VISIBLE
                    tagImage?.setImageResource(R.mipmap.blog_tag_gif)
                }
                2 -> {
                    tagText?.visibility = VISIBLE
                    tagText?.text = ResUtils.getString2(R.string.graph)
                }
                4 -> {
                    tagText?.visibility = VISIBLE
                    tagText?.text = ResUtils.getString2(R.string.order)
                }
                99 -> {
                    tagImage?.visibility = VISIBLE
                    tagImage?.setImageResource(R.mipmap.blog_tag_live)
                }
                0 -> {
                    tagText?.visibility = View.GONE
                    tagImage?.visibility = View.GONE
                }
            }
        }

    /**
     * Null until set. While it is null, taps are ignored because the handler uses a safe call.
     */
    private var clickListener: OnClickImageListener? = null

    init {
        inflate(context, R.layout.view_tag_image_view, this)
        imageView = findViewById(R.id.image_view)
        tagText = findViewById(R.id.tag_text)
        tagImage = findViewById(R.id.tag_image)
        imageNumText = findViewById(R.id.image_num)
        imageLayout = findViewById(R.id.image_layout)

        // The listener is read at tap time, so a listener set after construction, or replaced
        // later, still receives taps.
        imageLayout?.setOnClickListener {
            clickListener?.onClick(imageView!!)
        }
    }


    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnClickImageListener {
        fun onClick(imageView: ImageView)
    }

    fun getOnClickImageListener(): OnClickImageListener? {
        return clickListener
    }

    fun setOnClickImageListener(clickImgListener: OnClickImageListener?) {
        clickListener = clickImgListener
    }


    @SuppressLint("SetTextI18n")
    fun setNumText(num: Int) {
        // Zero or negative counts hide the badge; a count of 3 reads "+3".
        if (num <= 0) {
            imageNumText?.visibility = View.GONE
            return
        }
        // Made visible again because an earlier call with a non-positive count may have hidden it.
        imageNumText?.visibility = View.VISIBLE
        imageNumText?.text = "+$num"
    }


}
