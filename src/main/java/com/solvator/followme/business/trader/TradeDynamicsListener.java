/*
 * Turns a successful trade-dynamics reply into a handler message. It runs the unauthorized check,
 * logs the JSON, parses it with Gson through TradeDynamicsTypeToken, and sends the item list under
 * CONTENT_PARAMETER with what 0. Any parse or access failure instead sends the localized
 * unknown_error text through TraderService.sendTextMessage.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.trader.TraderDynamicResponse;
import com.solvator.followme.model.trader.TradeDynamicModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Success listener for getTradeDynamics. It sends only the item list.
 */
class TradeDynamicsListener implements Response.Listener
{
    final TraderService service;
    final Handler handler;
    final Gson gson;
    final Context context;

    TradeDynamicsListener(TraderService service, Handler handler, Gson gson, Context context) {
        this.service = service;
        this.handler = handler;
        this.gson = gson;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject)o;
        // The unauthorized check does not end processing, so parsing and the reply follow whatever
        // it finds.
        this.service.checkUnauthorizedMessage(jsonObject, this.handler);
        LogUtils.i("Get trade dynamic response success : json = " + jsonObject.toString());

        try {
            // The response code is not read. Missing data throws here and becomes unknown_error.
            List<TradeDynamicModel> dynamicList = ((TraderDynamicResponse)this.gson.fromJson(jsonObject.toString(),
                    new TradeDynamicsTypeToken(this).getType())).getData().getItems();
            // A what of 0 marks success; failures reach the handler only through sendTextMessage
            // or sendErrorMessage.
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            // A null item list is stored as null, not as an empty list.
            bundle.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList)dynamicList);
            message.setData(bundle);
            this.handler.sendMessage(message);
        } catch (Exception e) {
            // No stack trace is printed here, so this log line is the only record of the failure.
            LogUtils.i("Parse trade dynamic trader error = " + e.toString());
            TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
        }

    }
}
