/*
 * Shows the current user's card type and ID number as read-only title/value rows. Both are read
 * from FollowMeApplication.currentUser once, when the screen is created.
 */
package com.solvator.followme.ui.activities.setting;

import android.os.Bundle;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.HorizontalTextView2;

/**
 * @info 证件信息
 */
public class DocumentInfoActivity extends BaseActivity{

    private HeaderView headView;
    private HorizontalTextView2 cardTypeView,documentNumberView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_info);
        headView = (HeaderView) findViewById(R.id.head_view);
        headView.bindActivity(this);
        cardTypeView = (HorizontalTextView2) findViewById(R.id.area1);
        documentNumberView = (HorizontalTextView2) findViewById(R.id.area2);

        cardTypeView.setTitle(getString(R.string.card_type)+":");
        documentNumberView.setTitle(getString(R.string.document_number)+":");

        UserModel userModel = FollowMeApplication.currentUser;
        // With no current user only the titles show. Unlike the bank screen, the values go to
        // setValue as they are, with no blank check.
        if(userModel != null){
          cardTypeView.setValue(userModel.getBankCardTextRes());
          documentNumberView.setValue(userModel.getIDNO());
        }
    }
}
