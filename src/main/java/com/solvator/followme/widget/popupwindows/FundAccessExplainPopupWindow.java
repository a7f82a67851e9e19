/*
 * Shows a full-width popup from the pop_fund_introduce layout. On dismissal it undoes an outside
 * highlight registered through setDismissShadow by hiding the shadow layout and resetting the
 * title's text colour. setDismissShadow has to be called before the window closes for that cleanup
 * to happen, and the constructor wires no click handling.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;

public class FundAccessExplainPopupWindow extends PopupWindow {

    private LinearLayout mShadow;
    private TextView mTextTitle;

    public FundAccessExplainPopupWindow(Context context, OnClickListener mOnClickListener) {
        super(context);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.pop_fund_introduce, null);

        this.setContentView(mView);

        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));


    }

    private View mView;

    @Override
    public void dismiss() {
        // The base dismissal runs first, and then the registered views are restored; each one left
        // null is skipped.
        super.dismiss();

        if (mShadow != null) {
            mShadow.setVisibility(View.GONE);
        }

        if (mTextTitle != null) {
            // The colour comes from the application instance's resources, not from the
            // constructor's context.
            mTextTitle.setTextColor(FollowMeApplication.getInstance().getResources().getColor(R.color.second_text_color));
        }
    }

    public void setDismissShadow(LinearLayout shadow, TextView textTitle) {
        mShadow = shadow;
        mTextTitle = textTitle;
    }
}
