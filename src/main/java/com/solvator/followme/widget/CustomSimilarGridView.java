/*
 * setData clears the grid and rebuilds it. Each entry becomes a centred text with its icon above,
 * equally weighted in a horizontal row of four. The last row is padded with empty views so its
 * entries match the width of those in full rows. Each click listener captures its entry's index
 * and reads the listener field at tap time, so a listener set after setData still receives taps.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.model.NavigationModel;

import java.util.ArrayList;

/**
 * A grid of navigation entries (icon over name), a fixed number per row; a tap tells the item click
 * listener the entry's position.
 */
public class CustomSimilarGridView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int COLUMNS = 4;

    private OnItemClickListener onItemClickListener;

    public CustomSimilarGridView(Context context) {
        this(context, null);
    }

    public CustomSimilarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setData(ArrayList<NavigationModel> data) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < data.size(); i++) {
            // New rows start at indexes 0, 4, 8 and so on. Index 0 always creates a row, so row is
            // set before the first addView.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            NavigationModel model = data.get(i);
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            // A text name wins over a resource name. With neither, the entry shows no text.
            if (model.name != null) {
                item.setText(model.name);
            } else if (model.nameRes != 0) {
                item.setText(model.nameRes);
            }
            // An imageRes of 0 means no icon.
            if (model.imageRes != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(0, model.imageRes, 0, 0);
            }
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            // With 6 entries, 6 % 4 = 2, so the loop adds two empty cells and fills the last row
            // to four. A full last row gives 0 and adds none, and empty data leaves row null and
            // skips this.
            for (int i = data.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }
}
