package com.solvator.followme.widget.wheelview2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The cycling wheel of the old date pickers. Its source is missing; written from its callers, which only
 * name its item-selected listener.
 */
public class CycleWheelView extends ListView {

    /** Told the position and text of the item that comes to rest in the middle. */
    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String text);
    }

    public CycleWheelView(Context context) {
        super(context);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
