package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.FollowResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the FollowResponse type through this subclass's type argument.
 */
class TraderFollowersTypeToken extends TypeToken<FollowResponse> {
    final TraderFollowersListener listener;

    TraderFollowersTypeToken(TraderFollowersListener listener) {
        this.listener = listener;
    }
}
