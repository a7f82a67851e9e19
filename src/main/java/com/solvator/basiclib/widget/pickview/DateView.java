/*
 * Builds a three-column year/month/day picker from PickerView columns inside a LinearLayout, each
 * column holding PickItem entries whose text is a number. Columns are filled year, then month,
 * then day, because the day list is computed from the year and month currently selected. Picking a
 * new year or month rebuilds the day column. A preset date, when given, sets each column's
 * selected index; otherwise year position 0, the current month and today's day are chosen. An
 * optional ScrollView is told not to intercept touches that start on the columns.
 */
package com.solvator.basiclib.widget.pickview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @description 日期滚动选择行控件.
 */
public class DateView extends LinearLayout {


    private PickerView year, month, day;
    private Context mContext;

    //滑动控件
    private ScrollView mScrollView;

    //展示年份数量
    private int showYears = 80;

    //预设置日期
    private int[] preSetDate = null;

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_pick_view_date, this);
        year = (PickerView) rootView.findViewById(R.id.picker1);
        month = (PickerView) rootView.findViewById(R.id.picker2);
        day = (PickerView) rootView.findViewById(R.id.picker3);

        @SuppressLint("CustomViewStyleable") TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.view_pick_view_date, defStyle, 0);

        // The layout attribute year overrides the default of 80 as the count later passed to
        // DateUtils.getYears.
        showYears = tArray.getInteger(R.styleable.view_pick_view_date_year, showYears);


        tArray.recycle();

        // Order matters: fillDay reads the year and month already selected, and preSetDate is
        // still null here, so the defaults apply.
        fillYear();
        fillMoth();
        fillDay();

        // Changing the year or month rebuilds the days so the day count follows the chosen month;
        // the day selection is then reset to the preset day or today's day.
        year.setOnPickedListener(new PickerView.OnPickedListener() {
            @Override
            public void onPicked(int position, PickItem item) {
                fillDay();
            }
        });

        month.setOnPickedListener(new PickerView.OnPickedListener() {
            @Override
            public void onPicked(int position, PickItem item) {
                fillDay();
            }
        });

    }

    private void fillDay() {
        try {

            String selectedYear = year.getText().getText();
            String selectedMonth = month.getText().getText();

            // Month text is 1-based, so getDay receives it minus one, e.g. "2" becomes 1.
            List<String> dateList = DateUtils.getDay(Integer.valueOf(selectedYear), Integer.valueOf(selectedMonth) - 1);
            List<PickItem> tempList = new ArrayList<>();

            for (String str : dateList) {
                PickItem v = () -> str;
                tempList.add(v);
            }
            day.setData(tempList);

            //重置预设置的日
            if (preSetDate != null) {
                // preSetDate[2] is a 1-based day, so 15 selects position 14.
                day.setSelected(preSetDate[2] - 1);
            } else {
                //默认设置为当前时间
                day.setSelected(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
            }
        } catch (Exception e) {
            // Any failure here, such as non-numeric text, is only logged and the day column keeps
            // whatever state it had reached.
            LogUtils.i(e.toString());
        }
    }

    private void fillMoth() {
        List<PickItem> tempList = new ArrayList<>();
        // Builds 12 items with text 1 to 12, so an item's position is its month minus one.
        for (int i = 1; i < 13; i++) {
            int value = i;
            PickItem v = new PickItem() {
                @Override
                public String getText() {
                    return value + "";
                }
            };
            tempList.add(v);
        }
        month.setData(tempList);
        //重置预设置的月份
        if (preSetDate != null) {
            // A preset month is 1-based; without a preset, Calendar.MONTH is already zero-based,
            // so March gives index 2, whose text is 3.
            month.setSelected(preSetDate[1] - 1);
        } else {
            //默认设置为当前时间
            month.setSelected(Calendar.getInstance().get(Calendar.MONTH));
        }
    }

    private void fillYear() {
        List<String> yearList = DateUtils.getYears(showYears);
        List<PickItem> tempList = new ArrayList<>();
        for (String str : yearList) {
            PickItem v = () -> str;
            tempList.add(v);
        }
        year.setData(tempList);
        //重置预设置的年份
        if (preSetDate != null) {
            int selectedYear = preSetDate[0];
            // The index is the current year minus the preset year, so a preset 30 years back
            // selects position 30.
            int selectDiff = DateUtils.getCurrentYear() - selectedYear;
            year.setSelected(selectDiff);
        } else {
            //默认设置为第一个位置
            year.setSelected(0);
        }
    }

    public String getResult() {
        String selectedYear = year.getText().getText();
        String selectedMonth = month.getText().getText();
        String selectedDay = day.getText().getText();

        // Integer.valueOf drops leading zeros, e.g. "07" yields 7, and the parts are joined as
        // year/month/day; non-numeric text throws here because nothing catches it.
        return Integer.valueOf(selectedYear) + "/" + Integer.valueOf(selectedMonth) + "/" + Integer.valueOf(selectedDay);
    }

    public int getShowYears() {
        return showYears;
    }

    /**
     * 获取年月日
     *
     * @return 年月日分别存储到数组的0 1 2的位置
     */
    public int[] getYearMonthDay() {
        String selectedYear = year.getText().getText();
        String selectedMonth = month.getText().getText();
        String selectedDay = day.getText().getText();

        return new int[]{Integer.valueOf(selectedYear), Integer.valueOf(selectedMonth), Integer.valueOf(selectedDay)};
    }

    @SuppressLint("ClickableViewAccessibility")
    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            //解决在pickerview上滑动时候可能产生scrollview的滑动冲突问题
            if (mScrollView != null) {
                // Keeps the ScrollView from taking over the drag; returning false lets the
                // PickerView still handle the event itself.
                mScrollView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        }
    };

    public void setPreSetDate(int[] preSetDate) {
        // Expects year, 1-based month and 1-based day, then refills all three columns in the same
        // order as the constructor.
        this.preSetDate = preSetDate;
        //重新赋值
        fillYear();
        fillMoth();
        fillDay();
    }

    /**
     * 设置滑动控件
     */
    public void setScrollView(ScrollView scrollView) {
        this.mScrollView = scrollView;
        // The touch listener has no effect until this method attaches it to each column.
        year.setOnTouchListener(onTouchListener);
        month.setOnTouchListener(onTouchListener);
        day.setOnTouchListener(onTouchListener);
    }

    public void setShowYears(int showYears) {
        this.showYears = showYears;
        // Only the year column is rebuilt, reapplying the preset index or position 0.
        fillYear();
    }
}
