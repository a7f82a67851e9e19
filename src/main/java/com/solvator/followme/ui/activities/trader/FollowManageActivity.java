/*
 * Lets the user start, change or cancel copying one trader's orders. Two cyclic wheels give an
 * integer part (0–20) and a two-digit fraction (00–99), which combine into one follow value, and
 * two tappable areas choose forward or reverse direction. In edit mode, the first window focus
 * requests the existing follow, and existFollowHandler restores the strategy, direction and wheel
 * positions from the reply. The bottom button sends request type 40, and the cancel paths send
 * type 39. followHandler shows the outcome; after a success it returns result extras, sends a
 * local broadcast and finishes. The fields direction, strategyType, followSetting and requestMode
 * are shared between the request and the result intent.
 */
package com.solvator.followme.ui.activities.trader;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.trader.FollowTraderDataType;
import com.solvator.followme.httpprotocol.request.trader.GetExistFollowDataType;
import com.solvator.followme.model.report.VALLFollowReportModel;
import com.solvator.followme.ui.adapter.WheelViewTextAdapter;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.HeaderView;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.popupwindow.CommitPopupWindow;
import com.solvator.followme.widget.wheelview.OnWheelChangedListener;
import com.solvator.followme.widget.wheelview.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 跟随页面
 */
public class FollowManageActivity extends BaseActivity implements View.OnClickListener {


	static final public String TAG = FollowManageActivity.class.getSimpleName();
	/**
	 * Intent extra keys read in onCreate. The same literal strings are reused as keys in the
	 * result intent built in followHandler.
	 */
	private final static String CONTENT_TRADER_USER_ID = "CONTENT_PARAMETER";
	private final static String CONTENT_STRATEGY_TYPE = "CONTENT_PARAMETER_2";
	private final static String CONTENT_REQUEST_MODE = "CONTENT_PARAMETER_3";
	private final static String CONTENT_TRADER_ACCOUNT_INDEX = "CONTENT_PARAMETER_4";
	/**
	 * Message code that followHandler posts to itself 2500 ms after a success, to deliver the
	 * result and close the screen.
	 */
	private final static int DETAIL_REFRESH = 601;
	private final static String BROKER_INFO_PARAMETER = "CONTENT_PARAMETER_5";
	HeaderView headerView;
	RequestQueue requestQueue;
	TextView wheelTitle, introduceText, typeText, positiveAreaText, reverseAreaText;
	WheelView handWheel, multipleWheel;
	RelativeLayout positiveLayout, reverseLayout;
	WheelViewTextAdapter multipleAdapter, hourAdapter;
	CommitPopupWindow commitPopup;
	PromptPopupWindow promptPopup;

	private Button bottomButton;
	int traderUserId;
	int direction = 1;//1是正向，0是反向

	int strategyType;
	/**
	 * Set only from the exist-follow reply. The header action uses it to choose between the commit
	 * popup and the confirm dialog.
	 */
	boolean isFollowed;
	boolean isEditing;
	private int traderAccountIndex = 0;

	VALLFollowReportModel followReport;
	/**
	 * Guards onWindowFocusChanged so the edit-mode load runs once, not on every focus regain.
	 */
	public boolean focusHandled = false;

	/*加载已有跟随设置的结果*/
	private Handler existFollowHandler = new BaseHandler() {
		// Message codes: 0 is a loaded reply, 1 is a failed load, 998 scrolls to defaults, 999
		// applies the saved value, 1000 closes the screen.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if (promptPopup != null && promptPopup.isShowing()) {
					promptPopup.closeLater(1);
				}

				Bundle data = msg.getData();
				// The reply bundle carries the report under "CONTENT_PARAMETER" and the followed
				// flag under "CONTENT_PARAMETER_2".
				followReport = data.getParcelable("CONTENT_PARAMETER");
				isFollowed = data.getBoolean("CONTENT_PARAMETER_2");
				// The server's strategy type replaces the intent value, so later validation in
				// onClick and the next request use it.
				strategyType = followReport.getStrategyType();
				//设置界面
				setupWheelViews(followReport.getStrategyType());
				//设置正反向
				if (followReport.getDirection() == 1) {
					positiveAreaText.setTextAppearance(FollowManageActivity.this, R.style.text_color_f74b1f_15sp);
					reverseAreaText.setTextAppearance(FollowManageActivity.this, R.style.text_color_333333_15sp);
					positiveLayout.setBackgroundResource(R.drawable.shape_red);
					reverseLayout.setBackgroundResource(0);
					direction = 1;
				} else {
					positiveLayout.setBackgroundResource(0);
					reverseLayout.setBackgroundResource(R.drawable.shape_red);
					direction = 0;
					positiveAreaText.setTextAppearance(FollowManageActivity.this, R.style.text_color_333333_15sp);
					reverseAreaText.setTextAppearance(FollowManageActivity.this, R.style.text_color_f74b1f_15sp);
				}
				// The saved value is not applied here; it is posted as message 999 one second
				// later, after setupWheelViews has rebuilt the wheels.
				sendEmptyMessageDelayed(999,1000);
				break;
			case 1:
				// requestExistFollow increments the counter before each send, so failures at
				// counts 1, 2 and 3 resend. That allows at most four requests before the fail text
				// is shown and finish is posted as message 1000 after 2001 ms.
				if (loadRetryCount <= 3) {
					requestExistFollow();
				} else {
					if (promptPopup != null && promptPopup.isShowing()) {
						promptPopup.setPromptText(getString(R.string.load_follow_message_fail), false);
						promptPopup.closeLater(2);
						// The finish is scheduled only while the prompt is showing.
						sendEmptyMessageDelayed(1000, 2001);
					}
				}


				break;
			case 1000:
				finish();
				break;
			case 998://延迟后滚动到默认值
				// Default fraction index is 1 ("01", 0.01) for special brokers and 10 ("10", 0.10)
				// otherwise under strategy 1. Any other strategy uses 50 ("50", 0.50). The hand
				// wheel stays at 0.
				handWheel.scroll(0, 0);
				int scroll = isSpecialBroker() ? 1 : 10;

				if (strategyType != 1) {
					scroll = 50;
				}
				multipleWheel.scroll(scroll, 0);
				break;
			case 999://跟随预设值
				// Splits the saved value into the two wheels; for example, "1.25" becomes 125,
				// then hand 1 and fraction 25. Rounding keeps values like 0.29, whose product with
				// 100 falls just under 29 in floating point, at 29.
				int intValue = (int) Math.round(Double.valueOf(followReport.getFollowSetting()) * 100);

				int iHand, iMultiple;

				iHand = intValue / 100;
				iMultiple = intValue % 100;
				// Negative parts are clamped to 0, so the wheels are never asked to scroll
				// backwards.
				if (iHand <= 0) {
					iHand = 0;
				}
				if (iMultiple <= 0) {
					iMultiple = 0;
				}
				//高亮选中项
				if(iHand==0){

					// The changing listeners restyle items only when the wheel changes; for a zero
					// part the highlight is applied here directly.
					highlightWheelItem("0", hourAdapter);
				}

				handWheel.scroll(iHand, 0);
				if(iMultiple==0){

					highlightWheelItem("00", multipleAdapter);
				}
				multipleWheel.scroll(iMultiple, 0);
				break;
			}

		}
	};
	/**
	 * In edit mode the header action cancels the follow. Otherwise it returns RESULT_OK with the
	 * request-mode extra set to true and closes.
	 */
	private View.OnClickListener headerClickListener = new View.OnClickListener() {


		@Override public void onClick(View v) {
			//编辑跟随
			if (isEditing) {
				if (!isFollowed) {

					// The commit popup's confirm button runs commitClickListener, which also sends
					// a cancel request.
					commitPopup.showAtLocation(bottomButton, Gravity.CENTER, 0, 0);
				} else {
					CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(
							FollowManageActivity.this);
					builder.setMessage(R.string.cancel_follow_prompt);
					builder.setPositiveButton(R.string.confirm,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									// Mode 1 with setting 0 maps to request type 39 in
									// sendFollowRequest.
									sendFollowRequest(1, 0);
									promptPopup.showAtLocation(bottomButton, Gravity.CENTER, 0, 0);
									promptPopup.setPromptText(getString(R.string.cancel_follow_request),
											true);
								}
							});

					builder.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();

				}
			} else {
				Intent intent = new Intent();
				intent.putExtra(CONTENT_REQUEST_MODE, true);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	};
	/**
	 * Strategy type 1 selects the hand texts, and any other value selects the multiple texts. The
	 * introduction has separate variants for special brokers. Both value lists and adapters are
	 * rebuilt on each call, including the second call made with the server's type.
	 */
	final void setupWheelViews(int type) {
		int hambergerRid = type == 1 ? R.string.gdssxd : R.string.ablxd;
		int traderSettingRid = type == 1 ? R.string.szxdss : R.string.szxdbs;

		int introduceRid = 0;
		if(isSpecialBroker()){
			introduceRid = type == 1 ? R.string.follow_introduce_hand_fh :
					R.string.follow_introduce_times_fh;
		} else {
			introduceRid = type == 1 ? R.string.follow_introduce_hand :
					R.string.follow_introduce_times;
		}
		int typeRid = type == 1 ? R.string.hand : R.string.multiple;
		headerView.setMainTitle(hambergerRid);
		wheelTitle.setText(traderSettingRid);
		introduceText.setText(introduceRid);
		typeText.setText(typeRid);

		handWheel.setCyclic(true);
		multipleWheel.setCyclic(true);
		handValues = new ArrayList<>();
		multipleValues = new ArrayList<>();

		// 21 hand items, "0" to "20", so the integer part never exceeds 20.
		for (int i = 0; i <= 20; i++) {
			handValues.add(String.valueOf(i));
		}

		// Zero-padding keeps the fraction at two digits, so index 5 gives "05" and 1 + "05" parses
		// as 1.05, not 1.5.
		for (int i = 0; i <= 99; i++) {
			String tmp = "";
			if (i <= 9) {
				tmp += "0";
			}
			tmp += i;
			multipleValues.add(tmp);
		}

		hourAdapter = new WheelViewTextAdapter(this,
				handValues,
				0,
				26,
				18);

		handWheel.setViewAdapter(hourAdapter);
		handWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Matches the selected item by its text, because highlightWheelItem compares
				// strings rather than indexes.
				String curText = (String) hourAdapter.getItemText(wheel.getCurrentItem());
				highlightWheelItem(curText, hourAdapter);
			}
		});
		multipleAdapter = new WheelViewTextAdapter(this,
				multipleValues,
				0,
				26,
				18);
		multipleWheel.setViewAdapter(multipleAdapter);
		multipleWheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String curText = (String) multipleAdapter.getItemText(wheel.getCurrentItem());
				highlightWheelItem(curText, multipleAdapter);
			}
		});



	}

	private void sendFollowRequest(int requestMode, double followSetting) {
		FollowTraderDataType followTraderDataType = new FollowTraderDataType();
		// Mode 0 (follow or edit) maps to type 40, and every other mode maps to 39 (cancel).
		int request = requestMode == 0 ? 40
				: 39;
		// Kept so that DETAIL_REFRESH reports isFollow as true only after a mode 0 request.
		this.requestMode = requestMode;
		followTraderDataType.setRequestType(request);
		FollowTraderDataType.FollowTraderData data =
				new FollowTraderDataType.FollowTraderData();
		data.setDirection(direction);
		data.setStrategyType(strategyType);
		data.setFollowSetting(followSetting);
		data.setTraderUserID(traderUserId);
		// The follower side is always the logged-in user's current account index.
		data.setFollowAccountIndex(
				FollowMeApplication.currentUser.getAccountInfo().getAccountIndex());
		data.setTraderAccountIndex(traderAccountIndex);
		followTraderDataType.setRequestData(data);
		new MineService().followTrader(this, requestQueue, followHandler, followTraderDataType, TAG);
	}

	int loadRetryCount = 0;

	/**
	 * Sends request type 37 with the trader id, the follower account index and the trader account
	 * index. The reply arrives in existFollowHandler, which resends on failure while the counter
	 * allows.
	 */
	final void requestExistFollow() {



		loadRetryCount++;

		GetExistFollowDataType getExistFollowDataType = new GetExistFollowDataType();
		GetExistFollowDataType.GetExistFollowData data =
				new GetExistFollowDataType.GetExistFollowData();
		getExistFollowDataType.setRequestType(37);
		data.setTraderID(traderUserId);
		data.setFollowerAccountIndex(
				FollowMeApplication.currentUser.getAccountInfo().getAccountIndex());
		data.setTradeUserAccountIndex(traderAccountIndex);
		getExistFollowDataType.setRequestData(data);
		new TraderService().getExistFollow(this, requestQueue, existFollowHandler, getExistFollowDataType,
				TAG);
	}

	/**
	 * Broker ids 3, 4 and 5 count as special. They lower the hand minimum to 0.01, select the _fh
	 * texts and set the default fraction to "01".
	 */
	final boolean isSpecialBroker(){

		int brokerId = FollowMeApplication.currentUser.getAccountInfo().getBrokerId();
		boolean is = FollowMeApplication.currentUser != null
				&& FollowMeApplication.currentUser.getAccountInfo() != null
				&& (brokerId == 4
				|| brokerId == 5
				|| brokerId == 3);

		LogUtils.i("loginBrokerId = "+this.brokerId);

		return  is;
	}


	/**
	 * Walks every view the adapter has created. An item whose text equals itemText becomes 26 sp
	 * in the orange main colour, and every other item is reset to 18 sp in the secondary text
	 * colour.
	 */
	public final void highlightWheelItem(String itemText, WheelViewTextAdapter adapter) {
		ArrayList<View> arrayList = adapter.getTestViews();
		int size = arrayList.size();
		TextView textvew = null;
		for (int i = 0; i < size; i++) {
			textvew = (TextView) arrayList.get(i);
			if (itemText.equals(textvew.getText().toString())) {
				textvew.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						26.0F);
				textvew.setTextColor(
						getResources().getColor(R.color.main_color_orange));
			} else {
				textvew.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						18.0F);
				textvew.setTextColor(
						getResources().getColor(R.color.second_text_color));
			}
		}
	}
	//停止操作
	@Override public void onBackPressed() {
		// While the prompt is showing and the queue has issued request numbers, Back cancels every
		// request tagged TAG and closes the prompt instead of leaving the screen.
		if (promptPopup != null && promptPopup.isShowing()
				&& requestQueue != null && requestQueue.getSequenceNumber() > 0) {
			promptPopup.setPromptText(getString(R.string.cancel_follow), false);
			promptPopup.closeLater(2);
			requestQueue.cancelAll(TAG);
		} else {
			super.onBackPressed();
		}
	}

	private ArrayList<String> handValues, multipleValues;

	@Override
	public void onClick(View v) {

		// Bottom button handler: the wheel indexes map straight into the value lists built in
		// setupWheelViews.
		int hourIndex = handWheel.getCurrentItem();
		int multipleIndex = multipleWheel.getCurrentItem();

		String hourValue = handValues.get(hourIndex);
		String multipleValue = multipleValues.get(multipleIndex);
		double settingValue;
		try {
			// Example: hand index 2 with fraction index 5 gives "2.05", which parses to 2.05.
			settingValue = Double.valueOf(hourValue + "." + multipleValue);
		} catch (Exception e) {
			new FollowMeToast(this, getString(R.string.data_is_error));
			return;
		}
		// Zero is always rejected. Only strategy 1 adds a lower bound, 0.01 for special brokers
		// and 0.1 otherwise, so 0.05 passes for a special broker but not for others.
		if (settingValue == 0) {
			new FollowMeToast(this, getString(R.string.can_not_follow_with_zero));
			return;
		} else {
			//判断是否为0.01
			if(FollowMeApplication.currentUser!=null && FollowMeApplication.currentUser.getAccountInfo()!=null){
				//手数下限：特殊经纪商0.01，其他0.1
				if(isSpecialBroker()){
					if(strategyType == 1 && settingValue < 0.01){
						new FollowMeToast(this, getString(R.string.follow_hand_to_low_fh));
						return;
					}
				} else {
					if(strategyType == 1 && settingValue < 0.1){
						new FollowMeToast(this, getString(R.string.follow_hand_to_low));
						return;
					}
				}

			} else {
				new FollowMeToast(this, getString(R.string.user_exception));
				return;
			}
		}

		promptPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		// Stored for the "CONTENT_PARAMETER_5" extra returned after success.
		followSetting = settingValue;
		sendFollowRequest(0, settingValue);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow_manage);

		// Requests are tagged with TAG on this shared queue, which lets onBackPressed cancel only
		// this screen's requests.
		requestQueue = VolleySingleton.getInstance().getRequestQueue();
		Intent intent = getIntent();
		// Missing trader or strategy extras become -1. A strategy of -1 defers wheel setup to the
		// exist-follow reply.
		traderUserId = intent.getIntExtra(CONTENT_TRADER_USER_ID, -1);
		strategyType = intent.getIntExtra(CONTENT_STRATEGY_TYPE, -1);
		isEditing = intent.getBooleanExtra(CONTENT_REQUEST_MODE, false);
		traderAccountIndex = intent.getIntExtra(CONTENT_TRADER_ACCOUNT_INDEX, 0);
		brokerId = intent.getIntExtra(BROKER_INFO_PARAMETER, -1);

		headerView = (HeaderView) findViewById(R.id.head_view);
		headerView.bindActivity(this);


		commitPopup = new CommitPopupWindow(this, commitClickListener);
		commitPopup.setTitle(getString(R.string.sure_to_cancel_follow));

		headerView.setOperateClickListener(headerClickListener);
		positiveAreaText = (TextView) findViewById(R.id.area1);
		reverseAreaText = (TextView) findViewById(R.id.area2);


		positiveLayout = (RelativeLayout) findViewById(R.id.foward_positive);
		reverseLayout = (RelativeLayout) findViewById(R.id.foward_reverse);
		reverseLayout.setOnClickListener(directionClickListener);
		positiveLayout.setOnClickListener(directionClickListener);

		wheelTitle = (TextView) findViewById(R.id.wheel_title);
		introduceText = (TextView) findViewById(R.id.introduce);
		typeText = (TextView) findViewById(R.id.type);
		bottomButton = (Button) findViewById(R.id.activity_trader_detail_bottom);
		bottomButton.setOnClickListener(this);
		bottomButton.setSelected(true);

		//wheel
		handWheel = (WheelView) findViewById(R.id.wheelView01);
		multipleWheel = (WheelView) findViewById(R.id.wheelView02);
		handWheel.setItemHeight(DisplayUtils.dip2px(this, 35));
		multipleWheel.setItemHeight(DisplayUtils.dip2px(this, 35));


		// With a known strategy, the wheels are built now and moved to defaults one second later
		// through message 998.
		if (strategyType != -1) {
			setupWheelViews(strategyType);
			existFollowHandler.sendEmptyMessageDelayed(998, 1000);
		}

		promptPopup = new PromptPopupWindow(this);
		promptPopup.setPromptText(getString(R.string.send_follow_request), true);

		// Only edit mode shows the cancel subtitle; the header action's cancel branch is also
		// gated on isEditing.
		if (isEditing) {
			headerView.setSubtitleText(R.string.follow_cancel);
		}

	}

	double followSetting = 0;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The first focus gain in edit mode shows the loading prompt and starts the exist-follow
		// request.
		if (hasFocus && !focusHandled) {

			if (isEditing) {
				if (promptPopup != null) {
					promptPopup.setPromptText(getString(R.string.load_follow_message), true);
					promptPopup.showAtLocation(bottomButton, Gravity.CENTER, 0, 0);
				}
				requestExistFollow();

			}
			focusHandled = true;
		}
	}

	int requestMode;
	private int brokerId;

	/**
	 * Message codes: 0 is success, 1 and 2 are failures, DETAIL_REFRESH finishes with the result.
	 */
	private Handler followHandler = new BaseHandler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			boolean isFollow = false;
			switch (msg.what) {
			case 0:

				// Shows the server's success text, dismisses the commit popup if it is open, and
				// schedules DETAIL_REFRESH 2500 ms later so the text stays readable.
				String successString = msg.getData().getString("CONTENT_PARAMETER", "");
				promptPopup.setPromptText(successString, false);
				promptPopup.closeLater(2);
				if (commitPopup != null && commitPopup.isShowing()) {
					commitPopup.dismiss();
				}
				sendEmptyMessageDelayed(DETAIL_REFRESH, 2500);
				String event = "click_editfollow";
				MobclickAgent.onEvent(FollowManageActivity.this, event);
				break;
			case 1:
			case 2:
				// A blank server message falls back to the generic request_fail text.
				String failString = msg.getData().getString("CONTENT_PARAMETER");
				String resultString = getString(R.string.request_fail);
				if (!StringUtils.isBlank(failString)) {
					resultString = failString;
				}
				promptPopup.setPromptText(resultString, false);
				promptPopup.closeLater(2);
				break;
			case DETAIL_REFRESH:
				// One intent serves as both the activity result and the local broadcast. It
				// carries the trader id, the follow flag, the setting, the strategy and the
				// direction.
				Intent intent = new Intent();
				intent.putExtra("CONTENT_PARAMETER_2", true);
				intent.putExtra(CONTENT_REQUEST_MODE, true);
				intent.putExtra(CONTENT_TRADER_USER_ID, traderUserId);

				// requestMode 0 means a follow or edit was sent; any other value means a cancel.
				isFollow = requestMode == 0 ? true : false;
				intent.putExtra("CONTENT_PARAMETER_4", isFollow);
				intent.putExtra("CONTENT_PARAMETER_5", followSetting);
				intent.putExtra("CONTENT_PARAMETER_6", strategyType);
				intent.putExtra("CONTENT_PARAMETER_7", direction);

				setResult(RESULT_OK, intent);

				intent.setAction("com.followMe.followMe.trader.follow.status.change");
				LocalBroadcastManager.getInstance(FollowManageActivity.this).sendBroadcast(intent);
				finish();
			}
		}
	};
	/**
	 * Confirm action of the commit popup: sends a cancel request (mode 1, setting 0) and shows the
	 * progress prompt.
	 */
	private View.OnClickListener commitClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			sendFollowRequest(1, 0);
			promptPopup.showAtLocation(bottomButton, Gravity.CENTER, 0, 0);
			promptPopup.setPromptText(getString(R.string.cancel_follow_request), true);
		}
	};
	private View.OnClickListener directionClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Any view other than positiveLayout selects reverse (0). The styling matches the
			// restore in existFollowHandler case 0.
			if (v == positiveLayout) {
				positiveAreaText.setTextAppearance(FollowManageActivity.this, R.style.text_color_f74b1f_15sp);
				reverseAreaText.setTextAppearance(FollowManageActivity.this, R.style.text_color_333333_15sp);
				positiveLayout.setBackgroundResource(R.drawable.shape_red);
				reverseLayout.setBackgroundResource(0);
				direction = 1;
			} else {
				positiveLayout.setBackgroundResource(0);
				reverseLayout.setBackgroundResource(R.drawable.shape_red);
				direction = 0;
				positiveAreaText.setTextAppearance(FollowManageActivity.this, R.style.text_color_333333_15sp);
				reverseAreaText.setTextAppearance(FollowManageActivity.this, R.style.text_color_f74b1f_15sp);
			}


		}
	};
}
