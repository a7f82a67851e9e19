/*
 * Builds the filter panel for the financial calendar search: a keyword input, country and category
 * tag grids, an importance rating bar, and a start/end date pair picked through an inline
 * DateView. The constructor inflates the layout, sets adapters over countryNames and typeNames
 * with entry 0 preselected, and attaches the arrow and time listeners. Tag clicks do nothing;
 * getRequestDataType reads all widget state when the host activity searches, and reset empties the
 * widgets. selectingTimeIndex is shared between the TimeClickListener cases, so the start or end
 * field tapped last decides where submit writes the picked date.
 */
package com.solvator.followme.ui.activities.search.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.basiclib.net.model.oldmodel.GetFinancialCalendarListRequestDataType;
import com.solvator.followme.ui.activities.search.CommonSearchView;
import com.solvator.followme.ui.adapter.SearchTagAdapter;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.LoginInput;
import com.solvator.followme.widget.pickView.DateView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FinancialCalendarSearchView extends CommonSearchView implements TagFlowLayout.OnTagClickListener {
  private SearchTagAdapter countryAdapter;
  private SearchTagAdapter typeAdapter;
  private LoginInput keywordInput;
  RelativeLayout orderParameterLayout;

  TagFlowLayout countryFlowLayout;
  private TagFlowLayout typeFlowLayout;
  ImageView orderParameterArrow;
  ImageView typeArrow;
  View timeOperaView;
  TextView startTimeView;
  TextView endTimeView;
  DateView dateView;
  /**
   * Index-aligned with typeAdapter, so a selected position maps straight to its name. Entry 0 is
   * the "all" text from resources and is never sent.
   */
  private String[] typeNames;
  /**
   * Index-aligned with countryAdapter in the same way, with the "all" entry at 0.
   */
  private String[] countryNames;

  private RatingBar ratingBar;
  Context context;
  private TextView submitView;
  private TextView cancelView;
  /**
   * 0 means the start field and 1 the end field. The time buttons set it, and submit reads it.
   */
  int selectingTimeIndex;

  /**
   * Both shorter constructors chain to the three-argument one, which does all the setup.
   */
  public FinancialCalendarSearchView(Context context) {
    this(context,null);
  }

  public FinancialCalendarSearchView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FinancialCalendarSearchView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    countryNames =
        new String[] {context.getString(R.string.all), "意大利", "台湾", "OECD", "新西兰", "瑞士", "加拿大",
            "法国", "德国", "英国", "中国", "香港", "欧元区", "澳大利亚", "新加坡", "韩国", "日本", "美国"};
    typeNames =
        new String[]{context.getString(R.string.all), "通胀",
            "就业", "贸易", "央行", "经济活动", "商品", "资本市场", "房产市场","信息指数","其他"};

    View v = LayoutInflater.from(context).inflate(R.layout.view_search_financial_calendar, this);
    keywordInput = (LoginInput) v.findViewById(R.id.li_keyword);
    orderParameterLayout = (RelativeLayout) v.findViewById(R.id.order_parameter);
    countryFlowLayout = (TagFlowLayout) v.findViewById(R.id.fl_country);
    typeFlowLayout = (TagFlowLayout) v.findViewById(R.id.fl_type);
    ratingBar = (RatingBar) v.findViewById(R.id.rb_rating);
    orderParameterArrow = (ImageView) v.findViewById(R.id.order_parameter_arrow);
    typeArrow = (ImageView) v.findViewById(R.id.iv_tx_type_arrow);
    timeOperaView = v.findViewById(R.id.fl_time_opera);
    startTimeView = (TextView) v.findViewById(R.id.tv_start_time);
    endTimeView = (TextView) v.findViewById(R.id.tv_end_time);
    submitView = (TextView) v.findViewById(R.id.tv_submit);
    cancelView = (TextView) v.findViewById(R.id.tv_cancel);
    dateView = (DateView) v.findViewById(R.id.dateview);
    countryAdapter = new SearchTagAdapter(countryNames);
    typeAdapter = new SearchTagAdapter(typeNames);

    countryFlowLayout.setAdapter(countryAdapter);
    typeFlowLayout.setAdapter(typeAdapter);

    // Position 0, the "all" entry, is preselected, so a fresh panel sends empty category and
    // country lists.
    countryAdapter.setSelectedList(new int[] {0});
    typeAdapter.setSelectedList(new int[] {0});

    countryFlowLayout.setOnTagClickListener(this);
    typeFlowLayout.setOnTagClickListener(this);

    // Both arrows share one listener, which switches on the view id.
    orderParameterArrow.setOnClickListener(arrowClickListener);
    typeArrow.setOnClickListener(arrowClickListener);
    startTimeView.setOnClickListener(timeClickListener);
    endTimeView.setOnClickListener(timeClickListener);
    submitView.setOnClickListener(timeClickListener);
    cancelView.setOnClickListener(timeClickListener);
  }

  /**
   * Field initializers run right after super and before the rest of the constructor body, so this
   * listener already exists when the constructor attaches it.
   */
  private View.OnClickListener arrowClickListener = new ArrowClickListener(this);


  private View.OnClickListener timeClickListener = new TimeClickListener(this);

  /**
   * Hides the picker's button row and the DateView together. Cancel, submit and reset all use
   * this.
   */
  void hideTimePicker(){
    timeOperaView.setVisibility(View.GONE);
    dateView.setVisibility(View.GONE);
  }

  @Override
  public int getMode() {
    // Fixed at 1, so the activity's search button always takes the search path.
    return 1;
  }

  @Override
  public String getKeyword() {
    // Returns the text of R.string.choose_time_not_legal, not what is in keywordInput. The
    // activity reads it only in mode 2.
    return context.getString(R.string.choose_time_not_legal);
  }

  @Override
  public RequestDataType getRequestDataType(int index) {
    // The index is ignored, and a fresh request is built from the current widgets on every call.
    // The dates are sent as the fields show them, which is empty after reset.
    GetFinancialCalendarListRequestDataType requestDataType =
        new GetFinancialCalendarListRequestDataType();
    GetFinancialCalendarListRequestDataType.GetFinancialCalendarListRequestData requestData =
        new GetFinancialCalendarListRequestDataType.GetFinancialCalendarListRequestData();
    requestData.setKeyWord(keywordInput.getText());
    requestData.setBeginDate(startTimeView.getText().toString());
    requestData.setEndDate(endTimeView.getText().toString());

    List<String> categoryList = new ArrayList<>();
    for (Integer selectedPosition : typeFlowLayout.getSelectedList()) {
      // Position 0 is skipped, so selecting only "all" sends an empty list. For example, the
      // selection {0, 2} sends just typeNames[2].
      if (selectedPosition != 0) {
        categoryList.add(typeNames[selectedPosition]);
      }
    }

    requestData.setCategories(categoryList);

    List<String> countryList = new ArrayList<>();
    for (Integer selectedPosition : countryFlowLayout.getSelectedList()) {
      if (selectedPosition != 0) {
        countryList.add(countryNames[selectedPosition]);
      }
    }

    // The rating is truncated to an int and sent as a one-element list. For example, 2.5 becomes
    // "2", and a reset bar sends "0".
    requestData.setImportances(Collections.singletonList(String.valueOf((int)ratingBar.getRating())));
    requestData.setCountries(countryList);
    // The request type code is stored with the data it carries.
    requestDataType.setRequestType(111);
    requestDataType.setRequestData(requestData);
    return requestDataType;
  }

  @Override
  public void reset() {
    // Everything is inside one try block, so an exception at any step logs and skips the remaining
    // steps.
    try {
      // After a reset, submit writes to the start field until the end field is tapped.
      selectingTimeIndex = 0;
      endTimeView.setText(null);
      startTimeView.setText(null);
      typeAdapter.resetSelection();
      countryAdapter.resetSelection();
      keywordInput.getEditText().setText(null);
      ratingBar.setRating(0);
      hideTimePicker();
    } catch (Exception e) {
      LogUtils.e(e.toString());
    }
  }

  public void setScrollView(ScrollView parentScrollView) {
    // A null argument is ignored, and dateView keeps any scroll view it had before.
    if (parentScrollView != null) {
      dateView.setScrollView(parentScrollView);
    }
  }

  /**
   * Tag clicks do no work here; getRequestDataType reads the selection from the flow layouts.
   */
  @Override
  public boolean onTagClick(View view, int position, FlowLayout parent) {
    return true;
  }

  private static class ArrowClickListener implements View.OnClickListener {
    final FinancialCalendarSearchView searchView;

    ArrowClickListener(FinancialCalendarSearchView searchView) {
      this.searchView = searchView;
    }

    /**
     * Each arrow toggles its section. A visible section becomes GONE and its arrow points
     * down; a hidden section is shown and its arrow points up.
     */
    public void onClick(View view) {
      boolean show;
      switch(view.getId()) {
      case R.id.order_parameter_arrow:
        // show is true when the section is visible now, which means this click hides it.
        show = this.searchView.orderParameterLayout.getVisibility() == View.VISIBLE;
        this.searchView.orderParameterLayout.setVisibility(show?View.GONE:View.VISIBLE);
        this.searchView.orderParameterArrow.setImageResource(show?R.mipmap.trader_details_icon_arrow_down:R.mipmap.trader_details_icon_arrow_top);
        break;
      case R.id.iv_tx_type_arrow:
        show = this.searchView.countryFlowLayout.getVisibility() == View.VISIBLE;
        this.searchView.countryFlowLayout.setVisibility(show?View.GONE:View.VISIBLE);
        this.searchView.typeArrow.setImageResource(show?R.mipmap.trader_details_icon_arrow_down:R.mipmap.trader_details_icon_arrow_top);
      }

    }
  }

  private static class TimeClickListener implements View.OnClickListener {
    final FinancialCalendarSearchView searchView;

    TimeClickListener(FinancialCalendarSearchView searchView) {
      this.searchView = searchView;
    }

    public void onClick(View view) {
      // Cancel only hides the picker; submit also writes the picked date first.
      switch(view.getId()) {
      case R.id.tv_cancel:
        searchView.hideTimePicker();
        break;
      case R.id.tv_start_time:
        searchView.selectingTimeIndex = 0;
        searchView.timeOperaView.setVisibility(View.VISIBLE);
        searchView.dateView.setVisibility(View.VISIBLE);
        // The keyboard is hidden so it does not cover the picker that was just shown.
        InputMethodUtil.hiddenInputMethod(searchView.context, searchView.dateView);
        break;
      case R.id.tv_end_time:
        searchView.selectingTimeIndex = 1;
        searchView.timeOperaView.setVisibility(View.VISIBLE);
        searchView.dateView.setVisibility(View.VISIBLE);
        InputMethodUtil.hiddenInputMethod(searchView.context, searchView.dateView);
        break;
      case R.id.tv_submit:
        // The DateView result goes to the field whose button was tapped last; index 0, the
        // default, targets the start field.
        if(searchView.selectingTimeIndex == 0) {
          searchView.startTimeView.setText(searchView.dateView.getResult());
        } else {
          searchView.endTimeView.setText(searchView.dateView.getResult());
        }

        searchView.hideTimePicker();
      }

    }
  }
}
