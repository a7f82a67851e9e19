package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.message.MsgCommentResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles a comment-list response. On success it sends the Handler a message with what 0 and a
 * Bundle; on any failure it sends a text message.
 */
class MessageService$1
  implements Response.Listener<JSONObject>
{
  final MessageService service;
  final Handler myHandler;
  final Gson gson;
  final Context context;

  MessageService$1(MessageService service, Handler myHandler, Gson gson, Context context)
  {
    this.service = service;
    this.myHandler = myHandler;
    this.gson = gson;
    this.context = context;
  }

  @Override
  public void onResponse(JSONObject jsonObject)
  {
    // Runs on every response, before the body is parsed, including responses that then fail.
    this.service.checkUnauthorizedMessage(jsonObject, this.myHandler);
    LogUtils.i("<Response> : message comment list : result : " + jsonObject);
    try
    {
      MsgCommentResponse msgCommentResponse = this.gson.fromJson(jsonObject.toString(), MsgCommentResponse.class);
      // A missing body and any response code other than 0 are both shown as the generic unknown
      // error.
      if ((msgCommentResponse == null) || (msgCommentResponse.getResponseCode() != 0))
      {
        MessageService.sendTextMessage(this.myHandler, this.context.getString(R.string.unknown_error));
        return;
      }
      MsgCommentResponse.MsgCommentResponseData data = msgCommentResponse.getData();
      // 获取评论列表数据成功
      List itemList = new ArrayList();
      if (data != null)
        itemList = data.getItems();
      Message message = new Message();
      message.what = 0;
      Bundle bundle = new Bundle();
      // The receiving Handler reads these two Bundle keys, so renaming either one here breaks it.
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
