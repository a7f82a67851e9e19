/*
 * Supplies the tag views for a FlowLayout of search options, one for each string in the array
 * given to the constructor.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.componentfollowtraders.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class SearchTagAdapter extends TagAdapter<String> {

    public SearchTagAdapter(String[] datas) {
        super(datas);
    }

    /**
     * Builds a new TextView for each tag, with 12sp text and 6dp padding on every side. Its
     * background and text color are state selectors, so its look follows the view's state.
     */
    @Override
    public View getView(FlowLayout parent, int position, String s) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        int padding = DisplayUtils.dip2px(context,6);
        tv.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_trader_search_select));
        tv.setTextSize(12);
        tv.setTextColor(ContextCompat.getColorStateList(context, R.color.color_trader_search_radio));
        tv.setPadding(padding,padding,padding,padding);
        tv.setText(s);
        return tv;
    }
}
