/*
 * A search panel for a financial calendar list that collects a keyword, a date range, selected
 * country and type tags and an importance rating, and turns them into a request object in
 * getDataType. The constructor inflates the layout into this view, fills both tag layouts from
 * string arrays with index 0 preselected, and wires click listeners. The arrow listener folds
 * sections open and shut, the time listener drives one shared date picker for either date field,
 * and reset clears the inputs.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.basiclib.net.model.oldmodel.GetFinancialCalendarListRequestDataType;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.editText.LoginInput;
import com.solvator.basiclib.widget.pickview.DateView;
import com.solvator.basiclib.widget.viewgroup.CommonSearchView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.SearchTagAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class FinancialCalendarSearchView extends CommonSearchView implements TagFlowLayout.OnTagClickListener {

    private Context context;
    /**
     * Tag labels loaded from resources; the selected indexes in the two tag layouts index into
     * these arrays in getDataType.
     */
    private String[] countries, types;
    
    /**
     * 0 开始时间，1 结束时间
     */
    private int timePickerTarget;

    /**
     * 1.关键词 输入框
     */
    private LoginInput keywordInput;

    /**
     * 2.参数 大布局
     */
    private RelativeLayout orderParameterLayout;
    /**
     * 国家
     */
    private TagFlowLayout countryFlowLayout;
    /**
     * 类型
     */
    private TagFlowLayout typeFlowLayout;
    /**
     * 重要性
     */
    private RatingBar ratingBar;
    private ImageView orderParameterArrow, txTypeArrow;

    /**
     * 3.时间脸颊
     */
    private View timeOperaView;
    /**
     * Start and end text views hold the chosen dates as text and are read back unparsed when the
     * request is built.
     */
    private TextView startTimeView, endTimeView, submitView, cancelView;
    private DateView dateView;

    private SearchTagAdapter countryAdapter, typeAdapter;


    public FinancialCalendarSearchView(Context context) {
        this(context, null);
    }

    public FinancialCalendarSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinancialCalendarSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        countries = getContext().getResources().getStringArray(R.array.social_country);
        types = getResources().getStringArray(R.array.social_type);
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search the newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_financial_calendar, this);
        keywordInput = view.findViewById(R.id.li_keyword);
        orderParameterLayout = view.findViewById(R.id.order_parameter);
        countryFlowLayout = view.findViewById(R.id.fl_country);
        typeFlowLayout = view.findViewById(R.id.fl_type);
        ratingBar = view.findViewById(R.id.rb_rating);
        orderParameterArrow = view.findViewById(R.id.order_parameter_arrow);
        txTypeArrow = view.findViewById(R.id.iv_tx_type_arrow);
        timeOperaView = view.findViewById(R.id.fl_time_opera);
        startTimeView = view.findViewById(R.id.tv_start_time);
        endTimeView = view.findViewById(R.id.tv_end_time);
        submitView = view.findViewById(R.id.tv_submit);
        cancelView = view.findViewById(R.id.tv_cancel);
        dateView = view.findViewById(R.id.dateview);

        //tag
        countryAdapter = new SearchTagAdapter(countries);
        typeAdapter = new SearchTagAdapter(types);
        countryFlowLayout.setAdapter(countryAdapter);
        typeFlowLayout.setAdapter(typeAdapter);
        // Index 0 is preselected in each group; getDataType skips index 0, so this default adds no
        // country or type filter.
        countryAdapter.setSelectedList(0);
        typeAdapter.setSelectedList(0);
        
        countryFlowLayout.setOnTagClickListener(this);
        typeFlowLayout.setOnTagClickListener(this);
        // Both listeners are field initializers, which run before this constructor body, so they
        // are non-null when attached here.
        orderParameterArrow.setOnClickListener(arrowClickListener);
        txTypeArrow.setOnClickListener(arrowClickListener);
        startTimeView.setOnClickListener(timeClickListener);
        endTimeView.setOnClickListener(timeClickListener);
        submitView.setOnClickListener(timeClickListener);
        cancelView.setOnClickListener(timeClickListener);
    }

    /**
     * Each arrow toggles one section and flips its icon: a visible section becomes GONE with the
     * down arrow, a hidden one becomes VISIBLE with the up arrow. The second arrow toggles
     * countryFlowLayout.
     */
    private OnClickListener arrowClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean visibility;
            int resourceId;
            int id = v.getId();
            if (id == R.id.order_parameter_arrow) {
                visibility = orderParameterLayout.getVisibility() == VISIBLE;
                visibility = !visibility;
                resourceId = visibility ? R.mipmap.trader_details_icon_arrow_top : R.mipmap.trader_details_icon_arrow_down;
                orderParameterLayout.setVisibility(visibility ? VISIBLE : GONE);
                orderParameterArrow.setImageResource(resourceId);
            } else if (id == R.id.iv_tx_type_arrow) {
                visibility = countryFlowLayout.getVisibility() == VISIBLE;
                visibility = !visibility;
                resourceId = visibility ? R.mipmap.trader_details_icon_arrow_top : R.mipmap.trader_details_icon_arrow_down;
                countryFlowLayout.setVisibility(visibility ? VISIBLE : GONE);
                txTypeArrow.setImageResource(resourceId);
            }
        }
    };

    /**
     * The date picker is shared by both fields: tapping a field records which one in
     * timePickerTarget and opens the picker; submit writes dateView.getResult() into that field
     * and closes it; cancel closes it without writing.
     */
    private OnClickListener timeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_submit) {
                //确定
                if (timePickerTarget == 0) {
                    startTimeView.setText(dateView.getResult());
                } else {
                    endTimeView.setText(dateView.getResult());
                }
                hideTimePicker();
            } else if (id == R.id.tv_cancel) {
                //取消
                hideTimePicker();
            } else if (id == R.id.tv_start_time) {
                timePickerTarget = 0;
                showTimePicker();
            } else if (id == R.id.tv_end_time) {
                timePickerTarget = 1;
                showTimePicker();
            }
        }
    };

    /**
     * A null scroll view is ignored, leaving the date view's earlier setting in place.
     */
    public void setScrollView(ScrollView scrollView) {
        if (scrollView != null) {
            dateView.setScrollView(scrollView);
        }
    }

    private void hideTimePicker() {
        timeOperaView.setVisibility(GONE);
        dateView.setVisibility(GONE);
    }

    private void showTimePicker() {
        timeOperaView.setVisibility(VISIBLE);
        dateView.setVisibility(VISIBLE);
        // Also calls InputMethodUtil.hiddenInputMethod with dateView after showing the picker.
        InputMethodUtil.hiddenInputMethod(context, dateView);
    }

    /**
     * Builds the request from the current view state; page is not used in the shown code. Unset
     * dates are sent as whatever text the views hold, which is empty after reset.
     */
    public RequestDataType getDataType(int page) {
        GetFinancialCalendarListRequestDataType dataType = new GetFinancialCalendarListRequestDataType();
        GetFinancialCalendarListRequestDataType.GetFinancialCalendarListRequestData dataBean =
                new GetFinancialCalendarListRequestDataType.GetFinancialCalendarListRequestData();

        dataBean.setKeyWord(keywordInput.getText());
        dataBean.setBeginDate(startTimeView.getText().toString());
        dataBean.setEndDate(endTimeView.getText().toString());

        List<String> stringList = new ArrayList<>();
        Set<Integer> selectedList = typeFlowLayout.getSelectedList();
        for (int index : selectedList) {
            // Example: selected type indexes {0, 2} add only types[2] to the categories.
            if (index == 0) {
                //忽略第一个类型
                continue;
            }
            stringList.add(types[index]);
        }
        dataBean.setCategories(stringList);

        // A new list is created rather than cleared, because the categories list has already been
        // passed to dataBean and clearing it would empty the categories too.
        stringList = new ArrayList<>();
        selectedList = countryFlowLayout.getSelectedList();
        for (int index : selectedList) {
            if (index == 0) {
                //忽略第一个国家
                continue;
            }
            stringList.add(countries[index]);
        }

        // The rating is truncated to an int before becoming text, so 3.5 is sent as "3" and an
        // unrated bar as "0"; it is always a one-element list.
        dataBean.setImportances(Collections.singletonList(String.valueOf(((int) ratingBar.getRating()))));
        dataBean.setCountries(stringList);
        dataType.setRequestType(111);
        dataType.setRequestData(dataBean);
        return dataType;
    }

    @Override
    public int getOperateType() {
        return 1;
    }

    @Override
    public String getPromptString() {
        return context.getString(R.string.choose_time_not_legal);
    }

    @Override
    public void reset() {
        try {
            timePickerTarget = 0;
            endTimeView.setText(null);
            startTimeView.setText(null);
            // The cast chooses the Set overload of setSelectedList, since a bare null would also
            // fit the int varargs form. The constructor's index-0 preselection is not reapplied
            // here.
            typeAdapter.setSelectedList((Set<Integer>) null);
            countryAdapter.setSelectedList((Set<Integer>) null);
            keywordInput.getEditText().setText(null);
            ratingBar.setRating(0);
            hideTimePicker();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return true;
    }
}
