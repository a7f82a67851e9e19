/*
 * Lets the user pick between two actions for one partner broker and hands the choice to
 * UpgradeProcessActivity as a ready-made web address. onCreate reads the broker type from the
 * launching intent and fixes the title resource. onClick then reuses both fields: it chooses a
 * login or registration page and appends the current user's encrypted id, encrypted real name and
 * user type as query parameters. Navigation happens only when a page exists for the type, a user
 * is signed in and both encryptions succeed.
 */
package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.utils.DESUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.UpgradeTraderHeader;

/**
 *
 * 我要开户页面
 *
 *
 */

public class RelationBrokerActivity extends InvestorActivity implements View.OnClickListener {


	//与我们合作的经纪商
	private int brokerType;

	//标题
	private UpgradeTraderHeader header;

	//开户、入金页面
	private RelativeLayout part1Container, part2Container;

	//经纪商名称显示文字
	private TextView brokerText;

	//跳转传递的内容
	private int titleRes;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_relation_broker);

		Intent intent = getIntent();
		// A missing extra falls back to type 1, which selects the same title and pages as an
		// explicit 1.
		brokerType = intent.getIntExtra("CONTENT_PARAMETER", 1);



		//初始化标题
		header = (UpgradeTraderHeader) findViewById(R.id.head_view);
		header.setStepTitle(R.string.relation_broker);
		header.setStep(4);
		header.bindActivity(this);

		//两个按钮
		part1Container = (RelativeLayout) findViewById(R.id.container_part1);
		part2Container = (RelativeLayout) findViewById(R.id.container_part2);

		//经纪商名称
		brokerText = (TextView) findViewById(R.id.broker);

		//设置经纪商名称
		if (brokerType == 1) {
			titleRes = R.string.jf_world;
		}else {
			titleRes = R.string.jf_name;
		}
		// Type 4 first takes the else branch above and is then overridden here. So 1 shows
		// jf_world, 4 shows fh_name and every other value shows jf_name.
		if (brokerType == 4){
			titleRes =  R.string.fh_name;
		}
		brokerText.setText(titleRes);

		//点击事件
		part1Container.setOnClickListener(this);
		part2Container.setOnClickListener(this);


	}


	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		String url = null;

		boolean isPart1 = true;

		if (v == part1Container) {
			intent.setClass(RelationBrokerActivity.this, UpgradeProcessActivity.class);
			isPart1 = true;
		}else if (v == part2Container) {
			intent.setClass(RelationBrokerActivity.this, UpgradeProcessActivity.class);
			isPart1 = false;
		}

		// The broker name is passed as resolved text, not as the resource id kept in titleRes.
		intent.putExtra("CONTENT_PARAMETER", getString(titleRes));

		//按经纪商类型选择登录或注册页面
		switch (brokerType) {
			case 4:
				if (isPart1) {
					url = "https://passport.broker-one.example/app/login.html";
				}else {
					url = "https://passport.broker-one.example/app/reg.html";
				}
				break;
			case 2:


				if (isPart1) {
					url = "https://passport.broker-two.example/app/login.html";
				}else {
					url = "https://passport.broker-two.example/app/reg.html";
				}
				break;
			case 1:
				if (isPart1) {
					url = "https://passport.broker-one.example/app/login.html";
				}else {
					url = "https://passport.broker-one.example/app/reg.html";
				}
				break;
		}







		if (!StringUtils.isBlank(url)) {
			UserModel userModel = FollowMeApplication.currentUser;
			// With no signed-in user the click does nothing, since the query needs the user's id,
			// name and type.
			if (userModel != null) {


				String encrytedId = null, realName = "";

				try {

					encrytedId = DESUtil.upgradeInvestorEncrypt(userModel.getId() + "");
					realName = DESUtil.upgradeInvestorEncrypt(userModel.getRealName());

				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.e(e.toString());
					// Abandon the click rather than send an address with a missing id or name.
					return;
				}

				// For example, a user with id 42 gives ?Userid= followed by the encrypted form of
				// the string 42, then the encrypted real name, then the user type as plain text.
				String content =  "?Userid=" + encrytedId + "&RealName=" + realName +    "&type=" + userModel.getUserType();


				intent.putExtra("CONTENT_PARAMETER_2" ,
						url + content);

				startActivity(intent);
			}
		}



	}
}
