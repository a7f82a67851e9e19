/*
 * Completes phone registration from the server's JSON reply. After the service's unauthorized
 * check, Gson parses the reply into LoginByEmailResponse. On response code zero, the whole reply
 * is stored through LoginMsgSharePre, and the token and user are copied into FollowMeApplication's
 * static fields. Empty message 0 is then sent and a Register_Success analytics event is recorded.
 * A nonzero code or any exception sends message 1 with text through sendErrorMessage.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.httpprotocol.response.login.LoginByEmailResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * @if English
 * 通过手机注册时，服务器返回的监听.
 * @else
 * 通过手机注册时，服务器返回的监听.
 * @endif
 */
class RegisterByPhoneSuccessListener implements Response.Listener {
	
	final RegisterService service;
		
		final Handler callbackHandler;
		
		final  Context context;
		
		/**
		 * @if English
		 * 通过手机注册时，服务器返回的监听.
		 * @else
		 * 通过手机注册时，服务器返回的监听.
		 * @endif
		 */
		RegisterByPhoneSuccessListener(RegisterService service,Handler callbackHandler,Context context) {
			this.service = service;
			this.callbackHandler = callbackHandler;
			this.context = context;
		}

	/* (non-Javadoc)
	 * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
	 */
	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		service.checkUnauthorizedMessage(jsonObject,callbackHandler);
		try {
			// 响应中含有登录token，不写入日志
			LogUtils.i("Register by phone response received");
			Gson gson = new Gson();
			LoginByEmailResponse result = gson.fromJson(
					jsonObject.toString(),
					new RegisterByPhoneResponseType(this).getType());
			if (result != null) {
				if (result.getResponseCode() == 0) {
					// The session is stored and the static token and user are set before message 0
					// is sent, so the handler can read them when it reacts to 0.
					LoginMsgSharePre.saveLoginMsg(context, jsonObject
							.toString());
					FollowMeApplication.loginToken = result.getData().getToken();
					FollowMeApplication.currentUser = result.getData().getUser();
					callbackHandler.sendEmptyMessage(0);
					MobclickAgent.onEvent(context, "Register_Success");
				} else {
					
					String errorMsg = result.getResponseMessage();
					RegisterService.sendErrorMessage(callbackHandler, errorMsg);
					
				}
			}
		} catch (Exception e) {
			// This also covers a missing data object, since getData() is dereferenced above
			// without a null test.
			LogUtils.e(e.toString());
			//解析错误.
			RegisterService.sendErrorMessage(callbackHandler,
					context.getString(R.string.unknown_error));
		}		
	}

}
