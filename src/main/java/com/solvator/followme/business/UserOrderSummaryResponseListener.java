/*
 * Reads the order-summary reply. It logs the reply, runs the unauthorized check, then parses with
 * the Gson handed in by getUserOrderSummaryInfo. A present data block goes to onSuccess whatever
 * the response code. A null response or data block, or any exception, yields onError("error").
 */
package com.solvator.followme.business;

import com.android.volley.Response;
import com.solvator.followme.httpprotocol.response.order.UserOrderSummaryResponseDataType;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

class UserOrderSummaryResponseListener implements Response.Listener {

	final UserService service;
	final Gson gson;
	final ResponseHandler handler;

	UserOrderSummaryResponseListener(UserService service, Gson gson,
									 ResponseHandler handler) {
		this.service = service;
		this.gson = gson;
		this.handler = handler;
	}

	@Override
	public void onResponse(Object arg) {
		JSONObject json = (JSONObject) arg;
		LogUtils.i("<Response> : get getUserOrderSummaryInfo info : result : "
				+ json);
		this.service.checkUnauthorizedEvent(json);
		try {
			UserOrderSummaryResponseDataType response = gson.fromJson(json
							.toString(), UserOrderSummaryResponseDataType.class);
			if (response != null && response.getData() != null) {
				handler.onSuccess(response.getData());
			}
			else {
				handler.onError("error");
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			LogUtils.e(ex.toString());
			handler.onError("error");
		}

	}
}
