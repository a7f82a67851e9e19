/*
 * Watches responses for session loss and logs failed API results. An HTTP 401 logs a logged-in
 * user out. For logged-in users, a JSON body with a Code of 2010013 also logs out when FollowMeApp
 * allows opening the login screen. Other Code values besides 0, 304 and 204 go to the log service
 * as a readable failure report. On the main return path, a USER_TOKEN cookie value is saved when
 * no auth header exists yet. Bodies are read from clones of a peeked buffer, so the returned
 * response stays fully readable.
 */
package com.solvator.basiclib.net.interceptor

import android.text.TextUtils

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.manager.UserManager
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Request

import okio.Buffer
import okio.GzipSource

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * @包名: com.solvator.basiclib.net.interceptor
 * @描述: Token失效拦截
 */
class TokenInterceptor : Interceptor {

    private val charset = Charset.forName("UTF-8")

    /**
     * 未设置 token 时，从 Set-Cookie 的 USER_TOKEN 中读取并保存
     */
    private fun saveUserTokenFromCookies(response: okhttp3.Response?) {
        // Runs only when no auth header is stored and at least one Set-Cookie header is present.
        // Each cookie is split on ';' into its pairs.
        if (response != null && UserManager.getAuthHeader().isEmpty() && !response.headers("Set-Cookie").isEmpty()) {
            val cookieSet = response.headers("Set-Cookie") ?: return
            for (cookie in cookieSet) {
                // dropLastWhile removes trailing empty pieces, for example "a=1;b=2;" becomes
                // ["a=1","b=2"].
                for (cookieValue in cookie.split(";".toRegex()).dropLastWhile { it.isEmpty() }) {
                    if (cookieValue.contains("USER_TOKEN")) {
                        val tokenValue = cookieValue.split("=", limit = 2)
                        // Only the first "=" separates name and value; any further "=" stays in the value.
                        if (tokenValue.size != 2) {
                            // not as we expected
                            return
                        }
                        val token = tokenValue[1]
                        // An empty value keeps the scan going over later pairs and cookies; the
                        // first non-empty value is saved and ends the search.
                        if (!TextUtils.isEmpty(token)) {
                            UserManager.setDefaultToken(token)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * 格式化输出日志
     */
    private fun formatMessage(msg: String): String {
        // Objects and arrays are pretty-printed with an indent of 3, and escaped "\/" becomes "/".
        // Text starting with neither bracket only gets that slash replacement. Text that fails to
        // parse is returned as given.
        try {
            if (msg.isBlank()) {
                return ""
            }
            var str = msg
            if (str.startsWith("{")) {
                str = JSONObject(str).toString(3)
            } else if (str.startsWith("[")) {
                str = JSONArray(str).toString(3)
            }
            return str.replace("\\/", "/")
        } catch (ignored: JSONException) {
            return msg
        }
    }

    private fun logNetworkFailure(chain: Interceptor.Chain, response: okhttp3.Response, statusCode: Int) {
        val request: Request = chain.request()
        val errorLog = StringBuilder("Network Request Failure: {\n")
            .append("  URL: ${request.url}\n")
            .append("  Method: ${request.method}\n")
            .append("  Headers: {\n")
        for (i in 0 until request.headers.size) {
            val headerName = request.headers.name(i)
            // Authorization and Cookie values are masked as "***"; names are matched without
            // regard to case.
            val headerValue = if (headerName.equals("Authorization", true) || headerName.equals("Cookie", true)) "***" else request.headers.value(i)
            errorLog.append("   \"${headerName}\" : \"${headerValue}\",\n")
        }

        errorLog.append("  }\n")

        if (request.body != null) {
            try {
                // The body is written into a separate Buffer to get its text. An IOException is
                // recorded in its place instead of aborting the report.
                val copy = request.newBuilder().build()
                val buffer = Buffer()
                copy.body?.let {
                    it.writeTo(buffer)
                    errorLog.append("  RequestBody: ${formatMessage(buffer.readUtf8())}\n")
                } ?: errorLog.append("  RequestBody: NULL\n")
            } catch (err: IOException) {
                errorLog.append("  RequestBody: {\"err\": \"${err.message}\"}\n")
            }
        }

        val body = response.body
        val source = body?.source()
        // Buffers the full response and reads a clone, so logging does not consume the body that
        // is returned.
        source?.request(Long.MAX_VALUE)
        val responseBody = source?.buffer()?.clone()?.readString(Charset.forName("UTF-8")) ?: "NULL"
        errorLog.append("  Response: {\n")
            .append("    $responseBody;\n")
            .append("  }\n")
            .append("}")

        // Nothing is logged when no log service is set. statusCode is the JSON Code, while
        // response.code is the HTTP status.
        ServiceBridgeManager.logService?.logNetResponse(
            chain.request().url.toString(),
            statusCode,
            response.code,
            errorLog.toString()
        );
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val response: okhttp3.Response
        try {
            response = chain.proceed(chain.request())
        } catch (e: Exception) {
            throw e
        }
        // A 401 is handled from the status alone; the body is not read.
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            if (UserManager.isLoggedIn()) {
                ActivityRouterHelper.logout(true)
            }
        } else {
            val responseBody = response.body ?: return response
            val headers = response.headers
            var buffer: Buffer? = null
            val source = responseBody.source()
            val contentLength = responseBody.contentLength()
            source.request(Long.MAX_VALUE)
            buffer = source.buffer
            // Only a length of exactly 0 skips parsing. An unknown length of -1 is still read.
            if (contentLength != 0L) {
                try {
                    if (UserManager.isLoggedIn()) {
                        if ("gzip".equals(headers["Content-Encoding"], true)) {
                            var gzippedResponseBody: GzipSource? = null
                            try {
                                gzippedResponseBody = GzipSource(buffer.clone())
                                buffer = Buffer()
                                buffer.writeAll(gzippedResponseBody)
                            } finally {
                                gzippedResponseBody?.close()
                            }
                        }
                        // The body is decoded as UTF-8 whatever the Content-Type says.
                        val bodyString = buffer.clone().readString(charset)
                        if (bodyString.isBlank()) {
                            return response
                        }
                        val resultElement: JsonElement = JsonParser().parse(bodyString)
                        if (resultElement.isJsonObject) {
                            val jsonObject = resultElement.asJsonObject
                            if (jsonObject["Code"] != null) {
                                val code = jsonObject["Code"]
                                // Example: a Code of 2010013 from a logged-in user, with the login
                                // screen allowed, logs out. If the login screen is not allowed,
                                // the same code falls to the next branch and is logged as a
                                // failure, because it is not 0, 304 or 204.
                                if (FollowMeApp.isCanOpenLoginActivity() && 2010013 == code.asInt && UserManager.isLoggedIn()) {
                                    ActivityRouterHelper.logout(true)
                                } else if (code.asInt != 0 && code.asInt != 304 && code.asInt != 204) {
                                    logNetworkFailure(chain, response, code.asInt)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Reached after a 401 and after normal parsing. The early returns for a missing or blank
        // body skip this step.
        saveUserTokenFromCookies(response)
        return response
    }

    private fun doNothing() {}
}
