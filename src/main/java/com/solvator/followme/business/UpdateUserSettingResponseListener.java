/*
 * Reads the reply to a user-setting update. After the unauthorized check, the shared gson parses
 * it into CommonIsSuccessResponse. A missing data block or any exception yields onError with
 * unknown_error. Otherwise isSuccess chooses between onError and onSuccess.
 */
package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.CommonIsSuccessResponse;
import com.solvator.basiclib.utils.LogUtils;

import org.json.JSONObject;

class UpdateUserSettingResponseListener implements Response.Listener{

	final UserService service;
	final ResponseHandler handler;
	final Context context;

	UpdateUserSettingResponseListener(UserService service, ResponseHandler handler,
									  Context context) {
		this.service = service;
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void onResponse(Object arg) {
		JSONObject json = (JSONObject) arg;
		this.service.checkUnauthorizedEvent(json);
		try {
			LogUtils.i("Response : updateUserSetting : result  = "
					+ json.toString());
			CommonIsSuccessResponse response = this.service.gson.fromJson(
					json.toString(), CommonIsSuccessResponse.class);
			CommonIsSuccessResponse.CommonIsSuccessResponseData responseData = response.getData();
			if (null == responseData) {
				handler.onError(context.getString(R.string.unknown_error));
			}
			else {
				// Both callbacks receive the same resultMessage field, so only the choice of
				// callback marks the outcome.
				if (!responseData.isSuccess()) {
					handler.onError(responseData.getResultMessage());
				}
				else {
					handler.onSuccess(responseData.getResultMessage());
				}

			}

		}
		catch (Exception ex) {
			LogUtils.e(ex.toString());
			handler.onError(context.getString(R.string.unknown_error));
		}

	}
}
