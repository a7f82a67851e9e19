package com.solvator.followme.business;

import com.android.volley.Response;
import com.solvator.followme.httpprotocol.response.user.FundInfoResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * Success listener for getFundToResponseHandler. The parsed data goes to onSuccess; everything
 * else becomes onError("error").
 */
class MineService$1 implements Response.Listener {
    final Gson val$gson;
    final ResponseHandler val$hanler;
    final MineService this$0;

    MineService$1(MineService mineservice, Gson gson, ResponseHandler responsehandler) {
        this.this$0 = mineservice;
        this.val$gson = gson;
        this.val$hanler = responsehandler;
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject jsobj = (JSONObject)obj;
        LogUtils.i((new StringBuilder()).append("Mine info = ").append(jsobj.toString()).toString());
        if (jsobj != null) {
            TypeToken<FundInfoResponse> token1 = new MineService$1$1(this);
            FundInfoResponse fundresponse = (FundInfoResponse)val$gson.fromJson(jsobj.toString(), token1.getType());
            // A missing data field also ends in onError, so onSuccess never receives null.
            if (fundresponse != null && fundresponse.getData() != null) {
                val$hanler.onSuccess(fundresponse.getData());
            } else {
                val$hanler.onError("error");
            }
        } else {
            val$hanler.onError("error");
        }
    }
}
