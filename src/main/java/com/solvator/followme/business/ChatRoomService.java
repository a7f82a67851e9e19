/*
 * Builds chat room requests and sends them through Volley to one action endpoint, then turns the
 * JSON replies into callbacks on a ResponseHandler. Each public method fills a request data
 * object, sets a numeric request type and serializes the object with the shared Gson. It converts
 * the result to a JSONObject and queues a request subclass whose headers come from
 * buildAuthHeaders. Every reply first goes to checkUnauthorizedEvent and is then parsed by a
 * paired listener, while a paired error listener handles transport failures. The two update
 * methods have no caller callback: they pass no-op handlers, only log results, and always use the
 * singleton queue.
 */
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
import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.chatroom.GetChatTokenResponse;
import com.android.volley.VolleyError;
import com.android.volley.AuthFailureError;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.httpprotocol.response.chatroom.ChatRoomListResponse;
import com.solvator.followme.httpprotocol.response.chatroom.AttentionChatRoomResponse;
import com.solvator.followme.httpprotocol.response.chatroom.CreateChatRoomResponse;

import java.util.Map;

import org.json.JSONObject;

/**
 * Calls parseJsonWithCallback and checkUnauthorizedEvent, which are not declared here and are
 * reached through FollowMeService.
 */
public class ChatRoomService extends FollowMeService {

    /**
     * One Gson per service; the static listener classes reach it through their service field, both
     * to serialize requests and to parse every reply.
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
        // The token request carries no payload of its own, only the request type, so the plain
        // RequestDataType is enough.
        RequestDataType requestDataType = new RequestDataType();
        requestDataType.setRequestType(103);
        // The type number is written into the JSON body and also appended to the URL, so type 103
        // gives actionUrl followed by ?RequestType=103.
        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();

        String parameters = gson.toJson(requestDataType);
        LogUtils.i("Request : getChatToken : url = " + url);
        LogUtils.i("Request : getChatToken : parameter = " + parameters);

        // A null return means the parameter string did not become a JSONObject; nothing is queued
        // then, and any report to the handler is left to parseJsonWithCallback.
        final JSONObject jsonObject = parseJsonWithCallback(parameters, handler, context);
        if (jsonObject != null) {
            // The request, success listener and error listener are new for each call; the
            // listeners keep the handler and context until Volley delivers a reply.
            CommonJsonObjectRequest request = new ChatTokenRequest(this, url, jsonObject,
                    new ChatTokenListener(this, handler, context),
                    new ChatTokenErrorListener(this, handler));
            // The tag lets the caller cancel this request with the queue's cancelAll(tag), for
            // example when a screen closes.
            request.setTag(requestTag);
            // Sent on the queue the caller passes in; the two update methods below use the
            // VolleySingleton queue instead.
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
        AttentionChatRoomRequestDataType requestDataType = new AttentionChatRoomRequestDataType();
        requestDataType.setRequestType(105);
        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();
        // The room id sits in a nested requestData object inside the typed wrapper, so Gson writes
        // it as a nested JSON object.
        AttentionChatRoomRequestDataType.AttentionChatRoomRequestData requestData = new AttentionChatRoomRequestDataType.AttentionChatRoomRequestData();

        requestData.setRoomId(roomId);
        requestDataType.setRequestData(requestData);
        String parameters = gson.toJson(requestDataType);
        LogUtils.i("Request : attentionChatRoom : url = " + url);
        LogUtils.i("Request : attentionChatRoom : parameter = " + parameters);

        // As in getChatToken, no request is built when this yields null.
        final JSONObject jsonObject = parseJsonWithCallback(parameters, handler, context);
        if (jsonObject != null) {
            // The success listener also checks the server's success flag, so a reply that arrives
            // can still end in onError.
            CommonJsonObjectRequest request = new AttentionChatRoomRequest(this, url, jsonObject,
                    new AttentionChatRoomListener(this, handler, context),
                    new AttentionChatRoomErrorListener(this, handler));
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
        // The room list is also written to the cache on success by ChatRoomListListener.
        RequestDataType requestDataType = new RequestDataType();
        // Request type 104 with no payload, like the token request.
        requestDataType.setRequestType(104);
        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();

        String parameters = gson.toJson(requestDataType);
        LogUtils.i("Request : getChatRoomList : url = " + url);
        LogUtils.i("Request : getChatRoomList : parameter = " + parameters);

        final JSONObject jsonObject = parseJsonWithCallback(parameters, handler, context);
        if (jsonObject != null) {
            // A failed parse leaves the cached list untouched, because the cache is written only
            // after a non-null model.
            CommonJsonObjectRequest request = new ChatRoomListRequest(this, url, jsonObject,
                    new ChatRoomListListener(this, handler, context),
                    new ChatRoomListErrorListener(this, handler));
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
        // Room name and intro are passed on as given; Gson by default leaves null fields out of
        // the JSON.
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

        // A null here skips the request, so the handler hears nothing from the network listeners.
        final JSONObject jsonObject = parseJsonWithCallback(parameters, handler, context);
        if (jsonObject != null) {
            // On success the handler receives the server's result message string.
            CommonJsonObjectRequest request = new CreateChatRoomRequest(this, url, jsonObject,
                    new CreateChatRoomListener(this, handler, context),
                    new CreateChatRoomErrorListener(this, handler));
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
        // There is no handler parameter, so the outcome shows up only in the logs.
        UpdateMyAttentionChatRoomDataType requestDataType = new UpdateMyAttentionChatRoomDataType();
        requestDataType.setRequestType(108);
        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();
        UpdateMyAttentionChatRoomDataType.UpdateMyAttentionChatRoomData requestData = new UpdateMyAttentionChatRoomDataType.UpdateMyAttentionChatRoomData();

        requestData.setRoomId(roomId);
        requestDataType.setRequestData(requestData);
        String parameters = gson.toJson(requestDataType);
        LogUtils.i("Request : updateMyAttentionChatRoom : url = " + url);
        LogUtils.i("Request : updateMyAttentionChatRoom : parameter = " + parameters);

        // parseJsonWithCallback needs a handler, so a no-op one is passed and anything it reports
        // there is dropped.
        final JSONObject jsonObject = parseJsonWithCallback(parameters, new UpdateMyAttentionChatRoomNoOpHandler(this), context);
        if (jsonObject != null) {
            CommonJsonObjectRequest request = new UpdateMyAttentionChatRoomRequest(this, url, jsonObject,
                    new UpdateMyAttentionChatRoomListener(this),
                    new UpdateMyAttentionChatRoomErrorListener(this));
            request.setTag(requestTag);
            // With no queue parameter the request goes to the VolleySingleton queue; the tag still
            // allows cancelling it on that queue.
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
        // Request type 107; the body carries room id, message and timestamp.
        UpdateChatRoomStateRequestDataType requestDataType = new UpdateChatRoomStateRequestDataType();
        requestDataType.setRequestType(107);

        final String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();
        UpdateChatRoomStateRequestDataType.UpdateChatRoomStateRequestData requestData = new UpdateChatRoomStateRequestDataType.UpdateChatRoomStateRequestData();

        requestData.setRoomId(roomId);
        requestData.setMessage(message);
        // The timestamp is a string and is sent exactly as the caller formatted it.
        requestData.setTimestamp(timestamp);
        requestDataType.setRequestData(requestData);
        String parameters = gson.toJson(requestDataType);
        LogUtils.i("Request : updateChatRoomState : url = " + url);
        LogUtils.i("Request : updateChatRoomState : parameter = " + parameters);

        // Uses its own no-op handler for the same reason as updateMyAttentionChatRoom.
        final JSONObject jsonObject = parseJsonWithCallback(parameters, new UpdateChatRoomStateNoOpHandler(this), context);
        if (jsonObject != null) {
            CommonJsonObjectRequest request = new UpdateChatRoomStateRequest(this, url, jsonObject,
                    new UpdateChatRoomStateListener(this),
                    new UpdateChatRoomStateErrorListener(this));
            request.setTag(requestTag);
            // Sent on the singleton queue, since the caller supplies none.
            VolleySingleton.getInstance().getRequestQueue().add(request);
        }
    }

    /**
     * A static nested class, so it holds the service explicitly and uses it for gson and
     * checkUnauthorizedEvent.
     */
    private static class ChatTokenListener implements Response.Listener {

        final ChatRoomService service;

        final ResponseHandler handler;

        final Context context;

        ChatTokenListener(ChatRoomService chatRoomService, ResponseHandler responseHandler, Context context) {
            service = chatRoomService;
            handler = responseHandler;
            this.context = context;
        }


        @Override
        public void onResponse(Object response) {
            // The cast assumes the request delivers a JSONObject; any other type throws before the
            // try block.
            JSONObject result = (JSONObject) response;
            // Runs for every reply before parsing and outside the try, so the unauthorized check
            // happens even when the body is later rejected.
            service.checkUnauthorizedEvent(result);
            try {
                // the result carries the chat token, so its content is not logged
                LogUtils.i("Response : getChatToken : result received");
                // Parses the whole reply into GetChatTokenResponse and keeps its data part; a
                // reply without data gives null, and the handler gets the generic unknown error
                // text.
                GetChatTokenResponse.GetChatTokenResponseData data = service.gson.fromJson(result.toString(), GetChatTokenResponse.class).getData();
                if (data == null)
                    handler.onError(context.getString(R.string.unknown_error));
                else {
                    String token = data.getToken();
                    // The token is passed on unchanged and may be null if the data part lacks it.
                    handler.onSuccess(token);
                }
            } catch (Exception exception) {
                LogUtils.e(exception.toString());
                // Only this catch checks context for null; with a null context the handler gets no
                // callback at all.
                if (context != null)
                    handler.onError(context.getString(R.string.unknown_error));
            }
        }
    }

    private static class ChatTokenErrorListener implements Response.ErrorListener {

        final ChatRoomService service;

        final ResponseHandler handler;

        ChatTokenErrorListener(ChatRoomService chatRoomService, ResponseHandler responseHandler) {
            service = chatRoomService;
            handler = responseHandler;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.i("onErrorResponse");
            // The handler receives VolleyError.toString(), the raw class name and message, not a
            // localized string like the success path uses.
            handler.onError(error.toString());
        }
    }

    /**
     * Differs from CommonJsonObjectRequest only in supplying headers from buildAuthHeaders, like
     * every request class below.
     */
    private static class ChatTokenRequest extends CommonJsonObjectRequest {

        final ChatRoomService service;

        ChatTokenRequest(ChatRoomService chatRoomService, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
            super(url, jsonObject, listener, errorListener);
            service = chatRoomService;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Volley calls getHeaders when it performs the request, so buildAuthHeaders runs then
            // and not at construction.
            return ChatRoomService.buildAuthHeaders();
        }
    }

    private static class ChatRoomListListener implements Response.Listener {

        final ChatRoomService service;

        final ResponseHandler handler;

        final Context context;

        ChatRoomListListener(ChatRoomService chatRoomService, ResponseHandler responseHandler, Context context) {
            service = chatRoomService;
            handler = responseHandler;
            this.context = context;
        }


        @Override
        public void onResponse(Object response) {
            JSONObject jsonObject = (JSONObject) response;
            service.checkUnauthorizedEvent(jsonObject);
            try {
                // Unlike the token reply, the full list reply is logged.
                LogUtils.i((new StringBuilder("Response : getChatRoomList : result  = ")).append(jsonObject.toString()).toString());
                // getData yields the ChatRoomModel itself, so the same object goes to the handler
                // and then to the cache.
                ChatRoomModel chatRoomModel = service.gson.fromJson(jsonObject.toString(), ChatRoomListResponse.class).getData();
                if (chatRoomModel == null) {
                    handler.onError(context.getString(R.string.unknown_error));
                } else {
                    // The handler runs before the cache write, so an exception while caching
                    // reaches the catch and calls onError after onSuccess has already run.
                    handler.onSuccess(chatRoomModel);
                    // Stored as Gson JSON of the model, so readers of this cache entry must parse
                    // it back as ChatRoomModel.
                    CacheSharePreference.setChatRoomList(context, service.gson.toJson(chatRoomModel));
                }
            } catch (Exception exception) {
                LogUtils.e(exception.toString());
                // Parse and cache exceptions both end in the same unknown error text as a missing
                // data part.
                handler.onError(context.getString(R.string.unknown_error));
            }
        }
    }

    private static class ChatRoomListErrorListener implements Response.ErrorListener {

        final ChatRoomService service;

        final ResponseHandler handler;

        ChatRoomListErrorListener(ChatRoomService chatRoomService, ResponseHandler responseHandler) {
            service = chatRoomService;
            handler = responseHandler;
        }


        @Override
        public void onErrorResponse(VolleyError error) {
            // Logs at error level with the localized message, while the handler still gets
            // toString().
            LogUtils.e((new StringBuilder()).append("onErrorResponse ").append(error.getLocalizedMessage()).toString());
            handler.onError(error.toString());
        }
    }

    private static class ChatRoomListRequest extends CommonJsonObjectRequest {

        final ChatRoomService service;

        ChatRoomListRequest(ChatRoomService chatRoomService, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
            super(url, jsonObject, listener, errorListener);
            service = chatRoomService;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return ChatRoomService.buildAuthHeaders();
        }
    }

    /**
     * Success needs both a data part and a true isIsSuccess flag; for example, data with the flag
     * false ends in onError with the unknown error text.
     */
    private static class AttentionChatRoomListener implements Response.Listener {

        final ChatRoomService service;

        final ResponseHandler handler;

        final Context context;

        AttentionChatRoomListener(ChatRoomService chatRoomService, ResponseHandler responseHandler, Context context) {
            service = chatRoomService;
            handler = responseHandler;
            this.context = context;
        }


        @Override
        public void onResponse(Object response) {
            JSONObject jsonObject = (JSONObject) response;
            service.checkUnauthorizedEvent(jsonObject);
            try {
                LogUtils.i((new StringBuilder()).append("Response : attentionChatRoom : result  = ").append(jsonObject.toString()).toString());
                AttentionChatRoomResponse.AttentionChatRoom attentionChatRoom = service.gson.fromJson(jsonObject.toString(), AttentionChatRoomResponse.class).getData();
                if (attentionChatRoom == null)
                    handler.onError(context.getString(R.string.unknown_error));
                else if (attentionChatRoom.isIsSuccess()) {
                    // null is the only value of the handler's Void type, so success carries no
                    // data.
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

    private static class AttentionChatRoomErrorListener implements Response.ErrorListener {

        final ChatRoomService service;

        final ResponseHandler handler;

        AttentionChatRoomErrorListener(ChatRoomService chatRoomService, ResponseHandler responseHandler) {
            service = chatRoomService;
            handler = responseHandler;
        }


        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.i("onErrorResponse");
            handler.onError(error.toString());
        }
    }

    /**
     * Same header override as the other request classes.
     */
    private static class AttentionChatRoomRequest extends CommonJsonObjectRequest {

       final ChatRoomService service;

       AttentionChatRoomRequest(ChatRoomService chatRoomService, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
           super(url, jsonObject, listener, errorListener);
           service = chatRoomService;
       }

       @Override
       public Map<String, String> getHeaders() throws AuthFailureError {
           return ChatRoomService.buildAuthHeaders();
       }
    }

    /**
     * Mirrors the attention listener but hands the server's message on when the flag is true.
     */
    private static class CreateChatRoomListener implements Response.Listener {

        final ChatRoomService service;

        final ResponseHandler handler;

        final Context context;

        CreateChatRoomListener(ChatRoomService chatRoomService, ResponseHandler responseHandler, Context context) {
            service = chatRoomService;
            handler = responseHandler;
            this.context = context;
        }


        @Override
        public void onResponse(Object response) {
            JSONObject result = (JSONObject) response;
            service.checkUnauthorizedEvent(result);
            try {
                LogUtils.i("Response : createChatRoom : result  = " + result.toString());
                CreateChatRoomResponse.CreateChatRoomResponseData data = service.gson.fromJson(result.toString(), CreateChatRoomResponse.class).getData();
                if (data == null)
                    handler.onError(context.getString(R.string.unknown_error));
                else if (data.isIsSuccess()) {
                    // The result message is passed on only when isIsSuccess is true; when it is
                    // false the message is dropped and the generic text is sent.
                    handler.onSuccess(data.getResultMessage());
                } else {
                    handler.onError(context.getString(R.string.unknown_error));
                }
            } catch (Exception exception) {
                LogUtils.e(exception.toString());
                handler.onError(context.getString(R.string.unknown_error));
            }
        }
    }

    private static class CreateChatRoomErrorListener implements Response.ErrorListener {

        final ChatRoomService service;

        final ResponseHandler handler;

        CreateChatRoomErrorListener(ChatRoomService chatRoomService, ResponseHandler responseHandler) {
            service = chatRoomService;
            handler = responseHandler;
        }


        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.i("onErrorResponse");
            // Reports transport failures the same way as the other error listeners, with the raw
            // error text.
            handler.onError(error.toString());
        }
    }

    private static class CreateChatRoomRequest extends CommonJsonObjectRequest {
        final ChatRoomService service;
        CreateChatRoomRequest(ChatRoomService chatRoomService, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
            super(url, jsonObject, listener, errorListener);
            service = chatRoomService;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return ChatRoomService.buildAuthHeaders();
        }
    }

    /**
     * Both callbacks are empty, so anything parseJsonWithCallback reports for this call is
     * dropped.
     */
    private static class UpdateMyAttentionChatRoomNoOpHandler implements ResponseHandler {

        final ChatRoomService service;

        UpdateMyAttentionChatRoomNoOpHandler(ChatRoomService chatRoomService) {
            service = chatRoomService;
        }

        @Override
        public final void onSuccess(Object data) {}

        @Override
        public final void onError(String errorText) {}
    }

    /**
     * Runs the unauthorized check and logs the reply; the body is never parsed into a model.
     */
    private static class UpdateMyAttentionChatRoomListener implements Response.Listener {

        final ChatRoomService service;

        UpdateMyAttentionChatRoomListener(ChatRoomService chatRoomService) {
            service = chatRoomService;
        }


        @Override
        public void onResponse(Object response) {
            JSONObject jsonObject = (JSONObject) response;
            service.checkUnauthorizedEvent(jsonObject);
            try {
                // The try guards only the logging call; checkUnauthorizedEvent runs before it and
                // outside it.
                LogUtils.i("Response : updateMyAttentionChatRoom : result  = " + jsonObject.toString());
            } catch (Exception exception) {
                LogUtils.e(exception.toString());
            }
        }
    }

    /**
     * Only logs the failure, since updateMyAttentionChatRoom has no caller callback.
     */
    private static class UpdateMyAttentionChatRoomErrorListener implements Response.ErrorListener {

        final ChatRoomService service;

        UpdateMyAttentionChatRoomErrorListener(ChatRoomService chatRoomService) {
            service = chatRoomService;
        }


        @Override
        public void onErrorResponse(VolleyError error) {
            // The error's toString is appended straight after the label, with no separating space.
            LogUtils.i((new StringBuilder()).append("onErrorResponse").append(error).toString());
        }
    }

    /**
     * Same header override; the request goes to the singleton queue.
     */
    private static class UpdateMyAttentionChatRoomRequest extends CommonJsonObjectRequest {

        final ChatRoomService service;

        UpdateMyAttentionChatRoomRequest(ChatRoomService chatRoomService, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
            super(url, jsonObject, listener, errorListener);
            service = chatRoomService;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return ChatRoomService.buildAuthHeaders();
        }
    }

    /**
     * A separate no-op handler that behaves exactly like the one above, used by
     * updateChatRoomState.
     */
    private static class UpdateChatRoomStateNoOpHandler implements ResponseHandler {
        final ChatRoomService service;
        UpdateChatRoomStateNoOpHandler(ChatRoomService chatRoomService) {
            service = chatRoomService;
        }

        @Override
        public final void onSuccess(Object data) {}

        @Override
        public final void onError(String errorText) {}
    }

    /**
     * Like the attention-update listener, its only effects are the unauthorized check and a log
     * line.
     */
    private static class UpdateChatRoomStateListener implements Response.Listener {
        final ChatRoomService service;
        UpdateChatRoomStateListener(ChatRoomService chatRoomService) {
            service = chatRoomService;
        }

        @Override
        public void onResponse(Object response) {
            JSONObject jsonObject = (JSONObject) response;
            service.checkUnauthorizedEvent(jsonObject);
            try {
                LogUtils.i("Response : updateChatRoomState : result  = " + jsonObject.toString());
            } catch (Exception exception) {
                LogUtils.e(exception.toString());
            }
        }
    }

    /**
     * Logs transport failures for the state update and tells no one else.
     */
    private static class UpdateChatRoomStateErrorListener implements Response.ErrorListener {
        final ChatRoomService service;
        UpdateChatRoomStateErrorListener(ChatRoomService chatRoomService) {
            service = chatRoomService;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.i((new StringBuilder()).append("onErrorResponse").append(error).toString());
        }

    }

    /**
     * Same header override, used only for the state update on the singleton queue.
     */
    private static class UpdateChatRoomStateRequest extends CommonJsonObjectRequest {

        final ChatRoomService service;

        UpdateChatRoomStateRequest(ChatRoomService chatRoomService, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener) {
            super(url, jsonObject, listener, errorListener);
            service = chatRoomService;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return ChatRoomService.buildAuthHeaders();
        }
    }
}
