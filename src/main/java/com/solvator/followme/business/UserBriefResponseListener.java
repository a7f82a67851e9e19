/*
 * Handles one page of brief user entries and reports to two Handlers. After the unauthorized check
 * on the main Handler, a reply with code 0 and a data block does two things. The total row count
 * goes to the count Handler as what 0 under CONTENT_PARAMETER. The page items and the total page
 * count go to the main Handler via UserService.sendListMessage. Other replies and any exception
 * send the unknown_error text to the main Handler only.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.microBlog.GetAttentionUserResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

class UserBriefResponseListener implements Response.Listener {

	final Handler handler;
	final Gson gson;
	/**
	 * Receives only the row-count message; it is the attentionCountHandler passed to getUserBrief.
	 */
	final Handler countHandler;
	final Context context;
	final UserService service;

	UserBriefResponseListener(UserService service, Handler handler, Gson gson,
			Handler attentionCountHandler, Context context) {
		this.service = service;
		this.handler = handler;
		this.gson = gson;
		this.countHandler = attentionCountHandler;
		this.context = context;
	}

	@Override
	public void onResponse(Object arg) {
		final JSONObject jsonObject = (JSONObject) arg;
		service.checkUnauthorizedMessage(jsonObject, handler);
		LogUtils.i("Get user brief success : json = " + jsonObject.toString());
		try {
			GetAttentionUserResponse response = gson.fromJson(jsonObject.toString(),
					GetAttentionUserResponse.class);
			if (response != null && response.getResponseCode() == 0 && response.getData() != null) {
				GetAttentionUserResponse.GetAttentionUserResponseData responseData = response.getData();
				int rowCount1 = responseData.getRowCount();
				Message rowCountMessage = new Message();
				rowCountMessage.what = 0;
				Bundle bundle = new Bundle();
				bundle.putInt("CONTENT_PARAMETER", rowCount1);
				rowCountMessage.setData(bundle);
				// The count is sent before the list. If countHandler is null, the throw lands in
				// the catch, and the main Handler gets unknown_error instead of the list.
				countHandler.sendMessage(rowCountMessage);

				ArrayList data = null;
				if (responseData != null) {
					data = (ArrayList) responseData.getItems();
				}
				// The page count is taken from the server's totalPages, not computed from the row
				// count.
				int pageCount = responseData.getTotalPages();
				UserService.sendListMessage(handler, data, pageCount);
			}
			else {
				UserService.sendTextMessage(handler,
						context.getString(R.string.unknown_error));
			}
		}
		catch (Exception ex) {
			LogUtils.i("Get user brief error = " + ex.toString());
			UserService.sendTextMessage(handler,
					context.getString(R.string.unknown_error));
		}
	}

}
