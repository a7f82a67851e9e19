/*
 * Shows up to three preview images and a "+N" count of the rest. The cover argument is ignored,
 * and an empty list leaves every view untouched.
 */
package com.solvator.componentchat.newim.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvator.componentchat.R

class CustomMultiImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CustomBaseImageView(context, attrs, defStyleAttr) {

    private var imageOne: ImageView? = null
    private var imageTwo: ImageView? = null
    private var imageThree: ImageView? = null
    private var moreText: TextView? = null

    override fun initViews(view: View) {
        imageOne = view.findViewById(R.id.iv_image_one)
        imageTwo = view.findViewById(R.id.iv_image_two)
        imageThree = view.findViewById(R.id.iv_image_three)
        moreText = view.findViewById(R.id.tv_image_more)
    }

    /**
     * A non-empty list is expected to hold at least three URLs, since indexes 1 and 2 are read
     * without a size check.
     */
    override fun bindData(cover: String, imgList: MutableList<String>) {
        if (imgList.isNotEmpty()) {
            loadImage(imageOne, imgList[0])
            loadImage(imageTwo, imgList[1])
            loadImage(imageThree, imgList[2])
            // Five URLs give "+2" next to the three previews. Exactly three hides the counter.
            if (imgList.size > 3) {
                moreText?.text = TextUtils.concat("+", (imgList.size - 3).toString())
                moreText?.visibility = View.VISIBLE
            } else {
                moreText?.visibility = View.GONE
            }
        }
    }

    override fun getContentResId(): Int {
        return R.layout.chat_view_custom_message_multi_image
    }
}
