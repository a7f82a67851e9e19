/*
 * Shows a centered tip message with cancel and confirm buttons, and the cancel button can be
 * hidden. The chained setters only store text, colors, layout and listener. initPopupContent finds
 * the views in the inflated layout and then applies those values, so configuration has to come
 * first. Tapping cancel dismisses the popup, and tapping confirm hands it to the listener without
 * dismissing it.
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
 * des: 提示类Dialog，可隐藏取消按钮
 */
public class TipsPopupView extends CenterPopupView implements View.OnClickListener {
    /**
     * These are null until initPopupContent assigns them.
     */
    TextView tv_tips, tv_cancel, tv_confirm;
    OnCancelListener cancelListener;
    String cancelText;
    String confirmText;
    String content;
    /**
     * The default cancel color is resolved from a different resource than in ConfirmPopupView, and
     * each instance resolves it at construction.
     */
    int      cancelTextColor  = ResUtils.getColor(R.color.color_007AFF);
    int      confirmTextColor = ResUtils.getColor(R.color.color_FF3B30);
    boolean          isHideCancel     = false;

    public TipsPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * A custom layout needs tv_tips, tv_cancel and tv_confirm, which are used without null checks.
     * No separator view is looked up here.
     */
    public TipsPopupView bindLayout(int bindLayoutId) {
        this.bindLayoutId = bindLayoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // Zero means nothing was bound, so the built-in tips layout is used.
        return bindLayoutId == 0 ? R.layout.custom_tips_dialog :
                bindLayoutId;
    }

    public TipsPopupView hideCancelBtn() {
        isHideCancel = true;
        return this;
    }

    //执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // A null or empty message hides the tip view completely.
        if (!TextUtils.isEmpty(content)) {
            tv_tips.setText(content);
        }else {
            tv_tips.setVisibility(GONE);
        }

        // Empty text keeps the layout's own label.
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
        }

        tv_cancel.setTextColor(cancelTextColor);
        tv_confirm.setTextColor(confirmTextColor);

        // Only the button is hidden, and no separator is adjusted afterward, unlike in
        // ConfirmPopupView.
        if (isHideCancel){
            tv_cancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {
            dismiss();
        } else if (v == tv_confirm) {
            // The popup stays open here, and without a listener tapping confirm has no effect.
            if (cancelListener != null) {
                cancelListener.onConfirm(TipsPopupView.this);
            }
        }
    }

    public TipsPopupView setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TipsPopupView setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public TipsPopupView setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public TipsPopupView setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
        return this;
    }

    public TipsPopupView setOnClickListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Stores only the message shown in tv_tips, since this popup has no title view.
     */
    public TipsPopupView setTitleContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Resolved through ResUtils at call time; the message itself has no resource-id overload.
     */
    public TipsPopupView setCancelText(@StringRes int cancelTextRes) {
        this.cancelText = ResUtils.getString2(cancelTextRes);
        return this;
    }

    public TipsPopupView setConfirmText(@StringRes int confirmTextRes) {
        this.confirmText = ResUtils.getString2(confirmTextRes);
        return this;
    }

}
