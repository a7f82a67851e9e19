/*
 * Order search over the trader's followers, showing open orders or order history depending on an
 * orderMode taken from the intent. The mode is set on the search view both in createSearchView and
 * again after super.onCreate. It also picks OrderAdapter6 for mode 1 and OrderAdapter7 otherwise.
 * Page requests take their parameters from the view and go through
 * TraderOrderService.getTraderFollowOrders with the list's handler.
 */
package com.solvator.followme.ui.activities.search.followerOrder;

import android.os.Bundle;
import android.widget.ListView;

import com.solvator.followme.R;
import com.solvator.followme.business.trader.TraderOrderService;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.ui.activities.search.CommonSearchActivity;
import com.solvator.followme.ui.activities.search.CommonSearchView;
import com.solvator.followme.ui.adapter.order.OrderAdapter6;
import com.solvator.followme.ui.adapter.order.OrderAdapter7;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

public class FollowerOrderSearchActivity extends CommonSearchActivity {
    FollowerOrderSearchView searchView4;
    /**
     * From CONTENT_PARAMETER, -1 when absent; only the value 1 is treated specially.
     */
    int orderMode;

    @Override
    public final XListWithLoadingEx.AddAdapterListener createAddAdapterListener() {
        return new XListWithLoadingEx.AddAdapterListener() {
            public void addAdapter(ListView listView, List list) {
                if (FollowerOrderSearchActivity.this.orderMode == 1) {
                    OrderAdapter6 adapter = new OrderAdapter6(FollowerOrderSearchActivity.this, list);
                    FollowerOrderSearchActivity.this.listView.setAdapter(adapter);
                } else {
                    OrderAdapter7 adapter = new OrderAdapter7(FollowerOrderSearchActivity.this, list);
                    FollowerOrderSearchActivity.this.listView.setAdapter(adapter);
                }
            }
        };
    }

    @Override
    public final XListWithLoadingEx.RequestDataListener createRequestDataListener() {
        return new XListWithLoadingEx.RequestDataListener() {
            public void requestData(int skipIdx) {
                RequestDataType requestType = searchView4.getRequestDataType(skipIdx);
                new TraderOrderService().getTraderFollowOrders(FollowerOrderSearchActivity.this, requestQueue, listView.getHandler(), requestType, TAG, null);
            }
        };
    }

    @Override
    public final CommonSearchView createSearchView() {
        FollowerOrderSearchView searchView = new FollowerOrderSearchView(this);
        // orderMode is assigned before super.onCreate, so it already holds the intent value if
        // this runs during the base setup.
        searchView.setOrderType(this.orderMode);
        return searchView;
    }

    @Override
    public void onCreate(Bundle icicle) {
        this.orderMode = getIntent().getIntExtra("CONTENT_PARAMETER", -1);
        super.onCreate(icicle);
        searchView4 = (FollowerOrderSearchView) searchView;
        // setOrderType only stores the mode and sets the title and picker visibility, so repeating
        // it on the cast view gives the same result.
        searchView4.setOrderType(this.orderMode);
        listView.setNoDataPromptText(R.string.no_match_order);
        // Hands the activity's popLayout to the view's time pickers; the view passes it to the
        // close picker only when it is non-null.
        searchView4.setScrollView(popLayout);
    }

}
