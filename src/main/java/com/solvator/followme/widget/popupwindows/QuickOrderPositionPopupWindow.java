/*
 * Shows a confirmation popup after quick order or quick close has been set up, chosen by isOrder
 * in the constructor. The constructor fills the title from one format string and shows or hides
 * sections. show() centres the full-screen dimmed window on the activity's decor view. Tapping
 * pop_layout or the close icon dismisses it.
 */
package com.solvator.followme.widget.popupwindows;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.componentuser.mvp.ui.activity.SettingTradeActivity;

import java.lang.ref.WeakReference;

/**
 * 快捷下单，快捷平仓窗口
 */

public class QuickOrderPositionPopupWindow extends PopupWindow {

    private final View mPopupView;
    /**
     * Held weakly; show() reads it at call time and dereferences it directly.
     */
    private WeakReference<Activity> mActivity;

    public QuickOrderPositionPopupWindow(Activity activity, boolean isOrder) {
        mActivity = new WeakReference<>(activity);

        mPopupView = LayoutInflater.from(activity).inflate(R.layout.pop_quick_order_position, null);

        setContentView(mPopupView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // With MATCH_PARENT size the dimmed area belongs to the popup itself, so this click
        // handler is what closes it from outside the card.
        mPopupView.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView tvTitle = mPopupView.findViewById(R.id.tv_title);
        final TextView tvTop = mPopupView.findViewById(R.id.tv_top);
        View llPosition1 = mPopupView.findViewById(R.id.ll_position1);
        View llPosition2 = mPopupView.findViewById(R.id.ll_position2);
        TextView tvDesc = mPopupView.findViewById(R.id.tv_desc);
        ImageView ivClose = mPopupView.findViewById(R.id.iv_close);

        // The isShowing check keeps a repeated tap from dismissing an already closed window.
        mPopupView.findViewById(R.id.iv_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });

        // The same placeholder string is formatted with either the quick-order or the quick-close
        // name.
        tvTitle.setText(activity.getString(R.string.placeholder_setting_success, isOrder ? activity
                .getString(R.string.fast_order) : activity.getString(R.string.fast_close)));

        // tvTop is hidden by default. It appears only for quick order inside the trade settings screen,
        // which also hides the title, description and close icon.
        tvTop.setVisibility(View.GONE);
        // Both position sections stay visible only for quick close; quick order always hides them.
        if (isOrder) {
            llPosition1.setVisibility(View.GONE);
            llPosition2.setVisibility(View.GONE);
            if (activity instanceof SettingTradeActivity){
                tvTop.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }

        }

    }

    public void show() {
        // Must be called only while the activity is still referenced; it is centred with zero
        // offset.
        showAtLocation(mActivity.get().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
