/*
 * Volley JSON POST request that sends a verification code, limited to one attempt.
 */
package com.solvator.followme.business.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 描述：发送验证码的请求类，这里多了一个超时时间的参数
 */
public class SendCertificationCodeObjectRequest extends JsonObjectRequest {
    public SendCertificationCodeObjectRequest(String url, JSONObject jsonRequest,
                                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, jsonRequest, listener, errorListener);
        // 30 s timeout and no retries; a retry would POST the same body again, so here a timeout
        // goes straight to the error listener.
        setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0f));
    }
}
