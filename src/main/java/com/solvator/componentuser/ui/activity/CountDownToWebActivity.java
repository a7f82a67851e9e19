/*
 * Shows a title and a countdown in whole seconds, then opens the given URL in NormalWebActivity
 * and finishes itself. start packs the title, URL and seconds into the intent. onCreate reads them
 * and runs a one-second CountDownTimer. onDestroy cancels the timer, so a page closed early opens
 * nothing.
 */
package com.solvator.componentuser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentuser.R;

/**
 * Shows the broker's name and counts down the given seconds, then opens its deposit page and closes.
 */
public class CountDownToWebActivity extends BaseActivity<BasePresenter> {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_SECONDS = "seconds";

    private CountDownTimer timer;

    public static void start(Context context, String title, String url, int seconds) {
        Intent intent = new Intent(context, CountDownToWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SECONDS, seconds);
        context.startActivity(intent);
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.user_activity_count_down_to_web;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        TextView countDown = findViewById(R.id.tv_count_down);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing extra gives 0 seconds, so the timer has zero length and finishes at once,
        // opening the page without a countdown.
        int seconds = getIntent().getIntExtra(EXTRA_SECONDS, 0);
        countDown.setText(String.valueOf(seconds));
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up, so the label does not reach 0 before the end; for
                // example, 2300 ms left gives (2300 + 999) / 1000 = 3.
                countDown.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // The page is launched from this activity's context before finish() is called.
                NormalWebActivity.Companion.openWebPage(url, NormalWebActivity.MODE_DEFAULT, "", "", "", false,
                        CountDownToWebActivity.this);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling keeps onFinish from running after the page is gone, so leaving early
            // neither opens the web page nor calls finish again.
            timer.cancel();
        }
        super.onDestroy();
    }
}
