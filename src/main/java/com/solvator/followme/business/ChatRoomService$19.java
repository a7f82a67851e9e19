package com.solvator.followme.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Error listener for updateChatRoomState. The error is only logged and no caller is told.
 */
class ChatRoomService$19 implements Response.ErrorListener {
    final ChatRoomService service;
    ChatRoomService$19(ChatRoomService chatRoomService) {
        service = chatRoomService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.i((new StringBuilder()).append("onErrorResponse").append(error).toString());
    }

}
