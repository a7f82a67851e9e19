/*
 * Sends a user-introduction update to the server and reports the outcome to the caller through a
 * Handler. sendUserIntroduce serializes the request object with Gson, turns the result into a
 * JSONObject and queues a tagged Volley request. On a reply, the success listener parses it and
 * sends either empty message 0 or a text message. On a failure, the error listener sends a
 * server-failure text, using the sendTextMessage inherited from FollowMeService.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.R;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.response.login.SetNickNameResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SettingService extends FollowMeService{
	public final void sendUserIntroduce(RequestQueue requestQueue,final Context context,final Handler handler, RequestDataType dataType, String tag) {
		//获取 url
		String requestInterfaceUrl = HttpConstants.RequestUrl.actionTypeUrl +dataType.getRequestType();
		LogUtils.i("setUserIntroduce url = " + requestInterfaceUrl);
		
		//设置json
		GsonBuilder gsonBuilder = new GsonBuilder(); 
		gsonBuilder.disableHtmlEscaping(); 
		Gson gson = gsonBuilder.create(); 
		String json = gson.toJson(dataType);
		LogUtils.i("setUserIntroduce  json = " + json);

		// Stays null if the Gson output cannot be parsed, and the check below turns that into an
		// unknown-error message without sending any request.
		JSONObject reqDataObj = null;
		try {
			reqDataObj = new JSONObject(new JSONTokener(json));
		} catch (JSONException e) {
			LogUtils.e(e.toString());
		}
		
		if (reqDataObj == null) {// 请求异常
			sendTextMessage(handler, context.getString(R.string.unknown_error));
			return;
		}

		CommonJsonObjectRequest request = new CommonJsonObjectRequest(requestInterfaceUrl, reqDataObj, new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						JSONObject result = (JSONObject) response;
						// Runs on every successful HTTP reply, before the body is interpreted.
						checkUnauthorizedMessage(result, handler);
						// 处理返回的response
						try {
							LogUtils.i("<Response> : check nick name : result : " + result);
							// 获取响应内容
							Gson gson = new Gson();
							SetNickNameResponse nicknameResponse = gson.fromJson(result.toString(), new TypeToken<SetNickNameResponse>() {}.getType());
							
							// 响应异常处理
							if (nicknameResponse == null) {
								sendTextMessage(handler, context.getString(R.string.unknown_error));
								return;
							}
							// 响应结果处理
							if (nicknameResponse.getResponseCode() == 0) {
								SetNickNameResponse.SetNickNameResponseData responseData = nicknameResponse.getData();
								boolean isSuccess = responseData.isSuccess();
								if (isSuccess) {
									handler.sendEmptyMessage(0);
								} else {
									String errorMsg = responseData.getResultMessage();
									if(errorMsg == null){
										errorMsg = context.getString(R.string.unknown_error);
									}
									sendTextMessage(handler, errorMsg);
								}
							} else {
								// For example, code 3 with message "busy" is sent as
								// "[code:3]busy".
								String failMsg = "[code:" + nicknameResponse.getResponseCode() + "]"+ nicknameResponse.getResponseMessage();
								sendTextMessage(handler, failMsg);
							}
						} catch (Exception e) {
							LogUtils.e(e.toString());
							sendTextMessage(handler, context.getString(R.string.unknown_error));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						LogUtils.e("Check nick name response error ：" + error.getLocalizedMessage());
						sendTextMessage(handler, context.getString(R.string.server_response_fail));
					}
				}
		);
		// The tag lets the caller cancel this request with RequestQueue.cancelAll(tag).
		request.setTag(tag);
		requestQueue.add(request);
	}
}
