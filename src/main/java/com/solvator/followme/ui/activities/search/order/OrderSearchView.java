/*
 * Builds the filter panel for order search and turns its state into paged list requests. The
 * constructor inflates the layout, binds eight sort radios, two date pickers and a radio group,
 * tags each radio with a FilterOrderType, and selects a default sort. Clicks on sort radios, the
 * radio group and the date pickers update the shared fields filterType and orderCmd and the picker
 * values. getRequestDataType reads these together with orderType and the ids from setUserInfo. It
 * sends a trader request when accountType is 1 and a customer request otherwise. setOrderType and
 * setUserInfo must run before the first request.
 */
package com.solvator.followme.ui.activities.search.order;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.order.FilterOrderType;
import com.solvator.followme.httpprotocol.request.order.GetCustomerOrderV2DataType;
import com.solvator.followme.httpprotocol.request.order.GetTraderOrderV2DataType;
import com.solvator.followme.httpprotocol.request.order.ListFilterParameter;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.search.CommonSearchActivity;
import com.solvator.followme.ui.activities.search.CommonSearchView;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.LoginInput;
import com.solvator.followme.widget.TimerPickerWidget;
import com.solvator.followme.widget.radio.TraderSelectRadio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderSearchView extends CommonSearchView implements View.OnClickListener {

    /**
     * Used for string lookups and the local broadcast, and cast to CommonSearchActivity when a
     * date range is rejected.
     */
    Context context;

    private TraderSelectRadio profitRateAsc;

    private TraderSelectRadio profitRateDesc;

    private TraderSelectRadio profitAsc;

    private TraderSelectRadio profitDesc;

    private TraderSelectRadio winRateAsc;

    private TraderSelectRadio winRateDesc;

    private TraderSelectRadio netValueAsc;

    private TraderSelectRadio netValueDesc;

    private TextView titleView;

    private LoginInput userInput;

    private TimerPickerWidget openTimePicker;

    TimerPickerWidget closeTimePicker;


    private View thirdLine;

    private TextView orderTypeText;

    private RadioGroup radioGroup;

    /**
     * -1 means unset; in that case getRequestDataType leaves the order type out of the filter
     * parameter.
     */
    private int orderType = -1;

    /**
     * Replaced by the clicked radio's tag; the constructor's default click sets it before any
     * request.
     */
    private FilterOrderType filterType = FilterOrderType.unkown;

    private UserModel userModel;

    private TraderModel traderModel;

    int accountType;

    int userId;


    public OrderSearchView(Context context) {
        this(context, null);
    }

    public OrderSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_search_order, this);

        profitRateAsc = (TraderSelectRadio) view.findViewById(R.id.shouyilv_asc);

        profitRateDesc = (TraderSelectRadio) view.findViewById(R.id.shouyilv_desc);

        profitAsc = (TraderSelectRadio) view.findViewById(R.id.profit_asc);


        profitDesc = (TraderSelectRadio) view.findViewById(R.id.profit_desc);


        winRateAsc = (TraderSelectRadio) view.findViewById(R.id.huichelv_asc);


        winRateDesc = (TraderSelectRadio) view.findViewById(R.id.huichelv_desc);


        netValueAsc = (TraderSelectRadio) view.findViewById(R.id.jingzhi_asc);


        netValueDesc = (TraderSelectRadio) view.findViewById(R.id.jingzhi_desc);


        titleView = (TextView) view.findViewById(R.id.order_title);

        userInput = (LoginInput) view.findViewById(R.id.login_user_pssword);

        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);

        closeTimePicker = (TimerPickerWidget) view.findViewById(R.id.pcsj);

        openTimePicker = (TimerPickerWidget) view.findViewById(R.id.kcsj2);

        thirdLine = view.findViewById(R.id.third_line);

        // Both pickers share one guard that can refuse the confirm tap when the dates are out of
        // order.
        closeTimePicker.setOnSureCanClickListener(sureClickListener);
        openTimePicker.setOnSureCanClickListener(sureClickListener);

        orderTypeText = (TextView) view.findViewById(R.id.search_order_type);

        parameterLayout = (RelativeLayout) view.findViewById(R.id.order_parameter);

        arrowImage = (ImageView) view.findViewById(R.id.order_parameter_arrow);

        arrowImage.setOnClickListener(arrowClickListener);

        radioGroup.setOnCheckedChangeListener(checkedListener);

        // Each tag is the filter type sent when that radio is clicked; onClick reads it back with
        // a cast, so every sort radio needs one.
        profitRateAsc.setTag(FilterOrderType.OpenTimeUp);
        profitRateDesc.setTag(FilterOrderType.OpenTimeDown);
        profitAsc.setTag(FilterOrderType.CloseTimeUp);
        profitDesc.setTag(FilterOrderType.CloseTimeDown);
        netValueAsc.setTag(FilterOrderType.ProfitUp);
        netValueDesc.setTag(FilterOrderType.ProfitDown);
        winRateAsc.setTag(FilterOrderType.LotUp);
        winRateDesc.setTag(FilterOrderType.LotDown);

        profitRateAsc.setOnClickListener(this);
        profitRateDesc.setOnClickListener(this);
        profitAsc.setOnClickListener(this);
        profitDesc.setOnClickListener(this);
        winRateAsc.setOnClickListener(this);
        winRateDesc.setOnClickListener(this);
        netValueAsc.setOnClickListener(this);
        netValueDesc.setOnClickListener(this);

        // Sets filterType and the title at construction time; setOrderType later replaces this
        // default.
        profitRateDesc.callOnClick();
    }

    private TimerPickerWidget.OnSureCanClickListener sureClickListener = new TimerPickerWidget.OnSureCanClickListener() {

        @Override
        public boolean canClickListener(View v) {

            boolean isEndTime = false;

            // Only the close-time picker counts as the end date, so its confirm is checked even
            // before it holds a result.
            if (v == closeTimePicker) {

                isEndTime = true;
            }

            if (!isTimeRangeValid(isEndTime)) {

                // Requires the hosting context to be a CommonSearchActivity.
                CommonSearchActivity activity = ((CommonSearchActivity) OrderSearchView.this.context);

                activity.showPromptDialog();

                // Returning false stops the picker from accepting the chosen date.
                return false;
            }

            return true;
        }
    };

    private OnClickListener arrowClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            /**
             * 显示参数
             */
            boolean isListShow = parameterLayout.getVisibility() == View.VISIBLE;

            // Flips the current state, so a visible panel is hidden and its arrow points down.
            isListShow = !isListShow;

            int visibility = isListShow ? View.VISIBLE : View.GONE;

            int res = isListShow ? R.mipmap.trader_details_icon_arrow_top : R.mipmap.trader_details_icon_arrow_down;

            parameterLayout.setVisibility(visibility);

            arrowImage.setImageResource(res);
        }
    };

    /**
     * Sent as the CMD filter; starts as "1", and the radio group sets "1" or "0" from its checked
     * id.
     */
    String orderCmd = "1";

    RelativeLayout parameterLayout;

    ImageView arrowImage;

    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Ids other than these two leave orderCmd unchanged.
            if (checkedId == R.id.pico) {

                orderCmd = "1";
            }

            if (checkedId == R.id.jinfeng) {

                orderCmd = "0";
            }
        }
    };


    public final void setUserInfo(UserModel userModel, TraderModel traderModel) {

        this.userModel = userModel;
        this.traderModel = traderModel;

        if (userModel != null) {
            accountType = userModel.getUserType();
            userId = userModel.getId();
        }

        // Checked after the user model, so when both are given the trader's id wins and the
        // account type becomes 1.
        if (traderModel != null) {
            accountType = 1;
            userId = traderModel.getID();
        }
    }

    @Override
    public void onClick(View v) {

        // 手动触发另外一个
        Intent intent = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
        intent.putExtra("CONTENT_PARAMETER", v.getId());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        filterType = (FilterOrderType) v.getTag();

        TraderSelectRadio radio = (TraderSelectRadio) v;

        // getOrderBy of 0 appends the low-to-high suffix; any other value appends high-to-low.
        int radioTitleId = radio.getOrderBy() == 0 ?
                R.string.low_to_up : R.string.up_to_low;

        String subfix = context.getString(radioTitleId);

        String text = radio.getTitle() + subfix;

        titleView.setText(text);

    }

    @Override
    public final RequestDataType getRequestDataType(int nextPageIndex) {

        ListFilterParameter parameter = new ListFilterParameter();

        String closeTime = closeTimePicker.getResult();

        String openTime = openTimePicker.getResult();

        String closeTimeResult;

        String openTimeResult;

        // Slashes become dashes, so a picker result in yyyy/MM/dd form is sent as yyyy-MM-dd; a
        // null result stays null.
        closeTimeResult = closeTime == null ? null : closeTime.replace("/", "-");

        openTimeResult = openTime == null ? null : openTime.replace("/", "-");

        parameter.setCloseTime(closeTimeResult);
        parameter.setOpenTime(openTimeResult);

        if (-1 != orderType) {
            parameter.setOrderType(String.valueOf(orderType));

        }

        parameter.setCMD(orderCmd);

        RequestDataType requestDataType;

        // Trader branch; traderModel must be non-null here because its current account index is
        // read.
        if (accountType == 1) {

            GetTraderOrderV2DataType dataType = new GetTraderOrderV2DataType();

            GetTraderOrderV2DataType.GetTraderOrderV2Data data = new GetTraderOrderV2DataType.GetTraderOrderV2Data();

            dataType.setRequestType(81);

            dataType.setRequestData(data);

            data.setOrderType(orderType);

            // The list counts pages from 0 and the server from 1, so page 0 is requested as page 1
            // of 15 items.
            data.setPageIndex(nextPageIndex + 1);
            data.setPageSize(15);


            // Sends the enum constant's position, so reordering FilterOrderType changes what the
            // server receives.
            data.setFilterType(String.valueOf(filterType.ordinal()));

            data.setParameter(parameter);


            data.setTraderUserId(userId);

            data.setTradeAccountIndex(traderModel.getAccountCurrentIndex());

            requestDataType = dataType;

        } else {
            // Customer branch; userModel and its account info must be non-null here.
            GetCustomerOrderV2DataType v2DataType = new GetCustomerOrderV2DataType();

            GetCustomerOrderV2DataType.GetCustomerOrderV2Data data = new GetCustomerOrderV2DataType.GetCustomerOrderV2Data();

            v2DataType.setRequestData(data);

            v2DataType.setRequestType(80);

            data.setOrderType(orderType);

            data.setPageIndex(nextPageIndex + 1);
            data.setPageSize(15);

            data.setFilterType(String.valueOf(filterType.ordinal()));

            // The customer id is sent both inside the filter parameter and as the request's user
            // id.
            parameter.setCustomerId(String.valueOf(userId));

            data.setParameter(parameter);

            data.setUserID("" + userId);

            data.setUserAccountIndex(userModel.getAccountInfo().getAccountIndex());

            requestDataType = v2DataType;

        }


        return requestDataType;
    }

    @Override
    public final void reset() {

        // Any failure is logged and swallowed, and the steps after it are skipped.
        try {

            // Checking the first child selects its command; the second is cleared as well.
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);

            radioButton.setChecked(true);

            radioButton = (RadioButton) radioGroup.getChildAt(1);

            radioButton.setChecked(false);

            // Restores the same default sort that setOrderType picks for this order type.
            boolean isPosition = (orderType == 1);

            if (isPosition) {
                profitRateDesc.callOnClick();
            } else {
                profitDesc.callOnClick();
            }

            closeTimePicker.reset();
            openTimePicker.reset();

        } catch (Exception e) {

            LogUtils.e(e.toString());
        }

    }

    @Override
    public final int getMode() {
        return 1;
    }

    public final void setOrderType(int orderType) {

        this.orderType = orderType;

        // Order type 1 uses the position title, hides the close-time picker and sorts by
        // profitRateDesc. Every other type, including -1, uses the history title, shows the close
        // picker and sorts by profitDesc.
        boolean isPosition = (orderType == 1);

        int titleResId = isPosition ? R.string.position_filter : R.string.position_history_filter;

        int visibility = isPosition ? View.GONE : View.VISIBLE;

        orderTypeText.setText(titleResId);

        closeTimePicker.setVisibility(visibility);

        if (isPosition) {

            //仓位默认应该是收益率
            profitRateDesc.callOnClick();
        } else {

            profitDesc.callOnClick();
        }


    }

    public final void setScrollView(ScrollView scrollView) {

        if (null != scrollView) {

            closeTimePicker.setScrollView(scrollView);
        }


        // Unlike the close picker, the open picker receives the scroll view even when it is null.
        openTimePicker.setScrollView(scrollView);
    }

    /**
     * Parses both displayed dates as yyyy/MM/dd and rejects the range only when the close date is
     * earlier than the open date. The check runs only if the close picker has a result or the
     * caller is confirming the close picker. For example, a close date one day before the open
     * date returns false. Any parse or other exception leaves the result true.
     */
    public final boolean isTimeRangeValid(boolean isCloseTime) {

        boolean isLegal = true;

        try {

            String openTimeText = openTimePicker.getTimerShowResult();

            String closeTimeText = closeTimePicker.getTimerShowResult();

            SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");

            Date closeDate = sf.parse(closeTimeText);

            Date openDate = sf.parse(openTimeText);

            if (!StringUtils.isBlank(closeTimePicker.getResult()) || isCloseTime) {

                if (closeDate.getTime() < openDate.getTime()) {

                    isLegal = false;
                }
            }

        } catch (ParseException e) {

            e.printStackTrace();
        } catch (Exception e) {

        }

        return isLegal;

    }

    @Override
    public final String getKeyword() {
        // Returns the invalid-time message string rather than text the user typed.
        return context.getString(R.string.choose_time_not_legal);
    }

    public final void hideThirdLine() {

        // Null guard allows layouts without the third line.
        if (null != thirdLine) {

            thirdLine.setVisibility(View.GONE);
        }
    }
}
