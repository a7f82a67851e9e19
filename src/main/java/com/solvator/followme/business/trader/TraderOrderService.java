/*
 * Loads pages of trader orders and trader follow orders and delivers them to Handlers. Both
 * methods follow one path: serialize the request descriptor with Gson, post it via
 * CommonJsonObjectRequest with auth headers, and parse the reply as TraderOrderResponse. They then
 * send the item list and total page count to handler with what 0. When a rowCountHandler is given,
 * the total row count goes to it as a separate message. Failures reach handler alone, as
 * unknown-error text or through sendErrorMessage.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.response.trader.TraderOrderResponse;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.model.trader.TraderOrderModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：获取交易员订单数据的服务
 */
public class TraderOrderService extends FollowMeService {

    /**
     * Unlike getTraderFollowOrders, the request type goes into a RequestType query parameter on
     * actionUrl instead of being appended to actionTypeUrl; rowCountHandler may be null.
     */
    public final void getTraderOrders(final Context context, RequestQueue queue, final Handler handler, RequestDataType requestDataType, String requestTag, final Handler rowCountHandler) {
        String actionUrl = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestDataType.getRequestType();

        final Gson gson = new Gson();
        String contentParameter = gson.toJson(requestDataType);

        LogUtils.i("Request : trader order : parameter = " + contentParameter);

        // A null result means the body could not be built, and then no request is queued.
        JSONObject requestBodyJson = parseJsonOrNotify(contentParameter, handler, context);

        if (requestBodyJson != null) {
            CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                    actionUrl, requestBodyJson, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Called on each reply before parsing; the lines below still run after it
                    // returns.
                    checkUnauthorizedMessage(response, handler);

                    try {
                        LogUtils.i("Response : trader order : result  = " + response);

                        // The TypeToken names a non-generic class, so it resolves to
                        // TraderOrderResponse just as passing the class would.
                        TraderOrderResponse traderOrderResponse = gson.fromJson(response.toString(), new TypeToken<TraderOrderResponse>() {
                        }.getType());
                        // There is no responseCode check here. A reply without data leaves
                        // traderOrderModel null and the next call throws. The ArrayList cast on
                        // the items also throws if the model holds another List type. Both cases
                        // end in the catch below.
                        TraderOrderModel traderOrderModel = traderOrderResponse.getData();

                        // 拼装发送消息
                        ArrayList<TraderOrderItem> orderItems = (ArrayList<TraderOrderItem>) traderOrderModel.getItems();
                        Message message = new Message();
                        message.what = 0;
                        Bundle data = new Bundle();
                        data.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList<? extends Parcelable>) orderItems);
                        // The receiver reads the list under CONTENT_PARAMETER and the page count
                        // under CONTENT_PARAMETER_TOTAL_PAGE from this one message.
                        data.putInt("CONTENT_PARAMETER_TOTAL_PAGE", traderOrderModel.getTotalPages());
                        message.setData(data);

                        // Here the row count goes out before the main message, under
                        // CONTENT_PARAMETER with what left at its default 0. getTraderFollowOrders
                        // uses CONTENT_PARAMETER_2 and sends it afterwards, so the two receivers
                        // see different keys.
                        if (rowCountHandler != null) {
                            Message message2 = new Message();
                            Bundle bundle2 = new Bundle();

                            bundle2.putInt("CONTENT_PARAMETER", traderOrderModel.getRowCount());

                            message2.setData(bundle2);
                            rowCountHandler.sendMessage(message2);
                        }

                        // Sent only after every step above succeeds; an exception before this
                        // point leaves handler with the unknown-error text instead.
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // Any failure in parsing, casting or building the message reaches handler
                        // only as the generic unknown-error text.
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    LogUtils.i("onErrorResponse");
                    // Network and HTTP errors go to handler alone, and rowCountHandler gets
                    // nothing on failure.
                    sendErrorMessage(handler, error);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Auth headers come from the inherited buildAuthHeaders each time Volley asks
                    // for them.
                    return buildAuthHeaders();
                }
            };
            // Tagged before queuing so queue.cancelAll(requestTag) can cancel it.
            jsonObjectRequest.setTag(requestTag);
            queue.add(jsonObjectRequest);
        }
    }

    /**
     * Follow-order variant with the same body and parsing. Its URL is actionTypeUrl with the
     * request type appended, and the row count goes out after the main message.
     */
    public final void getTraderFollowOrders(final Context context, RequestQueue queue, final Handler handler, RequestDataType requestDataType, String requestTag, final Handler rowCountHandler) {

        String actionUrl = HttpConstants.RequestUrl.actionTypeUrl + requestDataType.getRequestType();

        final Gson gson = new Gson();
        String contentParameter = gson.toJson(requestDataType);

        LogUtils.i("Request : trader follow order : parameter = " + contentParameter);

        // 转化为JSON
        JSONObject requestBodyJson = parseJsonOrNotify(contentParameter, handler, context);

        // Nothing is queued when the body could not be built.
        if (requestBodyJson != null) {
            CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                    actionUrl, requestBodyJson, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    // Called on each reply before parsing; processing continues after it returns.
                    checkUnauthorizedMessage(response, handler);
                    try {
                        LogUtils.i("Response : trader follow order : result  = " + response);

                        // Same parse as getTraderOrders and no responseCode check; missing data or
                        // a non-ArrayList item list throws into the catch.
                        TraderOrderResponse traderOrderResponse = gson.fromJson(response.toString(), new TypeToken<TraderOrderResponse>() {
                        }.getType());
                        TraderOrderModel traderOrderModel = traderOrderResponse.getData();

                        // 拼装
                        ArrayList<TraderOrderItem> orderItems = (ArrayList<TraderOrderItem>) traderOrderModel.getItems();
                        Message message = new Message();
                        message.what = 0;
                        Bundle data = new Bundle();
                        data.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList<? extends Parcelable>) orderItems);
                        data.putInt("CONTENT_PARAMETER_TOTAL_PAGE", traderOrderModel.getTotalPages());
                        message.setData(data);
                        // Here handler gets the page before rowCountHandler; if the row-count step
                        // then threw, handler would also get the unknown-error text after the
                        // page.
                        handler.sendMessage(message);

                        if (rowCountHandler != null) {
                            Message message2 = new Message();
                            Bundle bundle2 = new Bundle();

                            // The row count uses key CONTENT_PARAMETER_2 and what 0 set
                            // explicitly, where getTraderOrders uses CONTENT_PARAMETER.
                            bundle2.putInt("CONTENT_PARAMETER_2", traderOrderModel.getRowCount());

                            message2.what = 0;
                            message2.setData(bundle2);
                            rowCountHandler.sendMessage(message2);
                        }

                    } catch (Exception e) {
                        // Parse and cast failures reach handler only as the generic unknown-error
                        // text.
                        sendTextMessage(handler, context.getString(R.string.unknown_error));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.i("onErrorResponse");
                    // Errors go to handler alone, and rowCountHandler receives nothing.
                    sendErrorMessage(handler, error);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Auth headers come from the inherited buildAuthHeaders whenever Volley
                    // requests them.
                    return buildAuthHeaders();
                }
            };
            // The tag lets queue.cancelAll(requestTag) drop this request along with others sharing
            // the tag.
            jsonObjectRequest.setTag(requestTag);
            queue.add(jsonObjectRequest);
        }
    }
}
