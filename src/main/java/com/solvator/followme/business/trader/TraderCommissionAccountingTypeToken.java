package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.ServiceFeeAccountingResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the ServiceFeeAccountingResponse type, which is used only for request type 63.
 */
class TraderService$25$1 extends TypeToken<ServiceFeeAccountingResponse> {
    final TraderService$25 listener;

    TraderService$25$1(TraderService$25 listener) {
        this.listener = listener;
    }
}
