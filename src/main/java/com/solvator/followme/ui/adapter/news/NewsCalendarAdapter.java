/*
 * Shows financial calendar data in an expandable list, with one group per inner list and one child
 * row per FinancialEventModel. Group headers are built in code as a FrameLayout holding a title
 * TextView and an arrow ImageView, which are tracked through GroupViewHolder. A group with no
 * children shows a centred placeholder and hides its arrow. Child rows inflate
 * item_express_delivery_simple_list and show time, event and area. Group titles are read by
 * position from three fixed string resources, so the groups list must have at most three entries,
 * in that order.
 */
package com.solvator.followme.ui.adapter.news;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.news.FinancialEventModel;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;

import java.util.List;

public class NewsCalendarAdapter extends BaseExpandableListAdapter {

  private Context context;

  private String[] groupTitles;
  private List<List<FinancialEventModel>> groups;

  public NewsCalendarAdapter(Context context, List<List<FinancialEventModel>> groups) {
    this.context = context;
    this.groups = groups;
    // Index 0, 1 and 2 pair with group positions 0, 1 and 2; a fourth group would index past this
    // array in getGroupView.
    groupTitles = new String[] {
        context.getString(R.string.financial_event),
        context.getString(R.string.central_bank_news),
        context.getString(R.string.holiday_report)
    };
  }

  @Override
  public int getGroupCount() {
    return groups.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // A null inner list counts as empty, so its group header shows the placeholder instead of
    // throwing.
    if (groups.get(groupPosition) != null && groups.get(groupPosition).size() > 0) {
      return groups.get(groupPosition).size();
    } else {
      return 0;
    }
  }

  @Override
  public Object getGroup(int groupPosition) {
    return groups.get(groupPosition);
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // This method has no null check, unlike getChildrenCount; a null group throws here.
    return groups.get(groupPosition).get(childPosition);
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // The child id is only the child position, so the first child of every group has id 0.
    return childPosition;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
      ViewGroup parent) {

    // 10dp is converted to pixels once per call and used as the margin around both the title and
    // the arrow.
    int margin = DisplayUtils.dip2px(context, 10.0F);

    if (convertView == null) {

      // The header is built in code rather than inflated, and it is only built when no recycled
      // view is passed in.
      FrameLayout frameLayout = new FrameLayout(context);
      convertView = frameLayout;

      TextView tv = new TextView(context);

      ImageView imageView = new ImageView(context);
      imageView.setImageResource(R.mipmap.trader_details_icon_arrow_down);
      FrameLayout.LayoutParams imageViewParams =
          new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      // The arrow sits at the right edge, vertically centred, over the full-width title.
      imageViewParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
      imageViewParams.setMargins(margin, margin, margin, margin);
      imageView.setLayoutParams(imageViewParams);

      frameLayout.removeAllViews();
      // The TextView is added without explicit params, so the FrameLayout gives it default params;
      // these are MarginLayoutParams, which the cast below relies on.
      frameLayout.addView(tv);
      frameLayout.addView(imageView);

      convertView.setTag(new GroupViewHolder(tv, imageView));
    }

    GroupViewHolder viewHolder = (GroupViewHolder) convertView.getTag();
    TextView textView = viewHolder.title;

    // Margins are applied on every bind, including to recycled headers.
    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
    layoutParams.setMargins(margin, margin, margin, margin);
    textView.setLayoutParams(layoutParams);

    // The background and text colour are reset before branching, because the empty-group branch
    // changes the colour and a recycled header may come from either branch.
    convertView.setBackground(
        ContextCompat.getDrawable(context, R.drawable.shape_dbdce4_bottom_line));
    textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));

    // The branch is chosen by child count: any children give a normal header, and zero gives the
    // placeholder.
    int size = getChildrenCount(groupPosition);
    if (size != 0) {
      textView.setText(groupTitles[groupPosition]);
      textView.setGravity(Gravity.START);
      textView.setTextSize(17);
      // Padding and background are cleared here to undo what the placeholder branch sets on a
      // recycled header.
      textView.setPadding(0, 0, 0, 0);
      textView.setBackground(null);
      viewHolder.arrow.setVisibility(View.VISIBLE);
      // The arrow points up when the group is expanded and down when it is collapsed.
      viewHolder.arrow.setImageResource(
          isExpanded ? R.mipmap.trader_details_icon_arrow_top : R.mipmap.trader_details_icon_arrow_down);
    } else {
      // The group title is passed as the format argument of placeholder_today_not.
      textView.setText(context.getString(R.string.placeholder_today_not, groupTitles[groupPosition]));
      textView.setGravity(Gravity.CENTER);
      textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
      textView.setTextSize(15);

      int padding = DisplayUtils.dip2px(context, 8.0F);
      textView.setPadding(padding, padding, padding, padding);
      textView.setBackground(
          ContextCompat.getDrawable(context, R.drawable.shape_trader_select_raido_button));

      // GONE removes the arrow from layout so the centred placeholder text is not offset.
      viewHolder.arrow.setVisibility(View.GONE);
    }

    return convertView;
  }

  @Override
  public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {
    // The whole bind is inside a catch-all: an exception is logged and the method returns
    // convertView as it stands, which is still null if the lookup on the next line fails before
    // inflation.
    FinancialEventModel item = null;
    try {
      item = groups.get(groupPosition).get(childPosition);
      if (convertView == null) {
        convertView = LayoutInflater.from(context)
            .inflate(R.layout.item_express_delivery_simple_list, parent, false);

        convertView.setTag(new SimpleViewHolder(convertView));
      }

      SimpleViewHolder holder = (SimpleViewHolder) convertView.getTag();

      // An empty or null financial time is shown as a row of dashes.
      holder.time.setText(
          TextUtils.isEmpty(item.getFinancialTime()) ? "------" : item.getFinancialTime());

      holder.name.setText(item.getFinancialEvent());
      holder.area.setText(item.getArea());
    } catch (Exception e) {
      LogUtils.e(e.toString());
    }

    return convertView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  /**
   * Caches the views of item_express_delivery_simple_list. This adapter sets only time, name and
   * area.
   */
  private static class SimpleViewHolder {

    TextView time;
    TextView name;
    ImageView image;
    LinearLayout dateContainer;
    TextView date;
    TextView area;

    public SimpleViewHolder(View convertView) {
      name = (TextView) convertView.findViewById(R.id.tv_name);
      time = (TextView) convertView.findViewById(R.id.tv_time);
      image = (ImageView) convertView.findViewById(R.id.iv_img);
      dateContainer = (LinearLayout) convertView.findViewById(R.id.ll_date);
      date = (TextView) convertView.findViewById(R.id.tv_date);
      area = (TextView) convertView.findViewById(R.id.tv_area);
    }
  }

  /**
   * Pairs the header's title TextView with its arrow ImageView, so getGroupView can restyle a
   * recycled header without searching its children.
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
