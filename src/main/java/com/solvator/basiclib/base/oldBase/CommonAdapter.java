/*
 * ListView adapter over a list of items in which each row is obtained from ViewHolder, which
 * either inflates layoutId or reuses the holder tagged on a recycled row. Binding a row's data is
 * left to the subclass's convert.
 */
package com.solvator.basiclib.base.oldBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected LayoutInflater inflater;
    protected Context context;
    protected final int layoutId;

    public CommonAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
    }

    private ViewHolder getViewHolder(int position, View convertView,
                                     ViewGroup parent) {
        return ViewHolder.getHolder(context, convertView, parent, layoutId,
                position);
    }

    /**
     * Only the reference changes, so the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView inflates a new row. Otherwise the holder stored in its tag is reused
        // and given this position.
        ViewHolder holder = getViewHolder(position, convertView, parent);
        convert(holder, getItem(position), position);
        return holder.getItemView();
    }

    public abstract void convert(ViewHolder helper, T item, int position);
}
