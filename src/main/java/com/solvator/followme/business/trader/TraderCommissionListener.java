/*
 * Parses a service fee reply whose JSON shape depends on the request type given at construction,
 * then reports a page of fee items to the handler. Type 63 is read as an accounting response: its
 * summary model goes to dictHandler, and its commission list supplies the items and page count.
 * Any other type is read as an apply response with its own item list. Both branches meet at one
 * response code check: code 0 sends the items and total page count to handler with what 0, while
 * other codes and exceptions send the unknown-error text.
 */
package com.solvator.followme.business.trader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.trader.ServiceFeeAccountingResponse;
import com.solvator.followme.httpprotocol.response.trader.ServiceFeeApplyResponse;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeModel;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeSummaryModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class TraderCommissionListener implements Response.Listener {
    final TraderService service;
    final Handler handler;
    /**
     * Request type of the call that created this listener; it is compared against 63 to choose
     * which response class Gson reads.
     */
    final int requestType;
    final Gson gson;
    /**
     * Optional second handler that receives only the type 63 summary; when it is null, that
     * message is skipped.
     */
    final Handler dictHandler;
    final Context context;

    TraderCommissionListener(TraderService service, Handler handler, int requestType, Gson gson, Handler dictHandler, Context context) {
        this.service = service;
        this.handler = handler;
        this.requestType = requestType;
        this.gson = gson;
        this.dictHandler = dictHandler;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        this.service.checkUnauthorizedMessage(jsonObject, this.handler);
        LogUtils.i("Get service fee response success : json = " + jsonObject.toString());

        try {
            LogUtils.i("request type = " + this.requestType);
            int responseCode;
            List<ServiceFeeModel> serviceFeeList;
            int totalPages;
            // Request type 63 returns the accounting list together with a summary.
            if (this.requestType == 63) {
                ServiceFeeAccountingResponse response = this.gson.fromJson(
                        jsonObject.toString(), new TraderCommissionAccountingTypeToken(this).getType());
                ServiceFeeAccountingResponse.ServiceFeeResponseData data = response.getData();
                responseCode = response.getResponseCode();
                ServiceFeeAccountingResponse.ServiceFeeResponseData.CommApplyList commissionList = data.getCommissionList();
                ServiceFeeSummaryModel summaryModel = data.getSummary();
                LogUtils.i("summaryModel is null  " + summaryModel);
                // getCommissionList() is dereferenced here for the first time, so a missing list
                // throws before any summary message and the catch sends the unknown-error text.
                totalPages = data.getCommissionList().getTotalPages();
                // The summary is sent before the response code is checked, so dictHandler gets it
                // even when the code turns out nonzero.
                if (this.dictHandler != null) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CONTENT_PARAMETER", summaryModel);
                    message.setData(bundle);
                    message.what = 0;
                    this.dictHandler.sendMessage(message);
                }

                serviceFeeList = commissionList.getItems();
            } else {
                ServiceFeeApplyResponse response = this.gson.fromJson(
                        jsonObject.toString(), new TraderCommissionApplyTypeToken(this).getType());
                ServiceFeeApplyResponse.ServiceFeeResponseData data = response.getData();
                responseCode = response.getResponseCode();
                serviceFeeList = data.getCommApplyList().getItems();
                totalPages = data.getCommApplyList().getTotalPages();
            }

            // Example: type 63 with code 0 yields two messages, the summary to dictHandler and
            // then the items to handler. Type 63 with code 5 yields the summary plus the
            // unknown-error text.
            if (responseCode == 0) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList) serviceFeeList);
                bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", totalPages);
                message.setData(bundle);
                message.what = 0;
                // A null handler suppresses only this item message; the error paths still pass
                // handler to sendTextMessage.
                if (this.handler != null) {
                    this.handler.sendMessage(message);
                }
            } else {
                TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
            }
        } catch (Exception e) {
            LogUtils.i("Parse service fee error = " + e.toString());
            TraderService.sendTextMessage(this.handler, this.context.getString(R.string.unknown_error));
        }

    }
}
