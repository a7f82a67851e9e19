package com.solvator.followme.business;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solvator.followme.business.request.CommonJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Request for updateChatRoomState. The auth headers are built when Volley calls getHeaders at send
 * time.
 */
class ChatRoomService$20 extends CommonJsonObjectRequest {

    final ChatRoomService service;

    ChatRoomService$20(ChatRoomService chatRoomService, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        service = chatRoomService;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return ChatRoomService.buildAuthHeaders();
    }
}
