package com.solvator.followme.business;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.solvator.followme.business.request.CommonJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * News-list request that adds the auth headers. Volley calls getHeaders when it performs the
 * request, so the headers reflect state at send time.
 */
class NewsService$3 extends CommonJsonObjectRequest
{
  final NewsService service;

  NewsService$3(NewsService service, String url, JSONObject jsonObject, Response.Listener listener, Response.ErrorListener errorListener)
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
