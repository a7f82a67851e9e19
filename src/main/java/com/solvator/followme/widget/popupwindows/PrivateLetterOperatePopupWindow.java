/*
 * Shows a small 130dp-wide focusable popup with one control, the view with id delete_message, and
 * forwards its clicks to the caller's listener. A touch released above the pop_layout content
 * dismisses the popup. A fully transparent background leaves only the content visible.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DisplayUtils;

public class PrivateLetterOperatePopupWindow extends PopupWindow {
    View mView;
    /**
     * Bound to R.id.delete_message; getFansView returns it and resetBackground calls its
     * clearBackground.
     */
    private ChangeBgTextView mAttentionBlog;

    public PrivateLetterOperatePopupWindow(final Context context, final View.OnClickListener
            onClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.pop_private_letter_operate, null);

        mAttentionBlog = mView.findViewById(R.id.delete_message);
        mAttentionBlog.setOnClickListener(onClickListener);

        setContentView(mView);

        setWidth(DisplayUtils.dip2px(context, 130));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 点击弹窗内容上方区域时关闭
        mView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // pop_layout's top is its offset inside its parent, compared with the touch y in
                // mView's coordinates. A release at y 10 with a top of 40 dismisses the popup.
                int height = mView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true for every event, so all touches reaching the root view are consumed
                // here, whether or not they dismiss.
                return true;
            }
        });

    }

    /**
     * Returns the delete_message view itself, so callers can anchor to it or change it.
     */
    public View getFansView() {
        return mAttentionBlog;
    }

    public void resetBackground() {
        mAttentionBlog.clearBackground();
    }
}
