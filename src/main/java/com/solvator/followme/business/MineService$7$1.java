package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.user.FundResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the FundResponse type so that Gson can read it through getType().
 */
class MineService$7$1 extends TypeToken<FundResponse> {
    final MineService$7 listener;

    MineService$7$1(MineService$7 this$1) {
        this.listener = this$1;
    }
}
