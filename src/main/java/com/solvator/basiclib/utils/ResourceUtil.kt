/*
 * Reads a raw resource through the app instance into a String, one caller at a time, and returns
 * an empty string on IOException.
 */
package com.solvator.basiclib.utils

import com.solvator.basiclib.application.FollowMeApp
import java.io.IOException
import java.io.InputStream

object ResourceUtil {
    @Synchronized
    fun getResourceString(resource: Int): String {
        var iStream: InputStream? = null

        try {
            iStream = FollowMeApp.instance.resources.openRawResource(resource)
            // available() is taken as the full size.
            val data = ByteArray(iStream.available())
            iStream.read(data)
            iStream.close()
            return String(data)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }
}
