/*
 * Base touch listener whose onTouch returns false, so the event is not consumed unless a subclass
 * overrides it.
 */
package com.solvator.basiclib.expand.anim

import android.view.MotionEvent
import android.view.View

abstract class OnViewTouchListener : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }
}
