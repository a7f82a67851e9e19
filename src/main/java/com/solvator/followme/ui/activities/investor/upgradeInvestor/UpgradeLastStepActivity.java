/*
 * Final step of the investor upgrade, offering three exits: back to the personal page, to broker
 * account selection, or on to the broker's own site. The broker id comes from the intent, normally
 * put there by start. Brokers 1 and 2 open their page in a browser at once. Any other broker first
 * saves the upgrade state on the server, and only resultHandler, on success, closes all investor
 * screens and opens the broker-specific page. Both paths choose the address from brokerId with the
 * same comparisons.
 */
package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.httpprotocol.request.investor.SaveUpgradeStateRequestDataType;
import com.solvator.followme.ui.activities.user.ChooseBrokerAccountActivity;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.UpgradeTraderHeader;

/**
 *
 * 升级的最后一步页面
 *
 *
 *
 */

public class UpgradeLastStepActivity extends InvestorActivity {
    /**
     * Tag attached to the save request sent through FollowMeService.
     */
    public static final String requestTag = UpgradeLastStepActivity.class.getSimpleName();
	//标题
	UpgradeTraderHeader header;

	//进度条
	PromptPopupWindow promptWindow;

	//请求队列与三个页面按钮
	RequestQueue requestQueue;
	private TextView brokerPageView;
	private TextView accountPageView;
	private Button personPageButton;
	/**
	 * -1 when the activity is launched without the extra; otherwise the value put there by start.
	 */
	int brokerId;


	//这一次请求成功  还未绑定经纪商信息
	Handler resultHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Code 0 means the save succeeded. Codes 1 and 2 both show the generic update_fail
			// text rather than any server message.
			switch (msg.what) {
				case 0: {
					//关闭所有页面
					InvestorActivityFactory.getInstance().finishAll();
					promptWindow.dismiss();

					//跳转到经纪商页面
					String url = "";
					// Brokers 4 and 5 each have their own page, while 1 and 2 share one.
					if (brokerId == 4) {
						url = "https://secure.broker-three.example/tr/?rb=PARTNER_CODE";
					}else if (brokerId == 5) {
						url = "https://accountopening.broker-four.example/Cn/index_1.html?P=YOUR_PARTNER_ID";
					}else if (brokerId == 2 || brokerId == 1){
						url = "https://passport.broker-one.example/app/login.html";
					}
					startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));


					break;
				}
				case 1:
				case 2:
					promptWindow.setPromptText(getString(R.string.update_fail), false);
					promptWindow.closeLater(2);
					break;
			}

		}
	};


	//启动页面的静态函数
	public static void start(Context context, int brokerId) {
		// Launching through here puts the broker id under CONTENT_PARAMETER, the key onCreate
		// reads.
		Intent intent = new Intent();
		intent.setClass(context, UpgradeLastStepActivity.class);
		intent.putExtra("CONTENT_PARAMETER",  brokerId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgrade_last_step);
		promptWindow = new PromptPopupWindow(this);

		Intent intent = getIntent();
		brokerId = intent.getIntExtra("CONTENT_PARAMETER", -1);


		requestQueue = VolleySingleton.getInstance().getRequestQueue();

		//标题
		header = (UpgradeTraderHeader) findViewById(R.id.head_view);
		//第四步
		header.setStepTitle(R.string.relation_broker);
		header.setStep(4);
		// The cancel text is hidden; this step exits through the three links set up below.
		header.hiddenCancelText();
		header.bindActivity(this);

		brokerPageView = (TextView) findViewById(R.id.to_broker_page);
		personPageButton = (Button) findViewById(R.id.to_person_page);
		accountPageView = (TextView) findViewById(R.id.to_account_page);

		//返回个人页面
		personPageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InvestorActivityFactory.getInstance().finishAll();
			}
		});

		//跳转经纪商页面
		brokerPageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Brokers 1 and 2 skip the server call and go straight to the shared login page.
				if (brokerId == 1 || brokerId == 2) {
					String    url = "";
					if (brokerId == 4) {
						url = "https://secure.broker-three.example/tr/?rb=PARTNER_CODE";
					}else if (brokerId == 5) {
						url = "https://accountopening.broker-four.example/Cn/index_1.html?P=YOUR_PARTNER_ID";
					}else if (brokerId == 2 || brokerId == 1){
						url = "https://passport.broker-one.example/app/login.html";
					}
					startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
				}else {

					//公布经纪商添加绑定到自己的服务器
					promptWindow.setPromptText(getString(R.string.is_update_data), true);
					// The save request carries the broker id, user type 2 and IsBind 0 under
					// request type 99.
					SaveUpgradeStateRequestDataType requestData = new SaveUpgradeStateRequestDataType();
					SaveUpgradeStateRequestDataType.SaveUpgradeStateRequestData  saveData = new SaveUpgradeStateRequestDataType.SaveUpgradeStateRequestData();
					saveData.setBrokerID(brokerId);
					saveData.setUserType(2);
					saveData.setIsBind(0);
					requestData.setRequestData(saveData);
					requestData.setRequestType(99);

					FollowMeService followMeService = new FollowMeService();
					followMeService.requestSimple(requestQueue, UpgradeLastStepActivity.this, resultHandler, requestData, requestTag);
					// The prompt is shown after the request is queued; resultHandler later
					// dismisses it or switches it to the failure text.
					promptWindow.showAtLocation(header);

				}


			}
		});




		accountPageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens broker account selection without closing the upgrade screens.
				ChooseBrokerAccountActivity.start(UpgradeLastStepActivity.this);

			}
		});


		// The label is R.string.qianwang, then the broker's name resource that BrokerTypeImage
		// looks up for brokerId, then R.string.guanwang.
		String content = getString(R.string.qianwang) + getString(BrokerTypeImage.getBrokerTextResourceHanzi(brokerId)) + getString(R.string.guanwang);
		brokerPageView.setText(content);


	}
}
