package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;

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

import java.util.List;

import org.json.JSONObject;

/**
 * Queues Volley requests for news lists, top firewire news and the financial calendar.
 */
public class NewsService  extends FollowMeService{
	
	/**
	 * This shared instance is also read by the response listeners through service.gson.
	 * requestNewsList uses its own local instance instead.
	 */
	Gson gson = new Gson();

	public final void requestNewsList(final Context context, RequestQueue queue,
			final Handler myHandler, final NewsDataType newsType,
			int requestCode, String requestTag) {

		// The request code is appended directly to the list URL. For example, code 5 gives
		// postListUrl followed by "5".
		String requestUrl = HttpConstants.RequestUrl.postListUrl + String.valueOf(requestCode);
		
		final Gson gson = new Gson();

		String paramStr = gson.toJson(newsType);

		LogUtils.i("<Request> : get NewsList info : url : " + requestUrl);
		LogUtils.i("<Request> : get NewsList info : " + paramStr);

		JSONObject jsonObject = parseJsonOrNotify(paramStr, myHandler,context);
		if (jsonObject != null) {
			CommonJsonObjectRequest newsListRequest = new NewsService$3(
					this,
					requestUrl,
					jsonObject,
					new NewsService$1(this, myHandler, gson, newsType, context),
					new NewsService$2(this, myHandler));

			newsListRequest.setTag(requestTag);
			queue.add(newsListRequest);

		}
	}
	
	
	
	public final void requestTopFirewireNews(RequestQueue queue, Context context,
			final ResponseHandler<List<FirewireNewsModel>> myHandler,String tag) {
		
		// The request type 109 and the count of 20 are fixed here, and callers cannot change them.
		GetTopFirewireNewsRequestDataType requestDataType = new GetTopFirewireNewsRequestDataType();
		requestDataType.setRequestType(109);
		GetTopFirewireNewsRequestDataType.GetTopFirewireNewsRequestData data = new GetTopFirewireNewsRequestDataType.GetTopFirewireNewsRequestData();
		data.setTopOfNumber(20);
		requestDataType.setRequestData(data);
		
		// The request type appears both in this query string and in the serialized body.
		String requestUrl = HttpConstants.RequestUrl.actionUrl  + "?RequestType=" + requestDataType.getRequestType();
		
		String paramStr = gson.toJson(requestDataType);

		LogUtils.i("Request : getTopFirewireNews : url = " + requestUrl);
		LogUtils.i("Request : getTopFirewireNews : parameter = " + paramStr);

		JSONObject jsonObject = parseJsonWithCallback(paramStr, myHandler,context);
		// If the parameters cannot be parsed, no request is queued and myHandler gets no callback
		// from here.
		if (jsonObject == null) {
			LogUtils.i("object is null ,return");
		} else {
			CommonJsonObjectRequest productTypeRequest = new NewsService$9(
					this,
					requestUrl,
					jsonObject,
					new NewsService$7(this, myHandler, context),
					new NewsService$8(this, myHandler));
			productTypeRequest.setTag(tag);
			queue.add(productTypeRequest);
		}
	}
	
	
	public final void requestFinancialCalendarList(RequestQueue queue, Context context,
			GetFinancialCalendarListRequestDataType requestData,
			final ResponseHandler<FinancialCalendarReponse.FinancialCalendarReponseData> myHandler,String tag) {
		
		
		// Type 111 is set only in the URL. The body is whatever requestData holds.
		String requestUrl = HttpConstants.RequestUrl.actionUrl  + "?RequestType=111";
		
		String paramStr = gson.toJson(requestData);

		LogUtils.i("Request : getFinancialCalendarList : url = " + requestUrl);
		LogUtils.i("Request : getFinancialCalendarList : parameter = " + paramStr);

		JSONObject jsonObject = parseJsonWithCallback(paramStr, myHandler,context);
		if (jsonObject != null) {			
			// 请求标记同时作为缓存的键
			CommonJsonObjectRequest productTypeRequest = new NewsService$15(
					this,
					requestUrl,
					jsonObject,
					new NewsService$13(this, myHandler, context, tag),
					new NewsService$14(this, myHandler));
			// The same tag is also the cache key in the listener. Two calendar requests with one
			// tag share one cache entry, and the later success overwrites the earlier one.
			productTypeRequest.setTag(tag);
			queue.add(productTypeRequest);
		}
		
	}
		
	
	

}
