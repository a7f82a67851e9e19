/*
 * Offers a choice after an open-platform login: register a new account through the router, or bind
 * an existing one in BindExistAccountActivity. onCreate builds a welcome line from the bind-type
 * extra and the shared ThirdPartyCommon.loginData, and onClick dispatches the three views.
 */
package com.solvator.followme.ui.activities.user;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.business.ThirdPartyOperate.ThirdPartyCommon;
import com.solvator.followme.httpprotocol.request.login.LoginByOpenPlatDataType;

public class ThirdPartBindActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Neither binding choice finishes this screen, so back from the next screen returns
            // here; only the back image closes it.
            case R.id.btn_bind_new_account:
                ActivityRouterHelper.toRegisterActivity(this);
                break;

            case R.id.btn_bind_old_account:
                Intent bindOldAccountIntent = new Intent(this, BindExistAccountActivity.class);
                startActivity(bindOldAccountIntent);
                break;

            case R.id.back_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_part_bind);

        Button newAccountButton = (Button) findViewById(R.id.btn_bind_new_account);
        Button oldAccountButton = (Button) findViewById(R.id.btn_bind_old_account);
        TextView tvWelCome = (TextView) findViewById(R.id.tv_welcome);
        SimpleDraweeView img_avatar = (SimpleDraweeView) findViewById(R.id.avatar_image);

        ImageView backImage = (ImageView) findViewById(R.id.back_image);
        oldAccountButton.setSelected(true);

        newAccountButton.setOnClickListener(this);
        oldAccountButton.setOnClickListener(this);
        backImage.setOnClickListener(this);

        Intent intent = getIntent();

        oldAccountButton.setText(R.string.bind_old_account);

        // Mapping: 2 gives wechat, 1 gives qq, 0 gives sinaweibo; a missing extra (default -1) or
        // any other value gives unknown.
        int bindType = intent.getIntExtra("CONTENT_PARAMETER", -1);// 绑定类型
        String bindTypeStr;
        if (bindType == 2) {
            bindTypeStr = getString(R.string.wechat);
        } else if (bindType == 1) {
            bindTypeStr = getString(R.string.qq);
        } else if (bindType == 0) {
            bindTypeStr = getString(R.string.sinaweibo);
        } else {
            bindTypeStr = getString(R.string.unknown);
        }

        LoginByOpenPlatDataType.LoginByOpenPlatData openPlatLoginData = ThirdPartyCommon.loginData;

        // When there is no login data or its avatar URL is empty, the nickname is left out of the
        // welcome text as well and the avatar view keeps its default.
        if (openPlatLoginData == null || TextUtils.isEmpty(openPlatLoginData.getAvataUrl())) {
            tvWelCome.setText(getString(R.string.placeholder_bind_third_welcome, "", bindTypeStr));
        } else {
            img_avatar.setImageURI(Uri.parse(openPlatLoginData.getAvataUrl()));
            String tip = getString(R.string.placeholder_bind_third_welcome, openPlatLoginData.getNickName(), bindTypeStr);
            tvWelCome.setText(tip);
        }
    }
}
