/*
 * Passes every Volley failure of the password-change request to UserService.sendErrorMessage with
 * the caller's Handler.
 */
package com.solvator.followme.business;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangePasswordErrorListener implements Response.ErrorListener {

	final Handler handler;
	final UserService service;

	ChangePasswordErrorListener(UserService service, Handler handler) {
		this.service = service;
		this.handler = handler;
	}

	@Override
	public void onErrorResponse(VolleyError arg) {
		UserService.sendErrorMessage(handler, arg);
	}

}
