/*
 * Text view whose constructor applies a typeface from getPriceTypeface, which reads the asset at
 * most once per process and hands the same object to every later instance.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description 价格/数字文本：使用数字字体 fonts/dinot_medium_ttf.ttf 显示
 * The typeface is loaded once and shared; without the font asset the default typeface stays.
 */
public class PriceTextView extends AppCompatTextView {

    private static final String FONT_PATH = "fonts/dinot_medium_ttf.ttf";

    private static Typeface priceTypeface;
    /**
     * Set before the load is tried, so a missing asset is not looked up again.
     */
    private static boolean fontLoaded;

    public PriceTextView(Context context) {
        this(context, null);
    }

    public PriceTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PriceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface typeface = getPriceTypeface(context);
        // A null typeface leaves whatever the style or XML gave.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /**
     * synchronized so that views built on different threads at the same time trigger a single
     * load; the application's asset manager is used whatever context is passed.
     */
    private static synchronized Typeface getPriceTypeface(Context context) {
        if (!fontLoaded) {
            fontLoaded = true;
            try {
                priceTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                // The asset is missing from this build.
                priceTypeface = null;
            }
        }
        return priceTypeface;
    }
}
