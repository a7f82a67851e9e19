/*
 * Error callback for the request queued by UserService.getSymbolKLineList. It logs the
 * VolleyError, then sends only the localized unknown_error text to the BaseHandler through
 * UserService.sendTextMessage. The error detail reaches the log alone.
 */
package com.solvator.followme.business;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;

class SymbolKLineErrorListener implements Response.ErrorListener {

	final UserService service;
	final BaseHandler handler;
	final Context context;

	SymbolKLineErrorListener(UserService service, BaseHandler handler,
			Context context) {
		this.service = service;
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void onErrorResponse(VolleyError arg) {
		LogUtils.e(arg.toString());
		UserService.sendTextMessage(handler,
				context.getString(R.string.unknown_error));
	}

}
