package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.microBlog.MicroBlogCommentResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Success listener for uploadAvatar. Only what 0 is ever sent. Unlike followTrader, a refusal has
 * no separate message code.
 */
class MineService$28 implements Response.Listener {
    final MineService this$0;
    final Context val$c;
    final Gson val$gson;
    final Handler val$handler;

    MineService$28(MineService mineservice, Handler handler1, Gson gson1, Context context) {
        this.this$0 = mineservice;
        this.val$handler =handler1;
        this.val$gson = gson1;
        this.val$c = context;
    }

    @Override
    public void onResponse(final Object obj) {
        JSONObject response = (JSONObject) obj;
        // The unauthorized check runs first and does not stop parsing.
        this.this$0.checkUnauthorizedMessage(response, this.val$handler);

        try {
            MicroBlogCommentResponse ar;

            LogUtils.i(new StringBuilder("Response : upload Head Portrait : result  = ").append(response).toString());
            ar = val$gson.fromJson(response.toString(), MicroBlogCommentResponse.class);
            if (ar.getResponseCode() == 0) {
                // If isSuccess is false, the server's result message is dropped and the handler
                // gets unknown_error.
                if (ar != null && ar.getResponseCode() == 0 && ar.getData().isSuccess()) {
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    b.putString("CONTENT_PARAMETER", ar.getData().getResultMessage());
                    msg.setData(b);
                    // what 0 carries the server's result message under CONTENT_PARAMETER.
                    msg.what = 0;
                    val$handler.sendMessage(msg);
                } else {
                    MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
                }
            } else {
                MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
            }
        } catch (Exception e) {
            // Parse failures and a missing data object end here as unknown_error.
            LogUtils.e(e.toString());
            MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
        }
    }
}
