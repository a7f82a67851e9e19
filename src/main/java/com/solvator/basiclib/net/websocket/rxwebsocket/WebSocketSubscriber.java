package com.solvator.basiclib.net.websocket.rxwebsocket;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.WebSocket;

/**
 * Observer of RxWebSocket.get: turns each WebSocketInfo into a callback. It counts as connecting
 * from subscription (and from each reconnect) until the socket opens or the stream ends.
 */
public abstract class WebSocketSubscriber implements Observer<WebSocketInfo> {

    private static final int NORMAL_CLOSURE = 1000;

    private Disposable disposable;

    private WebSocket webSocket;

    private volatile boolean connecting;

    @Override
    public final void onSubscribe(Disposable d) {
        disposable = d;
        connecting = true;
    }

    @Override
    public final void onNext(WebSocketInfo info) {
        switch (info.getEvent()) {
            case WebSocketInfo.OPEN:
                connecting = false;
                webSocket = info.getWebSocket();
                onOpen(webSocket);
                break;
            case WebSocketInfo.MESSAGE:
                onMessage(info.getText());
                break;
            case WebSocketInfo.RECONNECTING:
                connecting = true;
                onReconnecting();
                break;
            case WebSocketInfo.CLOSING:
                onClosing();
                break;
            case WebSocketInfo.CLOSED:
                webSocket = null;
                onClosed();
                break;
            case WebSocketInfo.FAILURE:
                webSocket = null;
                onFailure();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        connecting = false;
        webSocket = null;
    }

    @Override
    public void onComplete() {
        connecting = false;
    }

    protected void onOpen(WebSocket webSocket) {
    }

    protected void onMessage(String text) {
    }

    protected void onReconnecting() {
    }

    protected void onClosing() {
    }

    protected void onClosed() {
    }

    protected void onFailure() {
    }

    /**
     * 是否正在连接(或重连)
     */
    public boolean isConnecting() {
        return connecting;
    }

    /**
     * 校验连接: an open socket must still accept a frame; when it does not, it is cancelled so the
     * failure path reconnects it.
     */
    public void checkConnection() {
        WebSocket current = webSocket;
        if (current != null && !current.send("")) {
            current.cancel();
        }
    }

    /**
     * 主动断开: closes the socket normally, which ends with onClosing/onClosed.
     */
    public void disconnect() {
        WebSocket current = webSocket;
        if (current != null) {
            current.close(NORMAL_CLOSURE, null);
        }
    }

    /**
     * 取消订阅: stops the callbacks and closes the socket.
     */
    public void dispose() {
        connecting = false;
        webSocket = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
