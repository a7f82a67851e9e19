/*
 * Gson type token for SetNickNameResponse. CheckNickNameSuccessListener uses it to parse the nick
 * name check reply, so the check shares the set-nick-name response shape.
 */
package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.login.SetNickNameResponse;
import com.google.gson.reflect.TypeToken;

/**
 * @if English
 * 校验用户名是否已经存在请求返回。
 * @else
 * 校验用户名是否已经存在请求返回。
 * @endif
 */
class CheckNickNameResponseType extends TypeToken<SetNickNameResponse> {

	final CheckNickNameSuccessListener listener;

	CheckNickNameResponseType(CheckNickNameSuccessListener listener) {
		super();
		this.listener = listener;
	}

}
