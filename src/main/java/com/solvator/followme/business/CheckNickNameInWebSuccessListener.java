/*
 * Turns the server's JSON reply to the web nick name status request into a handler message. The
 * raw reply first goes to the service's unauthorized check, and Gson then parses it into
 * CheckNickNameIsChangeInWebResponse. A zero response code with blank data sends empty message
 * 908, and a zero code with data sends message 0 carrying that data under CONTENT_PARAMETER. Any
 * other code, a null parse result or any exception sends a text message instead.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.login.CheckNickNameIsChangeInWebResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * @if English
 * 校验用户名在web端的情况返回监听. 
 * @else
 * 校验用户名在web端的情况返回监听. 
 * @endif
 */
class CheckNickNameInWebSuccessListener implements Response.Listener {

	final RegisterService service;
	
	final Handler callbackHandler;
	
	final  Context context;
	
	/**
	 * @if English
	 * 校验用户名在web端的情况返回监听. 
	 * @else
	 * 校验用户名在web端的情况返回监听. 
	 * @endif
	 */
	CheckNickNameInWebSuccessListener(RegisterService service,final Handler callbackHandler,final Context context) {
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
			LogUtils
					.i("<Response> : checkUserNameIsSetInWeb : result : "
							+ jsonObject);
			Gson gson = new Gson();
			CheckNickNameIsChangeInWebResponse result = gson
					.fromJson(
							jsonObject.toString(),
							new CheckNickNameInWebResponseType(this).getType());
			if (result != null) {
				if (result.getResponseCode() == 0) {

					String strData = result.getData();

					// Blank data yields the bare 908 message; otherwise the data string itself is
					// passed on to the handler.
					if (StringUtils.isBlank(strData)) {
						callbackHandler
								.sendEmptyMessage(908);

					} else {

						Message msg = new Message();
						Bundle data = new Bundle();
						data
								.putString(
										"CONTENT_PARAMETER",
										strData);
						msg.setData(data);
						msg.what = 0;
						callbackHandler.sendMessage(msg);
					}

				} else {

					// A nonzero code forwards the server's own responseMessage text unchanged.
					String errorMsg = result.getResponseMessage();
					RegisterService.sendTextMessage(callbackHandler,
							errorMsg);
				}
			} else {

				RegisterService.sendTextMessage(callbackHandler,
						context.getString(R.string.unknown_error));

			}
		} catch (Exception e) {
			// Any failure while parsing or building the message ends here and is reported as the
			// generic unknown-error text.
			LogUtils.e(e.toString());
			RegisterService.sendTextMessage(callbackHandler,
					context.getString(R.string.unknown_error));
		}
	}

}
