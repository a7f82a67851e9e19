/*
 * OkHttp interceptor that writes each call to logcat at the level chosen through setLevel.
 * intercept reads the level once per call. At BASIC and above it logs the request line, and at
 * HEADERS or BODY it adds the headers and a text body. It then proceeds down the chain and times
 * the call. After that it logs the status line and, again by level, the response headers and a
 * peeked copy of the body. A transport failure is logged and rethrown unchanged.
 */
package com.solvator.basiclib.di.component;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 网络请求日志（logcat 标签 "OkHttp"）。NONE 不记录；BASIC 记录请求行和响应行；HEADERS 另加请求头和响应头；
 * BODY 另加文本类型的请求体和响应体（响应体最多 1 MB）。
 */
public class CustomLoggingInterceptor implements Interceptor {

    private static final String TAG = "OkHttp";
    /**
     * 1024 * 1024 = 1,048,576 bytes is the most of a response body that peekBody copies for
     * logging.
     */
    private static final long MAX_BODY = 1024 * 1024;

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private volatile Level level = Level.NONE;

    public CustomLoggingInterceptor setLevel(Level level) {
        // A null level becomes NONE, so intercept never compares against null.
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copying the volatile field once keeps one call at one level even if setLevel runs on
        // another thread meanwhile.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        RequestBody requestBody = request.body();
        Log.d(TAG, "--> " + request.method() + " " + request.url()
                + (requestBody != null ? " (" + requestBody.contentLength() + "-byte body)" : ""));
        if (logHeaders) {
            logHeaders(request.headers());
            if (logBody && requestBody != null && isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                // The body is written into an in-memory Buffer so its text can be read out for the
                // log.
                requestBody.writeTo(buffer);
                Log.d(TAG, buffer.readString(charset(requestBody.contentType())));
            }
            Log.d(TAG, "--> END " + request.method());
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            // The IOException is logged and then rethrown so callers still see the failure.
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        // The elapsed time covers everything later in the chain, including the network round trip.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        Log.d(TAG, "<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            ResponseBody body = response.body();
            if (logBody && body != null && isText(body.contentType())) {
                // peekBody copies at most MAX_BODY bytes into a separate body, so the response
                // handed back to the caller still has its stream unread.
                Log.d(TAG, response.peekBody(MAX_BODY).string());
            }
            Log.d(TAG, "<-- END HTTP");
        }
        return response;
    }

    private static void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            Log.d(TAG, headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType type) {
        // Uses the charset parameter of the content type when present, otherwise UTF-8. For
        // example, text/plain; charset=ISO-8859-1 decodes as ISO-8859-1.
        Charset charset = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
