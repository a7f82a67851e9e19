/*
 * Vertical, horizontally centred placeholder built entirely in code: a grey tip line above an
 * orange pill-shaped login button that opens the login screen through ActivityRouterHelper. Sizes
 * are given in dp and multiplied by the display density, and both child views are exposed so
 * callers can restyle them.
 */
package com.solvator.basiclib.widget.status;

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
 * 未登录时的占位：提示文字和“登录”按钮，点击按钮打开登录页
 */
public class UnloginStatusLayout extends LinearLayout {

    private final TextView tipView;
    private final TextView loginButton;

    public UnloginStatusLayout(Context context) {
        this(context, null);
    }

    public UnloginStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 40 dp of padding on every side; at density 3 this is 120 px.
        int padding = (int) (40 * density);
        setPadding(padding, padding, padding, padding);

        tipView = new TextView(context);
        tipView.setText(R.string.not_login_please_load);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setTextColor(ResUtils.getColor(R.color.color_999999));
        tipView.setGravity(Gravity.CENTER);
        addView(tipView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        loginButton = new TextView(context);
        loginButton.setText(R.string.login);
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loginButton.setTextColor(Color.WHITE);
        loginButton.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ResUtils.getColor(R.color.main_color_orange));
        // A radius far above half the button's height rounds both ends fully, whatever the text
        // length.
        background.setCornerRadius(100 * density);
        loginButton.setBackground(background);
        int paddingH = (int) (32 * density);
        int paddingV = (int) (8 * density);
        loginButton.setPadding(paddingH, paddingV, paddingH, paddingV);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (16 * density);
        addView(loginButton, lp);
        // This is the default action; a caller that sets its own listener through getLoginButton
        // replaces it, since a view holds one click listener.
        loginButton.setOnClickListener(v -> ActivityRouterHelper.openLastLoginDefault());
    }

    /**
     * The returned views are the live children, so text or style changes made on them show
     * directly.
     */
    public TextView getTipView() {
        return tipView;
    }

    public TextView getLoginButton() {
        return loginButton;
    }
}
