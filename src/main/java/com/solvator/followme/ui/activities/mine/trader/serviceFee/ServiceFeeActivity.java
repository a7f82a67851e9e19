/*
 * Shows a trader's service-fee summary screen and reloads it by pull-to-refresh. Each refresh
 * sends two requests: an account-info request, whose answer decides whether the trader fee row is
 * shown, and a commission request, whose summary answer fills the totals and the apply row. Both
 * handlers increment the shared pendingRequestCount, which the refresh listener resets to 0, and
 * the spinner is completed once the count reaches 2. Rows open list, record and explanation
 * screens. The apply screen and the explanation screen are opened for result, and a RESULT_OK
 * return refreshes the screen again.
 */
package com.solvator.followme.ui.activities.mine.trader.serviceFee;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.ServiceFeeService;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTraderCommissionDataType;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeAcountInfoModel;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeSummaryModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.TableView.TableViewItem;
import com.solvator.followme.widget.popupwindows.prompt.ServiceFeeApplyPromptPopupWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

@Deprecated
public class ServiceFeeActivity extends BaseActivity implements View.OnClickListener {
	HeaderView headerView;
	TableViewItem followServiceFeeCheckItem, serviceFeeCheckItem, traderServiceFeeItem, applyRecordItem;
	TextView nowCanApplyText, totalServiceFeeText, serviceFeeMoneyText, hasApplyText, applyServiceFeeIntroduceText, applyServiceFeeText;
	LinearLayout serviceFeeWhyLayout, applyServiceFeeLayout;
	PullToRefreshScrollView scrollView;
	private RequestQueue requestQueue;
	private ServiceFeeApplyPromptPopupWindow applyPromptPopupWindow;

	boolean accountInfoLoaded = false;//是否获取了加载带单信息
	/**
	 * Number of answers received in the current refresh round. Each of the two response handlers
	 * adds one, and reaching exactly 2 ends the pull-to-refresh spinner.
	 */
	int pendingRequestCount = 0;
	public static final String TAG = ServiceFeeActivity.class.getSimpleName();

	/**
	 * Runs once, 500 ms after onCreate posts to it. It limits pulling to the top edge and ends any
	 * refreshing state the view may be in.
	 */
	private Handler scrollStopHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			scrollView.onRefreshComplete();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_fee);
		headerView = (HeaderView) findViewById(R.id.head_view);
		followServiceFeeCheckItem = (TableViewItem) findViewById(R.id.follow_service_fee_check);
		serviceFeeCheckItem = (TableViewItem) findViewById(R.id.service_fee_check);
		traderServiceFeeItem = (TableViewItem) findViewById(R.id.trader_service_fee);
		applyRecordItem = (TableViewItem) findViewById(R.id.apply_record);
		nowCanApplyText = (TextView) findViewById(R.id.now_can_apply);
		totalServiceFeeText = (TextView) findViewById(R.id.total_service_fee);
		serviceFeeMoneyText = (TextView) findViewById(R.id.service_fee_money);
		hasApplyText = (TextView) findViewById(R.id.has_apply);
		applyServiceFeeIntroduceText = (TextView) findViewById(R.id.apply_service_fee_introduce);
		serviceFeeWhyLayout = (LinearLayout) findViewById(R.id.service_fee_why);
		applyServiceFeeLayout = (LinearLayout) findViewById(R.id.apply_service_fee);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
		applyServiceFeeText = (TextView) findViewById(R.id.apply_service_fee_text);

		headerView.bindActivity(this);
		followServiceFeeCheckItem.setOnClickListener(this);
		serviceFeeCheckItem.setOnClickListener(this);
		traderServiceFeeItem.setOnClickListener(this);
		applyRecordItem.setOnClickListener(this);
		serviceFeeWhyLayout.setOnClickListener(this);
		// The requests from this screen go through the shared Volley queue, tagged with TAG.
		requestQueue = VolleySingleton.getInstance().getRequestQueue();
		applyPromptPopupWindow = new ServiceFeeApplyPromptPopupWindow(this);
		scrollView.setOnRefreshListener(refreshListener);
		scrollStopHandler.sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * Always asks for page 1 with 15 items, using request type 63. The trader ID is filled only
	 * when a current user with account info exists; otherwise it is left unset. The summary part
	 * of the answer reaches summaryHandler, and the list part reaches commissionListHandler.
	 */
	public final void requestCommissions() {
		GetTraderCommissionDataType commissionDataType = new GetTraderCommissionDataType();
		GetTraderCommissionDataType.GetTraderCommissionData getTraderCommissionData = new GetTraderCommissionDataType.GetTraderCommissionData();
		getTraderCommissionData.setPageIndex(1);
		getTraderCommissionData.setPageSize(15);
		commissionDataType.setRequestType(63);
		commissionDataType.setRequestData(getTraderCommissionData);
		UserModel userModel = FollowMeApplication.currentUser;
		if (userModel != null && userModel.getAccountInfo() != null)
			getTraderCommissionData.setTraderID(userModel.getAccountInfo().getMT4Account());

		new TraderService().getTraderCommission(this, requestQueue, commissionListHandler, commissionDataType, TAG, summaryHandler);
	}

	private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
		@Override
		public final void onRefresh(PullToRefreshBase refreshView) {
			// Resetting before sending means the two answers of this round bring the count to 2,
			// even when an earlier round left it above 0.
			pendingRequestCount = 0;
			requestAccountInfo();
			requestCommissions();
		}
	};

	/**
	 * Uses request type 85 and carries no request data. The answer arrives in accountInfoHandler.
	 */
	final void requestAccountInfo() {
		RequestDataType type = new RequestDataType();
		type.setRequestType(85);
		new ServiceFeeService().getTraderAccountInfo(this, requestQueue, accountInfoHandler, type, TAG);
	}

	private Handler accountInfoHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Counted first, so a load counts once it has answered, whether it succeeded or failed.
			pendingRequestCount++;
			// 0: success, 1 and 2: failure
			switch (msg.what) {
			case 0:
				LogUtils.i("Get trader account info success");
				ServiceFeeAcountInfoModel model = msg.getData().getParcelable("CONTENT_PARAMETER");
				// The trader fee row is hidden with GONE, so it takes no space unless the model
				// reports a trader service fee.
				int visibility = model.hasTraderServiceFee() ? View.VISIBLE : View.GONE;
				traderServiceFeeItem.setVisibility(visibility);
				// This flag gates the trader fee row in onClick, so taps on it are ignored until a
				// successful answer has arrived.
				accountInfoLoaded = true;
				break;
			case 1:
			case 2:
				LogUtils.i("Get trader account info fail");
				new FollowMeToast(ServiceFeeActivity.this, R.string.data_load_fail, Gravity.BOTTOM);
				break;
			}

			if (pendingRequestCount == 2) {
				scrollView.onRefreshComplete();
			}
		}
	};

	/**
	 * Overrides nothing, so messages sent to it get only the handling that BaseHandler provides.
	 */
	private Handler commissionListHandler = new BaseHandler() {
	};

	private Handler summaryHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			pendingRequestCount++;
			switch (msg.what) {
			case 0:
				try {
					final ServiceFeeSummaryModel summary =  msg.getData().getParcelable("CONTENT_PARAMETER");
					// The amount shown is total minus applied. For example, a total of 120 with 45
					// applied shows 75.
					TextViewUtil.setValueWithDollar(ServiceFeeActivity.this, serviceFeeMoneyText, summary.getTotal() - summary.getApplied());
					TextViewUtil.setValueWithDollar(ServiceFeeActivity.this, hasApplyText, summary.getApplied());
					TextViewUtil.setValueWithDollar(ServiceFeeActivity.this, totalServiceFeeText, summary.getTotal());
					// Balances under 30 are displayed as 0. For example, 29.5 shows 0 and 30 shows
					// 30. The unmodified balance is still what the apply screen receives.
					double balance = summary.getBalance() < 30 ? 0 : summary.getBalance();
					TextViewUtil.setValueWithDollar(ServiceFeeActivity.this, nowCanApplyText, balance);

					applyServiceFeeIntroduceText.setText(R.string.service_fee_introduce_short);
					// From day 6 of the month onward the apply row gets no click listener and
					// greyed text, whatever the balance. For example, on day 6 it is disabled even
					// with a balance of 500.
					if (DateUtils.getDayOfMoth() > 5) {
						applyServiceFeeLayout.setOnClickListener(null);
						applyServiceFeeText.setTextColor(getResources().getColor(R.color.third_text_color));
					} else {
						if (summary != null) {
							// Within days 1 to 5 the row stays disabled when the balance is under
							// 30.
							if (summary.getBalance() < 30) {
								applyServiceFeeLayout.setOnClickListener(null);
								applyServiceFeeText.setTextColor(getResources().getColor(R.color.third_text_color));
							} else {
								applyServiceFeeLayout.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intent = new Intent();
										intent.setClass(ServiceFeeActivity.this, GetServiceFeeActivity.class);
										// Passes the real balance to GetServiceFeeActivity, not
										// the display value. Request code 10 brings the result
										// back to onActivityResult.
										intent.putExtra("CONTENT_PARAMETER",summary.getBalance());
										startActivityForResult(intent, 10);
									}
								});
							}
						}


					}
				} catch (Exception e) {
					// Errors while filling the views are only printed. The counter was already
					// incremented, so the completion check below still runs.
					e.printStackTrace();
				}

				break;
			case 1:
			case 2:
				new FollowMeToast(ServiceFeeActivity.this, R.string.data_load_fail, Gravity.BOTTOM);
				break;
			}
			if (pendingRequestCount == 2) {
				scrollView.onRefreshComplete();
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 10 is used for both the apply screen and the check-explain screen. Only RESULT_OK
		// starts a refresh.
		if (requestCode == 10) {
			if (resultCode == RESULT_OK) {
				// setRefreshing puts the pull-to-refresh view into its refreshing state, which
				// runs refreshListener and sends both requests again.
				scrollView.setRefreshing();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// One intent is reused, and each branch replaces its target class. A clicked view matches
		// at most one of these fields, so at most one screen starts.
		Intent intent = new Intent(this, ServiceFeeCheckExplainActivity.class);
		if (v == serviceFeeCheckItem) {
			intent.setClass(this, ServiceFeeCheckExplainActivity.class);
			startActivityForResult(intent, 10);
		}
		if (v == applyRecordItem) {
			intent.setClass(this, ServiceFeeApplyRecordActivity.class);
			startActivity(intent);
		}
		if (v == followServiceFeeCheckItem) {
			intent.setClass(this, ServiceFeeListActivity.class);
			// Both list branches open ServiceFeeListActivity, differing only in the first extra:
			// "Follow" here and "Trade" below. The second extra is true in both.
			intent.putExtra("CONTENT_PARAMETER", "Follow");
			intent.putExtra("CONTENT_PARAMETER_2", true);
			startActivity(intent);
		}
		if (v == traderServiceFeeItem && accountInfoLoaded) {
			intent.setClass(this, ServiceFeeListActivity.class);
			intent.putExtra("CONTENT_PARAMETER", "Trade");
			intent.putExtra("CONTENT_PARAMETER_2", true);
			startActivity(intent);
		}
		// The "why" area opens no screen; it shows the prompt popup centred over the window.
		if (v == serviceFeeWhyLayout)
			applyPromptPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}
}
