/*
 * Maps layout resource ids to data-binding classes for the 56 layouts listed here, as a subclass
 * of the androidx DataBinderMapper. getDataBinder turns a resource id into a compact internal code
 * from 1 to 56 through layoutCodes. It then checks the root view's tag and hands off to one of two
 * factory methods, chosen by which block of 50 the code falls in. That method constructs the
 * matching binding class only when the tag equals that layout's "layout/<name>_0" string.
 * getLayoutId goes the other way, from such a tag string to a resource id, through a map held in a
 * nested class that is initialized on first use, and collectDependencies lists three further
 * mappers for layouts not listed here.
 */
package com.solvator.componentfollowtraders;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.databinding.ActivityAddSignalBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityArrangementBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityChooseDealerBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityCreateChangeGroupBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityGroupManagementBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivitySignalScreeingBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivitySubscribeCancelSmsBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityUserShowPageBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityPayWebBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityTraderFollowManagerDetailBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartBalanceNewBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartFollowProfitBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartMarkerBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartMonthlyBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartPositionBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartProfitLineBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartScoreLineBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeCountLineBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeLineBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeLineFollowerBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartTradeCountBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentAccountMainBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentAccountMainDemoBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentBrokerIntroBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentBrokerTradingInfoBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentLeaderboardBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersItemProfitLotsTitleBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersViewTraderDetailSocialinfoBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentAccountRiskWebBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentAccountSubscriptionMainBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentLayoutOrderBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentLayoutSubscribeBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentSignalAttentionBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentSignalFilterBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentSubscribeDetailFollowOrdersBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserChartBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserOrderBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserPageMainBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserScoreBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserShowAccountBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserSubscribeFollowerBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserSubscribeTraderBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutAddSignalEmptyViewBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutOrderListHeaderBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutOverviewListBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutPositionTimeWrapperBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutReyclerviewBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutScoreBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutScoreListPopBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutScoreProgressBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutSignalEmptyViewBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutSubscribeListHeaderBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutUserShowHeaderBindingImpl;
import com.solvator.componentfollowtraders.databinding.PopDemoRecreateBindingImpl;
import com.solvator.componentfollowtraders.databinding.WidgetTraderChangeDialogBindingImpl;
import com.solvator.componentfollowtraders.databinding.WidgetUserScoreShowMarkviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in static initializers, so every instance shares the same tables
 * and an instance holds no fields of its own. Adding a layout takes four matching edits: a code
 * constant, a layoutCodes entry, a case in the factory method that owns that code's block, and a
 * tag entry in InnerLayoutIdLookup. Without the layoutCodes entry or the case, getDataBinder
 * returns null for that layout, and without the tag entry getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run from 1 with no gaps, and 0 is kept free because SparseIntArray.get returns 0 for an
   * absent key, which getDataBinder reads as "not one of these layouts". The value also picks the
   * factory method: codes 1 to 50 go to createFirstGroupBinding.
   */
  private static final int LAYOUT_ACTIVITYADDSIGNAL = 1;

  /**
   * The constants follow the alphabetical order of the layout names. At run time only the value
   * matters, as a switch label and as the value stored in layoutCodes.
   */
  private static final int LAYOUT_ACTIVITYARRANGEMENT = 2;

  private static final int LAYOUT_ACTIVITYCHOOSEDEALER = 3;

  private static final int LAYOUT_ACTIVITYCREATECHANGEGROUP = 4;

  private static final int LAYOUT_ACTIVITYGROUPMANAGEMENT = 5;

  private static final int LAYOUT_ACTIVITYSIGNALSCREEING = 6;

  private static final int LAYOUT_ACTIVITYSUBSCRIBECANCELSMS = 7;

  private static final int LAYOUT_ACTIVITYUSERSHOWPAGE = 8;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYPAYWEB = 9;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYTRADERFOLLOWMANAGERDETAIL = 10;

  private static final int LAYOUT_FOLLOWTRADERSCHARTBALANCENEW = 11;

  private static final int LAYOUT_FOLLOWTRADERSCHARTFOLLOWPROFIT = 12;

  private static final int LAYOUT_FOLLOWTRADERSCHARTMARKER = 13;

  private static final int LAYOUT_FOLLOWTRADERSCHARTMONTHLY = 14;

  private static final int LAYOUT_FOLLOWTRADERSCHARTPOSITION = 15;

  private static final int LAYOUT_FOLLOWTRADERSCHARTPROFITLINE = 16;

  private static final int LAYOUT_FOLLOWTRADERSCHARTSCORELINE = 17;

  private static final int LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBECOUNTLINE = 18;

  private static final int LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINE = 19;

  private static final int LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINEFOLLOWER = 20;

  private static final int LAYOUT_FOLLOWTRADERSCHARTTRADECOUNT = 21;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTACCOUNTMAIN = 22;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTACCOUNTMAINDEMO = 23;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTBROKERINTRO = 24;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTBROKERTRADINGINFO = 25;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTLEADERBOARD = 26;

  private static final int LAYOUT_FOLLOWTRADERSITEMPROFITLOTSTITLE = 27;

  private static final int LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILSOCIALINFO = 28;

  private static final int LAYOUT_FRAGMENTACCOUNTRISKWEB = 29;

  private static final int LAYOUT_FRAGMENTACCOUNTSUBSCRIPTIONMAIN = 30;

  private static final int LAYOUT_FRAGMENTLAYOUTORDER = 31;

  private static final int LAYOUT_FRAGMENTLAYOUTSUBSCRIBE = 32;

  private static final int LAYOUT_FRAGMENTSIGNALATTENTION = 33;

  private static final int LAYOUT_FRAGMENTSIGNALFILTER = 34;

  private static final int LAYOUT_FRAGMENTSUBSCRIBEDETAILFOLLOWORDERS = 35;

  private static final int LAYOUT_FRAGMENTUSERCHART = 36;

  private static final int LAYOUT_FRAGMENTUSERORDER = 37;

  private static final int LAYOUT_FRAGMENTUSERPAGEMAIN = 38;

  private static final int LAYOUT_FRAGMENTUSERSCORE = 39;

  private static final int LAYOUT_FRAGMENTUSERSHOWACCOUNT = 40;

  private static final int LAYOUT_FRAGMENTUSERSUBSCRIBEFOLLOWER = 41;

  private static final int LAYOUT_FRAGMENTUSERSUBSCRIBETRADER = 42;

  private static final int LAYOUT_LAYOUTADDSIGNALEMPTYVIEW = 43;

  private static final int LAYOUT_LAYOUTORDERLISTHEADER = 44;

  private static final int LAYOUT_LAYOUTOVERVIEWLIST = 45;

  private static final int LAYOUT_LAYOUTPOSITIONTIMEWRAPPER = 46;

  private static final int LAYOUT_LAYOUTREYCLERVIEW = 47;

  private static final int LAYOUT_LAYOUTSCORE = 48;

  private static final int LAYOUT_LAYOUTSCORELISTPOP = 49;

  /**
   * Code 50 is the last one handled by createFirstGroupBinding, since (50 - 1) / 50 = 0 in integer
   * division.
   */
  private static final int LAYOUT_LAYOUTSCOREPROGRESS = 50;

  /**
   * Code 51 starts the second block, since (51 - 1) / 50 = 1, so this layout and the five after it
   * are built by createSecondGroupBinding instead.
   */
  private static final int LAYOUT_LAYOUTSIGNALEMPTYVIEW = 51;

  private static final int LAYOUT_LAYOUTSUBSCRIBELISTHEADER = 52;

  private static final int LAYOUT_LAYOUTUSERSHOWHEADER = 53;

  private static final int LAYOUT_POPDEMORECREATE = 54;

  private static final int LAYOUT_WIDGETTRADERCHANGEDIALOG = 55;

  /**
   * This is the highest code. The count 56 is also the initial capacity given to layoutCodes and
   * to InnerLayoutIdLookup's map, which only sizes their storage and does not cap how many entries
   * they can hold.
   */
  private static final int LAYOUT_WIDGETUSERSCORESHOWMARKVIEW = 56;

  /**
   * Keys are layout resource ids from R.layout and values are the codes above. The switch
   * statements work on these compact codes, never on the resource ids themselves. The table is
   * filled once in the static initializer and only read afterwards.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(56);

  static {
    // Each put pairs a resource id with its code, and the code must be the one tested in the
    // matching switch case, since getDataBinder passes the stored value straight through as
    // internalId. A second put with the same resource id would replace the first, leaving the
    // earlier code unreachable.
    layoutCodes.put(R.layout.activity_add_signal, LAYOUT_ACTIVITYADDSIGNAL);
    layoutCodes.put(R.layout.activity_arrangement, LAYOUT_ACTIVITYARRANGEMENT);
    layoutCodes.put(R.layout.activity_choose_dealer, LAYOUT_ACTIVITYCHOOSEDEALER);
    layoutCodes.put(R.layout.activity_create_change_group, LAYOUT_ACTIVITYCREATECHANGEGROUP);
    layoutCodes.put(R.layout.activity_group_management, LAYOUT_ACTIVITYGROUPMANAGEMENT);
    layoutCodes.put(R.layout.activity_signal_screeing, LAYOUT_ACTIVITYSIGNALSCREEING);
    layoutCodes.put(R.layout.activity_subscribe_cancel_sms, LAYOUT_ACTIVITYSUBSCRIBECANCELSMS);
    layoutCodes.put(R.layout.activity_user_show_page, LAYOUT_ACTIVITYUSERSHOWPAGE);
    layoutCodes.put(R.layout.followtraders_activity_pay_web, LAYOUT_FOLLOWTRADERSACTIVITYPAYWEB);
    layoutCodes.put(R.layout.followtraders_activity_trader_follow_manager_detail, LAYOUT_FOLLOWTRADERSACTIVITYTRADERFOLLOWMANAGERDETAIL);
    layoutCodes.put(R.layout.followtraders_chart_balance_new, LAYOUT_FOLLOWTRADERSCHARTBALANCENEW);
    layoutCodes.put(R.layout.followtraders_chart_follow_profit, LAYOUT_FOLLOWTRADERSCHARTFOLLOWPROFIT);
    layoutCodes.put(R.layout.followtraders_chart_marker, LAYOUT_FOLLOWTRADERSCHARTMARKER);
    layoutCodes.put(R.layout.followtraders_chart_monthly, LAYOUT_FOLLOWTRADERSCHARTMONTHLY);
    layoutCodes.put(R.layout.followtraders_chart_position, LAYOUT_FOLLOWTRADERSCHARTPOSITION);
    layoutCodes.put(R.layout.followtraders_chart_profit_line, LAYOUT_FOLLOWTRADERSCHARTPROFITLINE);
    layoutCodes.put(R.layout.followtraders_chart_score_line, LAYOUT_FOLLOWTRADERSCHARTSCORELINE);
    layoutCodes.put(R.layout.followtraders_chart_subscribe_count_line, LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBECOUNTLINE);
    layoutCodes.put(R.layout.followtraders_chart_subscribe_line, LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINE);
    layoutCodes.put(R.layout.followtraders_chart_subscribe_line_follower, LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINEFOLLOWER);
    layoutCodes.put(R.layout.followtraders_chart_trade_count, LAYOUT_FOLLOWTRADERSCHARTTRADECOUNT);
    layoutCodes.put(R.layout.followtraders_fragment_account_main, LAYOUT_FOLLOWTRADERSFRAGMENTACCOUNTMAIN);
    layoutCodes.put(R.layout.followtraders_fragment_account_main_demo, LAYOUT_FOLLOWTRADERSFRAGMENTACCOUNTMAINDEMO);
    layoutCodes.put(R.layout.followtraders_fragment_broker_intro, LAYOUT_FOLLOWTRADERSFRAGMENTBROKERINTRO);
    layoutCodes.put(R.layout.followtraders_fragment_broker_trading_info, LAYOUT_FOLLOWTRADERSFRAGMENTBROKERTRADINGINFO);
    layoutCodes.put(R.layout.followtraders_fragment_leaderboard, LAYOUT_FOLLOWTRADERSFRAGMENTLEADERBOARD);
    layoutCodes.put(R.layout.followtraders_item_profit_lots_title, LAYOUT_FOLLOWTRADERSITEMPROFITLOTSTITLE);
    layoutCodes.put(R.layout.followtraders_view_trader_detail_socialinfo, LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILSOCIALINFO);
    layoutCodes.put(R.layout.fragment_account_risk_web, LAYOUT_FRAGMENTACCOUNTRISKWEB);
    layoutCodes.put(R.layout.fragment_account_subscription_main, LAYOUT_FRAGMENTACCOUNTSUBSCRIPTIONMAIN);
    layoutCodes.put(R.layout.fragment_layout_order, LAYOUT_FRAGMENTLAYOUTORDER);
    layoutCodes.put(R.layout.fragment_layout_subscribe, LAYOUT_FRAGMENTLAYOUTSUBSCRIBE);
    layoutCodes.put(R.layout.fragment_signal_attention, LAYOUT_FRAGMENTSIGNALATTENTION);
    layoutCodes.put(R.layout.fragment_signal_filter, LAYOUT_FRAGMENTSIGNALFILTER);
    layoutCodes.put(R.layout.fragment_subscribe_detail_follow_orders, LAYOUT_FRAGMENTSUBSCRIBEDETAILFOLLOWORDERS);
    layoutCodes.put(R.layout.fragment_user_chart, LAYOUT_FRAGMENTUSERCHART);
    layoutCodes.put(R.layout.fragment_user_order, LAYOUT_FRAGMENTUSERORDER);
    layoutCodes.put(R.layout.fragment_user_page_main, LAYOUT_FRAGMENTUSERPAGEMAIN);
    layoutCodes.put(R.layout.fragment_user_score, LAYOUT_FRAGMENTUSERSCORE);
    layoutCodes.put(R.layout.fragment_user_show_account, LAYOUT_FRAGMENTUSERSHOWACCOUNT);
    layoutCodes.put(R.layout.fragment_user_subscribe_follower, LAYOUT_FRAGMENTUSERSUBSCRIBEFOLLOWER);
    layoutCodes.put(R.layout.fragment_user_subscribe_trader, LAYOUT_FRAGMENTUSERSUBSCRIBETRADER);
    layoutCodes.put(R.layout.layout_add_signal_empty_view, LAYOUT_LAYOUTADDSIGNALEMPTYVIEW);
    layoutCodes.put(R.layout.layout_order_list_header, LAYOUT_LAYOUTORDERLISTHEADER);
    layoutCodes.put(R.layout.layout_overview_list, LAYOUT_LAYOUTOVERVIEWLIST);
    layoutCodes.put(R.layout.layout_position_time_wrapper, LAYOUT_LAYOUTPOSITIONTIMEWRAPPER);
    layoutCodes.put(R.layout.layout_reyclerview, LAYOUT_LAYOUTREYCLERVIEW);
    layoutCodes.put(R.layout.layout_score, LAYOUT_LAYOUTSCORE);
    layoutCodes.put(R.layout.layout_score_list_pop, LAYOUT_LAYOUTSCORELISTPOP);
    layoutCodes.put(R.layout.layout_score_progress, LAYOUT_LAYOUTSCOREPROGRESS);
    layoutCodes.put(R.layout.layout_signal_empty_view, LAYOUT_LAYOUTSIGNALEMPTYVIEW);
    layoutCodes.put(R.layout.layout_subscribe_list_header, LAYOUT_LAYOUTSUBSCRIBELISTHEADER);
    layoutCodes.put(R.layout.layout_user_show_header, LAYOUT_LAYOUTUSERSHOWHEADER);
    layoutCodes.put(R.layout.pop_demo_recreate, LAYOUT_POPDEMORECREATE);
    layoutCodes.put(R.layout.widget_trader_change_dialog, LAYOUT_WIDGETTRADERCHANGEDIALOG);
    // After this block the table holds one entry for each code from 1 to 56, and no entry maps to
    // 0.
    layoutCodes.put(R.layout.widget_user_score_show_markview, LAYOUT_WIDGETUSERSCORESHOWMARKVIEW);
  }

  /**
   * Builds the binding for codes 1 to 50. For the given code it compares the root view's tag with
   * the one string expected for that layout and constructs the matching binding class from the
   * component and view. Any other tag, including a non-String object, throws an
   * IllegalArgumentException that names the layout and shows the received tag. Example: code 1
   * with tag "layout/activity_add_signal_0" yields an ActivityAddSignalBindingImpl, while code 1
   * with tag "layout/activity_arrangement_0" throws rather than building the other class.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDSIGNAL: {
        // The literal is the receiver of equals, so a match needs tag to be a String with exactly
        // this content, including the trailing "_0". getDataBinder has already rejected a null tag
        // before calling here.
        if ("layout/activity_add_signal_0".equals(tag)) {
          return new ActivityAddSignalBindingImpl(component, view);
        }
        // The message is built by string concatenation, so the received tag appears in its
        // toString form. The exception passes through getDataBinder to that method's caller.
        throw new IllegalArgumentException("The tag for activity_add_signal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARRANGEMENT: {
        if ("layout/activity_arrangement_0".equals(tag)) {
          return new ActivityArrangementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_arrangement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEDEALER: {
        if ("layout/activity_choose_dealer_0".equals(tag)) {
          return new ActivityChooseDealerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_dealer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECHANGEGROUP: {
        if ("layout/activity_create_change_group_0".equals(tag)) {
          return new ActivityCreateChangeGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_change_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPMANAGEMENT: {
        if ("layout/activity_group_management_0".equals(tag)) {
          return new ActivityGroupManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_management is invalid. Received: " + tag);
      }
      // Each case block ends in a return or a throw, so control never falls through into the next
      // case even though no break is written.
      case  LAYOUT_ACTIVITYSIGNALSCREEING: {
        if ("layout/activity_signal_screeing_0".equals(tag)) {
          return new ActivitySignalScreeingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signal_screeing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIBECANCELSMS: {
        if ("layout/activity_subscribe_cancel_sms_0".equals(tag)) {
          return new ActivitySubscribeCancelSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe_cancel_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERSHOWPAGE: {
        if ("layout/activity_user_show_page_0".equals(tag)) {
          return new ActivityUserShowPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_show_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSACTIVITYPAYWEB: {
        if ("layout/followtraders_activity_pay_web_0".equals(tag)) {
          return new FollowtradersActivityPayWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_activity_pay_web is invalid. Received: " + tag);
      }
      // A longer name changes nothing in the check: the tag must still equal the full string
      // character for character. This same string is also the key that InnerLayoutIdLookup maps
      // back to this layout's resource id, so both must change together if the layout is renamed.
      case  LAYOUT_FOLLOWTRADERSACTIVITYTRADERFOLLOWMANAGERDETAIL: {
        if ("layout/followtraders_activity_trader_follow_manager_detail_0".equals(tag)) {
          return new FollowtradersActivityTraderFollowManagerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_activity_trader_follow_manager_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTBALANCENEW: {
        if ("layout/followtraders_chart_balance_new_0".equals(tag)) {
          return new FollowtradersChartBalanceNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_balance_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTFOLLOWPROFIT: {
        if ("layout/followtraders_chart_follow_profit_0".equals(tag)) {
          return new FollowtradersChartFollowProfitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_follow_profit is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTMARKER: {
        if ("layout/followtraders_chart_marker_0".equals(tag)) {
          return new FollowtradersChartMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTMONTHLY: {
        if ("layout/followtraders_chart_monthly_0".equals(tag)) {
          return new FollowtradersChartMonthlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_monthly is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTPOSITION: {
        if ("layout/followtraders_chart_position_0".equals(tag)) {
          return new FollowtradersChartPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_position is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTPROFITLINE: {
        if ("layout/followtraders_chart_profit_line_0".equals(tag)) {
          return new FollowtradersChartProfitLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_profit_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTSCORELINE: {
        if ("layout/followtraders_chart_score_line_0".equals(tag)) {
          return new FollowtradersChartScoreLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_score_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBECOUNTLINE: {
        if ("layout/followtraders_chart_subscribe_count_line_0".equals(tag)) {
          return new FollowtradersChartSubscribeCountLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_subscribe_count_line is invalid. Received: " + tag);
      }
      // This tag and the one for followtraders_chart_subscribe_line_follower share a prefix, but
      // equals is exact. "layout/followtraders_chart_subscribe_line_follower_0" arriving with code
      // 19 fails here and throws, because the code, not the tag, has already chosen which layout
      // is expected.
      case  LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINE: {
        if ("layout/followtraders_chart_subscribe_line_0".equals(tag)) {
          return new FollowtradersChartSubscribeLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_subscribe_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINEFOLLOWER: {
        if ("layout/followtraders_chart_subscribe_line_follower_0".equals(tag)) {
          return new FollowtradersChartSubscribeLineFollowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_subscribe_line_follower is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTTRADECOUNT: {
        if ("layout/followtraders_chart_trade_count_0".equals(tag)) {
          return new FollowtradersChartTradeCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_trade_count is invalid. Received: " + tag);
      }
      // The same holds for account_main and account_main_demo. Code 22 accepts only
      // "layout/followtraders_fragment_account_main_0"; the demo tag under code 22 throws instead
      // of producing the demo binding.
      case  LAYOUT_FOLLOWTRADERSFRAGMENTACCOUNTMAIN: {
        if ("layout/followtraders_fragment_account_main_0".equals(tag)) {
          return new FollowtradersFragmentAccountMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_fragment_account_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSFRAGMENTACCOUNTMAINDEMO: {
        if ("layout/followtraders_fragment_account_main_demo_0".equals(tag)) {
          return new FollowtradersFragmentAccountMainDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_fragment_account_main_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSFRAGMENTBROKERINTRO: {
        if ("layout/followtraders_fragment_broker_intro_0".equals(tag)) {
          return new FollowtradersFragmentBrokerIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_fragment_broker_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSFRAGMENTBROKERTRADINGINFO: {
        if ("layout/followtraders_fragment_broker_trading_info_0".equals(tag)) {
          return new FollowtradersFragmentBrokerTradingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_fragment_broker_trading_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSFRAGMENTLEADERBOARD: {
        if ("layout/followtraders_fragment_leaderboard_0".equals(tag)) {
          return new FollowtradersFragmentLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_fragment_leaderboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSITEMPROFITLOTSTITLE: {
        if ("layout/followtraders_item_profit_lots_title_0".equals(tag)) {
          return new FollowtradersItemProfitLotsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_item_profit_lots_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILSOCIALINFO: {
        if ("layout/followtraders_view_trader_detail_socialinfo_0".equals(tag)) {
          return new FollowtradersViewTraderDetailSocialinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_view_trader_detail_socialinfo is invalid. Received: " + tag);
      }
      // A new binding object is constructed on every call and nothing is cached, so two calls with
      // the same view produce two separate binding objects.
      case  LAYOUT_FRAGMENTACCOUNTRISKWEB: {
        if ("layout/fragment_account_risk_web_0".equals(tag)) {
          return new FragmentAccountRiskWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_risk_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSUBSCRIPTIONMAIN: {
        if ("layout/fragment_account_subscription_main_0".equals(tag)) {
          return new FragmentAccountSubscriptionMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_subscription_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAYOUTORDER: {
        if ("layout/fragment_layout_order_0".equals(tag)) {
          return new FragmentLayoutOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_layout_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAYOUTSUBSCRIBE: {
        if ("layout/fragment_layout_subscribe_0".equals(tag)) {
          return new FragmentLayoutSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_layout_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNALATTENTION: {
        if ("layout/fragment_signal_attention_0".equals(tag)) {
          return new FragmentSignalAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signal_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNALFILTER: {
        if ("layout/fragment_signal_filter_0".equals(tag)) {
          return new FragmentSignalFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signal_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIBEDETAILFOLLOWORDERS: {
        if ("layout/fragment_subscribe_detail_follow_orders_0".equals(tag)) {
          return new FragmentSubscribeDetailFollowOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_detail_follow_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERCHART: {
        if ("layout/fragment_user_chart_0".equals(tag)) {
          return new FragmentUserChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERORDER: {
        if ("layout/fragment_user_order_0".equals(tag)) {
          return new FragmentUserOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPAGEMAIN: {
        if ("layout/fragment_user_page_main_0".equals(tag)) {
          return new FragmentUserPageMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_page_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSCORE: {
        if ("layout/fragment_user_score_0".equals(tag)) {
          return new FragmentUserScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_score is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSHOWACCOUNT: {
        if ("layout/fragment_user_show_account_0".equals(tag)) {
          return new FragmentUserShowAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_show_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSUBSCRIBEFOLLOWER: {
        if ("layout/fragment_user_subscribe_follower_0".equals(tag)) {
          return new FragmentUserSubscribeFollowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_subscribe_follower is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSUBSCRIBETRADER: {
        if ("layout/fragment_user_subscribe_trader_0".equals(tag)) {
          return new FragmentUserSubscribeTraderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_subscribe_trader is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDSIGNALEMPTYVIEW: {
        if ("layout/layout_add_signal_empty_view_0".equals(tag)) {
          return new LayoutAddSignalEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_signal_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERLISTHEADER: {
        if ("layout/layout_order_list_header_0".equals(tag)) {
          return new LayoutOrderListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOVERVIEWLIST: {
        if ("layout/layout_overview_list_0".equals(tag)) {
          return new LayoutOverviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_overview_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSITIONTIMEWRAPPER: {
        if ("layout/layout_position_time_wrapper_0".equals(tag)) {
          return new LayoutPositionTimeWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_position_time_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREYCLERVIEW: {
        if ("layout/layout_reyclerview_0".equals(tag)) {
          return new LayoutReyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reyclerview is invalid. Received: " + tag);
      }
      // layout_score, layout_score_list_pop and layout_score_progress are codes 48, 49 and 50.
      // Each accepts only its own full tag, so a view carrying the tag of one of the longer names
      // but looked up under code 48 throws here.
      case  LAYOUT_LAYOUTSCORE: {
        if ("layout/layout_score_0".equals(tag)) {
          return new LayoutScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_score is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCORELISTPOP: {
        if ("layout/layout_score_list_pop_0".equals(tag)) {
          return new LayoutScoreListPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_score_list_pop is invalid. Received: " + tag);
      }
      // Code 50 is the last case this method owns. As in every case, the constructor receives the
      // same component and view, and this method inspects nothing about the view beyond its tag.
      case  LAYOUT_LAYOUTSCOREPROGRESS: {
        if ("layout/layout_score_progress_0".equals(tag)) {
          return new LayoutScoreProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_score_progress is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases. getDataBinder sends only codes 1 to
    // 50 here, and each has a case above that returns or throws, so on that path this line is not
    // reached. A caller passing any other value gets null.
    return null;
  }

  /**
   * Runs the same tag check and construction as createFirstGroupBinding, for codes 51 to 56.
   * getDataBinder picks this block when (code - 1) / 50 equals 1. Example: code 54 gives (54 - 1)
   * / 50 = 1 and lands here, and with tag "layout/pop_demo_recreate_0" it returns a
   * PopDemoRecreateBindingImpl.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Code 51 is the lowest code this method handles. Codes up to 100 also give group 1 and
      // would belong here. Code 101 gives group 2, for which getDataBinder's switch has no case,
      // so it returns null.
      case  LAYOUT_LAYOUTSIGNALEMPTYVIEW: {
        if ("layout/layout_signal_empty_view_0".equals(tag)) {
          return new LayoutSignalEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_signal_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIBELISTHEADER: {
        if ("layout/layout_subscribe_list_header_0".equals(tag)) {
          return new LayoutSubscribeListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscribe_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERSHOWHEADER: {
        if ("layout/layout_user_show_header_0".equals(tag)) {
          return new LayoutUserShowHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_show_header is invalid. Received: " + tag);
      }
      case  LAYOUT_POPDEMORECREATE: {
        if ("layout/pop_demo_recreate_0".equals(tag)) {
          return new PopDemoRecreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_demo_recreate is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETTRADERCHANGEDIALOG: {
        if ("layout/widget_trader_change_dialog_0".equals(tag)) {
          return new WidgetTraderChangeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_trader_change_dialog is invalid. Received: " + tag);
      }
      // Code 56 is the highest code and still falls in this block: (56 - 1) / 50 = 1.
      case  LAYOUT_WIDGETUSERSCORESHOWMARKVIEW: {
        if ("layout/widget_user_score_show_markview_0".equals(tag)) {
          return new WidgetUserScoreShowMarkviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_user_score_show_markview is invalid. Received: " + tag);
      }
    }
    // As in the first group, this is reached only for a code with no case. getDataBinder sends
    // only 51 to 56 here, and each of those has a case.
    return null;
  }

  /**
   * Returns a new list on every call, holding three new mapper instances: the androidx base
   * adapters mapper and the mappers of two other packages. Layouts those packages declare are
   * bound through their own mappers. This mapper returns null for their resource ids because
   * layoutCodes has no entry for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below; the list still grows if more are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a resource id into a binding for a single root view. The result is null for a layout not
   * listed here, and it throws for a listed layout whose view has no tag or has the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id it does not hold, so a layout from elsewhere
    // yields 0 and the method falls through to return null without reading the tag. For example,
    // R.layout.activity_add_signal yields 1.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. For such a layout, a
      // root view with no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per factory method
      int groupId = (localizedLayoutId - 1) / 50;
      // Worked values: code 1 gives (1 - 1) / 50 = 0 and code 50 gives 49 / 50 = 0, so both go to
      // the first method. Code 51 gives 1 and code 56 gives 55 / 50 = 1, so both go to the second.
      // Subtracting 1 first is what keeps code 50 in group 0.
      switch(groupId) {
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is absent from layoutCodes, or when groupId is neither 0 nor 1.
    // With codes that only run to 56, the current tables never produce the second case.
    return null;
  }

  /**
   * Maps a tag string back to a layout resource id. A null tag returns 0 before the map is
   * touched. An unknown tag also returns 0, because HashMap.get gives null and the ternary turns
   * that into 0, so callers see 0 in both cases.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first initializes that nested class, so its puts
    // run on the first call here rather than when this outer class loads. Unboxing to int happens
    // only after the null check below, so an absent key cannot raise a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from InnerBrLookup. Only id 0 is present, mapped to
   * "_all", and SparseArray.get gives null for any other id, so 1, for example, returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for an array of root views. A null or empty array returns null. For a listed layout
   * it requires the first view to carry a tag and throws if it has none, then still returns null.
   * For a resource id outside layoutCodes it returns null without reading the views, so every call
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; no other element of the array is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a static nested class it is
   * initialized on first use, separately from the outer class, and its capacity of 1 fits its
   * single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so "_all" is the only name convertBrIdToString can return.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId and, like InnerBrLookup, is loaded on
   * first access. Each key is the same string the factory methods compare the view tag with, so
   * the two directions stay consistent only while both are edited together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Example: "layout/activity_add_signal_0" maps to R.layout.activity_add_signal, which
      // layoutCodes turns into code 1. A tag sent through getLayoutId and then into getDataBinder
      // therefore reaches the activity_add_signal case, whose expected tag is this same string.
      sKeys.put("layout/activity_add_signal_0", R.layout.activity_add_signal);
      sKeys.put("layout/activity_arrangement_0", R.layout.activity_arrangement);
      sKeys.put("layout/activity_choose_dealer_0", R.layout.activity_choose_dealer);
      sKeys.put("layout/activity_create_change_group_0", R.layout.activity_create_change_group);
      sKeys.put("layout/activity_group_management_0", R.layout.activity_group_management);
      sKeys.put("layout/activity_signal_screeing_0", R.layout.activity_signal_screeing);
      sKeys.put("layout/activity_subscribe_cancel_sms_0", R.layout.activity_subscribe_cancel_sms);
      sKeys.put("layout/activity_user_show_page_0", R.layout.activity_user_show_page);
      sKeys.put("layout/followtraders_activity_pay_web_0", R.layout.followtraders_activity_pay_web);
      sKeys.put("layout/followtraders_activity_trader_follow_manager_detail_0", R.layout.followtraders_activity_trader_follow_manager_detail);
      sKeys.put("layout/followtraders_chart_balance_new_0", R.layout.followtraders_chart_balance_new);
      sKeys.put("layout/followtraders_chart_follow_profit_0", R.layout.followtraders_chart_follow_profit);
      sKeys.put("layout/followtraders_chart_marker_0", R.layout.followtraders_chart_marker);
      sKeys.put("layout/followtraders_chart_monthly_0", R.layout.followtraders_chart_monthly);
      sKeys.put("layout/followtraders_chart_position_0", R.layout.followtraders_chart_position);
      sKeys.put("layout/followtraders_chart_profit_line_0", R.layout.followtraders_chart_profit_line);
      sKeys.put("layout/followtraders_chart_score_line_0", R.layout.followtraders_chart_score_line);
      sKeys.put("layout/followtraders_chart_subscribe_count_line_0", R.layout.followtraders_chart_subscribe_count_line);
      sKeys.put("layout/followtraders_chart_subscribe_line_0", R.layout.followtraders_chart_subscribe_line);
      sKeys.put("layout/followtraders_chart_subscribe_line_follower_0", R.layout.followtraders_chart_subscribe_line_follower);
      sKeys.put("layout/followtraders_chart_trade_count_0", R.layout.followtraders_chart_trade_count);
      sKeys.put("layout/followtraders_fragment_account_main_0", R.layout.followtraders_fragment_account_main);
      sKeys.put("layout/followtraders_fragment_account_main_demo_0", R.layout.followtraders_fragment_account_main_demo);
      sKeys.put("layout/followtraders_fragment_broker_intro_0", R.layout.followtraders_fragment_broker_intro);
      sKeys.put("layout/followtraders_fragment_broker_trading_info_0", R.layout.followtraders_fragment_broker_trading_info);
      sKeys.put("layout/followtraders_fragment_leaderboard_0", R.layout.followtraders_fragment_leaderboard);
      sKeys.put("layout/followtraders_item_profit_lots_title_0", R.layout.followtraders_item_profit_lots_title);
      sKeys.put("layout/followtraders_view_trader_detail_socialinfo_0", R.layout.followtraders_view_trader_detail_socialinfo);
      sKeys.put("layout/fragment_account_risk_web_0", R.layout.fragment_account_risk_web);
      sKeys.put("layout/fragment_account_subscription_main_0", R.layout.fragment_account_subscription_main);
      sKeys.put("layout/fragment_layout_order_0", R.layout.fragment_layout_order);
      sKeys.put("layout/fragment_layout_subscribe_0", R.layout.fragment_layout_subscribe);
      sKeys.put("layout/fragment_signal_attention_0", R.layout.fragment_signal_attention);
      sKeys.put("layout/fragment_signal_filter_0", R.layout.fragment_signal_filter);
      sKeys.put("layout/fragment_subscribe_detail_follow_orders_0", R.layout.fragment_subscribe_detail_follow_orders);
      sKeys.put("layout/fragment_user_chart_0", R.layout.fragment_user_chart);
      sKeys.put("layout/fragment_user_order_0", R.layout.fragment_user_order);
      sKeys.put("layout/fragment_user_page_main_0", R.layout.fragment_user_page_main);
      sKeys.put("layout/fragment_user_score_0", R.layout.fragment_user_score);
      sKeys.put("layout/fragment_user_show_account_0", R.layout.fragment_user_show_account);
      sKeys.put("layout/fragment_user_subscribe_follower_0", R.layout.fragment_user_subscribe_follower);
      sKeys.put("layout/fragment_user_subscribe_trader_0", R.layout.fragment_user_subscribe_trader);
      sKeys.put("layout/layout_add_signal_empty_view_0", R.layout.layout_add_signal_empty_view);
      sKeys.put("layout/layout_order_list_header_0", R.layout.layout_order_list_header);
      sKeys.put("layout/layout_overview_list_0", R.layout.layout_overview_list);
      sKeys.put("layout/layout_position_time_wrapper_0", R.layout.layout_position_time_wrapper);
      sKeys.put("layout/layout_reyclerview_0", R.layout.layout_reyclerview);
      sKeys.put("layout/layout_score_0", R.layout.layout_score);
      sKeys.put("layout/layout_score_list_pop_0", R.layout.layout_score_list_pop);
      sKeys.put("layout/layout_score_progress_0", R.layout.layout_score_progress);
      sKeys.put("layout/layout_signal_empty_view_0", R.layout.layout_signal_empty_view);
      sKeys.put("layout/layout_subscribe_list_header_0", R.layout.layout_subscribe_list_header);
      sKeys.put("layout/layout_user_show_header_0", R.layout.layout_user_show_header);
      sKeys.put("layout/pop_demo_recreate_0", R.layout.pop_demo_recreate);
      sKeys.put("layout/widget_trader_change_dialog_0", R.layout.widget_trader_change_dialog);
      // With this last put the map holds 56 entries, one for each layout in layoutCodes. A
      // repeated key here would keep only the later resource id.
      sKeys.put("layout/widget_user_score_show_markview_0", R.layout.widget_user_score_show_markview);
    }
  }
}
