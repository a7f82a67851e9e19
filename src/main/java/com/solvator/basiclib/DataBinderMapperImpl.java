/*
 * Resolves this module's 27 data-binding layouts: a layout resource id becomes a small local code
 * through layoutCodes, and the code picks a switch case. That case builds the matching binding
 * class only if the root view's tag names that same layout. getLayoutId and convertBrIdToString
 * answer reverse lookups from two nested holder classes, and collectDependencies supplies further
 * mappers. All tables are filled in static initializers and only read afterwards.
 */
package com.solvator.basiclib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.databinding.ActivityCancelAccountSuccessBindingImpl;
import com.solvator.basiclib.databinding.ActivityGlobalCommonDialogBindingImpl;
import com.solvator.basiclib.databinding.ActivityNormalWebBindingImpl;
import com.solvator.basiclib.databinding.ActivityRouterBrowserBindingImpl;
import com.solvator.basiclib.databinding.ActivityShareBindingImpl;
import com.solvator.basiclib.databinding.ActivitySimplePlayerBindingImpl;
import com.solvator.basiclib.databinding.ActivityThemeAndAttentionBindingImpl;
import com.solvator.basiclib.databinding.BlogOperateBindingImpl;
import com.solvator.basiclib.databinding.DialogfragmentSmsverificationBindingImpl;
import com.solvator.basiclib.databinding.FollowtradersChartIncomeBindingImpl;
import com.solvator.basiclib.databinding.FollowtradersChartTradeVolumeBindingImpl;
import com.solvator.basiclib.databinding.FragmentWebBindingImpl;
import com.solvator.basiclib.databinding.LayoutChooseGroupPopBindingImpl;
import com.solvator.basiclib.databinding.LayoutChooseSymbolsPopBindingImpl;
import com.solvator.basiclib.databinding.LayoutCustomSymbolImageviewBindingImpl;
import com.solvator.basiclib.databinding.LayoutLimitTransactionBindingImpl;
import com.solvator.basiclib.databinding.LayoutMainAdBindingImpl;
import com.solvator.basiclib.databinding.LayoutMarketTransactionBindingImpl;
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBindingImpl;
import com.solvator.basiclib.databinding.LayoutRecyclerviewWithRefreshBindingImpl;
import com.solvator.basiclib.databinding.PopCreateAccountConfirmBindingImpl;
import com.solvator.basiclib.databinding.UserActivitySelectCountryBindingImpl;
import com.solvator.basiclib.databinding.UserDialogChangeAccountBindingImpl;
import com.solvator.basiclib.databinding.ViewBottomTablayoutBindingImpl;
import com.solvator.basiclib.databinding.ViewChartDiyToolsBindingImpl;
import com.solvator.basiclib.databinding.ViewCommonWidgetUserShareBindingImpl;
import com.solvator.basiclib.databinding.ViewToastActiveValueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes and lists the mappers of the modules it
 * depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 27, each used once. 0 is left out because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads 0 as a layout of another module.
   */
  private static final int LAYOUT_ACTIVITYCANCELACCOUNTSUCCESS = 1;

  private static final int LAYOUT_ACTIVITYGLOBALCOMMONDIALOG = 2;

  private static final int LAYOUT_ACTIVITYNORMALWEB = 3;

  private static final int LAYOUT_ACTIVITYROUTERBROWSER = 4;

  private static final int LAYOUT_ACTIVITYSHARE = 5;

  private static final int LAYOUT_ACTIVITYSIMPLEPLAYER = 6;

  private static final int LAYOUT_ACTIVITYTHEMEANDATTENTION = 7;

  private static final int LAYOUT_DIALOGFRAGMENTSMSVERIFICATION = 8;

  private static final int LAYOUT_FOLLOWTRADERSCHARTINCOME = 9;

  private static final int LAYOUT_FOLLOWTRADERSCHARTTRADEVOLUME = 10;

  private static final int LAYOUT_FRAGMENTWEB = 11;

  private static final int LAYOUT_LAYOUTCHOOSEGROUPPOP = 12;

  private static final int LAYOUT_LAYOUTCHOOSESYMBOLSPOP = 13;

  private static final int LAYOUT_LAYOUTCUSTOMSYMBOLIMAGEVIEW = 14;

  private static final int LAYOUT_LAYOUTLIMITTRANSACTION = 15;

  private static final int LAYOUT_LAYOUTMAINAD = 16;

  private static final int LAYOUT_LAYOUTMARKETTRANSACTION = 17;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWONLY = 18;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWWITHREFRESH = 19;

  private static final int LAYOUT_POPCREATEACCOUNTCONFIRM = 20;

  private static final int LAYOUT_USERACTIVITYSELECTCOUNTRY = 21;

  private static final int LAYOUT_VIEWBOTTOMTABLAYOUT = 22;

  private static final int LAYOUT_VIEWCHARTDIYTOOLS = 23;

  private static final int LAYOUT_VIEWCOMMONWIDGETUSERSHARE = 24;

  private static final int LAYOUT_VIEWTOASTACTIVEVALUE = 25;

  /**
   * Codes 26 and 27 follow 25 even though these two layouts sort earlier by name; only uniqueness
   * matters, since codes are just compared in the switch.
   */
  private static final int LAYOUT_BLOGOPERATE = 26;

  /**
   * The highest code equals the layout count, 27, which also sizes layoutCodes and
   * InnerLayoutIdLookup.sKeys. A new layout takes code 28 and needs an entry in both tables, a
   * switch case and an import.
   */
  private static final int LAYOUT_USERDIALOGCHANGEACCOUNT = 27;

  /**
   * Keys are R.layout ids, values the local codes above; written only during class initialization.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(27);

  static {
    // Each key must equal the id the layout is inflated with; if com.solvator.basiclib.R held
    // other values than the app's resources, every lookup here would miss and getDataBinder would
    // return null.
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_cancel_account_success, LAYOUT_ACTIVITYCANCELACCOUNTSUCCESS);
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_global_common_dialog, LAYOUT_ACTIVITYGLOBALCOMMONDIALOG);
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_normal_web, LAYOUT_ACTIVITYNORMALWEB);
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_router_browser, LAYOUT_ACTIVITYROUTERBROWSER);
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_simple_player, LAYOUT_ACTIVITYSIMPLEPLAYER);
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_theme_and_attention, LAYOUT_ACTIVITYTHEMEANDATTENTION);
    layoutCodes.put(com.solvator.basiclib.R.layout.dialogfragment_smsverification, LAYOUT_DIALOGFRAGMENTSMSVERIFICATION);
    layoutCodes.put(com.solvator.basiclib.R.layout.followtraders_chart_income, LAYOUT_FOLLOWTRADERSCHARTINCOME);
    layoutCodes.put(com.solvator.basiclib.R.layout.followtraders_chart_trade_volume, LAYOUT_FOLLOWTRADERSCHARTTRADEVOLUME);
    layoutCodes.put(com.solvator.basiclib.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_choose_group_pop, LAYOUT_LAYOUTCHOOSEGROUPPOP);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_choose_symbols_pop, LAYOUT_LAYOUTCHOOSESYMBOLSPOP);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_custom_symbol_imageview, LAYOUT_LAYOUTCUSTOMSYMBOLIMAGEVIEW);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_limit_transaction, LAYOUT_LAYOUTLIMITTRANSACTION);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_main_ad, LAYOUT_LAYOUTMAINAD);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_market_transaction, LAYOUT_LAYOUTMARKETTRANSACTION);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_recyclerview_only, LAYOUT_LAYOUTRECYCLERVIEWONLY);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_recyclerview_with_refresh, LAYOUT_LAYOUTRECYCLERVIEWWITHREFRESH);
    layoutCodes.put(com.solvator.basiclib.R.layout.pop_create_account_confirm, LAYOUT_POPCREATEACCOUNTCONFIRM);
    layoutCodes.put(com.solvator.basiclib.R.layout.user_activity_select_country, LAYOUT_USERACTIVITYSELECTCOUNTRY);
    layoutCodes.put(com.solvator.basiclib.R.layout.view_bottom_tablayout, LAYOUT_VIEWBOTTOMTABLAYOUT);
    layoutCodes.put(com.solvator.basiclib.R.layout.view_chart_diy_tools, LAYOUT_VIEWCHARTDIYTOOLS);
    layoutCodes.put(com.solvator.basiclib.R.layout.view_common_widget_user_share, LAYOUT_VIEWCOMMONWIDGETUSERSHARE);
    layoutCodes.put(com.solvator.basiclib.R.layout.view_toast_active_value, LAYOUT_VIEWTOASTACTIVEVALUE);
    layoutCodes.put(com.solvator.basiclib.R.layout.blog_operate, LAYOUT_BLOGOPERATE);
    // Every code from 1 to 27 appears once in these puts, so each positive lookup result has a
    // case in getDataBinder's switch.
    layoutCodes.put(com.solvator.basiclib.R.layout.user_dialog_change_account, LAYOUT_USERDIALOGCHANGEACCOUNT);
  }

  /**
   * Example: R.layout.fragment_web maps to code 11, the tag must be "layout/fragment_web_0", and a
   * FragmentWebBindingImpl is returned. An id this table lacks maps to 0, and the method returns
   * null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss yields 0, never a negative value, so the test below separates this module's layouts
    // from all others.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts, so views of other modules need no tag
      // here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag fails with a RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No default is needed: every code stored in layoutCodes has a case, and each case returns
      // or throws, so the final return null is reached only for ids this mapper lacks.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCANCELACCOUNTSUCCESS: {
          // The literal's equals is used, so a non-String tag simply fails the test; exactly one
          // tag string is accepted per layout.
          if ("layout/activity_cancel_account_success_0".equals(tag)) {
            return new ActivityCancelAccountSuccessBindingImpl(component, view);
          }
          // A tag naming another layout, such as "layout/activity_share_0" arriving with this
          // layout's id, ends here with the received tag in the message.
          throw new IllegalArgumentException("The tag for activity_cancel_account_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGLOBALCOMMONDIALOG: {
          if ("layout/activity_global_common_dialog_0".equals(tag)) {
            return new ActivityGlobalCommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_global_common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALWEB: {
          if ("layout/activity_normal_web_0".equals(tag)) {
            return new ActivityNormalWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTERBROWSER: {
          if ("layout/activity_router_browser_0".equals(tag)) {
            return new ActivityRouterBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_router_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEPLAYER: {
          if ("layout/activity_simple_player_0".equals(tag)) {
            return new ActivitySimplePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_player is invalid. Received: " + tag);
        }
        // Each tag string is the layout file name with prefix layout/ and suffix _0; renaming a
        // layout file means changing the tag, the binding class and the R field together.
        case  LAYOUT_ACTIVITYTHEMEANDATTENTION: {
          if ("layout/activity_theme_and_attention_0".equals(tag)) {
            return new ActivityThemeAndAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_and_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSMSVERIFICATION: {
          if ("layout/dialogfragment_smsverification_0".equals(tag)) {
            return new DialogfragmentSmsverificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_smsverification is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTINCOME: {
          if ("layout/followtraders_chart_income_0".equals(tag)) {
            return new FollowtradersChartIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTTRADEVOLUME: {
          if ("layout/followtraders_chart_trade_volume_0".equals(tag)) {
            return new FollowtradersChartTradeVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_trade_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOOSEGROUPPOP: {
          if ("layout/layout_choose_group_pop_0".equals(tag)) {
            return new LayoutChooseGroupPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_group_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOOSESYMBOLSPOP: {
          if ("layout/layout_choose_symbols_pop_0".equals(tag)) {
            return new LayoutChooseSymbolsPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_symbols_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMSYMBOLIMAGEVIEW: {
          if ("layout/layout_custom_symbol_imageview_0".equals(tag)) {
            return new LayoutCustomSymbolImageviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_symbol_imageview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIMITTRANSACTION: {
          if ("layout/layout_limit_transaction_0".equals(tag)) {
            return new LayoutLimitTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_limit_transaction is invalid. Received: " + tag);
        }
        // Like every case, this builds a binding only for the exact tag, handing the component and
        // view to the constructor as received.
        case  LAYOUT_LAYOUTMAINAD: {
          if ("layout/layout_main_ad_0".equals(tag)) {
            return new LayoutMainAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMARKETTRANSACTION: {
          if ("layout/layout_market_transaction_0".equals(tag)) {
            return new LayoutMarketTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_market_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEWONLY: {
          if ("layout/layout_recyclerview_only_0".equals(tag)) {
            return new LayoutRecyclerviewOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_only is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEWWITHREFRESH: {
          if ("layout/layout_recyclerview_with_refresh_0".equals(tag)) {
            return new LayoutRecyclerviewWithRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_with_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCREATEACCOUNTCONFIRM: {
          if ("layout/pop_create_account_confirm_0".equals(tag)) {
            return new PopCreateAccountConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_create_account_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSELECTCOUNTRY: {
          if ("layout/user_activity_select_country_0".equals(tag)) {
            return new UserActivitySelectCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMTABLAYOUT: {
          if ("layout/view_bottom_tablayout_0".equals(tag)) {
            return new ViewBottomTablayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_tablayout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHARTDIYTOOLS: {
          if ("layout/view_chart_diy_tools_0".equals(tag)) {
            return new ViewChartDiyToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chart_diy_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMONWIDGETUSERSHARE: {
          if ("layout/view_common_widget_user_share_0".equals(tag)) {
            return new ViewCommonWidgetUserShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_widget_user_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOASTACTIVEVALUE: {
          if ("layout/view_toast_active_value_0".equals(tag)) {
            return new ViewToastActiveValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toast_active_value is invalid. Received: " + tag);
        }
        // Codes 26 and 27 also sit last in the switch; case order does not affect which binding is
        // chosen.
        case  LAYOUT_BLOGOPERATE: {
          if ("layout/blog_operate_0".equals(tag)) {
            return new BlogOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blog_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGCHANGEACCOUNT: {
          if ("layout/user_dialog_change_account_0".equals(tag)) {
            return new UserDialogChangeAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_change_account is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutCodes has no entry for the id.
    return null;
  }

  /**
   * Overload taking several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For this module's layouts the first view must carry a tag, else a RuntimeException; none of
    // the 27 layouts has a case here, so every other path returns null.
    if(localizedLayoutId > 0) {
      // views[0] is read only after the null and empty checks above, so the index cannot go out of
      // bounds.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the layout tables: "layout/blog_operate_0" gives R.layout.blog_operate, while a
   * null or unknown tag gives 0, the same no-match value layoutCodes uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here first loads it, so its map is built on the first call
    // rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag cannot throw here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are known, giving "_all" and "variableId"; SparseArray.get returns null for
    // any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list and new mapper instances on every call; the capacity 2 matches the two
    // mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on first use through convertBrIdToString, following JVM
   * class initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "variableId");
    }
  }

  /**
   * Holder class loaded on the first getLayoutId call; its keys are the same tag strings the
   * switch in getDataBinder tests.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each tag here must match the string its switch case compares, or a tag found through
      // getLayoutId would not build a binding for the same id.
      sKeys.put("layout/activity_cancel_account_success_0", com.solvator.basiclib.R.layout.activity_cancel_account_success);
      sKeys.put("layout/activity_global_common_dialog_0", com.solvator.basiclib.R.layout.activity_global_common_dialog);
      sKeys.put("layout/activity_normal_web_0", com.solvator.basiclib.R.layout.activity_normal_web);
      sKeys.put("layout/activity_router_browser_0", com.solvator.basiclib.R.layout.activity_router_browser);
      sKeys.put("layout/activity_share_0", com.solvator.basiclib.R.layout.activity_share);
      sKeys.put("layout/activity_simple_player_0", com.solvator.basiclib.R.layout.activity_simple_player);
      sKeys.put("layout/activity_theme_and_attention_0", com.solvator.basiclib.R.layout.activity_theme_and_attention);
      sKeys.put("layout/dialogfragment_smsverification_0", com.solvator.basiclib.R.layout.dialogfragment_smsverification);
      sKeys.put("layout/followtraders_chart_income_0", com.solvator.basiclib.R.layout.followtraders_chart_income);
      sKeys.put("layout/followtraders_chart_trade_volume_0", com.solvator.basiclib.R.layout.followtraders_chart_trade_volume);
      sKeys.put("layout/fragment_web_0", com.solvator.basiclib.R.layout.fragment_web);
      sKeys.put("layout/layout_choose_group_pop_0", com.solvator.basiclib.R.layout.layout_choose_group_pop);
      sKeys.put("layout/layout_choose_symbols_pop_0", com.solvator.basiclib.R.layout.layout_choose_symbols_pop);
      sKeys.put("layout/layout_custom_symbol_imageview_0", com.solvator.basiclib.R.layout.layout_custom_symbol_imageview);
      sKeys.put("layout/layout_limit_transaction_0", com.solvator.basiclib.R.layout.layout_limit_transaction);
      sKeys.put("layout/layout_main_ad_0", com.solvator.basiclib.R.layout.layout_main_ad);
      sKeys.put("layout/layout_market_transaction_0", com.solvator.basiclib.R.layout.layout_market_transaction);
      sKeys.put("layout/layout_recyclerview_only_0", com.solvator.basiclib.R.layout.layout_recyclerview_only);
      sKeys.put("layout/layout_recyclerview_with_refresh_0", com.solvator.basiclib.R.layout.layout_recyclerview_with_refresh);
      sKeys.put("layout/pop_create_account_confirm_0", com.solvator.basiclib.R.layout.pop_create_account_confirm);
      sKeys.put("layout/user_activity_select_country_0", com.solvator.basiclib.R.layout.user_activity_select_country);
      sKeys.put("layout/view_bottom_tablayout_0", com.solvator.basiclib.R.layout.view_bottom_tablayout);
      sKeys.put("layout/view_chart_diy_tools_0", com.solvator.basiclib.R.layout.view_chart_diy_tools);
      sKeys.put("layout/view_common_widget_user_share_0", com.solvator.basiclib.R.layout.view_common_widget_user_share);
      sKeys.put("layout/view_toast_active_value_0", com.solvator.basiclib.R.layout.view_toast_active_value);
      sKeys.put("layout/blog_operate_0", com.solvator.basiclib.R.layout.blog_operate);
      // 27 entries, one per local code, matching the capacity given above.
      sKeys.put("layout/user_dialog_change_account_0", com.solvator.basiclib.R.layout.user_dialog_change_account);
    }
  }
}
