package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.NetworkUtil;

/**
 * @if English
 * Phone verification error listener.
 * @else
 * Phone verification error listener.
 * @endif
 */
class PhoneVerificationErrorListener implements Response.ErrorListener {

	final RegisterService service;
	
	final Context context;
	
	final Handler callbackHandler;
	
	/**
	 * @if English
	 * Phone verification error listener.
	 * @param context
	 * @param callbackHandler
	 * @else
	 * Phone verification error listener.
	 * @param context
	 * @param callbackHandler
	 * @endif
	 */
	PhoneVerificationErrorListener(RegisterService service,final  Context context,final Handler callbackHandler) {
		// The constructor takes the context before the handler, so callers must keep this order.
		this.service = service;
		this.context = context;
		this.callbackHandler = callbackHandler;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		LogUtils.e("<error> : send phone verification : "
				+ error.getLocalizedMessage());
		String errorMsg = null;
		// Connectivity is checked when the error arrives. Without a connection the user sees
		// network_not_connect, otherwise confirm_code_send_fail.
		if (NetworkUtil.isConnect(context)) {
			errorMsg = context.getString(R.string.confirm_code_send_fail);
		} else {
			errorMsg = context.getString(R.string.network_not_connect);
		}
		RegisterService.sendTextMessage(callbackHandler, errorMsg);
	}


}
