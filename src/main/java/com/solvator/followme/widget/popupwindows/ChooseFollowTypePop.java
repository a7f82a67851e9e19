package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.solvator.followme.R;

/**
 * Picks how to follow a trader: in the trader's direction (container_part1) or against it (container_part2); both go to the caller's listener, cancel closes.
 */
public class ChooseFollowTypePop extends PopupWindow {

    public ChooseFollowTypePop(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        addButton(layout, R.id.container_part1, R.string.follow_type_positive, itemsOnClick);
        addButton(layout, R.id.container_part2, R.string.follow_type_reverse, itemsOnClick);
        addButton(layout, R.id.btn_cancel, R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    private static void addButton(LinearLayout layout, int id, int text, View.OnClickListener listener) {
        Button button = new Button(layout.getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showAtLocation(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
