/*
 * Subclass of SignalEventResponse that passes its NewSocketSignalResponse straight to the parent
 * and adds no state.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse;

public class UserSignalEventResponse extends SignalEventResponse {
    public UserSignalEventResponse(NewSocketSignalResponse tradeSignalResponse) {
        super(tradeSignalResponse);
    }
}
