/*
 * Builds a white overlay with a platform revert icon pinned to the top-start corner and a centred
 * column of grey failure text above a retry text. Neither button does anything until the owner
 * sets its listener, and the owner also decides whether the back button shows.
 */
package com.solvator.basiclib.widget.webview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

/**
 * 网页加载失败时代替 WebView 显示：左上角的返回按钮，居中的提示文字和“重试”按钮
 */
public class LoadFailedView extends FrameLayout {

    private final ImageView backButton;
    private final TextView retryButton;

    public LoadFailedView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Being clickable, the overlay consumes taps on its blank areas, so they do not reach
        // views drawn beneath it.
        setClickable(true);

        // The x40 dimension pads the back icon on all sides and the retry text on both sides. The
        // retry text gets half of it at top and bottom, e.g. 40px gives 20px.
        int padding = ResUtils.getDimensionPixelOffset2(R.dimen.x40);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(padding, padding, padding, padding);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView tips = new TextView(context);
        tips.setText(R.string.load_fail);
        tips.setTextColor(ResUtils.getColor(R.color.color_999999));
        center.addView(tips);
        retryButton = new TextView(context);
        retryButton.setText(R.string.net_enable_retry);
        retryButton.setTextColor(ResUtils.getColor(R.color.color_333333));
        retryButton.setPadding(padding, padding / 2, padding, padding / 2);
        center.addView(retryButton);
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setBackButtonClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setRetryButtonClickListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    /**
     * View.VISIBLE, INVISIBLE or GONE for the back button.
     */
    public void setBackButtonVisible(int visibility) {
        backButton.setVisibility(visibility);
    }
}
