/*
 * Startup task that initializes the tracking bridge with the application instance. It runs off the
 * main thread, but the main thread waits for it to finish.
 */
package com.solvator.basiclib.application.startup

import android.content.Context
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.rousetime.android_startup.AndroidStartup

/**
 * 广告初始化
 */

class AdvertiseStartup : AndroidStartup<Any>() {

    override fun create(context: Context) {
        initAdvertisement()
    }

    override fun callCreateOnMainThread(): Boolean {
        // false means create runs on a background thread rather than on the main thread.
        return false
    }

    override fun waitOnMainThread(): Boolean {
        // true makes the main thread wait for this task before startup continues.
        return true
    }

    /**
     * 广告初始化
     */
    private fun initAdvertisement() {
        // If no tracking bridge is registered, the safe call skips initialization entirely.
        ServiceBridgeManager.trackBridge?.init(FollowMeApp.instance)
    }
}
