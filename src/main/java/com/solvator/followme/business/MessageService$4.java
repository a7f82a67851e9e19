package com.solvator.followme.business;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.solvator.followme.constants.StaticData;
import com.solvator.followme.model.message.RemindNewsModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

/**
 * Parses the unread-reminder counts, copies them into StaticData.remindNews and announces them
 * with a local broadcast.
 */
class MessageService$4
  implements Response.Listener<String>
{
  final MessageService service;
  final Gson gson;
  final Context context;

  MessageService$4(MessageService service, Gson gson, Context context)
  {
    this.service = service;
    this.gson = gson;
    this.context = context;
  }

  @Override
  public void onResponse(String result)
  {
    LogUtils.i("remind result ::: " + result);
    try {
      String str = result;
      String remindResult;
      // 返回内容是带转义的 JSON 字符串，先去掉外层引号和反斜杠
      if ((str.startsWith("\"")) && (str.endsWith("\"")))
      {
        str = str.substring(1, str.length() - 1);
        str = str.replace("\\", "");
        remindResult = str;

        RemindNewsModel remindNewsModel = this.gson.fromJson(remindResult, RemindNewsModel.class);
        Intent intent = new Intent();
        intent.putExtra("CONTENT_PARAMETER", remindNewsModel);
        intent.setAction("com.followMe.followMe.REMIND.NEWS");
        // StaticData is updated before the broadcast, so receivers that read it when the broadcast
        // arrives see the new counts.
        StaticData.remindNews.setA(remindNewsModel.getA());
        StaticData.remindNews.setB(remindNewsModel.getB());
        StaticData.remindNews.setC(remindNewsModel.getC());
        StaticData.remindNews.setF(remindNewsModel.getF());
        StaticData.remindNews.setM(remindNewsModel.getM());
        StaticData.remindNews.setT(remindNewsModel.getT());
        StaticData.remindNews.setU(remindNewsModel.getU());
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        LogUtils.i("remind send");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
