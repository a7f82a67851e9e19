/*
 * Inflates a layout with one error text and shows a message there for three seconds before hiding
 * the whole view. showHint sets the text and makes the view visible. It then starts a fresh
 * AlphaAnimation whose end hides the view. cancelHintAnimation stops that pending hide, so the
 * view stays visible until showHint is called again.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentuser.R

class LoginErrorHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var errorHintText: TextView? = null

    private var fadeAnimation: AlphaAnimation? = null

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.user_view_login_error_hint, this)
        errorHintText = rootView.findViewById(R.id.tv_error_hint)
        // Alpha stays at 1; the animation only acts as a timer before the hint is hidden
        fadeAnimation = AlphaAnimation(1f, 1f)
    }

    /**
     * Stops any pending hide and drops the animation; showHint makes a new one.
     */
    fun cancelHintAnimation() {
        fadeAnimation?.cancel()
        fadeAnimation = null
    }

    fun showHint(message: String?) {
        // TextUtils.isEmpty is true for both null and "", so either one shows the generic
        // request-failed text.
        if (TextUtils.isEmpty(message)) {
            errorHintText?.text = ResUtils.getString2(R.string.request_failed_hint)
        } else {
            errorHintText?.text = message
        }
        // Replaces any running timer, so a new hint gets its full three seconds instead of the
        // time left on the last one.
        fadeAnimation?.cancel()
        fadeAnimation = AlphaAnimation(1f, 1f)
        visibility = VISIBLE
        fadeAnimation?.duration = 3000L
        fadeAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The identity check lets only the newest animation hide the view. An end callback
                // from a replaced timer, or one arriving after cancelHintAnimation set the field
                // to null, leaves the view visible.
                if (animation === fadeAnimation) {
                    visibility = GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        this.startAnimation(fadeAnimation)
    }
}
