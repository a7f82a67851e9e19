/*
 * A full-width tip dialog, with two builders that fill a QMUITipDialogView and set it as the
 * dialog's content. Builder collects an icon type and a text, then adds an optional spinner or
 * icon and an optional text line. CustomBuilder inflates a caller-supplied layout into that view
 * instead. Both builders construct the dialog through the one-argument constructor, so they share
 * the QMUI tip theme. Both also share the rule that touches outside the window never close it.
 */
package com.solvator.basiclib.expand.qmui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialogView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * FmQMUITipDialog 气泡提示弹窗
 */

public class FmQMUITipDialog extends Dialog {


    public FmQMUITipDialog(Context context) {
        // Both builders come through here, so every dialog they build uses the QMUI tip dialog
        // theme.
        this(context , R.style.QMUI_TipDialog);
    }

    public FmQMUITipDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Outside touches are ignored for every dialog. Whether the back key cancels it is decided
        // separately, by setCancelable in Builder.createDialog.
        setCanceledOnTouchOutside(false);
    }

    /**
     * matchParent宽度
     */
    private void matchParentWidth() {
        // getWindow can return null; in that case the width is simply left unchanged.
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is applied after super.onCreate, when the dialog is first created, rather than
        // in the constructor.
        matchParentWidth();
    }

    public static class Builder {

        /**
         * With SOURCE retention the constant check happens only at build time. An int outside the
         * set still reaches createDialog, where neither icon branch matches, so no icon is added.
         */
        @IntDef({TYPE_NONE, TYPE_LOADING, TYPE_SUCCESS, TYPE_ERROR, TYPE_INFO})
        @Retention(RetentionPolicy.SOURCE)
        public @interface IconType {
        }

        /**
         * <p>The ImageView is gone.</p>
         */
        public static final int TYPE_NONE = 0;

        public static final int TYPE_LOADING = 1;
        public static final int TYPE_SUCCESS = 2;
        public static final int TYPE_ERROR = 3;
        public static final int TYPE_INFO = 4;
        /**
         * The default is TYPE_NONE, so a builder given only text yields a text-only tip with no
         * top margin on the text.
         */
        private int iconType = TYPE_NONE;
        private CharSequence tipText;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FmQMUITipDialog create() {
            return createDialog(true);
        }

        /**
         * Each call builds a new dialog from the builder's current fields, so one builder can
         * produce several dialogs.
         */
        public FmQMUITipDialog createDialog(boolean cancelable) {
            FmQMUITipDialog dialog = new FmQMUITipDialog(context);
            dialog.setCancelable(cancelable);
            // The icon is added before the text, so the text always follows the icon in child order.
            ViewGroup tip = new QMUITipDialogView(dialog.getContext());
            // The tip view becomes the content first, and the icon and text children are added to
            // it afterwards.
            dialog.setContentView(tip);

            if (iconType == TYPE_LOADING) {
                // The spinner is white and 32 dp, and it is sized through setSize rather than
                // through its layout params.
                QMUILoadingView loadingView = new QMUILoadingView(context);
                loadingView.setColor(Color.WHITE);
                loadingView.setSize(QMUIDisplayHelper.dp2px(context, 32));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                loadingView.setLayoutParams(layoutParams);
                tip.addView(loadingView);
            } else if (iconType == TYPE_SUCCESS || iconType == TYPE_ERROR || iconType == TYPE_INFO) {
                // SUCCESS, ERROR and INFO share one ImageView; only the drawable chosen below
                // differs.
                android.widget.ImageView imageView = new android.widget.ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                if (iconType == TYPE_SUCCESS) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qmui_icon_notify_done));
                } else if (iconType == TYPE_ERROR) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qmui_icon_notify_error));
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qmui_icon_notify_info));
                }
                tip.addView(imageView);
            }

            // Null or empty text adds no TextView. With TYPE_NONE as well, the tip view ends up
            // with no children.
            if (tipText != null && tipText.length() > 0) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 12 dp gap separates the text from the icon above it. This holds for any type
                // other than TYPE_NONE.
                if (iconType != TYPE_NONE) {
                    layoutParams.topMargin = QMUIDisplayHelper.dp2px(context, 12);
                }
                textView.setLayoutParams(layoutParams);
                // Text that does not fit is cut at the end with an ellipsis.
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_white));
                // The size is given in sp, so 14 scales with the user's font setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setText(tipText);
                tip.addView(textView);
            }

            return dialog;
        }

        /**
         * Setters only store values and return the builder for chaining. Nothing is applied until
         * createDialog runs.
         */
        public Builder setIconType(@IconType int type) {
            iconType = type;
            return this;
        }

        public Builder setTipText(CharSequence text) {
            tipText = text;
            return this;
        }
    }

    public static class CustomBuilder {

        private Context context;
        private int layoutRes;

        public CustomBuilder(Context context) {
            this.context = context;
        }

        /**
         * No setCancelable call is made here, so the dialog keeps Dialog's default cancelability.
         * layoutRes must be set beforehand; with its default of 0 the inflation fails.
         */
        public FmQMUITipDialog create() {
            FmQMUITipDialog dialog = new FmQMUITipDialog(context);
            ViewGroup tip = new QMUITipDialogView(dialog.getContext());
            dialog.setContentView(tip);
            // attachToRoot is true, so the inflated layout is added to the tip view as a child,
            // with its params built for that parent.
            LayoutInflater.from(context).inflate(layoutRes, tip, true);
            return dialog;
        }

        public CustomBuilder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }
    }

}
