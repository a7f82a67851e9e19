/*
 * Shows a full-screen, transparent overlay with a resend action and a cancel action for one
 * private-letter item. Resend goes to the caller's listener; cancel only dismisses. The caller
 * attaches the item through setTag on the resend view, and a release anywhere outside the content
 * block also dismisses.
 */
package com.solvator.followme.widget.popupwindows.privateLetter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;

public class PrivateLetterItemClickOperatePopupWindow extends PopupWindow {

    View mView;
    /**
     * Kept as a field because setTag writes to it after construction; cancel needs no such
     * reference.
     */
    private TextView resend;

    public PrivateLetterItemClickOperatePopupWindow(Context context, View.OnClickListener onClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_private_letter_item_operate, null);

        resend = (TextView) mView.findViewById(R.id.resend);
        TextView cancel = (TextView) mView.findViewById(R.id.cancel);
        resend.setOnClickListener(onClickListener);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions fill the screen, so taps outside the visible block still land on this
        // window's root view and reach the touch listener below.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Dismiss when the touch is released outside the popup content
        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                View view = mView.findViewById(R.id.pop_layout);
                int onTop = view.getTop();
                int onBottom = view.getBottom();
                int left = view.getLeft();
                int right = view.getRight();

                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // All four edges are checked. With a block spanning x 40–680 and y 500–900, a
                    // release at (20, 700) or (300, 950) dismisses, while one at (300, 700) does
                    // not.
                    if (y < onTop || y > onBottom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * The caller's listener receives the resend view as its argument, so a tag set here can be
     * read back from that view when resend is tapped.
     */
    public void setTag(Object tag) {
        resend.setTag(tag);
    }

}
