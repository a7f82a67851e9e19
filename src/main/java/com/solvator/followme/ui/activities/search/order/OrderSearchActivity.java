/*
 * Hosts an order search screen whose requests and list adapter depend on the caller's order type
 * and account. onCreate reads the order type, user or trader model and display flags from the
 * intent, then configures the inherited search view as an OrderSearchView. When the list asks for
 * a page, the request listener takes the request from that view and sends it through
 * FollowMeService. The add-adapter listener then builds the list adapter from the same mode,
 * account type and order type.
 */
package com.solvator.followme.ui.activities.search.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.response.CommonListResponse;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.search.CommonSearchActivity;
import com.solvator.followme.ui.activities.search.CommonSearchView;
import com.solvator.followme.ui.adapter.order.OrderAdapter;
import com.solvator.followme.ui.adapter.order.OrderFactory;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class OrderSearchActivity extends CommonSearchActivity {

    /**
     * Read from the intent in onCreate; -1 when the caller sent no order type.
     */
    int orderType;

    UserModel userModel;

    TraderModel traderModel;

    boolean isCustomerMode;

    /**
     * Derived from the models in onCreate; a trader model overrides a user model when both are
     * present.
     */
    int accountType;

    int userId;


    /**
     * Set only in onCreate, so page requests must not start before onCreate has run.
     */
    OrderSearchView searchView6;

    private boolean showFilterLine = true;

    @Override
    public final CommonSearchView createSearchView() {

        // Uses orderType as it stands when called; onCreate sets the type on the view again after
        // reading the intent.
        OrderSearchView searchView = new OrderSearchView(this);
        searchView.setOrderType(orderType);

        return searchView;
    }

    @Override
    public final XListWithLoadingEx.RequestDataListener createRequestDataListener() {

        return new XListWithLoadingEx.RequestDataListener() {
            @Override
            public void requestData(int pageIndex) {

                FollowMeService service = new FollowMeService();

                // Page index goes to the view, which builds a trader or customer request from its
                // filters.
                RequestDataType type = searchView6.getRequestDataType(pageIndex);

                // The anonymous TypeToken subclass keeps the generic argument, so the response is
                // parsed as a list of TraderOrderItem.
                Type responseType = new TypeToken<CommonListResponse<TraderOrderItem>>() {
                }.getType();
                service.requestWithType(OrderSearchActivity.this, requestQueue, listView.getHandler(), type, TAG, responseType);
            }
        };
    }

    @Override
    public final XListWithLoadingEx.AddAdapterListener createAddAdapterListener() {

        return new XListWithLoadingEx.AddAdapterListener() {
            @Override
            public void addAdapter(ListView listView, List dataList) {

                // The factory picks the adapter from customer mode, account type and order type,
                // so rows match the query that was sent.
                OrderAdapter orderAdapter =
                        OrderFactory.getInstance().
                                create(OrderSearchActivity.this,
                                        isCustomerMode,
                                        accountType,
                                        orderType,
                                        dataList);

                OrderSearchActivity.this.listView.setAdapter(orderAdapter);
            }
        };
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        orderType = intent.getIntExtra("CONTENT_PARAMETER", -1);
        userModel = intent.getParcelableExtra("CONTENT_PARAMETER_2");
        traderModel = intent.getParcelableExtra("CONTENT_PARAMETER_3");
        isCustomerMode = intent.getBooleanExtra("CONTENT_PARAMETER_4", false);
        showFilterLine = intent.getBooleanExtra("CONTENT_PARAMETER_5", true);

        // Throws ClassCastException if the inherited search view is not an OrderSearchView.
        searchView6 = (OrderSearchView) searchView;

        searchView6.setOrderType(orderType);
        searchView6.setUserInfo(userModel, traderModel);

        listView.setNoDataPromptText(R.string.no_match_order);

        searchView6.setScrollView(popLayout);

        if (!showFilterLine) {
            searchView6.hideThirdLine();
        }

        if (userModel != null) {
            accountType = userModel.getUserType();
            userId = userModel.getId();
        }

        // Checked after the user model, so with both models present the trader's id and type win.
        if (traderModel != null) {
            // a trader model always means the trader account type
            accountType = 1;
            userId = traderModel.getID();
        }

    }
}
