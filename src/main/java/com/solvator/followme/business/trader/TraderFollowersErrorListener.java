/*
 * Error callback for the follower list: each VolleyError goes, without logging, to
 * TraderService.sendErrorMessage with the handler given at construction, and dictHandler receives
 * nothing on this path.
 */
package com.solvator.followme.business.trader;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TraderFollowersErrorListener implements Response.ErrorListener {
    final TraderService service;
    final Handler handler;

    TraderFollowersErrorListener(TraderService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TraderService.sendErrorMessage(this.handler, volleyError);
    }
}
