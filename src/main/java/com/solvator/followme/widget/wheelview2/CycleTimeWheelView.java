/*
 * Shows a three-wheel year/month/day picker from an inflated layout and mirrors the selection as
 * "year/month/day" text in an optional TextView. fillData builds the label lists and adapters and
 * selects today. The year and month listeners post message 0 to mHandler, which rebuilds the day
 * wheel for the chosen month and then refreshes the text; the day listener posts message 1, which
 * only refreshes the text. Each of the three wheel listeners also restyles its adapter's views so
 * the selected label stands out. setScrollView lets the wheels keep vertical drags inside a
 * scrolling parent.
 */
package com.solvator.followme.widget.wheelview2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.ui.adapter.WheelViewTextAdapter;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.wheelview.OnWheelChangedListener;
import com.solvator.followme.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CycleTimeWheelView extends LinearLayout {

    /**
     * Number of past years offered below the current year, so the year list holds SHOW_YEAR_NUMBER
     * + 1 labels.
     */
    public static final int SHOW_YEAR_NUMBER = 10;
    /**
     * Label lists indexed by wheel position; getTimeString and changeTextViewValue read them at
     * each wheel's current item, so they must match what the adapters show.
     */
    ArrayList<String> listYear;
    ArrayList<String> listMonth;
    /**
     * Replaced together with dayWheelViewAdapter whenever the day wheel is rebuilt.
     */
    ArrayList<String> listDay;
    /**
     * 下面的三个WheelView的adapter
     */
    WheelViewTextAdapter yearWheelViewAdapter;
    WheelViewTextAdapter monthWheelViewAdapter;
    WheelViewTextAdapter dayWheelViewAdapter;
    /**
     * 现在显示的日期  "2012/12/12"
     */
    private TextView mTextShowValue;
    private Context mContext;
    /**
     * 嵌套的scrollView.
     */
    ScrollView mScrollView;
    private WheelView mWheelViewYear;
    private WheelView mWheelViewMonth;
    private WheelView mWheelViewDay;


    public CycleTimeWheelView(Context context) {
        this(context, null);
    }

    public CycleTimeWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; init needs the context to inflate the layout and build the
     * adapters.
     */
    public CycleTimeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's children here, so the wheel ids are
        // found inside this view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_cycle_time_wheel, this);
        mWheelViewYear = (WheelView) view.findViewById(R.id.wheelView01);
        mWheelViewMonth = (WheelView) view.findViewById(R.id.wheelView02);
        mWheelViewDay = (WheelView) view.findViewById(R.id.wheelView03);
        // Cyclic wheels wrap from the last label back to the first.
        mWheelViewYear.setCyclic(true);
        mWheelViewMonth.setCyclic(true);
        mWheelViewDay.setCyclic(true);
        fillData();
    }

    private OnWheelChangedListener onWheelMonthChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            LogUtils.i("Month change");
            // Month length depends on the month, so message 0 asks the handler to rebuild the day
            // list; sending it defers the rebuild until this callback has returned.
            mHandler.sendEmptyMessage(0);
            changeColor(listMonth, newValue, monthWheelViewAdapter);
        }
    };

    private OnWheelChangedListener onWheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            LogUtils.i("year change");
            // The year changes February's length in leap years, so it posts message 0 just like
            // the month listener.
            mHandler.sendEmptyMessage(0);
            changeColor(listYear, newValue, yearWheelViewAdapter);
        }
    };

    /**
     * listener
     */
    private OnWheelChangedListener daySelectListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            changeColor(listDay, newValue, dayWheelViewAdapter);
            LogUtils.i("day change");
            // Message 1 only refreshes the shown text; the day list stays as it is.
            mHandler.sendEmptyMessage(1);
        }
    };


    private CycleWheelView.WheelItemSelectedListener selectListener = new CycleWheelView.WheelItemSelectedListener() {
        @Override
        public void onItemSelected(int position, String text) {
            mHandler.sendEmptyMessage(0);
        }
    };

    /**
     * Looks up the label at newValue and highlights the matching views; any exception, such as an
     * index past the end of the list, is logged and swallowed so the scroll callback goes on.
     */
    final void changeColor(List<String> list, int newValue, WheelViewTextAdapter wheelViewTextAdapter) {
        try {
            String newText = list.get(newValue);
            LogUtils.i("new value = " + newText);
            setTextViewSizeAndColor(newText, wheelViewTextAdapter);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 rebuilds the day wheel; every message then refreshes the text, which
            // reads the rebuilt listDay.
            if (msg.what == 0)
                fillDayWheel();
            changeTextViewValue();
        }
    };

    /**
     * 选中时候的文字颜色变化
     */
    public void setTextViewSizeAndColor(String s, WheelViewTextAdapter wheelViewTextAdapter) {
        // Views are matched by their shown text and cast to TextView, so every view whose text
        // equals s gets the selected style.
        ArrayList<View> testViews = wheelViewTextAdapter.getTestViews();
        final int size = testViews.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) testViews.get(i);
            currentText = textView.getText().toString();
            String currentItemText = s;
            LogUtils.i("currentText = " + currentText + " currentItemText = " + currentItemText);
            if (s.equals(currentText)) {
                LogUtils.i("set orange text = " + currentItemText);
                // Selected label gets 20sp orange; all others are reset to 15sp in the secondary
                // color, undoing an earlier highlight.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textView.setTextColor(getResources().getColor(R.color.main_color_orange));
            } else {
                LogUtils.i("set black text = " + currentText);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTextColor(getResources().getColor(R.color.second_text_color));
            }
        }
    }


    /**
     * 滑动年,月份的时候改变日期的日子
     */
    final void fillDayWheel() {
        // Month labels are 1-based while Calendar months are 0-based, hence the minus one; a leap
        // year with month label "2" gives Calendar month 1 and day labels "1" to "29".
        listDay = getListDay(Integer.valueOf(listYear.get(mWheelViewYear.getCurrentItem())), Integer.valueOf(listMonth.get(mWheelViewMonth
                .getCurrentItem())) - 1);
        dayWheelViewAdapter = new WheelViewTextAdapter(mContext, listDay, 0, 20, 15);
        mWheelViewDay.setViewAdapter(dayWheelViewAdapter);
        // Selection resets to the first day, since the old index may not exist in a shorter month.
        mWheelViewDay.setCurrentItem(0);
        changeColor(listDay, 0, dayWheelViewAdapter);
    }

    /**
     * 把当前选中的日期写入显示的TextView
     */
    final void changeTextViewValue() {
        // Index or null errors are printed, not thrown, so a text refresh cannot crash the
        // handler.
        try {
            // Labels are not zero-padded, so the result reads like year/3/7.
            String day = listDay.get(mWheelViewDay.getCurrentItem());
            String month = listMonth.get(mWheelViewMonth.getCurrentItem());
            String year = listYear.get(mWheelViewYear.getCurrentItem());
            // Text display is optional; without setTitleTextView only getTimeString exposes the
            // value.
            if (mTextShowValue != null)
                mTextShowValue.setText(year + "/" + month + "/" + day);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Telling the scroll view not to intercept keeps a vertical drag on the wheel;
            // returning false leaves the event to the wheel's own handling.
            if (mScrollView != null)
                mScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        }
    };

    private void fillData() {
        listYear = getYears();
        listMonth = getListMonth();
        // The adapter gets its own year list with the same contents as listYear, so wheel
        // positions and listYear indexes line up.
        yearWheelViewAdapter = new WheelViewTextAdapter(mContext, getYears(), 0, 20, 15);
        monthWheelViewAdapter = new WheelViewTextAdapter(mContext, getListMonth(), getCurrentMonth(), 20, 15);
        mWheelViewYear.setViewAdapter(yearWheelViewAdapter);
        mWheelViewMonth.setViewAdapter(monthWheelViewAdapter);
        mWheelViewYear.addChangingListener(onWheelChangedListener);
        mWheelViewMonth.addChangingListener(onWheelMonthChangedListener);
        mWheelViewDay.addChangingListener(daySelectListener);
        // Day labels start from today's year and month, matching the selections made below.
        listDay = getListDay(getCurrentYear(), getCurrentMonth());
        dayWheelViewAdapter = new WheelViewTextAdapter(mContext, listDay, getCurrentMonth(), 20, 15);
        mWheelViewDay.setViewAdapter(dayWheelViewAdapter);
        // Index 0 is the current year, since the year list is descending.
        mWheelViewYear.setCurrentItem(0);
        // Calendar.MONTH is 0-based, which is exactly the index of the matching 1-based label:
        // month value 2 selects "3".
        mWheelViewMonth.setCurrentItem(getCurrentMonth());
        // Drops any message 0 that the year or month listener queued during this setup, so the day
        // wheel is not rebuilt and reset to day 1 after today's day is selected below.
        mHandler.removeMessages(0);
        // Calendar.DATE is 1-based, so subtracting one gives the index of today's label.
        mWheelViewDay.setCurrentItem(getCurrentDay() - 1);
    }

    private int getCurrentDay() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.DATE);
    }

    private int getCurrentMonth() {

        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.MONTH);
    }

    private int getCurrentYear() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.YEAR);
    }

    private ArrayList<String> getListDay(int currentYear, int currentMonth) {
        Calendar instance = Calendar.getInstance();
        // Fixing the day at 1 keeps a lenient calendar from rolling a day such as 31 into the next
        // month before the maximum is read.
        instance.set(currentYear, currentMonth, 1);
        instance.getActualMaximum(Calendar.DATE);
        // Month length, 28 to 31, yields labels "1" through maxDay.
        final int maxDay = instance.getActualMaximum(Calendar.DATE);
        return new ArrayList<String>() {
            {
                for (int i = 1; i < maxDay + 1; i++) {
                    add(String.valueOf(i));
                }
            }
        };
    }

    private ArrayList<String> getListMonth() {
        return new ArrayList<String>() {
            {
                for (int i = 1; i < 13; i++) {
                    add(String.valueOf(i));
                }
            }
        };
    }

    private ArrayList<String> getYears() {
        int currentYear = getCurrentYear();
        int min = currentYear - SHOW_YEAR_NUMBER;
        ArrayList<String> stringArrayList = new ArrayList<String>();
        // Counts down from the current year Y to Y - 10, so index 0 is always the current year.
        for (int i = currentYear; i >= min; i--) {
            stringArrayList.add(String.valueOf(i));
        }
        return stringArrayList;
    }

    public String getTimeString() {
        // Unlike changeTextViewValue this catches nothing, so an out-of-range index reaches the
        // caller.
        String day = listDay.get(mWheelViewDay.getCurrentItem());
        String month = listMonth.get(mWheelViewMonth.getCurrentItem());
        String year = listYear.get(mWheelViewYear.getCurrentItem());
        return year + "/" + month + "/" + day;
    }

    public void setScrollView(ScrollView sv) {
        this.mScrollView = sv;
        // Touch listeners are installed only here, so before this call the scroll view is never
        // told to stop intercepting.
        mWheelViewYear.setOnTouchListener(onTouchListener);
        mWheelViewMonth.setOnTouchListener(onTouchListener);
        mWheelViewDay.setOnTouchListener(onTouchListener);
    }


    public void setTitleTextView(TextView textView) {
        // Receives the formatted date on each handler message.
        this.mTextShowValue = textView;
    }
}
