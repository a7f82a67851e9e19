/*
 * Gson type token for GetExistFollowResponse; ExistFollowListener creates one per response,
 * passing itself in as the stored listener.
 */
package com.solvator.followme.business.trader;

import com.solvator.followme.httpprotocol.response.user.GetExistFollowResponse;
import com.google.gson.reflect.TypeToken;

class ExistFollowTypeToken extends TypeToken<GetExistFollowResponse> {
    final ExistFollowListener listener;

    ExistFollowTypeToken(ExistFollowListener listener) {
        this.listener = listener;
    }
}
