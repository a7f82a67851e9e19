/*
 * Combines three PickerViews, inflated from a layout, into a year/month/day chooser. The number of
 * years comes from the first styled attribute, defaulting to 80. Every entry's text is a number
 * followed by a one-character unit suffix. fillDay and getResult strip that last character before
 * parsing. Picking a year or a month rebuilds the day list from DateUtils.getDay. setScrollView
 * optionally stops an enclosing ScrollView from taking the pickers' touch drags.
 */
package com.solvator.followme.widget.pickView;

import com.solvator.basiclib.widget.pickview.PickItem;
import com.solvator.basiclib.widget.pickview.PickerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateView extends LinearLayout {

    private PickerView year;
    private PickerView month;
    private PickerView day;
    Context mContext;

    /**
     * Year count passed to DateUtils.getYears. It can be replaced by the XML attribute or by
     * setShowYears.
     */
    private int showYears = 80;
    ScrollView mScrollView;

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;

        LayoutInflater from = LayoutInflater.from(mContext);
        View view = from.inflate(R.layout.view_pick_view_date, this);

        year = (PickerView) view.findViewById(R.id.picker1);
        month = (PickerView) view.findViewById(R.id.picker2);
        day = (PickerView) view.findViewById(R.id.picker3);
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.view_pick_view_date, defStyleAttr, 0);

        // Index 0 is the first attribute of the view_pick_view_date styleable. The current value
        // of 80 is kept when that attribute is absent.
        showYears = ta.getInteger(0, showYears);
        ta.recycle();

        // Year and month must be filled before fillDay, because fillDay reads their selected
        // texts.
        fillYear();
        fillMoth();
        fillDay();

        // Both listeners rebuild the days, so the day count follows the chosen year and month.
        year.setOnPickedListener(new PickerView.OnPickedListener() {
            @Override
            public void onPicked(int selectedIndex, PickItem item) {
                fillDay();
            }
        });
        month.setOnPickedListener(new PickerView.OnPickedListener() {
            @Override
            public void onPicked(int selectedIndex, PickItem item) {
                fillDay();
            }
        });

    }

    /**
     * The month is passed zero-based, as Calendar uses. For example, the text for March parses to
     * 3 and is sent as 2.
     */
    final void fillDay() {
        try {
            String yearStr = year.getText().getText();
            String monthStr = month.getText().getText();

            // The picked texts end with a one-character unit suffix, stripped before parsing
            List<String> days = DateUtils.getDay(
                    Integer.valueOf(yearStr.substring(0, yearStr.length() - 1)),
                    Integer.valueOf(monthStr.substring(0, monthStr.length() - 1)) - 1);
            List<PickItem> daysInt = new ArrayList<>();
            for (final String date : days) {
                daysInt.add(new PickItem() {
                    @Override
                    public String getText() {
                        return date + mContext.getString(R.string.sun);
                    }
                });
            }
            day.setData(daysInt);
            // Selects today's day of month minus one, so on the 15th index 14 is selected. This
            // selection resets on every year or month change.
            day.setSelected(Calendar.getInstance().get(Calendar.DATE) - 1);
        } catch (Exception e) {
            LogUtils.i(e.toString());
        }
    }

    private void fillMoth() {
        List<PickItem> months = new ArrayList<>();
        // Produces the twelve months, numbered from 1, each followed by the month unit string.
        for (int i = 1; i < 13; i++) {
            final int moth = i;
            months.add(new PickItem() {
                @Override
                public String getText() {
                    return moth + mContext.getString(R.string.month);
                }
            });
        }
        month.setData(months);
        // Calendar.MONTH is zero-based and matches the list index directly. In March the value 2
        // selects the entry for month 3.
        month.setSelected(Calendar.getInstance().get(Calendar.MONTH));
    }

    private void fillYear() {
        List<String> years = DateUtils.getYears(showYears);
        List<PickItem> yearInt = new ArrayList<>();
        for (final String year : years) {
            yearInt.add(new PickItem() {
                @Override
                public String getText() {
                    return year + mContext.getString(R.string.year);
                }
            });
        }
        year.setData(yearInt);
        // The first year from DateUtils.getYears is selected initially.
        year.setSelected(0);
    }

    /**
     * Returns an unpadded date such as 2000/3/15. There is no catch here, so a text that does not
     * parse throws NumberFormatException to the caller.
     */
    public String getResult() {
        String yearStr = year.getText().getText();
        String monthStr = month.getText().getText();
        String dayStr = day.getText().getText();

        int yearInt = Integer.valueOf(yearStr.substring(0, yearStr.length() - 1));
        int monInt = Integer.valueOf(monthStr.substring(0, monthStr.length() - 1));
        int dayInt = Integer.valueOf(dayStr.substring(0, dayStr.length() - 1));

        return yearInt + "/" + monInt + "/" + dayInt;
    }

    public int getShowYears() {
        return showYears;
    }

    /**
     * The touch listener is attached only here, so without this call the pickers register no touch
     * listener of their own.
     */
    public void setScrollView(ScrollView scrollView){
        this.mScrollView = scrollView;

        year.setOnTouchListener(onTouchListener);
        month.setOnTouchListener(onTouchListener);
        day.setOnTouchListener(onTouchListener);
    }

    /**
     * Rebuilds the year entries and reselects index 0. The day list is not recomputed by this
     * call.
     */
    public void setShowYears(int showYears) {
        this.showYears = showYears;
        fillYear();
    }

    /**
     * Telling the ScrollView not to intercept lets a vertical drag scroll the picker instead of
     * the page. Returning false leaves the event for the picker's own handling.
     */
    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mScrollView != null) {
                mScrollView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        }
    };
}
