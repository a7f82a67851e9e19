package com.solvator.followme.business.trader;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for getTradeDynamics.
 */
class TraderService$5 implements Response.ErrorListener {
    final TraderService service;
    final Handler handler;

    TraderService$5(TraderService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TraderService.sendErrorMessage(handler, volleyError);
    }
}
