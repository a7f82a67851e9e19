/*
 * Filter panel for follower orders, where a radio group chooses current or past following and two
 * date pickers bound the open and close times. getRequestDataType packs these into a
 * MineFollowTraderOrderDataType of request type 90, with 15 rows a page. Both pickers share
 * sureClickListener, which calls checkTimeRange before a picker confirms and, on a bad range, asks
 * the hosting CommonSearchActivity to show its prompt, so the context must be that activity.
 * setOrderType decides whether the close picker is shown.
 */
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
   * 1 for current following and 0 for history; it starts at 1, and reset checks the first radio
   * child to bring it back there.
   */
  int isFollowing = 1;
  /**
   * Holds the FilterOrderType from the tag of the last clicked TraderSelectRadio.
   */
  private FilterOrderType filterType = FilterOrderType.unkown;
  private TimerPickerWidget.OnSureCanClickListener sureClickListener = new TimerPickerWidget.OnSureCanClickListener()
  {
    public boolean canClickListener(View view)
    {
      boolean canClick = true;
      // True when the close picker is the one being confirmed, so the range check applies even
      // before that picker has a result.
      boolean confirmingClose = view == FollowerOrderSearchView.this.closeTimePicker;
      if (!FollowerOrderSearchView.this.checkTimeRange(confirmingClose))
      {
        ((CommonSearchActivity)FollowerOrderSearchView.this.context).showPromptDialog();
        canClick = false;
      }
      return canClick;
    }
  };
  private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener()
  {
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
      if (checkedId == R.id.is_follow)
        FollowerOrderSearchView.this.isFollowing = 1;
      if (checkedId == R.id.history_follow)
        FollowerOrderSearchView.this.isFollowing = 0;
    }
  };

  public FollowerOrderSearchView(Context context)
  {
    this(context, null);
  }

  public FollowerOrderSearchView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public FollowerOrderSearchView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    this.context = context;
    View view = LayoutInflater.from(context).inflate(R.layout.view_follower_search_order, this);
    this.titleView = ((TextView)view.findViewById(R.id.order_title));
    this.userInput = ((LoginInput)view.findViewById(R.id.login_user_pssword));
    this.filterGroup = ((RadioGroup)view.findViewById(R.id.radio_group));
    this.openTimePicker = ((TimerPickerWidget)view.findViewById(R.id.kcsj2));
    this.closeTimePicker = ((TimerPickerWidget)view.findViewById(R.id.pcsj));
    this.openTimePicker.setOnSureCanClickListener(this.sureClickListener);
    this.closeTimePicker.setOnSureCanClickListener(this.sureClickListener);
    this.orderTypeView = ((TextView)view.findViewById(R.id.search_order_type));
    this.filterGroup.setOnCheckedChangeListener(this.checkedChangeListener);
  }

  @Override
  public void onClick(View view)
  {
    // Broadcasts the clicked view's id locally, stores its FilterOrderType tag and sets the title
    // to the radio's title plus a label. An orderBy of 0 gives the low_to_up label and any other
    // value gives up_to_low. The view must be a TraderSelectRadio, or the cast throws after the
    // broadcast has been sent.
    Intent intent = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
    intent.putExtra("CONTENT_PARAMETER", view.getId());
    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    this.filterType = ((FilterOrderType)view.getTag());
    TraderSelectRadio radio = (TraderSelectRadio)view;
    int orderLabel = radio.getOrderBy() == 0 ? R.string.low_to_up : R.string.up_to_low;
    this.titleView.setText(radio.getTitle() + this.context.getString(orderLabel));
  }

  @Override
  public final int getMode()
  {
    return 1;
  }

  @Override
  public final RequestDataType getRequestDataType(int page)
  {
    String openTime = null;
    String closeResult = this.closeTimePicker.getResult();
    String openResult = this.openTimePicker.getResult();
    // Picker results use slashes and are sent with dashes, so a/b/c becomes a-b-c; a null result
    // stays null and sets no bound.
    String closeTime = closeResult == null ? null : closeResult.replace("/", "-");
    if (openResult != null)
      openTime = openResult.replace("/", "-");
    MineFollowTraderOrderDataType dataType = new MineFollowTraderOrderDataType();
    MineFollowTraderOrderDataType.MineFollowTraderOrderData data = new MineFollowTraderOrderDataType.MineFollowTraderOrderData();
    dataType.setRequestType(90);
    data.setOrderType(this.orderType);
    data.setIsFollowing(this.isFollowing);
    // The page index sent is one-based, so page 0 requests index 1.
    data.setPageIndex(page + 1);
    data.setPageSize(15);
    data.setTraderUserID(FollowMeApplication.currentUser.getId());
    try
    {
      data.setTradeAccountIndex(FollowMeApplication.currentUser.getAccountInfo().getAccountIndex());
    }
    catch (Exception e)
    {
      // the account index stays unset when it cannot be read
    }
    dataType.setRequestData(data);
    data.setOpenTime(openTime);
    data.setCloseTime(closeTime);
    return dataType;
  }

  public final void setOrderType(int orderType)
  {
    this.orderType = orderType;
    // Mode 1 (open positions) hides the close-time picker. Other modes show it.
    boolean isOpenPositions = orderType == 1;
    // Mode 1 gets the position title; every other value, including the activity's -1 default, gets
    // the history title and a visible close picker.
    int titleRes = isOpenPositions ? R.string.position_filter : R.string.position_history_filter;
    int closePickerVisibility = View.VISIBLE;
    if (isOpenPositions)
      closePickerVisibility = View.GONE;
    this.orderTypeView.setText(titleRes);
    this.closeTimePicker.setVisibility(closePickerVisibility);
  }

  @Override
  public final void reset()
  {
    // Checking the first child through its RadioButton fires the group listener, which puts
    // isFollowing back to 1. An exception at any step silently skips the rest; for example, a
    // non-RadioButton child leaves both pickers unreset.
    try
    {
      ((RadioButton)this.filterGroup.getChildAt(0)).setChecked(true);
      ((RadioButton)this.filterGroup.getChildAt(1)).setChecked(false);
      this.closeTimePicker.reset();
      this.openTimePicker.reset();
      return;
    }
    catch (Exception e)
    {
    }
  }

  @Override
  public final String getKeyword()
  {
    // Returns the invalid-time message rather than a search term.
    return this.context.getString(R.string.choose_time_not_legal);
  }

  public final void setScrollView(ScrollView scrollView)
  {
    // The null check guards only the close picker; the open picker always receives the argument,
    // null included.
    if (scrollView != null)
      this.closeTimePicker.setScrollView(scrollView);
    this.openTimePicker.setScrollView(scrollView);
  }

  /**
   * Parses both pickers' displayed texts as yyyy/MM/dd. It fails only when a close bound applies
   * and the close date is earlier than the open date, so the same day passes. A parse failure or
   * any other exception is printed and the range counts as valid, so unparsable text never blocks
   * a confirm.
   */
  public final boolean checkTimeRange(boolean confirmingClose)
  {
    boolean valid = true;
    try
    {
      String openText = this.openTimePicker.getTimerShowResult();
      String closeText = this.closeTimePicker.getTimerShowResult();
      DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
      Date closeDate = dateFormat.parse(closeText);
      Date openDate = dateFormat.parse(openText);
      // a close date before the open date is rejected once a close date is set or being picked
      if ((!StringUtils.isBlank(this.closeTimePicker.getResult()) || confirmingClose) && closeDate.getTime() < openDate.getTime())
        valid = false;
    }
    catch (ParseException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return valid;
  }
}
