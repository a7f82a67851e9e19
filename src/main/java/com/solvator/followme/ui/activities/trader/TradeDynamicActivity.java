/*
 * Shows a paged list of trade dynamics. onCreate binds the header and list and registers two
 * listeners. It sets the row spacing, then starts the first load. For each page the widget calls
 * requestDataListener, whose reply goes to the widget's handler. addAdapterListener then wraps the
 * rows in a TradeDynamicAdapter.
 */
package com.solvator.followme.ui.activities.trader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.trader.GetTradeDynamicsDataType;
import com.solvator.followme.ui.adapter.trader.TradeDynamicAdapter;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

public class TradeDynamicActivity extends BaseActivity {
    RequestQueue requestQueue;
    private HeaderView headerView;
    XListWithLoadingEx listView;
    String tag = "TradeDynamicActivity";
    /**
     * Replaced by a new adapter each time the widget calls addAdapter.
     */
    TradeDynamicAdapter adapter;
    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @Override
        public void addAdapter(ListView listView, List datas) {
            adapter = new TradeDynamicAdapter(TradeDynamicActivity.this, datas);
            TradeDynamicActivity.this.listView.setAdapter(adapter);
        }
    };

    private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int currentPage) {
            TraderService service = new TraderService();
            GetTradeDynamicsDataType model = new GetTradeDynamicsDataType(); //顶层
            GetTradeDynamicsDataType.GetTradeDynamicsData requestData = new GetTradeDynamicsDataType.GetTradeDynamicsData();
            model.setRequestData(requestData);
            model.setRequestType(68);
            // The page number is read from the widget rather than from the callback argument;
            // widget page 0 becomes pageIndex 1, with 15 rows per page under request type 68.
            requestData.setPageIndex(listView.getCurrentPage() + 1);
            requestData.setPageSize(15);
            service.getTradeDynamics(TradeDynamicActivity.this, requestQueue, listView.getHandler(), model, tag);
        }
    };

    /**
     * Launches this screen from any context with no extras, since it needs no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TradeDynamicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_dynamic);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        headerView = (HeaderView) findViewById(R.id.head_view);
        listView = (XListWithLoadingEx) findViewById(R.id.fragment_trader_XListWithLoading);

        headerView.bindActivity(this);
        listView.setNoDataPromptText(R.string.no_trader_dynamic);
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);
        // getDimension returns pixels as a float and the cast truncates, so 10.5 px becomes a 10
        // px divider.
        int dividerHeight = (int) getResources().getDimension(R.dimen.list_view_spacing);
        listView.setDivider(dividerHeight);
        // Runs after both listeners are set so the first page can be requested and shown.
        listView.loadRequestData();
    }
}
