/*
 * Builds and queues Volley requests for the online-trading screens and reports each outcome
 * through a ResponseHandler. getTradeLoginToken and getSymbolKLineList share one path: they
 * serialize a request object with Gson, turn it into a JSONObject and post it as a
 * CommonJsonObjectRequest whose headers come from the inherited buildAuthHeaders. getSymbolList
 * issues an unauthenticated GET StringRequest and parses the body into a map of symbols. Every
 * request gets the caller's tag before it is added to the queue. Parsing happens inside the Volley
 * listeners, and a missing payload, a parse exception or a network error all end in onError with
 * the generic unknown_error string.
 */
package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solvator.followme.R;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.onlinetransaction.GetSymbolKLineListDataType;
import com.solvator.followme.httpprotocol.response.onlinetransaction.GetSymnbolKLineListResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.TradeLoginResponse;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.model.trader.SymnbolKLineModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import io.realm.RealmObject;

/**
 * Holds no fields. All per-call state lives in method locals and in the anonymous listeners that
 * capture them.
 */
public class OnlineTxService extends FollowMeService{
    /***
     * 在线交易用户登陆
     */
    public final void getTradeLoginToken(final Context context, RequestQueue requestQueue, final ResponseHandler<TradeLoginResponse.DataEntity> responseHandler, String tag) {
        // The request type set here is both serialized into the body and appended to
        // actionTypeUrl, so the URL and the body always carry the same value.
        RequestDataType requestDataType = new RequestDataType();
        requestDataType.setRequestType(97);
        String url = HttpConstants.RequestUrl.actionTypeUrl + requestDataType.getRequestType();
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        final Gson gson = builder.create();
        final String json = gson.toJson(requestDataType);
        LogUtils.i("Login token url = " + url);
        LogUtils.i("json = " + json);
        JSONObject jsonObj = null;
        try {
            // The JSON string is re-parsed into a JSONObject because CommonJsonObjectRequest is
            // given a JSONObject body. A JSONException here is only logged.
            jsonObj = new JSONObject(new JSONTokener(json));
        } catch (JSONException e) {
            LogUtils.e(e.toString());
        }
        final CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, jsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                LogUtils.i("<Response> : get getTradeLoginToken info : result : " + result);
                // Runs before any mapping, so the unauthorized check sees every response,
                // including ones that later fail to parse.
                checkUnauthorizedEvent(result);
                try {
                    TradeLoginResponse tradeLoginResponse = gson.fromJson(result.toString(),TradeLoginResponse.class);
                    TradeLoginResponse.DataEntity dataEntity = tradeLoginResponse.getData();
                    // A response that parses but has no data object is reported as an error.
                    // onSuccess is therefore never called with null.
                    if(dataEntity != null) {
                        responseHandler.onSuccess(dataEntity);
                    } else {
                        responseHandler.onError(context.getString(R.string.unknown_error));
                    }
                } catch (Exception e) {
                    // Any exception while mapping, such as a Gson syntax or type mismatch, ends in
                    // the same generic error as a missing data object.
                    LogUtils.e(e.toString());
                    responseHandler.onError(context.getString(R.string.unknown_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(error.toString());
                responseHandler.onError(context.getString(R.string.unknown_error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Overriding getHeaders means the auth headers are computed when Volley performs
                // the request, not when the request object is built.
                return buildAuthHeaders();
            }
        };
        // The tag lets the caller cancel this request later with requestQueue.cancelAll(tag).
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Fetches the symbol table with a plain GET that sends no auth headers. The body is parsed as
     * a JSON object whose keys become the map's String keys and whose values become Symbol
     * objects.
     */
    public final void getSymbolList(final Context context, RequestQueue requestQueue, final ResponseHandler<HashMap<String, Symbol>> responseHandler, String tag) {
        final String url = HttpConstants.RequestUrl.symbolListUrl;
        final Gson gson = new Gson();

        LogUtils.i("<Request> : get getSymbolList info : url : " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // TypeToken keeps the generic HashMap<String,Symbol> type at runtime,
                            // so Gson builds Symbol instances for the values rather than generic
                            // maps.
                            Type listType = new TypeToken<HashMap<String,Symbol>>() {}.getType();
                            HashMap<String,Symbol> symbolList = gson.fromJson(response, listType);
                            // All three checks must pass: a non-null map, a raw body longer than
                            // 20 characters, and at least one entry. For example, the body "{}"
                            // parses to an empty map and fails, and a body of 20 characters or
                            // fewer fails even if it parses to one entry.
                            if (symbolList != null && response.length() > 20 && symbolList.size() > 0 ) {
                                responseHandler.onSuccess(symbolList);
                            } else {
                                responseHandler.onError(context.getString(R.string.unknown_error));
                            }
                        } catch (Exception e) {
                            // A malformed body lands here and is reported with the same generic
                            // text as an empty result.
                            LogUtils.e(e.toString());
                            responseHandler.onError(context.getString(R.string.unknown_error));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(error.toString());
                responseHandler.onError(context.getString(R.string.unknown_error));
            }
        });
        stringRequest.setTag(tag);
        requestQueue.add(stringRequest);
    }

    /**
     * Requests K-line data for the caller's query. Unlike the other methods, it accepts a null
     * handler: the request is still sent, but every outcome is dropped.
     */
    public final void getSymbolKLineList(final Context context, RequestQueue
            requestQueue, GetSymbolKLineListDataType.GetSymbolKLineListData requestData, final
    ResponseHandler<List<SymnbolKLineModel>> handler, String tag) {
        // Wraps the caller's query in a request envelope. The type set here is also appended to
        // the URL below.
        GetSymbolKLineListDataType dataType = new GetSymbolKLineListDataType();
        dataType.setRequestData(requestData);
        dataType.setRequestType(118);
        String url = "https://www.trading.example:9918/api/Request/Action?RequestType=" +
                dataType.getRequestType();
        final Gson gson = new Gson();
        String json = gson.toJson(dataType);
        LogUtils.i("getSymnbolKLineList url = "
                + url);
        LogUtils.i("json = " + json);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(new JSONTokener(json));
        } catch (JSONException e) {
            LogUtils.e(e.toString());
        }
        // A separate Gson is built for the response. Its exclusion strategy skips any field whose
        // declaring class is exactly RealmObject, so only fields declared by the model classes
        // themselves are mapped. shouldSkipClass returning false keeps every type.
        final Gson gsonRespnose = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy(){

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return (f.getDeclaringClass() == RealmObject.class);
            }

        }).create();
        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(url, jsonObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject result) {
                        LogUtils.i("<Response> : get getSymbolKLineList info : " +
                                "result :" +
                                " "
                                + result);
                        try {
                            // Mapping uses gsonRespnose, not gson, so the RealmObject exclusion
                            // applies to the SymnbolKLineModel entries in the list.
                            GetSymnbolKLineListResponse response = gsonRespnose.fromJson(result
                                    .toString(), GetSymnbolKLineListResponse.class);
                            List<SymnbolKLineModel> data = response.getData();
                            // An empty list still counts as success. Only a missing data array is
                            // reported as an error.
                            if (data != null) {
                                LogUtils.i("获取K线图数据 = "
                                        + data.size());
                                if (handler != null) {
                                    handler.onSuccess(data);
                                }
                            } else {
                                if (handler != null) {
                                    handler.onError(context.getString(R.string.unknown_error));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures, including a null response object from Gson, are
                            // logged and turned into the generic error.
                            LogUtils.e(e.toString());
                            if (handler != null && context != null) {
                                handler.onError(context.getString(R.string.unknown_error));
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(error.toString());
                error.printStackTrace();
                if (handler != null) {
                    // Network and HTTP errors carry no detail to the handler, only the generic
                    // unknown_error text.
                    handler.onError(context.getString(R.string.unknown_error));
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildAuthHeaders();
            }
        };
        jsonObjectRequest.setTag(tag);
        requestQueue.add(jsonObjectRequest);
    }
}
