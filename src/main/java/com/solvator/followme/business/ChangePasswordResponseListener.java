/*
 * Reads the reply to a password change. After UserService's unauthorized check, the reply is
 * parsed as UpgradeInvestorResponse and only data.isSuccess is read, not the response code. True
 * sends a Message with what 0. False sends what 1 with the server's result message in the Bundle.
 * Any exception sends the unknown_error text instead.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.investor.UpgradeInvestorResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

class ChangePasswordResponseListener implements Response.Listener {

	final Handler handler;
	final Gson gson;
	final Context context;
	final UserService service;

	ChangePasswordResponseListener(UserService service, Handler handler, Gson gson, Context context) {
		this.service = service;
		this.handler = handler;
		this.gson = gson;
		this.context = context;
	}

	@Override
	public void onResponse(Object arg) {
		final JSONObject jsonObject = (JSONObject) arg;
		service.checkUnauthorizedMessage(jsonObject, handler);
		LogUtils.i("change password  success : json = " + jsonObject.toString());
		try {
			LogUtils.i("Response : change password  success : result  = "
					+ jsonObject);
			UpgradeInvestorResponse response = gson.fromJson(jsonObject
					.toString(),
					new TypeToken<UpgradeInvestorResponse>() {
					}.getType());
			// getData() is not null-checked here, so a reply without a data block throws, and the
			// catch turns that into the unknown_error text.
			UpgradeInvestorResponse.UpgradeInvestorResponseData responseData = response.getData();
			boolean success = responseData.isSuccess();
			Message message = new Message();
			if (success) {
				message.what = 0;
			}
			else {
				message.what = 1;
				Bundle bundle = new Bundle();
				// Only the failure message carries a Bundle, which holds the server's own wording
				// under CONTENT_PARAMETER.
				bundle.putString("CONTENT_PARAMETER",
						responseData.getResultMessage());
				message.setData(bundle);
			}
			handler.sendMessage(message);
		}
		catch (Exception ex) {
			LogUtils.e(ex.toString());
			UserService.sendTextMessage(handler,
					context.getString(R.string.unknown_error));
		}

	}
}
