package com.solvator.followme.business;

import com.android.volley.VolleyError;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.RequestQueue;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.business.request.SendCertificationCodeObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.login.CheckNickNameDataType;
import com.solvator.followme.httpprotocol.request.login.PhoneVerificationDataType;
import com.solvator.followme.httpprotocol.request.login.RegisterByPhoneDataType;
import com.solvator.followme.httpprotocol.request.login.SetNickNameDataType;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * @ingroup Business
 * @if English
 * RegisterService is a service in business module. Its desc handle registration request in net.
 * @else
 * 登录注册服务类,主要负责登录注册相关请求的处理。
 * @endif
 */
public class RegisterService extends FollowMeService {

	/**
	 * @if English
	 * Handle nick name verification in web request.
	 * @param queue 
	 * The thread queue for send request.
	 * @param context 
	 * The context that Responsible for sending a request.
	 * @param callbackHandler 
	 * Used to process server response.
	 * @param data 
	 * Request parameter.
	 * @param requestTag 
	 * Tag of thread queue.
	 * @else
	 * 是否改变用户名请求(web)。
	 * @param queue 线程队列
	 * @param context 发送该请求的context
	 * @param callbackHandler 用于处理服务器端响应的handler
	 * @param data 请求参数
	 * @param requestTag 线程队列标记
	 * @endif
	 */
	public final void checkNickNameIsSetInWeb(RequestQueue queue,
			final Context context, final Handler callbackHandler,
			RequestDataType data, String requestTag) {
		
		//构建请求URL.
		String requestUrl = HttpConstants.RequestUrl.actionTypeUrl
				+ data.getRequestType();
		LogUtils.i("<Request> :checkUserNameIsSetInWeb  url : " + requestUrl);
		
		//构建请求参数.
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.disableHtmlEscaping();
		// The Gson output is parsed back into a JSONObject because the Volley request classes take
		// their body as a JSONObject.
		String jsonString = gsonBuilder.create().toJson(data);
		LogUtils.i("<Request> : checkUserNameIsSetInWeb parameter : "
				+ jsonString);
		// This stays null if that parse fails. In that case no request is queued and the caller
		// only gets the failure message below.
		JSONObject jsonObjectData = null;
		try {
			//构造参数JSON对象
			jsonObjectData = new JSONObject(new JSONTokener(jsonString));
		} catch (JSONException e) {
			LogUtils.e(e.toString());
		}
		// 网络请求
		if (jsonObjectData == null) {
			sendTextMessage(callbackHandler,
					context.getString(R.string.unknown_error));
		} else {
			// Replies come back as what 0 with the data string, as what 908 when the data is
			// blank, or through sendTextMessage on failure.
			CommonJsonObjectRequest jsonObjectRequest = new CheckNickNameInWebRequest(
					this, requestUrl,
					jsonObjectData, new CheckNickNameInWebSuccessListener(this,
							callbackHandler, context),
					new CheckNickNameInWebErrorListener(this, callbackHandler,
							context));
			// The tag lets the caller drop pending requests with queue.cancelAll(requestTag), for
			// example when the screen goes away.
			jsonObjectRequest.setTag(requestTag);
			queue.add(jsonObjectRequest);
		}
	}

	/**
	 * @if English
	 * Handle user name verification request.
	 * @param queue 
	 * The thread queue for send request.
	 * @param context 
	 * The context that Responsible for sending a request.
	 * @param callbackHandler 
	 * Used to process server response.
	 * @param data 
	 * Request parameter.
	 * @param requestTag 
	 * Tag of thread queue.
	 * @else
	 * 用户名校验请求。
	 * @param queue 线程队列
	 * @param context 发送该请求的context
	 * @param callbackHandler 用于处理服务器端响应的handler
	 * @param data 请求参数
	 * @param requestTag 线程队列标记
	 * @endif
	 */
	public final void checkNickNameRepeat(RequestQueue queue,
			final Context context, final Handler callbackHandler,
			CheckNickNameDataType data, String requestTag) {
		
		//构造请求URL地址.
		String requestUrl = HttpConstants.RequestUrl.actionRequestType15Url;
		// This URL is fixed, unlike the ones built from getRequestType().
		LogUtils.i("<Request> : url : " + requestUrl);
		
		//构造请求参数
		GsonBuilder builder = new GsonBuilder();
		builder.disableHtmlEscaping();
		String json = builder.create().toJson(data);
		LogUtils.i("<Request> : Check nick name repeat parameter : " + json);
		JSONObject jsonObjectData = null;
		try {
			jsonObjectData = new JSONObject(new JSONTokener(json));
		} catch (JSONException e) {
			LogUtils.e(e.toString());
		}

		if (jsonObjectData == null) {
			sendTextMessage(callbackHandler,
					context.getString(R.string.unknown_error));
		} else {

			// The listeners report 303 when the name passes, 302 when the server rejects it, and
			// 304 for any other failure.
			CommonJsonObjectRequest jsonObjectRequest = new CheckNickNameRequest(
					this, requestUrl,
					jsonObjectData, new CheckNickNameSuccessListener(this,
							callbackHandler, context),
					new CheckNickNameErrorListener(this, callbackHandler,
							context));
			jsonObjectRequest.setTag(requestTag);
			queue.add(jsonObjectRequest);
		}
	}

	/**
	 * @if English
	 * Handle phone verification request.
	 * @param queue 
	 * The thread queue for send request.
	 * @param context 
	 * The context that Responsible for sending a request.
	 * @param callbackHandler 
	 * Used to process server response.
	 * @param data 
	 * Request parameter.
	 * @param requestTag 
	 * Tag of thread queue.
	 * @else
	 * 手机校验请求.
	 * @param queue 线程队列
	 * @param context 发送该请求的context
	 * @param callbackHandler 用于处理服务器端响应的handler
	 * @param data 请求参数
	 * @param requestTag 线程队列标记
	 * @endif
	 */
	public final void sendPhoneVerification(RequestQueue queue,
			final Context context, final Handler callbackHandler,
			PhoneVerificationDataType data, String requestTag) {
		//构造请求URL
		String requestUrl = HttpConstants.RequestUrl.actionTypeUrl
				+ data.getRequestType();
		LogUtils.i("Send phone verification url = " + requestUrl);

		//构造请求参数
		GsonBuilder builder = new GsonBuilder();
		builder.disableHtmlEscaping();

		String json = builder.create().toJson(data);
		LogUtils.i("<Request> : phone verification : parameter : " + json);
		JSONObject jsonObjectData = null;
		try {
			jsonObjectData = new JSONObject(new JSONTokener(json));
		} catch (JSONException e) {
			LogUtils
					.i("Send phone verification parser data type to json error");
		}

		if (jsonObjectData == null) {
			// A failed build here reports confirm_code_send_fail rather than unknown_error,
			// matching what the phone listeners send.
			sendTextMessage(callbackHandler,
					context.getString(R.string.confirm_code_send_fail));
		} else {

			// The error listener takes the context before the handler, the reverse order of every
			// other listener here.
			SendCertificationCodeObjectRequest jsonObjectRequest = new PhoneVerificationRequest(
					this, requestUrl, jsonObjectData,
					new PhoneVerificationSuccessListener(this, callbackHandler,
							context), new PhoneVerificationErrorListener(this,
							context, callbackHandler));
			jsonObjectRequest.setTag(requestTag);
			queue.add(jsonObjectRequest);
		}
	}

	/**
	 * @if English
	 * Handle register by phone request.
	 * @param queue
	 * @param context
	 * @param callbackHandler
	 * @param data
	 * @param requestTag
	 * @else
	 * 通过手机注册请求。
	 * @endif
	 */
	public final void registerByPhone(RequestQueue queue,
			final Context context, final Handler callbackHandler,
			RegisterByPhoneDataType data, String requestTag) {
		
		//构造请求URL.
		String requestUrl = HttpConstants.RequestUrl.loginRequestType8Url;
		LogUtils.i("Register by phone url = " + requestUrl);

		//构造请求参数.
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.disableHtmlEscaping();
		String json = gsonBuilder.create().toJson(data);
		LogUtils.i("Register by phone request parameters built");

		JSONObject jsonObjectData = null;
		try {
			jsonObjectData = new JSONObject(new JSONTokener(json));
		} catch (JSONException e) {
			LogUtils.e(e.toString());
		}
		//发送请求.
		if (jsonObjectData == null) {
			// A failed build goes out as what 1 through sendErrorMessage, the same code the
			// registration listeners use for failures.
			sendErrorMessage(callbackHandler,
					context.getString(R.string.unknown_error));
		} else {

			// This is a plain CommonJsonObjectRequest with no getHeaders override, unlike the nick
			// name and phone requests, which replace headers with buildAuthHeaders().
			CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
					requestUrl, jsonObjectData,
					new RegisterByPhoneSuccessListener(this, callbackHandler,
							context), new RegisterByPhoneErrorListener(this,
							callbackHandler, context));
			jsonObjectRequest.setTag(requestTag);
			queue.add(jsonObjectRequest);
		}
	}

	/**
	 * @if English
	 * Handle set nickname request.
	 * @param queue 
	 * The thread queue for send request.
	 * @param context 
	 * The context that Responsible for sending a request.
	 * @param callbackHandler 
	 * Used to process server response.
	 * @param data 
	 * Request parameter.
	 * @param requestTag 
	 * Tag of thread queue.
	 * @else
	 * 设置昵称请求。
	 * @param queue 线程队列
	 * @param context 发送该请求的context
	 * @param callbackHandler 用于处理服务器端响应的handler
	 * @param data 请求参数
	 * @param requestTag 线程队列标记
	 * @endif
	 */
	public final void setNickName(RequestQueue queue, final Context context,
			final Handler callbackHandler, SetNickNameDataType data,
			String requestTag) {

		//构造请求URL
		String requestUrl = HttpConstants.RequestUrl.actionRequestType16Url;
		LogUtils.i("Set nick name url = " + requestUrl);
		
		//构造请求参数.
		GsonBuilder builder = new GsonBuilder();
		builder.disableHtmlEscaping();
		String json = builder.create().toJson(data);
		LogUtils.i("Set nick name json = " + json);

		JSONObject jsonObjectData = null;
		try {
			jsonObjectData = new JSONObject(new JSONTokener(json));
		} catch (JSONException e) {
			LogUtils.e(e.toString());
		}
		//发送请求。
		if (jsonObjectData == null) {
			// Success is what 0. Listener failures arrive as 302, and network failures go through
			// sendVolleyErrorMessage.
			sendErrorMessage(callbackHandler,
					context.getString(R.string.unknown_error));
		} else {

			// The error listener gets no Context, since it hands the VolleyError itself to
			// sendVolleyErrorMessage.
			CommonJsonObjectRequest jsonObjectRequest = new SetNickNameRequest(
					this, requestUrl,
					jsonObjectData, new SetNickNameSuccessListener(this,
							callbackHandler, context),
					new SetNickNameErrorListener(this, callbackHandler));
			jsonObjectRequest.setTag(requestTag);
			queue.add(jsonObjectRequest);
		}
	}

	/**
	 * @if English
	 * 重置密码请求.
	 * @param queue
	 * @param context
	 * @param callbackHandler
	 * @param data
	 * @param requestTag
	 * @else
	 * 重置密码请求.
	 * @endif
	 */
	public final void resetPassword(RequestQueue queue, final Context context,
			final Handler callbackHandler, RegisterByPhoneDataType data,
			String requestTag) {

		//构建重置密码URL.
		String requestUrl = HttpConstants.RequestUrl.actionTypeUrl
				+ data.getRequestType();
		// The endpoint comes from getRequestType() of a RegisterByPhoneDataType, the same body
		// type registerByPhone posts to a fixed URL.
		LogUtils.i("reset pwd url = " + requestUrl);

		//构建参数.
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.disableHtmlEscaping();
		String json = gsonBuilder.create().toJson(data);
		LogUtils.i("reset pwd request parameters built");

		JSONObject jsonObjectData = null;
		try {
			jsonObjectData = new JSONObject(new JSONTokener(json));
		} catch (JSONException e) {
			LogUtils.e(e.toString());
		}
		//发送请求
		if (jsonObjectData == null) {
			sendErrorMessage(callbackHandler,
					context.getString(R.string.unknown_error));
		} else {

			// This is a plain request without a header override. The outcome reaches the handler
			// as what 0 or what 1.
			CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
					requestUrl, jsonObjectData,
					new ResetPasswordSuccessListener(this, callbackHandler,
							context), new ResetPasswordErrorListener(this,
							callbackHandler, context));
			jsonObjectRequest.setTag(requestTag);
			queue.add(jsonObjectRequest);
		}
	}

	/**
	 * 发送设置昵称失败消息 (302).
	 * @param callbackHandler
	 * @param errorMsg
	 */
	static void sendSetNickNameFailMessage(Handler callbackHandler, String errorMsg) {
		// The prefix is read through the application instance, so static callers need no Context.
		String failMsg = FollowMeApplication.getInstance().getString(
				R.string.set_nick_name_fail);
		Message msg = new Message();
		// 302 means the nick name was refused or could not be set. Receivers read the text under
		// CONTENT_PARAMETER.
		msg.what = 302;
		Bundle data = new Bundle();
		// For errorMsg "taken" this gives "<set_nick_name_fail text> [taken]". A null errorMsg
		// prints as "[null]".
		data.putString("CONTENT_PARAMETER", failMsg + " [" + errorMsg + "]");
		msg.setData(data);
		callbackHandler.sendMessage(msg);
	}

	/**
	 * 发送校验昵称失败消息 (304).
	 * @param callbackHandler
	 * @param errorMsg
	 */
	static void sendCheckNickNameFailMessage(Handler callbackHandler, String errorMsg) {
		// The prefix here is the confirm_code_send_fail string, not a nick name string.
		String failMsg = FollowMeApplication.getInstance().getString(
				R.string.confirm_code_send_fail);
		Message msg = new Message();
		// 304 covers nick name check failures other than a refusal, which goes out as 302.
		msg.what = 304;
		Bundle data = new Bundle();
		data.putString("CONTENT_PARAMETER", failMsg + " [" + errorMsg + "]");
		msg.setData(data);
		callbackHandler.sendMessage(msg);
	}

	/**
	 * @if English
	 * 发送错误消息
	 * @param callbackHandler
	 * @param errorMsg
	 * @else
	 * 发送错误消息
	 * @param callbackHandler
	 * @param errorMsg
	 * @endif
	 */
	/**
	 * A network failure, sent as sendErrorMessage with the error's own message.
	 */
	static void sendVolleyErrorMessage(Handler callbackHandler, VolleyError error) {
		sendErrorMessage(callbackHandler, String.valueOf(error.getLocalizedMessage()));
	}

	static void sendErrorMessage(Handler callbackHandler, String errorMsg) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("CONTENT_PARAMETER",
				errorMsg);
		msg.setData(data);
		// what 1 marks failure. The success paths in these listeners send an empty what 0.
		msg.what = 1;
		callbackHandler.sendMessage(msg);
	}
	
}
