package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.user.FundResponse;
import com.solvator.followme.model.trader.FundModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Success listener for getFund. Unlike the statistics and MT4 listeners, it does not cache the
 * response.
 */
class MineService$7 implements Response.Listener {
    final MineService this$0;
    final Context val$c;
    final Gson val$gson;
    final Handler val$handler;

    MineService$7(MineService mineservice, Handler handler1, Gson gson1, Context context) {
        this.this$0 = mineservice;
        this.val$handler = handler1;
        this.val$gson = gson1;
        this.val$c = context;
    }

    @Override
    public void onResponse(final Object obj) {
        JSONObject response = (JSONObject) obj;
        // The unauthorized check runs first and does not stop parsing.
        this.this$0.checkUnauthorizedMessage(response, this.val$handler);

        try {
            LogUtils.i(new StringBuilder("Response : getFund : result  = ").append(response).toString());
            FundResponse ar = (FundResponse) val$gson.fromJson(response.toString(),
                    new MineService$7$1(this).getType());
            FundModel fundModel = ar.getData();
            // A reply without data is reported as unknown_error.
            if (fundModel == null) {
                MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
            } else {
                Message msg = new Message();
                // what 0 marks success, and the fund model is stored under CONTENT_PARAMETER.
                msg.what = 0;

                Bundle bd = new Bundle();
                bd.putParcelable("CONTENT_PARAMETER", fundModel);
                msg.setData(bd);
                val$handler.sendMessage(msg);
            }

        } catch (Exception e) {
            // Parse failures and null fields end here as unknown_error.
            LogUtils.e(e.toString());
            MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
        }
    }
}
