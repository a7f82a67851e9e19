/*
 * Parses a paged follower list reply and reports it on two handlers. After
 * checkUnauthorizedMessage sees the raw JSON, Gson reads it as a FollowResponse through
 * TraderFollowersTypeToken. handler gets what 0 with the follower items and the total page count.
 * dictHandler then gets a separate message holding only the row count under CONTENT_PARAMETER_2,
 * with what left at its default 0. No response code is checked; a missing data part or any
 * exception sends the unknown-error text to handler.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.FollowResponse;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class TraderFollowersListener implements Response.Listener {
    final TraderService service;
    final Handler handler;
    final Gson gson;
    final Handler dictHandler;
    final Context context;

    TraderFollowersListener(TraderService service, Handler handler, Gson gson, Handler dictHandler, Context context) {
        this.service = service;
        this.handler = handler;
        this.gson = gson;
        this.dictHandler = dictHandler;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject)o;
        this.service.checkUnauthorizedMessage(jsonObject, this.handler);
        LogUtils.i("Get traders follower response success : json = " + jsonObject.toString());

        try {
            FollowResponse.FollowResponseData data = ((FollowResponse)this.gson.fromJson(jsonObject.toString(),
                    new TraderFollowersTypeToken(this).getType())).getData();
            List<FollowModel> followerList = data.getItems();
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList)followerList);
            bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", data.getTotalPages());
            message.setData(bundle);
            this.handler.sendMessage(message);
            Message dictMessage = new Message();
            Bundle dictBundle = new Bundle();
            dictBundle.putInt("CONTENT_PARAMETER_2", data.getRowCount());
            dictMessage.setData(dictBundle);
            // dictHandler is used without a null check. A null one throws after handler has
            // already received the list, and the catch then also sends the unknown-error text to
            // handler.
            this.dictHandler.sendMessage(dictMessage);
        } catch (Exception e) {
            LogUtils.i("Parse Get traders follower error = " + e.toString());
            TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
        }

    }
}
