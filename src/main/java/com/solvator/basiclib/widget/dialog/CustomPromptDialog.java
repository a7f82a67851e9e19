/*
 * Builds a rounded white prompt dialog entirely in code: an optional title with an optional 1px
 * divider, a body that is either a message TextView or a caller's view, and an optional row of up
 * to two equal-width 48dp buttons. The Builder only stores settings. create assembles a new view
 * tree from them each time and sizes the window to 80% of the screen width, so one Builder can
 * produce several dialogs.
 */
package com.solvator.basiclib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * 提示对话框：标题（可带下方分隔线）、消息或自定义内容、底部“取消/确定”按钮。
 * 通过 {@link Builder} 创建；没有设置的按钮不显示，按钮点击后是否关闭由回调决定。
 */
public class CustomPromptDialog extends Dialog {

    /**
     * A themeResId of 0 lets Dialog use the context's default dialog theme.
     */
    public CustomPromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private static final int LINE_COLOR = 0xFFE5E5E5;

        private final Context context;
        private int style;
        private CharSequence title;
        private int titleGravity = Gravity.CENTER;
        private int titleColor = 0xFF333333;
        private float titleSize = 17;
        private boolean titleDividerVisible = true;
        private CharSequence message;
        private int messageGravity = Gravity.CENTER;
        private float messageSize = 15;
        /**
         * Null until setPadding is called; create then uses 16dp on every side.
         */
        private int[] padding;
        private View contentView;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private int positiveTextColor = 0xFF333333;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private int negativeTextColor = 0xFF999999;

        public Builder(Context context) {
            this.context = context;
        }

        /** Theme of the dialog window; 0 keeps the default. */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the string right away through the builder's context.
         */
        public Builder setTitle(@StringRes int title) {
            return setTitle(context.getText(title));
        }

        public Builder setTitleGravity(int gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        /** Title text size in sp. */
        public Builder setTitleSize(float size) {
            this.titleSize = size;
            return this;
        }

        public Builder setTitleDividerLineVisiable(boolean visible) {
            this.titleDividerVisible = visible;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            return setMessage(context.getText(message));
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        /** Message text size in sp. */
        public Builder setMessageSize(float size) {
            this.messageSize = size;
            return this;
        }

        /** Padding in px around the message or content view. */
        public Builder setPadding(int left, int top, int right, int bottom) {
            this.padding = new int[]{left, top, right, bottom};
            return this;
        }

        /** Shown instead of the message. */
        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(text), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(text), listener);
        }

        public Builder setPositiveButtonTextColor(int color) {
            this.positiveTextColor = color;
            return this;
        }

        public Builder setNegativeButtonTextColor(int color) {
            this.negativeTextColor = color;
            return this;
        }

        public CustomPromptDialog create() {
            final CustomPromptDialog dialog = new CustomPromptDialog(context, style);
            // Must come before the setContentView below; Android rejects window features requested
            // after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // dp rounds to the nearest pixel: at density 1.3, 16dp gives 21px, not 20.
            int dp16 = dp(16);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(8));
            root.setBackground(background);

            // A null or empty title leaves out both the title and its divider.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setGravity(titleGravity);
                titleView.setTextColor(titleColor);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
                // Without the divider the title has no bottom padding, and the body's own top
                // padding provides the gap.
                titleView.setPadding(dp16, dp16, dp16, titleDividerVisible ? dp16 : 0);
                root.addView(titleView, matchWrap());
                if (titleDividerVisible) {
                    // The divider height is a fixed 1px, not 1dp.
                    root.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
            }

            // A caller's view is first detached from any earlier parent, because addView throws
            // IllegalStateException for a child that already has one.
            View body = contentView;
            if (body == null) {
                TextView messageView = new TextView(context);
                // With neither a message nor a content view, the body is an empty TextView that
                // still carries its padding.
                messageView.setText(message);
                messageView.setGravity(messageGravity);
                messageView.setTextColor(0xFF333333);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize);
                body = messageView;
            } else if (body.getParent() instanceof ViewGroup) {
                ((ViewGroup) body.getParent()).removeView(body);
            }
            LinearLayout bodyHolder = new LinearLayout(context);
            if (padding != null) {
                // Custom padding gets an extra 16dp on top and bottom: setPadding(10, 0, 10, 0) at
                // density 2 gives 10, 32, 10, 32.
                bodyHolder.setPadding(padding[0], padding[1] + dp16, padding[2], padding[3] + dp16);
            } else {
                bodyHolder.setPadding(dp16, dp16, dp16, dp16);
            }
            bodyHolder.addView(body, matchWrap());
            root.addView(bodyHolder, matchWrap());

            // With neither button text set there is no divider and no button row; passing null
            // text hides that button.
            if (positiveText != null || negativeText != null) {
                root.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                // Negative goes on the left and positive on the right, each with weight 1, so a
                // single button spans the whole row.
                if (negativeText != null) {
                    buttons.addView(button(dialog, negativeText, negativeTextColor, negativeListener, DialogInterface.BUTTON_NEGATIVE),
                            new LinearLayout.LayoutParams(0, dp(48), 1));
                }
                // The vertical divider appears only between two buttons.
                if (positiveText != null && negativeText != null) {
                    buttons.addView(line(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (positiveText != null) {
                    buttons.addView(button(dialog, positiveText, positiveTextColor, positiveListener, DialogInterface.BUTTON_POSITIVE),
                            new LinearLayout.LayoutParams(0, dp(48), 1));
                }
                root.addView(buttons, matchWrap());
            }

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the rounded corners of root show, instead
                // of the theme's window background.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Width is 80% of the screen width in pixels, truncated: 1080px gives 864px.
                lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
                window.setAttributes(lp);
            }
            return dialog;
        }

        public CustomPromptDialog show() {
            // Shortcut for create followed by Dialog.show; the dialog is returned so the caller
            // can dismiss it later.
            CustomPromptDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private TextView button(final CustomPromptDialog dialog, CharSequence text, int color,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener the dialog stays open unless the listener dismisses it;
                    // which is BUTTON_NEGATIVE or BUTTON_POSITIVE.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }

        private View line() {
            View line = new View(context);
            // Callers set the 1px thickness through the layout params they add it with.
            line.setBackgroundColor(LINE_COLOR);
            return line;
        }

        private static LinearLayout.LayoutParams matchWrap() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private int dp(float value) {
            // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
