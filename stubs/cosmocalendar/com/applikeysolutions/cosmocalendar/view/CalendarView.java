// Stand-in for CosmoCalendar (com.applikeysolutions.cosmocalendar, not served by the registry): a
// range-picking calendar. Under a row of weekday names, the months from one year ago to this month
// scroll vertically (opening at this month); days after today or more than a year back cannot be
// picked. A first tap picks one day, a second tap on a later day extends it into a range, the next
// tap starts again. After each pick the listener gets the first and last day, plus a notice when
// the range is longer than 30 days. When the listener is set, the 30 days up to today are picked
// as two taps would pick them. Days with orders (setOrderData) carry a dot; inside the picked range
// the order count of each day (setSelectedOrderData) is written under its number. Colours come from
// the layout attributes selectedDayBackgroundColor, selectedDayTextColor, dayTextColor,
// disabledDayTextColor, monthTextColor and weekDayTitleTextColor.
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.model.OrderBean;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CalendarView extends LinearLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_RANGE_DAYS = 30;

    public interface OnEveryDayOrderDataListener {
        void getEveryDayOrderData(Day startDay, Day endDay);

        void showMoreThirtyDay();
    }

    private final Calendar today;
    private final Calendar firstDay;
    private final int monthCount;
    private final int firstDayOfWeek;
    private final RecyclerView months;
    private final float density;
    private final int selectedBackgroundColor;
    private final int selectedTextColor;
    private final int dayTextColor;
    private final int disabledTextColor;
    private final int monthTextColor;

    private final Map<String, Integer> orderDays = new HashMap<>();
    private final Map<String, Integer> selectedOrders = new HashMap<>();
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnEveryDayOrderDataListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        density = context.getResources().getDisplayMetrics().density;
        selectedBackgroundColor = color(attrs, "selectedDayBackgroundColor", 0xFF1E88E5);
        selectedTextColor = color(attrs, "selectedDayTextColor", Color.WHITE);
        dayTextColor = color(attrs, "dayTextColor", 0xFF333333);
        disabledTextColor = color(attrs, "disabledDayTextColor", 0xFFBBBBBB);
        monthTextColor = color(attrs, "monthTextColor", 0xFF333333);
        int weekDayColor = color(attrs, "weekDayTitleTextColor", 0xFF999999);

        today = midnight(Calendar.getInstance());
        firstDay = (Calendar) today.clone();
        firstDay.add(Calendar.YEAR, -1);
        monthCount = (today.get(Calendar.YEAR) - firstDay.get(Calendar.YEAR)) * 12
                + today.get(Calendar.MONTH) - firstDay.get(Calendar.MONTH) + 1;
        firstDayOfWeek = today.getFirstDayOfWeek();

        LinearLayout weekDays = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(weekDayColor);
            name.setTextSize(12);
            name.setText(names[(firstDayOfWeek - 1 + i) % 7 + 1]);
            weekDays.addView(name, new LayoutParams(0, dp(32), 1));
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        months = new RecyclerView(context);
        months.setLayoutManager(new LinearLayoutManager(context));
        months.setAdapter(new MonthAdapter());
        months.scrollToPosition(monthCount - 1);
        addView(months, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private int dp(float value) {
        return Math.round(value * density);
    }

    /**
     * Reads a colour only from an attribute written on the view's own tag, so a colour set through
     * a style, the theme or defStyleAttr falls back to the default here; the library reads its
     * attributes through obtainStyledAttributes, which resolves those as well.
     */
    private int color(AttributeSet attrs, String name, int fallback) {
        if (attrs == null || attrs.getAttributeValue(APP_NS, name) == null) {
            return fallback;
        }
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            ColorStateList list = ContextCompat.getColorStateList(getContext(), resId);
            return list == null ? fallback : list.getDefaultColor();
        }
        return attrs.getAttributeIntValue(APP_NS, name, fallback);
    }

    private static Calendar midnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static String key(Calendar day) {
        return String.format(Locale.US, "%04d%02d%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnEveryDayOrderDataListener(OnEveryDayOrderDataListener listener) {
        this.listener = listener;
        if (rangeStart == null) {
            Calendar start = (Calendar) today.clone();
            start.add(Calendar.DAY_OF_MONTH, -(DEFAULT_RANGE_DAYS - 1));
            pick(start);
            pick((Calendar) today.clone());
        } else {
            notifyRange();
        }
    }

    /** Days with orders over the whole year; each gets a dot. */
    public void setOrderData(List<OrderBean> orders) {
        fill(orderDays, orders);
    }

    /** Order counts of the days in the picked range, written under their numbers. */
    public void setSelectedOrderData(List<OrderBean> orders) {
        fill(selectedOrders, orders);
    }

    private void fill(Map<String, Integer> target, List<OrderBean> orders) {
        target.clear();
        if (orders != null) {
            for (OrderBean order : orders) {
                if (order.getDate() != null && order.getOrderCount() > 0) {
                    target.put(order.getDate(), order.getOrderCount());
                }
            }
        }
        months.getAdapter().notifyDataSetChanged();
    }

    /** Number of days in the picked range, both ends counted; 0 when nothing is picked. */
    public int getDays() {
        if (rangeStart == null) {
            return 0;
        }
        Calendar end = rangeEnd == null ? rangeStart : rangeEnd;
        return (int) Math.round((end.getTimeInMillis() - rangeStart.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1)) + 1;
    }

    private boolean pickable(Calendar day) {
        return !day.before(firstDay) && !day.after(today);
    }

    private void pick(Calendar day) {
        if (!pickable(day)) {
            return;
        }
        if (rangeStart == null || rangeEnd != null || day.before(rangeStart)) {
            rangeStart = day;
            rangeEnd = null;
        } else {
            rangeEnd = day;
        }
        selectedOrders.clear();
        months.getAdapter().notifyDataSetChanged();
        notifyRange();
    }

    private void notifyRange() {
        if (listener == null || rangeStart == null) {
            return;
        }
        Calendar end = rangeEnd == null ? rangeStart : rangeEnd;
        listener.getEveryDayOrderData(new Day(rangeStart), new Day(end));
        if (getDays() > DEFAULT_RANGE_DAYS) {
            listener.showMoreThirtyDay();
        }
    }

    private boolean inRange(Calendar day) {
        if (rangeStart == null) {
            return false;
        }
        Calendar end = rangeEnd == null ? rangeStart : rangeEnd;
        return !day.before(rangeStart) && !day.after(end);
    }

    private final class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MonthView view = new MonthView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Calendar month = (Calendar) firstDay.clone();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, position);
            ((MonthView) holder.itemView).setMonth(month);
        }

        @Override
        public int getItemCount() {
            return monthCount;
        }
    }

    /** One month: its title and a 7-column grid of days. */
    private final class MonthView extends View {
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        private final int titleHeight = dp(40);
        private final int rowHeight = dp(48);
        private Calendar month;
        private int leading;
        private int dayCount;

        MonthView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        void setMonth(Calendar month) {
            this.month = month;
            leading = (month.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
            dayCount = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private int rows() {
            return (leading + dayCount + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), titleHeight + rows() * rowHeight);
        }

        private Calendar dayAt(int index) {
            Calendar day = (Calendar) month.clone();
            day.set(Calendar.DAY_OF_MONTH, index + 1);
            return day;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (month == null) {
                return;
            }
            float cellWidth = getWidth() / 7f;
            textPaint.setColor(monthTextColor);
            textPaint.setTextSize(dp(16));
            textPaint.setFakeBoldText(true);
            canvas.drawText(titleFormat.format(month.getTime()), getWidth() / 2f, titleHeight * 0.65f, textPaint);
            textPaint.setFakeBoldText(false);

            for (int i = 0; i < dayCount; i++) {
                Calendar day = dayAt(i);
                int cell = leading + i;
                float left = cell % 7 * cellWidth;
                float top = titleHeight + cell / 7 * rowHeight;
                float cx = left + cellWidth / 2;
                boolean selected = inRange(day);
                String key = key(day);
                if (selected) {
                    fillPaint.setColor(selectedBackgroundColor);
                    canvas.drawRect(left, top + dp(4), left + cellWidth, top + rowHeight - dp(4), fillPaint);
                }
                textPaint.setTextSize(dp(15));
                textPaint.setColor(selected ? selectedTextColor : pickable(day) ? dayTextColor : disabledTextColor);
                canvas.drawText(String.valueOf(i + 1), cx, top + rowHeight * 0.5f, textPaint);
                Integer count = selected ? selectedOrders.get(key) : null;
                if (count != null) {
                    textPaint.setTextSize(dp(10));
                    canvas.drawText(String.valueOf(count), cx, top + rowHeight * 0.8f, textPaint);
                } else if (orderDays.containsKey(key)) {
                    fillPaint.setColor(selected ? selectedTextColor : selectedBackgroundColor);
                    canvas.drawCircle(cx, top + rowHeight * 0.75f, dp(2), fillPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP && month != null && event.getY() > titleHeight) {
                int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                int row = (int) ((event.getY() - titleHeight) / rowHeight);
                int index = row * 7 + column - leading;
                if (index >= 0 && index < dayCount) {
                    pick(dayAt(index));
                    performClick();
                }
                return true;
            }
            return super.onTouchEvent(event);
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
