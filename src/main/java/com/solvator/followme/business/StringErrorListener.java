/*
 * Error callback for UserService.requestString: any Volley failure becomes an empty message with
 * what 2, apart from the codes 0 and 1 that StringResponseListener sends.
 */
package com.solvator.followme.business;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StringErrorListener implements Response.ErrorListener {

	final Handler handler;
	final UserService service;

	StringErrorListener(UserService service, Handler handler) {
		this.service = service;
		this.handler = handler;
	}

	@Override
	public void onErrorResponse(VolleyError arg) {
		handler.sendEmptyMessage(2);
	}

}
