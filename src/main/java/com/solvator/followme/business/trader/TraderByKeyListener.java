/*
 * Parses a user-name search reply into a list of strings for the handler. The raw JSON is first
 * passed to checkUnauthorizedMessage, then Gson reads it as a SearchUserNameTipResponse. A
 * non-null result with response code 0 sends what 0 with the data under CONTENT_PARAMETER as a
 * string array list. Any other result, or any exception, sends the unknown-error text to the
 * handler.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.user.SearchUserNameTipResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

class TraderByKeyListener implements Response.Listener {
    final TraderService service;
    final Handler handler;
    final Gson gson;
    final Context context;

    TraderByKeyListener(TraderService service, Handler handler, Gson gson, Context context) {
        this.service = service;
        this.handler = handler;
        this.gson = gson;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        this.service.checkUnauthorizedMessage(jsonObject, this.handler);

        //<Response>
        LogUtils.i("<Response> : get getTraderByKey : result : " + jsonObject);

        try {
            SearchUserNameTipResponse searchResponse = this.gson.fromJson(jsonObject.toString(),
                    SearchUserNameTipResponse.class);
            if (searchResponse != null && searchResponse.getResponseCode() == 0) {
                // The raw cast needs getData to return an ArrayList. A null data list goes into
                // the bundle as null, while another List type throws ClassCastException and ends
                // in the catch.
                ArrayList<String> data = (ArrayList) searchResponse.getData();

                //Send the data back to handler.
                Message message = new Message();
                message.what = 0;
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("CONTENT_PARAMETER", data);
                message.setData(bundle);
                this.handler.sendMessage(message);
            } else {
                TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
        }
    }
}
