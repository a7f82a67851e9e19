/*
 * Error callback for the V2 trader search: each VolleyError is forwarded unchanged, with no
 * logging, to TraderService.sendErrorMessage together with the handler given at construction.
 */
package com.solvator.followme.business.trader;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchTraderV2ErrorListener implements Response.ErrorListener {
    final TraderService service;
    final Handler handler;

    SearchTraderV2ErrorListener(TraderService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TraderService.sendErrorMessage(this.handler, volleyError);
    }
}
