/*
 * List adapter for languages that shows each item's name and shows a check mark only on the row
 * whose layout position matches selectedPosition. setSelectedPosition rebinds every row so that
 * the mark moves.
 */
package com.solvator.componentuser.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.net.model.newmodel.response.LanguageResponse;
import com.solvator.componentuser.R;
import com.solvator.quickadapter.AdapterWrap;

public class LanguageListAdapter extends AdapterWrap<LanguageResponse.LanguageBean, BaseViewHolder> {

	/**
	 * Defaults to 0, so the first row is checked until setSelectedPosition is called.
	 */
	private int selectedPosition;

	public LanguageListAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder helper, LanguageResponse.LanguageBean item) {
		helper.setText(R.id.item_language_text, item.getName())
			.setVisible(R.id.item_language_check, selectedPosition == helper.getLayoutPosition());
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
}
