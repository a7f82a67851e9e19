/*
 * Gson type token for ServiceFeeApplyResponse; TraderCommissionListener uses it for every request
 * type other than 63.
 */
package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.trader.ServiceFeeApplyResponse;
import com.google.gson.reflect.TypeToken;

class TraderCommissionApplyTypeToken extends TypeToken<ServiceFeeApplyResponse> {
    final TraderCommissionListener listener;

    TraderCommissionApplyTypeToken(TraderCommissionListener listener) {
        this.listener = listener;
    }
}
