package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.TraderDynamicResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the TraderDynamicResponse type through this subclass's type argument.
 */
class TraderService$4$1 extends TypeToken<TraderDynamicResponse> {
    final TraderService$4 listener;

    TraderService$4$1(TraderService$4 listener) {
        this.listener = listener;
    }
}
