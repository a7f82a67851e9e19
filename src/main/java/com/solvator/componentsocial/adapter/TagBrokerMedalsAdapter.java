/*
 * Turns a list of medal strings into small chips for a flow layout, one new TextView per position,
 * with the broker tag background and 12 sp text. Margin layout params are attached to each chip,
 * so neighbouring chips are spaced apart with no gap above them.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.componentsocial.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class TagBrokerMedalsAdapter extends TagAdapter<String> {

    public TagBrokerMedalsAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        Context context = parent.getContext();
        TextView view = new TextView(context);
        int padding = DisplayUtils.dip2px(context, 10.0F);
        int paddingV = DisplayUtils.dip2px(context, 4.0F);

        view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_broker_top_tag));
        view.setTextSize(12);
        view.setTextColor(ContextCompat.getColorStateList(context, R.color.color_a86b2a));
        view.setPadding(padding, paddingV, padding, paddingV);
        view.setText(data);

        // Wrap-content keeps each chip only as large as its text plus padding; the params are
        // attached to the TextView itself before it is returned.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int margin = DisplayUtils.dip2px(context, 2.0F);
        // Left, right and bottom each get the margin while top stays 0, so two adjacent chips end
        // up 2 + 2 margin units apart.
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.bottomMargin = margin;
        view.setLayoutParams(layoutParams);
        return view;
    }
}
