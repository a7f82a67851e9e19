/*
 * ImageView that shows one of three hot icons chosen by a numeric level.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solvator.followme.R;

public class VitalityView extends ImageView {
    public VitalityView(Context context) {
        super(context);
    }

    public VitalityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitalityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A level of 0.6 or more shows hot3, 0.3 up to below 0.6 shows hot2, and anything lower,
     * including negatives and NaN, keeps hot1; for example, 0.45 shows hot2.
     */
    public void setLevel(double level) {
        int mStar = R.mipmap.followme_v2_icon_hot1;
        if(level>=0.6){
            mStar = R.mipmap.followme_v2_icon_hot3;
        }else if(level>=0.3&&level<0.6){
            mStar = R.mipmap.followme_v2_icon_hot2;
        }
        setImageResource(mStar);

    }
}
