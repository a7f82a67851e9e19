/*
 * Supplies text items from a string list to a wheel view, each drawn with the item_birth_year
 * layout.
 */
package com.solvator.followme.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.followme.R;
import com.solvator.followme.widget.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class WheelViewTextAdapter extends AbstractWheelTextAdapter {

	ArrayList<String> items;
	
	public WheelViewTextAdapter(Context context, ArrayList<String> items,int currentItem, int minValue, int maxValue) {
		// The 0 passed as text resource is replaced right after by tempValue, the view inside each
		// item that gets the text.
		super(context, R.layout.item_birth_year, 0,currentItem, minValue, maxValue);
		this.items = items;
		setItemTextResource(R.id.tempValue);
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		return super.getItem(index, cachedView, parent);
	}

	@Override
	public CharSequence getItemText(int index) {
		// Concatenating with an empty string turns a null entry into the text "null".
		return ""+items.get(index);
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

}
