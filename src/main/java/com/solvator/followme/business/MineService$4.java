package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.Follow2Response;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Success listener for followInvestor. It sends one page of follows to handler and, optionally,
 * the followed-trader IDs to callbackHandler.
 */
class MineService$4 implements Response.Listener {
    final MineService this$0;
    final Context val$c;
    final Handler val$callbackHandler;
    final Gson val$gson;
    final Handler val$handler;

    MineService$4(MineService mineservice, Handler handler1, Gson gson1, Context context, Handler handler2) {
        this.this$0 = mineservice;
        this.val$handler = handler1;
        this.val$gson = gson1;
        this.val$c = context;
        this.val$callbackHandler = handler2;
    }

    @Override
    public void onResponse(final Object obj) {
        JSONObject response = (JSONObject) obj;
        // The unauthorized check runs first and does not stop parsing.
        this.this$0.checkUnauthorizedMessage(response, this.val$handler);

        try {
            LogUtils.i(new StringBuilder("Response : investor follow : result  = ").append(response).toString());
            Follow2Response tf = (Follow2Response) val$gson.fromJson(response.toString(),
                    new MineService$4$1(this).getType());
            // A missing data object throws on the next line and ends in the catch as
            // unknown_error.
            Follow2Response.FollowResponseData2 responseData2 = tf.getData();
            Follow2Response.FollowResponseData followInfo = responseData2.getPagerList();
            // Without a pager list, neither handler gets a success message.
            if (followInfo == null) {
                MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
            } else {
                // This cast requires getItems to return an ArrayList. Any other list type throws
                // and is reported as unknown_error.
                ArrayList<FollowModel> fm = (ArrayList<FollowModel>) followInfo.getItems();
                // my follows
                if (val$callbackHandler != null) {
                    Message msg = new Message();
                    msg.what = 0;

                    Bundle bd = new Bundle();

                    // The IDs go under CONTENT_PARAMETER and the row count under
                    // CONTENT_PARAMETER_2. This message is sent before the page message to
                    // handler.
                    bd.putIntegerArrayList("CONTENT_PARAMETER", (ArrayList<Integer>) responseData2.getMyFollowTraderList());
                    bd.putInt("CONTENT_PARAMETER_2", followInfo.getRowCount());
                    msg.setData(bd);
                    val$callbackHandler.sendMessage(msg);
                }

                Message msg1 = new Message();
                msg1.what = 0;

                Bundle bd1 = new Bundle();

                bd1.putParcelableArrayList("CONTENT_PARAMETER", fm);
                // The total page count travels with the items so that the caller can tell when to
                // stop paging.
                bd1.putInt("CONTENT_PARAMETER_TOTAL_PAGE", followInfo.getTotalPages());
                msg1.setData(bd1);
                val$handler.sendMessage(msg1);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            // Parse failures, bad casts and null fields all end here as unknown_error.
            MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
        }
    }
}
