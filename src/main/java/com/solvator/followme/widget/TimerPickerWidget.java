/*
 * Lets the user pick a time from a wheel that folds open under a title row and shows the chosen
 * time in a text view. Tapping the title toggles the wheel, cancel hides it, and submit copies the
 * wheel's result into the display and swaps the arrow icon for a clear icon, but only when the
 * sure-click listener allows it. The display text doubles as state: while it equals the localized
 * placeholder nothing is chosen, which getResult, reset and the icon tap all test.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.widget.pickView.DateView;

public class TimerPickerWidget extends RelativeLayout implements View.OnClickListener {
    private Context context;

    private TextView textViewTitle;
    private RelativeLayout titleContainer;

    private RelativeLayout timeWheelView;
    private TextView textViewShowTime;
    private ImageView imageViewOperateImage;
    private DateView cycleTimeWheelView;
    private TextView cancel;
    private TextView submit;


    /**
     * Empty until the constructor's last step loads the placeholder, so placeholder comparisons
     * only hold after construction finishes.
     */
    private String chooseTimeStr = "";

    /**
     * The default allows every submit; a caller-supplied listener can veto by returning false,
     * which leaves the wheel open and the display unchanged.
     */
    private OnSureCanClickListener onSureCanClickListener = new OnSureCanClickListener() {
        @Override
        public boolean canClickListener(View view) {
            return true;
        }
    };

    public interface OnSureCanClickListener {
        boolean canClickListener(View view);
    }


    public TimerPickerWidget(Context context) {
        this(context, null);
    }

    public TimerPickerWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public TimerPickerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_timer_picker, this);
        textViewTitle = (TextView) view.findViewById(R.id.title);
        titleContainer = (RelativeLayout) view.findViewById(R.id.kcsj_choose_title);

        timeWheelView = (RelativeLayout) view.findViewById(R.id.kcsj_choose_wheelview);
        textViewShowTime = (TextView) view.findViewById(R.id.kcsj);
        imageViewOperateImage = (ImageView) view.findViewById(R.id.operate_icon);
        cycleTimeWheelView = (DateView) view.findViewById(R.id.open_wheelview);
        cancel = (TextView) view.findViewById(R.id.cancel);
        submit = (TextView) view.findViewById(R.id.submit);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.time_picker_widget, defStyleAttr, 0);
        // attribute indices: 0 = title, 1 = years shown in the wheel
        String title = ta.getString(0);
        // Defaults to ten years when the attribute is absent, and is passed to the wheel before
        // any listener is attached.
        int yearsRange = ta.getInteger(1, 10);
        ta.recycle();
        cycleTimeWheelView.setShowYears(yearsRange);


        //init text
        textViewTitle.setText(title == null ? "" : title);

        //init listener
        titleContainer.setOnClickListener(this);
        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);
        imageViewOperateImage.setOnClickListener(this);


        chooseTimeStr = context.getString(R.string.choose_time);
    }

    private void changeWheelStatus() {
        // Toggles between visible and gone, so two taps on the title return the wheel to its first
        // state.
        int visibility = timeWheelView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        timeWheelView.setVisibility(visibility);
    }

    private void resetTime() {
        // The icon has two roles: with a time chosen it clears back to the placeholder and
        // restores the down arrow without touching the wheel; with nothing chosen it acts like the
        // title and toggles the wheel.
        if (!textViewShowTime.getText().toString().equals(chooseTimeStr)) {
            textViewShowTime.setText(chooseTimeStr);
            imageViewOperateImage.setImageResource(R.mipmap.trader_details_icon_arrow_down);
        } else {
            changeWheelStatus();
        }
    }

    public String getResult() {
        String s = textViewShowTime.getText().toString();
        // Null means no choice yet, e.g. before any submit or after reset; otherwise the last
        // submitted wheel text is returned.
        return s.equals(chooseTimeStr) ? null : s;
    }

    public String getTimerShowResult() {
        // Reads the wheel directly, so it can differ from getResult when the wheel was moved but
        // not submitted.
        return cycleTimeWheelView.getResult();
    }

    /**
     * 设置popuwindow 滚动view
     *
     * @param scrollView
     */
    public void setScrollView(ScrollView scrollView) {
        cycleTimeWheelView.setScrollView(scrollView);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields, so only the four views registered in
        // the constructor reach a branch.
        if (v == titleContainer) {
            changeWheelStatus();
        } else if (v == cancel) {
            timeWheelView.setVisibility(GONE);
        } else if (v == submit) {
            if (onSureCanClickListener.canClickListener(this)) {
                timeWheelView.setVisibility(GONE);
                textViewShowTime.setText(cycleTimeWheelView.getResult());
                imageViewOperateImage.setImageResource(R.mipmap.followme_v2_trader_order_sift_del);
            }
        } else if (v == imageViewOperateImage) {
            resetTime();
        }
    }

    public void reset() {
        // Unlike the icon tap, this always hides the wheel as well as clearing the choice.
        if (!textViewShowTime.getText().toString().equals(chooseTimeStr)) {
            textViewShowTime.setText(chooseTimeStr);
            imageViewOperateImage.setImageResource(R.mipmap.trader_details_icon_arrow_down);
        }
        timeWheelView.setVisibility(GONE);
    }

    public void setOnSureCanClickListener(OnSureCanClickListener onSureCanClickListener) {
        this.onSureCanClickListener = onSureCanClickListener;
    }

}
