/*
 * Draws a symbol's live price as an orange line that rescales to fit the view. Each addEntry
 * overload reads the bid text from its quote type and hands it to addPrice. addPrice parses and
 * stores the bid, keeps the list bounded and asks for a redraw. onDraw then maps the stored prices
 * onto the view's width and height.
 */
package com.solvator.followme.widget.MPChartView.realPriceChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;

import java.util.ArrayList;
import java.util.List;

/**
 * The live price line of a symbol: each quote added (its bid) becomes the next point; the last
 * MAX_POINTS points are drawn, scaled between their lowest and highest price.
 */
public class PriceRealTimeChart extends LinearLayout {

    private static final int MAX_POINTS = 60;

    private final List<Double> prices = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PriceRealTimeChart(Context context) {
        this(context, null);
    }

    public PriceRealTimeChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; without this call the line would never appear.
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.rgb(0xff, 0x85, 0x00));
    }

    public void addEntry(Symbol symbol) {
        addPrice(symbol.getBid());
    }

    public void addEntry(MT4Symbol symbol) {
        addPrice(symbol.getBid());
    }

    public void addEntry(PriceEventResponse price) {
        addPrice(price.getBid());
    }

    private void addPrice(String bid) {
        try {
            // A null or unparsable bid is dropped and causes no redraw.
            prices.add(Double.parseDouble(bid));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        // Drops the oldest prices so at most MAX_POINTS are kept, for example the 61st bid pushes
        // out the first.
        while (prices.size() > MAX_POINTS) {
            prices.remove(0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (prices.size() < 2) {
            return;
        }
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (double price : prices) {
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        // A flat series would divide by zero; with range 1 every point lands at y = height, the
        // bottom edge.
        double range = max - min == 0 ? 1 : max - min;
        // The x step assumes a full series, so 60 points span the whole width while fewer points
        // stop short of the right edge.
        float stepX = (float) getWidth() / (MAX_POINTS - 1);
        Path path = new Path();
        for (int i = 0; i < prices.size(); i++) {
            float x = i * stepX;
            // Flips the axis so higher prices sit higher. With prices 1.10, 1.20 and 1.15 and
            // height 100, min is 1.10 and range 0.1, giving y values 100, 0 and 50.
            float y = (float) (getHeight() - (prices.get(i) - min) / range * getHeight());
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
