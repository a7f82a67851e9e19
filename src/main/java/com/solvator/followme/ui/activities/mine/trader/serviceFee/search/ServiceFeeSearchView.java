/*
 * Search panel with start and end date pickers that builds paged service-fee requests and blocks
 * confirming a range whose end comes before its start. Both pickers share one confirm listener,
 * which calls checkTimeRange and, on failure, asks the hosting CommonSearchActivity to show its
 * prompt dialog. The fee type must be set through setType before requests are built.
 * getRequestDataType reads the pickers' current results each time it is called.
 */
package com.solvator.followme.ui.activities.mine.trader.serviceFee.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.solvator.followme.R;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.trader.serviceFee.GetTraderComissionDataTypeV2;
import com.solvator.followme.ui.activities.search.CommonSearchActivity;
import com.solvator.followme.ui.activities.search.CommonSearchView;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.TimerPickerWidget;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ServiceFeeSearchView extends CommonSearchView {

    /**
     * Used for string lookup and cast to CommonSearchActivity when a range is rejected, so the
     * view must be created with that activity as its context.
     */
    Context context;
    TimerPickerWidget endTimePicker;
    private TimerPickerWidget startTimePicker;
    private String type;

    public ServiceFeeSearchView(Context context) {
        this(context, null);
    }

    public ServiceFeeSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceFeeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates into this view itself. The layout must contain start_time and end_time as
        // TimerPickerWidget, or the casts below fail.
        View view = layoutInflater.inflate(R.layout.view_service_fee_search, this);
        startTimePicker = (TimerPickerWidget) view.findViewById(R.id.start_time);
        endTimePicker = (TimerPickerWidget) view.findViewById(R.id.end_time);
        // Field initializers run right after super(), so sureClickListener is already set here
        // even though it is declared further down.
        startTimePicker.setOnSureCanClickListener(sureClickListener);
        endTimePicker.setOnSureCanClickListener(sureClickListener);
    }

    @Override
    public final int getMode() {

        // Mode is 0 when both pickers are blank and 1 once either has a value; for example, only a
        // start date picked gives 1.
        if (StringUtils.isBlank(startTimePicker.getResult()) && StringUtils.isBlank(endTimePicker.getResult())) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final RequestDataType getRequestDataType(int nextPage) {

        GetTraderComissionDataTypeV2 requestType = new GetTraderComissionDataTypeV2();
        GetTraderComissionDataTypeV2.GetTraderComissionV2RequestData requestData = new GetTraderComissionDataTypeV2.GetTraderComissionV2RequestData();

        // The request page index is one more than nextPage, so page 0 goes out as 1.
        requestData.setPageIndex(nextPage + 1);
        requestData.setPageSize(15);
        requestData.setType(type);
        requestData.setByMonth(false);
        requestType.setRequestType(84);
        requestType.setRequestData(requestData);
        String strStartTime = startTimePicker.getResult();
        String strEndTime = endTimePicker.getResult();

        // A null result leaves the date unset, but a blank non-null string is still sent. Slashes
        // become dashes, so a yyyy/MM/dd value is sent as yyyy-MM-dd.
        if (strStartTime != null) {
            // 将 / 替换成 -
            strStartTime = strStartTime.replace("/", "-");
            requestData.setStartDate(strStartTime);
        }

        if (strEndTime != null) {
            // 将 / 替换成 -
            strEndTime = strEndTime.replace("/", "-");
            requestData.setEndDate(strEndTime);
        }

        return requestType;
    }

    @Override
    public final String getKeyword() {
        // Returns a fixed resource string rather than any user-typed text.
        return context.getString(R.string.choose_time_not_legal_2);
    }

    /**
     * 重置为初始状态
     */
    @Override
    public final void reset() {
        // Any exception from a picker reset is logged rather than thrown.
        try {
            startTimePicker.reset();
            endTimePicker.reset();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Returning false stops the picker's confirm action. isEndTime is true only for the end
     * picker, so confirming there always compares the dates, even when the end result is blank.
     */
    private TimerPickerWidget.OnSureCanClickListener sureClickListener = new TimerPickerWidget.OnSureCanClickListener() {
        @Override
        public boolean canClickListener(View view) {
            LogUtils.i("canClickListener");
            boolean isEndTime = false;
            if (view == endTimePicker) {
                isEndTime = true;
            }
            if (!ServiceFeeSearchView.this.checkTimeRange(isEndTime)) {
                ((CommonSearchActivity) context).showPromptDialog();
                return false;
            }
            return true;
        }
    };

    /**
     * 判断时间设置的范围是否合理
     */
    public final boolean checkTimeRange(boolean canNextEmpty) {
        // Starts true, so a parse failure or any other exception leaves the range accepted.
        boolean rel = true;
        try {
            // The displayed texts are parsed as yyyy/MM/dd. If either fails to parse, the catch
            // blocks return the default true.
            String strStart = startTimePicker.getTimerShowResult();
            String strEnd = endTimePicker.getTimerShowResult();
            DateFormat format = new SimpleDateFormat(
                    "yyyy/MM/dd");
            Date endDate = format.parse(strEnd);
            Date startDate = format.parse(strStart);

            LogUtils.i("=========== 1");

            // If the end picker is blank and the check came from the start picker, no comparison
            // is made. Otherwise an end before the start fails, and equal dates pass.
            if (StringUtils.isBlank(endTimePicker.getResult()) && !canNextEmpty) {

                LogUtils.i("=========== 2");
            } else if (endDate.getTime() < startDate.getTime()) {

                LogUtils.i("=========== 3");
                rel = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rel;
    }
}
