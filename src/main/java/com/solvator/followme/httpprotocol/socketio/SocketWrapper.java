/*
 * Wraps a Socket.IO client socket and passes calls straight through to it. Connects, disconnects,
 * emits and on/once registrations are logged first, and each method returns whatever the wrapped
 * socket returns.
 */
package com.solvator.followme.httpprotocol.socketio;

import com.solvator.basiclib.utils.LogUtils;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.List;

public class SocketWrapper {
    private Socket mSocket;

    public SocketWrapper(Socket socket) {
        mSocket = socket;
    }

    public Socket connect() {
        LogUtils.d("socket io connect ");
        return mSocket.connect();
    }

    public Socket disconnect() {
        LogUtils.d("socket io disconnect ");
        return mSocket.disconnect();
    }

    public Emitter emit(String event, Object... args) {
        // Only the first argument is logged. A call with no arguments, or with a null first
        // argument, logs just the event name.
        if (args.length > 0 && args[0] != null) {
            LogUtils.d("socket io emit " + event + " args[0]=" + args[0].toString());
        } else {
            LogUtils.d("socket io emit " + event);
        }
        return mSocket.emit(event, args);
    }

    public boolean hasListeners(String event) {
        return mSocket.hasListeners(event);
    }

    public List<Emitter.Listener> listeners(String event) {
        return mSocket.listeners(event);
    }

    /**
     * Removes every listener from every event and writes no log line. This also detaches any
     * Listener objects added through on or once.
     */
    public Emitter off() {
        return mSocket.off();
    }

    public Emitter off(String event) {
        return mSocket.off(event);
    }

    public Emitter off(String event, Emitter.Listener fn) {
        return mSocket.off(event, fn);
    }

    public Emitter on(String event, Emitter.Listener fn) {
        LogUtils.d("socket io on " + event);
        return mSocket.on(event, fn);
    }

    public Emitter once(String event, Emitter.Listener fn) {
        LogUtils.d("socket io once " + event);
        return mSocket.once(event, fn);
    }
}
