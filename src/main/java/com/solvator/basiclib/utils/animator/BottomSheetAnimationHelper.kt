/*
 * Animates a bottom sheet in and out. initAnimationHeight stores the background and sheet views,
 * hides them, and starts the slide-in after layout. doAnimationOut slides the sheet down and fades
 * the background, then calls the listener set through setAnimationOutListener. Both directions
 * share the stored views and the same duration.
 */
package com.solvator.basiclib.utils.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * 底部弹层的进出动画：内容从底部滑入、背景淡入；退出时反向播放，结束后回调
 */
class BottomSheetAnimationHelper {

    private var bgView: View? = null
    private var sheetView: View? = null
    private var animationOutListener: (() -> Unit)? = null
    private var isAnimatingOut = false

    /**
     * 记下背景和内容 view，在内容测量出高度后播放进入动画
     */
    fun initAnimationHeight(bgView: View?, sheetView: View?) {
        this.bgView = bgView
        this.sheetView = sheetView
        // Hidden until the slide-in starts, so the sheet does not flash in its final place.
        bgView?.alpha = 0f
        sheetView?.visibility = View.INVISIBLE
        // Posting waits until the sheet has been laid out, so its height is known when the
        // slide-in reads it.
        sheetView?.post { doAnimationIn() }
    }

    fun setAnimationOutListener(listener: () -> Unit) {
        animationOutListener = listener
    }

    private fun doAnimationIn() {
        val sheet = sheetView ?: return
        val height = sheet.height.toFloat()
        // Starting one full height down puts the sheet just below its final place; for example, a
        // 600 px sheet moves from 600 to 0.
        sheet.translationY = height
        sheet.visibility = View.VISIBLE
        val set = AnimatorSet()
        val slide = ObjectAnimator.ofFloat(sheet, View.TRANSLATION_Y, height, 0f)
        val bg = bgView
        if (bg != null) {
            set.playTogether(slide, ObjectAnimator.ofFloat(bg, View.ALPHA, bg.alpha, 1f))
        } else {
            set.play(slide)
        }
        set.duration = DURATION
        set.interpolator = DecelerateInterpolator()
        set.start()
    }

    /**
     * 播放退出动画，结束后调用 setAnimationOutListener 设置的回调；重复调用只播放一次
     */
    fun doAnimationOut() {
        // isAnimatingOut is never cleared, so after the first call every later call on this helper
        // does nothing.
        if (isAnimatingOut) {
            return
        }
        val sheet = sheetView
        if (sheet == null) {
            animationOutListener?.invoke()
            return
        }
        isAnimatingOut = true
        val set = AnimatorSet()
        // Starts from the current translationY, so an exit requested during the slide-in carries
        // on from where the sheet is.
        val slide = ObjectAnimator.ofFloat(sheet, View.TRANSLATION_Y, sheet.translationY, sheet.height.toFloat())
        val bg = bgView
        if (bg != null) {
            set.playTogether(slide, ObjectAnimator.ofFloat(bg, View.ALPHA, bg.alpha, 0f))
        } else {
            set.play(slide)
        }
        set.duration = DURATION
        set.interpolator = AccelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The listener is read when the animation ends, so a listener set after
                // doAnimationOut was called is still used.
                animationOutListener?.invoke()
            }
        })
        set.start()
    }

    companion object {
        private const val DURATION = 250L
    }
}
