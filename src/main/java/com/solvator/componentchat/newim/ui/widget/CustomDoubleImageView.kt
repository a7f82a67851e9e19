/*
 * Shows two images side by side from the first two list entries, ignoring the cover. An empty list
 * leaves both views untouched.
 */
package com.solvator.componentchat.newim.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solvator.componentchat.R

class CustomDoubleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CustomBaseImageView(context, attrs, defStyleAttr) {

    private var imageOne: ImageView? = null
    private var imageTwo: ImageView? = null

    override fun initViews(view: View) {
        imageOne = view.findViewById(R.id.iv_image_one)
        imageTwo = view.findViewById(R.id.iv_image_two)
    }

    /**
     * A non-empty list is expected to hold at least two URLs, since index 1 is read without a size
     * check.
     */
    override fun bindData(cover: String, imgList: MutableList<String>) {
        if (imgList.isNotEmpty()) {
            loadImage(imageOne, imgList[0])
            loadImage(imageTwo, imgList[1])
        }
    }

    override fun getContentResId(): Int {
        return R.layout.chat_view_custom_message_double_image
    }
}
