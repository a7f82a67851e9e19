/*
 * Shows an FMLoadingView as a titleless modal dialog: a touch outside does not close it, and the
 * window gets a transparent background and zero dim so only the spinner appears over the page.
 */
package com.solvator.basiclib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.solvator.basiclib.widget.loadingview.FMLoadingView;

/**
 * 加载中对话框：透明背景上的 FMLoadingView，不变暗背景，点外部不取消（返回键可取消）
 */
public class FMLoadingDialog extends Dialog {

    public FMLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new FMLoadingView(context));
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }
}
