/*
 * Transparent activity whose sole content is a SelectAtPop popup for choosing a followed user to
 * mention. Choosing one returns the AtPeopleViewModel under "CONTENT_PARAMETER" with RESULT_OK.
 * Dismissing the popup finishes the activity, and the caller reads the choice back with
 * getResultModel.
 */
package com.solvator.componentsocial.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback;
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.viewModel.AtPeopleViewModel;
import com.solvator.componentsocial.widget.popupwindow.SelectAtPop;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.NotNull;

/**
 * 获取关注列表Activity
 */
public class GetMyAttentionActivity extends BaseActivity implements SelectAtPop.OnClickListener {

    public final static String TAG = "GetMyAttentionActivity";

    /**
     * Default request code used by launch; launchForResult lets the caller pick its own.
     */
    public final static int REQUEST_CODE = 0x385;

    private SelectAtPop atPop;

    /**
     * Returns null when the result intent is null or carries no model under "CONTENT_PARAMETER".
     */
    public static AtPeopleViewModel getResultModel(Intent data) {
        AtPeopleViewModel resultModel = null;
        if (data != null) {
            resultModel = data.getParcelableExtra("CONTENT_PARAMETER");
            if (resultModel != null) {
                return resultModel;
            }
        }
        return null;
    }

    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, GetMyAttentionActivity.class), REQUEST_CODE);
        // Zero for both animations removes the transition, so the popup appears over the caller
        // with no screen slide.
        activity.overridePendingTransition(0, 0);
    }

    public static void launchForResult(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, GetMyAttentionActivity.class), requestCode);
        context.overridePendingTransition(0, 0);
    }


    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_get_my_attention;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Transparent status bar without system-window fitting, so the popup draws over the
        // screen's top edge.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .navigationBarColor(com.solvator.basiclib.R.color.white)
                .autoNavigationBarDarkModeEnable(true)
                .init();


        atPop = new SelectAtPop(this)
                .setItemClickListener(this);

        // Finishing on dismiss ties the activity's life to the popup. A cancel leaves no result
        // set, so the caller gets Android's default RESULT_CANCELED.
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        GetMyAttentionActivity.this.finish();
                    }
                })
                .moveUpToKeyboard(false)
                .asCustom(atPop)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the popup once the activity is destroyed.
        atPop = null;
    }

    @Override
    public void onItemClick(@NotNull AtPeopleViewModel result) {
        Intent intent = new Intent();
        intent.putExtra("CONTENT_PARAMETER", result);
        // The result must be set before finish so that it is delivered to the caller's
        // onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
