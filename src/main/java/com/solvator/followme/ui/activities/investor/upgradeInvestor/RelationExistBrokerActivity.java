/*
 * Checks an existing trading account at a partner broker before the upgrade continues. onClick
 * validates a numeric account and a password, then fills checkUserData with the account, the
 * DES-encrypted password and the broker id. It sends this as request type 44 through
 * InvestorService. The reply arrives in resultHandler: on success it forwards that same
 * checkUserData and the broker id to InputUserMessageActivity, and on failure it shows the
 * returned text in the prompt window. checkUserData is shared state that the handler expects
 * onClick to have filled first.
 */
package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.InvestorService;
import com.solvator.followme.httpprotocol.request.investor.InvestorCheckUserDataType;
import com.solvator.followme.utils.DESUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.RegisterInput;
import com.solvator.followme.widget.UpgradeTraderHeader;

/**
 *
 * 绑定已有经纪商页面
 *
 *
 */

public class RelationExistBrokerActivity extends InvestorActivity implements View.OnClickListener {



	//请求的TAG
	public static final String TAG = RelationExistBrokerActivity.class.getSimpleName();

	//标题
	private UpgradeTraderHeader header;

	//两个输入框输入框 1输入用户名 2输入密码
	private RegisterInput usernameInput , passwordInput;

	//提交按钮
	private Button submitButton;

	//请求队列
	private RequestQueue requestQueue;

	//经纪商id
	int brokerId;


	//上传进度对话框
	PromptPopupWindow promptWindow;

	//提交校验的数据，校验成功后传给下一页面
	InvestorCheckUserDataType.InvestorCheckUserData checkUserData;

	@SuppressLint("HandlerLeak")
	private Handler resultHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Code 0 means the check passed; codes 1 and 2 both carry a text to show, stored under
			// the CONTENT_PARAMETER key of the message data.
			switch (msg.what) {
				case 0: {
					promptWindow.dismiss();

					//存储用户信息
					Intent intent = new Intent();
					intent.setClass(RelationExistBrokerActivity.this, InputUserMessageActivity.class);
					//请求的数据
					intent.putExtra("CONTENT_PARAMETER", checkUserData);
					// The broker id is forwarded under CONTENT_PARAMETER_2, the same key this
					// screen itself read it from.
					intent.putExtra("CONTENT_PARAMETER_2", brokerId);
					startActivity(intent);
					break;
				}
				case 1:
				case 2:
					String contentString = msg.getData().getString("CONTENT_PARAMETER");
					//改变对话文字窗显示内容
					promptWindow.setPromptText(contentString, false);
					//稍后关闭对话框
					promptWindow.closeLater(2);
					break;
			}


		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_relation_exist_broker);

		// Defaults to broker 1 when the extra is absent; the value is sent with the check and
		// forwarded on success.
		brokerId = getIntent().getIntExtra("CONTENT_PARAMETER_2", 1);

		requestQueue = VolleySingleton.getInstance().getRequestQueue();
		// The extra is a string resource id for the broker name, used to build a title from the
		// relation text, then the broker name, then the account text.
		int title = getIntent().getIntExtra("CONTENT_PARAMETER", R.string.title);

		//初始化标题
		header = (UpgradeTraderHeader) findViewById(R.id.head_view);
		//第3步
		header.setStep(3);
		header.setStepTitle( getString(R.string.relation)	+ getString(title)	+ getString(R.string.account));
		header.bindActivity(this);

		usernameInput = (RegisterInput) findViewById(R.id.username);
		// Numeric keyboard, because the account must parse as an int in onClick.
		usernameInput.setInputType(InputType.TYPE_CLASS_NUMBER);

		passwordInput = (RegisterInput) findViewById(R.id.password);
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		submitButton = (Button) findViewById(R.id.register_user_submit);

		submitButton.setOnClickListener(this);

		usernameInput.setMyPadding(15, 0, 0, 0);
		passwordInput.setMyPadding(15, 0, 0, 0);


		// One prompt window is created per screen and reused across submissions.
		promptWindow = new PromptPopupWindow(this);
		promptWindow.setPromptText(getString(R.string.check_investor_exist), true);
	}


	@Override
	public void onClick(View v) {
		String username = usernameInput.getText().trim();
		// canSubmit accumulates every check, so a single failure blocks the request.
		boolean canSubmit = !StringUtils.isBlank(username);

		String password = passwordInput.getText().trim();
		canSubmit = canSubmit && !StringUtils.isBlank(password);


		int account = -1;

		try {
			// Parsing rejects non-digits and values beyond the int range, for example 12a or
			// 2147483648, and either one blocks submission. A blank name fails here too.
			account = Integer.valueOf(username);
		} catch (Exception e) {

			LogUtils.i(e.toString());
			canSubmit = false;

		}


		if (canSubmit) {
			// The text is reset because an earlier failure may have replaced it with an error
			// message through resultHandler.
			promptWindow.setPromptText(getString(R.string.check_investor_exist), true);
			promptWindow.showAtLocation(header, Gravity.CENTER, 0, 0);


			InvestorCheckUserDataType requestData = new InvestorCheckUserDataType();
			// A fresh object is created for each submission, so the handler forwards the data of
			// the most recent request.
			checkUserData = new InvestorCheckUserDataType.InvestorCheckUserData();

			requestData.setRequestType(44);
			checkUserData.setMT4Account(account);

			//加密密码
			try {
				checkUserData.setPassword(DESUtil.encrypt(password));
			} catch (Exception e) {
				LogUtils.e(e.toString());

			}

			checkUserData.setBrokerID(brokerId);

			requestData.setRequestData(checkUserData);

			InvestorService service = new InvestorService();
			// The reply is delivered to resultHandler, and TAG labels the request in the shared
			// queue.
			service.checkMt4User(this, requestQueue, resultHandler, requestData, TAG);

		}



	}
}
