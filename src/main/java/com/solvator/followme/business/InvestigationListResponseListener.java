/*
 * Turns the reply to the investigation-question request into a ResponseHandler callback. After
 * UserService's unauthorized check, the service's shared gson parses the JSON into
 * GetInvestigationListResponse. A present data block goes to onSuccess; a missing one, or any
 * exception, gives onError with the localized unknown_error text.
 */
package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.user.GetInvestigationListResponse;
import com.solvator.basiclib.utils.LogUtils;

import org.json.JSONObject;

class InvestigationListResponseListener implements Response.Listener {

	final UserService service;
	final ResponseHandler handler;
	final Context context;

	InvestigationListResponseListener(UserService service, ResponseHandler handler,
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
			LogUtils.i("Response : getInvestigationList : result  = "
					+ json.toString());
			GetInvestigationListResponse response = this.service.gson.fromJson(
					json.toString(), GetInvestigationListResponse.class);
			GetInvestigationListResponse.GetInvestigationListResponseData responseData = response.getData();
			// The response code is never read, so a present data block alone counts as success.
			if (null == responseData) {
				handler.onError(context.getString(R.string.unknown_error));
			}
			else {
				handler.onSuccess(responseData);
			}

		}
		catch (Exception ex) {
			LogUtils.e(ex.toString());
			handler.onError(context.getString(R.string.unknown_error));
		}

	}
}
