/*
 * Gson type token for CheckNickNameIsChangeInWebResponse. CheckNickNameInWebSuccessListener builds
 * one for each reply, passing itself in, and hands getType() to Gson.fromJson.
 */
package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.login.CheckNickNameIsChangeInWebResponse;
import com.google.gson.reflect.TypeToken;

/**
 * @if English
 * 是否改变用户名请求(web)返回.
 * @else
 * 是否改变用户名请求(web)返回.
 * @endif
 */
class CheckNickNameInWebResponseType extends
		TypeToken<CheckNickNameIsChangeInWebResponse> {

	final CheckNickNameInWebSuccessListener listener;

	CheckNickNameInWebResponseType(CheckNickNameInWebSuccessListener listener) {
		super();
		this.listener = listener;
	}

}
