/*
 * Volley JSON POST request for fetching post records; its only change from a plain
 * JsonObjectRequest is a retry policy that resends after a timeout.
 */
package com.solvator.followme.business.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 描述：获取发帖记录的请求类
 */
public class GetBlogJsonObjectRequest extends JsonObjectRequest {
    public GetBlogJsonObjectRequest(String url, JSONObject jsonRequest,
                                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        // Up to three attempts, because Volley grows each timeout by the timeout times the
        // multiplier: 30 s, then 30 + 60 = 90 s, then 90 + 180 = 270 s.
        setRetryPolicy(new DefaultRetryPolicy(30000, 2, 2f));
    }
}
