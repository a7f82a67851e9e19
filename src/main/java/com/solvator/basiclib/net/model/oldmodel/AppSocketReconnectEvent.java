package com.solvator.basiclib.net.model.oldmodel;

import com.solvator.basiclib.manager.socketio.NewAppSocket;

/**
 * Creating this event cancels the subscriber of the app socket if it is connected.
 */
public class AppSocketReconnectEvent {
    public AppSocketReconnectEvent() {
        // The subscriber is cancelled only when connected. Otherwise creating the event does
        // nothing.
        if (NewAppSocket.Manager.Companion.getInstance().isConnected()){
            NewAppSocket.Manager.Companion.getInstance().cancelSubscriber();
        }
    }
}
