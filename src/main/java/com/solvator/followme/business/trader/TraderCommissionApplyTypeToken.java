package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.ServiceFeeApplyResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the ServiceFeeApplyResponse type, which is used for every request type other than 63.
 */
class TraderService$25$2 extends TypeToken<ServiceFeeApplyResponse> {
    final TraderService$25 listener;

    TraderService$25$2(TraderService$25 listener) {
        this.listener = listener;
    }
}
