package com.solvator.followme.ui.activities.search.followerOrder;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.order.FilterOrderType;
import com.solvator.followme.httpprotocol.request.order.MineFollowTraderOrderDataType;
import com.solvator.followme.ui.activities.search.CommonSearchActivity;
import com.solvator.followme.ui.activities.search.CommonSearchView;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.LoginInput;
import com.solvator.followme.widget.TimerPickerWidget;
import com.solvator.followme.widget.radio.TraderSelectRadio;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Filter panel for follower orders: following state, open/close date range and sort choice.
 */
public class FollowerOrderSearchView extends CommonSearchView
  implements View.OnClickListener
{
  private int orderType;
  private RadioGroup filterGroup;
  private TextView titleView;
  Context context;
  private LoginInput userInput;
  private TimerPickerWidget openTimePicker;
   TimerPickerWidget closeTimePicker;
  private TextView orderTypeView;
  /**
   * Starts as 1 (current follows) until the history button is checked.
   */
  int isFollowing = 1;
  private FilterOrderType filterType = FilterOrderType.unkown;
  private TimerPickerWidget.OnSureCanClickListener sureClickListener = new TimerPickerWidget.OnSureCanClickListener()
  {
    // Vetoes the picker's confirm button when the chosen range is invalid, and shows a prompt
    // instead.
    public boolean canClickListener(View paramView)
    {
      boolean i = true;
      // True while the close-time picker is the one being confirmed.
      boolean flag = paramView == FollowerOrderSearchView.this.closeTimePicker;
      if (!FollowerOrderSearchView.this.checkTimeRange(flag))
      {
        ((CommonSearchActivity)FollowerOrderSearchView.this.context).showPromptDialog();
        i = false;
      }
      return i;
    }
  };
  private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener()
  {
    public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
    {
      if (paramInt == R.id.is_follow)
        FollowerOrderSearchView.this.isFollowing = 1;
      if (paramInt == R.id.history_follow)
        FollowerOrderSearchView.this.isFollowing = 0;
    }
  };

  public FollowerOrderSearchView(Context paramContext)
  {
    this(paramContext, null);
  }

  public FollowerOrderSearchView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public FollowerOrderSearchView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.context = paramContext;
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.view_follower_search_order, this);
    this.titleView = ((TextView)localView.findViewById(R.id.order_title));
    this.userInput = ((LoginInput)localView.findViewById(R.id.login_user_pssword));
    this.filterGroup = ((RadioGroup)localView.findViewById(R.id.radio_group));
    this.openTimePicker = ((TimerPickerWidget)localView.findViewById(R.id.kcsj2));
    this.closeTimePicker = ((TimerPickerWidget)localView.findViewById(R.id.pcsj));
    this.openTimePicker.setOnSureCanClickListener(this.sureClickListener);
    this.closeTimePicker.setOnSureCanClickListener(this.sureClickListener);
    this.orderTypeView = ((TextView)localView.findViewById(R.id.search_order_type));
    this.filterGroup.setOnCheckedChangeListener(this.checkedChangeListener);
  }

  @Override
  public void onClick(View paramView)
  {
    // Tells the other TraderSelectRadio views which id was picked.
    Intent localIntent = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
    localIntent.putExtra("CONTENT_PARAMETER", paramView.getId());
    LocalBroadcastManager.getInstance(this.context).sendBroadcast(localIntent);
    // The clicked view must be a TraderSelectRadio tagged with a FilterOrderType, otherwise the
    // casts throw.
    this.filterType = ((FilterOrderType)paramView.getTag());
    TraderSelectRadio localTraderSelectRadio = (TraderSelectRadio)paramView;
    // orderBy 0 shows the low-to-up label; any other value shows up-to-low.
    int i = localTraderSelectRadio.getOrderBy() == 0 ? R.string.low_to_up : R.string.up_to_low;
    this.titleView.setText(localTraderSelectRadio.getTitle() + this.context.getString(i));
  }

  @Override
  public final int getMode()
  {
    return 1;
  }

  @Override
  public final RequestDataType getRequestDataType(int paramInt)
  {
    String str4 = null;
    String str1 = this.closeTimePicker.getResult();
    String str2 = this.openTimePicker.getResult();
    // Slashes become dashes. An unset picker gives null, so no time bound is sent.
    String str3 = str1 == null ? null : str1.replace("/", "-");
    if (str2 != null)
      str4 = str2.replace("/", "-");
    MineFollowTraderOrderDataType localDataType = new MineFollowTraderOrderDataType();
    MineFollowTraderOrderDataType.MineFollowTraderOrderData localData = new MineFollowTraderOrderDataType.MineFollowTraderOrderData();
    localDataType.setRequestType(90);
    localData.setOrderType(this.orderType);
    localData.setIsFollowing(this.isFollowing);
    // Pages are one-based: skip index 0 requests page 1. The page size is fixed at 15.
    localData.setPageIndex(paramInt + 1);
    localData.setPageSize(15);
    // currentUser itself is not guarded and must be non-null.
    localData.setTraderUserID(FollowMeApplication.currentUser.getId());
    try
    {
      localData.setTradeAccountIndex(FollowMeApplication.currentUser.getAccountInfo().getAccountIndex());
    }
    catch (Exception localException)
    {
      // the account index stays unset when it cannot be read
    }
    localDataType.setRequestData(localData);
    localData.setOpenTime(str4);
    localData.setCloseTime(str3);
    return localDataType;
  }

  public final void setOrderType(int paramInt)
  {
    this.orderType = paramInt;
    // Mode 1 (open positions) hides the close-time picker. Other modes show it.
    boolean bool = paramInt == 1;
    int j = bool ? R.string.position_filter : R.string.position_history_filter;
    int i = View.VISIBLE;
    if (bool)
      i = View.GONE;
    this.orderTypeView.setText(j);
    this.closeTimePicker.setVisibility(i);
  }

  @Override
  public final void reset()
  {
    // Any failure here is ignored, and the steps after it are skipped.
    try
    {
      ((RadioButton)this.filterGroup.getChildAt(0)).setChecked(true);
      ((RadioButton)this.filterGroup.getChildAt(1)).setChecked(false);
      this.closeTimePicker.reset();
      this.openTimePicker.reset();
      return;
    }
    catch (Exception localException)
    {
    }
  }

  @Override
  public final String getKeyword()
  {
    // Returns the invalid-time prompt text rather than a search term.
    return this.context.getString(R.string.choose_time_not_legal);
  }

  public final void setScrollView(ScrollView paramScrollView)
  {
    if (paramScrollView != null)
      this.closeTimePicker.setScrollView(paramScrollView);
    this.openTimePicker.setScrollView(paramScrollView);
  }

  /**
   * Returns false only when both dates parse and the close date is earlier than the open date. A
   * parse failure counts as valid. The same day passes.
   */
  public final boolean checkTimeRange(boolean paramBoolean)
  {
    boolean bool = true;
    try
    {
      String str1 = this.openTimePicker.getTimerShowResult();
      String str2 = this.closeTimePicker.getTimerShowResult();
      // The pickers' display strings must follow this pattern, or parsing fails and the check
      // passes.
      DateFormat localDateFormat = new SimpleDateFormat("yyyy/MM/dd");
      Date localDate1 = localDateFormat.parse(str2);
      Date localDate2 = localDateFormat.parse(str1);
      // a close date before the open date is rejected once a close date is set or being picked
      if ((!StringUtils.isBlank(this.closeTimePicker.getResult()) || paramBoolean) && localDate1.getTime() < localDate2.getTime())
        bool = false;
    }
    catch (ParseException localParseException)
    {
      localParseException.printStackTrace();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return bool;
  }
}
