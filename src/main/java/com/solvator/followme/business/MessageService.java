/*
 * Builds and queues two Volley requests for message data and turns their replies into app events.
 * requestCommentList serializes its request object into a JSON body and posts it with the headers
 * from buildAuthHeaders. CommentListListener parses the reply into a Handler Message holding the
 * item list and page count, and network failures reach sendErrorMessage through
 * CommentListErrorListener. requestRemindNews sends a GET with query parameters instead.
 * RemindNewsListener unwraps the quoted reply, copies its fields into the shared
 * StaticData.remindNews and broadcasts it inside the app.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;
import android.os.Bundle;
import android.os.Message;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.message.MsgCommentResponse;
import com.android.volley.VolleyError;
import com.android.volley.AuthFailureError;
import com.solvator.followme.constants.StaticData;
import com.solvator.followme.model.message.RemindNewsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageService extends FollowMeService {

	/**
	 * 请求评论列表
	 */
	public final void requestCommentList(RequestQueue queue, Context context,
			Handler myHandler, MsgCommentListDataType data,
			String requestTag) {
		// The request type is appended directly to the action URL, so each type reaches its own
		// endpoint.
		String requestUrl = HttpConstants.RequestUrl.actionTypeUrl + data.getRequestType();
		LogUtils.i("<Request> : message comment list url :  " + requestUrl);
		// This default instance is handed to the listener for parsing the reply, while the
		// escaping-disabled instance below only writes the request body.
		Gson gson = new Gson();

		GsonBuilder gb = new GsonBuilder();
		gb.disableHtmlEscaping();
		Gson g = gb.create();
		String paramStr = g.toJson(data);
		LogUtils.i("<Request> : message comment list parameter :  " + paramStr);

		// A null result means the body did not become a JSONObject, and then nothing is queued and
		// no listener ever runs.
		JSONObject jsonObject = parseJsonOrNotify(paramStr, myHandler, context);
		if (jsonObject != null) {
			CommonJsonObjectRequest messageListGetRequest = new CommentListRequest(
					this,
					requestUrl,
					jsonObject,
					new CommentListListener(this, myHandler, gson, context),
					new CommentListErrorListener(this, myHandler));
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
		// Parameters travel in the query string as the plain string form of each value.
		String requestUrl = Config.getInstance().noticeUrl + "?UserID="
				+ data.getUserID() + "&RequestType=" + data.getRequestType()
				+ "&From=" + data.getFrom();
		LogUtils.i("<Request> : remind news url :  " + requestUrl);
		Gson gson = new Gson();
		GsonBuilder gb = new GsonBuilder();
		gb.disableHtmlEscaping();
		Gson g = gb.create();
		String paramStr = g.toJson(data);
		// A null parse result keeps the request off the queue, and the GET itself carries its
		// parameters only in the URL.
		JSONObject jsonObject = parseJsonOrNotify(paramStr, myHandler,
				context);
		if (jsonObject != null) {
			StringRequest remindNewsRequest = new StringRequest(
					Request.Method.GET, requestUrl,
					new RemindNewsListener(this, gson, context),
					new RemindNewsErrorListener(this));
			remindNewsRequest.setTag(requestTag);
			queue.add(remindNewsRequest);
		}
	}


	/**
	 * Turns a comment-list reply into a Message with what = 0 on the caller's Handler. A missing,
	 * non-zero-coded or unparseable reply sends the unknown-error text instead.
	 */
	private static class CommentListListener
	  implements Response.Listener<JSONObject>
	{
	  final MessageService service;
	  final Handler myHandler;
	  final Gson gson;
	  final Context context;

	  CommentListListener(MessageService service, Handler myHandler, Gson gson, Context context)
	  {
	    this.service = service;
	    this.myHandler = myHandler;
	    this.gson = gson;
	    this.context = context;
	  }

	  @Override
	  public void onResponse(JSONObject jsonObject)
	  {
	    // Runs on every reply before parsing, and processing continues after it.
	    this.service.checkUnauthorizedMessage(jsonObject, this.myHandler);
	    LogUtils.i("<Response> : message comment list : result : " + jsonObject);
	    try
	    {
	      MsgCommentResponse msgCommentResponse = this.gson.fromJson(jsonObject.toString(), MsgCommentResponse.class);
	      // Only a response code of exactly 0 counts as success. For example, code 1 or a null
	      // parse result sends the unknown-error text and stops.
	      if ((msgCommentResponse == null) || (msgCommentResponse.getResponseCode() != 0))
	      {
	        MessageService.sendTextMessage(this.myHandler, this.context.getString(R.string.unknown_error));
	        return;
	      }
	      MsgCommentResponse.MsgCommentResponseData data = msgCommentResponse.getData();
	      // 获取评论列表数据成功
	      List itemList = new ArrayList();
	      // When data is absent, the Bundle still gets an empty list and a total page count of 0,
	      // so the receiver sees an empty page, not an error.
	      if (data != null)
	        itemList = data.getItems();
	      Message message = new Message();
	      message.what = 0;
	      Bundle bundle = new Bundle();
	      // The cast requires getItems to return an ArrayList. Any other List type throws before
	      // anything is sent, and the catch turns that into the unknown-error text.
	      bundle.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList) itemList);
	      bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", data != null ? data.getTotalPages() : 0);
	      message.setData(bundle);
	      this.myHandler.sendMessage(message);
	    }
	    catch (Exception e)
	    {
	      LogUtils.e(e.toString());
	      MessageService.sendTextMessage(this.myHandler, this.context.getString(R.string.unknown_error));
	    }
	  }
	}

	/**
	 * Passes Volley network and HTTP failures for the comment list to the same Handler through
	 * sendErrorMessage.
	 */
	private static class CommentListErrorListener
	  implements Response.ErrorListener
	{
	  final MessageService service;
	  final Handler myHandler;

	  CommentListErrorListener(MessageService service, Handler myHandler)
	  {
	    this.service = service;
	    this.myHandler = myHandler;
	  }

	  @Override
	  public void onErrorResponse(VolleyError error)
	  {
	    LogUtils.e(error.toString());
	    MessageService.sendErrorMessage(this.myHandler, error);
	  }
	}

	/**
	 * Posts the JSON body like its parent but replaces getHeaders, so every comment-list request
	 * carries the buildAuthHeaders map.
	 */
	private static class CommentListRequest extends CommonJsonObjectRequest
	{
	  final MessageService service;

	  CommentListRequest(MessageService service, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener)
	  {
	    super(url, jsonObject, listener, errorListener);
	    this.service = service;
	  }

	  // 认证
	  @Override
	  public Map<String, String> getHeaders()
	    throws AuthFailureError
	  {
	    return MessageService.buildAuthHeaders();
	  }
	}

	/**
	 * Handles the plain-string reminder reply without any Handler, so a failure is only logged.
	 */
	private static class RemindNewsListener
	  implements Response.Listener<String>
	{
	  final MessageService service;
	  final Gson gson;
	  final Context context;

	  RemindNewsListener(MessageService service, Gson gson, Context context)
	  {
	    this.service = service;
	    this.gson = gson;
	    this.context = context;
	  }

	  @Override
	  public void onResponse(String result)
	  {
	    LogUtils.i("remind result ::: " + result);
	    try {
	      String json = result;
	      // 返回内容是带转义的 JSON 字符串，先去掉外层引号和反斜杠
	      if ((json.startsWith("\"")) && (json.endsWith("\"")))
	      {
	        json = json.substring(1, json.length() - 1);
	        // Every backslash is removed, including any inside string values, not just those
	        // escaping quotes.
	        json = json.replace("\\", "");

	        RemindNewsModel remindNewsModel = this.gson.fromJson(json, RemindNewsModel.class);
	        Intent intent = new Intent();
	        intent.putExtra("CONTENT_PARAMETER", remindNewsModel);
	        intent.setAction("com.followMe.followMe.REMIND.NEWS");
	        // StaticData.remindNews is updated field by field before the broadcast, so receivers
	        // that read it when the intent arrives see the new values. A null model throws here,
	        // and the catch then ends the call with no broadcast.
	        StaticData.remindNews.setA(remindNewsModel.getA());
	        StaticData.remindNews.setB(remindNewsModel.getB());
	        StaticData.remindNews.setC(remindNewsModel.getC());
	        StaticData.remindNews.setF(remindNewsModel.getF());
	        StaticData.remindNews.setM(remindNewsModel.getM());
	        StaticData.remindNews.setT(remindNewsModel.getT());
	        StaticData.remindNews.setU(remindNewsModel.getU());
	        // LocalBroadcastManager delivers the intent only to receivers registered for this
	        // action inside the app's own process.
	        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
	        LogUtils.i("remind send");
	      }
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	  }
	}

	/**
	 * Only logs reminder failures, and the caller gets no error callback.
	 */
	private static class RemindNewsErrorListener
	  implements Response.ErrorListener
	{
	  final MessageService service;

	  RemindNewsErrorListener(MessageService service)
	  {
	    this.service = service;
	  }

	  @Override
	  public void onErrorResponse(VolleyError error)
	  {
	    LogUtils.i("remind result error::: " + error);
	  }
	}
}
