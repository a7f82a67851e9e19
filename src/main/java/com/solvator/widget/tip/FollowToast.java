/*
 * Toast helper whose show and hide may be called from any thread. runOnMain runs the work at once
 * on the main thread, or posts it to a shared main-looper Handler from any other thread. show
 * builds a fresh TextView and Toast each time and keeps the Toast in the toast field, which cancel
 * clears. The field is touched only on the main thread. Subclasses choose the position by
 * overriding applyGravity, which is called just before the toast is shown.
 */
package com.solvator.widget.tip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 一个可重复使用的提示：深色圆角底、白字，默认显示在屏幕中间。
 * 同一实例再次 show 时先取消上一次的提示。
 */
public class FollowToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    protected final Context context;
    private Toast toast;

    public FollowToast(Context context) {
        // Keeps the application context rather than the caller's context, so the helper does not
        // hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Toast 的位置，子类可改
     */
    protected void applyGravity(Toast toast) {
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show(final CharSequence msg) {
        // Null or empty messages are dropped before any switch to the main thread.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                cancel();
                float density = context.getResources().getDisplayMetrics().density;
                TextView textView = new TextView(context);
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor("#CC000000"));
                background.setCornerRadius(6 * density);
                textView.setBackground(background);
                // The padding is 20 dp across and 10 dp down; at density 2 that is 40 px and 20
                // px.
                int paddingH = (int) (20 * density);
                int paddingV = (int) (10 * density);
                textView.setPadding(paddingH, paddingV, paddingH, paddingV);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                textView.setText(msg);
                toast = new Toast(context);
                toast.setView(textView);
                toast.setDuration(Toast.LENGTH_SHORT);
                applyGravity(toast);
                toast.show();
            }
        });
    }

    public void hide() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        });
    }

    private void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Off the main thread the work is posted, so show returns before the toast appears,
            // and calls run in order on the main queue.
            HANDLER.post(runnable);
        }
    }
}
