/*
 * Turns the server's JSON reply to the nick name check into a handler message. After the service's
 * unauthorized check, Gson parses the reply into SetNickNameResponse. A zero response code whose
 * data reports success sends empty message 303. A nonzero code, a null parse result or an
 * exception goes out through sendCheckNickNameFailMessage as code 304.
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
 * 校验用户名是否已经存在时，请求  成功 或者 失败情况返回监听.
 * @else
 * 校验用户名是否已经存在时，请求  成功 或者 失败情况返回监听.
 * @endif
 */
class CheckNickNameSuccessListener implements Response.Listener {


	final RegisterService service;
		
		final Handler callbackHandler;
		
		final Context context;
		
		/**
		 * @if English
		 * 校验用户名是否已经存在时，请求  成功 或者 失败情况返回监听.
		 * @else
		 * 校验用户名是否已经存在时，请求  成功 或者 失败情况返回监听.
		 * @endif
		 */
		CheckNickNameSuccessListener(RegisterService service,final Handler callbackHandler,final Context context) {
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
			LogUtils.i("<Response> : check nick name : result : "
					+ jsonObject);
			Gson gson = new Gson();
			SetNickNameResponse result = gson
					.fromJson(jsonObject.toString(), new CheckNickNameResponseType(this).getType());
			if (result != null) {
				if (result.getResponseCode() == 0) {
					SetNickNameResponse.SetNickNameResponseData resData = result.getData();
					// getData() is dereferenced without a null test. A missing data object throws
					// here and is caught below, so it is reported as a 304 unknown error.
					if (resData.isSuccess()) {
						callbackHandler.sendEmptyMessage(303);
					} else {
						String errorMsg = resData.getResultMessage();
						// A refusal without a result message falls back to the unknown-error text.
						// The text is then sent through sendSetNickNameFailMessage as code 302.
						if (errorMsg == null) {
							errorMsg = context
									.getString(R.string.unknown_error);
						}
						RegisterService.sendSetNickNameFailMessage(callbackHandler, errorMsg);
					}
				} else {
					String errorMsg = result.getResponseMessage();
					RegisterService.sendCheckNickNameFailMessage(callbackHandler, errorMsg);
				}
			} else {
				RegisterService.sendCheckNickNameFailMessage(callbackHandler,
						context.getString(R.string.unknown_error));
			}
		} catch (Exception e) {
			LogUtils.e(e.toString());
			RegisterService.sendCheckNickNameFailMessage(callbackHandler,
					context.getString(R.string.unknown_error));
		}


	}

}
