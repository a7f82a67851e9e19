/*
 * Relays its launch to NormalWebActivity. onCreate takes the Intent it was started with, points it
 * at the web screen with every extra kept, starts it and finishes. The bare FrameLayout, absent
 * presenter and event bus turned off leave the base activity with almost nothing to set up.
 */
package com.solvator.followme.ui.comonTool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.webview.NormalWebActivity;

public class WebShowActivity extends BaseActivity{

    @Override
    protected Object getContentViewOrResId() {
        return new FrameLayout(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.setClass(this, NormalWebActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
