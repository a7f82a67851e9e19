/*
 * Binds a list of name strings to search-result rows and lets each row's follow button toggle
 * between a follow style and a cancel style. On every bind, convert writes the name, restores the
 * button style from followedPositions and tags the button with its row position. The shared click
 * listener reads that tag, flips the position in followedPositions and restyles the button, so the
 * set is the only record of which rows are followed.
 */
package com.solvator.followme.ui.adapter.microblog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.callback.OnCheckLoginClickListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 博文搜索人适配器
 */
public class PeopleSearchAdapter extends CommonAdapter<String>
{

    public PeopleSearchAdapter(Context context, List<String> data)
    {
        super(context, data, R.layout.item_blog_search_find_people);
    }

    @Override
    public final void convert(ViewHolder holder, String item, int position)
    {

        holder.findView(R.id.avatar_image);
        TextView tvUserName = (TextView) holder.findView(R.id.tv_username);
        holder.findView(R.id.broker_type_image);
        TextView tvAttention = (TextView) holder.findView(R.id.tv_attention);
        holder.findView(R.id.tv_follow_value);
        holder.findView(R.id.tv_shouyilv_value);
        holder.findView(R.id.tv_revenue_value);
        holder.findView(R.id.tv_trader_strategy);

        // Text and style are written on every bind, so a recycled row never keeps the look of the
        // row it showed before.
        tvUserName.setText(item);
        applyFollowStyle(tvAttention, followedPositions.contains(position));
        // The tag is what lets the single shared listener know which row was tapped.
        tvAttention.setTag(position);
        tvAttention.setOnClickListener(followClickListener);

    }

    /**
     * Row positions whose follow button is in the cancel style.
     */
    private final Set<Integer> followedPositions = new HashSet<>();

    private void applyFollowStyle(TextView tvAttention, boolean followed)
    {
        if (followed)
        {
            tvAttention.setText(R.string.cancel_attention);
            tvAttention.setBackgroundResource(R.drawable.selector_manage_follow_button);
            // The followed style takes a color state list, which can change color with the
            // button's pressed state; the plain style uses one fixed white.
            tvAttention.setTextColor(context.getResources().getColorStateList(R.color.color_manage_follow_button));
        }
        else
        {
            tvAttention.setText(R.string.attention);
            tvAttention.setBackgroundResource(R.drawable.selector_follow_button);
            tvAttention.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * One listener serves all rows. The follow state is kept by row position in followedPositions,
     * not in the data list.
     */
    private OnCheckLoginClickListener followClickListener = new OnCheckLoginClickListener()
    {

        @Override
        public void afterCheckLoginDo(View v)
        {

            // Unboxes the Integer stored by setTag in convert.
            int position = (int) v.getTag();
            TextView tvAttention = (TextView) v;
            // True when the button still shows the plain follow label, so the tap means follow.
            // For example, a button on row 2 showing that label adds 2 to the set and switches to
            // the cancel style; the next tap removes 2 and switches back.
            boolean followed = TextUtils.equals(tvAttention.getText(), context.getString(R.string.attention));
            if (followed)
            {
                followedPositions.add(position);
            }
            else
            {
                // Set.remove takes an Object, so position is boxed to an Integer and matched by
                // value.
                followedPositions.remove(position);
            }
            applyFollowStyle(tvAttention, followed);

        }
    };
}
