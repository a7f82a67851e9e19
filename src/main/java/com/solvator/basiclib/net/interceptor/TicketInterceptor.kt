/*
 * Checks each response body for a JSON code of 2000024. When it finds one, it stores the chain,
 * opens the verification web page and registers itself on EventBus. When a VerifyWebTicketEvent
 * arrives, the stored request is rebuilt with the event's ticket in the x-tianyu-ticket header and
 * sent again through the shared OkHttp client. intercept returns the original response unchanged
 * on every path, so callers still get the first reply.
 */
package com.solvator.basiclib.net.interceptor

import android.text.TextUtils

import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.event.VerifyWebTicketEvent
import com.solvator.basiclib.manager.HttpManager

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor

import okio.Buffer
import okio.GzipSource

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 *  Ticket 统一处理
 */
class TicketInterceptor : Interceptor {

    /**
     * Holds only the latest chain that needed verification; a second such response before the
     * event replaces it.
     */
    private var pendingChain:Interceptor.Chain? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val response = chain.proceed(chain.request())
        val responseBody = response.body ?: return response
        val headers = response.headers
        var buffer: Buffer? = null
        val source = responseBody.source()
        val contentLength = responseBody.contentLength()
        // Buffers the whole body without consuming it, so the response can still be read in full
        // downstream.
        source.request(Long.MAX_VALUE)
        buffer = source.buffer
        if (contentLength != 0L) {
            try {
                if ("gzip".equals(headers["Content-Encoding"], true)) {
                    var gzippedResponseBody: GzipSource? = null
                    try {
                        // Works on a clone, so the source's own buffer stays intact; the
                        // decompressed bytes go into a new Buffer.
                        gzippedResponseBody = GzipSource(buffer.clone())
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    } finally {
                        gzippedResponseBody?.close()
                    }
                }

                // UTF-8 is used unless the Content-Type declares another charset.
                var charset = Charset.forName("UTF-8")
                val contentType = responseBody.contentType()
                if (contentType != null) {
                    charset = contentType.charset(charset)
                }
                val bodyString = buffer.clone().readString(charset)
                if (TextUtils.isEmpty(bodyString)) {
                    return response
                }

                val jsonObject = JSONObject(bodyString)
                if (jsonObject.has("code") ){
                    if(2000024 == jsonObject.getInt("code")){
                        pendingChain = chain
                        ActivityRouterHelper.openVerifyWeb()
                        // Registering an object that EventBus already holds throws, so it is
                        // registered only once while waiting.
                        if (!EventBus.getDefault().isRegistered(this)) {
                            EventBus.getDefault().register(this)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        return response
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @Throws(IOException::class)
    fun onEvent(event: VerifyWebTicketEvent) {
        // Unregisters first, so one event serves one pending chain; a later code of 2000024
        // registers again.
        EventBus.getDefault().unregister(this)
        val kept = pendingChain
        pendingChain = null
        kept?.apply {
            val newBuilder = request().newBuilder()
            NetworkModule.replaceHeader(
                request(),
                newBuilder,
                "x-tianyu-ticket",
                event.ticket
            )

            val client = HttpManager.getInstance().okHttpClient
            // Only the retry's response is closed; its result is not passed to any caller.
            client.newCall(newBuilder.build()).execute().close()
        }
    }

}
