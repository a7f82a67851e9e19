/*
 * Applies a trader lookup reply to the certification account screen by writing the attention and
 * fans counts into that activity's views.
 */
package com.solvator.followme.ui.activities.official;

import android.os.Bundle;
import android.os.Message;

import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.model.trader.TraderInfoModel;
import com.solvator.basiclib.utils.LogUtils;

class TraderHandler extends BaseHandler {

    final CertificationAccountActivity activity;

    TraderHandler(CertificationAccountActivity activity) {
        this.activity = activity;
    }

    @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // Any failure here, such as the bundle lacking "CONTENT_PARAMETER_2" so that
                // traderInfo is null, is logged and leaves the counts as they were.
                try {
                    Bundle bundle = msg.getData();

                    TraderInfoModel traderInfo =
                        bundle.getParcelable("CONTENT_PARAMETER_2");
                    // Each text is the localized label, a space, then the count, e.g. the
                    // attention label followed by " 12".
                    activity.attentionView.setText(
                        activity.getString(R.string.attention) + " " + traderInfo.getAttentionCount());
                    activity.fansView.setText(
                        activity.getString(R.string.trader_msg_fans) + " " + traderInfo.getFansCount());
                } catch (Exception ex) {
                    LogUtils.e(ex.toString());
                }
                break;
            default:
                break;
        }
    }
}
