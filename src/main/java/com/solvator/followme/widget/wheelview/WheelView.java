/*
 * Displays the wheel by recreating its children: rebuild removes every child view and asks the
 * adapter for the rows centred on currentItem. In non-cyclic mode, indexes outside the data get
 * the adapter's empty item. A new adapter, cyclic flag, item height or current item, or a data-set
 * notification from the adapter, each trigger a rebuild. A gesture is judged only when the finger
 * lifts: a vertical drag of about half a row or more becomes scroll(..), and anything shorter is a
 * click on the row under the finger.
 */
package com.solvator.followme.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.solvator.followme.widget.wheelview.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical wheel of items from a WheelViewAdapter: it shows the current item in the middle with one
 * item above and below; a vertical swipe (or scroll(..)) moves the current item, cyclic or not, and
 * tells the changing, scrolling and clicked listeners.
 */
public class WheelView extends LinearLayout {

    /**
     * Three rows: VISIBLE_ITEMS / 2 = 1 row above the current item and 1 below it.
     */
    private static final int VISIBLE_ITEMS = 3;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private boolean isCyclic;
    private int itemHeight;
    private float touchStartY;
    /**
     * Changing listeners fire only when setCurrentItem actually moves to a different index.
     */
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    private final List<OnWheelClickedListener> clickingListeners = new LinkedList<>();

    /**
     * This observer is registered only with the current adapter, so the adapter's data changes
     * redraw the wheel.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // Unregistering the old adapter stops its later notifications from rebuilding this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // currentItem is kept, not reset, when the adapter changes.
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        rebuild();
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        rebuild();
    }

    public void setCurrentItem(int index) {
        // With no adapter or an empty one, the call does nothing and no listener is told.
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps into range; with count 3, index -1 gives ((-1 % 3) + 3) % 3 = 2, and index 4
            // gives 1.
            index = ((index % count) + count) % count;
        }
        // Choosing the same index again causes no rebuild and no events.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The rebuild happens before the listeners run, so a listener that restyles item views
            // sees the new ones.
            rebuild();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    /** Moves the wheel by itemsToScroll items (time is the animation length, not drawn here). */
    public void scroll(int itemsToScroll, int time) {
        // Scroll listeners get started and finished even when setCurrentItem ignores the move;
        // time is not used.
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
        setCurrentItem(currentItem + itemsToScroll);
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        // With currentItem 5, this asks for indexes 4, 5 and 6.
        for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
            int index = i;
            // When not cyclic, out-of-range indexes fall through to getEmptyItem; at item 0, for
            // example, the row above is empty.
            if (isCyclic && count > 0) {
                index = ((i % count) + count) % count;
            }
            // A null convertView is passed, so every rebuild gets fresh views from the adapter.
            View item = index >= 0 && index < count ? viewAdapter.getItem(index, null, this)
                    : viewAdapter.getEmptyItem(null, this);
            // An item the adapter returns as null is skipped, which leaves fewer than three rows.
            if (item == null) {
                continue;
            }
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    itemHeight > 0 ? itemHeight : LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            addView(item, params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - touchStartY;
                // Estimates a row's height as a third of the wheel: a height of 300 gives a step
                // of 100.
                int step = getHeight() > 0 ? getHeight() / VISIBLE_ITEMS : 1;
                // Dragging up 160 px gives round(1.6) = 2 items forward; dragging down 40 px gives
                // round(-0.4) = 0, which counts as a click.
                int items = Math.round(-dy / Math.max(step, 1));
                if (items != 0) {
                    scroll(items, 0);
                } else {
                    // The row under the finger: with y = 250 and step 100, this is currentItem + 2
                    // - 1. When not cyclic, an index outside the data is passed to listeners
                    // unchanged.
                    int clicked = currentItem + (int) (event.getY() / Math.max(step, 1)) - VISIBLE_ITEMS / 2;
                    int count = viewAdapter.getItemsCount();
                    if (isCyclic && count > 0) {
                        clicked = ((clicked % count) + count) % count;
                    }
                    for (OnWheelClickedListener listener : clickingListeners) {
                        listener.onItemClicked(this, clicked);
                    }
                }
                return true;
            default:
                // All other actions are consumed without effect.
                return true;
        }
    }
}
