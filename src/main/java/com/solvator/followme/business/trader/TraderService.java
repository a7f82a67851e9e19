/*
 * Builds and queues the trader-related HTTP calls. Each public method serializes its request data
 * object to JSON with Gson, turns that string into a JSONObject through parseJsonOrNotify, and
 * adds a tagged request to the caller's Volley queue. Every call pairs a request class, whose
 * headers come from buildAuthHeaders, with a success listener and an error listener built around
 * the same handler. Results therefore arrive as Handler messages, not return values. When
 * parseJsonOrNotify returns null, the method returns without queuing anything. The tag set on each
 * request lets the caller cancel it through the queue.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.followme.httpprotocol.request.trader.ApplyServiceFeeDataType;
import com.solvator.followme.httpprotocol.request.trader.GetExistFollowDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTradeDynamicsDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTraderCommissionDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTraderReturnListV2DataType;
import com.solvator.followme.httpprotocol.request.trader.TraderDataTypeNew;
import com.solvator.followme.httpprotocol.request.trader.TraderFollowDataType;
import com.solvator.followme.httpprotocol.request.trader.TraderGetByIdDataType;
import com.solvator.followme.httpprotocol.request.user.SearchUserNameTipDataType;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

/**
 * parseJsonOrNotify and checkUnauthorizedMessage, and the statics called as
 * TraderService.buildAuthHeaders, sendTextMessage and sendErrorMessage, are all inherited through
 * FollowMeService.
 */
public class TraderService extends FollowMeService {
    /**
     * Get trader search by user name.
     */
    public final void getTraderByKey(final Context context,
                               RequestQueue queue,
                               final Handler handler,
                               SearchUserNameTipDataType dataType,
                               String tag) {
        //Request url
        String requestUrl = HttpConstants.RequestUrl.actionTypeUrl + dataType.getRequestType();

        //Parameter
        Gson gson = new Gson();
        // Plain Gson drops null fields of dataType from the body; only searchTraderV2 writes them
        // out.
        final String jsonString = gson.toJson(dataType);

        //<Request>
        LogUtils.i("<Request> : get getTraderByKey : url : " + requestUrl);
        LogUtils.i("<Request> : get getTraderByKey : parameter : " + jsonString);

        // A null result means no request or listener is created for this call.
        JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);
        if (jsonObject == null) {
            return;
        }

        // TraderByKeyRequest supplies the auth headers. TraderByKeyListener parses the result and
        // TraderByKeyErrorListener forwards transport errors, both to the same handler.
        CommonJsonObjectRequest jsObjRequest = new TraderByKeyRequest(this, requestUrl, jsonObject,
                new TraderByKeyListener(this, handler, gson, context), new TraderByKeyErrorListener(this, handler));

        // The tag is set before add, so cancelAll(tag) on the queue also covers this request.
        jsObjRequest.setTag(tag);
        // add only queues the request; the reply arrives later through the listeners, and this
        // method returns nothing.
        queue.add(jsObjRequest);
    }
    /**
     * Trader trade dynamic.
     */
    public final void getTradeDynamics(final Context context,
                              RequestQueue queue,
                              final Handler handler,
                              GetTradeDynamicsDataType dataType,
                              final String tag) {
        //Request url
        String requestUrl = HttpConstants.RequestUrl.actionTypeUrl + dataType.getRequestType();

        // The same Gson instance is handed to TradeDynamicsListener for parsing the reply.
        Gson gson = new Gson();
        final String jsonString = gson.toJson(dataType);

        LogUtils.i("Get trade dynamic request json = " + jsonString);

        // Same early return as the other methods: no request object, no listener, nothing on the
        // queue.
        JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);
        if (jsonObject == null) {
            return;
        }

        // TradeDynamicsListener sends only the item list of the response to handler, and
        // TradeDynamicsErrorListener forwards transport errors.
        CommonJsonObjectRequest jsObjRequest = new TradeDynamicsRequest(this, requestUrl, jsonObject,
                new TradeDynamicsListener(this, handler, gson, context), new TradeDynamicsErrorListener(this, handler));
        jsObjRequest.setTag(tag);
        queue.add(jsObjRequest);
    }
    /**
     * Get traders.
     */
    public final void getTraders(final Context context, RequestQueue queue, final Handler handler,
                           TraderDataTypeNew dataType,
                           final String tag,
                           final Handler extraHandler) {
        //Request url
        String requestUrl = HttpConstants.RequestUrl.actionUrl + "?RequestType=4";

        // The URL above uses the literal type 4 rather than dataType.getRequestType(), so a
        // dataType carrying another type still calls type 4.
        Gson gson = new Gson();
        // The body is serialized before logging, so the log shows exactly the JSON that is parsed
        // next.
        final String jsonString = gson.toJson(dataType);

        LogUtils.i("Get traders request json = " + jsonString);

        // A body parse failure and all error responses go to handler only. extraHandler is used
        // solely by TradersListener on success.
        JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);


        if (jsonObject == null) {
            return;
        }

        // On success TradersListener sends the same trader bundle to extraHandler first, then to
        // handler.
        CommonJsonObjectRequest jsObjRequest = new TradersRequest(this, requestUrl, jsonObject,
                new TradersListener(this, handler, gson, extraHandler, context), new TradersErrorListener(this, handler));
        jsObjRequest.setTag(tag);
        // Both handlers must stay valid until the reply arrives, since TradersListener keeps
        // references to them.
        queue.add(jsObjRequest);
    }

    /**
     * Trader followers.
     */
    public final void getTraderFollowers(final Context context,
                                   RequestQueue queue,
                                   final Handler handler,
                                   TraderFollowDataType dataType,
                                   final String tag,
                                   final Handler dictHandler) {
        //Request url
        String requestUrl = HttpConstants.RequestUrl.actionTypeUrl + dataType.getRequestType();

        // TraderFollowersListener reuses this Gson instance for the reply.
        Gson gson = new Gson();
        final String jsonString = gson.toJson(dataType);

        LogUtils.i("Get traders follower json = " + jsonString);
        LogUtils.i("Get traders follower url = " + requestUrl);

        //Json
        JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);
        if (jsonObject == null) {
            return;
        }

        // dictHandler goes only to TraderFollowersListener, which sends it the row count; error
        // responses never reach it.
        CommonJsonObjectRequest jsObjRequest = new TraderFollowersRequest(this, requestUrl, jsonObject,
                new TraderFollowersListener(this, handler, gson, dictHandler, context), new TraderFollowersErrorListener(this, handler));
        jsObjRequest.setTag(tag);
        queue.add(jsObjRequest);
    }

    /**
     * Get trader by id.
     */
    public final void getTraderById(final Context context, RequestQueue queue, final Handler handler,
                              TraderGetByIdDataType dataType,
                              final String tag) {
        // Built on actionUrl with a RequestType query, like getExistFollow and
        // getTraderCommission, while getTraderByKey and others append the type to actionTypeUrl.
        String requestUrl = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + dataType.getRequestType();

        Gson gson = new Gson();
        final String jsonString = gson.toJson(dataType);

        LogUtils.i("Get traders by id request json = " + jsonString);

        JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);

        // Logged before the null check, so a failed parse still leaves "object = null" in the log.
        LogUtils.i("object = " + jsonObject);

        if (jsonObject == null) {
            return;
        }

        // On success TraderByIdListener also caches the raw response JSON.
        CommonJsonObjectRequest jsObjRequest = new TraderByIdRequest(this, requestUrl, jsonObject,
                new TraderByIdListener(this, handler, gson, context), new TraderByIdErrorListener(this, handler));
        jsObjRequest.setTag(tag);
        queue.add(jsObjRequest);
    }

    /**
     * Get Exist follow.
     */
    public final void getExistFollow(final Context context,
                               RequestQueue queue,
                               final Handler handler,
                               GetExistFollowDataType dataType,
                               final String tag) {
        //Request url
        String requestUrl = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + dataType.getRequestType();

        //Parameter
        Gson gson = new Gson();
        final String jsonString = gson.toJson(dataType);

        //<Request>
        LogUtils.i("Request : getFollowedMessage : url = " + requestUrl);
        LogUtils.i("Request : getFollowedMessage : parameter = " + jsonString);

        JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);
        if (jsonObject == null) {
            return;
        }

        // ExistFollowListener sends the follow report and the open-order flag to handler.
        CommonJsonObjectRequest jsObjRequest = new ExistFollowRequest(this, requestUrl, jsonObject,
                new ExistFollowListener(this, handler, gson, context), new ExistFollowErrorListener(this, handler));
        // Calls that share a tag are cancelled together.
        jsObjRequest.setTag(tag);
        queue.add(jsObjRequest);
    }

    /**
     * Get traders return list V2.
     */
    public final void searchTraderV2(final Context context,
                               RequestQueue queue,
                               final Handler handler,
                               GetTraderReturnListV2DataType dataType,
                               final String tag) {
        //Request url
        String requestUrl = HttpConstants.RequestUrl.actionTypeUrl + dataType.getRequestType();

        // Plain Gson instance, given to SearchTraderV2Listener for reading the reply.
        Gson gson = new Gson();
        // Only the outgoing body uses this builder. serializeNulls writes null fields as JSON null
        // instead of dropping them, and serializeSpecialFloatingPointValues lets NaN and
        // infinities through where Gson would otherwise throw.
        Gson gson2 = new GsonBuilder()
                .serializeNulls()
                .serializeSpecialFloatingPointValues()
                .create();

        // The serialized string only feeds the JSONObject body; the URL takes its type from
        // dataType.getRequestType() separately.
        final String jsonString = gson2.toJson(dataType);

        LogUtils.i("searchTraderV2 request json = " + jsonString);

        JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);

        if (jsonObject == null) {
            return;
        }

        // The listener gets gson rather than gson2, so the reply is parsed with default settings.
        CommonJsonObjectRequest jsObjRequest = new SearchTraderV2Request(this, requestUrl, jsonObject,
                new SearchTraderV2Listener(this, handler, gson, context), new SearchTraderV2ErrorListener(this, handler));
        jsObjRequest.setTag(tag);
        queue.add(jsObjRequest);
    }

    /**
     * get trader commission.
     */
    public final void getTraderCommission(final Context context,
                                    RequestQueue queue,
                                    final Handler handler,
                                    GetTraderCommissionDataType dataType,
                                    String tag,
                                    final Handler dictHandler) {
        //Request url
        final int requestType = dataType.getRequestType();
        // requestType is read once and passed to TraderCommissionListener, which picks the response
        // shape from it: 63 or any other value.
        String requestUrl = HttpConstants.RequestUrl.actionUrl + "?RequestType=" + requestType;

        // This one Gson instance both writes the body and, inside TraderCommissionListener, reads
        // the reply.
        Gson gson = new Gson();
        final String jsonString = gson.toJson(dataType);

        // Both log lines carry the same label, the first with the URL and the second with the
        // body.
        LogUtils.i("Get service fee request json = " + requestUrl);
        LogUtils.i("Get service fee request json = " + jsonString);

        JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);
        if (jsonObject == null) {
            return;
        }

        // dictHandler reaches TraderCommissionListener only, which sends the type 63 summary to it
        // when it is not null; errors go to handler alone.
        CommonJsonObjectRequest jsObjRequest = new TraderCommissionRequest(this, requestUrl, jsonObject,
                new TraderCommissionListener(this, handler, requestType, gson, dictHandler, context),
                new TraderCommissionErrorListener(this, handler));
        jsObjRequest.setTag(tag);
        queue.add(jsObjRequest);
    }

    /**
     * Apply service fee.
     */
    public final void applyServiceFee(final Context context,
                                RequestQueue queue,
                                final Handler handler,
                                ApplyServiceFeeDataType dataType,
                                String tag) {
        //Request url
        int requestType = dataType.getRequestType();
        // actionTypeUrl followed by the type from dataType, for example type 7 gives actionTypeUrl
        // then "7".
        String requestUrl = HttpConstants.RequestUrl.actionTypeUrl + requestType;

        //Parameter
        Gson gson = new Gson();
        // Plain Gson leaves null fields of dataType out of the body.
        final String jsonString = gson.toJson(dataType);

        LogUtils.i("apply service fee request url = " + requestUrl);
        LogUtils.i("apply service fee request json = " + jsonString);

        JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);
        if (jsonObject == null) {
            return;
        }

        // ApplyServiceFeeListener reports success as what 0 and a server refusal as what 1.
        CommonJsonObjectRequest jsObjRequest = new ApplyServiceFeeRequest(this, requestUrl, jsonObject,
                new ApplyServiceFeeListener(this, handler, gson, context), new ApplyServiceFeeErrorListener(this, handler));
        jsObjRequest.setTag(tag);
        queue.add(jsObjRequest);
    }
}
