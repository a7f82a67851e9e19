/*
 * Reports a failed trader-by-id request by passing the Volley error to
 * TraderService.sendErrorMessage with the captured handler, so the caller sees failures on the
 * same handler that receives successes.
 */
package com.solvator.followme.business.trader;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for getTraderById. Nothing is cached on this path.
 */
class TraderByIdErrorListener implements Response.ErrorListener {
    final TraderService service;
    final Handler handler;

    TraderByIdErrorListener(TraderService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TraderService.sendErrorMessage(this.handler, volleyError);
    }
}
