package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.chatroom.CreateChatRoomResponse;
import com.solvator.basiclib.utils.LogUtils;

import org.json.JSONObject;

/**
 * Success listener for createChatRoom.
 */
class ChatRoomService$10 implements Response.Listener {

    final ChatRoomService service;

    final ResponseHandler handler;

    final Context context;

    ChatRoomService$10(ChatRoomService chatRoomService, ResponseHandler responseHandler, Context context) {
        service = chatRoomService;
        handler = responseHandler;
        this.context = context;
    }


    @Override
    public void onResponse(Object obj) {
        JSONObject result = (JSONObject) obj;
        // Runs before parsing, so it also happens when parsing fails.
        service.checkUnauthorizedEvent(result);
        try {
            LogUtils.i("Response : createChatRoom : result  = " + result.toString());
            CreateChatRoomResponse.CreateChatRoomResponseData data = service.gson.fromJson(result.toString(), CreateChatRoomResponse.class).getData();
            if (data == null)
                handler.onError(context.getString(R.string.unknown_error));
            else if (data.isIsSuccess()) {
                String s = data.getResultMessage();
                handler.onSuccess(s);
            } else {
                handler.onError(context.getString(R.string.unknown_error));
            }
        } catch (Exception exception) {
            LogUtils.e(exception.toString());
            handler.onError(context.getString(R.string.unknown_error));
        }
    }
}
