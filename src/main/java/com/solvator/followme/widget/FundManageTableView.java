/*
 * Builds a three-row amount table from an inflated layout. The odd-numbered text views hold labels
 * read from style attributes, and the even-numbered ones hold dollar amounts set later. The
 * constructor reads the labels and a row-count mode, then hides rows and dividers to match.
 * Callers fill the amounts through setValue or setFirstValue, which pass doubles through format.
 * setIsTitleBold restyles the first row to match the second.
 */
package com.solvator.followme.widget;

import com.solvator.basiclib.widget.line.DividerLine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;

/**
 * 资金管理
 */
public class FundManageTableView extends LinearLayout {

    private RelativeLayout mContainer1, mContainer2, mContainer3;

    /**
     * These are final because each is bound once in the constructor; 01, 03 and 05 are row labels,
     * and 02, 04 and 06 are the matching amounts.
     */
    private final TextView textTitle01, textTitle02, textTitle03,
            textTitle04, textTitle05, textTitle06;

    private DividerLine line1, line2;
    private boolean isTitleBold = true;

    public FundManageTableView(Context context) {
        this(context, null);
    }

    public FundManageTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundManageTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_fund_manage_table, this);
        textTitle01 = (TextView) view.findViewById(R.id.area1);
        textTitle02 = (TextView) view.findViewById(R.id.area2);
        textTitle03 = (TextView) view.findViewById(R.id.area3);
        textTitle04 = (TextView) view.findViewById(R.id.area4);
        textTitle05 = (TextView) view.findViewById(R.id.area5);
        textTitle06 = (TextView) view.findViewById(R.id.area6);

        line1 = (DividerLine) view.findViewById(R.id.line1);
        line2 = (DividerLine) view.findViewById(R.id.line2);

        mContainer2 = (RelativeLayout) view.findViewById(R.id.part2);
        mContainer3 = (RelativeLayout) view.findViewById(R.id.part3);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.view_fund_manage_table, defStyleAttr, 0);
        String area1 = typedArray.getString(1);
        String area3 = typedArray.getString(2);
        String area5 = typedArray.getString(3);
        // The mode defaults to -1 when the attribute is absent. Both -1 and 0 fall through the
        // switch with all three rows shown, 1 keeps only the first row, and 2 keeps the first two.
        int showKinds = typedArray.getInt(0,-1);
        switch (showKinds){
            case 0 :
                break;
            case 1 :
                line1.setVisibility(GONE);
                line2.setVisibility(GONE);
                mContainer2.setVisibility(GONE);
                mContainer3.setVisibility(GONE);
                break;
            case 2 :
                line2.setVisibility(GONE);
                mContainer3.setVisibility(GONE);
                break;
        }
        textTitle01.setText(area1);
        textTitle03.setText(area3);
        textTitle05.setText(area5);
        // Recycled only after the label strings are read, since the array cannot be used once it
        // is returned.
        typedArray.recycle();
    }

    /**
     * Zero, including negative zero since -0.0 != 0 is false, yields "$0.00" without calling the
     * helper. Any exception from the helper is logged and the same fallback is returned, so the
     * result is never null.
     */
    public static String format(double amount) {
        String result = "$0.00";
        try {
            if (amount != 0) {
                result = "$" + DoubleUtil.format2Decimal(Double.valueOf(amount));
            }
        } catch (Exception exception) {
            LogUtils.e(exception.toString());
        }
        return result;
    }


    public void setFirstValue(double value1) {
        textTitle02.setText(format(value1));
    }

    public void setIsTitleBold(boolean isTitleBold) {
        this.isTitleBold = isTitleBold;
        // Only the false case restyles; passing true just stores the flag and leaves the views'
        // current styling as it is.
        if (!isTitleBold) {
            // getTextSize returns pixels while setTextSize(float) takes sp, so dividing by the
            // scaled density converts between them; for example, 42 px at a density of 3 becomes
            // 14 sp.
            final float scale = getResources().getDisplayMetrics().scaledDensity;//获取字体缩放比例
            textTitle01.setTextSize(textTitle03.getTextSize() / scale);
            textTitle01.setTextColor(textTitle03.getTextColors());

            textTitle02.setTextSize(textTitle04.getTextSize() / scale);
            textTitle02.setTextColor(textTitle04.getTextColors());
        }
    }

    /**
     * Double.MAX_VALUE works as a skip marker, so setValue(5, Double.MAX_VALUE, 0) updates the
     * first amount, leaves the second text untouched, and sets the third to "$0.00".
     */
    public void setValue(double value1, double value2, double value3) {
        if (value1 != Double.MAX_VALUE) {
            textTitle02.setText(format(value1));
        }

        if (value2 != Double.MAX_VALUE) {
            textTitle04.setText(format(value2));
        }

        if (value3 != Double.MAX_VALUE) {
            textTitle06.setText(format(value3));
        }
    }

    /**
     * The strings are shown exactly as given, with no dollar sign or rounding.
     */
    public void setValue(String value1, String value2, String value3) {
        textTitle02.setText(value1);
        textTitle04.setText(value2);
        textTitle06.setText(value3);
    }


}
