/*
 * Shows a location row, a medal honor text and a user introduction, and folds honorText and
 * expandTextSecond to a shared line budget. setMedalHonor and setUserInfo each pass setContent a
 * callback that increments index. adjustLineLimits runs on every even count, so the limits are
 * worked out once both texts have reported. A tap on the root calls expandContent, hides imageView
 * and turns off further clicks.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersViewTraderDetailSocialinfoBinding

class TraderDetailSocialInfo : FrameLayout {
    /**
     * Shared counter of setContent callbacks from both texts; only its parity is read.
     */
    var index = 0
    var dataBinding: FollowtradersViewTraderDetailSocialinfoBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        dataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.followtraders_view_trader_detail_socialinfo,
                this,
                true
        )
        dataBinding.root.setOnClickListener {
            expandContent()
            dataBinding.imageView.visibility = View.GONE
            // The listener stays attached, but a non-clickable root stops handling taps, so
            // expanding happens once.
            dataBinding.root.isClickable = false
        }

    }

    /**
     * 根据location是否为空，显示隐藏location和第三个text
     */
    private fun updateLocationVisibility(location: String?) {
        dataBinding.apply {
            // TextUtils.isEmpty treats null and "" alike, so either hides textSecond together with
            // textThird.
            if (TextUtils.isEmpty(location)) {
                textSecond.visibility = View.GONE
                textThird.visibility = View.GONE
            } else {
                textSecond.visibility = View.VISIBLE
                textThird.visibility = View.VISIBLE

            }
        }
    }

    fun expandContent() {
        dataBinding.apply {
            honorText.performExpand()
            expandTextSecond.performExpand()
            // Visibility is recomputed from textSecond's own text, so a location row hidden by
            // adjustLineLimits returns on expand only if a location was set.
            updateLocationVisibility(textSecond.text.toString())
        }
    }

    fun getMedalHonorContent(): CharSequence {
        return dataBinding.honorText.content
    }

    fun adjustLineLimits() {
        dataBinding.apply {
            if (honorText.getmLineCount() > 2) {
                honorText.setmLimitLines(2)
                imageView.visibility = View.VISIBLE
            }
            // Example: honor 2 lines plus introduction 2 lines reaches 4, which hides the location
            // row and caps the introduction; 1 plus 2 only restores the row from textSecond's
            // text.
            if (honorText.getmLineCount() + expandTextSecond.getmLineCount() >= 4) {
                imageView.visibility = View.VISIBLE
                textThird.visibility = View.GONE
                textSecond.visibility = View.GONE
                expandTextSecond.setmLimitLines(2)
            } else {
                updateLocationVisibility(textSecond.text.toString())
            }
        }
    }

    fun setLocation(location: String?) {
        dataBinding.apply {
            textSecond.text = location
            updateLocationVisibility(location)
        }
    }

    fun setMedalHonor(charSequence: CharSequence) {
        dataBinding.apply {
            honorText.apply{
                visibility= View.VISIBLE
            }
            textFourth.visibility = View.VISIBLE
            honorText.setContent(charSequence) {
                // The first callback leaves index odd and does nothing; the next one, from either
                // text, makes it even and runs adjustLineLimits.
                index++
                if (index % 2 == 0) {
                    adjustLineLimits()
                }
            }
        }
    }

    fun setUserInfo(userInfo: String?) {
        // A null or empty introduction falls back to the followtraders_user_empty_introduce
        // string.
        val result = if (TextUtils.isEmpty(userInfo)) ResUtils.getString2(R.string.followtraders_user_empty_introduce) else userInfo
        dataBinding.expandTextSecond.setContent(result) {
            index++
            if (index % 2 == 0) {
                adjustLineLimits()
            }
        }
    }

}
