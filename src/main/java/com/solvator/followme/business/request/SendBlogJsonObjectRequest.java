/*
 * Volley JSON POST request for sending text and video posts, with one long attempt and no
 * automatic resend.
 */
package com.solvator.followme.business.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 描述：发送文字和视频的帖子
 */
public class SendBlogJsonObjectRequest extends JsonObjectRequest {

    public SendBlogJsonObjectRequest(String url, JSONObject jsonRequest,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        // 120 s for a single attempt with zero retries, so a large post that times out reaches the
        // error listener and is not sent a second time.
        setRetryPolicy(new DefaultRetryPolicy(120000, 0, 0f));
    }
}
