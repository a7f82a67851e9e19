/*
 * Shows the price of a chart limit line as a small label. refreshContent formats the limit value,
 * styles the label by line type, then measures and lays out the view at its natural size.
 * getYOffset reads the height from that layout, which centres the label vertically on the line,
 * while the x offset is a fixed 3px to the left.
 */
package com.solvator.basiclib.widget.chart.markerView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.chart.kchart.KBaseChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LimitLineMarkerView;

/*====================
 *description: 实时价格刻度线
 *====================
 */
public class LimitLinePriceMarkerView extends LimitLineMarkerView {
    private int color;
    private int digital;
    private TextView tvContent;
    private KBaseChart.KLineType lineType;

    public LimitLinePriceMarkerView(Context context, int color, int digital, KBaseChart.KLineType lineType) {
        super(context, R.layout.view_mp_real_price_marker);
        this.color = color;
        this.digital = digital;
        this.lineType = lineType;
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public int getColor() {
        return color;
    }

    public int getDigital() {
        return digital;
    }

    @Override
    public int getXOffset(float xpos) {
        return -3;
    }

    @Override
    public int getYOffset(float ypos) {
        // Half the height from the last layout in refreshContent, so the label straddles the line.
        return -getHeight() / 2;
    }

    @Override
    public void refreshContent(LimitLine highlight) {
        String text = String.valueOf(highlight.getLimit());
        // With digits above zero the value is formatted to that precision; otherwise it shows the
        // plain float text, e.g. 1.5 stays "1.5".
        if (digital > 0) {
            text = StringUtils.getStringByDigits(highlight.getLimit(), digital);
        }
        tvContent.setText(text);

        // Polyline charts use white text on a drawable background; other types use white text on
        // the configured colour.
        if (lineType == KBaseChart.KLineType.POLYLINE) {
            tvContent.setTextColor(ResUtils.getColor(R.color.white));
            tvContent.setBackground(ResUtils.getDrawable2(R.drawable.shape_243959_2));
        } else {
            tvContent.setTextColor(Color.WHITE);
            tvContent.setBackgroundColor(color);
        }
        // Measuring with UNSPECIFIED lets the text choose its own size, so the layout matches the
        // new content.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDigital(int digital) {
        this.digital = digital;
    }
}
