/*
 * Builds a vertical, horizontally centred column with 20dp padding. It holds a grey tip text that
 * starts empty until setTipsContent fills it, and a white-on-orange pill button 12dp below that.
 * Every dp size is derived from the display density. The button's click goes straight to the
 * router, and the view keeps no other state.
 */
package com.solvator.basiclib.widget.visitors_permission;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;

/**
 * 游客看到的“登录后查看更多”引导（放在列表底部）：提示文字和登录按钮，点击按钮打开登录页
 */
public class GuideLoginView extends LinearLayout {

    private final TextView tipsView;

    public GuideLoginView(Context context) {
        this(context, null);
    }

    public GuideLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes here are multiplied by density and truncated, e.g. 20dp at density 2.0 is 40px.
        // Text sizes use sp instead, so they also follow the user's font scale.
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (20 * density);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tipsView = new TextView(context);
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tipsView.setTextColor(ResUtils.getColor(R.color.color_999999));
        tipsView.setGravity(Gravity.CENTER);
        addView(tipsView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView loginButton = new TextView(context);
        loginButton.setText(R.string.login);
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loginButton.setTextColor(Color.WHITE);
        loginButton.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ResUtils.getColor(R.color.main_color_orange));
        // A 100dp radius is far more than half the button's height, so both ends draw as
        // semicircles.
        background.setCornerRadius(100 * density);
        loginButton.setBackground(background);
        int paddingH = (int) (32 * density);
        int paddingV = (int) (8 * density);
        loginButton.setPadding(paddingH, paddingV, paddingH, paddingV);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (12 * density);
        addView(loginButton, lp);
        // Each tap calls the router again with no guard, so quick repeated taps reach it once per
        // tap.
        loginButton.setOnClickListener(v -> ActivityRouterHelper.openLastLoginDefault());
    }

    /**
     * 设置提示文字
     */
    public void setTipsContent(CharSequence content) {
        tipsView.setText(content);
    }
}
