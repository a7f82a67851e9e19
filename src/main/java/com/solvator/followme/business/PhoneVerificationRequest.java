package com.solvator.followme.business;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solvator.followme.business.request.SendCertificationCodeObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * @if English
 * Phone verification request
 * @else
 * Phone verification request
 * @endif
 */
class PhoneVerificationRequest extends SendCertificationCodeObjectRequest {

	final RegisterService service;
	
	
	/**
	 * @if English
	 * Phone verification request
	 * @param url
	 * @param jsonRequest
	 * @param listener
	 * @param errorListener
	 * @else
	 * Phone verification request
	 * @param url
	 * @param jsonRequest
	 * @param listener
	 * @param errorListener
	 * @endif
	 */
	PhoneVerificationRequest(RegisterService service,String url, JSONObject jsonRequest,
			Response.Listener listener, Response.ErrorListener errorListener) {
		// This extends SendCertificationCodeObjectRequest, not CommonJsonObjectRequest. The
		// service is only stored.
		super(url, jsonRequest, listener, errorListener);
		this.service = service;
	}

	/* (non-Javadoc)
	 * @see com.solvator.followme.business.request.SendCertificationCodeObjectRequest#getHeaders()
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// The base class headers are replaced, not merged, so only what buildAuthHeaders() returns
		// is sent.
		return RegisterService.buildAuthHeaders();
	}

}
