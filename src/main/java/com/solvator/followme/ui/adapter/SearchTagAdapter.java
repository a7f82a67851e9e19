/*
 * Turns an array of strings into tag views for a FlowLayout, each a newly built TextView with no
 * view reuse.
 */
package com.solvator.followme.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DisplayUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class SearchTagAdapter extends TagAdapter {

    public SearchTagAdapter(String[] mValues) {
        super(mValues);
    }


    @Override
    public final View getView(FlowLayout parent, int position, Object object) {
        String s = (String) object;
        Context context = parent.getContext();
        // The text color is a color state list, so it follows the view's state, such as being
        // selected; padding is 6 dp on each side converted to pixels, and text size 12 is in sp.
        TextView radioButton = new TextView(context);
        int padding = DisplayUtils.dip2px(context, 6);
        radioButton.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_trader_search_select));
        radioButton.setTextSize(12);
        radioButton.setTextColor(ContextCompat.getColorStateList(context, R.color.color_trader_search_radio));
        radioButton.setPadding(padding, padding, padding, padding);
        radioButton.setText(s);
        return radioButton;
    }

    /** Back to the default choice, the first tag. */
    public final void resetSelection() {
        setSelectedList(0);
    }

}
