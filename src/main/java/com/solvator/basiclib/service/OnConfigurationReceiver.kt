/*
 * Finishes all open activities through ActivityUtils when a locale-change broadcast arrives; a
 * null intent or any other action does nothing.
 */
package com.solvator.basiclib.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 *描述 接收系统语言变化的广播
 */
class OnConfigurationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action.equals(Intent.ACTION_LOCALE_CHANGED)) {

            ActivityUtils.finishAllActivities()

        }
    }
}
