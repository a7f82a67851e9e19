package com.solvator.basiclib.widget.recyclerview;

import android.content.Context;

import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;

/**
 * The LinearLayoutManager of XRecyclerViewWithLoadingEx (layout exceptions are logged instead of
 * crashing), under the package its other users import it from.
 */
public class WrapLinearLayoutManager extends XRecyclerViewWithLoadingEx.WrapLinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
