package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.Follow2Response;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the Follow2Response type so that Gson can read it through getType().
 */
class MineService$4$1 extends TypeToken<Follow2Response> {
    final MineService$4 listener;

    MineService$4$1(MineService$4 this$1) {
        this.listener = this$1;
    }
}
