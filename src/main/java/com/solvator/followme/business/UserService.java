/*
 * Builds and queues the user-related Volley requests. Most methods serialize a request object with
 * Gson and turn the text into a JSONObject. They wrap it in a CommonJsonObjectRequest subclass
 * from this package, together with a response listener and an error listener, and tag it before
 * queueing. Results reach the caller later through the listeners, as android Handler messages or
 * as ResponseHandler onSuccess and onError calls, depending on the method. Every listener gets
 * this service, whose gson field and unauthorized checks several of them use.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.business.ThirdPartyOperate.ThirdPartyCommon;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.followme.httpprotocol.request.CommonPagingDataType;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.login.ChangePasswordDataType;
import com.solvator.followme.httpprotocol.request.login.LoginByOpenPlatDataType;
import com.solvator.followme.httpprotocol.request.user.AttentionUserDataType;
import com.solvator.followme.httpprotocol.request.user.GetUserInfoByNickNameDataType;
import com.solvator.followme.httpprotocol.request.user.SubmitInvestigationAnswerRequestDataType;
import com.solvator.followme.httpprotocol.request.user.ThirdPartLoginBindExistAccountDataType;
import com.solvator.followme.httpprotocol.request.user.ThirdPartLoginBindNewAccountDataType;
import com.solvator.followme.httpprotocol.request.user.UpdateUserSettingRequestDataType;
import com.solvator.followme.httpprotocol.response.user.GetInvestigationListResponse;
import com.solvator.followme.httpprotocol.response.user.GetRecommendedTraderResponse;
import com.solvator.followme.utils.DESUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.google.gson.Gson;
import com.solvator.followme.httpprotocol.request.user.SetUserInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UserService extends FollowMeService {

	/**
	 * Used by the methods that build their own request objects. The ResponseHandler-style
	 * listeners also read it through service.gson, while methods that declare a local Gson pass
	 * that one to their listeners instead.
	 */
	Gson gson = new Gson();

	public UserService() {
		super();
	}

	/**
	 * 修改登录密码
	 *
	 * @param context
	 * @param queue
	 * @param handler
	 * @param playData
	 * @param requestTag
	 */
	public final void changePassword(Context context, RequestQueue queue,
							   Handler handler, ChangePasswordDataType playData, String requestTag) {
		// The request type is appended straight to actionTypeUrl, so type N gives actionTypeUrl +
		// "N". When parseJsonOrNotify returns null, no request or listener is created and nothing
		// is queued.
		String springUrl = HttpConstants.RequestUrl.actionTypeUrl
				+ playData.getRequestType();
		Gson gson = new Gson();
		final String postData = gson.toJson(playData);
		LogUtils.i("change password  request URL = " + springUrl);
		LogUtils.i("change password  request parameters built");
		JSONObject requestJson = parseJsonOrNotify(postData, handler, context);
		if (null != requestJson) {
			// The response and error listeners share one Handler, which for this request gets
			// either the parsed outcome or the error report.
			CommonJsonObjectRequest userListRequest = new ChangePasswordRequest(
					this, springUrl, requestJson,
					new ChangePasswordResponseListener(this, handler, gson,
							context), new ChangePasswordErrorListener(this,
					handler));
			// The tag lets the caller cancel pending requests with
			// RequestQueue.cancelAll(requestTag), for example when its screen closes.
			userListRequest.setTag(requestTag);
			queue.add(userListRequest);
		}
	}

	/**
	 * 关注用户或从关注列表中踢出
	 *
	 * @param context
	 * @param queue
	 * @param handler
	 * @param playData
	 * @param requestTag
	 */
	public final void attentionUser(Context context, RequestQueue queue,
							  Handler handler, AttentionUserDataType playData, String requestTag) {
		// Uses the second URL form, actionUrl + "?RequestType=" + type, so type N gives actionUrl
		// + "?RequestType=N".
		String springUrl = HttpConstants.RequestUrl.actionUrl
				+ "?RequestType=" + playData.getRequestType();
		Gson gson = new Gson();
		final String postData = gson.toJson(playData);
		LogUtils.i("Attention user  request URL = " + springUrl);
		LogUtils.i("Attention user request json = " + postData);
		JSONObject requestJson = parseJsonOrNotify(postData, handler, context);
		if (null != requestJson) {
			CommonJsonObjectRequest userListRequest = new AttentionUserRequest(
					this, springUrl, requestJson,
					new AttentionUserResponseListener(this, handler, gson,
							context), new AttentionUserErrorListener(this,
					handler));
			userListRequest.setTag(requestTag);
			queue.add(userListRequest);
		}
	}

	/**
	 * 根据用户昵称查找用户信息
	 *
	 * @param context
	 * @param queue
	 * @param handler
	 * @param playData
	 * @param requestTag
	 */
	public final void getUserInfoByNickName(Context context, RequestQueue queue,
									  Handler handler, GetUserInfoByNickNameDataType playData,
									  String requestTag) {
		// Same steps as changePassword; on code 0 the listener sends the found user as a
		// Parcelable with what 0.
		String springUrl = HttpConstants.RequestUrl.actionTypeUrl
				+ playData.getRequestType();
		Gson gson = new Gson();
		final String postData = gson.toJson(playData);
		LogUtils.i("<Request> : get user info by nickname : url : " + springUrl);
		LogUtils.i("<Request> : get user info by nickname  : " + postData);
		JSONObject requestJson = parseJsonOrNotify(postData, handler, context);
		if (null != requestJson) {
			CommonJsonObjectRequest request = new UserInfoByNickNameRequest(
					this, springUrl, requestJson,
					new UserInfoByNickNameResponseListener(this, handler, gson,
							context), new UserInfoByNickNameErrorListener(this,
					handler));
			request.setTag(requestTag);
			queue.add(request);
		}
	}

	/**
	 * 获取用户简要信息列表
	 *
	 * @param context
	 * @param queue
	 * @param handler
	 * @param requestType
	 * @param playData
	 * @param requestTag
	 */
	public final void getUserBrief(Context context, RequestQueue queue,
							 Handler handler, String requestType,
							 CommonPagingDataType playData, String requestTag,
							 Handler attentionCountHandler) {
		// requestType is used as the whole URL, not as a type to append, so callers pass a full
		// endpoint here. attentionCountHandler only ever receives the row count; handler gets the
		// list and page count, or the error text.
		String springUrl = requestType;
		Gson gson = new Gson();
		final String postData = gson.toJson(playData);
		LogUtils.i("Get user brief request URL = " + springUrl);
		LogUtils.i("Get user brief request json = " + postData);
		JSONObject requestJson = parseJsonOrNotify(postData, handler, context);
		if (null != requestJson) {
			CommonJsonObjectRequest userListRequest = new UserBriefRequest(
					this, springUrl, requestJson,
					new UserBriefResponseListener(this, handler, gson,
							attentionCountHandler, context),
					new UserBriefErrorListener(this, handler));
			userListRequest.setTag(requestTag);
			queue.add(userListRequest);
		}
	}

	/**
	 * 用户报表K线图接口
	 *
	 * @param context
	 * @param queue
	 * @param playData
	 * @param handler
	 * @param requestTag
	 */
	public final void getSymbolKLineList(Context context, RequestQueue queue,
								   RequestDataType playData, BaseHandler handler,
								   String requestTag) {
		String springUrl = HttpConstants.RequestUrl.actionTypeUrl
				+ playData.getRequestType();
		Gson gson = new Gson();
		final String postData = gson.toJson(playData);
		LogUtils.i("getSymnbolKLineList url = " + springUrl);
		LogUtils.i("json = " + postData);
		JSONObject requestJson = null;
		// Unlike the builders that call parseJsonOrNotify, a JSONException here is only logged.
		// The request is still built, with a null body, and queued, so the BaseHandler is not told
		// about the parse failure.
		try {
			requestJson = new JSONObject(new JSONTokener(postData));
		}
		catch (JSONException e) {
			LogUtils.e(e.toString());
		}
		CommonJsonObjectRequest userListRequest = new SymbolKLineRequest(this,
				springUrl, requestJson, new SymbolKLineResponseListener(this,
				gson, handler, context), new SymbolKLineErrorListener(
				this, handler, context));
		userListRequest.setTag(requestTag);
		queue.add(userListRequest);

	}

	/**
	 * 更新用户设置，open 为 true 时提交 "1"，否则提交 "0"。
	 *
	 * @param context
	 * @param type
	 * @param handler
	 */
	public final void updateUserSetting(Context context, String type, boolean open,
								  ResponseHandler<String> handler, String requestTag) {
		// Request type 121 is fixed, and the same value ends up as the RequestType query parameter
		// in the URL below.
		UpdateUserSettingRequestDataType requestDataType = new UpdateUserSettingRequestDataType();
		requestDataType.setRequestType(121);

		UpdateUserSettingRequestDataType.UpdateUserSettingRequestData dataBody = new UpdateUserSettingRequestDataType.UpdateUserSettingRequestData();
		dataBody.setType(type);
		dataBody.setValue(open ? "1" : "0");
		requestDataType.setRequestData(dataBody);

		String url = HttpConstants.RequestUrl.actionUrl + "?RequestType="
				+ requestDataType.getRequestType();
		// The shared gson field is used here, whereas changePassword-style methods create a local
		// Gson and pass it on.
		String postData = gson.toJson(requestDataType);
		LogUtils.i("Request : updateUserSetting : url = " + url);
		LogUtils.i("Request : updateUserSetting : parameter = " + postData);
		// As with parseJsonOrNotify in the Handler-based methods, a null result means nothing is
		// queued.
		JSONObject requestJson = parseJsonWithCallback(postData, handler,
				context);
		if (requestJson != null) {
			CommonJsonObjectRequest jsonObjectRequest = new UpdateUserSettingRequest(
					this, url, requestJson, new UpdateUserSettingResponseListener(
					this, handler, context),
					new UpdateUserSettingErrorListener(this, handler));
			jsonObjectRequest.setTag(requestTag);
			// No RequestQueue is passed to this method, so the request always goes into the
			// VolleySingleton queue; cancelling by tag must target that queue.
			VolleySingleton.getInstance().getRequestQueue()
					.add(jsonObjectRequest);
		}
	}

	/**
	 * 现配对的调查问题
	 */
	public final void getInvestigationList(RequestQueue queue, Context context,
									 ResponseHandler<GetInvestigationListResponse.GetInvestigationListResponseData> handler, String requestTag) {
		// Fixed request type 113 with no request data set here. On success the typed
		// ResponseHandler receives the GetInvestigationListResponseData block itself.
		RequestDataType requestDataType = new RequestDataType();
		requestDataType.setRequestType(113);

		String url = HttpConstants.RequestUrl.actionUrl + "?RequestType="
				+ requestDataType.getRequestType();
		String postData = gson.toJson(requestDataType);
		LogUtils.i("Request : getInvestigationList : url = " + url);
		LogUtils.i("Request : getInvestigationList : parameter = " + postData);
		JSONObject requestJson = parseJsonWithCallback(postData, handler,
				context);
		if (requestJson != null) {
			CommonJsonObjectRequest userListRequest = new InvestigationListRequest(
					this, url, requestJson, new InvestigationListResponseListener(
					this, handler, context),
					new InvestigationListErrorListener(this, handler));
			userListRequest.setTag(requestTag);
			queue.add(userListRequest);
		}
	}

	/**
	 * 三方登录绑定已存在账号 user exsit account
	 *
	 * @param queue
	 * @param context
	 * @param account
	 * @param password
	 * @param handler
	 */
	public final void thirdPartLoginBindExistAccount(RequestQueue queue,
											   Context context, String account, String password,
											   ResponseHandler<String> handler, String requestTag) {
		ThirdPartLoginBindExistAccountDataType requestDataType = new ThirdPartLoginBindExistAccountDataType();
		requestDataType.setRequestType(129);

		ThirdPartLoginBindExistAccountDataType.ThirdPartLoginBindExistAccountData dataBody = new ThirdPartLoginBindExistAccountDataType.ThirdPartLoginBindExistAccountData();
		// Whatever ThirdPartyCommon.loginData holds when this runs is sent as the OAuth user, so
		// the call depends on that static state being filled earlier.
		dataBody.setOAuthUser(ThirdPartyCommon.loginData);
		dataBody.setAccount(account);
		try {
			// The password goes into the body DES-encrypted by DESUtil. If encryption throws, the
			// exception is logged and the body is still sent without a password set by this call.
			dataBody.setPassword(DESUtil.encrypt(password));
		}
		catch (Exception e) {
			LogUtils.e(e.toString());
		}
		requestDataType.setRequestData(dataBody);

		String url = HttpConstants.RequestUrl.actionUrl + "?RequestType="
				+ requestDataType.getRequestType();
		String postData = gson.toJson(requestDataType);
		// Only the URL is logged for this bind, not the body holding the encrypted password.
		LogUtils.i("Request : thirdPartLoginBindExistAccount : url = " + url);
		JSONObject requestJson = parseJsonWithCallback(postData, handler,
				context);
		if (requestJson != null) {
			CommonJsonObjectRequest userListRequest = new BindExistAccountRequest(
					this, url, requestJson, new BindExistAccountResponseListener(
					this, context, handler),
					new BindExistAccountErrorListener(this, handler));
			userListRequest.setTag(requestTag);
			queue.add(userListRequest);
		}
	}

	/**
	 * 提交调查问题答案
	 */
	public final void submitInvestigationAnswer(RequestQueue queue, Context context,
										  String tradeExperience, String tradeVarieties,
										  String riskPropensity,
										  ResponseHandler<String> handler, String requestTag) {
		// Fixed request type 114. The three answer strings are put into the body as given, and
		// both success and failure come back with the server's result message.
		SubmitInvestigationAnswerRequestDataType requestDataType = new SubmitInvestigationAnswerRequestDataType();
		requestDataType.setRequestType(114);

		SubmitInvestigationAnswerRequestDataType.SubmitInvestigationAnswerRequestData dataBody = new SubmitInvestigationAnswerRequestDataType.SubmitInvestigationAnswerRequestData();
		dataBody.setTradeExperience(tradeExperience);
		dataBody.setTradeVarieties(tradeVarieties);
		dataBody.setRiskPropensity(riskPropensity);
		requestDataType.setRequestData(dataBody);

		String url = HttpConstants.RequestUrl.actionUrl + "?RequestType="
				+ requestDataType.getRequestType();
		String postData = gson.toJson(requestDataType);
		LogUtils.i("Request : submitInvestigationAnswer : url = " + url);
		LogUtils.i("Request : submitInvestigationAnswer : parameter = "
				+ postData);
		JSONObject requestJson = parseJsonWithCallback(postData, handler,
				context);
		if (requestJson != null) {
			CommonJsonObjectRequest userListRequest = new SubmitInvestigationRequest(
					this, url, requestJson,
					new SubmitInvestigationResponseListener(this, handler,
							context), new SubmitInvestigationErrorListener(
					this, handler));
			userListRequest.setTag(requestTag);
			queue.add(userListRequest);
		}

	}

	/**
	 * 三方登录绑定新账号 user new account
	 *
	 * @param queue
	 * @param context
	 * @param nickName
	 * @param phoneNumber
	 * @param smsCode
	 * @param password
	 * @param handler
	 */
	public final void thirdPartLoginBindNewAccount(RequestQueue queue,
											 Context context, String nickName, String phoneNumber,
											 String smsCode, String password,
											 ResponseHandler<String> handler, String requestTag) {
		// Request type 131: the same steps as thirdPartLoginBindExistAccount, plus the nickname,
		// phone number and SMS code.
		ThirdPartLoginBindNewAccountDataType requestDataType = new ThirdPartLoginBindNewAccountDataType();
		requestDataType.setRequestType(131);

		ThirdPartLoginBindNewAccountDataType.ThirdPartLoginBindNewAccountData dataBody = new ThirdPartLoginBindNewAccountDataType.ThirdPartLoginBindNewAccountData();
		LoginByOpenPlatDataType.LoginByOpenPlatData data = ThirdPartyCommon.loginData;
		// setNickName changes the shared ThirdPartyCommon.loginData object itself, so the new
		// nickname stays in that static state after this call returns.
		data.setNickName(nickName);
		dataBody.setOAuthUser(data);
		dataBody.setPhoneNumber(phoneNumber);
		try {
			// As in the existing-account bind, an encryption exception is only logged and the
			// request continues.
			dataBody.setPassword(DESUtil.encrypt(password));
		}
		catch (Exception e) {
			LogUtils.e(e.toString());
		}
		dataBody.setSMSCode(smsCode);
		requestDataType.setRequestData(dataBody);

		String url = HttpConstants.RequestUrl.actionUrl + "?RequestType="
				+ requestDataType.getRequestType();
		String postData = gson.toJson(requestDataType);
		LogUtils.i("Request : thirdPartLoginBindNewAccount : url = " + url);
		JSONObject requestJson = parseJsonWithCallback(postData, handler,
				context);
		if (requestJson != null) {
			CommonJsonObjectRequest userListRequest = new BindNewAccountRequest(
					this, url, requestJson, new BindNewAccountResponseListener(
					this, context, handler),
					new BindNewAccountErrorListener(this, handler));
			userListRequest.setTag(requestTag);
			queue.add(userListRequest);
		}
	}

	/**
	 * 请求URL返回String，使用StringRequest.
	 *
	 * @param queue
	 * @param handler
	 * @param URL
	 * @param requestTag
	 */
	public final void requestString(RequestQueue queue, Handler handler, String URL,
							  String requestTag) {
		// A GET through a plain StringRequest, so buildAuthHeaders is not applied.
		// StringResponseListener reports what 0 with the time string or 1 on a bad body, and
		// StringErrorListener reports 2 on a Volley failure.
		StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
				new StringResponseListener(this, handler), new StringErrorListener(
				this, handler));
		stringRequest.setTag(requestTag);
		queue.add(stringRequest);
	}

	/**
	 * 请求用户的交易统计信息
	 *
	 * @param queue
	 * @param playData
	 * @param handler
	 * @param requestTag
	 */
	public final void getUserOrderSummaryInfo(RequestQueue queue,
										RequestDataType playData, ResponseHandler handler, String requestTag) {
		// Uses the same actionTypeUrl form as changePassword. Results go to an untyped
		// ResponseHandler, which gets onError("error") on any failure.
		String springUrl = HttpConstants.RequestUrl.actionTypeUrl
				+ playData.getRequestType();
		Gson gson = new Gson();
		final String postData = gson.toJson(playData);
		LogUtils.i("getUserOrderSummaryInfo url = " + springUrl);
		LogUtils.i("json = " + postData);
		// As in getSymbolKLineList, a parse failure is only logged, and the request is still
		// queued with a null body.
		JSONObject requestJson = null;
		try {
			requestJson = new JSONObject(new JSONTokener(postData));
		}
		catch (JSONException e) {
			LogUtils.e(e.toString());
		}
		CommonJsonObjectRequest userListRequest = new UserOrderSummaryRequest(
				this, springUrl, requestJson,
				new UserOrderSummaryResponseListener(this, gson, handler),
				new UserOrderSummaryErrorListener(this, handler));
		userListRequest.setTag(requestTag);
		queue.add(userListRequest);

	}

	/**
	 * 新获取推荐交易员
	 *
	 * @param queue
	 * @param context
	 * @param handler
	 * @param requestTag
	 */
	public final void getRecommendedTrader(RequestQueue queue, Context context,
									 ResponseHandler<List<GetRecommendedTraderResponse.Traders>> handler, String requestTag) {
		// Fixed request type 126 with no request data. onSuccess only ever receives a non-empty
		// trader list, because RecommendedTraderResponseListener routes an empty or missing list
		// to onError.
		RequestDataType requestDataType = new RequestDataType();
		requestDataType.setRequestType(126);

		String url = HttpConstants.RequestUrl.actionUrl + "?RequestType="
				+ requestDataType.getRequestType();
		String postData = gson.toJson(requestDataType);
		LogUtils.i("Request : getRecommendedTrader : url = " + url);
		LogUtils.i("Request : getRecommendedTrader : parameter = " + postData);
		JSONObject requestJson = parseJsonWithCallback(postData, handler,
				context);
		if (requestJson != null) {
			CommonJsonObjectRequest userListRequest = new RecommendedTraderRequest(
					this, url, requestJson,
					new RecommendedTraderResponseListener(this, handler,
							context), new RecommendedTraderErrorListener(
					this, handler));
			userListRequest.setTag(requestTag);
			queue.add(userListRequest);
		}
	}

	/**
	 * 修改用户资料 (request 82): success is message 0, a failure carries its text.
	 */
	public final void updateUserInfo(RequestQueue queue, Context context, Handler handler,
									 SetUserInfo playData, String requestTag) {
		// Runs requestSimple on a new FollowMeService instead of this instance, so none of
		// UserService's listeners or its gson field take part.
		new FollowMeService().requestSimple(queue, context, handler, playData, requestTag);
	}

}
