package com.solvator.followme.business.trader;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for getTraders. It forwards only to the handler given here, never to
 * extraHandler.
 */
class TradersErrorListener implements Response.ErrorListener {
    final TraderService service;
    final Handler handler;

    TradersErrorListener(TraderService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TraderService.sendErrorMessage(this.handler, volleyError);
    }
}
