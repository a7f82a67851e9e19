/*
 * Header bar for a four-step upgrade flow that inflates a step title, an UpgradeProgress bar, a
 * back image and a cancel text, and wires their clicks. The back image finishes whichever Activity
 * was given to bindActivity. The cancel text opens a CommitPopupWindow whose confirm button closes
 * every activity tracked by InvestorActivityFactory. Host screens call setStep and setStepTitle to
 * show their position, and may hide or rebind the back and cancel controls.
 */
package com.solvator.followme.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.ui.activities.investor.upgradeInvestor.InvestorActivityFactory;
import com.solvator.basiclib.widget.popupwindow.CommitPopupWindow;

/**
 * Description: 申请成为投资者的顶部标题栏
 */
public class UpgradeTraderHeader extends RelativeLayout {
    private TextView mTextStep;
    private TextView mTextCancel;
    private ImageView mBackImage;

    /**
     * Does nothing until bindActivity has supplied an activity, because mActivity starts out null.
     */
    private View.OnClickListener mBackImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mActivity!=null) {
                mActivity.finish();
            }
        }
    };

    Activity mActivity;

    /**
     * Sets the activity that the back image finishes; a later call replaces the earlier one.
     */
    public void bindActivity(Activity activity){
        this.mActivity=activity;
    }

    private UpgradeProgress mProgress;

    public UpgradeTraderHeader(Context context) {
        this(context,null);
    }

    public UpgradeTraderHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    CommitPopupWindow mPopupWindow;

    public UpgradeTraderHeader(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Field initializers run before this constructor body, so both listener fields are already
        // set when they are attached below, even though mCancelClickListener is declared after
        // this constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.view_upgrade_trader_header,this);
        mProgress= (UpgradeProgress) view.findViewById(R.id.progress);
        mTextStep= (TextView) view.findViewById(R.id.step);
        mBackImage=(ImageView)view.findViewById(R.id.back_image);
        mTextCancel = (TextView) view.findViewById(R.id.cancel);
        mTextCancel.setOnClickListener(mCancelClickListener);
        mBackImage.setOnClickListener(mBackImageClickListener);

        // The confirm handler reads mPopupWindow only when it is clicked, which is after this
        // assignment finishes, so it can dismiss its own window before finishing all tracked
        // activities.
        mPopupWindow=new CommitPopupWindow(context, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
               InvestorActivityFactory.getInstance().finishAll();
            }
        });
        mPopupWindow.setTitle(context.getString(R.string.cancel_to_investor));
        // setStep later places the bar within these four steps.
        mProgress.setAllStep(4);
    }

    private OnClickListener mCancelClickListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopupWindow.showAtLocation(v, Gravity.CENTER,0,0);
        }
    };

    public void hiddenCancelText(){
        mTextCancel.setVisibility(GONE);
    }

    public void hiddenBackImage(){
        mBackImage.setVisibility(GONE);
    }

    public void setCancelTextView(int resId){
        mTextCancel.setText(resId);
    }

    /**
     * Replaces the listener that opens the confirmation window, so after this call tapping cancel
     * no longer shows it.
     */
    public void setCancelClickListener(OnClickListener listener){
        mTextCancel.setOnClickListener(listener);
    }

    public void setStepTitle(int resId){
        mTextStep.setText(resId);
    }

    public void setStepTitle(CharSequence charSequence){
        mTextStep.setText(charSequence);
    }

    public void setStep(int step){
        mProgress.setStep(step);
    }
}
