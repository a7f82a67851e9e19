/*
 * Shows the progress of an application as a step in an ApplyStatusView. Callers open it through
 * start, which stores the step in the intent under the same key that onCreate reads back.
 */
package com.solvator.followme.ui.activities.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.widget.ApplyStatusView;
import com.solvator.followme.widget.HeaderView;

/**
 * @info 申请状态
 */
public class ApplyStatusActivity extends BaseActivity{

    /**
     * The step is passed through as given, with no range check here.
     */
    public static void start(Context context,int step){
        Intent intent = new Intent();
        intent.setClass(context,ApplyStatusActivity.class);
        intent.putExtra("CONTENT_PARAMETER",step);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_status);
        HeaderView headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
        ApplyStatusView applyStatusView = (ApplyStatusView) findViewById(R.id.apply_status_view);
        // A missing extra defaults to 1, and the check below also turns an explicit 0 into 1, so
        // start(context, 0) shows step 1.
        int step = getIntent().getIntExtra("CONTENT_PARAMETER",1);
        if (step==0){
            step = 1;
        }
        applyStatusView.setStep(step);
    }
}
