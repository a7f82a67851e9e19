/*
 * Supplies a fixed String array to a flow layout as selectable search tags, creating a new
 * TextView per requested position with a selector background and a color state list, so the chip's
 * look can follow its state.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.componentsocial.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class SearchTagAdapter extends TagAdapter<String> {

    public SearchTagAdapter(String[] datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        Context context = parent.getContext();
        TextView view = new TextView(context);
        int padding = DisplayUtils.dip2px(context, 6.0F);
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_trader_search_select));
        view.setTextSize(12);
        view.setTextColor(ContextCompat.getColorStateList(context, R.color.color_trader_search_radio));
        // Equal padding on all four sides gives a compact tag around the 12 sp text, unlike the
        // wider popular-search chips.
        view.setPadding(padding, padding, padding, padding);
        view.setText(data);
        return view;
    }
}
