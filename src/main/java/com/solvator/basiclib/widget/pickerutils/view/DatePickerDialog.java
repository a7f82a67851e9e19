/*
 * Builds a dialog in code that shows two spinner-style DatePickers and a Cancel and Confirm row.
 * The pickers start on the given dates, or on today for a value of 0 or less. Confirm reads both
 * pickers as midnight in the default time zone, raises the end to the start if it is earlier,
 * closes the dialog and then calls the listener. Cancel only closes it.
 */
package com.solvator.basiclib.widget.pickerutils.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;

import java.util.Calendar;

/**
 * 日期区间选择：上面选开始日期，下面选结束日期，确定后回调两个日期当天 0 点的毫秒数。
 * A start or end of 0 starts the picker at today. The end date cannot be before the start date.
 */
public class DatePickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(long startAt, long endAt);
    }

    public DatePickerDialog(Context context, long startAt, long endAt, final OnDateSelectedListener listener) {
        super(context);
        // The no-title feature has to be requested before setContentView, which runs near the end
        // of this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        // The root draws its own white background with rounded corners; the window background is
        // made transparent below so those corners show.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        final DatePicker startPicker = picker(context, startAt);
        final DatePicker endPicker = picker(context, endAt);
        root.addView(label(context, R.string.start_time));
        root.addView(startPicker);
        root.addView(endPicker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = label(context, R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = label(context, R.string.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long start = millisOf(startPicker);
                // An end before the start becomes the start. For example, start 5 March and end 3
                // March both come back as midnight of 5 March.
                long end = Math.max(start, millisOf(endPicker));
                // The dialog closes before the listener runs, so the listener can open other UI
                // without this dialog on top of it.
                dismiss();
                if (listener != null) {
                    listener.onDateSelected(start, end);
                }
            }
        });
        // Width 0 with weight 1 splits the row evenly between the two 48dp-high buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private static DatePicker picker(Context context, long millis) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance() already holds the current time, so a value of 0 or less leaves
        // the picker on today.
        if (millis > 0) {
            calendar.setTimeInMillis(millis);
        }
        DatePicker picker = new DatePicker(context);
        picker.setCalendarViewShown(false);
        // No change listener is passed. The chosen dates are read only when Confirm is pressed.
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        return picker;
    }

    private static TextView label(Context context, int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    private static long millisOf(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so the result is midnight of the
        // chosen day in the default time zone.
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }
}
