/*
 * Resolves data binding objects for this module's layouts. getDataBinder turns an R.layout id into
 * an internal code through layoutCodes and reads the root view's tag. createBinding then checks
 * that tag against the layout's "layout/<name>_0" string before constructing the matching
 * BindingImpl class. getLayoutId goes the opposite way, from a tag string to the R.layout id, and
 * convertBrIdToString names the two variable ids. The three lookup tables are static, filled once
 * in static initializers and only read after that; collectDependencies returns three further
 * mappers from other packages alongside this one.
 */
package com.solvator.componenttrade;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.databinding.ActivityBuzzDetailBindingImpl;
import com.solvator.componenttrade.databinding.ActivityHistoryOrderBindingImpl;
import com.solvator.componenttrade.databinding.ActivityProfitAndLossBindingImpl;
import com.solvator.componenttrade.databinding.ActivitySymbolBindingImpl;
import com.solvator.componenttrade.databinding.ActivitySymbolDetailBindingImpl;
import com.solvator.componenttrade.databinding.ActivitySymbolTradeBindingImpl;
import com.solvator.componenttrade.databinding.FollowtradersChartTradeLotsBindingImpl;
import com.solvator.componenttrade.databinding.FragmentBuzzCutBindingImpl;
import com.solvator.componenttrade.databinding.FragmentHistoryOrderBindingImpl;
import com.solvator.componenttrade.databinding.FragmentLimitOrderAccountManagerBindingImpl;
import com.solvator.componenttrade.databinding.FragmentLimitOrderBindingImpl;
import com.solvator.componenttrade.databinding.FragmentMarketBindingImpl;
import com.solvator.componenttrade.databinding.FragmentMarketChildBindingImpl;
import com.solvator.componenttrade.databinding.FragmentOptionalSymbolBindingImpl;
import com.solvator.componenttrade.databinding.FragmentOrderAccountManagerBindingImpl;
import com.solvator.componenttrade.databinding.FragmentOrderNewBindingImpl;
import com.solvator.componenttrade.databinding.FragmentOtherSymbolBindingImpl;
import com.solvator.componenttrade.databinding.FragmentQuoteMainBindingImpl;
import com.solvator.componenttrade.databinding.FragmentSymbolDataBindingImpl;
import com.solvator.componenttrade.databinding.FragmentSymbolDemoBindingImpl;
import com.solvator.componenttrade.databinding.FragmentSymbolDiscussBindingImpl;
import com.solvator.componenttrade.databinding.FragmentSymbolTradeBindingImpl;
import com.solvator.componenttrade.databinding.FragmentTraderhotBindingImpl;
import com.solvator.componenttrade.databinding.SymbolDemoKlineWrapperBindingImpl;
import com.solvator.componenttrade.databinding.SymbolDetailBrandActivityBindingImpl;
import com.solvator.componenttrade.databinding.SymbolDetailImGroupBindingImpl;
import com.solvator.componenttrade.databinding.SymbolDetailInfoBindingImpl;
import com.solvator.componenttrade.databinding.SymbolDetailStatisticsBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivityShareOrderBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivitySymbolChartDemoLandscapeBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivitySymbolChartLandscapeBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivitySymbolFollowerBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivitySymbolSearchBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivityTradeAgreementBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentCustomOrdersBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentDetailBillBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentDetailBillHeaderBindingImpl;
import com.solvator.componenttrade.databinding.TradeItemShareOrdersContentBindingImpl;
import com.solvator.componenttrade.databinding.TradeViewKChartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes and back. Each supported layout has
 * three entries that must agree: an internal code in layoutCodes, a case in createBinding that
 * checks the tag string, and that same tag string in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run from 1 to 39 with no gaps and no zero. Zero is kept out because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats a code that is not
   * above 0 as "not one of this module's layouts". A new layout takes the next free number, 40.
   */
  private static final int LAYOUT_ACTIVITYBUZZDETAIL = 1;

  private static final int LAYOUT_ACTIVITYHISTORYORDER = 2;

  private static final int LAYOUT_ACTIVITYPROFITANDLOSS = 3;

  private static final int LAYOUT_ACTIVITYSYMBOL = 4;

  private static final int LAYOUT_ACTIVITYSYMBOLDETAIL = 5;

  private static final int LAYOUT_ACTIVITYSYMBOLTRADE = 6;

  private static final int LAYOUT_FOLLOWTRADERSCHARTTRADELOTS = 7;

  private static final int LAYOUT_FRAGMENTBUZZCUT = 8;

  private static final int LAYOUT_FRAGMENTHISTORYORDER = 9;

  private static final int LAYOUT_FRAGMENTLIMITORDER = 10;

  private static final int LAYOUT_FRAGMENTLIMITORDERACCOUNTMANAGER = 11;

  private static final int LAYOUT_FRAGMENTMARKET = 12;

  private static final int LAYOUT_FRAGMENTMARKETCHILD = 13;

  private static final int LAYOUT_FRAGMENTOPTIONALSYMBOL = 14;

  private static final int LAYOUT_FRAGMENTORDERACCOUNTMANAGER = 15;

  private static final int LAYOUT_FRAGMENTORDERNEW = 16;

  private static final int LAYOUT_FRAGMENTOTHERSYMBOL = 17;

  private static final int LAYOUT_FRAGMENTQUOTEMAIN = 18;

  private static final int LAYOUT_FRAGMENTSYMBOLDATA = 19;

  private static final int LAYOUT_FRAGMENTSYMBOLDEMO = 20;

  private static final int LAYOUT_FRAGMENTSYMBOLDISCUSS = 21;

  private static final int LAYOUT_FRAGMENTSYMBOLTRADE = 22;

  private static final int LAYOUT_FRAGMENTTRADERHOT = 23;

  private static final int LAYOUT_SYMBOLDEMOKLINEWRAPPER = 24;

  private static final int LAYOUT_SYMBOLDETAILBRANDACTIVITY = 25;

  private static final int LAYOUT_SYMBOLDETAILIMGROUP = 26;

  private static final int LAYOUT_SYMBOLDETAILINFO = 27;

  private static final int LAYOUT_SYMBOLDETAILSTATISTICS = 28;

  private static final int LAYOUT_TRADEACTIVITYSHAREORDER = 29;

  private static final int LAYOUT_TRADEACTIVITYSYMBOLCHARTDEMOLANDSCAPE = 30;

  private static final int LAYOUT_TRADEACTIVITYSYMBOLCHARTLANDSCAPE = 31;

  private static final int LAYOUT_TRADEACTIVITYSYMBOLFOLLOWER = 32;

  private static final int LAYOUT_TRADEACTIVITYSYMBOLSEARCH = 33;

  private static final int LAYOUT_TRADEACTIVITYTRADEAGREEMENT = 34;

  private static final int LAYOUT_TRADEFRAGMENTCUSTOMORDERS = 35;

  private static final int LAYOUT_TRADEFRAGMENTDETAILBILL = 36;

  private static final int LAYOUT_TRADEFRAGMENTDETAILBILLHEADER = 37;

  private static final int LAYOUT_TRADEITEMSHAREORDERSCONTENT = 38;

  /**
   * The last code, 39, equals the initial capacity given to layoutCodes and to
   * InnerLayoutIdLookup.sKeys. That capacity is only a sizing hint: both containers grow if more
   * layouts are added.
   */
  private static final int LAYOUT_TRADEVIEWKCHART = 39;

  /**
   * Keys are R.layout resource ids and values are the internal codes above, one entry per layout.
   * If two layouts shared a code, createBinding would reach the same case for both and throw for
   * whichever tag does not match.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(39);

  static {
    // Class initialization completes this block before any method of the class can read
    // layoutCodes, so a lookup never sees a partly filled table.
    layoutCodes.put(R.layout.activity_buzz_detail, LAYOUT_ACTIVITYBUZZDETAIL);
    layoutCodes.put(R.layout.activity_history_order, LAYOUT_ACTIVITYHISTORYORDER);
    layoutCodes.put(R.layout.activity_profit_and_loss, LAYOUT_ACTIVITYPROFITANDLOSS);
    layoutCodes.put(R.layout.activity_symbol, LAYOUT_ACTIVITYSYMBOL);
    layoutCodes.put(R.layout.activity_symbol_detail, LAYOUT_ACTIVITYSYMBOLDETAIL);
    layoutCodes.put(R.layout.activity_symbol_trade, LAYOUT_ACTIVITYSYMBOLTRADE);
    layoutCodes.put(R.layout.followtraders_chart_trade_lots, LAYOUT_FOLLOWTRADERSCHARTTRADELOTS);
    layoutCodes.put(R.layout.fragment_buzz_cut, LAYOUT_FRAGMENTBUZZCUT);
    layoutCodes.put(R.layout.fragment_history_order, LAYOUT_FRAGMENTHISTORYORDER);
    layoutCodes.put(R.layout.fragment_limit_order, LAYOUT_FRAGMENTLIMITORDER);
    layoutCodes.put(R.layout.fragment_limit_order_account_manager, LAYOUT_FRAGMENTLIMITORDERACCOUNTMANAGER);
    layoutCodes.put(R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
    layoutCodes.put(R.layout.fragment_market_child, LAYOUT_FRAGMENTMARKETCHILD);
    layoutCodes.put(R.layout.fragment_optional_symbol, LAYOUT_FRAGMENTOPTIONALSYMBOL);
    layoutCodes.put(R.layout.fragment_order_account_manager, LAYOUT_FRAGMENTORDERACCOUNTMANAGER);
    layoutCodes.put(R.layout.fragment_order_new, LAYOUT_FRAGMENTORDERNEW);
    layoutCodes.put(R.layout.fragment_other_symbol, LAYOUT_FRAGMENTOTHERSYMBOL);
    layoutCodes.put(R.layout.fragment_quote_main, LAYOUT_FRAGMENTQUOTEMAIN);
    layoutCodes.put(R.layout.fragment_symbol_data, LAYOUT_FRAGMENTSYMBOLDATA);
    layoutCodes.put(R.layout.fragment_symbol_demo, LAYOUT_FRAGMENTSYMBOLDEMO);
    layoutCodes.put(R.layout.fragment_symbol_discuss, LAYOUT_FRAGMENTSYMBOLDISCUSS);
    layoutCodes.put(R.layout.fragment_symbol_trade, LAYOUT_FRAGMENTSYMBOLTRADE);
    layoutCodes.put(R.layout.fragment_traderhot, LAYOUT_FRAGMENTTRADERHOT);
    layoutCodes.put(R.layout.symbol_demo_kline_wrapper, LAYOUT_SYMBOLDEMOKLINEWRAPPER);
    layoutCodes.put(R.layout.symbol_detail_brand_activity, LAYOUT_SYMBOLDETAILBRANDACTIVITY);
    layoutCodes.put(R.layout.symbol_detail_im_group, LAYOUT_SYMBOLDETAILIMGROUP);
    layoutCodes.put(R.layout.symbol_detail_info, LAYOUT_SYMBOLDETAILINFO);
    layoutCodes.put(R.layout.symbol_detail_statistics, LAYOUT_SYMBOLDETAILSTATISTICS);
    layoutCodes.put(R.layout.trade_activity_share_order, LAYOUT_TRADEACTIVITYSHAREORDER);
    // This resource name has a double underscore, and the R field, the tag string in createBinding
    // and the key in InnerLayoutIdLookup all spell it the same way; they must keep matching
    // character for character.
    layoutCodes.put(R.layout.trade_activity_symbol_chart__demo_landscape, LAYOUT_TRADEACTIVITYSYMBOLCHARTDEMOLANDSCAPE);
    layoutCodes.put(R.layout.trade_activity_symbol_chart_landscape, LAYOUT_TRADEACTIVITYSYMBOLCHARTLANDSCAPE);
    layoutCodes.put(R.layout.trade_activity_symbol_follower, LAYOUT_TRADEACTIVITYSYMBOLFOLLOWER);
    layoutCodes.put(R.layout.trade_activity_symbol_search, LAYOUT_TRADEACTIVITYSYMBOLSEARCH);
    layoutCodes.put(R.layout.trade_activity_trade_agreement, LAYOUT_TRADEACTIVITYTRADEAGREEMENT);
    layoutCodes.put(R.layout.trade_fragment_custom_orders, LAYOUT_TRADEFRAGMENTCUSTOMORDERS);
    layoutCodes.put(R.layout.trade_fragment_detail_bill, LAYOUT_TRADEFRAGMENTDETAILBILL);
    layoutCodes.put(R.layout.trade_fragment_detail_bill_header, LAYOUT_TRADEFRAGMENTDETAILBILLHEADER);
    layoutCodes.put(R.layout.trade_item_share_orders_content, LAYOUT_TRADEITEMSHAREORDERSCONTENT);
    layoutCodes.put(R.layout.trade_view_k_chart, LAYOUT_TRADEVIEWKCHART);
  }

  /**
   * Builds the binding for internal codes 1 to 39. A tag other than the exact "layout/..._0" string
   * of the layout throws IllegalArgumentException; a code with no case returns null.
   */
  private final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId comes only from layoutCodes in getDataBinder, so it is 1 to 39. Each case accepts
    // exactly one tag string, compared with equals, so a tag of any other type, such as an
    // Integer, never matches and throws.
    switch(internalId) {
      // Example: a root view tagged "layout/activity_buzz_detail_0" with layoutId
      // R.layout.activity_buzz_detail gets code 1 from layoutCodes. This case matches the string
      // and returns a new ActivityBuzzDetailBindingImpl wrapping that view.
      case  LAYOUT_ACTIVITYBUZZDETAIL: {
        if ("layout/activity_buzz_detail_0".equals(tag)) {
          return new ActivityBuzzDetailBindingImpl(component, view);
        }
        // Reached when the code is right but the tag names another layout or has any suffix other
        // than _0. The message includes the received tag, so the mismatch can be traced; no
        // binding class is built over a hierarchy it was not made for.
        throw new IllegalArgumentException("The tag for activity_buzz_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYORDER: {
        if ("layout/activity_history_order_0".equals(tag)) {
          return new ActivityHistoryOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFITANDLOSS: {
        if ("layout/activity_profit_and_loss_0".equals(tag)) {
          return new ActivityProfitAndLossBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profit_and_loss is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYMBOL: {
        if ("layout/activity_symbol_0".equals(tag)) {
          return new ActivitySymbolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_symbol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYMBOLDETAIL: {
        if ("layout/activity_symbol_detail_0".equals(tag)) {
          return new ActivitySymbolDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_symbol_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYMBOLTRADE: {
        if ("layout/activity_symbol_trade_0".equals(tag)) {
          return new ActivitySymbolTradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_symbol_trade is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWTRADERSCHARTTRADELOTS: {
        if ("layout/followtraders_chart_trade_lots_0".equals(tag)) {
          return new FollowtradersChartTradeLotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followtraders_chart_trade_lots is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUZZCUT: {
        if ("layout/fragment_buzz_cut_0".equals(tag)) {
          return new FragmentBuzzCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buzz_cut is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYORDER: {
        if ("layout/fragment_history_order_0".equals(tag)) {
          return new FragmentHistoryOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIMITORDER: {
        if ("layout/fragment_limit_order_0".equals(tag)) {
          return new FragmentLimitOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIMITORDERACCOUNTMANAGER: {
        if ("layout/fragment_limit_order_account_manager_0".equals(tag)) {
          return new FragmentLimitOrderAccountManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_order_account_manager is invalid. Received: " + tag);
      }
      // Cases differ only in code, tag string and class. Renaming a layout means changing its
      // constant, its layoutCodes entry, this string, the exception text and the
      // InnerLayoutIdLookup key together.
      case  LAYOUT_FRAGMENTMARKET: {
        if ("layout/fragment_market_0".equals(tag)) {
          return new FragmentMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETCHILD: {
        if ("layout/fragment_market_child_0".equals(tag)) {
          return new FragmentMarketChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPTIONALSYMBOL: {
        if ("layout/fragment_optional_symbol_0".equals(tag)) {
          return new FragmentOptionalSymbolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_optional_symbol is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERACCOUNTMANAGER: {
        if ("layout/fragment_order_account_manager_0".equals(tag)) {
          return new FragmentOrderAccountManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_account_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERNEW: {
        if ("layout/fragment_order_new_0".equals(tag)) {
          return new FragmentOrderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERSYMBOL: {
        if ("layout/fragment_other_symbol_0".equals(tag)) {
          return new FragmentOtherSymbolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_symbol is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUOTEMAIN: {
        if ("layout/fragment_quote_main_0".equals(tag)) {
          return new FragmentQuoteMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quote_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYMBOLDATA: {
        if ("layout/fragment_symbol_data_0".equals(tag)) {
          return new FragmentSymbolDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_symbol_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYMBOLDEMO: {
        if ("layout/fragment_symbol_demo_0".equals(tag)) {
          return new FragmentSymbolDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_symbol_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYMBOLDISCUSS: {
        if ("layout/fragment_symbol_discuss_0".equals(tag)) {
          return new FragmentSymbolDiscussBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_symbol_discuss is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYMBOLTRADE: {
        if ("layout/fragment_symbol_trade_0".equals(tag)) {
          return new FragmentSymbolTradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_symbol_trade is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRADERHOT: {
        if ("layout/fragment_traderhot_0".equals(tag)) {
          return new FragmentTraderhotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_traderhot is invalid. Received: " + tag);
      }
      case  LAYOUT_SYMBOLDEMOKLINEWRAPPER: {
        if ("layout/symbol_demo_kline_wrapper_0".equals(tag)) {
          return new SymbolDemoKlineWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for symbol_demo_kline_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_SYMBOLDETAILBRANDACTIVITY: {
        if ("layout/symbol_detail_brand_activity_0".equals(tag)) {
          return new SymbolDetailBrandActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for symbol_detail_brand_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SYMBOLDETAILIMGROUP: {
        if ("layout/symbol_detail_im_group_0".equals(tag)) {
          return new SymbolDetailImGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for symbol_detail_im_group is invalid. Received: " + tag);
      }
      case  LAYOUT_SYMBOLDETAILINFO: {
        if ("layout/symbol_detail_info_0".equals(tag)) {
          return new SymbolDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for symbol_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SYMBOLDETAILSTATISTICS: {
        if ("layout/symbol_detail_statistics_0".equals(tag)) {
          return new SymbolDetailStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for symbol_detail_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEACTIVITYSHAREORDER: {
        if ("layout/trade_activity_share_order_0".equals(tag)) {
          return new TradeActivityShareOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_activity_share_order is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEACTIVITYSYMBOLCHARTDEMOLANDSCAPE: {
        // This tag has the double underscore and the word demo, which is all that separates it
        // from the next case's tag; each case must keep its own exact string.
        if ("layout/trade_activity_symbol_chart__demo_landscape_0".equals(tag)) {
          return new TradeActivitySymbolChartDemoLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_activity_symbol_chart__demo_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEACTIVITYSYMBOLCHARTLANDSCAPE: {
        if ("layout/trade_activity_symbol_chart_landscape_0".equals(tag)) {
          return new TradeActivitySymbolChartLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_activity_symbol_chart_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEACTIVITYSYMBOLFOLLOWER: {
        if ("layout/trade_activity_symbol_follower_0".equals(tag)) {
          return new TradeActivitySymbolFollowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_activity_symbol_follower is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEACTIVITYSYMBOLSEARCH: {
        if ("layout/trade_activity_symbol_search_0".equals(tag)) {
          return new TradeActivitySymbolSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_activity_symbol_search is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEACTIVITYTRADEAGREEMENT: {
        if ("layout/trade_activity_trade_agreement_0".equals(tag)) {
          return new TradeActivityTradeAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_activity_trade_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEFRAGMENTCUSTOMORDERS: {
        if ("layout/trade_fragment_custom_orders_0".equals(tag)) {
          return new TradeFragmentCustomOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_fragment_custom_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEFRAGMENTDETAILBILL: {
        if ("layout/trade_fragment_detail_bill_0".equals(tag)) {
          return new TradeFragmentDetailBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_fragment_detail_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEFRAGMENTDETAILBILLHEADER: {
        if ("layout/trade_fragment_detail_bill_header_0".equals(tag)) {
          return new TradeFragmentDetailBillHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_fragment_detail_bill_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADEITEMSHAREORDERSCONTENT: {
        if ("layout/trade_item_share_orders_content_0".equals(tag)) {
          return new TradeItemShareOrdersContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_item_share_orders_content is invalid. Received: " + tag);
      }
      // Last case. A new layout adds its case after this one, using the new code.
      case  LAYOUT_TRADEVIEWKCHART: {
        if ("layout/trade_view_k_chart_0".equals(tag)) {
          return new TradeViewKChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trade_view_k_chart is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case, which getDataBinder cannot pass because every
    // value stored in layoutCodes has a case. An unknown code therefore gives null rather than an
    // exception.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and new mapper instances; nothing is cached, so a caller that
    // needs the same objects again has to keep this result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The three entries are the DataBinderMapperImpl classes of three other packages, in a fixed
    // order; this class keeps no reference to them beyond the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single-root layout of this module, or null when layoutId is not one
   * of its layouts. A known layout whose view has no tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is missing, so an id from another module or a
    // resource that is not a layout yields 0 and falls through to return null. Example:
    // R.layout.fragment_market gives 12.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; createBinding compares it with the string expected for
      // the layout code just found.
      final Object tag = view.getTag();
      // An unknown layout id returns null, but a known id with an untagged root throws, so a
      // caller can tell the two cases apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // An IllegalArgumentException from a mismatched tag passes straight through to the caller;
      // nothing here catches it.
      return createBinding(component, view, localizedLayoutId, tag);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is also what a missing key gives below, so null and unknown tags look the same to the
    // caller. 0 is never a valid Android resource id, so it cannot be mistaken for a real layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_market_0" returns R.layout.fragment_market. The same name ending
    // in _1, or without the layout/ prefix, is not a key and gives 0; only exact strings match,
    // case included.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, which would otherwise throw NullPointerException for
    // an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 return their names; any other id is absent from the SparseArray and comes back
    // as null, which is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Multi-root variant. None of this module's layouts produces a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read, since reading it would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method. A known layout still requires a tag on the first
    // root, but no binding is built from it.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A nested holder class: its static block runs the first time convertBrIdToString reads sKeys,
   * not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These two strings are the only values convertBrIdToString can return other than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "variable");
    }
  }

  /**
   * Also a holder class: this table is built only when getLayoutId first reads it, so a process
   * that never looks up tags never fills it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings createBinding checks, and values are R.layout ids. So
     * getLayoutId(tag) followed by getDataBinder(view, that id) reaches the case that accepts that
     * same tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key starts with layout/ and ends in _0, matching the createBinding string for the
      // same layout one for one.
      sKeys.put("layout/activity_buzz_detail_0", R.layout.activity_buzz_detail);
      sKeys.put("layout/activity_history_order_0", R.layout.activity_history_order);
      sKeys.put("layout/activity_profit_and_loss_0", R.layout.activity_profit_and_loss);
      sKeys.put("layout/activity_symbol_0", R.layout.activity_symbol);
      sKeys.put("layout/activity_symbol_detail_0", R.layout.activity_symbol_detail);
      sKeys.put("layout/activity_symbol_trade_0", R.layout.activity_symbol_trade);
      sKeys.put("layout/followtraders_chart_trade_lots_0", R.layout.followtraders_chart_trade_lots);
      sKeys.put("layout/fragment_buzz_cut_0", R.layout.fragment_buzz_cut);
      sKeys.put("layout/fragment_history_order_0", R.layout.fragment_history_order);
      sKeys.put("layout/fragment_limit_order_0", R.layout.fragment_limit_order);
      sKeys.put("layout/fragment_limit_order_account_manager_0", R.layout.fragment_limit_order_account_manager);
      sKeys.put("layout/fragment_market_0", R.layout.fragment_market);
      sKeys.put("layout/fragment_market_child_0", R.layout.fragment_market_child);
      sKeys.put("layout/fragment_optional_symbol_0", R.layout.fragment_optional_symbol);
      sKeys.put("layout/fragment_order_account_manager_0", R.layout.fragment_order_account_manager);
      sKeys.put("layout/fragment_order_new_0", R.layout.fragment_order_new);
      sKeys.put("layout/fragment_other_symbol_0", R.layout.fragment_other_symbol);
      sKeys.put("layout/fragment_quote_main_0", R.layout.fragment_quote_main);
      sKeys.put("layout/fragment_symbol_data_0", R.layout.fragment_symbol_data);
      sKeys.put("layout/fragment_symbol_demo_0", R.layout.fragment_symbol_demo);
      sKeys.put("layout/fragment_symbol_discuss_0", R.layout.fragment_symbol_discuss);
      sKeys.put("layout/fragment_symbol_trade_0", R.layout.fragment_symbol_trade);
      sKeys.put("layout/fragment_traderhot_0", R.layout.fragment_traderhot);
      sKeys.put("layout/symbol_demo_kline_wrapper_0", R.layout.symbol_demo_kline_wrapper);
      sKeys.put("layout/symbol_detail_brand_activity_0", R.layout.symbol_detail_brand_activity);
      sKeys.put("layout/symbol_detail_im_group_0", R.layout.symbol_detail_im_group);
      sKeys.put("layout/symbol_detail_info_0", R.layout.symbol_detail_info);
      sKeys.put("layout/symbol_detail_statistics_0", R.layout.symbol_detail_statistics);
      sKeys.put("layout/trade_activity_share_order_0", R.layout.trade_activity_share_order);
      // This key keeps the double underscore of its layout name. With a single underscore,
      // getLayoutId would return 0 for this layout's tags.
      sKeys.put("layout/trade_activity_symbol_chart__demo_landscape_0", R.layout.trade_activity_symbol_chart__demo_landscape);
      sKeys.put("layout/trade_activity_symbol_chart_landscape_0", R.layout.trade_activity_symbol_chart_landscape);
      sKeys.put("layout/trade_activity_symbol_follower_0", R.layout.trade_activity_symbol_follower);
      sKeys.put("layout/trade_activity_symbol_search_0", R.layout.trade_activity_symbol_search);
      sKeys.put("layout/trade_activity_trade_agreement_0", R.layout.trade_activity_trade_agreement);
      sKeys.put("layout/trade_fragment_custom_orders_0", R.layout.trade_fragment_custom_orders);
      sKeys.put("layout/trade_fragment_detail_bill_0", R.layout.trade_fragment_detail_bill);
      sKeys.put("layout/trade_fragment_detail_bill_header_0", R.layout.trade_fragment_detail_bill_header);
      sKeys.put("layout/trade_item_share_orders_content_0", R.layout.trade_item_share_orders_content);
      // Last of 39 keys. The count here, in layoutCodes and in the switch must stay equal, or a
      // layout will resolve in only one direction.
      sKeys.put("layout/trade_view_k_chart_0", R.layout.trade_view_k_chart);
    }
  }
}
