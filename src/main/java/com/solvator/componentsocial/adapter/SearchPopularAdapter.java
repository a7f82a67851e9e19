/*
 * Feeds a list of KeyWordResponse items to a flow layout as popular-search chips, building a fresh
 * TextView each time the flow layout asks for a position; each chip shows that item's keyword in
 * dark grey 15 sp text on the search-popular background.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvator.basiclib.net.model.newmodel.response.KeyWordResponse;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.componentsocial.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchPopularAdapter extends TagAdapter<KeyWordResponse> {

    public SearchPopularAdapter(List<KeyWordResponse> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, KeyWordResponse data) {
        Context context = parent.getContext();
        TextView view = new TextView(context);
        // The horizontal padding (12) is wider than the vertical padding (5), so chips come out
        // wider than tall around the keyword.
        int padding = DisplayUtils.dip2px(context, 12.0F);
        int paddingV = DisplayUtils.dip2px(context, 5.0F);
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_search_popular));
        view.setTextSize(15);
        view.setTextColor(ContextCompat.getColorStateList(context, R.color.color_333333));
        view.setPadding(padding, paddingV, padding, paddingV);
        view.setText(data.getKeyword());
        return view;
    }
}
