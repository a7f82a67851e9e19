package com.solvator.followme.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Error listener for getChatToken. The handler gets the VolleyError's toString text, not a
 * localised message.
 */
class ChatRoomService$2 implements Response.ErrorListener {

    final ChatRoomService service;

    final ResponseHandler handler;

    ChatRoomService$2(ChatRoomService chatRoomService, ResponseHandler responseHandler) {
        service = chatRoomService;
        handler = responseHandler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.i("onErrorResponse");
        handler.onError(error.toString());
    }
}
