/*
 * A compound view with a tappable title row that shows the chosen time and a collapsible DateView
 * wheel beneath it. Tapping the title row toggles the wheel and cancel hides it. Submit, if the
 * sure-click listener allows it, copies the wheel's result into the shown text and switches the
 * icon to its delete image. Tapping the icon then restores the placeholder, or toggles the wheel
 * if the placeholder is already shown. The shown text and chooseTimeStr together mark whether a
 * time has been chosen.
 */
package com.solvator.basiclib.widget.timeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.pickview.DateView;

public class TimerPickerWidget extends RelativeLayout implements View.OnClickListener {

    private TextView textViewTitle;
    private RelativeLayout titleContainer, timeWheelView;
    private TextView textViewShowTime;
    private ImageView imageViewOperateImage;
    private DateView cycleTimeWheelView;
    private TextView cancel, submit;
    /**
     * Placeholder loaded from the choose_time string in the constructor; while the shown text
     * equals it, getResult treats nothing as chosen.
     */
    private String chooseTimeStr = "";
    private Context context;

    public interface OnSureCanClickListener{
        boolean canClickListener(View view);
    }

    /**
     * The default veto lets every submit through; setOnSureCanClickListener can replace it to
     * block submits.
     */
    private OnSureCanClickListener onSureCanClickListener = new OnSureCanClickListener() {
        @Override
        public boolean canClickListener(View view) {
            return true;
        }
    };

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

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.time_picker_widget, defStyleAttr, 0);
        // The title attribute may hold a literal string or a string resource id. A resource id
        // wins only when ResUtils resolves it to non-empty text.
        String title = a.getString(R.styleable.time_picker_widget_title);
        int titleRes = a.getResourceId(R.styleable.time_picker_widget_title, 0);
        if (titleRes != 0 && !TextUtils.isEmpty(ResUtils.getString2(titleRes))) {
            title = ResUtils.getString2(titleRes);
        }
        // Number of years the wheel offers, 10 when the attribute is absent.
        int years = a.getInteger(R.styleable.time_picker_widget_year,10);
        a.recycle();

        cycleTimeWheelView.setShowYears(years);
        textViewTitle.setText(title == null ? "" : title);

        titleContainer.setOnClickListener(this);
        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);
        imageViewOperateImage.setOnClickListener(this);

        chooseTimeStr = context.getString(R.string.choose_time);
    }

    private void changeWheelStatus() {
        int visibility = (timeWheelView.getVisibility() == VISIBLE) ? GONE : VISIBLE;
        timeWheelView.setVisibility(visibility);
    }

    /**
     * A tap on the icon after a submit restores the placeholder and the down arrow. A tap while
     * the placeholder already shows opens or closes the wheel instead.
     */
    private void resetTime() {
        if (!textViewShowTime.getText().toString().equals(chooseTimeStr)) {
            textViewShowTime.setText(chooseTimeStr);
            imageViewOperateImage.setImageResource(R.mipmap.trader_details_icon_arrow_down);
        } else {
            changeWheelStatus();
        }

    }

    /**
     * Returns null while the placeholder is shown. For example, if the text reads the choose_time
     * string the result is null, and after a submit it is the wheel's result text.
     */
    public String getResult() {
        String result = textViewShowTime.getText().toString();
        return result.equals(chooseTimeStr) ? null : result;
    }

    /**
     * Reads the wheel directly, so it can differ from getResult when the wheel was moved but not
     * submitted.
     */
    public String getTimerShowResult(){
        return cycleTimeWheelView.getResult();
    }

    @Override
    public void onClick(View v) {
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

    /**
     * Unlike the icon tap, this always hides the wheel, whether or not a time was chosen.
     */
    public void reset() {
        if (!textViewShowTime.getText().toString().equals(chooseTimeStr)) {
            textViewShowTime.setText(chooseTimeStr);
            imageViewOperateImage.setImageResource(R.mipmap.trader_details_icon_arrow_down);
        }
        timeWheelView.setVisibility(GONE);
    }

    public void setOnSureCanClickListener(OnSureCanClickListener onSureCanClickListener){
        this.onSureCanClickListener = onSureCanClickListener;
    }

    public void setScrollView(ScrollView scrollView) {
        cycleTimeWheelView.setScrollView(scrollView);
    }
}
