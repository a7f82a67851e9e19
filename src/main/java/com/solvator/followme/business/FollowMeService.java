/*
 * Sends JSON requests through a Volley RequestQueue to a URL built from each request's type,
 * attaches device and token headers, and reports every outcome to the caller as an Android Handler
 * message. Each request object is serialized with Gson, reparsed into a JSONObject for
 * CommonJsonObjectRequest, and tagged before being queued. Replies are first scanned for a
 * body-level 401 code, then decoded either as a list (plain or paged) or as a success flag.
 * Receivers tell results apart by what: 0 for success, 1 for an error with text or an HTTP code,
 * and 401 for an unauthorized reply.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.followme.event.UnauthorizeEvent;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.response.CommonIsSuccessResponse;
import com.solvator.followme.httpprotocol.response.CommonListResponse;
import com.solvator.followme.httpprotocol.response.CommonListResponse2;
import com.solvator.followme.httpprotocol.response.CommonListResponseData;
import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.MachineInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * T is the Parcelable element type of the decoded lists; because generics are erased, the Type
 * argument handed to the list request methods is what actually tells Gson which classes to build.
 */
public class FollowMeService<T extends Parcelable> {

    /**
     * Builds a new map on every call, and the requests below call it from getHeaders, so the token
     * and device code are read when Volley sends the request rather than when it is queued.
     */
    public static Map<String, String> buildAuthHeaders() {
        final String accessToken = FollowMeApplication.getEncodedToken();
        String deviceCode = MachineInfo.getMachineCode(FollowMeApplication.getInstance());
        Map<String, String> params = new HashMap<String, String>();
        LogUtils.i(" DeviceID = " + deviceCode);
        params.put("DeviceID", deviceCode);
        params.put("Authorization", accessToken);
        return params;
    }

    /**
     * Returns null when the string is not valid JSON, after posting the unknown_error text as a
     * what 1 message; callers must check for null and skip sending, since the handler has already
     * been told.
     */
    protected static JSONObject parseJsonOrNotify(String jsonInput, Handler handler, Context context) {

        JSONObject jsonObject = null;
        try {
            JSONTokener jsonTokener = new JSONTokener(jsonInput);
            jsonObject = new JSONObject(jsonTokener);

        } catch (JSONException e) {
            LogUtils.e(e.toString());
            sendTextMessage(handler, context.getString(R.string.unknown_error));
        }

        return jsonObject;
    }

    /**
     * Same parsing as parseJsonOrNotify, but a failure is reported through ResponseHandler.onError
     * instead of a Handler message, and null is still returned.
     */
    protected static JSONObject parseJsonWithCallback(String jsonInput, ResponseHandler handler, Context context) {

        JSONObject jsonObject = null;
        try {
            JSONTokener jsonTokener = new JSONTokener(jsonInput);
            jsonObject = new JSONObject(jsonTokener);

        } catch (JSONException e) {
            LogUtils.e(e.toString());
            handler.onError(context.getString(R.string.unknown_error));
        }

        return jsonObject;
    }

    /**
     * Posts a bare message with what 4097 and no bundle, so receivers can recognise it only by
     * that code.
     */
    protected static void sendStatusMessage(Handler handler) {
        Message message = handler.obtainMessage();
        message.what = 4097;
        handler.sendMessage(message);
    }

    /**
     * Maps a Volley failure onto a message: an HTTP 500 gives what 1 with CONTENT_PARAMETER 500,
     * an HTTP 401 gives what 401 with CONTENT_PARAMETER 401, and a failure with no network
     * response, such as a timeout, gives what 1 with -1. A null handler is silently ignored.
     * CONTENT_PARAMETER is an int here but a String in sendTextMessage, so a what 1 receiver has
     * to read it by the right type.
     */
    public static void sendErrorMessage(Handler handler, VolleyError volleyError) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 1;

            // Stays -1 when no HTTP response arrived, so receivers can tell transport failures
            // from server status codes.
            int responseCode = -1;

            if (volleyError.networkResponse != null) {
                //获取响应行码
                responseCode = volleyError.networkResponse.statusCode;
                if (responseCode == 401) {
                    message.what = 401;
                }
            }

            Bundle bundle = new Bundle();
            bundle.putInt("CONTENT_PARAMETER", responseCode);
            bundle.putLong("CONTENT_PARAMETER_2", 0L);
            message.setData(bundle);
            handler.sendMessage(message);

        }
    }

    /**
     * Calls obtainMessage directly, so the handler must not be null; the text goes under
     * CONTENT_PARAMETER with what 1.
     */
    public static void sendTextMessage(Handler handler, String text) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT_PARAMETER", text);
        message.setData(bundle);
        message.what = 1;//error handler
        handler.sendMessage(message);
    }

    /**
     * Pairs the error text with a caller-supplied id under CONTENT_PARAMETER_2, the same key that
     * sendErrorMessage fills with 0.
     */
    protected static void sendTextMessageWithId(Handler handler, String text, long id) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT_PARAMETER", text);
        bundle.putLong("CONTENT_PARAMETER_2", id);
        message.setData(bundle);
        message.what = 1;

        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Success message for a paged list: what 0, with the items under CONTENT_PARAMETER and the
     * page count under CONTENT_PARAMETER_TOTAL_PAGE.
     */
    protected static void sendListMessage(Handler handler, ArrayList<? extends Parcelable> list, int totalPage) {
        Message message = handler.obtainMessage();
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("CONTENT_PARAMETER", list);
        bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", totalPage);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * For replies whose data is the list itself. type must describe CommonListResponse2 of the
     * element class. If the serialized request cannot be reparsed, the handler gets an error
     * message and nothing is queued.
     */
    public final void requestTypedList(final Context context, RequestQueue requestQueue,
                                       final Handler handler,
                                       RequestDataType request,
                                       String tag,
                                       final Type type) {


        // The request type is appended directly to the base action URL, so it must already be a
        // valid path segment.
        String url = HttpConstants.RequestUrl.actionTypeUrl + request.getRequestType();
        final Gson gson = new Gson();

        String requestData = gson.toJson(request);
        LogUtils.i("<Request> : url : " + url);
        LogUtils.i("<Request> : request json : " + requestData);


        // Gson output is turned back into a JSONObject because CommonJsonObjectRequest takes its
        // body in that form.
        JSONObject jsonObject = parseJsonOrNotify(requestData, handler, context);
        if (jsonObject != null) {

            CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            // This check does not stop processing, so a body with responseCode 401
                            // produces a what 401 message followed by the normal list or error
                            // message.
                            checkUnauthorizedMessage(response, handler);

                            LogUtils.i("<Response> : " + response);

                            try {

                                // The unchecked assignment relies on type describing
                                // CommonListResponse2; a reply or type of another shape surfaces
                                // as an exception that the catch below turns into unknown_error.
                                CommonListResponse2<T> listResponse = gson.fromJson(response.toString(), type);

                                if (listResponse != null) {
                                    Message message = handler.obtainMessage();
                                    message.what = 0;
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("CONTENT_PARAMETER",
                                            (ArrayList<? extends Parcelable>) listResponse.getData());
                                    // Only this method sets CONTENT_PARAMETER_8, and it sends no
                                    // total page count, unlike the paged path in
                                    // requestWithTypeAndCallback.
                                    bundle.putBoolean("CONTENT_PARAMETER_8", true);
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                } else {
                                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                                }
                            } catch (Exception e) {

                                LogUtils.e(e.toString());
                                sendTextMessage(handler, context.getString(R.string.unknown_error));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.e(error.toString());
                    sendErrorMessage(handler, error);
                }
            }) {
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return buildAuthHeaders();
                }
            };

            // The tag lets RequestQueue.cancelAll(tag) drop this request, for example when the
            // calling screen goes away.
            jsonObjectRequest.setTag(tag);
            requestQueue.add(jsonObjectRequest);

        }
    }

    public final void requestSimple(RequestQueue requestQueue, final Context context,
                                    final Handler handler, RequestDataType commonRequest, String tag) {

        String url = HttpConstants.RequestUrl.actionTypeUrl + commonRequest.getRequestType();
        LogUtils.i("url = " + url);

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        String requestData = gson.toJson(commonRequest);
        LogUtils.i("json = " + requestData);

        JSONTokener jsonTokener = null;
        JSONObject jsonObject = null;

        // Unlike the list methods, a parse failure here is only logged, and the request is still
        // built and queued with a null JSONObject.
        try {
            jsonTokener = new JSONTokener(requestData);
            jsonObject = new JSONObject(jsonTokener);
        } catch (JSONException e) {
            LogUtils.e(e.toString());
        }

        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // As in the list methods, a body-level 401 adds a what 401 message before
                        // the success or error result below.
                        checkUnauthorizedMessage(response, handler);

                        try {

                            LogUtils.i("response json = " + response);

                            Gson gson = new Gson();
                            Type type = new TypeToken<CommonIsSuccessResponse>() {
                            }.getType();

                            CommonIsSuccessResponse commonIsSuccessResponse = gson.fromJson(response.toString(), type);

                            if (commonIsSuccessResponse != null) {
                                // Decision order: if responseCode is 0 and success is true, an
                                // empty what 0 message is sent with no bundle. If responseCode is
                                // 0 and success is false, resultMessage is sent, or unknown_error
                                // when it is null. Any other responseCode sends responseMessage.
                                // For example, {"responseCode":0,"data":{"success":false}} yields
                                // the unknown_error text, and a missing data object throws and is
                                // caught below with the same text.
                                if (commonIsSuccessResponse.getResponseCode() == 0) {
                                    CommonIsSuccessResponse.CommonIsSuccessResponseData data = commonIsSuccessResponse.getData();
                                    boolean success = data.isSuccess();
                                    if (success) {
                                        handler.sendEmptyMessage(0);
                                    } else {
                                        String text = data.getResultMessage();
                                        if (text == null) {
                                            text = context.getString(R.string.unknown_error);
                                        }
                                        sendTextMessage(handler, text);
                                    }
                                } else {
                                    // responseMessage is passed on even when it is null, so
                                    // receivers may get a what 1 message whose text is null.
                                    String text = commonIsSuccessResponse.getResponseMessage();
                                    sendTextMessage(handler, text);
                                }
                            } else {
                                sendTextMessage(handler, context.getString(R.string.unknown_error));
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                            sendTextMessage(handler, context.getString(R.string.unknown_error));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                String response = "Set nick name response error \uff1a" + error.getLocalizedMessage();
                LogUtils.e(response);
                sendErrorMessage(handler, error);
            }
        }) {
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                return buildAuthHeaders();
            }
        };

        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Decodes the whole reply as ResponseDataType only to read its code; a 401 posts an
     * UnauthorizeEvent on the default EventBus, and any parse failure is only logged at info
     * level.
     */
    protected final void checkUnauthorizedEvent(JSONObject response) {
        try {
            Gson gson = new Gson();
            String temp = response.toString();

            Type responseType = new TypeToken<ResponseDataType>() {
            }.getType();
            ResponseDataType commonListResponse = gson.fromJson(temp, responseType);
            int responseCode = commonListResponse.getResponseCode();
            if (responseCode == 401) {
                EventBus.getDefault().post(new UnauthorizeEvent());
            }
        } catch (Exception e) {
            LogUtils.i(e.toString());
        }
    }

    /**
     * Covers a 401 carried in the JSON body of a reply with HTTP success, whereas sendErrorMessage
     * covers an HTTP 401 status. For example, {"responseCode":401} sends an empty what 401
     * message. Exceptions, including a null response or a body that is not an object, are
     * swallowed so that processing of the response always continues.
     */
    public final void checkUnauthorizedMessage(JSONObject response, Handler handler) {
        try {
            Gson gson = new Gson();
            String temp = response.toString();
            Type responseType = new TypeToken<ResponseDataType>() {
            }.getType();
            ResponseDataType commonListResponse = gson.fromJson(temp, responseType);
            int responseCode = commonListResponse.getResponseCode();
            if (responseCode == 401) {
                handler.sendEmptyMessage(401);
            }
        } catch (Exception e) {
            LogUtils.i(e.toString());
        }
    }

    /**
     * Passes every argument unchanged to requestWithTypeAndCallback, so the two methods behave the
     * same.
     */
    public final void requestWithType(final Context context, RequestQueue requestQueue,
                                      final Handler handler, RequestDataType request,
                                      String tag, Type type) {

        requestWithTypeAndCallback(context, requestQueue, handler,
                request, tag, type);
    }

    /**
     * For paged replies: type must describe CommonListResponse of the element class, whose data
     * holds the items and totalPages. A null decoded reply throws at getData and is caught, giving
     * unknown_error, as does a reply without data.
     */
    public final void requestWithTypeAndCallback(final Context context,
                                                 RequestQueue requestQueue,
                                                 final Handler handler,
                                                 RequestDataType request,
                                                 String tag,
                                                 final Type type) {

        String url = HttpConstants.RequestUrl.actionTypeUrl + request.getRequestType();
        final Gson gson = new Gson();

        String requestData = gson.toJson(request);
        LogUtils.i("<Request> : url : " + url);
        LogUtils.i("<Request> : request json : " + requestData);


        JSONObject jsonObject = FollowMeService.parseJsonOrNotify(requestData, handler, context);
        if (jsonObject != null) {

            CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            checkUnauthorizedMessage(response, handler);
                            LogUtils.i("<Response> : " + response);
                            try {
                                CommonListResponse<T> listResponse = gson.fromJson(response.toString(), type);

                                CommonListResponseData<T> commonListResponseData = listResponse.getData();
                                if (commonListResponseData != null) {
                                    Message message = handler.obtainMessage();
                                    message.what = 0;
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("CONTENT_PARAMETER",
                                            (ArrayList<? extends Parcelable>) commonListResponseData.getItems());
                                    // isPaged is always true, so every success message from this
                                    // method carries CONTENT_PARAMETER_TOTAL_PAGE.
                                    boolean isPaged = true;
                                    if (isPaged) {
                                        int totalPage = commonListResponseData.getTotalPages();
                                        bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", totalPage);
                                    }
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                } else {
                                    sendTextMessage(handler, context.getString(R.string.unknown_error));
                                }
                            } catch (Exception e) {

                                LogUtils.e(e.toString());
                                sendTextMessage(handler, context.getString(R.string.unknown_error));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.e(error.toString());
                    sendErrorMessage(handler, error);
                }
            }) {
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return buildAuthHeaders();
                }
            };

            jsonObjectRequest.setTag(tag);
            requestQueue.add(jsonObjectRequest);
        }
    }
}
