/*
 * Fills search suggestion rows from a mixed list whose entries are either plain strings or
 * TraderModel objects. A string shows only the name and hides the broker badge. A trader shows its
 * nickname and a broker badge. Entries of any other type leave the row's views as they were.
 */
package com.solvator.followme.ui.adapter.trader;

import android.content.Context;
import android.view.View;

import com.solvator.followme.R;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.followme.widget.BrokerTypeImage;

import java.util.List;

public class SearchUserNameTipAdapter extends CommonAdapter {
    private Context tipContext;

    public SearchUserNameTipAdapter(Context context, List list) {
        super(context, list, R.layout.item_search_user_name_tip);
        this.tipContext = context;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item, int i) {
        if (item instanceof String) {
            viewHolder.setText2(R.id.username, (String) item);
            viewHolder.findView(R.id.broker_type_image).setVisibility(View.GONE);
        }
        if (item instanceof TraderModel) {
            TraderModel traderModel = (TraderModel) item;
            viewHolder.setText2(R.id.username, traderModel.getNickName());

            BrokerTypeImage brokerTypeImage = (BrokerTypeImage) viewHolder.findView(R.id.broker_type_image);
            // Made visible again because a reused row may have been hidden by an earlier string
            // entry.
            brokerTypeImage.setVisibility(View.VISIBLE);
            // Broker id 5 passes 20 as the second setType argument, and any other id passes 16.
            if (traderModel.getBrokerId() == 5) {
                brokerTypeImage.setType(traderModel.getBrokerId(), 20);
            } else {
                brokerTypeImage.setType(traderModel.getBrokerId(), 16);
            }
        }
    }
}
