package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.chatroom.AttentionChatRoomRequestDataType;
import com.solvator.followme.httpprotocol.request.chatroom.CreateChatRoomRequestDataType;
import com.solvator.followme.httpprotocol.request.chatroom.UpdateChatRoomStateRequestDataType;
import com.solvator.followme.httpprotocol.request.chatroom.UpdateMyAttentionChatRoomDataType;
import com.solvator.followme.model.chatroom.ChatRoomModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Chat room calls. Each call posts JSON to the action URL with its request type in the query
 * string and sends auth headers on every request.
 */
public class ChatRoomService extends FollowMeService {

    /**
     * Also used by the response listeners to parse replies and to re-serialise the cached room
     * list.
     */
    Gson gson = new Gson();

    public ChatRoomService() {
        super();
    }

    /**
     * 获取聊天室Token
     *
     * @param handler ResponseHandler<String>
     * @return void
     */
    public final void getChatToken(RequestQueue queue, Context context,
                               final ResponseHandler<String> handler, String requestTag) {
        // Sends only the request type, with no request data.
        RequestDataType requestDataType = new RequestDataType();
        requestDataType.setRequestType(103);
        // The same request type also appears in the URL query, so both must come from the same
        // object.
        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();

        String parameters = gson.toJson(requestDataType);
        LogUtils.i("Request : getChatToken : url = " + url);
        LogUtils.i("Request : getChatToken : parameter = " + parameters);

        // A null result means no request is queued.
        final JSONObject jsonObject = parseJsonWithCallback(parameters, handler, context);
        if (jsonObject != null) {
            // The request tag lets the caller cancel this request through the same queue.
            CommonJsonObjectRequest request = new ChatRoomService$3(this, url, jsonObject,
                    new ChatRoomService$1(this, handler, context),
                    new ChatRoomService$2(this, handler));
            request.setTag(requestTag);
            queue.add(request);
        }
    }

    /**
     * 关注聊天室
     * @param roomId String
     * @param handler ResponseHandler<Void>
     * @return void
     */
    public final void attentionChatRoom(RequestQueue queue, Context context, String roomId,
                                           final ResponseHandler<Void> handler, String requestTag) {
        // The room id is the only request data. Success reaches the handler as null.
        AttentionChatRoomRequestDataType requestDataType = new AttentionChatRoomRequestDataType();
        requestDataType.setRequestType(105);
        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();
        AttentionChatRoomRequestDataType.AttentionChatRoomRequestData requestData = new AttentionChatRoomRequestDataType.AttentionChatRoomRequestData();

        requestData.setRoomId(roomId);
        requestDataType.setRequestData(requestData);
        String parameters = gson.toJson(requestDataType);
        LogUtils.i("Request : attentionChatRoom : url = " + url);
        LogUtils.i("Request : attentionChatRoom : parameter = " + parameters);

        final JSONObject jsonObject = parseJsonWithCallback(parameters, handler, context);
        if (jsonObject != null) {
            CommonJsonObjectRequest request = new ChatRoomService$9(this, url, jsonObject,
                    new ChatRoomService$7(this, handler, context),
                    new ChatRoomService$8(this, handler));
            request.setTag(requestTag);
            queue.add(request);
        }
    }

    /**
     * 获取聊天室列表
     * @param handler ResponseHandler<ChatRoomModel>
     * @return void
     */
    public final void getChatRoomList(RequestQueue queue, Context context,
                                        final ResponseHandler<ChatRoomModel> handler, String requestTag) {
        // The room list is also written to the cache on success by ChatRoomService$4.
        RequestDataType requestDataType = new RequestDataType();
        requestDataType.setRequestType(104);
        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();

        String parameters = gson.toJson(requestDataType);
        LogUtils.i("Request : getChatRoomList : url = " + url);
        LogUtils.i("Request : getChatRoomList : parameter = " + parameters);

        final JSONObject jsonObject = parseJsonWithCallback(parameters, handler, context);
        if (jsonObject != null) {
            CommonJsonObjectRequest request = new ChatRoomService$6(this, url, jsonObject,
                    new ChatRoomService$4(this, handler, context),
                    new ChatRoomService$5(this, handler));
            request.setTag(requestTag);
            queue.add(request);
        }
    }

    /**
     * 创建聊天室
     * @param handler ResponseHandler<String>
     * @return void
     */
    public final void createChatRoom(RequestQueue queue, Context context, String roomName, String roomIntro,
                                        final ResponseHandler<String> handler, String requestTag) {
        // Only the server's result message reaches the handler. A false success flag becomes the
        // generic error.
        CreateChatRoomRequestDataType requestDataType = new CreateChatRoomRequestDataType();
        requestDataType.setRequestType(106);
        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();

        CreateChatRoomRequestDataType.CreateChatRoomRequestData requestData = new CreateChatRoomRequestDataType.CreateChatRoomRequestData();
        requestData.setRoomName(roomName);
        requestData.setRoomIntro(roomIntro);
        requestDataType.setRequestData(requestData);
        String parameters = gson.toJson(requestDataType);

        LogUtils.i("Request : createChatRoom : url = " + url);
        LogUtils.i("Request : createChatRoom : parameter = " + parameters);

        final JSONObject jsonObject = parseJsonWithCallback(parameters, handler, context);
        if (jsonObject != null) {
            CommonJsonObjectRequest request = new ChatRoomService$12(this, url, jsonObject,
                    new ChatRoomService$10(this, handler, context),
                    new ChatRoomService$11(this, handler));
            request.setTag(requestTag);
            queue.add(request);
        }
    }

    /**
     * 更新我关注的房间
     * @param context Context
     * @param roomId String
     * @param requestTag String
     * @return void
     */
    public final void updateMyAttentionChatRoom(Context context, String roomId, String requestTag) {
        // Fire-and-forget: there is no caller handler and the shared Volley queue is used. The
        // reply and any failure are only logged.
        UpdateMyAttentionChatRoomDataType requestDataType = new UpdateMyAttentionChatRoomDataType();
        requestDataType.setRequestType(108);
        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();
        UpdateMyAttentionChatRoomDataType.UpdateMyAttentionChatRoomData requestData = new UpdateMyAttentionChatRoomDataType.UpdateMyAttentionChatRoomData();

        requestData.setRoomId(roomId);
        requestDataType.setRequestData(requestData);
        String parameters = gson.toJson(requestDataType);
        LogUtils.i("Request : updateMyAttentionChatRoom : url = " + url);
        LogUtils.i("Request : updateMyAttentionChatRoom : parameter = " + parameters);

        // A no-op handler, because this method has no caller handler to notify.
        final JSONObject jsonObject = parseJsonWithCallback(parameters, new ChatRoomService$13(this), context);
        if (jsonObject != null) {
            CommonJsonObjectRequest request = new ChatRoomService$16(this, url, jsonObject,
                    new ChatRoomService$14(this),
                    new ChatRoomService$15(this));
            request.setTag(requestTag);
            VolleySingleton.getInstance().getRequestQueue().add(request);
        }
    }

    /**
     * 更新聊天室状态
     * @param context Context
     * @param roomId String
     * @param message String
     * @param timestamp String
     * @param requestTag String
     * @return void
     */
    public final void updateChatRoomState(Context context, String roomId, String message, String timestamp, String requestTag) {
        // Fire-and-forget like updateMyAttentionChatRoom: there is no caller handler, and replies
        // and errors are only logged.
        UpdateChatRoomStateRequestDataType requestDataType = new UpdateChatRoomStateRequestDataType();
        requestDataType.setRequestType(107);

        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();
        UpdateChatRoomStateRequestDataType.UpdateChatRoomStateRequestData requestData = new UpdateChatRoomStateRequestDataType.UpdateChatRoomStateRequestData();

        requestData.setRoomId(roomId);
        requestData.setMessage(message);
        requestData.setTimestamp(timestamp);
        requestDataType.setRequestData(requestData);
        String parameters = gson.toJson(requestDataType);
        LogUtils.i("Request : updateChatRoomState : url = " + url);
        LogUtils.i("Request : updateChatRoomState : parameter = " + parameters);

        // Problems reported through this handler are dropped.
        final JSONObject jsonObject = parseJsonWithCallback(parameters, new ChatRoomService$17(this), context);
        if (jsonObject != null) {
            CommonJsonObjectRequest request = new ChatRoomService$20(this, url, jsonObject,
                    new ChatRoomService$18(this),
                    new ChatRoomService$19(this));
            request.setTag(requestTag);
            VolleySingleton.getInstance().getRequestQueue().add(request);
        }
    }

}
