/*
 * Filter panel for the follower search, where two radio groups choose a sort key and a direction
 * and getRequestDataType turns them into a follower request. One shared listener writes sortType
 * and orderDirection, with -100 meaning nothing chosen; reset restores that value. setFollowType
 * stores the follow type sent with each request and sets the heading, and the activity calls it
 * right after creation. getRequestDataType reads the current user from FollowMeApplication, so a
 * signed-in user is needed before any page is requested.
 */
package com.solvator.followme.ui.activities.search.follower;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.requestParameterFactory.FollowerRequestFactory;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.search.CommonSearchView;
import com.solvator.basiclib.utils.LogUtils;

public class FollowerSearchView extends CommonSearchView
  implements View.OnClickListener
{
  /**
   * -100 until a direction is picked; the radio listener sets 1 or 0.
   */
  int orderDirection = -100;
  int sortType = -100;
  private RadioGroup directionGroup;
  private int followType = -100;
  private RadioGroup sortGroup;
  private TextView titleView;
  private TextView orderTypeView;
  private Context context;
  /**
   * One listener serves both groups by comparing the checked id with all four button ids, so each
   * group changes only the field its buttons map to; an id outside the four leaves both fields as
   * they were.
   */
  private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener()
  {
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
      if (checkedId == R.id.hand)
        FollowerSearchView.this.sortType = 1;
      if (checkedId == R.id.time)
        FollowerSearchView.this.sortType = 2;
      if (checkedId == R.id.foward_positive)
        FollowerSearchView.this.orderDirection = 1;
      if (checkedId == R.id.foward_reverse)
        FollowerSearchView.this.orderDirection = 0;
    }
  };

  public FollowerSearchView(Context context)
  {
    this(context, null);
  }

  public FollowerSearchView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public FollowerSearchView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    this.context = context;
    View view = LayoutInflater.from(context).inflate(R.layout.view_search_follower, this);
    this.titleView = ((TextView)view.findViewById(R.id.order_title));
    this.sortGroup = ((RadioGroup)view.findViewById(R.id.radio_group));
    this.directionGroup = ((RadioGroup)view.findViewById(R.id.radio_group_2));
    this.orderTypeView = ((TextView)view.findViewById(R.id.search_order_type));
    this.sortGroup.setOnCheckedChangeListener(this.checkedChangeListener);
    this.directionGroup.setOnCheckedChangeListener(this.checkedChangeListener);
  }

  /**
   * Does nothing, so clicks on this view change no filter state.
   */
  @Override
  public void onClick(View view)
  {
  }

  @Override
  public final int getMode()
  {
    return 1;
  }

  @Override
  public final RequestDataType getRequestDataType(int page)
  {
    UserModel user = FollowMeApplication.currentUser;
    // Page is passed unchanged alongside the fixed arguments -100 and 1; the user and account info
    // are dereferenced without null checks, so a missing user throws here.
    return FollowerRequestFactory.getInstance().getFollowRequest(page, this.followType, -100, this.orderDirection, 1, user.getId(), this.sortType, FollowMeApplication.currentUser.getAccountInfo().getAccountIndex());
  }

  public final void setFollowType(int followType)
  {
    this.followType = followType;
    // Type 1 gets the current-follow title; any other value, including the -100 default, gets the
    // history title.
    int titleRes = followType == 1 ? R.string.is_follow_search : R.string.history_follow_search;
    this.orderTypeView.setText(titleRes);
  }

  @Override
  public final void reset()
  {
    // Unchecks both buttons in each group by child index, which assumes the first two children of
    // each group are RadioButtons; a cast failure or missing child is logged instead of thrown.
    try
    {
      ((RadioButton)this.sortGroup.getChildAt(0)).setChecked(false);
      ((RadioButton)this.sortGroup.getChildAt(1)).setChecked(false);
      ((RadioButton)this.directionGroup.getChildAt(1)).setChecked(false);
      ((RadioButton)this.directionGroup.getChildAt(0)).setChecked(false);
      return;
    }
    catch (Exception e)
    {
      LogUtils.e(e.toString());
    }
    finally
    {
      // finally runs after the return and after a caught exception alike, so both filters go back
      // to -100 in every case.
      this.sortType = -100;
      this.orderDirection = -100;
    }
  }

  @Override
  public final String getKeyword()
  {
    // No keyword is supplied; this search is driven only by the radio choices.
    return null;
  }
}
