package com.solvator.followme.business;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * @if English
 * set nick name error listener.
 * @else
 * set nick name error listener.
 * @endif
 */
class SetNickNameErrorListener implements Response.ErrorListener{
	
	final RegisterService service;

	final Handler callbackHandler;
	
	
	/**
	 * @if English
	 * set nick name error listener.
	 * @param service
	 * @param callbackHandler
	 * @else
	 * set nick name error listener.
	 * @param service
	 * @param callbackHandler
	 * @endif
	 */
	SetNickNameErrorListener(RegisterService service,final Handler callbackHandler) {
		this.service = service;
		this.callbackHandler = callbackHandler;
		
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		LogUtils.e("Set nick name response error ："+error.getLocalizedMessage());
		// This passes the VolleyError itself rather than a fixed string, so this listener holds no
		// Context.
		RegisterService.sendVolleyErrorMessage(callbackHandler, error);
		
	}
	
	
}
