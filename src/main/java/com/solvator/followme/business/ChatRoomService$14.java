package com.solvator.followme.business;

import com.android.volley.Response;
import com.solvator.basiclib.utils.LogUtils;

import org.json.JSONObject;

/**
 * Success listener for updateMyAttentionChatRoom. It only checks the unauthorized event and then
 * logs.
 */
class ChatRoomService$14 implements Response.Listener {

    final ChatRoomService service;

    ChatRoomService$14(ChatRoomService chatRoomService) {
        service = chatRoomService;
    }


    @Override
    public void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        service.checkUnauthorizedEvent(jsonObject);
        try {
            LogUtils.i("Response : updateMyAttentionChatRoom : result  = " + jsonObject.toString());
        } catch (Exception exception) {
            LogUtils.e(exception.toString());
        }
    }
}
