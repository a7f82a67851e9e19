/*
 * Shows the time of the highlighted x position as a label that is centred on the touch and kept
 * inside the chart. refreshContent uses the entry's x, or the highlight's x when there is no
 * entry, as an index into xAxisValue. It parses that value and formats it by the current time
 * range, so setTimeRange must be called before a refresh that reaches the switch.
 * getOffsetForDrawingAtPoint moves the label inward near either edge, and its left and right
 * margins are given in dp.
 */
package com.solvator.basiclib.widget.chart.markerView;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.expand.utils.TimeUtils;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimeMarkerView extends MarkerView {
    private TextView tvContent;
    protected List<String> xAxisValue = new ArrayList<>();
    private String timeRange;
    private List<SymnbolKLineModel> kLineModelList = new ArrayList<>();
    private Context context;

    public TimeMarkerView(Context context, List<String> xAxisValue, List<SymnbolKLineModel> kLineModelList) {
        super(context, R.layout.view_mp_real_price_marker);
        this.context = context;
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.xAxisValue = xAxisValue;
        this.kLineModelList = kLineModelList;
    }


    @Override
    public MPPointF getOffset() {
        // Centres the label horizontally on the touch point.
        return new MPPointF(-getWidth() / 2f, 0);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        MPPointF offset2 = new MPPointF();
        offset2.x = offset.x;
        offset2.y = offset.y;
        int width = getWidth();
        ViewGroup viewGroup = getChartView();
        // The vertical offset is always zero, so the label's top edge is at the draw point.
        offset2.y = 0;

        // Near the edges the label is pushed inward. With width 100 and x 30: -50 + 50 - 30 +
        // margin puts its left edge one margin from the chart's left edge. With chart width 1000
        // and x 980: -50 - 30 - margin puts its right edge one margin from the right edge.
        if (posX < width / 2f) {
            offset2.x = offset2.x + width / 2f - posX + getMarginLeft();
        } else {
            if (posX > viewGroup.getWidth() - width / 2f) {
                offset2.x = offset2.x - (posX - (viewGroup.getWidth() - width / 2f)) - getMarginRight();
            }
        }

        return offset2;
    }

    /**
     * Margins in dp, converted to pixels on each call.
     */
    private float marginLeft = 10.0f;
    private float marginRight = 10.0f;

    // 返回Marker到左边的距离
    private float getMarginLeft() {
        return DisplayUtils.dip2px(context, marginLeft);
    }

    // 返回Marker到右边的距离
    private float getMarginRight() {
        return DisplayUtils.dip2px(context, marginRight);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        int position = 0;
        if (entry != null) {
            // The x value is truncated to an int index.
            position = (int) entry.getX();
        } else {
            position = (int) highlight.getX();
        }
        String dateStr = "";
        // If the index is past the end of the list, the label keeps its previous text.
        if (position < xAxisValue.size()) {
            // The stored value is first rewritten as yyyy/MM/dd HH:mm:ss and then parsed to
            // milliseconds.
            long millis = com.blankj.utilcode.util.TimeUtils.string2Millis(DateUtils.formatDataYYYYMMDDHHmmss(xAxisValue.get(position)), "yyyy/MM/dd HH:mm:ss");
            // Month, week and day ranges show the date, minute ranges show day, month and time,
            // and any other range uses the fallback format on the raw string.
            switch (timeRange) {
                case "M":
                case "W":
                case "D":
                    dateStr = formatTime(millis, "dd MMM yyyy");
                    break;
                case "240":
                case "60":
                case "30":
                case "15":
                case "5":
                case "1":
                    dateStr = formatTime(millis, "dd MMM HH:mm");
                    break;
                default:
                    dateStr = DateUtils.formatData5(xAxisValue.get(position));
                    break;
            }
            tvContent.setText(dateStr);
            tvContent.setBackgroundColor(getResources().getColor(R.color.color_585858));
        }
        // The base refresh runs after the text is set, so it sizes the view for the new text.
        super.refreshContent(entry, highlight);
    }

    private String formatTime(long milliseconds, String style) {
        if (kLineModelList.size() > 0) {
            kLineModelList.get(0).getTimezone();
        }
        // English locale keeps month abbreviations fixed whatever the device language.
        return TimeUtils.INSTANCE.formatDateWithLocale(milliseconds, style, Locale.ENGLISH);
    }


    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public String getTimeRange() {
        return timeRange;
    }
}
