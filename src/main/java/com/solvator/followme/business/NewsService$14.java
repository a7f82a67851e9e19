package com.solvator.followme.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Handles a calendar request failure. The handler receives the VolleyError's text rather than the
 * localized unknown-error string.
 */
class NewsService$14
  implements Response.ErrorListener
{
  final NewsService service;
  final ResponseHandler responseHandler;

  NewsService$14(NewsService service, ResponseHandler responseHandler)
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
