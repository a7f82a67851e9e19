package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.chatroom.AttentionChatRoomResponse;
import com.solvator.basiclib.utils.LogUtils;

import org.json.JSONObject;

/**
 * Success listener for attentionChatRoom.
 */
class ChatRoomService$7 implements Response.Listener {

    final ChatRoomService service;

    final ResponseHandler handler;

    final Context context;

    ChatRoomService$7(ChatRoomService chatRoomService, ResponseHandler responseHandler, Context context) {
        service = chatRoomService;
        handler = responseHandler;
        this.context = context;
    }


    @Override
    public void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        service.checkUnauthorizedEvent(jsonObject);
        try {
            LogUtils.i((new StringBuilder()).append("Response : attentionChatRoom : result  = ").append(jsonObject.toString()).toString());
            AttentionChatRoomResponse.AttentionChatRoom attentionChatRoom = service.gson.fromJson(jsonObject.toString(), AttentionChatRoomResponse.class).getData();
            // A reply without data, or with a false success flag, becomes the generic error.
            if (attentionChatRoom == null)
                handler.onError(context.getString(R.string.unknown_error));
            else if (attentionChatRoom.isIsSuccess()) {
                // Null matches the handler's Void type, so success carries no value.
                handler.onSuccess(null);
            } else {
                handler.onError(context.getString(R.string.unknown_error));
            }
        } catch (Exception exception) {
            LogUtils.e(exception.toString());
            handler.onError(context.getString(R.string.unknown_error));
        }
    }
}
