/*
 * Binds a list of strings to a marquee, with one inflated item layout per string.
 */
package com.solvator.basiclib.commonadapter;

import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.widget.marquee.MarqueeAdapter;

import java.util.List;

/**
 * 跑马灯的文字适配器：每条字符串显示为一行文字
 */
public class CommonMarqueenTextViewAdapter extends MarqueeAdapter<String> {

    public CommonMarqueenTextViewAdapter(List<String> datas) {
        super(datas, R.layout.basic_item_common_marquee_text);
    }

    @Override
    protected void convert(MqrqueeViewHolder helper, String item) {
        // The item layout given to super must hold a TextView with id tv_content, since this
        // lookup uses it.
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item);
    }
}
