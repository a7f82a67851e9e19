package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.user.MT4AccountV2Response;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the MT4AccountV2Response type so that Gson can read it through getType().
 */
class MineService$13$1 extends TypeToken<MT4AccountV2Response> {
    final MineService$13 listener;

    MineService$13$1(MineService$13 this$1) {
        this.listener = this$1;
    }
}
