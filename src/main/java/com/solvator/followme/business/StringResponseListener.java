/*
 * Reads the plain-text reply of UserService.requestString. The tab-split fields yield a time
 * string, which is posted with what 0 under CONTENT_PARAMETER. Any exception, including a body
 * that is too short, posts an empty message with what 1 instead.
 */
package com.solvator.followme.business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.basiclib.utils.LogUtils;

class StringResponseListener implements Response.Listener {

	final Handler handler;
	final UserService service;

	StringResponseListener(UserService service, Handler handler) {
		this.service = service;
		this.handler = handler;
	}

	@Override
	public void onResponse(Object arg) {
		String result = (String) arg;
		try {
			char[] charactors = result.toCharArray();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < charactors.length; i++) {
				LogUtils.i(" " + charactors[i] + " " + (int) charactors[i]);
				if ('\t' == charactors[i]) {
					sb.append("T");
				}
				else {
					sb.append(charactors[i]);
				}
			}
			// 以制表符分隔，取第 5、6 个字段拼成时间
			String[] values = result.split("\t");
			// Zero-based indexes: for a body "A\tB\tC\tD\tE\tF" the result is "E F". A body with
			// five or fewer fields throws ArrayIndexOutOfBoundsException and ends in what 1.
			String time4 = values[4];
			String time5 = values[5];
			String time = time4 + " " + time5;
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("CONTENT_PARAMETER", time);
			message.setData(bundle);
			message.what = 0;
			handler.sendMessage(message);
		}
		catch (Exception ex) {
			handler.sendEmptyMessage(1);
		}
	}

}
