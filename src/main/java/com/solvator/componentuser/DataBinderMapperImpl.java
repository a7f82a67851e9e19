/*
 * Turns an inflated view of one of this module's 38 layouts into its binding object, and turns a
 * layout's tag string back into its resource id. getDataBinder first maps the resource id to a
 * local number from 1 to 38 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the one string that layout must carry before building the binding. getLayoutId does the
 * reverse through InnerLayoutIdLookup. Both tables and the switch must list the same layouts with
 * the same tags, or a layout goes unbound here or fails its tag check.
 */
package com.solvator.componentuser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.databinding.ActivityBindPhoneDialogBindingImpl;
import com.solvator.componentuser.databinding.ActivityCountdownTowebactivityLayoutBindingImpl;
import com.solvator.componentuser.databinding.ActivityFollowStarFriendListBindingImpl;
import com.solvator.componentuser.databinding.ActivityFollowStarHomeBindingImpl;
import com.solvator.componentuser.databinding.ActivityLocationModifyBindingImpl;
import com.solvator.componentuser.databinding.ActivitySuggestionFeedbackBindingImpl;
import com.solvator.componentuser.databinding.ActivityZxingScanBindingImpl;
import com.solvator.componentuser.databinding.FragmentAccountMainBindingImpl;
import com.solvator.componentuser.databinding.FragmentDrawerMineBindingImpl;
import com.solvator.componentuser.databinding.FragmentFollowStarFilterBindingImpl;
import com.solvator.componentuser.databinding.FragmentFollowStarImuserBindingImpl;
import com.solvator.componentuser.databinding.FragmentFollowStarSettingBindingImpl;
import com.solvator.componentuser.databinding.UserActivityAccountBindingImpl;
import com.solvator.componentuser.databinding.UserActivityAccountBlockedBindingImpl;
import com.solvator.componentuser.databinding.UserActivityAccountManageListBindingImpl;
import com.solvator.componentuser.databinding.UserActivityBindAccountBindingImpl;
import com.solvator.componentuser.databinding.UserActivityBindInfoBindingImpl;
import com.solvator.componentuser.databinding.UserActivityChangeNicknameBindingImpl;
import com.solvator.componentuser.databinding.UserActivityChooseLanguageBindingImpl;
import com.solvator.componentuser.databinding.UserActivityChooseUrlBindingImpl;
import com.solvator.componentuser.databinding.UserActivityEditPersonInfoBindingImpl;
import com.solvator.componentuser.databinding.UserActivityLastLoginBindingImpl;
import com.solvator.componentuser.databinding.UserActivityLoginNewBindingImpl;
import com.solvator.componentuser.databinding.UserActivityNotificationBindingImpl;
import com.solvator.componentuser.databinding.UserActivityOpenAccountWebBindingImpl;
import com.solvator.componentuser.databinding.UserActivityPrivacySecurityBindingImpl;
import com.solvator.componentuser.databinding.UserActivityRegisterBindingImpl;
import com.solvator.componentuser.databinding.UserActivityResetPasswordBindingImpl;
import com.solvator.componentuser.databinding.UserActivitySetPasswordBindingImpl;
import com.solvator.componentuser.databinding.UserActivitySettingBindingImpl;
import com.solvator.componentuser.databinding.UserActivitySettingTradeBindingImpl;
import com.solvator.componentuser.databinding.UserActivityStrategySettingBindingImpl;
import com.solvator.componentuser.databinding.UserActivityVerifyCodeBindingImpl;
import com.solvator.componentuser.databinding.UserActivityVerifyWebBindingImpl;
import com.solvator.componentuser.databinding.UserDialogFollowstarCodeLayoutBindingImpl;
import com.solvator.componentuser.databinding.UserGuideLayoutBindingImpl;
import com.solvator.componentuser.databinding.UserItemAccountBlockedBindingImpl;
import com.solvator.componentuser.databinding.UserLayoutAccountBlockedEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes and lists the mappers of the modules it
 * depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean only
   * a layout from elsewhere. They follow the layouts' names in alphabetical order, so a layout
   * inserted by name shifts every later number, and each number must then agree in its constant,
   * its lookup put and its switch case.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONEDIALOG = 1;

  private static final int LAYOUT_ACTIVITYCOUNTDOWNTOWEBACTIVITYLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYFOLLOWSTARFRIENDLIST = 3;

  private static final int LAYOUT_ACTIVITYFOLLOWSTARHOME = 4;

  private static final int LAYOUT_ACTIVITYLOCATIONMODIFY = 5;

  private static final int LAYOUT_ACTIVITYSUGGESTIONFEEDBACK = 6;

  /**
   * Number 7 closes the activity_ group; the fragment_ layouts take 8 to 12.
   */
  private static final int LAYOUT_ACTIVITYZXINGSCAN = 7;

  private static final int LAYOUT_FRAGMENTACCOUNTMAIN = 8;

  private static final int LAYOUT_FRAGMENTDRAWERMINE = 9;

  private static final int LAYOUT_FRAGMENTFOLLOWSTARFILTER = 10;

  private static final int LAYOUT_FRAGMENTFOLLOWSTARIMUSER = 11;

  private static final int LAYOUT_FRAGMENTFOLLOWSTARSETTING = 12;

  /**
   * The user_activity_ layouts run from here, 13, to 34.
   */
  private static final int LAYOUT_USERACTIVITYACCOUNT = 13;

  private static final int LAYOUT_USERACTIVITYACCOUNTBLOCKED = 14;

  private static final int LAYOUT_USERACTIVITYACCOUNTMANAGELIST = 15;

  private static final int LAYOUT_USERACTIVITYBINDACCOUNT = 16;

  private static final int LAYOUT_USERACTIVITYBINDINFO = 17;

  private static final int LAYOUT_USERACTIVITYCHANGENICKNAME = 18;

  private static final int LAYOUT_USERACTIVITYCHOOSELANGUAGE = 19;

  private static final int LAYOUT_USERACTIVITYCHOOSEURL = 20;

  private static final int LAYOUT_USERACTIVITYEDITPERSONINFO = 21;

  private static final int LAYOUT_USERACTIVITYLASTLOGIN = 22;

  private static final int LAYOUT_USERACTIVITYLOGINNEW = 23;

  private static final int LAYOUT_USERACTIVITYNOTIFICATION = 24;

  private static final int LAYOUT_USERACTIVITYOPENACCOUNTWEB = 25;

  private static final int LAYOUT_USERACTIVITYPRIVACYSECURITY = 26;

  private static final int LAYOUT_USERACTIVITYREGISTER = 27;

  private static final int LAYOUT_USERACTIVITYRESETPASSWORD = 28;

  private static final int LAYOUT_USERACTIVITYSETPASSWORD = 29;

  private static final int LAYOUT_USERACTIVITYSETTING = 30;

  private static final int LAYOUT_USERACTIVITYSETTINGTRADE = 31;

  private static final int LAYOUT_USERACTIVITYSTRATEGYSETTING = 32;

  private static final int LAYOUT_USERACTIVITYVERIFYCODE = 33;

  private static final int LAYOUT_USERACTIVITYVERIFYWEB = 34;

  /**
   * Numbers 35 to 38 are the remaining user_ layouts: a dialog, the guide, a list item and an
   * empty state.
   */
  private static final int LAYOUT_USERDIALOGFOLLOWSTARCODELAYOUT = 35;

  private static final int LAYOUT_USERGUIDELAYOUT = 36;

  private static final int LAYOUT_USERITEMACCOUNTBLOCKED = 37;

  /**
   * The highest number, 38, equals the capacity given to both lookup tables.
   */
  private static final int LAYOUT_USERLAYOUTACCOUNTBLOCKEDEMPTY = 38;

  /**
   * Maps R.layout ids to the local numbers above; it is filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put pairs one R.layout id with its number; the same 38 layouts appear, in the same
    // order, in the switch of getDataBinder and in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.activity_bind_phone_dialog, LAYOUT_ACTIVITYBINDPHONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.activity_countdown_towebactivity_layout, LAYOUT_ACTIVITYCOUNTDOWNTOWEBACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.activity_follow_star_friend_list, LAYOUT_ACTIVITYFOLLOWSTARFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.activity_follow_star_home, LAYOUT_ACTIVITYFOLLOWSTARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.activity_location_modify, LAYOUT_ACTIVITYLOCATIONMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.activity_suggestion_feedback, LAYOUT_ACTIVITYSUGGESTIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.activity_zxing_scan, LAYOUT_ACTIVITYZXINGSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.fragment_account_main, LAYOUT_FRAGMENTACCOUNTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.fragment_drawer_mine, LAYOUT_FRAGMENTDRAWERMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.fragment_follow_star_filter, LAYOUT_FRAGMENTFOLLOWSTARFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.fragment_follow_star_imuser, LAYOUT_FRAGMENTFOLLOWSTARIMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.fragment_follow_star_setting, LAYOUT_FRAGMENTFOLLOWSTARSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_account, LAYOUT_USERACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_account_blocked, LAYOUT_USERACTIVITYACCOUNTBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_account_manage_list, LAYOUT_USERACTIVITYACCOUNTMANAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_bind_account, LAYOUT_USERACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_bind_info, LAYOUT_USERACTIVITYBINDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_change_nickname, LAYOUT_USERACTIVITYCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_choose_language, LAYOUT_USERACTIVITYCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_choose_url, LAYOUT_USERACTIVITYCHOOSEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_edit_person_info, LAYOUT_USERACTIVITYEDITPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_last_login, LAYOUT_USERACTIVITYLASTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_login_new, LAYOUT_USERACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_notification, LAYOUT_USERACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_open_account_web, LAYOUT_USERACTIVITYOPENACCOUNTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_privacy_security, LAYOUT_USERACTIVITYPRIVACYSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_register, LAYOUT_USERACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_reset_password, LAYOUT_USERACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_set_password, LAYOUT_USERACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_setting, LAYOUT_USERACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_setting_trade, LAYOUT_USERACTIVITYSETTINGTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_strategy_setting, LAYOUT_USERACTIVITYSTRATEGYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_verify_code, LAYOUT_USERACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_activity_verify_web, LAYOUT_USERACTIVITYVERIFYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_dialog_followstar_code_layout, LAYOUT_USERDIALOGFOLLOWSTARCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_guide_layout, LAYOUT_USERGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_item_account_blocked, LAYOUT_USERITEMACCOUNTBLOCKED);
    // A layout left out of this block is never bound here, since the lookup gives 0 and
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentuser.R.layout.user_layout_account_blocked_empty, LAYOUT_USERLAYOUTACCOUNTBLOCKEDEMPTY);
  }

  /**
   * Binds a single root view: it returns null for a layout id outside this module, and otherwise
   * returns the matching binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked trace: R.layout.user_activity_register gives 27, and a root tagged
    // layout/user_activity_register_0 then yields a UserActivityRegisterBindingImpl built from
    // component and view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Inside this branch the result is a binding or an exception, never null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view; a known layout whose root has no tag fails with
      // RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: layout/, then the layout's name, then _0. Calling
      // equals on the literal means a tag of another type simply fails the comparison.
      switch(localizedLayoutId) {
        // Worked trace: R.layout.activity_bind_phone_dialog gives 1, and only the tag
        // layout/activity_bind_phone_dialog_0 lets this case build
        // ActivityBindPhoneDialogBindingImpl.
        case  LAYOUT_ACTIVITYBINDPHONEDIALOG: {
          if ("layout/activity_bind_phone_dialog_0".equals(tag)) {
            return new ActivityBindPhoneDialogBindingImpl(component, view);
          }
          // Any other tag, including one naming a different layout of this module, throws
          // IllegalArgumentException with the received tag in the message. No case falls through,
          // because each ends in return or throw.
          throw new IllegalArgumentException("The tag for activity_bind_phone_dialog is invalid. Received: " + tag);
        }
        // The tag spells the layout's full name, so renaming the layout means changing this
        // string, the put above and the InnerLayoutIdLookup key together.
        case  LAYOUT_ACTIVITYCOUNTDOWNTOWEBACTIVITYLAYOUT: {
          if ("layout/activity_countdown_towebactivity_layout_0".equals(tag)) {
            return new ActivityCountdownTowebactivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_countdown_towebactivity_layout is invalid. Received: " + tag);
        }
        // Cases 3 and 4 share the activity_follow_star_ start, yet each accepts only its own full
        // tag.
        case  LAYOUT_ACTIVITYFOLLOWSTARFRIENDLIST: {
          if ("layout/activity_follow_star_friend_list_0".equals(tag)) {
            return new ActivityFollowStarFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_star_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWSTARHOME: {
          if ("layout/activity_follow_star_home_0".equals(tag)) {
            return new ActivityFollowStarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_star_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONMODIFY: {
          if ("layout/activity_location_modify_0".equals(tag)) {
            return new ActivityLocationModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTIONFEEDBACK: {
          if ("layout/activity_suggestion_feedback_0".equals(tag)) {
            return new ActivitySuggestionFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZXINGSCAN: {
          if ("layout/activity_zxing_scan_0".equals(tag)) {
            return new ActivityZxingScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zxing_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMAIN: {
          if ("layout/fragment_account_main_0".equals(tag)) {
            return new FragmentAccountMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWERMINE: {
          if ("layout/fragment_drawer_mine_0".equals(tag)) {
            return new FragmentDrawerMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drawer_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWSTARFILTER: {
          if ("layout/fragment_follow_star_filter_0".equals(tag)) {
            return new FragmentFollowStarFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_star_filter is invalid. Received: " + tag);
        }
        // Number 11 passes the same component and root view to its binding as every other case.
        case  LAYOUT_FRAGMENTFOLLOWSTARIMUSER: {
          if ("layout/fragment_follow_star_imuser_0".equals(tag)) {
            return new FragmentFollowStarImuserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_star_imuser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWSTARSETTING: {
          if ("layout/fragment_follow_star_setting_0".equals(tag)) {
            return new FragmentFollowStarSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_star_setting is invalid. Received: " + tag);
        }
        // Number 13: user_activity_account is also the start of the next two layout names, yet
        // only this exact tag passes, since the check is equals and not a prefix match.
        case  LAYOUT_USERACTIVITYACCOUNT: {
          if ("layout/user_activity_account_0".equals(tag)) {
            return new UserActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYACCOUNTBLOCKED: {
          if ("layout/user_activity_account_blocked_0".equals(tag)) {
            return new UserActivityAccountBlockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_account_blocked is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYACCOUNTMANAGELIST: {
          if ("layout/user_activity_account_manage_list_0".equals(tag)) {
            return new UserActivityAccountManageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_account_manage_list is invalid. Received: " + tag);
        }
        // Cases 16 and 17, bind_account and bind_info, are separate layouts with separate binding
        // classes.
        case  LAYOUT_USERACTIVITYBINDACCOUNT: {
          if ("layout/user_activity_bind_account_0".equals(tag)) {
            return new UserActivityBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_bind_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYBINDINFO: {
          if ("layout/user_activity_bind_info_0".equals(tag)) {
            return new UserActivityBindInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_bind_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHANGENICKNAME: {
          if ("layout/user_activity_change_nickname_0".equals(tag)) {
            return new UserActivityChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHOOSELANGUAGE: {
          if ("layout/user_activity_choose_language_0".equals(tag)) {
            return new UserActivityChooseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHOOSEURL: {
          if ("layout/user_activity_choose_url_0".equals(tag)) {
            return new UserActivityChooseUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_choose_url is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYEDITPERSONINFO: {
          if ("layout/user_activity_edit_person_info_0".equals(tag)) {
            return new UserActivityEditPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_edit_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLASTLOGIN: {
          if ("layout/user_activity_last_login_0".equals(tag)) {
            return new UserActivityLastLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_last_login is invalid. Received: " + tag);
        }
        // The tag compared here is also the key under which InnerLayoutIdLookup returns
        // R.layout.user_activity_login_new, so both directions agree.
        case  LAYOUT_USERACTIVITYLOGINNEW: {
          if ("layout/user_activity_login_new_0".equals(tag)) {
            return new UserActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYNOTIFICATION: {
          if ("layout/user_activity_notification_0".equals(tag)) {
            return new UserActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYOPENACCOUNTWEB: {
          if ("layout/user_activity_open_account_web_0".equals(tag)) {
            return new UserActivityOpenAccountWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_open_account_web is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPRIVACYSECURITY: {
          if ("layout/user_activity_privacy_security_0".equals(tag)) {
            return new UserActivityPrivacySecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_privacy_security is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYREGISTER: {
          if ("layout/user_activity_register_0".equals(tag)) {
            return new UserActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYRESETPASSWORD: {
          if ("layout/user_activity_reset_password_0".equals(tag)) {
            return new UserActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETPASSWORD: {
          if ("layout/user_activity_set_password_0".equals(tag)) {
            return new UserActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_set_password is invalid. Received: " + tag);
        }
        // Cases 30 and 31 are kept apart: a root tagged layout/user_activity_setting_trade_0
        // passed with the setting layout's id throws here.
        case  LAYOUT_USERACTIVITYSETTING: {
          if ("layout/user_activity_setting_0".equals(tag)) {
            return new UserActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTINGTRADE: {
          if ("layout/user_activity_setting_trade_0".equals(tag)) {
            return new UserActivitySettingTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting_trade is invalid. Received: " + tag);
        }
        // Like every case, this one builds a fresh binding on each call; the class caches nothing.
        case  LAYOUT_USERACTIVITYSTRATEGYSETTING: {
          if ("layout/user_activity_strategy_setting_0".equals(tag)) {
            return new UserActivityStrategySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_strategy_setting is invalid. Received: " + tag);
        }
        // Cases 33 and 34, verify_code and verify_web, end the user_activity_ group.
        case  LAYOUT_USERACTIVITYVERIFYCODE: {
          if ("layout/user_activity_verify_code_0".equals(tag)) {
            return new UserActivityVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYVERIFYWEB: {
          if ("layout/user_activity_verify_web_0".equals(tag)) {
            return new UserActivityVerifyWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_verify_web is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGFOLLOWSTARCODELAYOUT: {
          if ("layout/user_dialog_followstar_code_layout_0".equals(tag)) {
            return new UserDialogFollowstarCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_followstar_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERGUIDELAYOUT: {
          if ("layout/user_guide_layout_0".equals(tag)) {
            return new UserGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMACCOUNTBLOCKED: {
          if ("layout/user_item_account_blocked_0".equals(tag)) {
            return new UserItemAccountBlockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_account_blocked is invalid. Received: " + tag);
        }
        // Last case, 38; every number from 1 to 38 has its own case above.
        case  LAYOUT_USERLAYOUTACCOUNTBLOCKEDEMPTY: {
          if ("layout/user_layout_account_blocked_empty_0".equals(tag)) {
            return new UserLayoutAccountBlockedEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_account_blocked_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case above returns or throws.
    return null;
  }

  /**
   * Overload taking several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For this module's layouts it checks only that the first view carries a tag, throwing
    // RuntimeException when it does not; no case follows, so every path ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: maps a tag string to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Worked trace: layout/user_guide_layout_0 gives R.layout.user_guide_layout. A tag of another
    // module's layout, or one ending in _1 instead of _0, is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing the null Integer of a missing key would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is in InnerBrLookup, and SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three mappers in this order: the androidx base adapters', com.chad.library's and
   * basiclib's. A new list with new instances is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is filled the first time convertBrIdToString touches sKeys, because a nested class
   * is initialised on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The single entry names id 0 _all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, likewise built on first use and sized
   * for the 38 entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // The keys are exactly the tags the switch in getDataBinder accepts, so an id from
      // getLayoutId(tag), passed back to getDataBinder with a root carrying that tag, passes the
      // check.
      sKeys.put("layout/activity_bind_phone_dialog_0", com.solvator.componentuser.R.layout.activity_bind_phone_dialog);
      sKeys.put("layout/activity_countdown_towebactivity_layout_0", com.solvator.componentuser.R.layout.activity_countdown_towebactivity_layout);
      sKeys.put("layout/activity_follow_star_friend_list_0", com.solvator.componentuser.R.layout.activity_follow_star_friend_list);
      sKeys.put("layout/activity_follow_star_home_0", com.solvator.componentuser.R.layout.activity_follow_star_home);
      sKeys.put("layout/activity_location_modify_0", com.solvator.componentuser.R.layout.activity_location_modify);
      sKeys.put("layout/activity_suggestion_feedback_0", com.solvator.componentuser.R.layout.activity_suggestion_feedback);
      sKeys.put("layout/activity_zxing_scan_0", com.solvator.componentuser.R.layout.activity_zxing_scan);
      sKeys.put("layout/fragment_account_main_0", com.solvator.componentuser.R.layout.fragment_account_main);
      sKeys.put("layout/fragment_drawer_mine_0", com.solvator.componentuser.R.layout.fragment_drawer_mine);
      sKeys.put("layout/fragment_follow_star_filter_0", com.solvator.componentuser.R.layout.fragment_follow_star_filter);
      sKeys.put("layout/fragment_follow_star_imuser_0", com.solvator.componentuser.R.layout.fragment_follow_star_imuser);
      sKeys.put("layout/fragment_follow_star_setting_0", com.solvator.componentuser.R.layout.fragment_follow_star_setting);
      sKeys.put("layout/user_activity_account_0", com.solvator.componentuser.R.layout.user_activity_account);
      sKeys.put("layout/user_activity_account_blocked_0", com.solvator.componentuser.R.layout.user_activity_account_blocked);
      sKeys.put("layout/user_activity_account_manage_list_0", com.solvator.componentuser.R.layout.user_activity_account_manage_list);
      sKeys.put("layout/user_activity_bind_account_0", com.solvator.componentuser.R.layout.user_activity_bind_account);
      sKeys.put("layout/user_activity_bind_info_0", com.solvator.componentuser.R.layout.user_activity_bind_info);
      sKeys.put("layout/user_activity_change_nickname_0", com.solvator.componentuser.R.layout.user_activity_change_nickname);
      sKeys.put("layout/user_activity_choose_language_0", com.solvator.componentuser.R.layout.user_activity_choose_language);
      sKeys.put("layout/user_activity_choose_url_0", com.solvator.componentuser.R.layout.user_activity_choose_url);
      sKeys.put("layout/user_activity_edit_person_info_0", com.solvator.componentuser.R.layout.user_activity_edit_person_info);
      sKeys.put("layout/user_activity_last_login_0", com.solvator.componentuser.R.layout.user_activity_last_login);
      sKeys.put("layout/user_activity_login_new_0", com.solvator.componentuser.R.layout.user_activity_login_new);
      sKeys.put("layout/user_activity_notification_0", com.solvator.componentuser.R.layout.user_activity_notification);
      sKeys.put("layout/user_activity_open_account_web_0", com.solvator.componentuser.R.layout.user_activity_open_account_web);
      sKeys.put("layout/user_activity_privacy_security_0", com.solvator.componentuser.R.layout.user_activity_privacy_security);
      sKeys.put("layout/user_activity_register_0", com.solvator.componentuser.R.layout.user_activity_register);
      sKeys.put("layout/user_activity_reset_password_0", com.solvator.componentuser.R.layout.user_activity_reset_password);
      sKeys.put("layout/user_activity_set_password_0", com.solvator.componentuser.R.layout.user_activity_set_password);
      sKeys.put("layout/user_activity_setting_0", com.solvator.componentuser.R.layout.user_activity_setting);
      sKeys.put("layout/user_activity_setting_trade_0", com.solvator.componentuser.R.layout.user_activity_setting_trade);
      sKeys.put("layout/user_activity_strategy_setting_0", com.solvator.componentuser.R.layout.user_activity_strategy_setting);
      sKeys.put("layout/user_activity_verify_code_0", com.solvator.componentuser.R.layout.user_activity_verify_code);
      sKeys.put("layout/user_activity_verify_web_0", com.solvator.componentuser.R.layout.user_activity_verify_web);
      sKeys.put("layout/user_dialog_followstar_code_layout_0", com.solvator.componentuser.R.layout.user_dialog_followstar_code_layout);
      sKeys.put("layout/user_guide_layout_0", com.solvator.componentuser.R.layout.user_guide_layout);
      sKeys.put("layout/user_item_account_blocked_0", com.solvator.componentuser.R.layout.user_item_account_blocked);
      // Last of the 38 keys. A key added here without a matching put and switch case would yield
      // an id for which getDataBinder returns null.
      sKeys.put("layout/user_layout_account_blocked_empty_0", com.solvator.componentuser.R.layout.user_layout_account_blocked_empty);
    }
  }
}
