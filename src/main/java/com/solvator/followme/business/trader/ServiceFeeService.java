/*
 * Fetches a trader's service-fee account information and hands it to a UI Handler.
 * getTraderAccountInfo serializes the request descriptor with Gson and posts it through
 * CommonJsonObjectRequest, taking headers from the inherited buildAuthHeaders. It then converts
 * the reply to a model. Every outcome comes back as a Handler message: the model on success, the
 * unknown-error text from sendTextMessage on a bad code or parse failure, and sendErrorMessage on
 * a network error.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.response.trader.GetTraderAccountInfoResponse;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeAcountInfoModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：获取交易员服务费信息的服务
 */
public class ServiceFeeService extends FollowMeService {

    /**
     * The request type from requestDataType is appended to actionTypeUrl, and the whole object,
     * serialized by Gson, also becomes the body; requestTag lets callers cancel the call.
     */
    public final void getTraderAccountInfo(final Context context, RequestQueue queue, final Handler handler,
                                           RequestDataType requestDataType, String requestTag) {
        String actionUrl = HttpConstants.RequestUrl.actionTypeUrl + requestDataType.getRequestType();

        final Gson gson = new Gson();
        String contentParameter = gson.toJson(requestDataType);

        LogUtils.i("<Request> : get getTraderAccountInfo : url : " + actionUrl);

        LogUtils.i("<Request> : get getTraderAccountInfo : parameter : " + contentParameter);

        // When the conversion yields null, the method returns without queuing anything.
        JSONObject requestBodyJson = parseJsonOrNotify(contentParameter, handler, context);

        if (requestBodyJson != null) {
            CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                    actionUrl, requestBodyJson, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Called on every reply before parsing; the lines below still run after it
                    // returns.
                    checkUnauthorizedMessage(response, handler);

                    LogUtils.i("<Response> : get getTraderAccountInfo : result : " + response);

                    try {
                        GetTraderAccountInfoResponse traderAccountInfoResponse = gson.fromJson(response.toString(), GetTraderAccountInfoResponse.class);
                        // Only responseCode 0 counts as success; a null parse result or any other
                        // code, e.g. 1, becomes the generic unknown-error text.
                        if (traderAccountInfoResponse != null && traderAccountInfoResponse.getResponseCode() == 0) {
                            ServiceFeeAcountInfoModel serviceFeeAcountInfoModel = traderAccountInfoResponse.getData();

                            Message message = new Message();
                            message.what = 0;
                            Bundle data = new Bundle();
                            // Receivers read the model under CONTENT_PARAMETER with what 0, so
                            // this key and code must stay in step with them.
                            data.putParcelable("CONTENT_PARAMETER", serviceFeeAcountInfoModel);
                            message.setData(data);

                            handler.sendMessage(message);
                        } else {
                            sendTextMessage(handler, context.getString(R.string.unknown_error));
                        }
                    } catch (Exception e) {
                        // Any exception from Gson or from building the message is logged and
                        // reported as the same unknown-error text as a bad code.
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
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Volley asks for headers when it sends the request, so the auth headers come
                    // from the inherited buildAuthHeaders at that moment.
                    return buildAuthHeaders();
                }
            };
            // Tagged before queuing so queue.cancelAll(requestTag) can cancel it along with other
            // requests that share the tag.
            jsonObjectRequest.setTag(requestTag);
            queue.add(jsonObjectRequest);
        }
    }
}
