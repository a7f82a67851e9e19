package com.solvator.followme.widget.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelView adapter interface
 */
public interface WheelViewAdapter {

    /**
     * 获得条目的数量
     */
    int getItemsCount();

    /**
     * Get a View that displays the data at the specified position in the data set
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Get a View that displays an empty wheel value
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
