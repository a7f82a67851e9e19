/*
 * Sends the app's account requests (funds, follow lists, following a trader, user statistics, MT4
 * account details and avatar upload) through a Volley RequestQueue and turns each reply into a
 * result for the caller. Each public method builds a URL from a request type, serializes its data
 * object with Gson into a JSONObject body, tags the request and queues a request subclass whose
 * headers come from buildAuthHeaders. A listener made for that call parses the reply with Gson and
 * usually answers with an Android Message whose Bundle holds the result under CONTENT_PARAMETER,
 * or with the unknown_error text through sendTextMessage; a matching error listener handles Volley
 * failures. getFundToResponseHandler reports through a ResponseHandler instead of a Handler. The
 * MT4 and statistics listeners also cache the raw reply JSON after a success.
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
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.trader.FollowTraderDataType;
import com.solvator.followme.httpprotocol.request.user.GetUserStatisticsByUserIDDataType;
import com.solvator.followme.httpprotocol.request.user.UploadAvatarDataType;
import com.solvator.followme.httpprotocol.response.Follow2Response;
import com.solvator.followme.httpprotocol.response.microBlog.MicroBlogCommentResponse;
import com.solvator.followme.httpprotocol.response.user.FundInfoResponse;
import com.solvator.followme.httpprotocol.response.user.FundResponse;
import com.solvator.followme.httpprotocol.response.user.GetUserStatisticsResponse;
import com.solvator.followme.httpprotocol.response.user.MT4AccountV2Response;
import com.solvator.followme.model.investor.MT4AccountInfoV2Model;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.followme.model.trader.FundModel;
import com.solvator.followme.model.user.UserStaticsModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * The helpers called here without a definition in this class (parseJsonOrNotify,
 * parseJsonWithCallback, checkUnauthorizedMessage, sendTextMessage, sendErrorMessage,
 * buildAuthHeaders) are inherited from FollowMeService. The class declares no fields, and each
 * call makes its own Gson and listeners, so concurrent calls share no state here.
 */
public class MineService extends FollowMeService {

	// get the user's money information
	public final void getFund(final Context c, RequestQueue queue, final Handler handler,
						   RequestDataType dataType, String cancelTag) {
		// 1. build the url of the request
		String url = HttpConstants.RequestUrl.actionTypeUrl + dataType.getRequestType();

		// request parameters
		final Gson gson = new Gson();
		// The whole data object becomes the request body; the same string is logged and then
		// parsed into a JSONObject.
		String str = gson.toJson(dataType);

		LogUtils.i("Request : getFund : url = " + url);
		LogUtils.i("Request : getFund : parameter = " + str);

		// request parameter
		JSONObject js = parseJsonOrNotify(str, handler, c);
		// On a null result nothing is queued, so neither listener runs for this call.
		if (js != null) {
			// start new request
			CommonJsonObjectRequest jsObjRequest = new FundRequest(this, url, js,
					new FundListener(this, handler, gson, c), new FundErrorListener(this, handler));
			// The tag lets a caller drop the request with the queue's cancelAll(tag); Volley
			// delivers a cancelled request to neither listener.
			jsObjRequest.setTag(cancelTag);

			// Volley does the network work off the calling thread and then hands the reply to
			// FundListener or the failure to FundErrorListener.
			queue.add(jsObjRequest);
		}
	}

	// get the user's money information, reported through a ResponseHandler
	public final void getFundToResponseHandler(final Context c, RequestQueue queue,
											final ResponseHandler handler,
											RequestDataType dataType, String cancelTag) {
		// 1. build the url of the request
		String url = HttpConstants.RequestUrl.actionTypeUrl + dataType.getRequestType();

		// request parameters
		final Gson gson = new Gson();
		// Same URL and body as getFund; only the way the result is reported differs.
		String str = gson.toJson(dataType);

		LogUtils.i("Request : getFund : url = " + url);
		LogUtils.i("Request : getFund : parameter = " + str);

		// request parameter
		JSONObject js = parseJsonWithCallback(str, handler, c);
		// A null body means nothing is sent, so the ResponseHandler hears nothing from the
		// listeners below.
		if (js != null) {
			// start new request
			CommonJsonObjectRequest jsObjRequest = new FundInfoRequest(this, url, js,
					new FundInfoListener(this, gson, handler), new FundInfoErrorListener(this, handler));
			// Tagged like the other calls so it can be cancelled as a group with them.
			jsObjRequest.setTag(cancelTag);

			// The reply reaches FundInfoListener, which calls onSuccess with the parsed data
			// object instead of posting a Message.
			queue.add(jsObjRequest);
		}
	}

	/**
	 * Two handlers can receive results: callbackHandler, if not null, gets the
	 * getMyFollowTraderList values and the row count, and handler gets the page of FollowModel
	 * items and the total page count.
	 */
	public final void followInvestor(final Context c, RequestQueue queue, final Handler handler,
								  final RequestDataType dataType, String cancelTag, final Handler callbackHandler) {
		//1. build the url of this request
		String url = HttpConstants.RequestUrl.actionTypeUrl + dataType.getRequestType();

		// request parameters
		final Gson gson = new Gson();
		String str = gson.toJson(dataType);

		// Only the serialized parameters and URL are logged; the reply is logged by the listener.
		LogUtils.i("Request : investor follow : parameter = " + str);
		LogUtils.i("Request : investor follow : requestURL = " + url);

		// request parameter
		JSONObject js = parseJsonOrNotify(str, handler, c);
		// Without a body the request is not queued and neither handler gets a message.
		if (js != null) {

			// start new request
			CommonJsonObjectRequest jsObjRequest = new FollowInvestorRequest(this, url, js,
					new FollowInvestorListener(this, handler, gson, c, callbackHandler), new FollowInvestorErrorListener(this, handler));
			// Tagged for cancellation through the queue.
			jsObjRequest.setTag(cancelTag);

			queue.add(jsObjRequest);
		}
	}

	/**
	 * Unlike the actionTypeUrl calls, the request type goes in a RequestType query parameter: a
	 * request type of 3 gives actionUrl + "?RequestType=3". dataType is also handed to the
	 * listener, which reads its direction for an analytics event.
	 */
	public final void followTrader(final Context c, RequestQueue queue, final Handler handler,
								final FollowTraderDataType dataType, String cancelTag) {
		// 1. build the url of the request
		String url = HttpConstants.RequestUrl.actionUrl + "?RequestType="
				+ dataType.getRequestType();

		// request parameters
		final Gson gson = new Gson();
		String str = gson.toJson(dataType);

		LogUtils.i("Request : follow trader : url = " + url);
		LogUtils.i("Request : follow trader : parameter = " + str);

		// request parameter
		JSONObject js = parseJsonOrNotify(str, handler, c);
		// Skips the request entirely when no JSON body could be produced.
		if (js != null) {

			// start new request
			CommonJsonObjectRequest jsObjRequest = new FollowTraderRequest(this, url, js,
					new FollowTraderListener(this, handler, gson, c, dataType), new FollowTraderErrorListener(this, handler));
			// Tagged so the caller can cancel it with the queue.
			jsObjRequest.setTag(cancelTag);

			queue.add(jsObjRequest);
		}
	}

	//get User Statistics
	public final void getUserStatistics(final Context c, RequestQueue queue, final Handler handler,
									 GetUserStatisticsByUserIDDataType dataType, String cancelTag) {
		// 1. build the url of the request
		String url = HttpConstants.RequestUrl.actionTypeUrl + dataType.getRequestType();

		// request parameters
		final Gson gson = new Gson();
		// The statistics request body is the serialized GetUserStatisticsByUserIDDataType.
		String str = gson.toJson(dataType);

		LogUtils.i("Request : get User Statistics : url = " + url);
		LogUtils.i("Request : get User Statistics : parameter = " + str);

		// request parameter
		JSONObject js = parseJsonOrNotify(str, handler, c);
		// No body, no request: the statistics listener runs only for queued calls.
		if (js != null) {
			// start new request
			CommonJsonObjectRequest jsObjRequest = new UserStatisticsRequest(this, url, js,
					new UserStatisticsListener(this, handler, gson, c), new UserStatisticsErrorListener(this, handler));
			// Tagged for cancellation through the queue.
			jsObjRequest.setTag(cancelTag);

			queue.add(jsObjRequest);
		}
	}

	// get MT4 account info (v2)
	public final void getMt4AccountV2(final Context c, RequestQueue queue, final Handler handler,
								   RequestDataType dataType, String cancelTag) {
		// 1. build the url of the request
		String url = HttpConstants.RequestUrl.actionUrl + "?RequestType="
				+ dataType.getRequestType();

		// request parameters
		final Gson gson = new Gson();
		// Uses the RequestType query form of the URL, like followTrader.
		String str = gson.toJson(dataType);

		LogUtils.i("Request : getMT4a v2 : url = " + url);
		LogUtils.i("Request : getMT4a v2: parameter = " + str);

		// request parameter
		JSONObject js = parseJsonOrNotify(str, handler, c);
		// Without a body the request is not queued and no account data is cached.
		if (js != null) {
			// start new request
			CommonJsonObjectRequest jsObjRequest = new Mt4AccountV2Request(this, url, js,
					new Mt4AccountV2Listener(this, handler, gson, c), new Mt4AccountV2ErrorListener(this, handler));
			// Tagged so the caller can cancel it with the queue.
			jsObjRequest.setTag(cancelTag);

			queue.add(jsObjRequest);
		}
	}

	/**
	 * The request type is written into the URL as a fixed value instead of read from dataType; the
	 * body is still the serialized dataType.
	 */
	public final void uploadAvatar(final Context c, RequestQueue queue, final Handler handler,
								final UploadAvatarDataType dataType, String cancelTag) {
		//1. build the url of this request
		String url = HttpConstants.RequestUrl.actionUrl + "?RequestType=48";

		// request parameters
		final Gson gson = new Gson();
		String str = gson.toJson(dataType);

		LogUtils.i("Request : upload Head Portrait  : url = " + url);
		LogUtils.i("Request : upload Head Portrait : parameter = " + str);

		// request parameter
		JSONObject js = parseJsonOrNotify(str, handler, c);
		// Only a parsed body leads to an upload request.
		if (js != null) {

			// start new request
			CommonJsonObjectRequest jsObjRequest = new UploadAvatarRequest(this, url, js,
					new UploadAvatarListener(this, handler, gson, c), new UploadAvatarErrorListener(this, handler));
			// Tagged so the caller can cancel it with the queue.
			jsObjRequest.setTag(cancelTag);

			queue.add(jsObjRequest);
		}
	}

	/**
	 * Turns a fund reply into a ResponseHandler call; unlike the Handler-based listeners it does
	 * not call checkUnauthorizedMessage.
	 */
	private static class FundInfoListener implements Response.Listener {
	    final Gson gson;
	    final ResponseHandler handler;
	    final MineService service;

	    FundInfoListener(MineService service, Gson gson, ResponseHandler handler) {
	        this.service = service;
	        this.gson = gson;
	        this.handler = handler;
	    }

	    @Override
	    public void onResponse(Object obj) {
	        // Volley's JSON object request delivers a JSONObject, so the cast matches what the
	        // queue hands over.
	        JSONObject response = (JSONObject)obj;
	        LogUtils.i((new StringBuilder()).append("Mine info = ").append(response.toString()).toString());
	        if (response != null) {
	            // FundInfoTypeToken supplies the target type, and Gson fills a FundInfoResponse
	            // from the reply text.
	            FundInfoResponse fundResponse = gson.fromJson(response.toString(), new FundInfoTypeToken(this).getType());
	            // A reply that parses but has no data gets the same "error" text as a network
	            // failure, so the caller cannot tell the two apart.
	            if (fundResponse != null && fundResponse.getData() != null) {
	                handler.onSuccess(fundResponse.getData());
	            } else {
	                handler.onError("error");
	            }
	        } else {
	            handler.onError("error");
	        }
	    }
	}

	/**
	 * Subclassing TypeToken fixes its type argument, so getType returns the FundInfoResponse type
	 * that gson.fromJson builds.
	 */
	private static class FundInfoTypeToken extends TypeToken<FundInfoResponse> {
	    final FundInfoListener listener;

	    FundInfoTypeToken(FundInfoListener listener) {
	        this.listener = listener;
	    }
	}

	/**
	 * Every Volley failure, whatever its kind or status, becomes onError with the fixed text
	 * "error"; the VolleyError is not passed on.
	 */
	private static class FundInfoErrorListener implements Response.ErrorListener {
	    final MineService service;
	    final ResponseHandler handler;

	    FundInfoErrorListener(MineService service, ResponseHandler handler) {
	        this.service = service;
	        this.handler = handler;
	    }

	    @Override
	    public void onErrorResponse(VolleyError volleyError) {
	        LogUtils.i("onErrorResponse");
	        handler.onError("error");
	    }
	}

	/**
	 * Volley calls getHeaders when it sends the request, so the headers reflect buildAuthHeaders
	 * at send time, not at construction.
	 */
	private static class FundInfoRequest extends CommonJsonObjectRequest {
	    final MineService service;

	    FundInfoRequest(MineService service, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
	        super(url, jsonRequest, listener, errorListener);
	        this.service = service;
	    }

	    @Override
	    public Map<String, String> getHeaders() throws AuthFailureError {
	        return MineService.buildAuthHeaders();
	    }
	}

	/**
	 * Parses a follow list reply and fans it out to up to two handlers, so the caller can update
	 * two views from one request.
	 */
	private static class FollowInvestorListener implements Response.Listener {
	    final MineService service;
	    final Context context;
	    final Handler callbackHandler;
	    final Gson gson;
	    final Handler handler;

	    FollowInvestorListener(MineService service, Handler handler, Gson gson, Context context, Handler callbackHandler) {
	        this.service = service;
	        this.handler = handler;
	        this.gson = gson;
	        this.context = context;
	        this.callbackHandler = callbackHandler;
	    }

	    @Override
	    public void onResponse(final Object obj) {
	        JSONObject response = (JSONObject) obj;
	        // This check neither returns nor throws here, so an unauthorized reply still goes
	        // through the parsing below.
	        this.service.checkUnauthorizedMessage(response, this.handler);

	        try {
	            LogUtils.i(new StringBuilder("Response : investor follow : result  = ").append(response).toString());
	            // A null tf or null data makes the following lines throw, and the catch block
	            // turns that into the unknown_error text.
	            Follow2Response tf = gson.fromJson(response.toString(),
	                    new FollowInvestorTypeToken(this).getType());
	            Follow2Response.FollowResponseData2 responseData2 = tf.getData();
	            Follow2Response.FollowResponseData followInfo = responseData2.getPagerList();
	            // No pager list means nothing to show, so the caller gets the error text and
	            // neither list message is sent.
	            if (followInfo == null) {
	                MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	            } else {
	                // The cast needs getItems to return an ArrayList, because
	                // putParcelableArrayList takes one; any other List type throws and ends in the
	                // catch.
	                ArrayList<FollowModel> fm = (ArrayList<FollowModel>) followInfo.getItems();
	                // my follows
	                if (callbackHandler != null) {
	                    // callbackHandler is sent first, so when both handlers share a Looper its
	                    // message is handled before the list message below.
	                    Message msg = new Message();
	                    msg.what = 0;

	                    Bundle bd = new Bundle();

	                    // Same ArrayList rule as above: putIntegerArrayList needs an ArrayList of
	                    // Integer.
	                    bd.putIntegerArrayList("CONTENT_PARAMETER", (ArrayList<Integer>) responseData2.getMyFollowTraderList());
	                    // Row count goes with the list; the item page itself goes only to handler.
	                    bd.putInt("CONTENT_PARAMETER_2", followInfo.getRowCount());
	                    msg.setData(bd);
	                    callbackHandler.sendMessage(msg);
	                }

	                Message msg1 = new Message();
	                msg1.what = 0;

	                Bundle bd1 = new Bundle();

	                // The items travel as Parcelables, so FollowModel must implement Parcelable
	                // for the Bundle to accept them.
	                bd1.putParcelableArrayList("CONTENT_PARAMETER", fm);
	                // The total page count lets the receiver decide whether more pages can be
	                // requested.
	                bd1.putInt("CONTENT_PARAMETER_TOTAL_PAGE", followInfo.getTotalPages());
	                msg1.setData(bd1);
	                // Sent whether or not callbackHandler was set.
	                handler.sendMessage(msg1);
	            }
	        } catch (Exception e) {
	            // Any exception during parsing or message building ends here, so handler always
	            // gets some reply from a delivered response.
	            LogUtils.e(e.toString());
	            MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	        }
	    }
	}

	/**
	 * Subclassing TypeToken fixes its type argument, so getType returns the Follow2Response type
	 * for Gson.
	 */
	private static class FollowInvestorTypeToken extends TypeToken<Follow2Response> {
	    final FollowInvestorListener listener;

	    FollowInvestorTypeToken(FollowInvestorListener listener) {
	        this.listener = listener;
	    }
	}

	/**
	 * Passes the VolleyError to sendErrorMessage, so the UI handler learns of network failures the
	 * same way as in the other Handler-based calls.
	 */
	private static class FollowInvestorErrorListener implements Response.ErrorListener {
	    final MineService service;
	    final Handler handler;

	    FollowInvestorErrorListener(MineService service, Handler handler) {
	        this.service = service;
	        this.handler = handler;
	    }

	    @Override
	    public void onErrorResponse(VolleyError volleyError) {
	        LogUtils.i("onErrorResponse");
	        MineService.sendErrorMessage(handler, volleyError);
	    }
	}

	/**
	 * Each request built from this class asks buildAuthHeaders for its headers when Volley sends
	 * it.
	 */
	private static class FollowInvestorRequest extends CommonJsonObjectRequest {
	    final MineService service;

	    FollowInvestorRequest(MineService service, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
	        super(url, jsonRequest, listener, errorListener);
	        this.service = service;
	    }

	    @Override
	    public Map<String, String> getHeaders() throws AuthFailureError {
	        return MineService.buildAuthHeaders();
	    }
	}

	/**
	 * Turns a fund reply into a what 0 message carrying the FundModel, or into the unknown_error
	 * text.
	 */
	private static class FundListener implements Response.Listener {
	    final MineService service;
	    final Context context;
	    final Gson gson;
	    final Handler handler;

	    FundListener(MineService service, Handler handler, Gson gson, Context context) {
	        this.service = service;
	        this.handler = handler;
	        this.gson = gson;
	        this.context = context;
	    }

	    @Override
	    public void onResponse(final Object obj) {
	        JSONObject response = (JSONObject) obj;
	        // Parsing continues after this call, as in the other Handler-based listeners.
	        this.service.checkUnauthorizedMessage(response, this.handler);

	        try {
	            LogUtils.i(new StringBuilder("Response : getFund : result  = ").append(response).toString());
	            // A null ar throws on the next line and is reported as unknown_error by the catch
	            // block.
	            FundResponse ar = gson.fromJson(response.toString(),
	                    new FundTypeToken(this).getType());
	            FundModel fundModel = ar.getData();
	            // A reply whose data is missing is treated as a failure rather than an empty fund
	            // model.
	            if (fundModel == null) {
	                MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	            } else {
	                Message msg = new Message();
	                msg.what = 0;

	                Bundle bd = new Bundle();
	                // The model travels as a Parcelable under CONTENT_PARAMETER, the key the
	                // receiving handler reads.
	                bd.putParcelable("CONTENT_PARAMETER", fundModel);
	                msg.setData(bd);
	                // Exactly one message reaches handler on each path through this method: this
	                // one, or one of the error texts.
	                handler.sendMessage(msg);
	            }

	        } catch (Exception e) {
	            LogUtils.e(e.toString());
	            MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	        }
	    }
	}

	/**
	 * Subclassing TypeToken fixes its type argument, so getType returns the FundResponse type for
	 * Gson.
	 */
	private static class FundTypeToken extends TypeToken<FundResponse> {
	    final FundListener listener;

	    FundTypeToken(FundListener listener) {
	        this.listener = listener;
	    }
	}

	/**
	 * Hands the VolleyError to sendErrorMessage, so the caller sees network failures through the
	 * same handler as results.
	 */
	private static class FundErrorListener implements Response.ErrorListener {
	    final MineService service;
	    final Handler handler;

	    FundErrorListener(MineService service, Handler handler) {
	        this.service = service;
	        this.handler = handler;
	    }

	    @Override
	    public void onErrorResponse(VolleyError volleyError) {
	        LogUtils.i("onErrorResponse");
	        MineService.sendErrorMessage(handler, volleyError);
	    }
	}

	/**
	 * Same headers as every other request here, taken from buildAuthHeaders at send time.
	 */
	private static class FundRequest extends CommonJsonObjectRequest {
	    final MineService service;

	    FundRequest(MineService service, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
	        super(url, jsonRequest, listener, errorListener);
	        this.service = service;
	    }

	    @Override
	    public Map<String, String> getHeaders() throws AuthFailureError {
	        return MineService.buildAuthHeaders();
	    }
	}

	/**
	 * Turns an MT4 account reply into a what 0 message and caches it; an incomplete reply counts
	 * as a failure.
	 */
	private static class Mt4AccountV2Listener implements Response.Listener {
	    final MineService service;
	    final Context context;
	    final Gson gson;
	    final Handler handler;

	    Mt4AccountV2Listener(MineService service, Handler handler, Gson gson, Context context) {
	        this.service = service;
	        this.handler = handler;
	        this.gson = gson;
	        this.context = context;
	    }

	    @Override
	    public void onResponse(final Object obj) {
	        JSONObject response = (JSONObject) obj;
	        // Parsing continues after this call whatever it finds.
	        this.service.checkUnauthorizedMessage(response, this.handler);

	        try {
	            LogUtils.i(new StringBuilder("Response : getMT4a v2: result  = ").append(response).toString());
	            MT4AccountV2Response ar = gson.fromJson(response.toString(),
	                    new Mt4AccountV2TypeToken(this).getType());
	            MT4AccountInfoV2Model mt4AccountInfoV2Model = ar.getData();
	            // All three parts must be present; a reply with data but no user account or no MT4
	            // user is reported as unknown_error.
	            if (mt4AccountInfoV2Model == null || mt4AccountInfoV2Model.getUserAccount() == null || mt4AccountInfoV2Model.getMT4User() == null) {
	                MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	            } else {
	                Message msg = new Message();
	                msg.what = 0;
	                Bundle bd = new Bundle();
	                // The model travels as a Parcelable, so MT4AccountInfoV2Model must implement
	                // Parcelable.
	                bd.putParcelable("CONTENT_PARAMETER", mt4AccountInfoV2Model);
	                msg.setData(bd);
	                handler.sendMessage(msg);
	                // Caching happens only for a complete reply and only after the message is
	                // queued; the cache holds the full reply JSON, in the same shape parsed above.
	                CacheSharePreference.setMt4v2Account(context, response.toString());
	            }
	        } catch (Exception e) {
	            LogUtils.e(e.toString());
	            MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	        }
	    }
	}

	/**
	 * Subclassing TypeToken fixes its type argument, so getType returns the MT4AccountV2Response
	 * type for Gson.
	 */
	private static class Mt4AccountV2TypeToken extends TypeToken<MT4AccountV2Response> {
	    final Mt4AccountV2Listener listener;

	    Mt4AccountV2TypeToken(Mt4AccountV2Listener listener) {
	        this.listener = listener;
	    }
	}

	/**
	 * On failure nothing is cached, so any earlier cached account reply stays as it was.
	 */
	private static class Mt4AccountV2ErrorListener implements Response.ErrorListener {
	    final MineService service;
	    final Handler handler;

	    Mt4AccountV2ErrorListener(MineService service, Handler handler) {
	        this.service = service;
	        this.handler = handler;
	    }

	    @Override
	    public void onErrorResponse(VolleyError volleyError) {
	        LogUtils.i("onErrorResponse");
	        MineService.sendErrorMessage(handler, volleyError);
	    }
	}

	/**
	 * Headers come from buildAuthHeaders when Volley sends the request.
	 */
	private static class Mt4AccountV2Request extends CommonJsonObjectRequest {
	    final MineService service;

	    Mt4AccountV2Request(MineService service, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
	        super(url, jsonRequest, listener, errorListener);
	        this.service = service;
	    }

	    @Override
	    public Map<String, String> getHeaders() throws AuthFailureError {
	        return MineService.buildAuthHeaders();
	    }
	}

	/**
	 * Turns a statistics reply into a what 0 message and caches the reply on success.
	 */
	private static class UserStatisticsListener implements Response.Listener {
	    final MineService service;
	    final Context context;
	    final Gson gson;
	    final Handler handler;

	    UserStatisticsListener(MineService service, Handler handler, Gson gson, Context context) {
	        this.service = service;
	        this.handler = handler;
	        this.gson = gson;
	        this.context = context;
	    }

	    @Override
	    public void onResponse(final Object obj) {
	        JSONObject response = (JSONObject) obj;
	        // Parsing continues after this call, as in the other Handler-based listeners.
	        this.service.checkUnauthorizedMessage(response, this.handler);

	        try {
	            LogUtils.i(new StringBuilder("Response : get User Statistics : result  = ").append(response).toString());
	            GetUserStatisticsResponse ar = gson.fromJson(response.toString(),
	                    new UserStatisticsTypeToken(this).getType());
	            UserStaticsModel sm = ar.getData();
	            // Missing data is reported as unknown_error, and the cache is left untouched.
	            if (sm == null) {
	                MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	            } else {
	                Message msg = new Message();
	                msg.what = 0;
	                Bundle bd = new Bundle();
	                // The statistics model travels as a Parcelable under CONTENT_PARAMETER.
	                bd.putParcelable("CONTENT_PARAMETER", sm);
	                msg.setData(bd);
	                handler.sendMessage(msg);
	                // The full reply text is cached, not just the model, and only after a reply
	                // that carried data.
	                CacheSharePreference.setUserStatistics(context, response.toString());
	            }
	        } catch (Exception e) {
	            LogUtils.e(e.toString());
	            MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	        }
	    }
	}

	/**
	 * Subclassing TypeToken fixes its type argument, so getType returns the
	 * GetUserStatisticsResponse type for Gson.
	 */
	private static class UserStatisticsTypeToken extends TypeToken<GetUserStatisticsResponse> {
	    final UserStatisticsListener listener;

	    UserStatisticsTypeToken(UserStatisticsListener listener) {
	        this.listener = listener;
	    }
	}

	/**
	 * A failed request leaves the cached statistics as they were and reports through
	 * sendErrorMessage.
	 */
	private static class UserStatisticsErrorListener implements Response.ErrorListener {
	    final MineService service;
	    final Handler handler;

	    UserStatisticsErrorListener(MineService service, Handler handler) {
	        this.service = service;
	        this.handler = handler;
	    }

	    @Override
	    public void onErrorResponse(VolleyError volleyError) {
	        LogUtils.i("onErrorResponse");
	        MineService.sendErrorMessage(handler, volleyError);
	    }
	}

	/**
	 * Headers come from buildAuthHeaders when Volley sends the request.
	 */
	private static class UserStatisticsRequest extends CommonJsonObjectRequest {
	    final MineService service;

	    UserStatisticsRequest(MineService service, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
	        super(url, jsonRequest, listener, errorListener);
	        this.service = service;
	    }

	    @Override
	    public Map<String, String> getHeaders() throws AuthFailureError {
	        return MineService.buildAuthHeaders();
	    }
	}

	/**
	 * Reports the result of a follow-trader request, telling apart a refused action (what 1) from
	 * a completed one (what 0), and logs analytics events on success.
	 */
	private static class FollowTraderListener implements Response.Listener {
	    final MineService service;
	    final Context context;
	    final FollowTraderDataType dataType;
	    final Gson gson;
	    final Handler handler;

	    FollowTraderListener(MineService service, Handler handler, Gson gson, Context context, FollowTraderDataType dataType) {
	        this.service = service;
	        this.handler = handler;
	        this.gson = gson;
	        this.context = context;
	        this.dataType = dataType;
	    }

	    @Override
	    public void onResponse(final Object obj) {
	        JSONObject response = (JSONObject) obj;
	        this.service.checkUnauthorizedMessage(response, this.handler);

	        try {
	            MicroBlogCommentResponse ar;

	            LogUtils.i(new StringBuilder("Response : follow trader : result  = ").append(response).toString());
	            // The reply is read with the plain MicroBlogCommentResponse class; only its
	            // response code and its data's success flag and message are used.
	            ar = gson.fromJson(response.toString(), MicroBlogCommentResponse.class);
	            // Only response code 0 goes on; any other code ends as unknown_error, and a null
	            // ar throws here and is caught below.
	            if (ar.getResponseCode() == 0) {
	                if (ar != null && ar.getResponseCode() == 0) {
	                    // isSuccess chooses between what 0 and what 1; both carry the server's
	                    // result message under CONTENT_PARAMETER, so the UI can show the text
	                    // either way.
	                    if (ar.getData().isSuccess()) {
	                        Message msg = new Message();
	                        Bundle b = new Bundle();
	                        b.putString("CONTENT_PARAMETER", ar.getData().getResultMessage());
	                        msg.setData(b);
	                        msg.what = 0;
	                        handler.sendMessage(msg);
	                        // Analytics events are sent only after a successful follow, after the
	                        // handler message is queued.
	                        MobclickAgent.onEvent(context, "click_traderlist");
	                        // The event value is the request's direction in string form, built by
	                        // StringBuilder; an int direction of 1 would be sent as "1".
	                        MobclickAgent.onEvent(context, "followtrader", (new StringBuilder()).append(dataType.getRequestData().getDirection()).toString());
	                    } else {
	                        Message msg1 = new Message();
	                        Bundle b1 = new Bundle();
	                        b1.putString("CONTENT_PARAMETER", ar.getData().getResultMessage());
	                        msg1.setData(b1);
	                        // what 1 marks a reply the server answered but did not accept, as
	                        // opposed to the unknown_error text.
	                        msg1.what = 1;
	                        handler.sendMessage(msg1);
	                    }
	                } else {
	                    MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	                }
	            } else {
	                MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	            }
	        } catch (Exception e) {
	            // A missing data object or other parsing failure is reported with the
	            // unknown_error text.
	            LogUtils.e(e.toString());
	            MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	        }
	    }
	}

	/**
	 * Network failures are passed to sendErrorMessage, separate from the what 1 refusals above.
	 */
	private static class FollowTraderErrorListener implements Response.ErrorListener {
	    final MineService service;
	    final Handler handler;

	    FollowTraderErrorListener(MineService service, Handler handler) {
	        this.service = service;
	        this.handler = handler;
	    }

	    @Override
	    public void onErrorResponse(VolleyError volleyError) {
	        LogUtils.i("onErrorResponse");
	        MineService.sendErrorMessage(handler, volleyError);
	    }
	}

	/**
	 * Headers come from buildAuthHeaders when Volley sends the request.
	 */
	private static class FollowTraderRequest extends CommonJsonObjectRequest {
	    final MineService service;

	    FollowTraderRequest(MineService service, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
	        super(url, jsonRequest, listener, errorListener);
	        this.service = service;
	    }

	    @Override
	    public Map<String, String> getHeaders() throws AuthFailureError {
	        return MineService.buildAuthHeaders();
	    }
	}

	/**
	 * Turns an avatar upload reply into a what 0 message with the server's text, or into the
	 * unknown_error text.
	 */
	private static class UploadAvatarListener implements Response.Listener {
	    final MineService service;
	    final Context context;
	    final Gson gson;
	    final Handler handler;

	    UploadAvatarListener(MineService service, Handler handler, Gson gson, Context context) {
	        this.service = service;
	        this.handler =handler;
	        this.gson = gson;
	        this.context = context;
	    }

	    @Override
	    public void onResponse(final Object obj) {
	        JSONObject response = (JSONObject) obj;
	        this.service.checkUnauthorizedMessage(response, this.handler);

	        try {
	            MicroBlogCommentResponse ar;

	            LogUtils.i(new StringBuilder("Response : upload Head Portrait : result  = ").append(response).toString());
	            ar = gson.fromJson(response.toString(), MicroBlogCommentResponse.class);
	            // Response code 0 is required before the data is looked at.
	            if (ar.getResponseCode() == 0) {
	                // Success also needs isSuccess; unlike the follow-trader reply, a false
	                // isSuccess gets no what 1 message and reports unknown_error instead of the
	                // server text.
	                if (ar != null && ar.getResponseCode() == 0 && ar.getData().isSuccess()) {
	                    Message msg = new Message();
	                    Bundle b = new Bundle();
	                    // The server's result message is passed on under CONTENT_PARAMETER for the
	                    // UI to show.
	                    b.putString("CONTENT_PARAMETER", ar.getData().getResultMessage());
	                    msg.setData(b);
	                    msg.what = 0;
	                    handler.sendMessage(msg);
	                } else {
	                    MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	                }
	            } else {
	                MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	            }
	        } catch (Exception e) {
	            // A null data object or other parsing failure lands here and becomes the
	            // unknown_error text.
	            LogUtils.e(e.toString());
	            MineService.sendTextMessage(handler, context.getString(R.string.unknown_error));
	        }
	    }
	}

	/**
	 * Upload failures from Volley go through sendErrorMessage, like the other Handler-based calls.
	 */
	private static class UploadAvatarErrorListener implements Response.ErrorListener {
	    final MineService service;
	    final Handler handler;

	    UploadAvatarErrorListener(MineService service, Handler handler) {
	        this.service = service;
	        this.handler = handler;
	    }

	    @Override
	    public void onErrorResponse(VolleyError volleyError) {
	        LogUtils.i("onErrorResponse");
	        MineService.sendErrorMessage(handler, volleyError);
	    }
	}

	/**
	 * Headers come from buildAuthHeaders when Volley sends the upload request.
	 */
	private static class UploadAvatarRequest extends CommonJsonObjectRequest {
	    final MineService service;

	    UploadAvatarRequest(MineService service, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
	        super(url, jsonRequest, listener, errorListener);
	        this.service = service;
	    }

	    @Override
	    public Map<String, String> getHeaders() throws AuthFailureError {
	        return MineService.buildAuthHeaders();
	    }
	}
}
