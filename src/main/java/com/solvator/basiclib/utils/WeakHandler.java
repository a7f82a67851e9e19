/*
 * Wraps a main-looper Handler whose Handler.Callback is reached only through a weak reference,
 * while this object holds the callback strongly. Messages sent through the forwarding methods
 * reach the callback for as long as this WeakHandler is reachable. After both are collected,
 * WeakCallback reports each message as unhandled. Runnables given to post and postDelayed never
 * pass through the callback and run either way.
 */
package com.solvator.basiclib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler：回调由本对象持有，消息队列里的 Handler 只弱引用它，
 * 所以排队中的消息不会让页面无法回收；本对象被回收后，收到的消息不再处理。
 */
public class WeakHandler {

    /** Held here so the callback lives exactly as long as this WeakHandler. */
    private final Handler.Callback callback;
    /**
     * Always bound to the main looper, so the callback runs on the main thread whatever thread
     * sends the message.
     */
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper(), new WeakCallback(callback));
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public boolean post(Runnable r) {
        return handler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public Message obtainMessage() {
        return handler.obtainMessage();
    }

    public Message obtainMessage(int what) {
        return handler.obtainMessage(what);
    }

    public Message obtainMessage(int what, Object obj) {
        return handler.obtainMessage(what, obj);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    /**
     * Static, so it keeps no hidden reference to the enclosing WeakHandler.
     */
    private static class WeakCallback implements Handler.Callback {
        private final WeakReference<Handler.Callback> ref;

        WeakCallback(Handler.Callback callback) {
            ref = new WeakReference<>(callback);
        }

        @Override
        public boolean handleMessage(Message msg) {
            Handler.Callback callback = ref.get();
            // A false result, whether the callback is gone or declines the message, falls through
            // to the Handler's default handleMessage, which does nothing.
            return callback != null && callback.handleMessage(msg);
        }
    }
}
