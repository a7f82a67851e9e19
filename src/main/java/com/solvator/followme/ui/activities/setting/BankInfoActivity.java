/*
 * Shows the signed-in user's bank account, bank name and bank address as read-only title/value
 * rows. The values are read from FollowMeApplication.currentUser once, in onCreate. If no user is
 * set, only the titles appear.
 */
package com.solvator.followme.ui.activities.setting;

import android.os.Bundle;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.HorizontalTextView2;

/**
 * @info 银行信息
 */
public class BankInfoActivity extends BaseActivity{

    private HeaderView headView;
    private HorizontalTextView2 accountView,bankNameView,bankAddressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);
        headView = (HeaderView) findViewById(R.id.head_view);
        headView.bindActivity(this);
        accountView = (HorizontalTextView2) findViewById(R.id.area1);
        bankNameView = (HorizontalTextView2) findViewById(R.id.area2);
        bankAddressView = (HorizontalTextView2) findViewById(R.id.area3);
        // Each title gets a trailing colon appended to its string resource.
        accountView.setTitle(getString(R.string.bank_account)+":");
        bankNameView.setTitle(getString(R.string.bank_of_deposite)+":");
        bankAddressView.setTitle(getString(R.string.bank_position)+":");
        // Read only at creation, so later changes to the user are not shown until the screen is
        // created again.
        UserModel userModel = FollowMeApplication.currentUser;
        if(userModel != null){
            String bankAccount = userModel.getBankAccount();
            String bankName = userModel.getBankName();
            String bankAddress = userModel.getBankAddress();

            setValueIfNotBlank(accountView,bankAccount);
            setValueIfNotBlank(bankNameView,bankName);
            setValueIfNotBlank(bankAddressView,bankAddress);
        }
    }

    /**
     * 安全的设置item的值
     * @param targetView 目标item
     * @param value 值
     */
    private static void setValueIfNotBlank(HorizontalTextView2 targetView, String value){
        if(!StringUtils.isBlank(value)){
            targetView.setValue(value);
        }
    }
}
