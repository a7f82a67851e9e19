package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.request.trader.FollowTraderDataType;
import com.solvator.followme.httpprotocol.response.microBlog.MicroBlogCommentResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * Success listener for followTrader. It tells a server-side refusal apart from a failed reply and
 * records analytics for successful follows.
 */
class MineService$25 implements Response.Listener {
    final MineService this$0;
    final Context val$c;
    final FollowTraderDataType val$dataType;
    final Gson val$gson;
    final Handler val$handler;

    MineService$25(MineService mineservice, Handler handler1, Gson gson1, Context context, FollowTraderDataType followtraderdatatype) {
        this.this$0 = mineservice;
        this.val$handler = handler1;
        this.val$gson = gson1;
        this.val$c = context;
        this.val$dataType = followtraderdatatype;
    }

    @Override
    public void onResponse(final Object obj) {
        JSONObject response = (JSONObject) obj;
        // The unauthorized check runs first and does not stop parsing.
        this.this$0.checkUnauthorizedMessage(response, this.val$handler);

        try {
            MicroBlogCommentResponse ar;

            LogUtils.i(new StringBuilder("Response : follow trader : result  = ").append(response).toString());
            ar = val$gson.fromJson(response.toString(), MicroBlogCommentResponse.class);
            // A non-zero response code is reported as unknown_error, without the server message.
            if (ar.getResponseCode() == 0) {
                if (ar != null && ar.getResponseCode() == 0) {
                    // A missing data object throws here and ends in the catch as unknown_error.
                    if (ar.getData().isSuccess()) {
                        Message msg = new Message();
                        Bundle b = new Bundle();
                        b.putString("CONTENT_PARAMETER", ar.getData().getResultMessage());
                        msg.setData(b);
                        // what 0 means the follow succeeded. The server's result message goes
                        // under CONTENT_PARAMETER.
                        msg.what = 0;
                        val$handler.sendMessage(msg);
                        // Analytics events are sent only after the success message. The direction
                        // is recorded as its string form.
                        MobclickAgent.onEvent(val$c, "click_traderlist");
                        MobclickAgent.onEvent(val$c, "followtrader", (new StringBuilder()).append(val$dataType.getRequestData().getDirection()).toString());
                    } else {
                        Message msg1 = new Message();
                        Bundle b1 = new Bundle();
                        b1.putString("CONTENT_PARAMETER", ar.getData().getResultMessage());
                        msg1.setData(b1);
                        // what 1 means the server refused the follow. Its result message is still
                        // passed on so that the caller can show the reason.
                        msg1.what = 1;
                        val$handler.sendMessage(msg1);
                    }
                } else {
                    MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
                }
            } else {
                MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
            }
        } catch (Exception e) {
            // Any parse failure or null field ends here as unknown_error.
            LogUtils.e(e.toString());
            MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
        }
    }
}
