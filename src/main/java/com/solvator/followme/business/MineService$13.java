package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.httpprotocol.response.user.MT4AccountV2Response;
import com.solvator.followme.model.investor.MT4AccountInfoV2Model;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Success listener for getMt4AccountV2. It sends the account model as a message and caches the raw
 * response.
 */
class MineService$13 implements Response.Listener {
    final MineService this$0;
    final Context val$c;
    final Gson val$gson;
    final Handler val$handler;

    MineService$13(MineService mineservice, Handler handler1, Gson gson1, Context context) {
        this.this$0 = mineservice;
        this.val$handler = handler1;
        this.val$gson = gson1;
        this.val$c = context;
    }

    @Override
    public void onResponse(final Object obj) {
        JSONObject response = (JSONObject) obj;
        // The unauthorized check runs first and does not stop parsing, so the handler may get a
        // message from both steps.
        this.this$0.checkUnauthorizedMessage(response, this.val$handler);

        try {
            LogUtils.i(new StringBuilder("Response : getMT4a v2: result  = ").append(response).toString());
            MT4AccountV2Response ar = (MT4AccountV2Response) val$gson.fromJson(response.toString(),
                    new MineService$13$1(this).getType());
            MT4AccountInfoV2Model mt4AccountInfoV2Model = ar.getData();
            // The model must contain both the user account and the MT4 user. If either is missing,
            // the handler gets unknown_error instead of a partial model.
            if (mt4AccountInfoV2Model == null || mt4AccountInfoV2Model.getUserAccount() == null || mt4AccountInfoV2Model.getMT4User() == null) {
                MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
            } else {
                Message msg = new Message();
                // what 0 marks success, and the model is stored under CONTENT_PARAMETER.
                msg.what = 0;
                Bundle bd = new Bundle();
                bd.putParcelable("CONTENT_PARAMETER", mt4AccountInfoV2Model);
                msg.setData(bd);
                val$handler.sendMessage(msg);
                // The raw response is cached only after a complete model has been delivered, so a
                // failed reply never replaces the cached one.
                CacheSharePreference.setMt4v2Account(val$c, response.toString());
            }
        } catch (Exception e) {
            // Any exception while parsing or reading the data becomes the same unknown_error text
            // message.
            LogUtils.e(e.toString());
            MineService.sendTextMessage(val$handler, val$c.getString(R.string.unknown_error));
        }
    }
}
