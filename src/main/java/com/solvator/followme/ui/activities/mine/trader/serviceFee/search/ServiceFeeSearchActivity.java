/*
 * Service fee search screen: it hands a ServiceFeeSearchView to the shared search activity, builds
 * each page request from that view's date range, and binds each result list to a
 * ServiceFeeAdapter. The fee type comes from the launching intent and is passed to the view after
 * the base onCreate has run.
 */
package com.solvator.followme.ui.activities.mine.trader.serviceFee.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.solvator.followme.R;
import com.solvator.followme.business.trader.ServiceFeeService;
import com.solvator.followme.httpprotocol.response.CommonListResponse;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeModel;
import com.solvator.followme.ui.activities.search.CommonSearchActivity;
import com.solvator.followme.ui.activities.search.CommonSearchView;
import com.solvator.followme.ui.adapter.trader.ServiceFeeAdapter;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ServiceFeeSearchActivity extends CommonSearchActivity {

    /**
     * Created in onCreate before the superclass runs, so that createSearchView can return it.
     */
    ServiceFeeSearchView searchView2;

    @Override
    public final XListWithLoadingEx.RequestDataListener createRequestDataListener() {
        return new XListWithLoadingEx.RequestDataListener() {
            @Override
            public void requestData(int page) {

                // Gson needs a TypeToken subclass to keep the generic element type, so the
                // response parses into ServiceFeeModel items.
                Type type = new TypeToken<CommonListResponse<ServiceFeeModel>>() {
                }.getType();
                final ServiceFeeService service = new ServiceFeeService();
                // The request body comes from the search view, built from
                // listView.getCurrentPage() rather than from the page argument.
                service.requestWithType(ServiceFeeSearchActivity.this,
                        requestQueue, listView.getHandler(), searchView.getRequestDataType(listView.getCurrentPage()), TAG, type);
            }
        };
    }

    @Override
    public final XListWithLoadingEx.AddAdapterListener createAddAdapterListener() {
        return new XListWithLoadingEx.AddAdapterListener() {
            @Override
            public void addAdapter(ListView view, List list) {
                // Each load builds a new adapter over the list it is given and replaces the
                // previous one.
                ServiceFeeAdapter adapter = new ServiceFeeAdapter(ServiceFeeSearchActivity.this, list, false);
                listView.setAdapter(adapter);
            }
        };
    }

    @Override
    public final CommonSearchView createSearchView() {
        return searchView2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so that createSearchView returns this view, not null, if the
        // base class asks for it during creation.
        searchView2 = new ServiceFeeSearchView(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // CONTENT_PARAMETER holds the fee type string. A missing extra yields null, which is then
        // placed in the request's type field.
        String type = intent.getStringExtra("CONTENT_PARAMETER");
        searchView2.setType(type);
        listView.setNoDataPromptText(R.string.no_match_service_fee_check_record);
    }
}
