/*
 * Multipart POST request for picture posts, whose reply reaches the listener as a raw string
 * rather than parsed JSON.
 */
package com.solvator.followme.business.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.solvator.followme.utils.VolleyMultiRequest.MultiPartStringRequest;

/**
 * 描述：发送图片帖子
 */
public class SendPictureMultiPartStringRequest extends MultiPartStringRequest {

    public SendPictureMultiPartStringRequest(String url, Response.Listener<String> listener,
                                             Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        // Same 120 s single-attempt policy as text and video posts, so a timeout is reported and
        // not resent.
        setRetryPolicy(new DefaultRetryPolicy(120000, 0, 0f));
    }
}
