/*
 * Wraps asynchronous GET requests to the mobile API through one shared OkHttp client. Each
 * overload adds the configured base URL in front of the given path, enqueues the call and returns
 * the Call so the caller can cancel it. The first overload reports elapsed time and the second
 * forwards the finished call to a caller-supplied Callback; both pass the body text, or null, to a
 * lambda. The third sends the request and ignores the result.
 */
package com.solvator.basiclib.utils.okhttp

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.manager.HttpManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * @Description OkHttp网络请求工具类
 */
object OkHttpUtils {

    /**
     * Fetched once, when the object is first used, so every request shares this client's
     * connection pool and settings.
     */
    private val okHttpClient = HttpManager.getInstance().okHttpClient

    fun doGet(url: String, requestTimeCallback: (url: String) -> Unit, callback: (data: String?) -> Unit): Call {

        // Wall-clock start time, used only for the elapsed-time report below.
        val beginReqTime = System.currentTimeMillis()

        // The path is appended as-is, so it must fit directly after the base URL string.
        val requestUrl = Config.BaseUrlManager.getMapiApiUrl() + url
        val request = Request.Builder()
                .url(requestUrl)
                .get()
                .build()

        val call = okHttpClient.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // On failure no elapsed time is reported; the callback only gets null.
                callback.invoke(null)
            }

            override fun onResponse(call: Call, response: Response) {

                val body = response.body
                if (body != null) {
                    if (FollowMeApp.getInstance().isCanChangeHost) {
                        // Reports the relative url, not the full URL, for example
                        // "user/info->120ms" for a call that took 120 ms.
                        requestTimeCallback.invoke(url + "->" + (System.currentTimeMillis() - beginReqTime) + "ms")
                    }
                    // The body can be read only once, so this string is the single copy handed to
                    // the caller.
                    callback.invoke(response.body?.string())
                } else {
                    callback.invoke(null)
                }
            }
        })
        // OkHttp runs the callbacks above on a background thread, not the main thread.
        return call
    }

    /**
     * Same request as the form above, but [timeCallback] is told about the finished call itself
     * (failure, or the response after its body has been read) before [callback] gets the body.
     * Both run on an OkHttp worker thread.
     */
    fun doGet(url: String, timeCallback: Callback, callback: (data: String?) -> Unit): Call {
        val requestUrl = Config.BaseUrlManager.getMapiApiUrl() + url
        val request = Request.Builder()
                .url(requestUrl)
                .get()
                .build()

        val call = okHttpClient.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                timeCallback.onFailure(call, e)
                callback.invoke(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val data = response.body?.string()
                timeCallback.onResponse(call, response)
                callback.invoke(data)
            }
        })
        return call
    }

    fun doGet(url: String): Call {
        val requestUrl = Config.BaseUrlManager.getMapiApiUrl() + url
        val request = Request.Builder()
                .url(requestUrl)
                .get()
                .build()

        val call = okHttpClient.newCall(request)

        call.enqueue(object : Callback {
            // Failures are ignored.
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) {
                // Closing the unread response frees its connection for reuse.
                response.close()
            }
        })
        return call
    }


}
