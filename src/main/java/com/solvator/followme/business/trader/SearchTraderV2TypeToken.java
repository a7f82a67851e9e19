/*
 * Gson type token for TraderResponse; SearchTraderV2Listener creates one per response and passes
 * itself in as the stored listener.
 */
package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.TraderResponse;
import com.google.gson.reflect.TypeToken;

class SearchTraderV2TypeToken extends TypeToken<TraderResponse> {
    final SearchTraderV2Listener listener;

    SearchTraderV2TypeToken(SearchTraderV2Listener listener) {
        this.listener = listener;
    }
}
