/*
 * Gson type token for LoginByEmailResponse. RegisterByPhoneSuccessListener uses it to parse the
 * phone registration reply, so registration shares the email login reply shape.
 */
package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.login.LoginByEmailResponse;
import com.google.gson.reflect.TypeToken;

/**
 * @if English
 * 通过手机注册成功后，服务器返回的信息.
 * @else
 * 通过手机注册成功后，服务器返回的信息.
 * @endif
 */
class RegisterByPhoneResponseType extends
		TypeToken<LoginByEmailResponse> {

	final RegisterByPhoneSuccessListener listener;

	RegisterByPhoneResponseType(RegisterByPhoneSuccessListener listener) {
		super();
		this.listener = listener;
	}

}
