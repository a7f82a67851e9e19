package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.GetTraderByIdResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the GetTraderByIdResponse type through this subclass's type argument.
 */
class TraderService$22$1 extends TypeToken<GetTraderByIdResponse> {
    final TraderService$22 listener;

    TraderService$22$1(TraderService$22 listener) {
        this.listener = listener;
    }
}
