package com.solvator.followme.business;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Error listener for followTrader. The VolleyError goes to the handler through sendErrorMessage.
 */
class MineService$26 implements Response.ErrorListener {
    final MineService this$0;
    final Handler val$handler;

    MineService$26(MineService mineservice, Handler handler1) {
        this.this$0 = mineservice;
        this.val$handler = handler1;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        LogUtils.i("onErrorResponse");
        MineService.sendErrorMessage(val$handler, volleyerror);
    }
}
