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

/**
 * Success listener for getTraders. It sends the same trader bundle to two handlers.
 */
class TradersListener implements Response.Listener {
    final TraderService service;
    final Handler handler;
    final Gson gson;
    final Handler extraHandler;
    final Context context;

    TradersListener(TraderService service, Handler handler, Gson gson, Handler extraHandler, Context context) {
        this.service = service;
        this.handler = handler;
        this.gson = gson;
        this.extraHandler = extraHandler;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject)o;
        this.service.checkUnauthorizedMessage(jsonObject, this.handler);
        LogUtils.i("Get traders response success : json = " + jsonObject.toString());

        try {
            // The response code is not read. Missing data throws here and becomes unknown_error on
            // handler only.
            TraderResponse.TraderResponseData data = ((TraderResponse)this.gson.fromJson(jsonObject.toString(),
                    new TradersTypeToken(this).getType())).getData();
            List<TraderModel> traderList = data.getTraderReturnList();
            List<Integer> followTraderList = data.getMyFollowTraderList();
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            // CONTENT_PARAMETER holds the traders and CONTENT_PARAMETER_2 the followed trader ids.
            bundle.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList)traderList);
            bundle.putIntegerArrayList("CONTENT_PARAMETER_2", (ArrayList)followTraderList);
            message.setData(bundle);
            // Each handler needs its own Message instance.
            Message messageCopy = new Message();
            messageCopy.copyFrom(message);
            // extraHandler gets the original first. If extraHandler is null, the throw comes
            // before handler is sent anything, and handler then gets unknown_error instead.
            this.extraHandler.sendMessage(message);
            this.handler.sendMessage(messageCopy);
        } catch (Exception e) {
            LogUtils.i("Parse response trader error = " + e.toString());
            TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
        }

    }
}
