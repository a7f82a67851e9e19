/*
 * Handles the trader-by-id reply. It parses the body as GetTraderByIdResponse and, on response
 * code 0, sends the trader, its info model and the daily profit list to the handler with what 0,
 * under CONTENT_PARAMETER, CONTENT_PARAMETER_2 and CONTENT_PARAMETER_3. When a trader model is
 * present, the data part's follow amount is copied onto it before sending. After sending, the raw
 * response JSON is stored through CacheSharePreference.setTraderStatistics. A nonzero code or any
 * exception sends the unknown-error text.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.httpprotocol.response.trader.GetTraderByIdResponse;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.followme.model.trader.TraderInfoModel;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class TraderByIdListener implements Response.Listener {
    final TraderService service;
    final Handler handler;
    final Gson gson;
    final Context context;

    TraderByIdListener(TraderService service, Handler handler, Gson gson, Context context) {
        this.service = service;
        this.handler = handler;
        this.gson = gson;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject)o;
        this.service.checkUnauthorizedMessage(jsonObject, this.handler);
        LogUtils.i("Get traders  by id  response success : json = " + jsonObject.toString());

        try {
            GetTraderByIdResponse response = this.gson.fromJson(jsonObject.toString(),
                    new TraderByIdTypeToken(this).getType());
            // response itself is not null-checked; a null parse result throws here and the catch
            // reports the unknown-error text.
            if(response.getResponseCode() == 0) {
                GetTraderByIdResponse.GetTraderByIdResponseData data = response.getData();
                TraderModel trader = data.getTraderReturn();
                List<ProfitDaily> profitDailyList = data.getProfitDaily();
                TraderInfoModel traderInfo = data.getTraderInfo();
                // A missing trader entry is still sent as a null parcelable, while the info model
                // and profit list go out as usual.
                if(trader != null) {
                    trader.setFollowAmount(data.getFollowAmount());
                }

                Message message = new Message();
                message.what = 0;
                Bundle bundle = new Bundle();
                bundle.putParcelable("CONTENT_PARAMETER", trader);
                bundle.putParcelable("CONTENT_PARAMETER_2", traderInfo);
                bundle.putParcelableArrayList("CONTENT_PARAMETER_3", (ArrayList)profitDailyList);
                message.setData(bundle);
                // The cache write below runs after this send and only on code 0. If it throws, the
                // catch sends the unknown-error text as a second message after the success one.
                this.handler.sendMessage(message);
                //Save to cache
                CacheSharePreference.setTraderStatistics(this.context, jsonObject.toString());
            } else {
                TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
            }
        } catch (Exception e) {
            LogUtils.e("Parse response by id trader error = " + e.toString());
            TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
        }

    }
}
