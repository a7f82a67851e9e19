/*
 * Error callback for the nickname lookup: it logs the VolleyError and passes it on to
 * UserService.sendErrorMessage with the caller's Handler.
 */
package com.solvator.followme.business;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

class UserInfoByNickNameErrorListener implements Response.ErrorListener {

	final Handler handler;
	final UserService service;

	UserInfoByNickNameErrorListener(UserService service, Handler handler) {
		this.service = service;
		this.handler = handler;
	}

	@Override
	public void onErrorResponse(VolleyError arg) {
		LogUtils.e(arg.toString());
		UserService.sendErrorMessage(handler, arg);
	}

}
