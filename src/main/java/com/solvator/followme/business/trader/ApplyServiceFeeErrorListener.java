/*
 * Receives Volley errors for the service-fee application and passes each one to
 * TraderService.sendErrorMessage, together with the handler given at construction.
 */
package com.solvator.followme.business.trader;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for applyServiceFee. Transport errors bypass the what 0 or 1 results.
 */
class ApplyServiceFeeErrorListener implements Response.ErrorListener {
    final TraderService service;
    final Handler handler;

    ApplyServiceFeeErrorListener(TraderService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The static helper builds the message; this listener adds nothing of its own.
        TraderService.sendErrorMessage(this.handler, volleyError);
    }
}
