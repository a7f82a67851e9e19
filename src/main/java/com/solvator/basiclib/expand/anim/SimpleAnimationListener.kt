/*
 * Gives every AnimatorListener callback an empty body, so subclasses override only the events they
 * need, as the reveal end listener does.
 */
package com.solvator.basiclib.expand.anim

import android.animation.Animator

abstract class SimpleAnimationListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {

    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
