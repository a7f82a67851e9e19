/*
 * Runs the VIP customer order search. It reads the order type, a user or trader model and a flag
 * from the launching Intent, and passes them to the VipSearchView it builds. It keeps its own copy
 * of the user type and id for building adapters. Each page the list asks for is requested through
 * FollowMeService, using the filter that the search view assembles. Results are shown through an
 * OrderAdapter from OrderFactory, and scroll-to-bottom requests from the view arrive over the
 * default EventBus.
 */
package com.solvator.followme.ui.activities.search.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.event.ScrollBottomEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * VIP客户 订单搜索界面
 *
 */
public class VipCustomerSearchActivity extends CommonSearchActivity {

    /**
     * 内容 参数
     */
    int contentParameter;

    int userType;

    int userId;

    /**
     * 内容 参数2
     */
    UserModel userModel;

    /**
     * 内容 参数3
     */
    TraderModel traderModel;

    /**
     * 内容 flag
     */
    boolean contentFlag;

    /**
     * 搜索内容
     */
    VipSearchView searchView5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This registration is paired with the unregister in onDestroy; without that, the default
        // bus would keep delivering ScrollBottomEvent to a destroyed activity and keep holding it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // This is -1 when the extra is absent, and VipSearchView then leaves the order type out of
        // the filter parameter.
        contentParameter = intent.getIntExtra("CONTENT_PARAMETER", -1);
        userModel = intent.getParcelableExtra("CONTENT_PARAMETER_2");
        traderModel = intent.getParcelableExtra("CONTENT_PARAMETER_3");
        contentFlag = intent.getBooleanExtra("CONTENT_PARAMETER_4", false);

        // The cast holds only when the inherited searchView is the VipSearchView from
        // createSearchView; setOrderType is applied again here now that the extra has been read.
        searchView5 = (VipSearchView) searchView;
        searchView5.setOrderType(contentParameter);
        if (userModel != null) {
            searchView5.userType = userModel.getUserType();
            searchView5.userId = userModel.getId();
        }
        // This is checked after the user model, so when both extras are present the trader wins,
        // with user type 1 and the trader's ID.
        if (traderModel != null) {
            searchView5.userType = 1;
            searchView5.userId = traderModel.getID();
        }

        listView.setNoDataPromptText(R.string.no_match_order);

        searchView5.setScrollView(popLayout);

        //搜索条件保持一致
        UserModel userModel2 = userModel;
        TraderModel traderModel2 = traderModel;
        // Mirrors the view's user type and id into the activity's fields, which
        // createAddAdapterListener passes to OrderFactory; the same trader-over-user precedence
        // applies.
        if (userModel2 != null) {
            userType = userModel2.getUserType();
            userId = userModel2.getId();
        }
        if (traderModel2 != null) {
            userType = 1;
            userId = traderModel2.getID();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public final XListWithLoadingEx.AddAdapterListener createAddAdapterListener() {
        return new XListWithLoadingEx.AddAdapterListener() {
            @Override
            public void addAdapter(ListView listView, List data) {
                // The adapter is built from contentFlag, the activity's userType and
                // contentParameter, all read from the Intent in onCreate.
                OrderAdapter adapter = OrderFactory.getInstance().create(VipCustomerSearchActivity.this,
                        contentFlag, userType, contentParameter, data);
                VipCustomerSearchActivity.this.listView.setAdapter(adapter);
            }
        };
    }

    @Override
    public final XListWithLoadingEx.RequestDataListener createRequestDataListener() {
        return new XListWithLoadingEx.RequestDataListener() {
            @Override
            public void requestData(int page) {
                FollowMeService service = new FollowMeService();
                // The page number goes to the search view, which shifts it to a one-based page
                // index with a page size of 15.
                RequestDataType requestDataType = searchView5.getRequestDataType(page);
                // The anonymous TypeToken subclass keeps the generic argument, so Gson gets the
                // full CommonListResponse<TraderOrderItem> type to parse each page into.
                Type responseType = new TypeToken<CommonListResponse<TraderOrderItem>>() {
                }.getType();
                service.requestWithType(VipCustomerSearchActivity.this, requestQueue, listView.getHandler(),
                        requestDataType, TAG, responseType);
            }
        };
    }

    @Override
    public final CommonSearchView createSearchView() {
        VipSearchView view = new VipSearchView(VipCustomerSearchActivity.this);
        view.setOrderType(contentParameter);
        return view;
    }

    @Subscribe public void onEvent(ScrollBottomEvent event) {
        //滚动到底
        popLayout.post(new Runnable() {
            @Override public void run() {
                popLayout.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
