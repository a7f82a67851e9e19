/*
 * Shows an article message as one cover image: bindData loads only the cover and ignores the image
 * list. An empty cover skips loading, leaving the image view as the layout defines it.
 */
package com.solvator.componentchat.newim.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solvator.componentchat.R

class CustomArticleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CustomBaseImageView(context, attrs, defStyleAttr) {

    private var imageOne: ImageView? = null

    override fun initViews(view: View) {
        imageOne = view.findViewById(R.id.iv_image_one)
    }

    override fun bindData(cover: String, imageList: MutableList<String>) {
        if (!TextUtils.isEmpty(cover)) {
            loadImage(imageOne, cover)
        }
    }

    override fun getContentResId(): Int {
        return R.layout.chat_view_custom_message_article
    }
}
