package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.httpprotocol.response.chatroom.ChatRoomListResponse;
import com.solvator.followme.model.chatroom.ChatRoomModel;
import com.solvator.basiclib.utils.LogUtils;

import org.json.JSONObject;

/**
 * Success listener for getChatRoomList. It passes the model to the handler, then caches it.
 */
class ChatRoomService$4 implements Response.Listener {

    final ChatRoomService service;

    final ResponseHandler handler;

    final Context context;

    ChatRoomService$4(ChatRoomService chatRoomService, ResponseHandler responseHandler, Context context) {
        service = chatRoomService;
        handler = responseHandler;
        this.context = context;
    }


    @Override
    public void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        service.checkUnauthorizedEvent(jsonObject);
        try {
            LogUtils.i((new StringBuilder("Response : getChatRoomList : result  = ")).append(jsonObject.toString()).toString());
            ChatRoomModel chatRoomModel = service.gson.fromJson(jsonObject.toString(), ChatRoomListResponse.class).getData();
            // A reply without data is reported as an error, and the cache is left unchanged.
            if (chatRoomModel == null) {
                handler.onError(context.getString(R.string.unknown_error));
            } else {
                // The handler runs before the cache write. If it throws, nothing is cached and the
                // catch also calls onError after onSuccess.
                handler.onSuccess(chatRoomModel);
                // The cache holds the model re-serialised by Gson, not the raw response.
                CacheSharePreference.setChatRoomList(context, service.gson.toJson(chatRoomModel));
            }
        } catch (Exception exception) {
            LogUtils.e(exception.toString());
            handler.onError(context.getString(R.string.unknown_error));
        }
    }
}
