/*
 * Adapts a list of fast news items into two kinds of list rows. Economic-indicator rows show
 * actual, forecast and previous values, a star rating and symbol badges parsed from the good type.
 * Simple news rows show a title, nation and icon. getItemViewType picks the kind for each item, so
 * the list recycles each layout only into rows of the same kind. Both kinds show the update time
 * formatted from epoch milliseconds when possible, plus a date header at the start of each run of
 * equal date keys, and errors while binding are logged while a row of the right layout is still
 * returned.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModel;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.componentsocial.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 财经简易适配器
 */

public class NewsExpressAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with the caller. Rows read it by position, and the date header also reads the
     * previous item.
     */
    private List<FirewireNewsModel> newsList;
    /**
     * Always holds a SimpleDateFormat, which the cast in getView relies on.
     */
    private DateFormat dateFormat;

    /**
     * View type ids must stay within 0 to getViewTypeCount()-1, as ListView requires.
     */
    public static final int VIEW_TYPE_ECO = 0;

    public static final int VIEW_TYPE_SIMPLE = 1;

    public NewsExpressAdapter(Context context, List<FirewireNewsModel> newsList) {
        this.context = context;
        this.newsList = newsList;
        // The pattern uses the device's default locale and time zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts give the list two separate recycle pools, matching the two VIEW_TYPE
        // constants.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Indicator items, where isIsEcoIndicator is true, get VIEW_TYPE_ECO, and all others get
        // VIEW_TYPE_SIMPLE.
        return !newsList.get(position).isIsEcoIndicator() ? VIEW_TYPE_SIMPLE : VIEW_TYPE_ECO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            FirewireNewsModel model = newsList.get(position);
            String updateTime = model.getUpdateTime();
            // getUpdateTime is read as epoch milliseconds. If it is not a number, or is null, the
            // raw string set above is shown instead.
            try {
                updateTime = DateUtils.formatData((SimpleDateFormat) dateFormat, Long.valueOf(model.getUpdateTime()));
            }catch (Exception e){
                LogUtils.d("updatetime error");
            }
            if (getItemViewType(position) == VIEW_TYPE_ECO) {
                // Recycled views only come from rows of the same view type, so the tag here is
                // always a ViewHolder.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_express_delivery_list, parent, false);
                    convertView.setTag(new ViewHolder(convertView));
                }
                ViewHolder holder = (ViewHolder) convertView.getTag();
                holder.time.setText(updateTime);
                holder.name.setText(model.getTitle());
                double curr = model.getCurr();
                // A value of exactly zero hides both the label and the value.
                holder.real.setVisibility(curr == 0 ? View.GONE : View.VISIBLE);
                holder.realValue.setVisibility(curr == 0 ? View.GONE : View.VISIBLE);
                // Positive values get a plus sign and the others a leading space. %s uses
                // Double.toString, so 1.5 shows "+1.5%" and -0.2 shows " -0.2%".
                holder.realValue.setText(String.format(curr > 0 ? "+%s%%" : " %s%%", curr));

                // Forecast and previous values follow the same sign format and zero-hiding rule as
                // the actual value.
                double pred = model.getPred();
                holder.predictValue.setText(String.format(pred > 0 ? "+%s%%" : " %s%%", pred));
                holder.predict.setVisibility(pred == 0 ? View.GONE : View.VISIBLE);
                holder.predictValue.setVisibility(pred == 0 ? View.GONE : View.VISIBLE);

                double prev = model.getPrev();
                holder.lastValue.setText(String.format((prev > 0 ? "+%s%%" : " %s%%"), prev));
                holder.last.setVisibility(prev == 0 ? View.GONE : View.VISIBLE);
                holder.lastValue.setVisibility(prev == 0 ? View.GONE : View.VISIBLE);
                holder.rating.setRating(model.getStarLevel());
                // A star level of 3 picks icon_datagraph, and any other level picks
                // icon_datagraph1.
                holder.icon.setImageResource(model.getStarLevel() == 3 ? R.mipmap.icon_datagraph : R.mipmap.icon_datagraph1);
                // The date header appears only when this item's day key differs from the previous
                // item's. The first item always shows it.
                String currentKey = DateUtils.formatData(model.getUpdateTime());
                String lastKey = position > 0 ? DateUtils.formatData(newsList.get(position - 1).getUpdateTime()) : null;
                boolean equal = position > 0 && TextUtils.equals(currentKey, lastKey);
                holder.dateContainer.setVisibility(equal ? View.GONE : View.VISIBLE);
                holder.date.setText(currentKey);

                String goodType = model.getGoodType();
                // With no good type, both badge containers are hidden and the third text shows the
                // empty value.
                if (TextUtils.isEmpty(goodType)) {
                    holder.container1.setVisibility(View.GONE);
                    holder.container2.setVisibility(View.GONE);
                    holder.symbol3Value.setVisibility(View.VISIBLE);
                    holder.symbol3Value.setText(goodType);
                } else {
                    //判断关联货币对
                    if (goodType.indexOf(" ") > 0 && goodType.trim().split("\\s+").length >= 2) {

                        // Two tokens are expected, for example "abEUR xyUSD". The first two
                        // characters of each token form its label ("ab", "xy") and the rest forms
                        // its symbol ("EUR", "USD"). A token shorter than two characters throws,
                        // and the outer catch handles it.
                        String[] items = goodType.split("\\s+");
                        String longType = items[0];
                        String shortType = items[1];

                        String longValue = longType.substring(0, 2);
                        String shortValue = shortType.substring(0, 2);

                        holder.container1.setVisibility(View.VISIBLE);
                        holder.symbol1Value.setText(longValue);
                        holder.symbol1.setText(longType.substring(2));

                        holder.container2.setVisibility(View.VISIBLE);
                        holder.symbol2Value.setText(shortValue);
                        holder.symbol2.setText(shortType.substring(2));

                        holder.symbol3Value.setVisibility(View.GONE);
                        //多空改颜色
                        if (TextUtils.equals(longValue, context.getString(R.string.liduo))) {
                            holder.symbol1.setTextColor(ContextCompat.getColor(context, R.color.color_00b876));
                            holder.symbol1Value.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_online_tx_green));
                        } else if (TextUtils.equals(longValue, context.getString(R.string.likong))) {
                            holder.symbol1.setTextColor(ContextCompat.getColor(context, R.color.color_f56262));
                            holder.symbol1Value.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_online_tx_red));
                        } else {
                            holder.container1.setVisibility(View.GONE);
                            holder.container2.setVisibility(View.GONE);
                            holder.symbol3Value.setVisibility(View.VISIBLE);

                            holder.symbol3Value.setText(goodType);
                        }

                        if (TextUtils.equals(shortValue, context.getString(R.string.liduo))) {
                            holder.symbol2.setTextColor(ContextCompat.getColor(context, R.color.color_00b876));
                            holder.symbol2Value.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_online_tx_green));
                        } else if (TextUtils.equals(shortValue, context.getString(R.string.likong))) {
                            holder.symbol2.setTextColor(ContextCompat.getColor(context, R.color.color_f56262));
                            holder.symbol2Value.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_online_tx_red));
                        } else {
                            holder.container1.setVisibility(View.GONE);
                            holder.container2.setVisibility(View.GONE);
                            holder.symbol3Value.setVisibility(View.VISIBLE);

                            holder.symbol3Value.setText(goodType);
                        }

                    } else {
                        // A single token such as "abEUR" fills only the second badge, with label
                        // "ab" and symbol "EUR". The same label matching and fallback apply.
                        holder.container1.setVisibility(View.GONE);
                        holder.container2.setVisibility(View.VISIBLE);
                        holder.symbol3Value.setVisibility(View.GONE);
                        String shortValue = goodType.substring(0, 2);
                        holder.symbol2Value.setText(shortValue);
                        holder.symbol2.setText(goodType.substring(2));

                        if (TextUtils.equals(shortValue, context.getString(R.string.liduo))) {
                            holder.symbol2.setTextColor(ContextCompat.getColor(context, R.color.color_00b876));
                            holder.symbol2Value.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_online_tx_green));
                        } else if (TextUtils.equals(shortValue, context.getString(R.string.likong))) {
                            holder.symbol2.setTextColor(ContextCompat.getColor(context, R.color.color_f56262));
                            holder.symbol2Value.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_online_tx_red));
                        } else {
                            holder.container1.setVisibility(View.GONE);
                            holder.container2.setVisibility(View.GONE);
                            holder.symbol3Value.setVisibility(View.VISIBLE);

                            holder.symbol3Value.setText(goodType);
                        }
                    }
                }

            } else {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_express_delivery_simple_list, parent, false);
                    convertView.setTag(new SimpleViewHolder(convertView));
                }
                // The tag here is always a SimpleViewHolder, for the same recycling reason as in
                // the indicator branch.
                SimpleViewHolder holder = (SimpleViewHolder) convertView.getTag();
                holder.time.setText(updateTime);
                String title = model.getTitle();
                // A null title is shown as empty text. Html.fromHtml renders any
                // markup in the title.
                holder.name.setText(Html.fromHtml(title == null ? "" : title));
                holder.area.setText(model.getNation());

                // A star level of 3 picks icon_information, otherwise icon_information1.
                holder.icon.setImageResource(model.getStarLevel() == 3 ? R.mipmap.icon_information : R.mipmap.icon_information1);

                // The same date-header rule as in the indicator branch applies.
                String currentKey = DateUtils.formatData(model.getUpdateTime());
                String lastKey = position > 0 ? DateUtils.formatData(newsList.get(position - 1).getUpdateTime()) : null;

                boolean equal = position > 0 && TextUtils.equals(currentKey, lastKey);
                holder.dateContainer.setVisibility(equal ? View.GONE : View.VISIBLE);
                holder.date.setText(currentKey);
            }
        } catch (Exception e) {
            // The row may be left partly bound. If no view was passed in, one of the matching
            // layout is still inflated and tagged, so the list gets a row of the right kind.
            LogUtils.e(e.toString());
            if (getItemViewType(position) == VIEW_TYPE_ECO) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_express_delivery_list, parent, false);
                    convertView.setTag(new ViewHolder(convertView));
                }
            } else {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_express_delivery_simple_list, parent, false);
                    convertView.setTag(new SimpleViewHolder(convertView));
                }
            }
        }
        return convertView;

    }


    /**
     * Caches lookups for the indicator row layout. symbol1 and symbol2 are the texts of the two
     * badge containers, and symbol3Value is the plain fallback text.
     */
    private static class ViewHolder {
        TextView time, name, real, predict, last, date, realValue, predictValue, lastValue;
        TextView symbol1, symbol1Value, symbol2, symbol2Value, symbol3Value;
        RatingBar rating;
        ImageView icon;
        LinearLayout dateContainer;
        LinearLayout container1, container2;

        public ViewHolder(View convertView) {
            this.name = (TextView) convertView.findViewById(R.id.tv_name);
            this.time = (TextView) convertView.findViewById(R.id.tv_time);
            this.icon = (ImageView) convertView.findViewById(R.id.iv_img);
            this.rating = (RatingBar) convertView.findViewById(R.id.rb_rating);
            this.lastValue = (TextView) convertView.findViewById(R.id.tv_last_value);
            this.last = (TextView) convertView.findViewById(R.id.tv_last);
            this.predictValue = (TextView) convertView.findViewById(R.id.tv_predict_value);
            this.predict = (TextView) convertView.findViewById(R.id.tv_predict);
            this.realValue = (TextView) convertView.findViewById(R.id.tv_real_value);
            this.real = (TextView) convertView.findViewById(R.id.tv_real);
            this.dateContainer = (LinearLayout) convertView.findViewById(R.id.ll_date);
            this.date = (TextView) convertView.findViewById(R.id.tv_date);

            symbol1 = (TextView) convertView.findViewById(R.id.tv_symbol1);
            symbol1Value = (TextView) convertView.findViewById(R.id.tv_symbol1_value);
            symbol2 = (TextView) convertView.findViewById(R.id.tv_symbol2);
            symbol2Value = (TextView) convertView.findViewById(R.id.tv_symbol2_value);
            symbol3Value = (TextView) convertView.findViewById(R.id.tv_symbol3_value);

            container1 = (LinearLayout) convertView.findViewById(R.id.ll_container1);
            container2 = (LinearLayout) convertView.findViewById(R.id.ll_container2);
        }

    }

    /**
     * Caches lookups for the simple news row layout.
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
}
