package com.solvator.followme.business;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solvator.followme.business.request.CommonJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * @if English
 * check nick name request
 * @else
 * check nick name request
 * @endif
 */
class CheckNickNameRequest extends CommonJsonObjectRequest {

	final RegisterService service;
	
	/**
	 * @if English
	 * check nick name request 内部类.
	 * @param url
	 * @param jsonRequest
	 * @param listener
	 * @param errorListener
	 * @else
	 * check nick name request 内部类.
	 * @param url
	 * @param jsonRequest
	 * @param listener
	 * @param errorListener
	 * @endif
	 */
	CheckNickNameRequest(RegisterService service,String url, JSONObject jsonRequest,
			Response.Listener listener, Response.ErrorListener errorListener) {
		// The service is stored but plays no part in building the headers.
		super(url, jsonRequest, listener, errorListener);
		this.service = service ;
	}

	/* (non-Javadoc)
	 * @see com.solvator.followme.business.request.CommonJsonObjectRequest#getHeaders()
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// The base class headers are replaced outright, not merged, so only what
		// buildAuthHeaders() returns is sent.
		return RegisterService.buildAuthHeaders();
	}

}
