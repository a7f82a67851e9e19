/*
 * Shows a deprecated full-width popup with three buttons, fixed to the bottom-style layout
 * pop_setting_customer. The title button and the commit button both forward clicks to the caller's
 * listener. The cancel button only dismisses. The commit button's text is set to a fixed literal.
 * A touch released above pop_layout also dismisses, and setTitle replaces the title button's text.
 */
package com.solvator.followme.widget.popupwindows;



import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.solvator.followme.R;

@Deprecated
public class SettingCustomerWindow extends PopupWindow {
    View mMenuView;
    private Button title, btn_commit, btn_cancel;

    public SettingCustomerWindow(final Context context,
                                 final View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 菜单视图
        mMenuView = inflater.inflate(R.layout.pop_setting_customer, null);
        // The view with id btn_take_photo is kept as title; setTitle changes its text and it
        // shares the caller's click listener.
        title = (Button) mMenuView.findViewById(R.id.btn_take_photo);
        btn_commit = (Button) mMenuView.findViewById(R.id.btn_submit);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        // A fixed literal replaces whatever text the layout gives this button.
        btn_commit.setText("400-555-0100");
        // 设置按钮监听
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // 设置按钮监听
        btn_commit.setOnClickListener(itemsOnClick);
        // The commit and title buttons share one listener, so the caller must tell them apart by
        // view id.
        title.setOnClickListener(itemsOnClick);
        // 设置SettingCustomerWindow的View
        this.setContentView(mMenuView);
        // 设置SettingCustomerWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SettingCustomerWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SettingCustomerWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SettingCustomerWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);

        // ARGB colour with alpha 0xb0 over black, the dim behind the buttons.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SettingCustomerWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 点击弹窗内容上方区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Uses the same rule as the dismissal above pop_layout: a release whose y is less
                // than pop_layout's top closes the window.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the root view is consumed, including those that do not dismiss.
                return true;
            }
        });

    }

    /**
     * Changes only the title button's text; the listener set in the constructor stays.
     */
    public void setTitle(String name) {
        title.setText(name);
    }

}
