package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.login.SetNickNameResponse;
import com.google.gson.reflect.TypeToken;

/**
 * @if English
 * set nick name response type.
 * @else
 * set nick name response type.
 * @endif
 */
class SetNickNameResponseType extends TypeToken<SetNickNameResponse> {

	final SetNickNameSuccessListener listener;

	/**
	 * Subclassing TypeToken lets Gson parse set nick name replies as SetNickNameResponse.
	 */
	SetNickNameResponseType(SetNickNameSuccessListener listener) {
		super();
		this.listener = listener;
	}

}
