package com.solvator.followme.business;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solvator.followme.business.request.CommonJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * @if English
 * set nick name request
 * @else
 * set nick name request
 * @endif
 */
class SetNickNameRequest extends CommonJsonObjectRequest {

	final RegisterService service;
	
	
	/**
	 * @if English
	 * set nick name request
	 * @param url
	 * @param jsonRequest
	 * @param listener
	 * @param errorListener
	 * @else
	 * set nick name request
	 * @param url
	 * @param jsonRequest
	 * @param listener
	 * @param errorListener
	 * @endif
	 */
	SetNickNameRequest(RegisterService service, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
		// The service is stored but plays no part in building the headers.
		super(url, jsonRequest, listener, errorListener);
		this.service = service;
	}

	/* (non-Javadoc)
	 * @see com.solvator.followme.business.request.CommonJsonObjectRequest#getHeaders()
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// The base class headers are replaced, not merged, so only what buildAuthHeaders() returns
		// is sent.
		return RegisterService.buildAuthHeaders();
	}

}
