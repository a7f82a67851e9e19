package com.solvator.followme.manager

import android.app.Activity
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.followme.R
import com.solvator.widget.dialog.MessageDialogBuilder

/**
 * 意见反馈弹框: counts the app starts and, once enough starts have been made, asks the user one
 * time for feedback. Confirming opens the suggestion feedback page.
 */
class FeedBackDialogManager private constructor() {

    /**
     * Called on each start of the main process.
     */
    fun recordAppStart() {
        val sp = SPUtils.getInstance()
        sp.put(KEY_APP_START_COUNT, sp.getInt(KEY_APP_START_COUNT, 0) + 1)
    }

    /**
     * Shows the feedback dialog on the given page when the start count has reached
     * START_COUNT_TO_ASK and the dialog has not been shown before.
     */
    fun checkAndShowDialog(activity: Activity) {
        val sp = SPUtils.getInstance()
        if (sp.getBoolean(KEY_DIALOG_SHOWN, false) || sp.getInt(KEY_APP_START_COUNT, 0) < START_COUNT_TO_ASK) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        sp.put(KEY_DIALOG_SHOWN, true)
        MessageDialogBuilder(activity)
            .setTitle(R.string.feedback_dialog_title)
            .setMessage(R.string.feedback_dialog_message)
            .addAction(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .addAction(R.string.feedback_dialog_go) { dialog, _ ->
                ActivityRouterHelper.openSuggestionFeedback(activity)
                dialog.dismiss()
            }
            .create()
            .show()
    }

    companion object {
        private const val KEY_APP_START_COUNT = "feedback_app_start_count"
        private const val KEY_DIALOG_SHOWN = "feedback_dialog_shown"
        private const val START_COUNT_TO_ASK = 5

        private val lazyInstance: FeedBackDialogManager by lazy { FeedBackDialogManager() }

        @JvmStatic
        fun getInstance(): FeedBackDialogManager = lazyInstance
    }
}
