/*
 * Gives Gson the LoginByEmailResponse type when getLoginMsgData parses the cached login JSON.
 */
package com.solvator.followme.data.shareprefernce;

import com.solvator.followme.httpprotocol.response.login.LoginByEmailResponse;
import com.google.gson.reflect.TypeToken;

final class LoginByEmailResponseTypeToken extends TypeToken<LoginByEmailResponse> {
}
