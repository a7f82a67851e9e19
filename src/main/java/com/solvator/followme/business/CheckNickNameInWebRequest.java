package com.solvator.followme.business;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solvator.followme.business.request.CommonJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * @if English
 * check nick name web request for view update view.
 * @else
 * check nick name web request for view update view.
 * @endif
 */
class CheckNickNameInWebRequest extends CommonJsonObjectRequest {

	final RegisterService service;
	
	/**
	 * @if English
	 * check nick name web request for view update view.
	 * @param url
	 * @param jsonRequest
	 * @param listener
	 * @param errorListener
	 * @else
	 * check nick name web request for view update view.
	 * @param url
	 * @param jsonRequest
	 * @param listener
	 * @param errorListener
	 * @endif
	 */
	CheckNickNameInWebRequest(RegisterService service,String url,
			JSONObject jsonRequest, Response.Listener listener,
			Response.ErrorListener errorListener) {
		// The service is stored but plays no part in building the headers.
		super(url, jsonRequest, listener, errorListener);
		this.service = service ;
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
