/*
 * Inflates a row of three platform login buttons into this LinearLayout and reports taps on them
 * to one listener as TYPE_QQ, TYPE_WECHAT or TYPE_WEIBO. Labels are set through setLabels after
 * construction. onClick throttles taps across all three buttons with one shared timestamp.
 */
package com.solvator.widget.thirdplatform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.solvator.widget.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 三方登录
 */

public class ThirdPlatformView extends LinearLayout implements View.OnClickListener{

    /**
     * These values are what the listener receives; ThirdPlatformType lets lint check that only
     * they are passed.
     */
    public static final int TYPE_QQ = 1;
    public static final int TYPE_WECHAT = 2;
    public static final int TYPE_WEIBO = 13;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            TYPE_WECHAT,
            TYPE_QQ,
            TYPE_WEIBO
    })
    public @interface ThirdPlatformType {

    }

    private TextView wechatView;
    private TextView qqView;
    private TextView weiboView;

    /**
     * Time of the last tap that passed the throttle, shared by all three buttons.
     */
    private long lastClickTime = 0;
    public interface onItemClickListener {
        void onClick(@ThirdPlatformType int type);
    }

    private onItemClickListener itemClickListener;

    public ThirdPlatformView(Context context) {
        super(context);
        initViews();
    }

    public ThirdPlatformView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ThirdPlatformView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is attached to this view, and the three ids below must be present in it for
        // the lookups and listener calls that follow.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_layout_third_platform,
                this, true);

        qqView = findViewById(R.id.widget_third_platform_qq);
        wechatView = findViewById(R.id.widget_third_platform_wechat);
        weiboView = findViewById(R.id.widget_third_platform_weibo);
        qqView.setOnClickListener(this);
        wechatView.setOnClickListener(this);
        weiboView.setOnClickListener(this);
    }

    public void setLabels(CharSequence qqLabel, CharSequence wechatLabel, CharSequence weiboLabel) {
        qqView.setText(qqLabel);
        wechatView.setText(wechatLabel);
        weiboView.setText(weiboLabel);
    }
    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        int spaceTime = 1000;
        //点击太频繁
        if (itemClickListener == null || now - lastClickTime < spaceTime) {
            return;
        }
        lastClickTime = now;

        // A click from any other view id passes the throttle and updates the timestamp but calls
        // nothing.
        int vid = v.getId();
        if (vid == R.id.widget_third_platform_qq) {
            // qq登录
            itemClickListener.onClick(TYPE_QQ);
        } else if (vid == R.id.widget_third_platform_wechat) {
            // 微信登录
            itemClickListener.onClick(TYPE_WECHAT);
        } else if (vid == R.id.widget_third_platform_weibo) {
            // 微博登录
            itemClickListener.onClick(TYPE_WEIBO);
        }
    }

    /**
     * Passing null stops reporting; taps are then dropped before the throttle check.
     */
    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
