/*
 * Turns the reply to an existing-follow query into one handler message. After
 * checkUnauthorizedMessage sees the raw JSON, the body is parsed through ExistFollowTypeToken into
 * a GetExistFollowResponse, and only its data part is used. With data present, a what-0 message
 * carries the follow report model under CONTENT_PARAMETER and the open-order flag under
 * CONTENT_PARAMETER_2. If data is absent, or anything throws while parsing or building the
 * message, TraderService.sendTextMessage gets the unknown-error string.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.user.GetExistFollowResponse;
import com.solvator.followme.model.report.VALLFollowReportModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

class ExistFollowListener implements Response.Listener {
    final TraderService service;
    final Handler handler;
    final Gson gson;
    final Context context;

    ExistFollowListener(TraderService service, Handler handler, Gson gson, Context context) {
        this.service = service;
        this.handler = handler;
        this.gson = gson;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject)o;
        this.service.checkUnauthorizedMessage(jsonObject, this.handler);

        try {
            LogUtils.i("Response : getFollowedMessage : result  = " + jsonObject);
            // No response code is checked here; only a null data part counts as failure, and a
            // null whole response throws on getData and lands in the catch.
            GetExistFollowResponse.GetExistFollowResponseData data = ((GetExistFollowResponse)this.gson.fromJson(
                    jsonObject.toString(), new ExistFollowTypeToken(this).getType())).getData();
            if(data == null) {
                TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
            } else {
                VALLFollowReportModel model = data.getVALLFollowReport();
                Message message = new Message();
                message.what = 0;
                Bundle bundle = new Bundle();
                bundle.putParcelable("CONTENT_PARAMETER", model);
                bundle.putBoolean("CONTENT_PARAMETER_2", data.isHasOperOrder());
                message.setData(bundle);
                this.handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
        }

    }
}
