package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.config.Config;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.message.MsgCommentListDataType;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

/**
 * Builds and queues Volley requests for the message screens. Results come back through the
 * caller's Handler, or as a local broadcast for reminders.
 */
public class MessageService extends FollowMeService {

	/**
	 * 请求评论列表
	 */
	public final void requestCommentList(RequestQueue queue, Context context,
			Handler myHandler, MsgCommentListDataType data,
			String requestTag) {
		String requestUrl = HttpConstants.RequestUrl.actionTypeUrl + data.getRequestType();
		LogUtils.i("<Request> : message comment list url :  " + requestUrl);
		Gson gson = new Gson();

		GsonBuilder gb = new GsonBuilder();
		gb.disableHtmlEscaping();
		Gson g = gb.create();
		String paramStr = g.toJson(data);
		LogUtils.i("<Request> : message comment list parameter :  " + paramStr);

		// A null result means the parameters could not be turned into a JSONObject, and then no
		// request is queued.
		JSONObject jsonObject = parseJsonOrNotify(paramStr, myHandler, context);
		if (jsonObject != null) {
			CommonJsonObjectRequest messageListGetRequest = new MessageService$3(
					this,
					requestUrl,
					jsonObject,
					new MessageService$1(this, myHandler, gson, context),
					new MessageService$2(this, myHandler));
			// The tag lets the caller cancel this request later with queue.cancelAll(tag).
			messageListGetRequest.setTag(requestTag);
			queue.add(messageListGetRequest);
		}
	}
	
	/**
	 * 获取提醒新闻的请求
	 */
	public final void requestRemindNews(RequestQueue queue, Context context,
			Handler myHandler, RequestDataType data,
			String requestTag) {
		// This GET carries its parameters only in the query string.
		String requestUrl = Config.getInstance().noticeUrl + "?UserID="
				+ data.getUserID() + "&RequestType=" + data.getRequestType()
				+ "&From=" + data.getFrom();
		LogUtils.i("<Request> : remind news url :  " + requestUrl);
		Gson gson = new Gson();
		GsonBuilder gb = new GsonBuilder();
		gb.disableHtmlEscaping();
		Gson g = gb.create();
		String paramStr = g.toJson(data);
		JSONObject jsonObject = parseJsonOrNotify(paramStr, myHandler,
				context);
		if (jsonObject != null) {
			StringRequest messageListGetRequest = new StringRequest(
					Request.Method.GET, requestUrl,
					new MessageService$4(this, gson, context),
					new MessageService$5(this));
			messageListGetRequest.setTag(requestTag);
			queue.add(messageListGetRequest);
		}
	}


}
