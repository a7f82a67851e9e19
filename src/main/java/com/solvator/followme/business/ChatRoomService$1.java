package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.chatroom.GetChatTokenResponse;
import com.solvator.basiclib.utils.LogUtils;

import org.json.JSONObject;

/**
 * Success listener for getChatToken: passes the token string to the handler.
 */
class ChatRoomService$1 implements Response.Listener {

    final ChatRoomService service;

    final ResponseHandler handler;

    final Context context;

    ChatRoomService$1(ChatRoomService chatRoomService, ResponseHandler responseHandler, Context context) {
        service = chatRoomService;
        handler = responseHandler;
        this.context = context;
    }


    @Override
    public void onResponse(Object obj) {
        JSONObject result = (JSONObject) obj;
        // Runs before parsing, so it still happens if the body cannot be parsed.
        service.checkUnauthorizedEvent(result);
        try {
            // the result carries the chat token, so its content is not logged
            LogUtils.i("Response : getChatToken : result received");
            GetChatTokenResponse.GetChatTokenResponseData data = service.gson.fromJson(result.toString(), GetChatTokenResponse.class).getData();
            // A reply with no data object is reported as the generic error, not as a null token.
            if (data == null)
                handler.onError(context.getString(R.string.unknown_error));
            else {
                String token = data.getToken();
                handler.onSuccess(token);
            }
        } catch (Exception exception) {
            LogUtils.e(exception.toString());
            // If context is null, the handler gets no callback for an exception.
            if (context != null)
                handler.onError(context.getString(R.string.unknown_error));
        }
    }
}
