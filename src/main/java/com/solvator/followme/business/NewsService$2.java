package com.solvator.followme.business;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Handles a network or HTTP failure for the news list by passing the VolleyError itself on to the
 * Handler.
 */
class NewsService$2
  implements Response.ErrorListener
{
  final NewsService service;
  final Handler myHandler;

  NewsService$2(NewsService service, Handler myHandler)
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
