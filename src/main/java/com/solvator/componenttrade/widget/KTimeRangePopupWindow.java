/*
 * Builds a fixed-width popup list from the given strings and reports taps with the tapped row's
 * index. Every row is kept in listViews, which both the tap handler and setSelectedItem use to
 * clear all rows before marking one, so one row at a time carries the selected background. A
 * release on the content view above pop_layout closes the popup.
 */
package com.solvator.componenttrade.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SizeUtils;
import com.solvator.componenttrade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of K-line time ranges. One row per value, in the order given; the row that is
 * tapped or set through setSelectedItem gets the selected background.
 */
public class KTimeRangePopupWindow extends PopupWindow {

    private final View mView;
    /**
     * Holds the rows in the order of values, so a row's place here equals the position reported
     * for it.
     */
    private final List<ChangeBgTextView> listViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public KTimeRangePopupWindow(Context context, final List<String> values) {
        super(context);

        mView = LayoutInflater.from(context).inflate(R.layout.pop_k_time_range_select, null);
        LinearLayout listContainer = mView.findViewById(R.id.list_container);

        // A null list gives a popup with no rows.
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                final ChangeBgTextView view = new ChangeBgTextView(context);
                // Captured so the listener reports the row's index in values.
                final int position = i;
                view.setText(values.get(i));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Each row is 30 dp high; for example, 6 values give 180 dp of rows.
                layoutParams.height = SizeUtils.dp2px(30);
                view.setLayoutParams(layoutParams);

                listViews.add(view);
                listContainer.addView(view);
                view.setOnClickListener(v -> {
                    // A tap on the row that is already selected does nothing.
                    if (view.isSelectedBackground()) {
                        return;
                    }
                    clearBackground();
                    view.selectBackground();
                    if (onItemClickListener != null) {
                        // The id argument is the row's view id, which these rows never set.
                        onItemClickListener.onItemClick(view, position, view.getId());
                    }
                });
            }
        }

        setContentView(mView);
        // 85 dp wide, and the height follows the rows.
        setWidth(SizeUtils.dp2px(85));
        setHeight(LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // A release above the list closes the popup.
        mView.setOnTouchListener((v, event) -> {
            // The top of pop_layout, as given by getTop, is the boundary for the release's y
            // within the content view. Touches that reach the content view itself are all
            // consumed.
            int height = mView.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
                dismiss();
            }
            return true;
        });
    }

    private void clearBackground() {
        for (ChangeBgTextView view : listViews) {
            view.resetBackground();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View parent, int position, long id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Marks the row whose text equals value; an unknown value leaves the selection as it is.
     */
    public void setSelectedItem(String value) {
        // Compares each row's text with value using equals. With several matches, the last one
        // stays selected because each match clears the others first. Unlike a tap, this never
        // calls the listener.
        for (ChangeBgTextView view : listViews) {
            if (view.getText().equals(value)) {
                clearBackground();
                view.selectBackground();
            }
        }
    }
}
