package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.httpprotocol.response.news.FinancialCalendarReponse;
import com.solvator.basiclib.utils.LogUtils;

import org.json.JSONObject;

/**
 * Handles a financial calendar response. The symbol field holds the request tag and is used as the
 * cache key.
 */
class NewsService$13
  implements Response.Listener<JSONObject>
{
  final NewsService service;
  final ResponseHandler responseHandler;
  final Context context;
  final String symbol;

  NewsService$13(NewsService service, ResponseHandler responseHandler, Context context, String symbol)
  {
    this.service = service;
    this.responseHandler = responseHandler;
    this.context = context;
    this.symbol = symbol;
  }

  @Override
  public void onResponse(JSONObject jsonObject)
  {
    // Runs on every response, before parsing.
    this.service.checkUnauthorizedEvent(jsonObject);
    try
    {
      LogUtils.i("Response : getFinancialCalendarList : result  = " + jsonObject.toString());
      FinancialCalendarReponse.FinancialCalendarReponseData data = this.service.gson.fromJson(jsonObject.toString(), FinancialCalendarReponse.class).getData();
      if (data == null)
      {
        this.responseHandler.onError(this.context.getString(R.string.unknown_error));
        return;
      }
      // The cache is written only after onSuccess returns. If onSuccess throws, nothing is cached
      // and onError is called as well.
      this.responseHandler.onSuccess(data);
      CacheSharePreference.putValue(this.context, this.symbol, this.service.gson.toJson(data));
    }
    catch (Exception e)
    {
      LogUtils.e(e.toString());
      this.responseHandler.onError(this.context.getString(R.string.unknown_error));
    }
  }
}
