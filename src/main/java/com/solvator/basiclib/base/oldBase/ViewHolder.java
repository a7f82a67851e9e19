/*
 * Row holder for list adapters. It inflates the layout once and stores itself as the row view's
 * tag so the row can be recycled, and it caches child views by id in a SparseArray. The setter
 * methods look up a child, set its content and return the holder so calls can be chained.
 */
package com.solvator.basiclib.base.oldBase;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

public class ViewHolder {

	private final SparseArray<View> views;
	private View itemView;
	private ViewGroup parent;
	private int layoutPosition;

	private ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.layoutPosition = position;
		this.views = new SparseArray<View>();
		this.parent = parent;
		// Passing false uses the parent for layout params without attaching the view, since the
		// list adds the returned row itself.
		View itemView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		// getHolder reads this tag back when the row is recycled.
		itemView.setTag(this);
		this.itemView = itemView;
	}

	public static ViewHolder getHolder(Context context, View itemView,
			ViewGroup parent, int layoutId, int position) {
		if (itemView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// A reused row must have been inflated by this class, or the tag cast fails.
		ViewHolder holder = (ViewHolder) itemView.getTag();
		// A recycled row now shows another item, so its position is updated.
		holder.layoutPosition = position;
		return holder;
	}

	public View getItemView() {
		return itemView;
	}

	public ViewGroup getParent() {
		return parent;
	}

	public int getPosition() {
		// This is the position last passed to getHolder for this row.
		return layoutPosition;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public ViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
		ImageView view = findView(viewId);
		view.setImageBitmap(bitmap);
		return this;
	}

	public ViewHolder setImageResource2(int viewId, int drawableRes) {
		ImageView view = findView(viewId);
		view.setImageResource(drawableRes);
		return this;
	}


	public ViewHolder setTextRes(int viewId, @StringRes int strResId) {
		TextView view = findView(viewId);
		view.setText(strResId);
		return this;
	}

	public ViewHolder setText2(int viewId, CharSequence txt) {
		// With null text the view is cleared, so a recycled row does not keep the previous
		// item's text.
		if (txt == null) {
			txt = "";
		}
		TextView view = findView(viewId);
		view.setText(txt);
		return this;
	}

	public ViewHolder setStringPlaceholder(int viewId, String placeholder) {
		return this;
	}
}
