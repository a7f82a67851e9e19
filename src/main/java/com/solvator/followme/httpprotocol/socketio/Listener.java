/*
 * Bridges a Socket.IO event listener to an activity. Each event goes to the CallBack on that
 * activity's UI thread, but only while the activity is still reachable and not finishing;
 * otherwise the event is dropped.
 */
package com.solvator.followme.httpprotocol.socketio;

import android.app.Activity;

import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;

public class Listener implements Emitter.Listener {
    /**
     * Held weakly so that a registered listener does not keep the activity alive.
     */
    private WeakReference<Activity> mReference;
    CallBack mCallBack;

    public Listener(Activity activity, CallBack callBack) {
        mReference = new WeakReference<>(activity);
        mCallBack = callBack;
    }

    public interface CallBack {
        void call(Object... args);
    }

    @Override
    public void call(final Object... args) {
        if (mReference.get() != null && !mReference.get().isFinishing()) {
            mReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCallBack.call(args);
                }
            });
        }
    }
}
