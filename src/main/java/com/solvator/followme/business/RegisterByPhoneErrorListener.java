package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;

/**
 * @if English
 * 通过手机注册时，网络请求出错返回的监听.
 * @else
 * 通过手机注册时，网络请求出错返回的监听.
 * @endif
 */
class RegisterByPhoneErrorListener implements Response.ErrorListener{

	final RegisterService service;
	
	final Handler callbackHandler;
	
	final Context context;
	
	/**
	 * @if English
	 * 通过手机注册时，网络请求出错返回的监听.
	 * @param service
	 * @param callbackHandler
	 * @param context
	 * @else
	 * 通过手机注册时，网络请求出错返回的监听.
	 * @param service
	 * @param callbackHandler
	 * @param context
	 * @endif
	 */
	RegisterByPhoneErrorListener(RegisterService service, Handler callbackHandler, Context context) {
		super();
		this.service = service;
		this.callbackHandler = callbackHandler;
		this.context = context;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		// Every Volley failure (timeout, no connection, HTTP error status) maps to one what 1
		// message with connect_server_fail. The detail goes only to the log.
		error.printStackTrace();
		LogUtils.e("Register by phone response error ：" + error.getLocalizedMessage());
		//网络问题。
		RegisterService.sendErrorMessage(callbackHandler,
				context.getString(R.string.connect_server_fail));
		
	}
	
}
