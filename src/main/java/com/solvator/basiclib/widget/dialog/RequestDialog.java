/*
 * Builds a titleless loading dialog whose content is a vertical, centred LinearLayout holding an
 * FMLoadingView and then a TextView with the message when one is given. Like the plain loading
 * dialog, it ignores outside touches and shows no window background or dim.
 */
package com.solvator.basiclib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.widget.loadingview.FMLoadingView;

/**
 * 请求中对话框：透明背景上的 FMLoadingView，下面是提示文字（为空时不显示），点外部不取消（返回键可取消）
 */
public class RequestDialog extends Dialog {

    public RequestDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new FMLoadingView(context));
        // A null or empty message adds no TextView, so only the spinner is shown and no blank row
        // takes space.
        if (!TextUtils.isEmpty(message)) {
            TextView messageText = new TextView(context);
            messageText.setText(message);
            content.addView(messageText);
        }
        setContentView(content);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }
}
