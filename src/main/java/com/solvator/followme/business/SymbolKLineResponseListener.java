/*
 * Handles the reply to the request from getSymbolKLineList. Unlike most listeners in this package,
 * it makes no unauthorized check and reads no response code. It parses the JSON into
 * ChooseAccountUserResponse and forwards getData(), cast to ArrayList, through
 * UserService.sendListMessage with 1 as the last argument. A null parse result or any exception
 * sends the unknown_error text.
 */
package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.user.ChooseAccountUserResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

class SymbolKLineResponseListener implements Response.Listener {

	final UserService service;
	final Gson gson;
	final BaseHandler handler;
	final Context context;

	SymbolKLineResponseListener(UserService service, Gson gson,
								BaseHandler handler, Context context) {
		this.service = service;
		this.gson = gson;
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void onResponse(Object arg) {
		JSONObject json = (JSONObject) arg;
		LogUtils.i("<Response> : get userAccount info : result : " + json);
		try {
			ChooseAccountUserResponse response = gson.fromJson(json
					.toString(), ChooseAccountUserResponse.class);
			if (response != null) {
				// The cast needs getData() to be an ArrayList at runtime, or the catch reports
				// unknown_error. A null data value passes the cast and is forwarded as null.
				ArrayList list = (ArrayList) response.getData();
				UserService.sendListMessage(handler, list, 1);
			}
			else {
				UserService.sendTextMessage(handler,
						context.getString(R.string.unknown_error));
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			LogUtils.e(ex.toString());
			UserService.sendTextMessage(handler,
					context.getString(R.string.unknown_error));
		}

	}
}
