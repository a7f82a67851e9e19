/*
 * JSON request queued by UserService.getUserBrief; CommonJsonObjectRequest holds the URL, body and
 * listeners, and this subclass only replaces the headers.
 */
package com.solvator.followme.business;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solvator.followme.business.request.CommonJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

class UserBriefRequest extends CommonJsonObjectRequest {

	final UserService service;

	UserBriefRequest(UserService service, String url,
			JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
		this.service = service;
	}

	/**
	 * UserService.buildAuthHeaders supplies the headers whenever Volley asks for them.
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return UserService.buildAuthHeaders();
	}
}
