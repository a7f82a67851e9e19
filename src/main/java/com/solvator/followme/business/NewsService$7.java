package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.news.GetTopFirewireNewsReponse;
import com.solvator.followme.model.news.FirewireNewsModel;
import com.solvator.basiclib.utils.LogUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Handles a top firewire news response and reports success or failure through the ResponseHandler.
 */
class NewsService$7
  implements Response.Listener<JSONObject>
{
  final NewsService service;
  final ResponseHandler responseHandler;
  final Context context;

  NewsService$7(NewsService service, ResponseHandler responseHandler, Context context)
  {
    this.service = service;
    this.responseHandler = responseHandler;
    this.context = context;
  }

  @Override
  public void onResponse(JSONObject jsonObject)
  {
    this.service.checkUnauthorizedEvent(jsonObject);
    try
    {
      LogUtils.i("Response : getTopFirewireNews : result  = " + jsonObject.toString());
      List<FirewireNewsModel> data = this.service.gson.fromJson(jsonObject.toString(), GetTopFirewireNewsReponse.class).getData();
      // An empty list is reported as an error, the same as a missing one, so onSuccess never
      // receives zero items.
      if ((data != null) && (data.size() > 0))
      {
        this.responseHandler.onSuccess(data);
        return;
      }
      this.responseHandler.onError(this.context.getString(R.string.unknown_error));
    }
    catch (Exception e)
    {
      LogUtils.e(e.toString());
      this.responseHandler.onError(this.context.getString(R.string.unknown_error));
    }
  }
}
