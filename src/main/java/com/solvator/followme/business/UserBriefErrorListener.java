/*
 * Passes every Volley failure of the brief-user list request to UserService.sendErrorMessage with
 * the main Handler.
 */
package com.solvator.followme.business;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserBriefErrorListener implements Response.ErrorListener {

	final Handler handler;
	final UserService service;

	UserBriefErrorListener(UserService service, Handler handler) {
		this.service = service;
		this.handler = handler;
	}

	@Override
	public void onErrorResponse(VolleyError arg) {
		UserService.sendErrorMessage(handler, arg);
	}

}
