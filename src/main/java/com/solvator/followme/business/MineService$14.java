package com.solvator.followme.business;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Error listener for getMt4AccountV2. Network and HTTP failures reach the handler through
 * sendErrorMessage, not as unknown_error.
 */
class MineService$14 implements Response.ErrorListener {
    final MineService this$0;
    final Handler val$handler;

    MineService$14(MineService mineservice, Handler handler1) {
        this.this$0 = mineservice;
        this.val$handler = handler1;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        LogUtils.i("onErrorResponse");
        MineService.sendErrorMessage(val$handler, volleyerror);
    }
}
