/*
 * Wraps one NewSocketSignalResponse as a distinct event type. The constructor stores the given
 * message as is, without copying or checking it.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse;

/**
 * 当前账号的信号事件, carrying the signal message as it was received.
 */
public class SignalEventResponse {
    private NewSocketSignalResponse newSocketSignalResponse;

    public SignalEventResponse(NewSocketSignalResponse newSocketSignalResponse) {
        this.newSocketSignalResponse = newSocketSignalResponse;
    }

    public NewSocketSignalResponse getNewSocketSignalResponse() {
        return newSocketSignalResponse;
    }

    /**
     * Replaces the wrapped message; null is accepted, so the getter may return null.
     */
    public void setNewSocketSignalResponse(NewSocketSignalResponse newSocketSignalResponse) {
        this.newSocketSignalResponse = newSocketSignalResponse;
    }
}
