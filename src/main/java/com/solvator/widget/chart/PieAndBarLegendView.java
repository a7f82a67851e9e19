/*
 * View that draws a legend for a BarData itself, and uses its private Legend only as a holder of
 * settings: enabled, form, sizes, alignment, typeface and colour. onDraw first measures the width
 * of the whole row, so that the starting x can follow the horizontal alignment. It then draws each
 * set's form and label from left to right, centred vertically in the view. setData replaces the
 * data and requests a redraw, while changes made through getLegend() appear on the next draw.
 */
package com.solvator.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * 饼图和柱状图共用的图例：one entry per data set of the given data, a form in the set's colour
 * followed by its label, laid out in one row as the legend says. A set with auto label colour
 * draws its label in its own colour too.
 */
public class PieAndBarLegendView extends View {

    private final Legend legend = new Legend();
    private final Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public PieAndBarLegendView(Context context) {
        this(context, null);
    }

    public PieAndBarLegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        formPaint.setStyle(Paint.Style.FILL);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData has been given non-null data.
        if (data == null || !legend.isEnabled()) {
            return;
        }
        List<IBarDataSet> sets = data.getDataSets();
        // The form and spacing sizes are converted from dp to pixels here, but the text size is
        // used as the Legend returns it.
        float formSize = Utils.convertDpToPixel(legend.getFormSize());
        float formToText = Utils.convertDpToPixel(legend.getFormToTextSpace());
        float entrySpace = Utils.convertDpToPixel(legend.getXEntrySpace());
        labelPaint.setTextSize(legend.getTextSize());
        labelPaint.setTypeface(legend.getTypeface());

        float total = 0;
        for (int i = 0; i < sets.size(); i++) {
            String label = sets.get(i).getLabel();
            // Example with two sets, formSize 8 px, formToText 4 px, labels 30 and 20 px wide and
            // entrySpace 6 px: the row is 42 + 32 + 6 = 80 px. A null label adds no text width.
            total += formSize + formToText + (label == null ? 0 : labelPaint.measureText(label));
            if (i > 0) {
                total += entrySpace;
            }
        }
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                // CENTER ignores padding: with a width of 200 and a total of 80, x is 60.
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - getPaddingRight() - total;
                break;
            default:
                // LEFT, and any alignment not handled above, starts at the left padding.
                x = getPaddingLeft();
                break;
        }
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        // This baseline centres the text on centerY. Ascent is negative, so with ascent -12 and
        // descent 4 the baseline is centerY + 4.
        float baseline = centerY - (fm.ascent + fm.descent) / 2f;

        for (IBarDataSet set : sets) {
            formPaint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, formPaint);
            } else {
                canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, formPaint);
            }
            x += formSize + formToText;
            String label = set.getLabel();
            if (label != null) {
                boolean autoColor = set instanceof BarDataSet && ((BarDataSet) set).isAutoLabelColor();
                labelPaint.setColor(autoColor ? set.getColor() : legend.getTextColor());
                canvas.drawText(label, x, baseline, labelPaint);
                x += labelPaint.measureText(label);
            }
            // The total counted spacing only between entries; the space added after the last entry
            // only moves x past the end of the row.
            x += entrySpace;
        }
    }
}
