package com.solvator.followme.business;

import com.solvator.followme.httpprotocol.response.login.PhoneVerificationResponse;
import com.google.gson.reflect.TypeToken;

/**
 * @if English
 * Phone verification response type.
 * @else
 * Phone verification response type.
 * @endif
 */
class PhoneVerificationResponseType extends
		TypeToken<PhoneVerificationResponse> {

	final PhoneVerificationSuccessListener listener;

	/**
	 * Subclassing TypeToken lets Gson parse verification replies as PhoneVerificationResponse.
	 */
	PhoneVerificationResponseType(PhoneVerificationSuccessListener listener) {
		super();
		this.listener = listener;
	}

}
