/*
 * A RadioGroup that styles its children by position once inflation finishes: the first child gets
 * a left-end background, inner children get a middle background and the last child gets a
 * right-end background. A lone child gets a separate selector background instead.
 */
package com.solvator.followme.widget.segment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.solvator.followme.R;

public class SegmentedRadioGroup extends RadioGroup
{
    public SegmentedRadioGroup(Context context)
    {
        super(context);
    }


    public SegmentedRadioGroup(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }


    /**
     * Public, so callers can rerun it after children change. With no children it does nothing.
     */
    public void changeButtonsImages()
    {
        int count = super.getChildCount();
        if (count > 1)
        {
            super.getChildAt(0).setBackgroundResource(
                    R.drawable.segment_radio_left_ex);

            // Example: three children give left at 0, middle at 1 and right at 2. With two
            // children this loop does not run.
            for (int i = 1; i < count - 1; i++)
            {
                super.getChildAt(i).setBackgroundResource(
                        R.drawable.segment_radio_middle_ex);
            }

            super.getChildAt(count - 1).setBackgroundResource(
                    R.drawable.segment_radio_right_ex);
        } else if (count == 1)
        {
            super.getChildAt(0).setBackgroundResource(
                    R.drawable.selector_manage_follow_button);
        }
    }


    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // Runs after super so the inflated children already exist when their backgrounds are set.
        changeButtonsImages();
    }


}
