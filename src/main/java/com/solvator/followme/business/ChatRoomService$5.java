package com.solvator.followme.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Error listener for getChatRoomList. It logs at error level; the handler still gets the toString
 * text.
 */
class ChatRoomService$5 implements Response.ErrorListener {

    final ChatRoomService service;

    final ResponseHandler handler;

    ChatRoomService$5(ChatRoomService chatRoomService, ResponseHandler responseHandler) {
        service = chatRoomService;
        handler = responseHandler;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.e((new StringBuilder()).append("onErrorResponse ").append(error.getLocalizedMessage()).toString());
        handler.onError(error.toString());
    }
}
