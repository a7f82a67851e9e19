/*
 * Reads the JSON reply to a follow or unfollow request. UserService first runs its unauthorized
 * check against the Handler. Gson then parses the reply into AttentionUserResponse, and a response
 * code of 0 becomes an empty message on the Handler. Any other code, a null parse result or any
 * exception becomes a text message carrying the localized unknown_error string.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.user.AttentionUserResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

class AttentionUserResponseListener implements Response.Listener {

	final Handler handler;
	final Gson gson;
	final Context context;
	final UserService service;

	AttentionUserResponseListener(UserService service, Handler handler, Gson gson, Context context) {
		this.service = service;
		this.handler = handler;
		this.gson = gson;
		this.context = context;
	}

	@Override
	public void onResponse(Object arg) {
		JSONObject jsonObject = (JSONObject) arg;
		// The check runs outside the try block, and parsing goes on once it returns.
		service.checkUnauthorizedMessage(jsonObject, handler);
		LogUtils.i("Attention user success : json = " + jsonObject.toString());
		try {
			AttentionUserResponse response = gson.fromJson(jsonObject.toString(),
					AttentionUserResponse.class);
			// Only code 0 counts as success; isData() is read only on that path.
			if (response != null && response.getResponseCode() == 0) {
				int what = response.isData() ? 0 : 1; //what=0，关注交易员成功；what=1，取消关注交易员成功
				handler.sendEmptyMessage(what);
			}
			else {
				UserService.sendTextMessage(handler,
						context.getString(R.string.unknown_error));
			}
		}
		catch (Exception ex) {
			LogUtils.i("Attention user error = " + ex.toString());
			UserService.sendTextMessage(handler,
					context.getString(R.string.unknown_error));
		}

	}

}
