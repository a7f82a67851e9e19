/*
 * Receives the nickname lookup reply for the certification account screen. It stores the returned
 * model on the activity, rebinds the page with isUserHandlerCall true, then starts the trader
 * lookup for that user's id; TraderHandler receives that reply.
 */
package com.solvator.followme.ui.activities.official;

import android.os.Bundle;
import android.os.Message;

import com.solvator.followme.BaseHandler;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.trader.TraderGetByIdDataType;

class UserHandler extends BaseHandler {
    final CertificationAccountActivity activity;

    UserHandler(CertificationAccountActivity activity) {
        this.activity = activity;
    }

    @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                Bundle bundle = msg.getData();
                // The server model replaces the intent one on the activity, so the trader request
                // below uses the id from the reply.
                activity.userModel = bundle.getParcelable("CONTENT_PARAMETER");
                activity.bindUser(activity.userModel, true);

                TraderGetByIdDataType requestDataType = new TraderGetByIdDataType();
                TraderGetByIdDataType.TraderGetByIdData traderData =
                    new TraderGetByIdDataType.TraderGetByIdData();
                requestDataType.setRequestType(42);
                traderData.setTraderUserID(activity.userModel.getId());
                requestDataType.setRequestData(traderData);

                // The trader request carries the activity's TAG, so the onDestroy cancel reaches
                // it as well.
                TraderService traderService = new TraderService();
                traderService.getTraderById(activity, activity.requestQueue, activity.traderHandler,
                    requestDataType, CertificationAccountActivity.TAG);
                break;
            default:
                break;
        }
    }
}
