package com.solvator.basiclib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 以给定 View 为内容的居中对话框，透明窗口背景，宽度为屏幕的 80%。
 */
public class CustomViewDialog extends Dialog {

    private final View contentView;

    public CustomViewDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }

    /**
     * The view given as the dialog's content.
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * Click on a dialog button; the dialog is passed so the listener can dismiss it.
     */
    public interface OnItemClickListener {
        void itemClick(View view, CustomViewDialog dialog);
    }
}
