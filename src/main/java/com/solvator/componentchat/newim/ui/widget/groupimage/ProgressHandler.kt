/*
 * Collects bitmaps arriving as messages into slots indexed by arg1 and passes the whole array to
 * the listener once count messages have arrived. A what of 1 stores obj if it is a Bitmap
 * (otherwise null); a what of 2 stores defaultBitmap.
 */
package com.solvator.componentchat.newim.ui.widget.groupimage

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message

/**
 * 主要功能是用来异步接收多图，排列顺序
 */
@SuppressLint("HandlerLeak")
class ProgressHandler(private val defaultBitmap: Bitmap?, count: Int, private var listener: OnHandlerListener?) : Handler() {
    private val bitmaps: Array<Bitmap?> = arrayOfNulls(count)
    private var filledCount = 0
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            1 -> {
                val obj = msg.obj
                val bitmap = if (obj is Bitmap) {
                    obj
                } else {
                    null
                }
                bitmaps[msg.arg1] = bitmap
            }

            2 -> {
                bitmaps[msg.arg1] = defaultBitmap
            }

            else -> {
            }
        }

        // Every message counts, including unknown what codes and repeats of the same slot.
        if (++filledCount == bitmaps.size) {
            listener?.onComplete(bitmaps)
        }
    }
}
