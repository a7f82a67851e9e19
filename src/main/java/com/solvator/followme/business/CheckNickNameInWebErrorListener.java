/*
 * Handles a transport-level failure of the web nick name status request. The Volley error is
 * printed and logged, and a fixed server-response-failure text is then sent to the caller's
 * handler through RegisterService.sendTextMessage.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;

/**
 * @if English
 * 校验用户名在web端的情况出错返回监听.
 * @else
 * 校验用户名在web端的情况出错返回监听.
 * @endif
 */
class CheckNickNameInWebErrorListener implements Response.ErrorListener {

	final RegisterService service;
	
	final Handler callbackHandler;
	
	final   Context context;
	
	/**
	 * @if English
	 * 校验用户名在web端的情况出错返回监听.
	 * @else
	 * 校验用户名在web端的情况出错返回监听.
	 * @endif
	 */
	CheckNickNameInWebErrorListener(RegisterService service,final Handler callbackHandler,final Context context) {
		this.service  = service ;
		this.callbackHandler = callbackHandler;
		this.context = context ;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		LogUtils.e("checkUserNameIsSetInWeb response error ："
				+ error.getLocalizedMessage());
		// Unlike the plain nick name check, this failure goes through sendTextMessage rather than
		// the 304 path, so the handler receives it under whatever code that helper uses.
		RegisterService.sendTextMessage(callbackHandler,
				context.getString(R.string.server_response_fail));

	}
	
}
