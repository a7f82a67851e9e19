/*
 * Handles a failed trade-dynamics request by passing the Volley error, whether a network failure,
 * timeout or error status, to TraderService.sendErrorMessage with the handler captured at
 * construction.
 */
package com.solvator.followme.business.trader;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for getTradeDynamics.
 */
class TradeDynamicsErrorListener implements Response.ErrorListener {
    final TraderService service;
    final Handler handler;

    TradeDynamicsErrorListener(TraderService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TraderService.sendErrorMessage(handler, volleyError);
    }
}
