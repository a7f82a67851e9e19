package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.trader.FollowTraderDataType;
import com.solvator.followme.httpprotocol.request.user.GetUserStatisticsByUserIDDataType;
import com.solvator.followme.httpprotocol.request.user.UploadAvatarDataType;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Issues account requests. Each method serializes its data type with Gson, posts it as JSON
 * through Volley, and reports the outcome through the given handler.
 */
public class MineService extends FollowMeService {

	// get the user's money information
	public final void getFund(final Context c, RequestQueue queue, final Handler handler,
						   RequestDataType dataType, String cancelTag) {
		// 1. build the url of the request
		String url = HttpConstants.RequestUrl.actionTypeUrl + dataType.getRequestType();

		// request parameters
		final Gson gson = new Gson();
		// The request body is the Gson form of the whole data type, so every field Gson serializes
		// from dataType is sent.
		String str = gson.toJson(dataType);

		// The full serialized body goes to the log as well as the URL.
		LogUtils.i("Request : getFund : url = " + url);
		LogUtils.i("Request : getFund : parameter = " + str);

		// request parameter
		JSONObject js = parseJsonOrNotify(str, handler, c);
		// A null here means nothing is queued and neither listener ever runs for this call.
		if (js != null) {
			// start new request
			CommonJsonObjectRequest jsObjRequest = new MineService$9(this, url, js,
					new MineService$7(this, handler, gson, c), new MineService$8(this, handler));
			// The tag lets the caller drop this request with queue.cancelAll(cancelTag), for
			// example when its screen closes.
			jsObjRequest.setTag(cancelTag);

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
		// Unlike getFund, results go to ResponseHandler.onSuccess/onError instead of Handler
		// messages, and the response is not checked for an unauthorized reply.
		String str = gson.toJson(dataType);

		// This logs under the same getFund label as getFund, so the two calls look the same in the
		// log.
		LogUtils.i("Request : getFund : url = " + url);
		LogUtils.i("Request : getFund : parameter = " + str);

		// request parameter
		JSONObject js = parseJsonWithCallback(str, handler, c);
		if (js != null) {
			// start new request
			CommonJsonObjectRequest jsObjRequest = new MineService$3(this, url, js,
					new MineService$1(this, gson, handler), new MineService$2(this, handler));
			jsObjRequest.setTag(cancelTag);

			queue.add(jsObjRequest);
		}
	}

	/**
	 * Pages arrive on handler. When callbackHandler is non-null, it also gets the followed-trader
	 * ID list and row count; a null callbackHandler skips that message.
	 */
	public final void followInvestor(final Context c, RequestQueue queue, final Handler handler,
								  final RequestDataType dataType, String cancelTag, final Handler callbackHandler) {
		//1. build the url of this request
		String url = HttpConstants.RequestUrl.actionTypeUrl + dataType.getRequestType();

		// request parameters
		final Gson gson = new Gson();
		String str = gson.toJson(dataType);

		LogUtils.i("Request : investor follow : parameter = " + str);
		LogUtils.i("Request : investor follow : requestURL = " + url);

		// request parameter
		JSONObject js = parseJsonOrNotify(str, handler, c);
		if (js != null) {

			// start new request
			CommonJsonObjectRequest jsObjRequest = new MineService$6(this, url, js,
					new MineService$4(this, handler, gson, c, callbackHandler), new MineService$5(this, handler));
			jsObjRequest.setTag(cancelTag);

			queue.add(jsObjRequest);
		}
	}

	/**
	 * This URL passes RequestType as a query parameter on actionUrl, not appended to
	 * actionTypeUrl. dataType goes to the listener so that the follow direction can be recorded.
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
		if (js != null) {

			// start new request
			CommonJsonObjectRequest jsObjRequest = new MineService$27(this, url, js,
					new MineService$25(this, handler, gson, c, dataType), new MineService$26(this, handler));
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
		String str = gson.toJson(dataType);

		LogUtils.i("Request : get User Statistics : url = " + url);
		LogUtils.i("Request : get User Statistics : parameter = " + str);

		// request parameter
		JSONObject js = parseJsonOrNotify(str, handler, c);
		if (js != null) {
			// start new request
			CommonJsonObjectRequest jsObjRequest = new MineService$18(this, url, js,
					new MineService$16(this, handler, gson, c), new MineService$17(this, handler));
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
		String str = gson.toJson(dataType);

		LogUtils.i("Request : getMT4a v2 : url = " + url);
		LogUtils.i("Request : getMT4a v2: parameter = " + str);

		// request parameter
		JSONObject js = parseJsonOrNotify(str, handler, c);
		if (js != null) {
			// start new request
			CommonJsonObjectRequest jsObjRequest = new MineService$15(this, url, js,
					new MineService$13(this, handler, gson, c), new MineService$14(this, handler));
			jsObjRequest.setTag(cancelTag);

			queue.add(jsObjRequest);
		}
	}

	/**
	 * The request type is fixed in the URL here, not taken from dataType.getRequestType().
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
		if (js != null) {

			// start new request
			CommonJsonObjectRequest jsObjRequest = new MineService$30(this, url, js,
					new MineService$28(this, handler, gson, c), new MineService$29(this, handler));
			jsObjRequest.setTag(cancelTag);

			queue.add(jsObjRequest);
		}
	}
}
