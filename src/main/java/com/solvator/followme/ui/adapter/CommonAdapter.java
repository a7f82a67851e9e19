/*
 * Base list adapter for ListView or GridView rows: subclasses give one layout id and implement
 * convert, and getView gets a recycled or newly inflated row through ViewHolder.get, then hands it
 * with the item and position to convert to fill in.
 */
package com.solvator.followme.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的ListView,GridView的Adapter
 *
 */

public abstract class CommonAdapter<T> extends BaseAdapter {
    public List<T> items;
    protected LayoutInflater inflater;
    public Context context;
    protected final int layoutId;

    public CommonAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Called for every row shown, recycled ones included, so it must set every view it uses rather
     * than rely on values left from an earlier item.
     */
    public abstract void convert(ViewHolder holder, T item, int position);

    public final void setItems(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = ViewHolder.get(this.context, convertView, parent, this.layoutId, position);
        this.convert(vh, getItem(position), position);
        return vh.getConvertView();
    }
}
