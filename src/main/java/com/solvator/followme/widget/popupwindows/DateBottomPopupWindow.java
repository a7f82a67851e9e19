/*
 * Shows a full-width bottom popup holding a DateView picker with submit and cancel buttons, all
 * built in the constructor from the pop_date layout. Submit forwards clicks to the caller's
 * listener, cancel dismisses, and a touch released above the pop_layout panel also dismisses.
 * getBirthday reads the picker's result at the moment it is called.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.widget.pickView.DateView;

public class DateBottomPopupWindow extends PopupWindow {

    View mView;
    private TextView submit, cancel;
    private DateView dateView;

    public DateBottomPopupWindow(Context context, OnClickListener mOnClickListener) {
        super(context);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.pop_date, null);
        submit = (TextView) mView.findViewById(R.id.complete);
        cancel = (TextView) mView.findViewById(R.id.cancel);
        dateView = (DateView) mView.findViewById(R.id.timer_picker_widget);
        // Submit does not dismiss the window itself, so the caller's listener decides when to read
        // getBirthday and close the popup.
        submit.setOnClickListener(mOnClickListener);

        this.setContentView(mView);

        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Dismiss when the touch is released above the popup content
        mView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // pop_layout's top is its offset inside the root view, the same coordinate space
                // as event.getY(); with a top of 400 px, a release at y=250 dismisses while one at
                // y=500 does not.
                int height = mView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, DOWN included, which keeps the
                // later UP event coming to this listener.
                return true;
            }
        });


    }

    public String getBirthday() {
        return dateView.getResult();
    }
}
