package com.solvator.followme.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Handles a top firewire news failure. The handler receives the VolleyError's text rather than the
 * localized unknown-error string.
 */
class NewsService$8
  implements Response.ErrorListener
{
  final NewsService service;
  final ResponseHandler responseHandler;

  NewsService$8(NewsService service, ResponseHandler responseHandler)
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
