/*
 * Completes binding a third-party login to an existing account. After the unauthorized check, the
 * service's shared gson parses the reply into ThirdpartBindResponse. On success the listener saves
 * LoginService.loginResponseJson and the returned user into shared preferences, sets
 * FollowMeApplication's token and current user, calls onSuccess and records two analytics events.
 * Every other outcome ends in onError.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.httpprotocol.response.login.ThirdpartBindResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

class BindExistAccountResponseListener implements Response.Listener {

	final UserService service;
	final ResponseHandler handler;
	final Context context;

	BindExistAccountResponseListener(UserService service,
			Context context, ResponseHandler handler) {
		this.service = service;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void onResponse(Object arg) {
		JSONObject json = (JSONObject) arg;
		this.service.checkUnauthorizedEvent(json);
		try {
			ThirdpartBindResponse response = this.service.gson.fromJson(
					json.toString(), new TypeToken<ThirdpartBindResponse>() {
					}.getType());
			int responseCode = response.getResponseCode();
			ThirdpartBindResponse.ThirdpartBindResponseData responseData = response.getData();
			// All four conditions must hold; for example, code 0 and a success flag with an empty
			// token still count as failure.
			if (responseCode != 0 || responseData == null
					|| !responseData.isSccess() || responseData.getUser() == null
					|| TextUtils.isEmpty(responseData.getToken())) {
				String errorMessage = response.getResponseMessage();
				// The data block's own message replaces the top-level response message, but only
				// when that message is non-empty.
				if(responseData != null && !TextUtils.isEmpty(responseData.getMessage())){
					errorMessage = responseData.getMessage();
				}
				handler.onError(errorMessage);
			}
			else {
				// 保存登陆信息
				LoginMsgSharePre.saveLoginMsg(context,
						LoginService.loginResponseJson);

				// 更新用户信息
				LoginMsgSharePre.updateUserInLoginMsg(context,
						responseData.getUser());
				// The preferences and static session fields are set before onSuccess, so the
				// handler already sees the new token and user.
				FollowMeApplication.loginToken = responseData.getToken();
				FollowMeApplication.currentUser = responseData.getUser();
				handler.onSuccess(response.getResponseMessage());
				MobclickAgent.onEvent(context, "bindsuccessfully");
				MobclickAgent.onEvent(context, "existingaccountbinding");
			}

		}
		catch (Exception ex) {
			LogUtils.e(ex.toString());
			handler.onError(context.getString(R.string.unknown_error));
		}

	}
}
