/*
 * Sends three authenticated investor requests through a Volley queue and reports each result to
 * the caller's Handler as a Message. Every method follows the same path: build the URL from the
 * request type, serialize the request object with Gson, turn that text into a JSONObject, and
 * queue a CommonJsonObjectRequest whose headers come from buildAuthHeaders. On a reply, each
 * listener parses the JSON into a response type and packs the fields into a Bundle under
 * "CONTENT_PARAMETER…" keys. Parse failures send the unknown_error text, and Volley failures go to
 * sendErrorMessage. The only shared state is the inherited helpers from FollowMeService.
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
import com.solvator.followme.httpprotocol.request.investor.InvestorCheckUserDataType;
import com.solvator.followme.httpprotocol.response.investor.GetCustomerFollowResponse;
import com.solvator.followme.httpprotocol.response.investor.InvestorRankingResponse;
import com.solvator.followme.httpprotocol.response.investor.UpgradeInvestorResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Methods hold no fields, so one instance can serve many requests; each call makes its own Gson
 * and listeners.
 */
public class InvestorService extends FollowMeService {
	/**
	 * Requests a followed trader's detail and, on responseCode 0, sends what=0 with the attention
	 * flag, the chart list and the summary in one Bundle.
	 */
	public final void requestFollowTraderDetail(final Context context,
			RequestQueue queue, final Handler handler,
			RequestDataType requestDataType, String tag) {
		// The endpoint is the shared action URL with the request type appended, so the same base
		// serves every action and only getRequestType selects the server operation.
		String url = HttpConstants.RequestUrl.actionTypeUrl
				+ requestDataType.getRequestType();
		// Declared final because the anonymous listener below captures it and reuses the same
		// instance to parse the reply.
		final Gson gson = new Gson();
		String jsonString = gson.toJson(requestDataType);

		LogUtils.i("Request : Investor Follow trader detail info : url = "
				+ url);
		LogUtils.i("Request : Investor Follow trader detail info : parameter = "
				+ jsonString);

		// The request object goes through Gson to text and then back to a JSONObject because
		// CommonJsonObjectRequest takes a JSONObject body; a null result means nothing is queued.
		JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);

		// 若解析JSONObject不为null才继续请求
		if (jsonObject != null) {

			CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
					url, jsonObject, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							// Runs before the try and before any parsing, so it sees every reply,
							// including those that fail to parse later.
							checkUnauthorizedMessage(response, handler);
							try {
								LogUtils.i("Response : Follow trader detail info : result  = "
										+ response);

								GetCustomerFollowResponse getCustomerFollowResponses = gson
										.fromJson(
												response.toString(),
												new TypeToken<GetCustomerFollowResponse>() {
												}.getType());

								// Only code 0 counts as success; any other code reports the
								// generic unknown_error text, not the server's own message.
								if (getCustomerFollowResponses.getResponseCode() == 0) {
									GetCustomerFollowResponse.GetCustomerFollowResponseData customerFollow = getCustomerFollowResponses
											.getData();
									Message msg = new Message();
									msg.what = 0;

									Bundle bundle = new Bundle();
									bundle.putBoolean(
											"CONTENT_PARAMETER",
											customerFollow.isAttention());
									// The raw ArrayList cast only works if the parsed chart list
									// really is an ArrayList; otherwise the ClassCastException is
									// caught below and reported as unknown_error.
									bundle.putParcelableArrayList(
											"CONTENT_PARAMETER_2",
											(ArrayList) customerFollow
													.getChartList());
									bundle.putParcelable(
											"CONTENT_PARAMETER_3",
											customerFollow.getSummary());

									LogUtils.i("data.getSummary()  = "
											+ (customerFollow.getSummary() == null));
									msg.setData(bundle);
									handler.sendMessage(msg);
								} else {
									sendTextMessage(handler,
											context.getString(R.string.unknown_error));
								}
							} catch (Exception e) {
								LogUtils.e(e.toString());
								sendTextMessage(handler,
										context.getString(R.string.unknown_error));
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							LogUtils.i("onErrorResponse");
							sendErrorMessage(handler, error);
						}
					}) {
				// Adds the inherited authentication headers to every request, unlike the login
				// requests, which keep Volley's default headers.
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					return buildAuthHeaders();
				}
			};

			// The tag lets the caller cancel this request with queue.cancelAll(tag), for example
			// when its screen closes.
			jsonObjectRequest.setTag(tag);
			queue.add(jsonObjectRequest);

		}
	}

	/**
	 * 验证MT4信息
	 * 
	 * @param context
	 * @param queue
	 * @param handler
	 * @param requestDataType
	 * @param tag
	 */
	public final void checkMt4User(final Context context, RequestQueue queue,
			final Handler handler,
			InvestorCheckUserDataType requestDataType, String tag) {
		String url = HttpConstants.RequestUrl.actionTypeUrl
				+ requestDataType.getRequestType();
		final Gson gson = new Gson();
		String jsonString = gson.toJson(requestDataType);

		LogUtils.i("Request : checkMT4 : url = " + url);
		LogUtils.i("Request : checkMT4 : parameter = " + jsonString);

		JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);

		// 若解析JSONObject不为null才继续请求
		if (jsonObject != null) {

			CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
					url, jsonObject, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							checkUnauthorizedMessage(response, handler);
							try {
								LogUtils.i("Response : checkMT4 : result  = "
										+ response);

								UpgradeInvestorResponse upgradeInvestorResponses = gson
										.fromJson(
												response.toString(),
												new TypeToken<UpgradeInvestorResponse>() {
												}.getType());

								UpgradeInvestorResponse.UpgradeInvestorResponseData data = upgradeInvestorResponses
										.getData();

								// Success is decided by data.isSuccess alone, with no responseCode
								// check; a reply with no data throws here and ends in the
								// unknown_error message.
								boolean isSuccess = data.isSuccess();
								Message msg = new Message();
								if (isSuccess) {
									msg.what = 0;
								} else {
									// A failed check sends what=1 with the server's resultMessage
									// under "CONTENT_PARAMETER", so the caller can show the
									// reason, while what=0 carries no Bundle.
									msg.what = 1;
									Bundle bundle = new Bundle();
									bundle.putString(
											"CONTENT_PARAMETER",
											data.getResultMessage());
									msg.setData(bundle);
								}
								handler.sendMessage(msg);
							} catch (Exception e) {
								LogUtils.e(e.toString());
								sendTextMessage(handler,
										context.getString(R.string.unknown_error));
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							LogUtils.i("onErrorResponse");
							sendErrorMessage(handler, error);
						}
					}) {
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					return buildAuthHeaders();
				}
			};

			jsonObjectRequest.setTag(tag);
			queue.add(jsonObjectRequest);

		}
	}

	/**
	 * 投资者排名
	 * 
	 * @param context
	 * @param queue
	 * @param handler
	 * @param requestDataType
	 * @param tag
	 */
	public final void requestInvestorRanking(final Context context,
			RequestQueue queue, final Handler handler,
			RequestDataType requestDataType, String tag) {
		String url = HttpConstants.RequestUrl.actionTypeUrl
				+ requestDataType.getRequestType();
		final Gson gson = new Gson();
		String jsonString = gson.toJson(requestDataType);

		LogUtils.i("Request : Investor Ranking: url = " + url);
		LogUtils.i("Request : Investor Ranking : parameter = " + jsonString);

		JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);

		// 若解析JSONObject不为null才继续请求
		if (jsonObject != null) {

			CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
					url, jsonObject, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							checkUnauthorizedMessage(response, handler);
							try {
								LogUtils.i("Response : Investor Ranking : result  = "
										+ response);

								InvestorRankingResponse upgradeInvestorResponses = gson
										.fromJson(
												response.toString(),
												new TypeToken<InvestorRankingResponse>() {
												}.getType());

								// No responseCode check is made; the items are passed on as long
								// as parsing and the data access succeed.
								InvestorRankingResponse.UpgradeInvestorResponseData data = upgradeInvestorResponses
										.getData();

								Message msg = new Message();
								msg.what = 0;
								Bundle bundle = new Bundle();
								bundle.putParcelableArrayList(
										"CONTENT_PARAMETER",
										(ArrayList) data.getItems());
								// The page count is added only alongside a non-empty list and a
								// positive total: with 0 items and totalPages 3, the key is left
								// out, and the reader of the Bundle gets its own default.
								if(data.getItems() != null && data.getItems().size() > 0 && data.getTotalPages() > 0 ){
									bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", data.getTotalPages());
								}
								msg.setData(bundle);
								handler.sendMessage(msg);
							} catch (Exception e) {
								LogUtils.e(e.toString());
								sendTextMessage(handler,
										context.getString(R.string.unknown_error));
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							LogUtils.i("onErrorResponse");
							sendErrorMessage(handler, error);
						}
					}) {
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					return buildAuthHeaders();
				}
			};

			jsonObjectRequest.setTag(tag);
			queue.add(jsonObjectRequest);

		}
	}

}
