/*
 * Turns the server's reply to a service fee application into handler messages. onResponse first
 * passes the raw object to the service's checkUnauthorizedMessage, then parses it with Gson as a
 * CommonIsSuccessResponse. Response code 0 with a successful data flag sends an empty message with
 * what 0. Code 0 with a failed flag sends what 1 carrying the server's result message under
 * CONTENT_PARAMETER. Any other code, a null parse result or an exception sends the unknown-error
 * string through TraderService.sendTextMessage.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.CommonIsSuccessResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

class ApplyServiceFeeListener implements Response.Listener {
    final TraderService service;
    final Handler handler;
    final Gson gson;
    final Context context;

    ApplyServiceFeeListener(TraderService service, Handler handler, Gson gson, Context context) {
        this.service = service;
        this.handler = handler;
        this.gson = gson;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject)o;
        this.service.checkUnauthorizedMessage(jsonObject, this.handler);
        LogUtils.i("apply service fee response success : json = " + jsonObject.toString());

        try {
            CommonIsSuccessResponse response = this.gson.fromJson(jsonObject.toString(), CommonIsSuccessResponse.class);
            if(response != null && response.getResponseCode() == 0) {
                Message message;
                Bundle bundle;
                // getData() is not null-checked, so a reply with code 0 but no data part throws
                // here and the catch reports the unknown-error text.
                if(response.getData().isSuccess()) {
                    this.handler.sendEmptyMessage(0);
                } else {
                    message = new Message();
                    bundle = new Bundle();
                    bundle.putString("CONTENT_PARAMETER", response.getData().getResultMessage());
                    message.setData(bundle);
                    message.what = 1;
                    this.handler.sendMessage(message);
                }
            } else {
                TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
            }
        } catch (Exception e) {
            LogUtils.i("apply service fee error = " + e.toString());
            TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
        }

    }
}
