/*
 * Shows a narrow single-choice list of time-range strings, one ChangeBgTextView per value.
 * Clicking an item clears every item, calls setBg on the clicked one and reports its index to the
 * registered OnItemClickListener. setSelectValue applies the same highlight from code without
 * notifying anyone. listViews holds the items in the order of values, so an item's index there
 * equals the position it reports, and a touch released above pop_layout dismisses the window.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class KTimeRangePopupWindow extends PopupWindow {

    View mView;

    private LinearLayout mListContainer;
    private List<String> listValue;
    /**
     * Filled once in the constructor in the same order as values; clearBackground walks it to
     * reset every item.
     */
    private List<ChangeBgTextView> listViews = new ArrayList<>();

    public KTimeRangePopupWindow(Context context, final List<String> values) {

        super(context);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.pop_k_time_range_select, null);

        mListContainer = (LinearLayout) mView.findViewById(R.id.list_container);

        listValue = values;
        for (int i = 0; i < listValue.size(); i++) {
            String value = listValue.get(i);
            final ChangeBgTextView view = new ChangeBgTextView(context);
            // Captured on each pass so that each click handler reports its own index; for example,
            // the third string reports position 2.
            final int position = i;
            view.setText(value);

            LinearLayout.LayoutParams mLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Each row is fixed at 30 dp regardless of text size, and its width fills the 85 dp
            // window.
            mLayout.height = DisplayUtils.dip2px(context, 30);
            view.setLayoutParams(mLayout);

            listViews.add(view);

            mListContainer.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the item that is already checked returns early, so the listener
                    // does not fire again for the same choice.
                    if (view.isChecked()) {
                        return;
                    }
                    // Clearing all items before calling setBg leaves the clicked item as the only
                    // one given setBg.
                    clearBackground();
                    ChangeBgTextView targetView = (ChangeBgTextView) v;
                    targetView.setBg();

                    if (onItemClickListener != null) {
                        // Passes the clicked item as parent and its view id as id; only position
                        // ties the click back to an entry in values.
                        onItemClickListener.onItemClick(view, position, view.getId());
                    }
                }
            });
        }

        this.setContentView(mView);

        // 85 dp is converted to pixels for the current screen density.
        this.setWidth(DisplayUtils.dip2px(context, 85));
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        mView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }

                // Consuming every event, DOWN included, keeps the UP event coming to this
                // listener.
                return true;
            }
        });
    }

    final void clearBackground() {
        for (ChangeBgTextView view : listViews) {
            view.clearBackground();
        }
    }

    //设置按钮监听
    public interface OnItemClickListener {
        void onItemClick(View parent, int position, long id);
    }

    /**
     * Null until setOnItemClickListener is called; clicks before that still change the highlight
     * but report nothing.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectValue(String symbol) {

        LogUtils.i("set select value");
        if (listViews != null) {

            for (ChangeBgTextView view : listViews) {
                LogUtils.i("symbol = " + symbol + " .. " + view.getText());
                // Every match clears all items before highlighting, so if several texts match, the
                // last one ends up highlighted; with no match the current highlight is left
                // untouched.
                if (symbol.equals(view.getText())) {
                    clearBackground();
                    view.setBg();
                }
            }
        }
    }
}
