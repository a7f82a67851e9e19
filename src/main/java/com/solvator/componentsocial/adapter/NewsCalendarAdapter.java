/*
 * Feeds an expandable list of financial calendar data, where each group is a pair of an optional
 * header model and a list of event children. A group whose header model is present renders as a
 * full indicator row with time, values, importance rating and country flag. A group without one
 * renders as a section title with an expand arrow, or as a "nothing today" placeholder when it has
 * no children. Section titles come from three string resources picked by counting back from the
 * last group, so untitled groups must sit among the last three positions. Children render as
 * simple event rows through a cached holder.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarDataModel;
import com.solvator.basiclib.net.model.newmodel.response.FinancialEventModel;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.componentsocial.R;

import java.util.List;

/**
 * 财经日历适配器
 */

public class NewsCalendarAdapter extends BaseExpandableListAdapter {


    /**
     * Shared with the caller. A pair whose second list is null counts as having no children.
     */
    private List<Pair<FinancialCalendarDataModel, List<FinancialEventModel>>> groups;

    private Context context;

    /**
     * Three section titles in a fixed order, indexed from the end of groups in getGroupView.
     */
    private String[] groupTitles;

    public NewsCalendarAdapter(Context context, List<Pair<FinancialCalendarDataModel, List<FinancialEventModel>>> groups) {
        this.context = context;
        this.groups = groups;
        groupTitles = new String[]{context.getString(R.string.financial_event),
                context.getString(R.string.central_bank_news),
                context.getString(R.string.holiday_report)};
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the event at childPosition, or the boxed Integer 0 when the pair or its list is
        // null.
        return groups.get(groupPosition) != null && groups.get(groupPosition).second != null ?
                groups.get(groupPosition).second.get(childPosition) : 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        try {
            // A failure here, such as a null list or a bad index, is logged, and convertView is
            // returned as it was passed in, without content set.
            FinancialEventModel model = groups.get(groupPosition).second.get(childPosition);
            // Child rows use the simple news layout. The holder stored as the tag is reused when
            // the list recycles the row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_express_delivery_simple_list, parent, false);
                convertView.setTag(new SimpleViewHolder(convertView));
            }
            SimpleViewHolder holder = (SimpleViewHolder) convertView.getTag();
            // An empty time shows the dash placeholder instead.
            holder.time.setText(TextUtils.isEmpty(model.getFinancialTime()) ? "------" : model.getFinancialTime());
            holder.name.setText(model.getFinancialEvent());
            holder.area.setText(model.getArea());

        } catch (Exception e) {

            LogUtils.e(e.toString());
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Zero for a missing pair or list, otherwise the size of the list.
        return groups.get(groupPosition) != null && groups.get(groupPosition).second != null && groups.get(groupPosition).second.size() > 0 ?
                groups.get(groupPosition).second.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A group with a header model becomes an indicator row. It is inflated fresh on each call
        // and never tagged, so the title branch below never reuses it.
        if (this.groups.get(groupPosition).first != null) {
            FinancialCalendarDataModel groupModel = this.groups.get(groupPosition).first;
            View childView = LayoutInflater.from(context).inflate(R.layout.item_express_delivery_list, null, false);
            TextView tv_name = (TextView) childView.findViewById(R.id.tv_name);
            TextView tv_time = (TextView) childView.findViewById(R.id.tv_time);
            ImageView iv_img = (ImageView) childView.findViewById(R.id.iv_img);
            RatingBar rb_rating = (RatingBar) childView.findViewById(R.id.rb_rating);
            TextView tv_lastValue = (TextView) childView.findViewById(R.id.tv_last_value);
            TextView tv_last = (TextView) childView.findViewById(R.id.tv_last);
            TextView tv_predictVlue = (TextView) childView.findViewById(R.id.tv_predict_value);
            TextView tv_predict = (TextView) childView.findViewById(R.id.tv_predict);
            TextView tv_realValue = (TextView) childView.findViewById(R.id.tv_real_value);
            TextView tv_real = (TextView) childView.findViewById(R.id.tv_real);

            // In this adapter the actual value and its label are always red.
            tv_real.setTextColor(ContextCompat.getColor(context, R.color.color_f56262));
            tv_realValue.setTextColor(ContextCompat.getColor(context, R.color.color_f56262));

            // The ll_container section of the shared layout is hidden for calendar rows.
            childView.findViewById(R.id.ll_container).setVisibility(View.GONE);

            tv_time.setText(TextUtils.isEmpty(groupModel.getTime()) ? "------" : groupModel.getTime());
            tv_name.setText(groupModel.getContent());
            // A missing current value shows the waiting text, and a missing forecast or previous
            // value shows dashes.
            tv_realValue.setText(TextUtils.isEmpty(groupModel.getCurrentValue()) ? ResUtils.getString2(R.string.waiting) : groupModel.getCurrentValue());
            tv_predictVlue.setText(TextUtils.isEmpty(groupModel.getPredict()) ? "------" : groupModel.getPredict());
            tv_lastValue.setText(TextUtils.isEmpty(groupModel.getPrevious()) ? "------" : groupModel.getPrevious());

            // Weightiness must parse as an integer. Otherwise the rating, icon and flag are all
            // skipped and the row keeps its layout defaults. A weightiness of 3 picks
            // icon_datagraph as placeholder and error image, and any other number picks
            // icon_datagraph1.
            try {
                rb_rating.setRating(Integer.parseInt(groupModel.getWeightiness()));
                int imgId = Integer.parseInt(groupModel.getWeightiness()) == 3 ? R.mipmap.icon_datagraph : R.mipmap.icon_datagraph1;
                // The flag image address is built from the country code.
                String img_url = "http://static.example/social/country/" + groupModel.getCountryCode() + ".png";
                GlideApp.with(context).load(img_url).apply(new RequestOptions().placeholder(imgId).error(imgId)).into(iv_img);
            } catch (NumberFormatException ignored) {}

            return childView;
        } else {
            final int dp10 = DisplayUtils.dip2px(context, 10);

            // A recycled view is reused only if it carries a GroupViewHolder. Indicator rows from
            // the branch above have no such tag, so they are replaced.
            if (convertView == null || !(convertView.getTag() instanceof GroupViewHolder)) {
                convertView = new FrameLayout(context);
                TextView textView = new TextView(context);
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.mipmap.trader_details_icon_arrow_down);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                layoutParams.setMargins(dp10, dp10, dp10, dp10);
                imageView.setLayoutParams(layoutParams);

                ((FrameLayout) convertView).removeAllViews();
                ((FrameLayout) convertView).addView(textView);
                ((FrameLayout) convertView).addView(imageView);
                convertView.setTag(new GroupViewHolder(textView, imageView));
            }
            GroupViewHolder groupViewHolder = (GroupViewHolder) convertView.getTag();
            TextView textView = groupViewHolder.title;
            // addView with no params gave the TextView FrameLayout params, which are margin
            // params, so this cast holds.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            layoutParams.setMargins(dp10, dp10, dp10, dp10);
            textView.setLayoutParams(layoutParams);

            // Text color, gravity, size, padding and background are set on every pass, because a
            // recycled title row may have been a placeholder row before, and the reverse.
            convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_dbdce4_bottom_line));
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));

            if (getChildrenCount(groupPosition) == 0) {
                // Example with three titles and five groups: groupPosition 4 gives 3-(5-4)=2, the
                // holiday title, and groupPosition 2 gives index 0. Only the last three groups map
                // to a title.
                textView.setText(context.getString(R.string.placeholder_today_not, groupTitles[groupTitles.length - (getGroupCount() - groupPosition)]));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                textView.setTextSize(15);
                int dp8 = DisplayUtils.dip2px(context, 8);
                textView.setPadding(dp8, dp8, dp8, dp8);
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_trader_select_raido_button));
                // The arrow is hidden because an empty group has nothing to expand.
                groupViewHolder.arrow.setVisibility(View.GONE);
            } else {

                // The title index counts from the end, the same as in the empty branch.
                textView.setText(groupTitles[groupTitles.length - (getGroupCount() - groupPosition)]);
                textView.setGravity(Gravity.START);
                textView.setTextSize(17);
                textView.setPadding(0, 0, 0, 0);
                textView.setBackground(null);

                ImageView imageView = groupViewHolder.arrow;
                imageView.setVisibility(View.VISIBLE);
                // The arrow points up while the group is expanded and down while it is collapsed.
                imageView.setImageResource(isExpanded ? R.mipmap.trader_details_icon_arrow_top : R.mipmap.trader_details_icon_arrow_down);
            }

            return convertView;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come straight from group and child positions.
        return true;
    }

    /**
     * Caches view lookups for the simple event row layout, which NewsExpressAdapter inflates too.
     */
    private static class SimpleViewHolder {
        TextView time, name, area, date;
        ImageView icon;
        LinearLayout dateContainer;

        public SimpleViewHolder(View convertView) {
            this.name = (TextView) convertView.findViewById(R.id.tv_name);
            this.time = (TextView) convertView.findViewById(R.id.tv_time);
            this.icon = (ImageView) convertView.findViewById(R.id.iv_img);
            this.dateContainer = (LinearLayout) convertView.findViewById(R.id.ll_date);
            this.date = (TextView) convertView.findViewById(R.id.tv_date);

            area = (TextView) convertView.findViewById(R.id.tv_area);
        }
    }

    /**
     * Tag for title rows. Its presence marks a convertView as reusable in getGroupView.
     */
    public static class GroupViewHolder {
        TextView title;
        ImageView arrow;

        public GroupViewHolder(TextView title, ImageView arrow) {
            this.title = title;
            this.arrow = arrow;
        }
    }
}
