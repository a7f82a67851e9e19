/*
 * Marker shown at a highlighted chart point, made of a single text view. Its background takes one
 * of two colors depending on which data set is highlighted, and its text is the point's y value,
 * optionally formatted to a given number of digits. The colors and digit count come from the
 * constructor, can be changed later through setters, and are read again on every refreshContent
 * call.
 */
package com.solvator.basiclib.widget.chart;

import android.content.Context;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.StringUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class RealPriceMarkerView extends MarkerView{

    private TextView tvContent;
    private int dataSet1Color;
    private int dataSet2Color;
    /**
     * Number of digits passed to the formatter; zero or less keeps the plain float text.
     */
    private int digital;

    public RealPriceMarkerView(Context context, int dataSet1Color, int dataSet2Color, int digital) {
        super(context, R.layout.view_mp_real_price_marker);
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.dataSet1Color = dataSet1Color;
        this.dataSet2Color = dataSet2Color;
        this.digital = digital;
    }

    public int getDataSet1Color() {
        return dataSet1Color;
    }

    public int getDataSet2Color() {
        return dataSet2Color;
    }

    public int getDigital() {
        return digital;
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker up by half its height, so it is vertically centered on the point with
        // its left edge at the point's x.
        return new MPPointF(0, -getHeight() / 2);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        //两条线,一个text文本框，多种颜色，多个数字位数
        int color = dataSet1Color;
        // Data set index 0 takes the first color, and every other index takes the second.
        if (highlight.getDataSetIndex() == 0){//第1根线
            color = dataSet1Color;
        }else {//第2根线
            color = dataSet2Color;
        }
        tvContent.setBackgroundColor(color);

        float y = 0.0f;
        // When there is no entry, the value falls back to highlight.getY().
        if (e != null){
            y = e.getY();
        }else {
            y = highlight.getY();
        }
        // By default the text is Java's float form; for example, 12.5f gives "12.5".
        String value = String.valueOf(y);
        if (digital > 0){
            value = StringUtils.getStringByDigits(y, digital);
        }
        tvContent.setText(value);
        // The parent is called after the text is set, so the marker is measured with its new
        // content.
        super.refreshContent(e, highlight);
    }

    public void setDataSet1Color(int dataSet1Color) {
        this.dataSet1Color = dataSet1Color;
    }

    public void setDataSet2Color(int dataSet2Color) {
        this.dataSet2Color = dataSet2Color;
    }

    public void setDigital(int digital) {
        this.digital = digital;
    }

}
