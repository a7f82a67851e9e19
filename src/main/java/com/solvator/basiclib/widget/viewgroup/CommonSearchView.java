package com.solvator.basiclib.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Criteria panel shown by CommonSearchActivity; a subclass inflates its own fields.
 */
public abstract class CommonSearchView extends RelativeLayout {

    public CommonSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read by CommonSearchActivity.onClick: 0 closes, 1 searches, 2 prompts or closes.
     */
    public abstract int getOperateType();

    /**
     * Text of the prompt dialog for operate type 2; blank closes the screen instead.
     */
    public abstract String getPromptString();

    /** Clears the criteria; called by the reset button. */
    public abstract void reset();
}
