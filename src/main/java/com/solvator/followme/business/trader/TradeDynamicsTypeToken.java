/*
 * Gson type token for TraderDynamicResponse, holding the TradeDynamicsListener that creates it
 * while parsing a trade dynamics reply.
 */
package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.TraderDynamicResponse;
import com.google.gson.reflect.TypeToken;

class TradeDynamicsTypeToken extends TypeToken<TraderDynamicResponse> {
    final TradeDynamicsListener listener;

    TradeDynamicsTypeToken(TradeDynamicsListener listener) {
        this.listener = listener;
    }
}
