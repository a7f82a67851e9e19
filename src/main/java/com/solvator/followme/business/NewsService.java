/*
 * Sends three kinds of news requests through Volley and returns the results either to an android
 * Handler or to a ResponseHandler callback. requestNewsList posts a serialized NewsDataType.
 * NewsListListener reports the item list as a Message and then logs an analytics event for some
 * categories. requestTopFirewireNews and requestFinancialCalendarList post to the action URL with
 * a fixed RequestType and report through onSuccess or onError. Their listeners parse with the
 * shared gson field, and the calendar listener also caches the parsed data in CacheSharePreference
 * under the request tag.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;
import android.os.Bundle;
import android.os.Message;

import com.android.volley.RequestQueue;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.net.model.oldmodel.GetFinancialCalendarListRequestDataType;
import com.solvator.followme.httpprotocol.request.news.GetTopFirewireNewsRequestDataType;
import com.solvator.followme.httpprotocol.request.news.NewsDataType;
import com.solvator.followme.httpprotocol.response.news.FinancialCalendarReponse;
import com.solvator.followme.model.news.FirewireNewsModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.news.NewsListReponse;
import com.umeng.analytics.MobclickAgent;
import com.android.volley.VolleyError;
import com.android.volley.AuthFailureError;
import com.solvator.followme.httpprotocol.response.news.GetTopFirewireNewsReponse;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;

import java.util.List;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class NewsService  extends FollowMeService{
	
	/**
	 * Used by requestTopFirewireNews, requestFinancialCalendarList and their listeners, which
	 * reach it through the service reference.
	 */
	Gson gson = new Gson();

	public final void requestNewsList(final Context context, RequestQueue queue,
			final Handler myHandler, final NewsDataType newsType,
			int requestCode, String requestTag) {

		// The request code is appended to postListUrl, so a code of 3, for example, targets
		// postListUrl followed by "3".
		String requestUrl = HttpConstants.RequestUrl.postListUrl + String.valueOf(requestCode);
		
		final Gson gson = new Gson();

		String paramStr = gson.toJson(newsType);

		LogUtils.i("<Request> : get NewsList info : url : " + requestUrl);
		LogUtils.i("<Request> : get NewsList info : " + paramStr);

		// A null result means the body did not parse into a JSONObject, and then no request is
		// queued.
		JSONObject jsonObject = parseJsonOrNotify(paramStr, myHandler,context);
		if (jsonObject != null) {
			CommonJsonObjectRequest newsListRequest = new NewsListRequest(
					this,
					requestUrl,
					jsonObject,
					new NewsListListener(this, myHandler, gson, newsType, context),
					new NewsListErrorListener(this, myHandler));

			newsListRequest.setTag(requestTag);
			queue.add(newsListRequest);

		}
	}
	
	
	
	/**
	 * The body is fixed at RequestType 109 with a TopOfNumber of 20, so callers choose only the
	 * queue, handler and tag.
	 */
	public final void requestTopFirewireNews(RequestQueue queue, Context context,
			final ResponseHandler<List<FirewireNewsModel>> myHandler,String tag) {
		
		GetTopFirewireNewsRequestDataType requestDataType = new GetTopFirewireNewsRequestDataType();
		requestDataType.setRequestType(109);
		GetTopFirewireNewsRequestDataType.GetTopFirewireNewsRequestData data = new GetTopFirewireNewsRequestDataType.GetTopFirewireNewsRequestData();
		data.setTopOfNumber(20);
		requestDataType.setRequestData(data);
		
		// RequestType appears in both the query string and the JSON body, and both are read from
		// the same object, so they always match.
		String requestUrl = HttpConstants.RequestUrl.actionUrl  + "?RequestType=" + requestDataType.getRequestType();
		
		String paramStr = gson.toJson(requestDataType);

		LogUtils.i("Request : getTopFirewireNews : url = " + requestUrl);
		LogUtils.i("Request : getTopFirewireNews : parameter = " + paramStr);

		// When the body cannot be parsed, the method only logs and returns, with no request queued
		// and no callback made.
		JSONObject jsonObject = parseJsonWithCallback(paramStr, myHandler,context);
		if (jsonObject == null) {
			LogUtils.i("object is null ,return");
		} else {
			CommonJsonObjectRequest topNewsRequest = new TopFirewireNewsRequest(
					this,
					requestUrl,
					jsonObject,
					new TopFirewireNewsListener(this, myHandler, context),
					new TopFirewireNewsErrorListener(this, myHandler));
			topNewsRequest.setTag(tag);
			queue.add(topNewsRequest);
		}
	}
	
	
	public final void requestFinancialCalendarList(RequestQueue queue, Context context,
			GetFinancialCalendarListRequestDataType requestData,
			final ResponseHandler<FinancialCalendarReponse.FinancialCalendarReponseData> myHandler,String tag) {
		
		
		// The URL always says 111, whatever request type requestData carries.
		String requestUrl = HttpConstants.RequestUrl.actionUrl  + "?RequestType=111";
		
		String paramStr = gson.toJson(requestData);

		LogUtils.i("Request : getFinancialCalendarList : url = " + requestUrl);
		LogUtils.i("Request : getFinancialCalendarList : parameter = " + paramStr);

		JSONObject jsonObject = parseJsonWithCallback(paramStr, myHandler,context);
		if (jsonObject != null) {			
			// 请求标记同时作为缓存的键
			CommonJsonObjectRequest calendarRequest = new FinancialCalendarRequest(
					this,
					requestUrl,
					jsonObject,
					new FinancialCalendarListener(this, myHandler, context, tag),
					new FinancialCalendarErrorListener(this, myHandler));
			calendarRequest.setTag(tag);
			queue.add(calendarRequest);
		}
		
	}
		
	
	

	/**
	 * Reports a news list to the caller's Handler as a Message with what = 0 and the items under
	 * CONTENT_PARAMETER. It then records an analytics event for known categories.
	 */
	private static class NewsListListener
	  implements Response.Listener<JSONObject>
	{
	  final NewsService service;
	  final Handler myHandler;
	  final Gson gson;
	  final NewsDataType newsType;
	  final Context context;

	  NewsListListener(NewsService service, Handler myHandler, Gson gson, NewsDataType newsType, Context context)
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
	    // Called on every reply before parsing, and processing continues after it.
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
	        // The cast requires getItems to return an ArrayList. Any other List type throws before
	        // the Message is sent, and the catch then sends the unknown-error text.
	        bundle.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList) newsListData.getItems());
	        message.setData(bundle);
	        this.myHandler.sendMessage(message);
	        // The event is logged only after the Message has been sent, so only successful loads
	        // count. Category ids other than 48, 49 and 50 log nothing.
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

	/**
	 * Passes network and HTTP failures for the news list to sendErrorMessage on the same Handler.
	 */
	private static class NewsListErrorListener
	  implements Response.ErrorListener
	{
	  final NewsService service;
	  final Handler myHandler;

	  NewsListErrorListener(NewsService service, Handler myHandler)
	  {
	    this.service = service;
	    this.myHandler = myHandler;
	  }

	  @Override
	  public void onErrorResponse(VolleyError error)
	  {
	    LogUtils.e(error.toString());
	    NewsService.sendErrorMessage(this.myHandler, error);
	  }
	}

	/**
	 * Keeps the parent's body and URL handling and replaces getHeaders with the buildAuthHeaders
	 * map.
	 */
	private static class NewsListRequest extends CommonJsonObjectRequest
	{
	  final NewsService service;

	  NewsListRequest(NewsService service, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener)
	  {
	    super(url, jsonObject, listener, errorListener);
	    this.service = service;
	  }

	  // 认证
	  @Override
	  public Map<String, String> getHeaders()
	    throws AuthFailureError
	  {
	    return NewsService.buildAuthHeaders();
	  }
	}

	/**
	 * Delivers top news to a ResponseHandler and treats an empty list as failure, so onSuccess
	 * always receives at least one item.
	 */
	private static class TopFirewireNewsListener
	  implements Response.Listener<JSONObject>
	{
	  final NewsService service;
	  final ResponseHandler responseHandler;
	  final Context context;

	  TopFirewireNewsListener(NewsService service, ResponseHandler responseHandler, Context context)
	  {
	    this.service = service;
	    this.responseHandler = responseHandler;
	    this.context = context;
	  }

	  @Override
	  public void onResponse(JSONObject jsonObject)
	  {
	    // Unlike the Handler-based listeners, this check takes no handler, and processing
	    // continues after it either way.
	    this.service.checkUnauthorizedEvent(jsonObject);
	    try
	    {
	      LogUtils.i("Response : getTopFirewireNews : result  = " + jsonObject.toString());
	      // A null response object makes getData throw, which lands in the catch and reports the
	      // unknown-error text.
	      List<FirewireNewsModel> data = this.service.gson.fromJson(jsonObject.toString(), GetTopFirewireNewsReponse.class).getData();
	      if ((data != null) && (data.size() > 0))
	      {
	        this.responseHandler.onSuccess(data);
	        return;
	      }
	      // Reached for a null or empty list, so a reply whose list is empty reports the
	      // unknown-error string, not an empty success.
	      this.responseHandler.onError(this.context.getString(R.string.unknown_error));
	    }
	    catch (Exception e)
	    {
	      LogUtils.e(e.toString());
	      this.responseHandler.onError(this.context.getString(R.string.unknown_error));
	    }
	  }
	}

	/**
	 * Network failures reach onError with the VolleyError's toString text, not the localized
	 * unknown-error string that the parse path uses.
	 */
	private static class TopFirewireNewsErrorListener
	  implements Response.ErrorListener
	{
	  final NewsService service;
	  final ResponseHandler responseHandler;

	  TopFirewireNewsErrorListener(NewsService service, ResponseHandler responseHandler)
	  {
	    this.service = service;
	    this.responseHandler = responseHandler;
	  }

	  @Override
	  public void onErrorResponse(VolleyError error)
	  {
	    LogUtils.i("onErrorResponse");
	    this.responseHandler.onError(error.toString());
	  }
	}

	/**
	 * Adds the buildAuthHeaders map to the top-news post.
	 */
	private static class TopFirewireNewsRequest extends CommonJsonObjectRequest
	{
	  final NewsService service;

	  TopFirewireNewsRequest(NewsService service, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener)
	  {
	    super(url, jsonObject, listener, errorListener);
	    this.service = service;
	  }

	  @Override
	  public Map<String, String> getHeaders()
	    throws AuthFailureError
	  {
	    return NewsService.buildAuthHeaders();
	  }
	}

	/**
	 * Handles a financial calendar response. The cacheKey field holds the request tag and is used as the
	 * cache key.
	 */
	private static class FinancialCalendarListener
	  implements Response.Listener<JSONObject>
	{
	  final NewsService service;
	  final ResponseHandler responseHandler;
	  final Context context;
	  final String cacheKey;

	  FinancialCalendarListener(NewsService service, ResponseHandler responseHandler, Context context, String cacheKey)
	  {
	    this.service = service;
	    this.responseHandler = responseHandler;
	    this.context = context;
	    this.cacheKey = cacheKey;
	  }

	  @Override
	  public void onResponse(JSONObject jsonObject)
	  {
	    this.service.checkUnauthorizedEvent(jsonObject);
	    try
	    {
	      LogUtils.i("Response : getFinancialCalendarList : result  = " + jsonObject.toString());
	      // A null response object makes getData throw, and the catch reports the unknown-error
	      // text.
	      FinancialCalendarReponse.FinancialCalendarReponseData data = this.service.gson.fromJson(jsonObject.toString(), FinancialCalendarReponse.class).getData();
	      // A null data reply writes nothing, so any value cached earlier under this tag stays in
	      // place.
	      if (data == null)
	      {
	        this.responseHandler.onError(this.context.getString(R.string.unknown_error));
	        return;
	      }
	      // onSuccess runs first. The same data is then written back to JSON and stored under the
	      // request tag, so it can later be rebuilt as a FinancialCalendarReponseData.
	      this.responseHandler.onSuccess(data);
	      CacheSharePreference.putValue(this.context, this.cacheKey, this.service.gson.toJson(data));
	    }
	    catch (Exception e)
	    {
	      LogUtils.e(e.toString());
	      this.responseHandler.onError(this.context.getString(R.string.unknown_error));
	    }
	  }
	}

	/**
	 * Reports calendar failures through onError with the VolleyError text, and nothing is read
	 * from or written to the cache here.
	 */
	private static class FinancialCalendarErrorListener
	  implements Response.ErrorListener
	{
	  final NewsService service;
	  final ResponseHandler responseHandler;

	  FinancialCalendarErrorListener(NewsService service, ResponseHandler responseHandler)
	  {
	    this.service = service;
	    this.responseHandler = responseHandler;
	  }

	  @Override
	  public void onErrorResponse(VolleyError error)
	  {
	    LogUtils.i("onErrorResponse");
	    this.responseHandler.onError(error.toString());
	  }
	}

	/**
	 * Adds the buildAuthHeaders map to the calendar post.
	 */
	private static class FinancialCalendarRequest extends CommonJsonObjectRequest
	{
	  final NewsService service;

	  FinancialCalendarRequest(NewsService service, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener)
	  {
	    super(url, jsonObject, listener, errorListener);
	    this.service = service;
	  }

	  @Override
	  public Map<String, String> getHeaders()
	    throws AuthFailureError
	  {
	    return NewsService.buildAuthHeaders();
	  }
	}
}
