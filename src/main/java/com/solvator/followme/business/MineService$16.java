package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.httpprotocol.response.user.GetUserStatisticsResponse;
import com.solvator.followme.model.user.UserStaticsModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Success listener for getUserStatistics. It sends the statistics model as a message and caches
 * the raw response.
 */
class MineService$16 implements Response.Listener {
    final MineService this$0;
    final Context val$c;
    final Gson val$gson;
    final Handler val$handler;

    MineService$16(MineService mineservice, Handler handler1, Gson gson1, Context context) {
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
            LogUtils.i(new StringBuilder("Response : get User Statistics : result  = ").append(response).toString());
            GetUserStatisticsResponse ar = (GetUserStatisticsResponse) val$gson.fromJson(response.toString(),
                    new MineService$16$1(this).getType());
            UserStaticsModel sm = ar.getData();
            // A reply without data is reported as unknown_error and is not cached.
            if (sm == null) {
                MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
            } else {
                Message msg = new Message();
                // what 0 marks success, and the model is stored under CONTENT_PARAMETER.
                msg.what = 0;
                Bundle bd = new Bundle();
                bd.putParcelable("CONTENT_PARAMETER", sm);
                msg.setData(bd);
                val$handler.sendMessage(msg);
                // The cache is written only after a non-null model has been sent.
                CacheSharePreference.setUserStatistics(val$c, response.toString());
            }
        } catch (Exception e) {
            // Parse failures and null fields end here as unknown_error.
            LogUtils.e(e.toString());
            MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
        }
    }
}
