/*
 * Gson type token for GetTraderByIdResponse; TraderByIdListener creates one per reply and passes
 * itself in as the stored listener.
 */
package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.GetTraderByIdResponse;
import com.google.gson.reflect.TypeToken;

class TraderByIdTypeToken extends TypeToken<GetTraderByIdResponse> {
    final TraderByIdListener listener;

    TraderByIdTypeToken(TraderByIdListener listener) {
        this.listener = listener;
    }
}
