/*
 * Turns OkHttp's callback-based WebSocket into an RxJava stream. Each subscription runs the create
 * block, which opens one socket and hands a new Listener its emitter. The Listener converts OkHttp
 * callbacks into WebSocketInfo events. Errors from the Listener flow into retryWhen, which decides
 * whether the block runs again.
 */
package com.solvator.basiclib.net.websocket.rxwebsocket;

import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Opens OkHttp WebSockets as Observables of WebSocketInfo. A socket that fails with an
 * IOException is reopened after the configured interval (a RECONNECTING event is emitted first);
 * any other failure ends the stream with onError. A socket closed normally completes the stream.
 * Disposing the subscription closes the socket.
 */
public final class RxWebSocket {

    private static final int NORMAL_CLOSURE = 1000;
    /**
     * The protocol reserves 1005 for a close with no code, so it may not be sent in a close frame.
     */
    private static final int NO_STATUS_RECEIVED = 1005;

    private static Config config = new Config.Builder().build();

    private RxWebSocket() {
    }

    public static void setConfig(Config config) {
        // Affects only later get calls, since get captures the config current at call time.
        RxWebSocket.config = config;
    }

    public static Observable<WebSocketInfo> get(String url, Map<String, String> headers) {
        final Config current = config;
        // Shared by every subscription to the returned Observable, including the resubscriptions
        // made by retryWhen, so only the first run skips RECONNECTING.
        final AtomicBoolean started = new AtomicBoolean(false);
        return Observable.<WebSocketInfo>create(emitter -> {
            if (started.getAndSet(true)) {
                emitter.onNext(new WebSocketInfo(WebSocketInfo.RECONNECTING, null, null));
            }
            Request.Builder builder = new Request.Builder().url(url);
            // headers must not be null; header replaces any earlier value with the same name.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            WebSocket webSocket = current.getClient().newWebSocket(builder.build(), new Listener(current, emitter));
            // Runs on dispose and also after the emitter's onComplete or onError, so the socket of
            // every attempt gets a close call with 1000.
            emitter.setCancellable(() -> webSocket.close(NORMAL_CLOSURE, null));
        }).retryWhen(errors -> errors.flatMap(throwable -> {
            // An IOException makes the timer emit after the interval, which resubscribes with no
            // retry limit. For example, with the default of 1 second, a dropped connection reopens
            // a second later, preceded by a RECONNECTING event.
            if (throwable instanceof IOException) {
                return Observable.timer(current.getReconnectInterval(), current.getReconnectIntervalTimeUnit());
            }
            return Observable.error(throwable);
        }));
    }

    private static final class Listener extends WebSocketListener {

        private final Config config;
        private final ObservableEmitter<WebSocketInfo> emitter;

        Listener(Config config, ObservableEmitter<WebSocketInfo> emitter) {
            this.config = config;
            this.emitter = emitter;
        }

        private void log(String message) {
            if (config.isShowLog()) {
                Log.d(config.getLogTag(), message);
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            log("onOpen " + webSocket.request().url());
            emitter.onNext(new WebSocketInfo(WebSocketInfo.OPEN, webSocket, null));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            log("onMessage " + text);
            emitter.onNext(new WebSocketInfo(WebSocketInfo.MESSAGE, webSocket, text));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            log("onClosing " + code + " " + reason);
            // CLOSING is emitted before the reply close below. A 1005 code is answered with 1000
            // because 1005 cannot be sent; any other code is echoed with its reason.
            emitter.onNext(new WebSocketInfo(WebSocketInfo.CLOSING, webSocket, null));
            // Answers the peer's close so the socket can reach onClosed.
            webSocket.close(code == NO_STATUS_RECEIVED ? NORMAL_CLOSURE : code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            log("onClosed " + code + " " + reason);
            emitter.onNext(new WebSocketInfo(WebSocketInfo.CLOSED, webSocket, null));
            emitter.onComplete();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            log("onFailure " + t);
            // FAILURE comes first so the subscriber drops its socket before retryWhen
            // resubscribes. tryOnError ignores errors that arrive after dispose instead of passing
            // them to RxJava's global handler.
            emitter.onNext(new WebSocketInfo(WebSocketInfo.FAILURE, webSocket, null));
            emitter.tryOnError(t);
        }
    }
}
