/*
 * Shows a dialog pinned to the bottom centre of the screen. Its content slides up and fades in on
 * show, and slides down and fades out before the window closes. Every setContentView overload
 * records the view in mContentView, which both animations run on, so content must be set before
 * show. dismiss only starts the exit animation. Its end callback posts the real Dialog.dismiss,
 * and while that animation runs, further dismiss calls return early.
 */
package com.solvator.basiclib.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.solvator.basiclib.R
import com.qmuiteam.qmui.QMUILog
import com.qmuiteam.qmui.util.QMUIDisplayHelper

open class BottomPopDialog(context: Context) : Dialog(context,R.style.QMUI_BottomSheet) {


    /**
     * True only during the exit animation; the entry animation never sets it, so dismiss is
     * accepted while the sheet is still rising.
     */
    private var mIsAnimating: Boolean = false
    private var mContentView: View? = null


    private val TAG = "BottomPopDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window!!.attributes
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // The width is the shorter screen side. On a 1920x1080 landscape screen the dialog is 1080
        // wide, the same as in portrait.
        val n = QMUIDisplayHelper.getScreenWidth(context)
        val m = QMUIDisplayHelper.getScreenHeight(context)
        attributes.width = if (n >= m) m else n
        window!!.attributes = attributes
        this.setCanceledOnTouchOutside(true)
    }


    override fun setContentView(layoutResID: Int) {
        // Inflating with a null parent drops the root's XML layout params; the view is kept so the
        // animations can target it.
        val view = LayoutInflater.from(context).inflate(layoutResID, null)
        mContentView = view
        super.setContentView(view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        mContentView = view
        super.setContentView(view, params)
    }

    override fun setContentView(view: View) {
        mContentView = view
        super.setContentView(view)
    }


    override fun show() {
        // The window must be showing before the entry animation starts on its content.
        super.show()
        animateUp()
        if (mOnBottomSheetShowListener != null) {
            mOnBottomSheetShowListener!!.onShow()
        }
    }

    override fun dismiss() {
        if (mIsAnimating) {
            return
        }
        animateDown()

    }

    private var mOnBottomSheetShowListener: OnBottomSheetShowListener? = null


    private fun animateUp() {
        if (mContentView == null) {
            return
        }

        // Starts one full content height below its resting place and moves to 0 while alpha goes
        // from 0 to 1, over 200 ms. AnimationSet(true) makes the decelerate interpolator apply to
        // both parts.
        val upTrans = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f)
        val alphaAnimationUp = AlphaAnimation(0.0f, 1.0f)
        val upAnimSet = AnimationSet(true)
        upAnimSet.addAnimation(upTrans)
        upAnimSet.addAnimation(alphaAnimationUp)
        upAnimSet.interpolator = DecelerateInterpolator()
        upAnimSet.duration = mAnimationDuration.toLong()
        upAnimSet.fillAfter = true
        mContentView!!.startAnimation(upAnimSet)
    }

    private fun animateDown() {
        if (mContentView == null) {
            return
        }

        val upTrans = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f)

        val disapear = AlphaAnimation(1.0f, 0.0f)

        val upAnimSet = AnimationSet(true)
        upAnimSet.addAnimation(upTrans)
        upAnimSet.addAnimation(disapear)
        upAnimSet.interpolator = DecelerateInterpolator()
        upAnimSet.duration = mAnimationDuration.toLong()
        // fillAfter keeps the content off-screen and transparent after the 200 ms until the posted
        // dismiss closes the window, so it does not flash back into place.
        upAnimSet.fillAfter = true
        upAnimSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mIsAnimating = true
            }

            override fun onAnimationEnd(animation: Animation) {
                mIsAnimating = false
                // 调用父类 Dialog 的 dismiss，避免再次触发本类的退出动画
                mContentView!!.post {
                    try {
                        super@BottomPopDialog.dismiss()
                    } catch (e: Exception) {
                        QMUILog.w(TAG, "dismiss error\n" + Log.getStackTraceString(e))
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        mContentView!!.startAnimation(upAnimSet)
    }

    interface OnBottomSheetShowListener {
        fun onShow()
    }

    /**
     * Returns the last view passed to any setContentView overload, or null before one is set.
     */
    fun getContentView() = mContentView

    companion object {
        private const val mAnimationDuration = 200
    }

}
