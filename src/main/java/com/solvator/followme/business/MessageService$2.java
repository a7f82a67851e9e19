package com.solvator.followme.business;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Handles a network or HTTP failure for the comment list by passing the VolleyError itself on to
 * the Handler.
 */
class MessageService$2
  implements Response.ErrorListener
{
  final MessageService service;
  final Handler myHandler;

  MessageService$2(MessageService service, Handler myHandler)
  {
    this.service = service;
    this.myHandler = myHandler;
  }

  @Override
  public void onErrorResponse(VolleyError error)
  {
    LogUtils.e(error.toString());
    MessageService.sendErrorMessage(this.myHandler, error);
  }
}
