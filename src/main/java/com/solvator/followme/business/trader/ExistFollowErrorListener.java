/*
 * Error callback for the existing-follow request: onErrorResponse logs a fixed marker, then passes
 * the VolleyError and the handler given at construction to TraderService.sendErrorMessage.
 */
package com.solvator.followme.business.trader;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

class ExistFollowErrorListener implements Response.ErrorListener {
    final TraderService service;
    final Handler handler;

    ExistFollowErrorListener(TraderService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtils.i("onErrorResponse");
        TraderService.sendErrorMessage(this.handler, volleyError);
    }
}
