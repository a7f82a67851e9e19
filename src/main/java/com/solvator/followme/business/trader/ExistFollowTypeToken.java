package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.user.GetExistFollowResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the GetExistFollowResponse type through this subclass's type argument.
 */
class TraderService$19$1 extends TypeToken<GetExistFollowResponse> {
    final TraderService$19 listener;

    TraderService$19$1(TraderService$19 listener) {
        this.listener = listener;
    }
}
