/*
 * Turns the server's JSON reply to a phone verification code request into a handler message. After
 * the service's unauthorized check, Gson parses the reply into PhoneVerificationResponse. When the
 * data reports success, empty message 0 is sent, and a refusal sends the server's result message
 * through sendTextMessage. A null result, null data or any exception sends the fixed
 * code-send-failure text.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.login.PhoneVerificationResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * @if English
 * Phone verification response listener.
 * @else
 * Phone verification response listener.
 * @endif
 */
class PhoneVerificationSuccessListener implements Response.Listener {

	final RegisterService service;
	
	final Handler callbackHandler;
	
	final Context context;
	
	
	/**
	 * @if English
	 * Phone verification response listener.
	 * @param callbackHandler
	 * @param context
	 * @else
	 * Phone verification response listener.
	 * @param callbackHandler
	 * @param context
	 * @endif
	 */
	PhoneVerificationSuccessListener(RegisterService service,final Handler callbackHandler,final Context context) {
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
			Gson gson = new Gson();
			LogUtils.i("<Response> : Phone verification : result : "
					+ jsonObject);
			PhoneVerificationResponse result = gson.fromJson(
					jsonObject.toString(),
					new PhoneVerificationResponseType(this).getType());
			if (result != null) {

				// The response code is not checked here. Only the data object decides the outcome,
				// so a reply with no data is treated as a send failure.
				PhoneVerificationResponse.PhoneVerificationResponseData resultData = result.getData();
				if (resultData != null) {
					if (result.getData().isSuccess()) {
						// 验证成功
						callbackHandler.sendEmptyMessage(0);
					} else {
						// The server's result message is passed on as is, with no fallback text.
						String errorMsg = resultData.getResultMessage();
						RegisterService.sendTextMessage(callbackHandler,
								errorMsg);
					}
				} else {
					RegisterService.sendTextMessage(callbackHandler,
							context.getString(R.string.confirm_code_send_fail));
				}
			} else {
				RegisterService.sendTextMessage(callbackHandler,
						context.getString(R.string.confirm_code_send_fail));
			}
		} catch (Exception e) {
			// Parse errors and runtime failures both land here and map to the same send-failure
			// text.
			LogUtils.e(e.toString());
			RegisterService.sendTextMessage(callbackHandler,
					context.getString(R.string.confirm_code_send_fail));
		}
	}

}
