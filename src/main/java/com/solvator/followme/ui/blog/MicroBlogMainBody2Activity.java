/*
 * Forwards its launch to BlogDetailActivity. onCreate retargets the incoming Intent with all its
 * extras, starts it and finishes at once, so this screen does not stay on the back stack. The
 * empty FrameLayout, null presenter and disabled event bus keep the base class setup to a minimum.
 */
package com.solvator.followme.ui.blog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity;

public class MicroBlogMainBody2Activity extends BaseActivity{
    @Override
    protected Object getContentViewOrResId() {
        return new FrameLayout(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.setClass(this, BlogDetailActivity.class);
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
