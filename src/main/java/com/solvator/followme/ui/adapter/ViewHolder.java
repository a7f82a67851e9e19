/*
 * Keeps one inflated row view and caches its child views by id, so repeated binds skip
 * findViewById. The holder is stored as the row view's tag, and get returns that tag whenever a
 * recycled view is passed in.
 */
package com.solvator.followme.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    private final SparseArray<View> views;

    private View convertView;

    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    /**
     * A recycled view returns its existing holder unchanged, including the position it was created
     * with; its tag must be a ViewHolder or the cast throws.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        return (ViewHolder) convertView.getTag();
    }

    public final View getConvertView() {
        return this.convertView;
    }

    public final <T extends View> T findView(int viewId) {
        View view;
        // Each id is looked up once per row view and the result kept for later calls.
        if ((view = views.get(viewId)) == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    /**
     * A null value clears the text, so a recycled row does not keep the previous item's.
     */
    public final ViewHolder setText2(int viewId, CharSequence value) {
        TextView view = findView(viewId);
        view.setText(value == null ? "" : value);
        return this;
    }
}
