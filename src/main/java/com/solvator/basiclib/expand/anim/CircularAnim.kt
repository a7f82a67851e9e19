/*
 * Runs a circular reveal from this view over its whole activity, then calls go. A view tag blocks
 * a second start until the reveal's return animator ends, and the activity is found by unwrapping
 * the view's context.
 */
package com.solvator.basiclib.expand.anim

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.annotation.ColorRes
import com.solvator.basiclib.R
import top.wefor.circularanim.CircularAnim

fun View.startCircularAnim(
    @ColorRes colorRes: Int = R.color.main_color_orange,
    duration: Long = 300L,
    go: () -> Unit
) {
    // The tag stays true from the start until the return animator ends, so taps in between are
    // ignored.
    if (getTag(R.id.is_circular_anim) as? Boolean == true) return // animating
    context.findActivity()?.let {
        setTag(R.id.is_circular_anim, true)
        CircularAnim.fullActivity(it, this)
            .colorOrImageRes(colorRes)
            .duration(duration)
            .overridePendingTransition(R.anim.not, R.anim.not)
            .deployReturnAnimator {
                it.addListener(object : SimpleAnimationListener() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        setTag(R.id.is_circular_anim, false)
                    }
                })
            }
            .go {
                go()
            }
    }
}

/**
 * Walks ContextWrapper base contexts until it finds an Activity. When this gives null, no reveal
 * runs and go is never called.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.findActivity()
    else -> null
}
