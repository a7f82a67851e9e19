/*
 * Turns the server's JSON reply to a set-nick-name request into a handler message. After the
 * service's unauthorized check, Gson parses the reply into SetNickNameResponse. Response code zero
 * with data reporting success sends empty message 0. Every other outcome goes through
 * sendSetNickNameFailMessage as code 302, with the failure prefix and the reason in square
 * brackets. This covers a refusal, a nonzero code, a null parse result and an exception.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.login.SetNickNameResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * @if English
 * set nick name response listener.
 * @else
 * set nick name response listener.
 * @endif
 */
class SetNickNameSuccessListener implements Response.Listener {
	
	final RegisterService service;
	
	final Handler callbackHandler;
	
	final Context context;
	
	
	
	/**
	 * @if English
	 * set nick name response listener.
	 * @param callbackHandler
	 * @param context
	 * @else
	 * set nick name response listener.
	 * @param callbackHandler
	 * @param context
	 * @endif
	 */
	SetNickNameSuccessListener(RegisterService service,final Handler callbackHandler,final  Context context) {
		this.service = service;
		this.callbackHandler = callbackHandler;
		this.context = context ;
	}



	/* (non-Javadoc)
	 * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
	 */
	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		service.checkUnauthorizedMessage(jsonObject,callbackHandler);
		try {
			LogUtils.i("Set nick name response json = " + jsonObject);
			Gson gson = new Gson();
			SetNickNameResponse result = gson.fromJson(
					jsonObject.toString(),
					new SetNickNameResponseType(this).getType());
			if (result != null) {
				if (result.getResponseCode() == 0) {
					SetNickNameResponse.SetNickNameResponseData resData = result.getData();
					// getData() is used without a null test. A missing data object throws and is
					// caught below as a 302 unknown error.
					if (resData.isSuccess()) {
						callbackHandler.sendEmptyMessage(0);
					} else {
						String errorMsg = resData.getResultMessage();
						// Only null falls back to the unknown-error text. An empty message is sent
						// as is, so the text becomes the failure prefix followed by " []".
						if (errorMsg == null) {
							errorMsg = context
									.getString(R.string.unknown_error);
						}
						RegisterService.sendSetNickNameFailMessage(callbackHandler, errorMsg);
					}
				} else {
					String errorMsg = result.getResponseMessage();
					RegisterService.sendSetNickNameFailMessage(callbackHandler, errorMsg);
				}
			} else {
				RegisterService.sendSetNickNameFailMessage(callbackHandler,
						context.getString(R.string.unknown_error));
			}
		} catch (Exception e) {
			LogUtils.e(e.toString());
			RegisterService.sendSetNickNameFailMessage(callbackHandler,
					context.getString(R.string.unknown_error));
		}

	}

}
