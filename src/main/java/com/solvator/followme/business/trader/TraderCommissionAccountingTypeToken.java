/*
 * Gson type token for ServiceFeeAccountingResponse; TraderCommissionListener uses it when its
 * request type is 63 and is kept here as the stored listener.
 */
package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.ServiceFeeAccountingResponse;
import com.google.gson.reflect.TypeToken;

class TraderCommissionAccountingTypeToken extends TypeToken<ServiceFeeAccountingResponse> {
    final TraderCommissionListener listener;

    TraderCommissionAccountingTypeToken(TraderCommissionListener listener) {
        this.listener = listener;
    }
}
