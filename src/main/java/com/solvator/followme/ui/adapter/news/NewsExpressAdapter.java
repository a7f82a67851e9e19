/*
 * Renders a list of FirewireNewsModel items in a list view using two row layouts chosen by
 * isIsEcoIndicator. Indicator rows (type 0) show current, forecast and previous figures, a star
 * rating, and one or two tags parsed from getGoodType. Other rows (type 1) render the title as
 * HTML, with the nation. Both kinds show a date header only where an item's formatted day differs
 * from the item before it. getViewTypeCount and getItemViewType together let the list hand back a
 * recycled view of the matching layout, so the holder cast in getView holds.
 */
package com.solvator.followme.ui.adapter.news;

import android.content.Context;
import androidx.core.content.ContextCompat;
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

import com.solvator.followme.R;
import com.solvator.followme.model.news.FirewireNewsModel;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.LogUtils;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.jsoup.select.Selector;

public class NewsExpressAdapter extends BaseAdapter {

  private Context context;

  private List<FirewireNewsModel> news;

  public NewsExpressAdapter(Context context, List<FirewireNewsModel> news) {
    this.context = context;
    this.news = news;
  }

  @Override
  public int getCount() {
    return news.size();
  }

  @Override
  public Object getItem(int i) {
    return news.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public int getViewTypeCount() {
    // Two types: 0 for indicator rows and 1 for simple rows. The list uses this count to keep a
    // separate recycling pool for each type.
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // The type value must stay below getViewTypeCount.
    return news.get(position).isIsEcoIndicator() ? 0 : 1;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    FirewireNewsModel item = null;
    // Any exception while binding is logged, and the partly bound or null convertView is returned
    // as is.
    try {
      item = news.get(position);
      // The time is formatted once here and used by both layouts.
      String time = DateUtils.formatTime(item.getUpdateTime());

      int itemViewType = getItemViewType(position);
      if (itemViewType == 0) {
        if (convertView == null) {
          convertView = LayoutInflater.from(context)
              .inflate(R.layout.item_express_delivery_list, parent, false);

          convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        holder.time.setText(time);
        holder.title.setText(item.getTitle());

        double curr = item.getCurr();
        // A zero value hides both the label and its value.
        holder.real.setVisibility(curr == 0 ? View.GONE : View.VISIBLE);
        holder.realValue.setVisibility(curr == 0 ? View.GONE : View.VISIBLE);
        // A positive value gets a leading plus sign, and any other value gets a leading space: 1.5
        // shows as "+1.5%" and -0.3 as " -0.3%". The number is rendered through %s, so it keeps
        // Java's default double text.
        holder.realValue.setText(
            String.format(curr > 0 ? "+%s%%" : " %s%%", curr));

        double predict = item.getPred();
        holder.predictValue
            .setText(String.format(predict > 0 ? "+%s%%" : " %s%%", predict));
        // As with the current value, a zero forecast hides its label and value.
        holder.predict.setVisibility(predict == 0 ? View.GONE : View.VISIBLE);
        holder.predictValue.setVisibility(predict == 0 ? View.GONE : View.VISIBLE);

        double prev = item.getPrev();
        holder.lastValue.setText(String.format(prev > 0 ? "+%s%%" : " %s%%", prev));
        holder.last.setVisibility(prev == 0 ? View.GONE : View.VISIBLE);
        holder.lastValue.setVisibility(prev == 0 ? View.GONE : View.VISIBLE);

        // The star level drives both the rating bar and the icon below.
        holder.rating.setRating(item.getStarLevel());

        // Star level 3 picks icon_datagraph; any other level picks icon_datagraph1.
        holder.image.setImageResource(item.getStarLevel() == 3 ? R.mipmap.icon_datagraph : R.mipmap.icon_datagraph1);

        // The date header shows on the first row and where this row's formatted day differs from
        // the previous row's, so consecutive rows from the same day share one header.
        final String newDate = DateUtils.formatData(item.getUpdateTime());
        // The first row has no previous item, so oldDate is null and the header always shows.
        final String oldDate = position > 0 ? DateUtils.formatData(news.get(position - 1).getUpdateTime()) : null;

        int show = position > 0 && TextUtils.equals(newDate, oldDate) ? View.GONE : View.VISIBLE;
        holder.dateContainer.setVisibility(show);
        holder.date.setText(newDate);

        String symbol = item.getGoodType();
        // With no symbol, both tag containers are hidden and symbol3Value is shown empty.
        if (TextUtils.isEmpty(symbol)) {
          holder.container1.setVisibility(View.GONE);
          holder.container2.setVisibility(View.GONE);
          holder.symbol3Value.setVisibility(View.VISIBLE);
          holder.symbol3Value.setText(symbol);

        } else {
          // Two tags are used when a space appears after the first character and the trimmed text
          // splits into two or more tokens; any tokens after the second are ignored. For example,
          // "AAxx BByy" gives types "AA" and "BB" and labels "xx" and "yy". Each token must have
          // at least two characters, or substring throws and the outer catch logs it.
          if (symbol.indexOf(" ") > 0 && symbol.trim().split("\\s+").length >= 2) {
            String[] symbols = symbol.split("\\s+");

            String symbolOne = symbols[0];
            String symbolTwo = symbols[1];

            String typeOne = symbolOne.substring(0, 2);
            String typeTwo = symbolTwo.substring(0, 2);

            holder.container1.setVisibility(View.VISIBLE);
            holder.symbol1Value.setText(typeOne);
            holder.symbol1.setText(symbolOne.substring(2));
            holder.container2.setVisibility(View.VISIBLE);
            holder.symbol2Value.setText(typeTwo);
            holder.symbol2.setText(symbolTwo.substring(2));
            holder.symbol3Value.setVisibility(View.GONE);

            // A prefix equal to the liduo string gives green text and a green badge, and one equal
            // to likong gives red. Any other prefix drops both tags and shows the raw symbol in
            // symbol3Value.
            if (TextUtils.equals(typeOne, context.getString(R.string.liduo))) {
              holder.symbol1.setTextColor(ContextCompat.getColor(context, R.color.color_00b876));
              holder.symbol1Value
                  .setBackground(
                      ContextCompat.getDrawable(context, R.drawable.shape_online_tx_green));
            } else if (TextUtils.equals(typeOne, context.getString(R.string.likong))) {
              holder.symbol1.setTextColor(ContextCompat.getColor(context, R.color.color_f56262));
              holder.symbol1Value
                  .setBackground(ContextCompat.getDrawable(context, R.drawable.shape_online_tx_red));
            } else {
              holder.container1.setVisibility(View.GONE);
              holder.container2.setVisibility(View.GONE);
              holder.symbol3Value.setVisibility(View.VISIBLE);
              holder.symbol3Value.setText(symbol);
            }

            // The second token is checked on its own, so an unknown second prefix hides both
            // containers even when the first prefix matched.
            if (TextUtils.equals(typeTwo, context.getString(R.string.liduo))) {
              holder.symbol2.setTextColor(ContextCompat.getColor(context, R.color.color_00b876));
              holder.symbol2Value
                  .setBackground(
                      ContextCompat.getDrawable(context, R.drawable.shape_online_tx_green));
            } else if (TextUtils.equals(typeTwo, context.getString(R.string.likong))) {
              holder.symbol2.setTextColor(ContextCompat.getColor(context, R.color.color_f56262));
              holder.symbol2Value
                  .setBackground(ContextCompat.getDrawable(context, R.drawable.shape_online_tx_red));
            } else {
              holder.container1.setVisibility(View.GONE);
              holder.container2.setVisibility(View.GONE);
              holder.symbol3Value.setVisibility(View.VISIBLE);
              holder.symbol3Value.setText(symbol);
            }
          } else {
            // Only one tag is shown, built from the whole string, so "AAxx" gives type "AA" and
            // label "xx". A value like "AAxx " also lands here, because trimming leaves one token,
            // and its label keeps the trailing space.
            holder.container1.setVisibility(View.GONE);
            holder.container2.setVisibility(View.VISIBLE);
            holder.symbol3Value.setVisibility(View.GONE);

            String type = symbol.substring(0, 2);

            holder.symbol2Value.setText(type);
            holder.symbol2.setText(symbol.substring(2));

            // The same liduo/likong colouring rule applies here, with the raw-symbol fallback for
            // any other prefix.
            if (TextUtils.equals(type, context.getString(R.string.liduo))) {
              holder.symbol2.setTextColor(ContextCompat.getColor(context, R.color.color_00b876));
              holder.symbol2Value
                  .setBackground(
                      ContextCompat.getDrawable(context, R.drawable.shape_online_tx_green));
            } else if (TextUtils.equals(type, context.getString(R.string.likong))) {
              holder.symbol2.setTextColor(ContextCompat.getColor(context, R.color.color_f56262));
              holder.symbol2Value
                  .setBackground(ContextCompat.getDrawable(context, R.drawable.shape_online_tx_red));
            } else {
              holder.container1.setVisibility(View.GONE);
              holder.container2.setVisibility(View.GONE);
              holder.symbol3Value.setVisibility(View.VISIBLE);
              holder.symbol3Value.setText(symbol);
            }
          }
        }
      } else {
        // Non-indicator rows use the simple layout and SimpleViewHolder; the view type keeps the
        // two kinds of holder from being mixed.
        if (convertView == null) {
          convertView = LayoutInflater.from(context)
              .inflate(R.layout.item_express_delivery_simple_list, parent, false);

          convertView.setTag(new SimpleViewHolder(convertView));
        }

        SimpleViewHolder holder = (SimpleViewHolder) convertView.getTag();

        holder.time.setText(time);

        // The title is parsed as HTML, and the inner HTML of each div is joined with "<br>" so
        // the divs render on separate lines; three divs give "a<br>b<br>c". With no divs, the raw
        // title is rendered as HTML instead.
        Document doc = Jsoup.parse(item.getTitle());
        Elements elements = Selector.select("div", doc);

        StringBuilder content = new StringBuilder();
        if (elements != null && elements.size() > 0) {
          // The loop stops one element short so the last div is appended without a trailing break.
          for (int i = 0, len = elements.size(); i < len - 1; i++) {
            content.append(elements.get(i).html()).append("<br>");
          }
          content.append(elements.get(elements.size() - 1).html());
        } else {
          // With no divs, the whole title is passed to Html.fromHtml unchanged.
          content.append(item.getTitle());
        }

        holder.name.setText(Html.fromHtml(content.toString()));
        holder.area.setText(item.getNation());

        // Star level 3 picks icon_information; any other level picks icon_information1.
        holder.image
            .setImageResource(item.getStarLevel() == 3 ? R.mipmap.icon_information : R.mipmap.icon_information1);

        // The date header here follows the same rule as for indicator rows.
        final String newDate = DateUtils.formatData(item.getUpdateTime());
        final String oldDate = position > 0 ? DateUtils.formatData(news.get(position - 1).getUpdateTime()) : null;

        int show = position > 0 && TextUtils.equals(newDate, oldDate) ? View.GONE : View.VISIBLE;
        holder.dateContainer.setVisibility(show);
        holder.date.setText(newDate);
      }
    } catch (Exception e) {
      LogUtils.e(e.toString());
    }

    return convertView;
  }

  /**
   * Caches every view of item_express_delivery_list that is read in getView, so recycled indicator
   * rows skip the lookups.
   */
  private static class ViewHolder {

    TextView time;
    TextView title;
    ImageView image;
    TextView predictValue;
    TextView predict;
    TextView lastValue;
    TextView last;
    LinearLayout dateContainer;
    TextView date;
    TextView realValue;
    TextView real;
    RatingBar rating;

    TextView symbol1;
    TextView symbol1Value;
    TextView symbol2;
    TextView symbol2Value;
    TextView symbol3Value;
    /**
     * container1 holds the first tag and container2 the second; container2 is also used alone when
     * there is a single tag.
     */
    LinearLayout container1;
    LinearLayout container2;

    public ViewHolder(View convertView) {
      title = (TextView) convertView.findViewById(R.id.tv_name);
      time = (TextView) convertView.findViewById(R.id.tv_time);
      image = (ImageView) convertView.findViewById(R.id.iv_img);
      rating = (RatingBar) convertView.findViewById(R.id.rb_rating);
      lastValue = (TextView) convertView.findViewById(R.id.tv_last_value);
      last = (TextView) convertView.findViewById(R.id.tv_last);
      predictValue = (TextView) convertView.findViewById(R.id.tv_predict_value);
      predict = (TextView) convertView.findViewById(R.id.tv_predict);
      realValue = (TextView) convertView.findViewById(R.id.tv_real_value);
      real = (TextView) convertView.findViewById(R.id.tv_real);

      dateContainer = (LinearLayout) convertView.findViewById(R.id.ll_date);
      date = (TextView) convertView.findViewById(R.id.tv_date);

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
   * Caches the views of item_express_delivery_simple_list for type 1 rows.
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
}
