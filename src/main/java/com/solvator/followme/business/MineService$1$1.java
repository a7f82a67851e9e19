package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.user.FundInfoResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the FundInfoResponse type so that Gson can read it through getType().
 */
class MineService$1$1 extends TypeToken<FundInfoResponse> {
    final MineService$1 listener;

    MineService$1$1(MineService$1 this$1) {
        this.listener = this$1;
    }
}
