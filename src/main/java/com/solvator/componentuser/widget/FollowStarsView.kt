/*
 * Shows a horizontal row of five star images, all created hidden. setStars clears the row, clamps
 * the count to 0 to 5 and reveals that many stars from the left. setStarImageResource changes the
 * picture of all five stars at once, whether they are shown or not.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentuser.R

class FollowStarsView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : LinearLayout(
    context,
    attrs,
    defStyleAttr){

    private var starViews = mutableListOf<ImageView>()
    init {
        orientation = HORIZONTAL

        // Builds exactly five stars, each with a bottom margin, so starViews always holds indices
        // 0 to 4.
        for (x in 0..4){
            val v = ImageView(context)
            v.setImageResource(R.mipmap.follow_star_stars_small)
            v.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0,0,0,ResUtils.getDimension2(R.dimen.x2).toInt())
            }
            addView(v)
            starViews.add(v)
            v.visibility = GONE
        }
    }


    fun setStars(stars: Int){
        // Hiding everything first lets a lower count shrink the row, for example 4 and then 2
        // leaves two stars.
        hideStars()
        // Clamping keeps the loop inside starViews: 7 shows five stars, and -2 shows none.
        val s = when {
            stars > 5 -> 5
            stars < 0 -> 0
            else -> stars
        }
        for (x in 0 until s){
            starViews[x].visibility = VISIBLE
        }
    }

    fun setStarImageResource(@DrawableRes resId: Int = R.mipmap.follow_star_stars){
        starViews.forEach { it.setImageResource(resId) }
    }

    fun hideStars(){
        starViews.forEach { it.visibility = GONE }
    }
}
