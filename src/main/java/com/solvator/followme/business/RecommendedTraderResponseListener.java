/*
 * Turns the recommended-trader reply into a ResponseHandler callback. After the unauthorized
 * check, the service's shared gson parses the JSON into GetRecommendedTraderResponse. Only the
 * trader list, not the whole data block, goes to onSuccess. Exceptions give onError with
 * unknown_error.
 */
package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.user.GetRecommendedTraderResponse;
import com.solvator.basiclib.utils.LogUtils;

import org.json.JSONObject;

class RecommendedTraderResponseListener implements Response.Listener {

	final UserService service;
	final ResponseHandler handler;
	final Context context;

	RecommendedTraderResponseListener(UserService service, ResponseHandler handler,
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
			LogUtils.i("Response : getRecommendedTrader : result  = "
					+ json.toString());
			GetRecommendedTraderResponse response = this.service.gson.fromJson(
					json.toString(), GetRecommendedTraderResponse.class);
			GetRecommendedTraderResponse.ResponseData responseData = response.getData();
			// An empty list counts as failure too, so onSuccess always receives at least one
			// trader; a null data block or a null list also goes to onError.
			if (null == responseData || responseData.getTraders() == null
					|| responseData.getTraders().size() == 0) {
				handler.onError(context.getString(R.string.unknown_error));
			}
			else {
				handler.onSuccess(responseData.getTraders());
			}

		}
		catch (Exception ex) {
			LogUtils.e(ex.toString());
			handler.onError(context.getString(R.string.unknown_error));
		}
	}
}
