package com.solvator.basiclib.net.websocket.rxwebsocket;

import okhttp3.WebSocket;

/**
 * One event of a socket opened by RxWebSocket: opened, text message, reconnecting, closing, closed
 * or failure. WebSocketSubscriber dispatches it to the matching callback.
 */
public class WebSocketInfo {

    static final int OPEN = 0;
    static final int MESSAGE = 1;
    static final int RECONNECTING = 2;
    static final int CLOSING = 3;
    static final int CLOSED = 4;
    static final int FAILURE = 5;

    private final int event;
    private final WebSocket webSocket;
    private final String text;

    WebSocketInfo(int event, WebSocket webSocket, String text) {
        this.event = event;
        this.webSocket = webSocket;
        this.text = text;
    }

    int getEvent() {
        return event;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public String getText() {
        return text;
    }
}
