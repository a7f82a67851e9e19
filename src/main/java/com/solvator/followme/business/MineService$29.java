package com.solvator.followme.business;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Error listener for uploadAvatar. The VolleyError goes to the handler through sendErrorMessage.
 */
class MineService$29 implements Response.ErrorListener {
    final MineService this$0;
    final Handler val$handler;

    MineService$29(MineService mineservice, Handler handler1) {
        this.this$0 = mineservice;
        this.val$handler = handler1;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        LogUtils.i("onErrorResponse");
        MineService.sendErrorMessage(val$handler, volleyerror);
    }
}
