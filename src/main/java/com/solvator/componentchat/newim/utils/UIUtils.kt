package com.solvator.componentchat.newim.utils

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Small helpers of the chat screens.
 */
object UIUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /** Runs the task on the main thread, at once when already there. */
    @JvmStatic
    fun runOnUiThread(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task()
        } else {
            mainHandler.post(task)
        }
    }
}
