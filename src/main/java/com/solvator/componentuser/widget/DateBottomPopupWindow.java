/*
 * Bottom popup wrapping a DateView. The constructor inflates the layout, hands the complete button
 * to the caller's listener, and makes the cancel button and any release above the content panel
 * dismiss the window. The getters read the picker's state at the moment they are called, and
 * setPresetDate pushes an initial value into it.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.basiclib.widget.pickview.DateView;
import com.solvator.componentuser.R;

/**
 * <pre>
 *     desc   : 日期选择窗口
 * </pre>
 */

public class DateBottomPopupWindow extends PopupWindow {
    private View popupView;
    private TextView completeButton;
    private TextView cancelButton;
    private DateView datePicker;


    /**
     * itemsOnClick is attached only to the complete button, and nothing here dismisses on that
     * click, so the listener must call dismiss itself if the window should close.
     */
    public DateBottomPopupWindow(Context mContext, android.view.View.OnClickListener itemsOnClick) {
        super(mContext);

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout params are not applied; width and
        // height are set on the window below instead.
        popupView = inflater.inflate(R.layout.pop_date, null);

        completeButton = popupView.findViewById(R.id.complete);
        cancelButton = popupView.findViewById(R.id.cancel);
        datePicker = popupView.findViewById(R.id.timer_picker_widget);
        // 添加按钮监听
        completeButton.setOnClickListener(itemsOnClick);
        // 设置弹出窗体的View
        this.setContentView(popupView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // popupView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        cancelButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Guarded so a late click after the window has closed does nothing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        popupView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // pop_layout's top edge within the root marks where the visible panel starts; the
                // area above it is the transparent part of the full-width window.
                int height = popupView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a release above the panel dismisses, e.g. panel top 800 and release at
                    // y=300 closes the window, while a release at y=900 does not.
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root, so the down event is
                // kept and the later up event arrives here too.
                return true;
            }
        });
    }

    public String getSelectedDate() {
        // Delegates to the DateView; the string's format is defined there.
        return datePicker.getResult();
    }

    public int[] getSelectedYearMonthDay() {
        return datePicker.getYearMonthDay();
    }

    public void setPresetDate(int[] date) {
        // The array is passed through unchanged to the DateView.
        datePicker.setPreSetDate(date);
    }
}
