/*
 * Builds a centered confirm dialog with an optional title, an optional message and a pair of
 * cancel and confirm buttons. The chained setters only store texts, colors, a layout and a
 * listener in fields. initPopupContent later finds the views in the inflated layout and applies
 * those stored values, so any setter meant to change the display must be called before it runs.
 * Tapping cancel dismisses the popup. Tapping confirm only passes the popup to the listener, which
 * decides whether to dismiss it.
 */
package com.solvator.basiclib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView;
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener;

/**
 * des: 一般的自定义Dialog
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    /**
     * These are null until initPopupContent assigns them, and onClick compares the clicked view
     * against them.
     */
    TextView tv_title, tv_content, tv_cancel, tv_confirm;
    OnCancelListener cancelListener;
    String cancelText;
    String confirmText;
    String title;
    String content;
    View             line;
    /**
     * Both colors are resolved for each instance at construction. Unlike the texts, the colors are
     * always applied, so a setter's value replaces the default outright.
     */
    int      cancelTextColor  = ResUtils.getColor(R.color.color_999999);
    int      confirmTextColor = ResUtils.getColor(R.color.color_FF3B30);
    boolean          isHideCancel     = false;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * A custom layout must contain tv_title, tv_content, tv_cancel, tv_confirm and line_ver,
     * because initPopupContent uses each one without a null check.
     */
    public ConfirmPopupView bindLayout(int bindLayoutId) {
        this.bindLayoutId = bindLayoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // Zero means no layout was bound, so the built-in confirm/cancel layout is used.
        return bindLayoutId == 0 ? R.layout.custom_confirm_cancel_dialog :
                bindLayoutId;
    }

    public ConfirmPopupView hideCancelBtn() {
        isHideCancel = true;
        return this;
    }

    //执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        line = findViewById(R.id.line_ver);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // A null or empty title hides the view instead of leaving a blank row, and content is
        // handled the same way below.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }else {
            tv_title.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }else {
            tv_content.setVisibility(GONE);
        }

        // Empty button text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
        }

        tv_cancel.setTextColor(cancelTextColor);
        tv_confirm.setTextColor(confirmTextColor);

        if (isHideCancel){
            tv_cancel.setVisibility(View.GONE);
        }

        // 任一按钮不可见时隐藏中间的分隔线
        if (tv_confirm.getVisibility() != View.VISIBLE ||
            tv_cancel.getVisibility() != View.VISIBLE){
            // Confirm is checked as well, so a layout that ships with the confirm button hidden
            // also loses the separator.
            line.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {
            dismiss();
        } else if (v == tv_confirm) {
            // The popup is not dismissed here; the listener gets it and must dismiss it if needed.
            // Without a listener, tapping confirm does nothing.
            if (cancelListener != null) {
                cancelListener.onConfirm(ConfirmPopupView.this);
            }
        }
    }

    public ConfirmPopupView setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public ConfirmPopupView setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
        return this;
    }

    /**
     * This overloads View.setOnClickListener by parameter type. Passing an OnCancelListener stores
     * the confirm callback and does not attach a view click listener.
     */
    public ConfirmPopupView setOnClickListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }

    /**
     * The string is resolved through ResUtils right away, so it is fixed at call time.
     */
    public ConfirmPopupView setCancelText(@StringRes int cancelTextRes) {
        this.cancelText = ResUtils.getString2(cancelTextRes);
        return this;
    }

    public ConfirmPopupView setConfirmText(@StringRes int confirmTextRes) {
        this.confirmText = ResUtils.getString2(confirmTextRes);
        return this;
    }

    public ConfirmPopupView setTitleContent(@StringRes int titleRes, @StringRes int contentRes) {
        this.title = ResUtils.getString2(titleRes);
        this.content = ResUtils.getString2(contentRes);
        return this;
    }
}
