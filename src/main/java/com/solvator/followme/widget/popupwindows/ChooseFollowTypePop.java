package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.view.View;

import com.solvator.followme.R;

/**
 * Picks how to follow a trader: in the trader's direction (container_part1) or against it (container_part2); both go to the caller's listener, cancel closes.
 */
public class ChooseFollowTypePop extends CommonPopupWindow {

    public ChooseFollowTypePop(Context context, View.OnClickListener itemsOnClick) {
        super(context, itemsOnClick, false);
        addItem(R.string.follow_type_positive, R.id.container_part1);
        addItem(R.string.follow_type_reverse, R.id.container_part2);
    }
}
