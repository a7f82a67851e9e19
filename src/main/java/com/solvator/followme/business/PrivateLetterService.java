/*
 * Sends the private-message requests for contacts and letters over Volley and reports results to
 * the caller through an Android Handler instead of a callback interface. Each method serializes a
 * request object with Gson, posts it as a CommonJsonObjectRequest with headers from the inherited
 * buildAuthHeaders, tags it and adds it to the queue. Each response first goes through
 * checkUnauthorizedMessage and is then mapped with Gson; a responseCode of 0 means success.
 * getContactUser hands its outcomes to the inherited send*Message helpers. requestPrivateLetters
 * builds its own Message objects, with what set to 0 on success and 1 on every failure path.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.R;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogGetUserDataType;
import com.solvator.followme.httpprotocol.response.CommonListResponse2;
import com.solvator.followme.httpprotocol.response.message.privateLetter.PrivateLetterContactResponse;
import com.solvator.followme.model.message.PrivateLetterModel;
import com.solvator.followme.model.privateLetter.ContactUserModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds no fields. Each call's state lives in its locals and in the listeners that capture them.
 */
public class PrivateLetterService extends FollowMeService {

    /**
     * 获取联系人
     */
    public final void getContactUser(final Context context, RequestQueue requestQueue, final Handler
            handler, MicroBlogGetUserDataType requestData, String tag){
        // The URL suffix comes from the request object's own type, so the caller chooses which
        // action is called.
        String url = HttpConstants.RequestUrl.actionTypeUrl + requestData.getRequestType();
        final Gson gson = new Gson();
        String json = gson.toJson(requestData);
        LogUtils.i("<Request> : get Contact user : url : " + url);
        LogUtils.i("<Request> : get Contact user : parameter : "+json);
        // When parseJsonOrNotify returns null, the method returns before any request is queued.
        JSONObject jsonObj = parseJsonOrNotify(json, handler, context);
        if (jsonObj == null) {
            return;
        }
        // provider request object with parameters
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, jsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                // Receives the handler so the unauthorized check can report through the same
                // channel as the result. It runs before logging and mapping.
                checkUnauthorizedMessage(result, handler);
                LogUtils.i("<Response> : get Contact user : result : "+ result);
                try {
                    PrivateLetterContactResponse responseObj = gson.fromJson(result.toString(), PrivateLetterContactResponse.class);
                    // A null response object and a nonzero responseCode both end in the generic
                    // unknown_error text. The server's own message is not passed on.
                    if (responseObj != null && responseObj.getResponseCode() == 0) {
                        List<ContactUserModel> contactUserList = responseObj.getData();
                        // Gson's default implementation for a List field is ArrayList, so the raw
                        // cast holds. A null data list is passed through as null.
                        sendListMessage(handler,(ArrayList)contactUserList,1);
                    } else {
                        sendTextMessage(handler,context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    sendTextMessage(handler,context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error){
                LogUtils.e(error.toString());
                // Network errors go to sendErrorMessage with the VolleyError itself rather than a
                // string.
                sendErrorMessage(handler, error);
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Fetches private letters and replies with Message.what 0 for success or 1 for failure. Every
     * Message carries messageTime under CONTENT_PARAMETER and isLoadMore under
     * CONTENT_PARAMETER_3, echoed unchanged from the call, so the receiver can tell which request
     * a reply belongs to. Both parameters are final because the anonymous listeners capture them.
     */
    public final void requestPrivateLetters(RequestQueue requestQueue, final Context context, final Handler
            handler, RequestDataType requestDataType, String tag, final long messageTime,final boolean
            isLoadMore) {
        String url = HttpConstants.RequestUrl.actionTypeUrl
                + requestDataType.getRequestType();
        LogUtils.i("url = " + url);
        GsonBuilder builder = new GsonBuilder();
        // HTML escaping is disabled only for serializing the request. The response is mapped with
        // a separate default Gson.
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        String json = gson.toJson(requestDataType);
        LogUtils.i("json = " + json);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(new JSONTokener(json));
        } catch (JSONException e) {
            LogUtils.e(e.toString());
        }
        // provider request object with parameters
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, jsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                checkUnauthorizedMessage(result, handler);
                try {
                    Message myMessage;
                    LogUtils.i("response json = " + result);
                    // This default Gson shadows the outer one. HTML escaping only affects output,
                    // so mapping is the same either way.
                    Gson gson = new Gson();
                    // TypeToken keeps the generic CommonListResponse2<PrivateLetterModel> type so
                    // the list elements become PrivateLetterModel objects.
                    Type type = new TypeToken<CommonListResponse2<PrivateLetterModel>>() {}.getType();
                    CommonListResponse2<PrivateLetterModel> myResponse = gson.fromJson(result.toString(), type);
                    if (myResponse != null) {
                        String message = "";
                        if (myResponse.getResponseCode() == 0) {
                            List<PrivateLetterModel> myData = myResponse.getData();
                            // Success needs responseCode 0 and at least one letter. A null or
                            // empty list is sent as what = 1, exactly like a failure.
                            boolean flag = myData != null  && myData.size() != 0;
                            if (flag) {
                                myMessage = new Message();
                                myMessage.what = 0;
                                Bundle b = new Bundle();
                                b.putLong("CONTENT_PARAMETER", messageTime);
                                // Only the first letter, myData.get(0), is sent, under
                                // CONTENT_PARAMETER_2, and only when what = 0. Replies with what =
                                // 1 never contain that key. Passing it to putParcelable requires
                                // PrivateLetterModel to be Parcelable.
                                b.putParcelable("CONTENT_PARAMETER_2", myData.get(0));
                                b.putBoolean("CONTENT_PARAMETER_3",isLoadMore);
                                myMessage.setData(b);
                                // A null handler drops the reply silently, although the request
                                // has still been sent.
                                if (handler != null) {
                                    handler.sendMessage(myMessage);
                                }
                            } else {
                                message = context.getString(R.string.unknown_error);
                                myMessage = new Message();
                                Bundle b = new Bundle();
                                b.putLong("CONTENT_PARAMETER", messageTime);
                                b.putBoolean("CONTENT_PARAMETER_3", isLoadMore);
                                myMessage.setData(b);
                                myMessage.what = 1;
                                if (handler != null) {
                                    handler.sendMessage(myMessage);
                                }
                            }
                        } else {
                            // A nonzero responseCode yields the same what = 1 bundle as an empty
                            // list. The bundle holds no error text.
                            message = myResponse.getResponseMessage();
                            myMessage = new Message();
                            Bundle b = new Bundle();
                            b.putLong("CONTENT_PARAMETER", messageTime);
                            b.putBoolean("CONTENT_PARAMETER_3",isLoadMore);
                            myMessage.setData(b);
                            myMessage.what = 1;
                            if (handler != null) {
                                handler.sendMessage(myMessage);
                            }
                        }
                    } else {
                        // Reached when Gson maps the result to null. The reply is again a bare
                        // what = 1 with the two echoed keys.
                        String message = context.getString(R.string.unknown_error);
                        myMessage = new Message();
                        Bundle b = new Bundle();
                        b.putLong("CONTENT_PARAMETER", messageTime);
                        b.putBoolean("CONTENT_PARAMETER_3",isLoadMore);
                        myMessage.setData(b);
                        myMessage.what = 1;
                        if (handler != null) {
                            handler.sendMessage(myMessage);
                        }
                    }
                } catch (Exception e) {
                    // Mapping exceptions, such as a type mismatch, also end as what = 1, so the
                    // receiver cannot tell them apart from an empty result.
                    LogUtils.e(e.toString());
                    String message = context.getString(R.string.unknown_error);
                    Message myMessage = new Message();
                    Bundle b = new Bundle();
                    b.putLong("CONTENT_PARAMETER", messageTime);
                    b.putBoolean("CONTENT_PARAMETER_3",isLoadMore);
                    myMessage.setData(b);
                    myMessage.what = 1;
                    if (handler != null) {
                        handler.sendMessage(myMessage);
                    }
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error){
                // Network and HTTP errors produce the same what = 1 bundle as the other failure
                // paths.
                error.printStackTrace();
                LogUtils.e("Set nick name response error ：" + error.getLocalizedMessage());
                String message = error.getLocalizedMessage();
                Message myMessage = new Message();
                Bundle b = new Bundle();
                b.putLong("CONTENT_PARAMETER", messageTime);
                b.putBoolean("CONTENT_PARAMETER_3",isLoadMore);
                myMessage.setData(b);
                myMessage.what = 1;
                if (handler != null) {
                    handler.sendMessage(myMessage);
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }
}
