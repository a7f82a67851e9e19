/*
 * Volley POST request that sends a JSON object body and parses a JSON object reply;
 * ServiceFeeService and TraderOrderService use it for their calls.
 */
package com.solvator.followme.business.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 描述：通用的请求方法
 */
public class CommonJsonObjectRequest extends JsonObjectRequest {

    public CommonJsonObjectRequest(String url, JSONObject jsonRequest,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        // One attempt only, with a 20 s timeout and no retries, so a timeout goes straight to the
        // error listener without resending the POST.
        setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0f));
    }
}
