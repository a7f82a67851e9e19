/*
 * Reports a failed service-fee request by passing the Volley error to
 * TraderService.sendErrorMessage with the captured handler. It holds no request type, so type 63
 * and every other type fail the same way.
 */
package com.solvator.followme.business.trader;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for getTraderCommission. It forwards to handler only, never to dictHandler.
 */
class TraderCommissionErrorListener implements Response.ErrorListener {
    final TraderService service;
    final Handler handler;

    TraderCommissionErrorListener(TraderService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TraderService.sendErrorMessage(this.handler, volleyError);
    }
}
