/*
 * Builds the filter panel of the VIP order search: eight sort radios, a collapsible
 * order-parameter section, a transaction-type group and a start/end date picker. Clicking a sort
 * radio records its FilterOrderType tag, announces the radio's id by local broadcast and rewrites
 * the sort title. The date fields are filled from the shared DateView, with timeTarget choosing
 * which one. getRequestDataType then reads orderType, cmd, the date texts, the current filter and
 * userId into a GetTraderOrderV2DataType for one page.
 */
package com.solvator.followme.ui.activities.search.mine;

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
import com.solvator.followme.event.ScrollBottomEvent;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.order.FilterOrderType;
import com.solvator.followme.httpprotocol.request.order.GetTraderOrderV2DataType;
import com.solvator.followme.httpprotocol.request.order.ListFilterParameter;
import com.solvator.followme.ui.activities.search.CommonSearchView;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.LoginInput;
import com.solvator.followme.widget.pickView.DateView;
import com.solvator.followme.widget.radio.TraderSelectRadio;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * VIP用户 搜索界面
 * 
 */
public class VipSearchView extends CommonSearchView implements View.OnClickListener{
  private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
  };

  private TraderSelectRadio profitRateAscRadio;
  private TraderSelectRadio profitRateDescRadio;
  private TraderSelectRadio profitAscRadio;
  private TraderSelectRadio profitDescRadio;
  private TraderSelectRadio drawdownAscRadio;
  private TraderSelectRadio drawdownDescRadio;
  private TraderSelectRadio netValueAscRadio;
  private TraderSelectRadio netValueDescRadio;
  private Context context;
  private TextView orderTitle;
  /**
   * 要搜索的用户
   */
  private LoginInput userInput;
  /**
   * 当前订单类型
   */
  private int orderType = -1;
  /**
   * 外层 选择组
   */
  private RadioGroup radioGroup;
  /**
   * 二级选择布局
   */
  RelativeLayout orderParameterLayout;
  /**
   * 二级选择布局
   */
  RadioGroup txTypeGroup;
  /**
   * 订单二级 箭头
   */
  ImageView orderParameterArrow;
  /**
   * 交易类型 箭头
   */
  ImageView txTypeArrow;
  /**
   * 时间 点击 父布局
   */
  View timeOperaLayout;
  /**
   * 开始时间
   */
  TextView startTimeView;
  /**
   * 结束时间
   */
  TextView endTimeView;
  /**
   * 执行按钮
   */
  private TextView submitButton;
  /**
   * 取消按钮
   */
  private TextView cancelButton;
  /**
   * 时间控件
   */
  DateView dateView;
  /**
   * 当前过滤方式
   */
  private FilterOrderType filterOrderType = FilterOrderType.unkown;
  /**
   * This value is sent unchanged as the CMD of every filter parameter, and nothing in this view
   * changes it.
   */
  private String cmd = "1";
  /**
   * Each arrow toggles its own section: a visible section is hidden and its arrow switched to the
   * down icon, while a hidden one is shown with the up icon.
   */
  private View.OnClickListener arrowClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      int visibility;
      int arrowResource;

      switch (view.getId()) {
        case R.id.order_parameter_arrow:
          boolean orderParameterShow = orderParameterLayout.getVisibility() == View.VISIBLE;
          visibility = orderParameterShow ? View.GONE : View.VISIBLE;
          arrowResource = orderParameterShow ? R.mipmap.trader_details_icon_arrow_down : R.mipmap.trader_details_icon_arrow_top;
          orderParameterLayout.setVisibility(visibility);
          orderParameterArrow.setImageResource(arrowResource);
          break;
        case R.id.iv_tx_type_arrow:
          boolean txTypeShow = txTypeGroup.getVisibility() == View.VISIBLE;
          visibility = txTypeShow ? View.GONE : View.VISIBLE;
          arrowResource = txTypeShow ? R.mipmap.trader_details_icon_arrow_down : R.mipmap.trader_details_icon_arrow_top;
          txTypeGroup.setVisibility(visibility);
          txTypeArrow.setImageResource(arrowResource);
          break;
        default:
          break;
      }
    }
  };
  /**
   * 目标 0 开始，1 结束
   */
  int timeTarget;
  /**
   * The start and end fields share one DateView, and timeTarget records which field opened it (0
   * start, 1 end) so that submit writes the picked result into that field. Opening also posts
   * ScrollBottomEvent so the host scrolls the newly shown picker into view.
   */
  private View.OnClickListener timeClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      switch (v.getId()) {
        case R.id.tv_start_time:
          //开始 时间
          timeTarget = 0;
          //显示选项控件
          timeOperaLayout.setVisibility(View.VISIBLE);
          dateView.setVisibility(View.VISIBLE);
          //滚动到底
          EventBus.getDefault().post(new ScrollBottomEvent());
          break;
        case R.id.tv_end_time:
          //结束 时间
          timeTarget = 1;
          //显示选项控件
          timeOperaLayout.setVisibility(View.VISIBLE);
          dateView.setVisibility(View.VISIBLE);
          //滚动到底
          EventBus.getDefault().post(new ScrollBottomEvent());
          break;
        case R.id.tv_submit:
          //确认 按钮
          if (timeTarget == 0) {
            startTimeView.setText(dateView.getResult());
          } else {
            endTimeView.setText(dateView.getResult());
          }
          hideDatePicker();
          break;
        case R.id.tv_cancel:
          hideDatePicker();
          break;
      }
    }
  };
  /**
   * 时间日期 格式化
   */
  private DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
  int userType;
  int userId;

  /**
   * Hides the container and the picker together, just as a click on a time field shows them
   * together.
   */
  final void hideDatePicker() {
    timeOperaLayout.setVisibility(View.GONE);
    dateView.setVisibility(View.GONE);
  }

  public VipSearchView(Context context) {
    this(context, null);
  }

  public VipSearchView(Context context, AttributeSet attr) {
    this(context, attr, 0);
  }

  /**
   * Inflates view_search_vip into this view, wires the listeners and tags each sort radio. It ends
   * by clicking profitRateDescRadio, so the panel starts on OpenTimeDown with its title already
   * set.
   */
  public VipSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    this.context = context;
    View view = LayoutInflater.from(context).inflate(R.layout.view_search_vip, this);

    profitRateAscRadio = (TraderSelectRadio) view.findViewById(R.id.shouyilv_asc);
    profitRateDescRadio = (TraderSelectRadio) view.findViewById(R.id.shouyilv_desc);
    profitAscRadio = (TraderSelectRadio) view.findViewById(R.id.profit_asc);
    profitDescRadio = (TraderSelectRadio) view.findViewById(R.id.profit_desc);
    drawdownAscRadio = (TraderSelectRadio) view.findViewById(R.id.huichelv_asc);
    drawdownDescRadio = (TraderSelectRadio) view.findViewById(R.id.huichelv_desc);
    netValueAscRadio = (TraderSelectRadio) view.findViewById(R.id.jingzhi_asc);
    netValueDescRadio = (TraderSelectRadio) view.findViewById(R.id.jingzhi_desc);

    orderTitle = (TextView) view.findViewById(R.id.order_title);
    userInput = (LoginInput) view.findViewById(R.id.login_user_pssword);
    radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
    orderParameterLayout = (RelativeLayout) view.findViewById(R.id.order_parameter);
    txTypeGroup = (RadioGroup) view.findViewById(R.id.rg_tx_type);
    orderParameterArrow = (ImageView) view.findViewById(R.id.order_parameter_arrow);
    txTypeArrow = (ImageView) view.findViewById(R.id.iv_tx_type_arrow);
    timeOperaLayout = view.findViewById(R.id.fl_time_opera);
    startTimeView = (TextView) view.findViewById(R.id.tv_start_time);
    endTimeView = (TextView) view.findViewById(R.id.tv_end_time);
    submitButton = (TextView) view.findViewById(R.id.tv_submit);
    cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
    dateView = (DateView) view.findViewById(R.id.dateview);

    orderParameterArrow.setOnClickListener(arrowClickListener);
    txTypeArrow.setOnClickListener(arrowClickListener);
    radioGroup.setOnCheckedChangeListener(checkedListener);
    startTimeView.setOnClickListener(timeClickListener);
    endTimeView.setOnClickListener(timeClickListener);
    submitButton.setOnClickListener(timeClickListener);
    cancelButton.setOnClickListener(timeClickListener);

    // The tags must be set before any callOnClick, because onClick casts the tag into the current
    // filter. The profitRate radios carry open-time sorting, the profit radios close-time, the
    // netValue radios profit and the drawdown radios lot.
    profitRateAscRadio.setTag(FilterOrderType.OpenTimeUp);
    profitRateDescRadio.setTag(FilterOrderType.OpenTimeDown);
    profitAscRadio.setTag(FilterOrderType.CloseTimeUp);
    profitDescRadio.setTag(FilterOrderType.CloseTimeDown);
    netValueAscRadio.setTag(FilterOrderType.ProfitUp);
    netValueDescRadio.setTag(FilterOrderType.ProfitDown);
    drawdownAscRadio.setTag(FilterOrderType.LotUp);
    drawdownDescRadio.setTag(FilterOrderType.LotDown);

    profitRateAscRadio.setOnClickListener(this);
    profitRateDescRadio.setOnClickListener(this);
    profitAscRadio.setOnClickListener(this);
    profitDescRadio.setOnClickListener(this);
    drawdownAscRadio.setOnClickListener(this);
    drawdownDescRadio.setOnClickListener(this);
    netValueAscRadio.setOnClickListener(this);
    netValueDescRadio.setOnClickListener(this);

    profitRateDescRadio.callOnClick();
  }

  /**
   * 重置
   */
  @Override
  public final void reset() {
    // Selects the first child of radioGroup and clears the second, restores the default sort for
    // the order type, and empties both dates. Any exception, such as a child that is not a
    // RadioButton, is logged and the remaining steps are skipped.
    try {
      ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
      ((RadioButton) radioGroup.getChildAt(1)).setChecked(false);

      // Uses the same default as setOrderType: order type 1 selects OpenTimeDown, and any other
      // value selects CloseTimeDown.
      boolean isClose = orderType == 1;
      if (isClose) {
        profitRateDescRadio.callOnClick();
      } else {
        profitDescRadio.callOnClick();
      }
      timeTarget = 0;
      endTimeView.setText("");
      startTimeView.setText("");
      hideDatePicker();
    } catch (Exception e) {
      LogUtils.e(e.toString());
    }
  }

  /**
   * @param scrollView 外部有个scrollview 控制
   */
  public final void setScrollView(ScrollView scrollView) {
    // A null scroll view is ignored, which leaves the DateView untouched.
    if (scrollView != null) {
      dateView.setScrollView(scrollView);
    }
  }

  @Override
  public final int getMode() {
    return 1;
  }

  @Override
  public final RequestDataType getRequestDataType(int page) {
    ListFilterParameter listFilterParameter = new ListFilterParameter();
    // The filter parameter carries an order type only once one is set; -1 leaves it unset.
    if (-1 != orderType) {
      listFilterParameter.setOrderType(String.valueOf(orderType));
    }

    listFilterParameter.setCMD(cmd);
    // The picked dates bound the close time, with dashes as in the other order searches ("yyyy/M/d"
    // becomes "yyyy-M-d"); an empty field sends no bound.
    String startTime = startTimeView.getText().toString();
    String endTime = endTimeView.getText().toString();
    listFilterParameter.setCloseTimeFrom(startTime.isEmpty() ? null : startTime.replace("/", "-"));
    listFilterParameter.setCloseTimeTo(endTime.isEmpty() ? null : endTime.replace("/", "-"));

    GetTraderOrderV2DataType dataType = new GetTraderOrderV2DataType();
    GetTraderOrderV2DataType.GetTraderOrderV2Data data = new GetTraderOrderV2DataType.GetTraderOrderV2Data();
    // The request data carries the raw orderType even when it is -1, whereas the filter parameter
    // above omits it in that case.
    dataType.setRequestType(132);

    dataType.setRequestData(data);
    data.setOrderType(orderType);
    // The page is shifted by one, so page 0 is sent as pageIndex 1 and page 2 as pageIndex 3, each
    // with 15 items.
    data.setPageIndex(page + 1);
    data.setPageSize(15);

    // The filter is sent as the enum constant's declaration index in text form, so reordering
    // FilterOrderType's constants changes what is sent.
    data.setFilterType(String.valueOf(filterOrderType.ordinal()));
    //过滤参数
    data.setParameter(listFilterParameter);
    // userId is set by the host activity, and it is sent as 0 when the activity never assigned it.
    data.setTraderUserId(userId);

    return dataType;
  }

  /**
   * 设置订单类型
   *
   * @param orderType 订单类型
   */
  public final void setOrderType(int orderType) {
    this.orderType = orderType;
    // Stores the type for requests and applies its default sort. A value of 1 clicks
    // profitRateDescRadio (OpenTimeDown), and any other value, including -1, clicks
    // profitDescRadio (CloseTimeDown).
    boolean isClose = orderType == 1;
    if (isClose) {
      profitRateDescRadio.callOnClick();
    } else {
      profitDescRadio.callOnClick();
    }
  }

  @Override
  public final String getKeyword() {
    return context.getString(R.string.choose_time_not_legal);
  }

  @Override
  public void onClick(View v) {
    // The clicked radio's id goes out as a local broadcast under CONTENT_PARAMETER, so receivers
    // registered for this action can react to the new selection.
    Intent intent = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
    intent.putExtra("CONTENT_PARAMETER", v.getId());
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    // Every view passed here must carry a FilterOrderType tag and be a TraderSelectRadio, or the
    // casts throw; all eight radios are tagged in the constructor.
    filterOrderType = (FilterOrderType) v.getTag();
    TraderSelectRadio radio = (TraderSelectRadio) v;
    // The title is the radio's title followed by low_to_up when getOrderBy() is 0, and by
    // up_to_low otherwise; for example, a radio whose order-by is 1 gets the up_to_low text
    // appended.
    int stringId = radio.getOrderBy() ==0 ? R.string.low_to_up : R.string.up_to_low;
    String orderBy = context.getString(stringId);
    String titleStr = radio.getTitle() + orderBy;
    orderTitle.setText(titleStr);
  }
}
