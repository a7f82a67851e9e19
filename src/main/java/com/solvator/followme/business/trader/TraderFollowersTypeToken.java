package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.FollowResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the FollowResponse type through this subclass's type argument.
 */
class TraderService$16$1 extends TypeToken<FollowResponse> {
    final TraderService$16 listener;

    TraderService$16$1(TraderService$16 listener) {
        this.listener = listener;
    }
}
