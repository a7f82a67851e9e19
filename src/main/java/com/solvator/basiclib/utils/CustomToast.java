/*
 * Keeps one process-wide toast whose view is a styled TextView, built by getNewInstance from the
 * application context. The static showToast methods reuse that toast and text view, so they do
 * nothing until getNewInstance has run once. Each call replaces the text and duration and shows
 * the toast centered horizontally.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

/**
 * 继承Toast封装出新的Toast，支持自定义背景图片。
 */
public class CustomToast extends Toast {

    private static Context mContext;

    private static CustomToast mToast;

    /**
     * Created in initView and set as the toast's view; showToast checks it to tell whether the
     * singleton has been built.
     */
    private static TextView mShow;

    private CustomToast(Context context) {
        super(context);
        initView();
    }

    /**
     * Single shared toast. Only the application context from the first call is kept, and later contexts are
     * ignored.
     */
    public static synchronized CustomToast getNewInstance(Context context) {
        if (mToast == null) {
            mContext = context.getApplicationContext();
            mToast = new CustomToast(mContext);
        }
        return mToast;
    }

    private void initView() {
        // initView reads mContext, so the field must be assigned before the constructor runs, as
        // getNewInstance does.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mShow = new TextView(mContext);
        mShow.setBackground(ResUtils.getDrawable2(R.drawable.bg_custom_toast));
        // Leaves 100 dp of the screen width free: on a 1080 px wide screen at density 3 the text
        // is capped at 780 px.
        mShow.setMaxWidth((int) (dm.widthPixels - 100 * dm.density));

        mShow.setPadding(ResUtils.getDimensionPixelOffset2(R.dimen.x40), ResUtils.getDimensionPixelOffset2(R.dimen.y20), ResUtils.getDimensionPixelOffset2(R.dimen.x40), ResUtils.getDimensionPixelOffset2(R.dimen.y20));
        mShow.setGravity(Gravity.CENTER);
        mShow.setTextColor(ResUtils.getColor(R.color.white));
        this.setView(mShow);
    }

    /**
     * 水平居中显示
     */
    public static void showToast(int resId, int duration) {
        if (mShow == null) {
            return;
        }
        mShow.setText(resId);
        mToast.setDuration(duration);
        // Gravity and zero x and y offsets are applied again on every show.
        mToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        mToast.show();
    }


    /**
     * 水平居中显示
     */
    public static void showToast(String text, int duration) {
        if (mShow == null) {
            return;
        }
        mShow.setText(text);
        mToast.setDuration(duration);
        mToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        mToast.show();
    }

}
