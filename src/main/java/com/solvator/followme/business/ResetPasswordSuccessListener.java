/*
 * Turns the server's JSON reply to a password reset into a handler message. After the service's
 * unauthorized check, Gson parses the reply into CommonIsSuccessResponse. Response code zero with
 * data reporting success sends empty message 0. Each failing branch sends message 1 carrying its
 * text under CONTENT_PARAMETER.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.CommonIsSuccessResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * @if English
 * 重置密码成功失败情况返回监听.
 * @else
  * 重置密码成功失败情况返回监听.
 * @endif
 */
class ResetPasswordSuccessListener implements Response.Listener{

	final RegisterService service;
	
	final Handler callbackHandler;
	
	final  Context context;
	
	ResetPasswordSuccessListener(RegisterService service,Handler callbackHandler,Context context) {
		this.service = service;
		this.callbackHandler  = callbackHandler;
		this.context = context;
	}
	/* (non-Javadoc)
	 * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
	 */
	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		service.checkUnauthorizedMessage(jsonObject, callbackHandler);
		try {
			LogUtils.i("reset pwd response json = " + jsonObject);
			Gson gson = new Gson();
			CommonIsSuccessResponse result = gson.fromJson(
					jsonObject.toString(),
					new ResetPasswordResponseType(this).getType());
			if (result != null) {
				if (result.getResponseCode() == 0) {

					CommonIsSuccessResponse.CommonIsSuccessResponseData resData = result.getData();
					if (resData != null) {
						if (resData.isSuccess()) {
							callbackHandler.sendEmptyMessage(0);
						} else {
							// The text starts as the unknown-error string and is replaced only by
							// a non-blank server message, so a blank server message still shows
							// the fallback.
							String errorMsg = context
									.getString(R.string.unknown_error);
							String msg = resData.getResultMessage();
							if (!StringUtils.isBlank(msg)) {
								errorMsg = msg ;
							}

							// This message is built by hand but matches sendErrorMessage: code 1
							// with the text under CONTENT_PARAMETER.
							Message message = new Message();
							message.what = 1;
							Bundle bundle = new Bundle();
							bundle
									.putString(
											"CONTENT_PARAMETER",
											errorMsg);
							message.setData(bundle);
							callbackHandler.sendMessage(message);
						}
					} else {
						// 返回解析失败
						RegisterService.sendErrorMessage(callbackHandler,
								context.getString(R.string.unknown_error));
					}
				} else {
					// A nonzero response code ignores the server's message and reports the generic
					// unknown-error text.
					RegisterService.sendErrorMessage(callbackHandler,
							context.getString(R.string.unknown_error));
				}
			}
		} catch (Exception e) {
			// Parse failures and runtime errors both map to the same code 1 unknown-error message.
			LogUtils.e(e.toString());
			// 数据转换解析失败

			RegisterService.sendErrorMessage(callbackHandler,
					context.getString(R.string.unknown_error));
		}

	}

}
