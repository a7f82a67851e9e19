/*
 * Logs each OkHttp exchange as one debug entry whose detail follows the level. The entry holds the
 * request line, then optional headers and body, then the status with the final URL and elapsed
 * milliseconds, then optional response headers and body.
 */
package com.solvator.basiclib.net.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络请求日志: NONE logs nothing, BASIC the request line and status, HEADERS adds the headers,
 * BODY adds the request and response bodies.
 */
public class HttpLoggingSensorInterceptor implements Interceptor {

    private static final String TAG = "HttpLoggingSensor";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    /**
     * The field is volatile so a setLevel from another thread is seen by the next request, and it
     * starts at NONE so nothing is logged until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingSensorInterceptor setLevel(Level level) {
        // A null level maps to NONE, so intercept never sees null.
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The level is read once into a local, so a setLevel made during the request cannot mix
        // two levels in one entry.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level == Level.HEADERS || level == Level.BODY) {
            log.append('\n').append(request.headers());
        }
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            // The body is serialized into a local buffer and read as UTF-8 text.
            log.append('\n').append(buffer.readString(UTF8));
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division drops the remainder, so for example 250,900,000 ns gives 250 ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        // response.request().url() is the URL after any redirects, so it can differ from the one
        // logged on the first line.
        log.append("\n<-- ").append(response.code()).append(' ').append(response.request().url())
                .append(" (").append(tookMs).append("ms)");
        if (level == Level.HEADERS || level == Level.BODY) {
            log.append('\n').append(response.headers());
        }
        ResponseBody body = response.body();
        if (level == Level.BODY && body != null) {
            // Reads a copy of the buffered body, so the caller still gets the whole body.
            BufferedSource source = body.source();
            // Pulls the full body into the source's buffer before the response is returned to the
            // caller.
            source.request(Long.MAX_VALUE);
            log.append('\n').append(source.getBuffer().clone().readString(UTF8));
        }
        Log.d(TAG, log.toString());
        return response;
    }
}
