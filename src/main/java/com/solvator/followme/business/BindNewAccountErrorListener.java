/*
 * Error path of the call that binds a third-party login to a new account: it logs the event and
 * passes the VolleyError's toString text to ResponseHandler.onError.
 */
package com.solvator.followme.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

class BindNewAccountErrorListener implements Response.ErrorListener {

	final UserService service;
	final ResponseHandler handler;

	BindNewAccountErrorListener(UserService service, ResponseHandler handler) {
		this.service = service;
		this.handler = handler;
	}

	@Override
	public void onErrorResponse(VolleyError arg) {
		LogUtils.i("onErrorResponse");
		handler.onError(arg.toString());
	}

}
