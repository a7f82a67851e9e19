/*
 * Error callback for the user-name search: onErrorResponse logs the VolleyError's text at error
 * level, then passes the error and the stored handler to TraderService.sendErrorMessage.
 */
package com.solvator.followme.business.trader;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

class TraderByKeyErrorListener implements Response.ErrorListener {
    final TraderService service;
    final Handler handler;

    TraderByKeyErrorListener(TraderService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtils.e(volleyError.toString());
        TraderService.sendErrorMessage(this.handler, volleyError);
    }
}
