/*
 * Shows a full-screen dimmed popup that closes itself two seconds after show() is called, or
 * sooner when the pop_layout view is tapped. The constructor inflates the layout and wires the
 * tap-to-dismiss listener. show() anchors the popup to the decor view of the held activity and
 * then schedules the timed close on the popup view.
 */
package com.solvator.followme.widget.popupwindows;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * Des:提示绑定成功
 */
public class BindSuccessPopupWindow extends PopupWindow {

    private final View mPopupView;
    /**
     * Held weakly and read only in show(), which uses this activity's window decor view as the
     * anchor.
     */
    private WeakReference<Activity> mActivity;

    public BindSuccessPopupWindow(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mPopupView = LayoutInflater.from(activity).inflate(R.layout.pop_bind_success, null);
        setContentView(mPopupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        // With width and height both MATCH_PARENT, this semi-transparent black background covers
        // the whole screen and dims what lies behind the popup.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 设置popwindow点击事件
        mPopupView.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void show(){
        showAtLocation(mActivity.get().getWindow().getDecorView(), Gravity.CENTER, 0,0);
        // The timer starts only after the popup is shown, and each call to show() queues another
        // 2000 ms dismissal.
        delayClose();
    }

    //延时关闭
    private void delayClose() {
        if (mPopupView != null) {
            mPopupView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The isShowing check skips the dismiss when a tap has already closed the
                        // popup. Any exception from dismiss is logged rather than rethrown from
                        // the posted runnable.
                        if (isShowing()) {
                            dismiss();
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
            }, 2000);
        }
    }
}
