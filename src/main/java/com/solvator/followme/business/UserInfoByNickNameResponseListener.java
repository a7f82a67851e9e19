/*
 * Handles the reply to a lookup by nickname. After UserService's unauthorized check on the
 * Handler, Gson parses the JSON into GetUserInfoByNickNameResponse. Code 0 sends a Message with
 * what 0 carrying the data block as a Parcelable under CONTENT_PARAMETER. Any other code, a null
 * parse result or an exception sends the unknown_error text.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.user.GetUserInfoByNickNameResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

class UserInfoByNickNameResponseListener implements Response.Listener {

	final Handler handler;
	final Gson gson;
	final Context context;
	final UserService service;

	UserInfoByNickNameResponseListener(UserService service, Handler handler, Gson gson, Context context) {
		this.service = service;
		this.handler = handler;
		this.gson = gson;
		this.context = context;
	}

	@Override
	public void onResponse(Object arg) {
		final JSONObject jsonObject = (JSONObject) arg;
		service.checkUnauthorizedMessage(jsonObject, handler);
		LogUtils.i("<Response> : get  user info by nickname  : result : "
				+ jsonObject);
		try {
			GetUserInfoByNickNameResponse response = gson.fromJson(jsonObject
					.toString(), GetUserInfoByNickNameResponse.class);
			// The data block is not null-checked: code 0 with no data still sends what 0, with a
			// null Parcelable in the Bundle.
			if (response != null
					&& response.getResponseCode() == 0) {
				Message message = new Message();
				message.what = 0;
				Bundle bundle = new Bundle();
				bundle.putParcelable("CONTENT_PARAMETER",
						response.getData());
				message.setData(bundle);
				handler.sendMessage(message);
			}
			else {
				UserService.sendTextMessage(handler,
						context.getString(R.string.unknown_error));
			}
		}
		catch (Exception ex) {
			LogUtils.e(ex.toString());
			UserService.sendTextMessage(handler,
					context.getString(R.string.unknown_error));
		}

	}

}
