/*
 * Builds the about screen. It binds the header to this activity, shows the app version with a V in
 * front, and sets up two rows that open the registration agreement page and the privacy policy
 * page in NormalWebActivity, each with a fixed page code.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

/**
 * @info 关于页面：显示当前版本，并可打开用户协议与隐私政策
 */
public class AboutActivity extends BaseActivity<BasePresenter> {

    /**
     * No extras are needed; all content comes from app info and resources.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.user_activity_about;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, because the page loads no data of its own.
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeaderView headerView = findViewById(R.id.head_view);
        headerView.bindActivity(this);
        TextView versionText = findViewById(R.id.tv_version_code);
        // For example, a version name of 2.5.0 is shown as V2.5.0.
        versionText.setText("V" + AppUtils.getAppVersionName());

        // Same pages and codes as the links on the register page.
        TableViewItem agreementItem = findViewById(R.id.item_user_agreement);
        agreementItem.setTitle(R.string.user_login_user_global_protocol);
        // The URL and title are read on each click rather than when the row is built, so whatever
        // UrlManager returns at that moment is used.
        agreementItem.setOnClickListener(v -> NormalWebActivity.Companion.openWebPageWithCode(
                UrlManager.getRegAgreementUrl(), 400011,
                ResUtils.getString2(R.string.user_login_user_global_protocol), false, null));
        TableViewItem privacyItem = findViewById(R.id.item_privacy_policy);
        privacyItem.setTitle(R.string.user_privacy_policy);
        privacyItem.setOnClickListener(v -> NormalWebActivity.Companion.openWebPageWithCode(
                UrlManager.getPrivacyUrl(), 400010,
                ResUtils.getString2(R.string.user_privacy_policy), false, null));
    }
}
