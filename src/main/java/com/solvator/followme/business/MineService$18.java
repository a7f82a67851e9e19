package com.solvator.followme.business;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solvator.followme.business.request.CommonJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Request for getUserStatistics. It differs from CommonJsonObjectRequest only in taking its
 * headers from buildAuthHeaders.
 */
class MineService$18 extends CommonJsonObjectRequest {
    final MineService this$0;

    MineService$18(MineService mineservice, String s, JSONObject jsonobject, Response.Listener listener, Response.ErrorListener errorlistener) {
        super(s, jsonobject, listener, errorlistener);
        this.this$0 = mineservice;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return MineService.buildAuthHeaders();
    }
}
