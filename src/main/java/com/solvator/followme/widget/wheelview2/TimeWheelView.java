/*
 * A three-wheel picker for year, month and day. It fills each wheel with string lists and
 * preselects today. When the year or month wheel stops, its listener posts message 0 to a handler.
 * The handler then rebuilds the day list for the chosen month, moves the day wheel to its first
 * entry and refreshes the attached text view. When the day wheel stops, it posts message 1, which
 * only refreshes the text. The text view is optional and is attached later through the setter.
 */
package com.solvator.followme.widget.wheelview2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeWheelView extends LinearLayout {
    /**
     * Years offered reach this many back from the current year, so the year list holds
     * SHOW_YEAR_NUMBER + 1 entries.
     */
    public static final int SHOW_YEAR_NUMBER = 10;
    private WheelView mWheelViewYear;
    private WheelView mWheelViewMonth;
    WheelView mWheelViewDay;
    private TextView mTextShowValue;

    private Context mContext;


    private ArrayList<String> listYear;
    private ArrayList<String> listMonth;
    /**
     * Replaced whenever the year or month changes; its indexes must match the day wheel's current
     * data.
     */
    ArrayList<String> listDay;


    public TimeWheelView(Context context) {
        this(context, null);
    }

    public TimeWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // Inflating with this view as root attaches the layout's children here, so the wheels are
        // looked up inside it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_time_wheel, this);
        mWheelViewYear = (WheelView) contentView.findViewById(R.id.wheelView01);
        mWheelViewMonth = (WheelView) contentView.findViewById(R.id.wheelView02);
        mWheelViewDay = (WheelView) contentView.findViewById(R.id.wheelView03);

        fillData();
    }

    /**
     * Joins the three selected strings with slashes, e.g. a year Y, month "3" and day "15" give
     * "Y/3/15"; nothing is shown while no text view is attached.
     */
    final void changeTextViewValue() {
        String dayStr = listDay.get(mWheelViewDay.getSelected());
        String monthStr = listMonth.get(mWheelViewMonth.getSelected());
        String yearStr = listYear.get(mWheelViewYear.getSelected());
        if (mTextShowValue != null) {
            mTextShowValue.setText(yearStr + "/" + monthStr + "/" + dayStr);
        }
    }

    private void fillData() {
        // 载入年份 和月份的数据
        listYear = getYears();
        listMonth = getListMonth();
        mWheelViewYear.setData(listYear);
        mWheelViewMonth.setData(listMonth);
        mWheelViewYear.setOnSelectListener(selectListener);
        mWheelViewMonth.setOnSelectListener(selectListener);
        mWheelViewDay.setOnSelectListener(daySelectListener);

        // The day wheel starts with the length of the current month, matching the year and month
        // preselected below.
        listDay = getListDay(getCurrentYear(), getCurrentMonth());
        mWheelViewDay.setData(listDay);

        // Index 0 is the current year because the year list runs newest first.
        mWheelViewYear.setDefault(0);
        // Calendar.MONTH is zero-based, so March gives index 2, which selects the string "3".
        mWheelViewMonth.setDefault(getCurrentMonth());
        // Days are one-based but wheel indexes are zero-based, hence the minus one.
        mWheelViewDay.setDefault(getCurrentDay() - 1);
    }

    /*当月份变化时动态修改天的数据*/
    final void fillDayWheel() {
        int year = Integer.valueOf(listYear.get(mWheelViewYear.getSelected()));
        // Calendar months are zero-based, the month list starts at "1"
        int month = Integer.valueOf(listMonth.get(mWheelViewMonth.getSelected())) - 1;
        LogUtils.i("year = " + year + " month = " + month);

        listDay = getListDay(year, month);
        mWheelViewDay.resetData(listDay);
        LogUtils.i("day size =  " + listDay.size());
    }

    private WheelView.OnSelectListener daySelectListener = new WheelView.OnSelectListener() {
        @Override
        public void endSelect(int id, String text) {
            mHandler.sendEmptyMessage(1);
        }

        @Override
        public void selecting(int id, String text) {

        }
    };

    private WheelView.OnSelectListener selectListener = new WheelView.OnSelectListener() {
        @Override
        public void endSelect(int id, String text) {
            mHandler.sendEmptyMessage(0);
        }

        @Override
        public void selecting(int id, String text) {

        }
    };

    /**
     * Listener callbacks only post messages, so the work runs later from the queue of the thread
     * whose looper this no-argument Handler binds to when the view is constructed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                fillDayWheel();
                // The new day list may be shorter than the old one, so the selection returns to
                // day 1 before the text is rebuilt from it.
                mWheelViewDay.setDefault(0);
            }
            changeTextViewValue();
        }
    };

    private int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    private int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH);
    }

    private int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Day 1 keeps the date valid for any month before its actual length is read, e.g. month 1
     * (February) of a leap year gives the 29 entries "1" to "29".
     */
    private ArrayList<String> getListDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int size = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return new ArrayList<String>() {{
            for (int i = 1; i < size + 1; i++) {
                add(String.valueOf(i));
            }
        }};
    }

    private ArrayList<String> getListMonth() {
        return new ArrayList<String>() {{
            for (int i = 1; i < 13; i++) {
                add(String.valueOf(i));
            }
        }};
    }


    /**
     * Counts down inclusively, so a current year Y yields Y, Y-1, … Y-10.
     */
    private ArrayList<String> getYears() {
        int currentYear = getCurrentYear();
        int startYear = (currentYear - SHOW_YEAR_NUMBER);
        int endYear = currentYear;

        ArrayList<String> yearLst = new ArrayList<>();
        while (endYear >= (startYear)) {
            yearLst.add(String.valueOf(endYear--));
        }
        return yearLst;
    }

    /*设置日期显示的TextView*/
    public void setTitleTextView(TextView textView) {
        this.mTextShowValue = textView;
    }
}
