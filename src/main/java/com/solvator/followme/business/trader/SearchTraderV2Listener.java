/*
 * Parses the V2 trader search reply and posts the trader list and the followed trader IDs to the
 * handler. The raw JSON first goes to checkUnauthorizedMessage, then Gson reads it as a
 * TraderResponse via SearchTraderV2TypeToken. Both lists travel in one bundle with what 0. Any
 * exception, including one caused by a missing data part, sends the unknown-error text instead.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.trader.TraderResponse;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class SearchTraderV2Listener implements Response.Listener {
    final TraderService service;
    final Handler handler;
    final Gson gson;
    final Context context;

    SearchTraderV2Listener(TraderService service, Handler handler, Gson gson, Context context) {
        this.service = service;
        this.handler = handler;
        this.gson = gson;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        this.service.checkUnauthorizedMessage(jsonObject, this.handler);

        LogUtils.i("searchTraderV2 response success : json = " + jsonObject.toString());

        try {
            TraderResponse.TraderResponseData data = ((TraderResponse) this.gson.fromJson(jsonObject.toString(),
                    new SearchTraderV2TypeToken(this).getType())).getData();
            List<TraderModel> traderList = data.getTraderReturnList();
            List<Integer> followTraderList = data.getMyFollowTraderList();

            //Send the data back to handler.
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            // The raw casts rely on Gson building List fields as ArrayList, its default; any other
            // List type would throw ClassCastException and end in the catch.
            bundle.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList) traderList);
            bundle.putIntegerArrayList("CONTENT_PARAMETER_2", (ArrayList) followTraderList);
            message.setData(bundle);

            // The built message is copied into a fresh Message, and only the copy is queued on the
            // handler.
            Message messageCopy = new Message();
            messageCopy.copyFrom(message);
            this.handler.sendMessage(messageCopy);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("Parse response searchTrader error = " + e.toString());
            TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
        }
    }
}
