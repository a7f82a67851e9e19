/*
 * ListView that sets its width to fit its widest row, measuring every adapter row on each measure
 * pass.
 */
package com.solvator.followme.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MeasureWidthListView extends ListView {
    public MeasureWidthListView(Context context) {
        super(context);
    }

    public MeasureWidthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureWidthListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 计算ListView的最大子view的Width
     * @return 最大子view的宽度
     */
    public int meathureWidthByChilds(){
        int maxWidth = 0;
        View view = null;
        if (getAdapter() == null) {
            return maxWidth;
        }
        for (int i = 0; i < getAdapter().getCount(); i++) {
            // The previous row is passed back as convertView, so one view is reused for all rows;
            // a missing or empty adapter gives 0.
            view = getAdapter().getView(i, view, this);
            // A spec of 0 means UNSPECIFIED mode, so each row reports its natural width.
            view.measure(0, 0);
            if (view.getMeasuredWidth() > maxWidth) {
                maxWidth = view.getMeasuredWidth();
            }
        }
        return maxWidth;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = meathureWidthByChilds() + getPaddingLeft() + getPaddingRight();
        // EXACTLY forces the width to the widest row plus padding; with no rows, the width is just
        // the padding.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
