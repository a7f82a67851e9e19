/*
 * Shows a paged list of service fee records, grouped either by month or by day, for the follow or
 * trader side named by the launch intent. The list widget drives paging: its request listener
 * calls requestServiceFeeList, which builds a query from type, byMonth and the optional selected
 * record and hands it to ServiceFeeService. Its adapter listener then installs the loaded rows. In
 * monthly mode, tapping a row starts this same activity in daily mode with that row, which narrows
 * the query to the row's month. The search bar opens ServiceFeeSearchActivity with the same type.
 */
package com.solvator.followme.ui.activities.mine.trader.serviceFee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.ServiceFeeService;
import com.solvator.followme.httpprotocol.request.trader.serviceFee.GetTraderComissionDataTypeV2;
import com.solvator.followme.httpprotocol.response.CommonListResponse;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeModel;
import com.solvator.followme.ui.activities.mine.trader.serviceFee.search.ServiceFeeSearchActivity;
import com.solvator.followme.ui.adapter.trader.ServiceFeeAdapter;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ServiceFeeListActivity extends BaseActivity {
    public final static String TAG = ServiceFeeListActivity.class.getSimpleName();

    HeaderView headView;

    XListWithLoadingEx listView;

    TextView introduceView;

    LinearLayout searchLayout;

    /**
     * Rows last handed over by the list widget; the item click listener reads the tapped record
     * from here.
     */
    List feeList;
    BaseAdapter adapter;
    String type;
    boolean byMonth;
    private ServiceFeeModel model;
    private RequestQueue requestQueue;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.setClass(ServiceFeeListActivity.this, ServiceFeeListActivity.class);
            intent.putExtra("CONTENT_PARAMETER", type);
            intent.putExtra("CONTENT_PARAMETER_2", false);
            // ListView positions also count header views, so the header count is subtracted to
            // index feeList; the chosen record becomes the month filter of the daily list.
            intent.putExtra("CONTENT_PARAMETER_3", (ServiceFeeModel) feeList.get(position - listView.getHeaderViewCount()));
            startActivity(intent);
        }
    };

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(ServiceFeeListActivity.this, ServiceFeeSearchActivity.class);
            intent.putExtra("CONTENT_PARAMETER", type);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_fee_list);

        headView = (HeaderView) findViewById(R.id.head_view);
        listView = (XListWithLoadingEx) findViewById(R.id.listview);
        introduceView = (TextView) findViewById(R.id.apply_service_fee_introduce);
        searchLayout = (LinearLayout) findViewById(R.id.search);
        headView.bindActivity(this);

        Intent intent = getIntent();
        type = intent.getStringExtra("CONTENT_PARAMETER");
        // Defaults to true, so an intent without this extra opens the monthly list.
        byMonth = intent.getBooleanExtra("CONTENT_PARAMETER_2", true);

        // Null for the top-level list, in which case requestServiceFeeList sends no date range.
        model = intent.getParcelableExtra("CONTENT_PARAMETER_3");

        introduceView.setVisibility(byMonth ? View.VISIBLE : View.GONE);

        String header = byMonth ? getString(R.string.by_month) : getString(R.string.by_day);

        int resId = 0;
        // Any type other than "Follow", null included, gets the trader title.
        if ("Follow".equals(type)) {
            resId = R.string.follow_service_fee_check;
        } else {
            resId = R.string.trader_service_fee_check;
        }
        headView.setMainTitle(getString(resId));


        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        searchLayout.setOnClickListener(searchClickListener);

        // Only the monthly list opens a daily breakdown
        if (byMonth)
            listView.setOnItemClickListener(itemClickListener);

        listView.setNoDataPromptText(R.string.no_service_fee_check_record);
        // The widget calls back here whenever it needs a page, for the first load and for later
        // ones; its int argument is not used.
        listView.setRequestDataListener(new XListWithLoadingEx.RequestDataListener() {
            @Override
            public void requestData(int type) {
                requestServiceFeeList();
            }
        });
        listView.setAddAdapterListener(new XListWithLoadingEx.AddAdapterListener() {
            @Override
            public void addAdapter(ListView listView, List dataList) {
                // Kept so the item click listener can look up the record behind a tapped row.
                feeList = dataList;
                adapter = new ServiceFeeAdapter(ServiceFeeListActivity.this, dataList, byMonth);
                ServiceFeeListActivity.this.listView.setAdapter(adapter);
            }
        });


        // Starts the first load; it runs after both listeners are set because the widget uses them
        // to fetch and show data.
        listView.loadRequestData();

    }

    public final void requestServiceFeeList() {
        GetTraderComissionDataTypeV2 httpType = new GetTraderComissionDataTypeV2();
        GetTraderComissionDataTypeV2.GetTraderComissionV2RequestData data = new GetTraderComissionDataTypeV2.GetTraderComissionV2RequestData();
        // Asks for the page after the widget's current one, 15 rows at a time.
        data.setPageIndex(listView.getCurrentPage() + 1);
        data.setPageSize(15);
        data.setType(type);
        data.setByMonth(byMonth);
        if (model != null) {
            // Limit the query to the whole month of the selected record
            try {
                String endDate = model.getBizDate();
                // A record date of the form Y/M gives start Y-M-1 and end Y-M-N, where N comes
                // from DateUtils.getDayOfMonth called with the month number minus one. If the date
                // has no '/' or has non-numeric parts, the exception is thrown before either date
                // is set, so the request goes out without a range.
                String startDate = (endDate + "/1").replace("/", "-");
                String[] array = endDate.split("/");
                endDate = endDate + "/" + DateUtils.getDayOfMonth(Integer.valueOf(array[0]), Integer.valueOf(array[1]) - 1);
                endDate = endDate.replace("/", "-");
                data.setStartDate(startDate);
                data.setEndDate(endDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        httpType.setRequestType(84);
        httpType.setRequestData(data);
        // This local shadows the type field, which was already copied into the request above; the
        // Gson TypeToken tells the parser to build a CommonListResponse of ServiceFeeModel.
        Type type = new TypeToken<CommonListResponse<ServiceFeeModel>>() {
        }.getType();
        // The list widget's handler is passed so the service reports the outcome back to the
        // widget, and TAG labels the request.
        new ServiceFeeService().requestWithType(ServiceFeeListActivity.this,
                requestQueue, listView.getHandler(), httpType, TAG, type);
    }

}
