package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.TraderResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the TraderResponse type through this subclass's type argument.
 */
class TraderService$7$1 extends TypeToken<TraderResponse> {
    final TraderService$7 listener;

    TraderService$7$1(TraderService$7 listener) {
        this.listener = listener;
    }
}
