package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.TraderResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the TraderResponse type through this subclass's type argument.
 */
class TradersTypeToken extends TypeToken<TraderResponse> {
    final TradersListener listener;

    TradersTypeToken(TradersListener listener) {
        this.listener = listener;
    }
}
