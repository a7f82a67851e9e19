package com.solvator.followme.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Error listener for getFundToResponseHandler. The VolleyError is dropped, and onError gets the
 * fixed text "error".
 */
class MineService$2 implements Response.ErrorListener {
    final MineService this$0;
    final ResponseHandler val$hanler;

    MineService$2(MineService mineservice, ResponseHandler responsehandler) {
        this.this$0 = mineservice;
        this.val$hanler = responsehandler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        LogUtils.i("onErrorResponse");
        val$hanler.onError("error");
    }
}
