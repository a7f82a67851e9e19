package com.solvator.followme.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * A failed reminder request is only logged, so StaticData keeps its old counts and no broadcast is
 * sent.
 */
class MessageService$5
  implements Response.ErrorListener
{
  final MessageService service;

  MessageService$5(MessageService service)
  {
    this.service = service;
  }

  @Override
  public void onErrorResponse(VolleyError error)
  {
    LogUtils.i("remind result error::: " + error);
  }
}
