/*
 * Shows one image message by loading the first list entry. The cover is ignored, and an empty list
 * leaves the view untouched.
 */
package com.solvator.componentchat.newim.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solvator.componentchat.R

class CustomSingleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CustomBaseImageView(context, attrs, defStyleAttr) {

    private var imageOne: ImageView? = null

    override fun initViews(view: View) {
        imageOne = view.findViewById(R.id.iv_image_one)
    }

    override fun bindData(cover: String, imgList: MutableList<String>) {
        if (imgList.isNotEmpty()) {
            loadImage(imageOne, imgList[0])
        }
    }

    override fun getContentResId(): Int {
        return R.layout.chat_view_custom_message_single_image
    }
}
