/*
 * Handles a transport-level failure of the password reset request. The Volley error is printed and
 * logged. The caller's handler then gets message 1 from sendErrorMessage carrying the fixed
 * connect-server-failure text, not the error's own message.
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
 * 重置密码失败情况返回监听.
 * @else
 * 重置密码失败情况返回监听.
 * @endif
 */
class ResetPasswordErrorListener implements Response.ErrorListener{

	final RegisterService service;
	
	final Handler callbackHandler;
	
	final Context context ;
	
	ResetPasswordErrorListener(RegisterService service,Handler callbackHandler,Context context) {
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
		LogUtils.e("reset pwd response error ：" + error.getLocalizedMessage());
		// Code 1 also carries server-side refusals from ResetPasswordSuccessListener, so the code
		// alone does not tell the two cases apart.
		RegisterService.sendErrorMessage(callbackHandler,
				context.getString(R.string.connect_server_fail));
		
	}
	
}
