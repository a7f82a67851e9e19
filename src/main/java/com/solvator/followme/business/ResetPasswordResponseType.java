/*
 * Gson type token for CommonIsSuccessResponse. ResetPasswordSuccessListener builds one for each
 * reply, passing itself in, and feeds getType() to Gson.fromJson.
 */
package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.CommonIsSuccessResponse;
import com.google.gson.reflect.TypeToken;

/**
 * @if English
 * 重置密码请求返回.
 * @else
 * 重置密码请求返回.
 * @endif
 */
class ResetPasswordResponseType extends
		TypeToken<CommonIsSuccessResponse> {

	final ResetPasswordSuccessListener listener;

	ResetPasswordResponseType(ResetPasswordSuccessListener listener) {
		super();
		this.listener = listener;
	}

}
