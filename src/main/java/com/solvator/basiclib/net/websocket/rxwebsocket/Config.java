/*
 * Holds what RxWebSocket reads when it opens sockets: the OkHttp client, the reconnect wait, and
 * the logging switch with its tag. Only Builder can create one, and the getters are
 * package-private, so only code in this package reads them. Defaults are a 1-second wait, logging
 * off and the tag RxWebSocket.
 */
package com.solvator.basiclib.net.websocket.rxwebsocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * RxWebSocket 全局配置: the OkHttp client the sockets are opened with, the wait before a reconnect
 * and the logging switch.
 */
public class Config {

    private OkHttpClient client;
    private long reconnectInterval = 1;
    private TimeUnit reconnectIntervalTimeUnit = TimeUnit.SECONDS;
    private boolean showLog;
    private String logTag = "RxWebSocket";

    private Config() {
    }

    OkHttpClient getClient() {
        return client;
    }

    long getReconnectInterval() {
        return reconnectInterval;
    }

    TimeUnit getReconnectIntervalTimeUnit() {
        return reconnectIntervalTimeUnit;
    }

    boolean isShowLog() {
        return showLog;
    }

    String getLogTag() {
        return logTag;
    }

    public static class Builder {

        /**
         * build hands out this same instance, so Builder setters called after build still change
         * the built Config.
         */
        private final Config config = new Config();

        public Builder setShowLog(boolean showLog, String logTag) {
            config.showLog = showLog;
            config.logTag = logTag;
            return this;
        }

        public Builder setClient(OkHttpClient client) {
            config.client = client;
            return this;
        }

        public Builder setReconnectInterval(long reconnectInterval, TimeUnit timeUnit) {
            // The pair feeds Observable.timer in RxWebSocket; an interval of 0 reopens a failed
            // socket without waiting.
            config.reconnectInterval = reconnectInterval;
            config.reconnectIntervalTimeUnit = timeUnit;
            return this;
        }

        /**
         * Without a client a default OkHttpClient is used.
         */
        public Config build() {
            if (config.client == null) {
                config.client = new OkHttpClient();
            }
            return config;
        }
    }
}
