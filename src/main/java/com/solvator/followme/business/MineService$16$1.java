package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.user.GetUserStatisticsResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the GetUserStatisticsResponse type so that Gson can read it through getType().
 */
class MineService$16$1 extends TypeToken<GetUserStatisticsResponse> {
    final MineService$16 listener;

    MineService$16$1(MineService$16 this$1) {
        this.listener = this$1;
    }
}
