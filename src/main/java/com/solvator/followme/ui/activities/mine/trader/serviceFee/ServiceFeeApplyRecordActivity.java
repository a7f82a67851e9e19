/*
 * Lists a trader's service-fee apply records page by page inside a loading list widget. Whenever
 * the widget needs a page, it calls requestData, and requestApplyRecords sends a type 64
 * commission request with the widget's own handler as the receiver, so the widget handles the
 * answer. When data arrives, the widget calls addAdapter, which wraps the rows in a
 * ServiceFeeAdapter. onCreate sets both listeners before loadRequestData starts the first load.
 */
package com.solvator.followme.ui.activities.mine.trader.serviceFee;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.trader.GetTraderCommissionDataType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.adapter.trader.ServiceFeeAdapter;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

public class ServiceFeeApplyRecordActivity extends BaseActivity {
	HeaderView headerView;
	XListWithLoadingEx listView;
	BaseAdapter adapter;
	private RequestQueue requestQueue;
	public static final String TAG = ServiceFeeApplyRecordActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_fee_apply_record);
		headerView = (HeaderView) findViewById(R.id.head_view);
		listView = (XListWithLoadingEx) findViewById(R.id.listview);

		headerView.bindActivity(this);
		requestQueue = VolleySingleton.getInstance().getRequestQueue();
		listView.setDivider((int) getResources().getDimension(R.dimen.common_spacing));
		listView.setNoDataPromptText(R.string.no_request_data);
		listView.setRequestDataListener(new XListWithLoadingEx.RequestDataListener() {
			@Override
			public void requestData(int requestPageIndex) {
				requestApplyRecords();
			}
		});
		listView.setAddAdapterListener(new XListWithLoadingEx.AddAdapterListener() {
			@Override
			public void addAdapter(ListView listView, @SuppressWarnings("rawtypes") List data) {
				// A new adapter is created with the supplied data each time the widget calls this
				// listener.
				adapter = new ServiceFeeAdapter(ServiceFeeApplyRecordActivity.this,data, 1);
				ServiceFeeApplyRecordActivity.this.listView.setAdapter(adapter);
			}
		});
		// Must come after both listeners are set, because loading calls requestData and later
		// addAdapter.
		listView.loadRequestData();
	}

	public final void requestApplyRecords() {
		GetTraderCommissionDataType commissionDataType = new GetTraderCommissionDataType();
		GetTraderCommissionDataType.GetTraderCommissionData getTraderCommissionData = new GetTraderCommissionDataType.GetTraderCommissionData();
		// The page is one past the widget's current page. For example, a current page of 2
		// requests page 3, with 15 records per page.
		getTraderCommissionData.setPageIndex(listView.getCurrentPage() + 1);
		getTraderCommissionData.setPageSize(15);
		commissionDataType.setRequestType(64);
		commissionDataType.setRequestData(getTraderCommissionData);
		UserModel userModel = FollowMeApplication.currentUser;
		if (userModel != null && userModel.getAccountInfo() != null)
			getTraderCommissionData.setTraderID(userModel.getAccountInfo().getMT4Account());

		// The summary handler is null, so the answer goes only to the list widget's handler.
		new TraderService().getTraderCommission(this, requestQueue, listView.getHandler(), commissionDataType, TAG, null);
	}
}
