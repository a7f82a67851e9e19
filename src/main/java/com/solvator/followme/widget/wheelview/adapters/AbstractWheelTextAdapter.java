/*
 * Supplies text items for WheelViewAdapter: subclasses give the item count and getItemText, and
 * this class makes a view, finds its TextView, then fills and sizes it. Sizes are chosen against
 * the currentItem fixed at construction, not the wheel's live position, so later highlighting goes
 * through the kept list of text views. Data-set observers are held here and told through
 * notifyDataChangedEvent, which is there for subclasses to call after their data changes.
 */
package com.solvator.followme.widget.wheelview.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A wheel adapter whose items are text: each item view is inflated from itemResource (or is a plain
 * TextView when it is 0) and its text view, itemTextResource inside it, shows getItemText(index).
 * The item at currentItem starts at maxTextSize (sp), the others at minTextSize; every text view made
 * is kept, so callers can restyle them (getTestViews).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    /**
     * When this is 0, getEmptyItem makes a bare View.
     */
    protected int emptyItemResourceId;
    /**
     * This is fixed at construction; only this index gets maxTextSize in getItem.
     */
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;
    /**
     * Each distinct TextView that getItem fills is added once (checked with contains), and nothing
     * here removes any.
     */
    private final ArrayList<View> textViews = new ArrayList<>();
    private List<DataSetObserver> observers;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                       int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /** The text views made so far for the items. */
    public ArrayList<View> getTestViews() {
        return textViews;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null, which WheelView skips.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            // With itemResourceId 0 the row is a plain TextView. Inflating with attachToRoot false
            // leaves adding the row to the caller.
            convertView = itemResourceId == 0 ? new TextView(context) : inflater.inflate(itemResourceId, parent, false);
        }
        // If no TextView is found, the row is returned unfilled and is not tracked.
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as empty.
            textView.setText(text == null ? "" : text);
            // With currentItem 0, index 0 is drawn at maxTextSize and every other index at
            // minTextSize.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == currentItem ? maxTextSize : minTextSize);
            if (!textViews.contains(textView)) {
                textViews.add(textView);
            }
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = emptyItemResourceId == 0 ? new View(context) : inflater.inflate(emptyItemResourceId, parent, false);
        }
        return convertView;
    }

    private TextView getTextView(View view, int textResource) {
        // With textResource 0 the row itself must be a TextView; otherwise the result is null.
        if (textResource == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        View v = textResource == 0 ? null : view.findViewById(textResource);
        return v instanceof TextView ? (TextView) v : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The list is created only when the first observer registers.
        if (observers == null) {
            observers = new LinkedList<>();
        }
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    protected void notifyDataChangedEvent() {
        if (observers != null) {
            // Observers are told in the order they registered; the WheelView observer rebuilds its
            // rows.
            for (DataSetObserver observer : observers) {
                observer.onChanged();
            }
        }
    }
}
