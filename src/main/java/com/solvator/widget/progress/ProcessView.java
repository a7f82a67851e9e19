/*
 * A vertical LinearLayout that holds a list of step labels and a selected index, then turns them
 * into ProcessChildView rows. The add and select methods only change that state and return this
 * for chaining. Nothing appears until rebuildChildViews runs, which maps each index to a position
 * type (first, middle, last) and a status relative to the selection.
 */
package com.solvator.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 进度样式View
 */

public class ProcessView extends LinearLayout {

    /**
     * 选中的下标
     */
    private int selectedIndex = -1;
    /**
     * 进度项文本
     */
    private ArrayList<CharSequence> items = new ArrayList<>();


    public ProcessView(Context context) {
        super(context);
        initView();
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 添加 String 样式数据
     */
    public ProcessView addItem(@NonNull CharSequence item) {
        return addItemWithSelection(item, false);
    }

    public ProcessView addItemWithSelection(@NonNull CharSequence item, boolean selected) {
        if (selected) {
            // The new item's index is the list size before adding; if several items are added as
            // selected, the last one wins.
            this.selectedIndex = items.size();
        }
        items.add(item);
        return this;
    }

    public ProcessView addItems(Collection<? extends CharSequence> items) {
        return addItemsSelecting(items, -1);
    }

    public ProcessView addItemsSelecting(Collection<? extends CharSequence> items, int selectedIndex) {
        this.items.addAll(items);
        // selectItem ignores out-of-range indexes, so -1 leaves any earlier selection in place.
        selectItem(selectedIndex);
        return this;
    }
    /**
     * 填充子View 同时设置相关的样式
     */
    public void rebuildChildViews() {
        // Each call replaces the children with one new child per item.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            int positionType = 0;
            int statusType = 0;
            // Items before the selection get status 0, as does every item when none is selected;
            // the selected item gets 1 and later ones 2. Example: three items with index 1 give 0,
            // 1, 2.
            if (this.selectedIndex == i) {
                statusType = 1;
            } else if (selectedIndex < i && selectedIndex >= 0) {
                statusType = 2;
            }
            ProcessChildView view = new ProcessChildView(getContext());
            CharSequence text = items.get(i);
            // A single item takes position 0, because the first-index check runs before the
            // last-index one.
            if (i == 0) {
                positionType = 0;
            } else if (i == items.size() - 1) {
                positionType = 2;
            } else {
                positionType = 1;
            }
            view.setData(text, positionType, statusType);
            addView(view);
        }
    }

    public ProcessView selectItem(int selectedIndex) {
        // Out-of-range values, including -1, are ignored rather than clearing the selection.
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            this.selectedIndex = selectedIndex;
        }
        return this;
    }

    private void drawOverlay(Canvas canvas) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOverlay(canvas);
    }
}
