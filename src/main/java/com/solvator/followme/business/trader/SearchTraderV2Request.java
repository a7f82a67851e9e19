/*
 * Volley request for the V2 trader search. URL, JSON body and the two listeners go straight to
 * CommonJsonObjectRequest, while getHeaders is replaced by the map that the static
 * TraderService.buildAuthHeaders returns.
 */
package com.solvator.followme.business.trader;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solvator.followme.business.request.CommonJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

class SearchTraderV2Request extends CommonJsonObjectRequest {
    final TraderService service;

    SearchTraderV2Request(TraderService service, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        this.service = service;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return TraderService.buildAuthHeaders();
    }
}
