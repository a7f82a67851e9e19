/*
 * Handles a transport-level failure of the nick name check request. The Volley error is printed
 * and logged, and the caller's handler then gets a fixed server-response-failure text as a 304
 * message through RegisterService. The error's own message is only logged and is not passed to the
 * handler.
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
 * 校验用户名是否已经存在时，出错返回监听.
 * @else
 * 校验用户名是否已经存在时，出错返回监听.
 * @endif
 */
class CheckNickNameErrorListener implements Response.ErrorListener{

	final RegisterService service;
	
	final Handler callbackHandler;
	
	final  Context context;
	
	/**
	 * @if English
	 * 校验用户名是否已经存在时，出错返回监听.
	 * @else
	 * 校验用户名是否已经存在时，出错返回监听.
	 * @endif
	 */
	CheckNickNameErrorListener(RegisterService service,final Handler callbackHandler,final Context context) {
		this.service = service;
		this.callbackHandler = callbackHandler;
		this.context = context ;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		LogUtils.e("Check nick name response error ："
				+ error.getLocalizedMessage());
		// sendCheckNickNameFailMessage wraps this text as its failure prefix followed by the text
		// in square brackets.
		RegisterService.sendCheckNickNameFailMessage(callbackHandler,
				context.getString(R.string.server_response_fail));
	}
	
}
