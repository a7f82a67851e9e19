package com.solvator.componentchat.newim.ui.widget.groupimage

import android.graphics.Bitmap

/**
 * Told by ProgressHandler once every image of a group avatar has loaded or failed, with the
 * bitmaps in the order they were asked for.
 */
interface OnHandlerListener {
    fun onComplete(bitmaps: Array<Bitmap?>)
}
