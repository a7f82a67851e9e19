package com.solvator.followme.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.request.news.NewsDataType;
import com.solvator.followme.httpprotocol.response.news.NewsListReponse;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles a news-list response. It sends the items to the Handler with what 0, then records an
 * analytics event chosen by the category id.
 */
class NewsService$1
  implements Response.Listener<JSONObject>
{
  final NewsService service;
  final Handler myHandler;
  final Gson gson;
  final NewsDataType newsType;
  final Context context;

  NewsService$1(NewsService service, Handler myHandler, Gson gson, NewsDataType newsType, Context context)
  {
    this.service = service;
    this.myHandler = myHandler;
    this.gson = gson;
    this.newsType = newsType;
    this.context = context;
  }

  @Override
  public void onResponse(JSONObject jsonObject)
  {
    this.service.checkUnauthorizedMessage(jsonObject, this.myHandler);
    LogUtils.i("<Response> : get NewsList info : result : " + jsonObject);
    try
    {
      // If the list is null, an error message is sent instead of data. An exception, such as one
      // from a null response object, falls through to the catch.
      NewsListReponse.NewsListReponseData newsListData = this.gson.fromJson(jsonObject.toString(), NewsListReponse.class).getList();
      if (newsListData != null)
      {
        // 获取新闻信息成功
        Message message = new Message();
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList) newsListData.getItems());
        message.setData(bundle);
        this.myHandler.sendMessage(message);
        // The event is recorded only after the message is sent. Category ids other than 48, 49 and
        // 50 record no event.
        switch (this.newsType.getCategoryId())
        {
        case 48:
          MobclickAgent.onEvent(this.context, "click_topnews");
          break;
        case 49:
          MobclickAgent.onEvent(this.context, "click_goldnews");
          break;
        case 50:
          MobclickAgent.onEvent(this.context, "click_forexnews");
          break;
        default:
          break;
        }
      }
      else
      {
        NewsService.sendTextMessage(this.myHandler, this.context.getString(R.string.unknown_error));
      }
    }
    catch (Exception e)
    {
      LogUtils.e(e.toString());
      NewsService.sendTextMessage(this.myHandler, this.context.getString(R.string.unknown_error));
    }
  }
}
