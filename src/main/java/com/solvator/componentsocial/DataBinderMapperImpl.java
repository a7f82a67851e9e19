/*
 * Builds data-binding objects for this module's layouts and maps layout tags back to layout
 * resource ids. In getDataBinder, an R.layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The code then switches on that number, checks the root view's tag
 * against the one string that layout must carry, and constructs the matching binding class.
 * getLayoutId works the other way, from a tag string to the R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString answers from InnerBrLookup. collectDependencies
 * returns new mapper instances from three other packages. Every table is static and filled once in
 * a static initializer, so instances of the class hold no state of their own.
 */
package com.solvator.componentsocial;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.databinding.ActivityBrandActivitiesDetailBindingImpl;
import com.solvator.componentsocial.databinding.ActivityEntranceBindingImpl;
import com.solvator.componentsocial.databinding.ActivityFansBindingImpl;
import com.solvator.componentsocial.databinding.ActivityGetMyAttentionBindingImpl;
import com.solvator.componentsocial.databinding.ActivitySearchThemeBindingImpl;
import com.solvator.componentsocial.databinding.ChartQuoteBindingImpl;
import com.solvator.componentsocial.databinding.ChartSpreadBindingImpl;
import com.solvator.componentsocial.databinding.ChartSwapBindingImpl;
import com.solvator.componentsocial.databinding.FragmentAttentionRootBindingImpl;
import com.solvator.componentsocial.databinding.FragmentBrandTraderListBindingImpl;
import com.solvator.componentsocial.databinding.FragmentCommentDetailBindingImpl;
import com.solvator.componentsocial.databinding.FragmentThemeAndAttentionBindingImpl;
import com.solvator.componentsocial.databinding.FragmentTradenotesOrderdetailsBindingImpl;
import com.solvator.componentsocial.databinding.FragmentTradenotesPraiselistBindingImpl;
import com.solvator.componentsocial.databinding.FragmentUserMainBindingImpl;
import com.solvator.componentsocial.databinding.HeaderCommentDetailBindingImpl;
import com.solvator.componentsocial.databinding.HeaderUserMainComplexBindingImpl;
import com.solvator.componentsocial.databinding.ItemSearchHotBrokerBindingImpl;
import com.solvator.componentsocial.databinding.ItemSearchTitleBindingImpl;
import com.solvator.componentsocial.databinding.LayoutBrandButtonWrapperBindingImpl;
import com.solvator.componentsocial.databinding.LayoutBrandCertificationBindingImpl;
import com.solvator.componentsocial.databinding.LayoutSignalEmptyViewBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityAddThemeBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrandBrokerBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrandListBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrandOperationManagementBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrandTraderBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBriefHistoryBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrokerBrandBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityBrokerRankSearchBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityInsertRecordBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySelectPcOrderBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySelectTimeRangBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySendLongBlogBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySendShortBlogBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySetIntroBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivitySharePictorialBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityTestBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityTopicGatherNewBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityTradingShareBindingImpl;
import com.solvator.componentsocial.databinding.SocialActivityUserCommentBindingImpl;
import com.solvator.componentsocial.databinding.SocialBannerBrandAdBindingImpl;
import com.solvator.componentsocial.databinding.SocialDialogSelectAccountBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentAttentionBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBlogsBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandActivityBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandCommentNewBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandHomeBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandHomeNewBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandQuoteBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandRankBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandReviewsBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandSignalBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBrandUserCommentUserEmptyBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentBriefIntroductionBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentFeedHomeBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentFireNewsBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentRecommendBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentSearchHistoryBindingImpl;
import com.solvator.componentsocial.databinding.SocialFragmentSearchHistoryTitleBindingImpl;
import com.solvator.componentsocial.databinding.SocialItemBannerBrandAdBindingImpl;
import com.solvator.componentsocial.databinding.SocialLayoutBrandScoreProgressBindingImpl;
import com.solvator.componentsocial.databinding.SocialLayoutBrandScoreWrapperBindingImpl;
import com.solvator.componentsocial.databinding.SocialRecommendHeadBindingImpl;
import com.solvator.componentsocial.databinding.SocialTradeViewKChartBindingImpl;
import com.solvator.componentsocial.databinding.SocialTradingShareViewBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewMultyBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewSingleBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewTwoBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewVideoBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogLabelsBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogNewsImageBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewBlogNewsVideoBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewEmojiKeyboardToolsBindingImpl;
import com.solvator.componentsocial.databinding.SocialViewHomeBriefBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a put into
 * InnerLayoutIdLookup.sKeys. Without the first put, getDataBinder returns null for that layout.
 * With the put but no case, it also returns null, because the switch has no default. Without the
 * sKeys entry, getLayoutId returns 0 for the layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 75 in alphabetical order of layout name, and none is 0.
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as a layout
   * this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYBRANDACTIVITIESDETAIL = 1;

  /**
   * Only two things about these values matter: each is positive and each is distinct.
   * INTERNAL_LAYOUT_ID_LOOKUP is keyed by R.layout id, so the order of the local numbers has no
   * effect on any lookup.
   */
  private static final int LAYOUT_ACTIVITYENTRANCE = 2;

  private static final int LAYOUT_ACTIVITYFANS = 3;

  private static final int LAYOUT_ACTIVITYGETMYATTENTION = 4;

  /**
   * If two LAYOUT_ constants shared a value, the switch in getDataBinder would have duplicate case
   * labels, which the Java compiler rejects. A clash is therefore caught at build time rather than
   * at run time.
   */
  private static final int LAYOUT_ACTIVITYSEARCHTHEME = 5;

  private static final int LAYOUT_CHARTQUOTE = 6;

  private static final int LAYOUT_CHARTSPREAD = 7;

  private static final int LAYOUT_CHARTSWAP = 8;

  /**
   * These numbers are private and never leave the class. Renumbering them changes nothing outside
   * it, provided the puts and the case labels keep referring to the same constants.
   */
  private static final int LAYOUT_FRAGMENTATTENTIONROOT = 9;

  private static final int LAYOUT_FRAGMENTBRANDTRADERLIST = 10;

  /**
   * fragment_comment_detail (11) and header_comment_detail (16) are separate layouts with separate
   * tags. A header view passed with the fragment's layout id fails the tag check instead of being
   * bound.
   */
  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 11;

  private static final int LAYOUT_FRAGMENTTHEMEANDATTENTION = 12;

  private static final int LAYOUT_FRAGMENTTRADENOTESORDERDETAILS = 13;

  private static final int LAYOUT_FRAGMENTTRADENOTESPRAISELIST = 14;

  private static final int LAYOUT_FRAGMENTUSERMAIN = 15;

  private static final int LAYOUT_HEADERCOMMENTDETAIL = 16;

  private static final int LAYOUT_HEADERUSERMAINCOMPLEX = 17;

  private static final int LAYOUT_ITEMSEARCHHOTBROKER = 18;

  private static final int LAYOUT_ITEMSEARCHTITLE = 19;

  /**
   * Each constant name is LAYOUT_ followed by the layout file name, upper-cased and with its
   * underscores removed. A file that already begins with layout_ therefore produces the doubled
   * LAYOUT_LAYOUT prefix.
   */
  private static final int LAYOUT_LAYOUTBRANDBUTTONWRAPPER = 20;

  private static final int LAYOUT_LAYOUTBRANDCERTIFICATION = 21;

  private static final int LAYOUT_LAYOUTSIGNALEMPTYVIEW = 22;

  /**
   * From here to the end, the layouts all start with social_. Sorting by the full name puts
   * social_activity_* before social_banner_*, social_dialog_* and social_fragment_*.
   */
  private static final int LAYOUT_SOCIALACTIVITYADDTHEME = 23;

  private static final int LAYOUT_SOCIALACTIVITYBRANDBROKER = 24;

  private static final int LAYOUT_SOCIALACTIVITYBRANDLIST = 25;

  private static final int LAYOUT_SOCIALACTIVITYBRANDOPERATIONMANAGEMENT = 26;

  private static final int LAYOUT_SOCIALACTIVITYBRANDTRADER = 27;

  private static final int LAYOUT_SOCIALACTIVITYBRIEFHISTORY = 28;

  private static final int LAYOUT_SOCIALACTIVITYBROKERBRAND = 29;

  private static final int LAYOUT_SOCIALACTIVITYBROKERRANKSEARCH = 30;

  private static final int LAYOUT_SOCIALACTIVITYINSERTRECORD = 31;

  private static final int LAYOUT_SOCIALACTIVITYSELECTPCORDER = 32;

  /**
   * The name keeps the resource file's spelling, select_time_rang. The tag literal and the
   * exception message in the matching case use the same spelling, and all three must stay
   * identical to the file name.
   */
  private static final int LAYOUT_SOCIALACTIVITYSELECTTIMERANG = 33;

  private static final int LAYOUT_SOCIALACTIVITYSENDLONGBLOG = 34;

  private static final int LAYOUT_SOCIALACTIVITYSENDSHORTBLOG = 35;

  private static final int LAYOUT_SOCIALACTIVITYSETINTRO = 36;

  private static final int LAYOUT_SOCIALACTIVITYSHAREPICTORIAL = 37;

  private static final int LAYOUT_SOCIALACTIVITYTEST = 38;

  private static final int LAYOUT_SOCIALACTIVITYTOPICGATHERNEW = 39;

  private static final int LAYOUT_SOCIALACTIVITYTRADINGSHARE = 40;

  private static final int LAYOUT_SOCIALACTIVITYUSERCOMMENT = 41;

  private static final int LAYOUT_SOCIALBANNERBRANDAD = 42;

  private static final int LAYOUT_SOCIALDIALOGSELECTACCOUNT = 43;

  private static final int LAYOUT_SOCIALFRAGMENTATTENTION = 44;

  private static final int LAYOUT_SOCIALFRAGMENTBLOGS = 45;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDACTIVITY = 46;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDCOMMENTNEW = 47;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDHOME = 48;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDHOMENEW = 49;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDQUOTE = 50;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDRANK = 51;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDREVIEWS = 52;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDSIGNAL = 53;

  private static final int LAYOUT_SOCIALFRAGMENTBRANDUSERCOMMENTUSEREMPTY = 54;

  private static final int LAYOUT_SOCIALFRAGMENTBRIEFINTRODUCTION = 55;

  private static final int LAYOUT_SOCIALFRAGMENTFEEDHOME = 56;

  private static final int LAYOUT_SOCIALFRAGMENTFIRENEWS = 57;

  private static final int LAYOUT_SOCIALFRAGMENTRECOMMEND = 58;

  private static final int LAYOUT_SOCIALFRAGMENTSEARCHHISTORY = 59;

  private static final int LAYOUT_SOCIALFRAGMENTSEARCHHISTORYTITLE = 60;

  private static final int LAYOUT_SOCIALITEMBANNERBRANDAD = 61;

  private static final int LAYOUT_SOCIALLAYOUTBRANDSCOREPROGRESS = 62;

  private static final int LAYOUT_SOCIALLAYOUTBRANDSCOREWRAPPER = 63;

  private static final int LAYOUT_SOCIALRECOMMENDHEAD = 64;

  private static final int LAYOUT_SOCIALTRADEVIEWKCHART = 65;

  private static final int LAYOUT_SOCIALTRADINGSHAREVIEW = 66;

  private static final int LAYOUT_SOCIALVIEWBLOGIMAGEVIEWMULTY = 67;

  private static final int LAYOUT_SOCIALVIEWBLOGIMAGEVIEWSINGLE = 68;

  private static final int LAYOUT_SOCIALVIEWBLOGIMAGEVIEWTWO = 69;

  private static final int LAYOUT_SOCIALVIEWBLOGIMAGEVIEWVIDEO = 70;

  private static final int LAYOUT_SOCIALVIEWBLOGLABELS = 71;

  private static final int LAYOUT_SOCIALVIEWBLOGNEWSIMAGE = 72;

  private static final int LAYOUT_SOCIALVIEWBLOGNEWSVIDEO = 73;

  private static final int LAYOUT_SOCIALVIEWEMOJIKEYBOARDTOOLS = 74;

  /**
   * The highest local id, 75, equals the number of layouts. It is also the initial capacity given
   * to both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout would take 76
   * and raise those capacities to match.
   */
  private static final int LAYOUT_SOCIALVIEWHOMEBRIEF = 75;

  /**
   * Maps R.layout resource ids to the local ids above. SparseIntArray keeps its int keys sorted
   * and finds them by binary search, which avoids boxing. A capacity of 75 fits every put in the
   * static block without regrowing the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Runs once, when the class is initialized, before any method can read the table. The order of
    // the puts does not matter because SparseIntArray sorts its keys. If two R.layout ids were
    // equal, the later put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_activities_detail, LAYOUT_ACTIVITYBRANDACTIVITIESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entrance, LAYOUT_ACTIVITYENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_my_attention, LAYOUT_ACTIVITYGETMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_theme, LAYOUT_ACTIVITYSEARCHTHEME);
    // Worked path: R.layout.chart_quote is stored with value 6. getDataBinder then reaches case
    // LAYOUT_CHARTQUOTE, requires the tag "layout/chart_quote_0", and returns a new
    // ChartQuoteBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_quote, LAYOUT_CHARTQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_spread, LAYOUT_CHARTSPREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_swap, LAYOUT_CHARTSWAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attention_root, LAYOUT_FRAGMENTATTENTIONROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_trader_list, LAYOUT_FRAGMENTBRANDTRADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_detail, LAYOUT_FRAGMENTCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_and_attention, LAYOUT_FRAGMENTTHEMEANDATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tradenotes_orderdetails, LAYOUT_FRAGMENTTRADENOTESORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tradenotes_praiselist, LAYOUT_FRAGMENTTRADENOTESPRAISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_main, LAYOUT_FRAGMENTUSERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_comment_detail, LAYOUT_HEADERCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_user_main_complex, LAYOUT_HEADERUSERMAINCOMPLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_broker, LAYOUT_ITEMSEARCHHOTBROKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_title, LAYOUT_ITEMSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_brand_button_wrapper, LAYOUT_LAYOUTBRANDBUTTONWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_brand_certification, LAYOUT_LAYOUTBRANDCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_signal_empty_view, LAYOUT_LAYOUTSIGNALEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_add_theme, LAYOUT_SOCIALACTIVITYADDTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_brand_broker, LAYOUT_SOCIALACTIVITYBRANDBROKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_brand_list, LAYOUT_SOCIALACTIVITYBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_brand_operation_management, LAYOUT_SOCIALACTIVITYBRANDOPERATIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_brand_trader, LAYOUT_SOCIALACTIVITYBRANDTRADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_brief_history, LAYOUT_SOCIALACTIVITYBRIEFHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_broker_brand, LAYOUT_SOCIALACTIVITYBROKERBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_broker_rank_search, LAYOUT_SOCIALACTIVITYBROKERRANKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_insert_record, LAYOUT_SOCIALACTIVITYINSERTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_select_pc_order, LAYOUT_SOCIALACTIVITYSELECTPCORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_select_time_rang, LAYOUT_SOCIALACTIVITYSELECTTIMERANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_send_long_blog, LAYOUT_SOCIALACTIVITYSENDLONGBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_send_short_blog, LAYOUT_SOCIALACTIVITYSENDSHORTBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_set_intro, LAYOUT_SOCIALACTIVITYSETINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_share_pictorial, LAYOUT_SOCIALACTIVITYSHAREPICTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_test, LAYOUT_SOCIALACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_topic_gather_new, LAYOUT_SOCIALACTIVITYTOPICGATHERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_trading_share, LAYOUT_SOCIALACTIVITYTRADINGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_activity_user_comment, LAYOUT_SOCIALACTIVITYUSERCOMMENT);
    // social_banner_brand_ad (42) and social_item_banner_brand_ad (61) are distinct layouts with
    // distinct bindings. Despite the similar names, neither id can resolve to the other's binding
    // class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_banner_brand_ad, LAYOUT_SOCIALBANNERBRANDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_dialog_select_account, LAYOUT_SOCIALDIALOGSELECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_attention, LAYOUT_SOCIALFRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_blogs, LAYOUT_SOCIALFRAGMENTBLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_activity, LAYOUT_SOCIALFRAGMENTBRANDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_comment_new, LAYOUT_SOCIALFRAGMENTBRANDCOMMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_home, LAYOUT_SOCIALFRAGMENTBRANDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_home_new, LAYOUT_SOCIALFRAGMENTBRANDHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_quote, LAYOUT_SOCIALFRAGMENTBRANDQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_rank, LAYOUT_SOCIALFRAGMENTBRANDRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_reviews, LAYOUT_SOCIALFRAGMENTBRANDREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_signal, LAYOUT_SOCIALFRAGMENTBRANDSIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brand_user_comment_user_empty, LAYOUT_SOCIALFRAGMENTBRANDUSERCOMMENTUSEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_brief_introduction, LAYOUT_SOCIALFRAGMENTBRIEFINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_feed_home, LAYOUT_SOCIALFRAGMENTFEEDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_fire_news, LAYOUT_SOCIALFRAGMENTFIRENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_recommend, LAYOUT_SOCIALFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_search_history, LAYOUT_SOCIALFRAGMENTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment_search_history_title, LAYOUT_SOCIALFRAGMENTSEARCHHISTORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_item_banner_brand_ad, LAYOUT_SOCIALITEMBANNERBRANDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_layout_brand_score_progress, LAYOUT_SOCIALLAYOUTBRANDSCOREPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_layout_brand_score_wrapper, LAYOUT_SOCIALLAYOUTBRANDSCOREWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_recommend_head, LAYOUT_SOCIALRECOMMENDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_trade_view_k_chart, LAYOUT_SOCIALTRADEVIEWKCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_trading_share_view, LAYOUT_SOCIALTRADINGSHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_image_view_multy, LAYOUT_SOCIALVIEWBLOGIMAGEVIEWMULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_image_view_single, LAYOUT_SOCIALVIEWBLOGIMAGEVIEWSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_image_view_two, LAYOUT_SOCIALVIEWBLOGIMAGEVIEWTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_image_view_video, LAYOUT_SOCIALVIEWBLOGIMAGEVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_labels, LAYOUT_SOCIALVIEWBLOGLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_news_image, LAYOUT_SOCIALVIEWBLOGNEWSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_blog_news_video, LAYOUT_SOCIALVIEWBLOGNEWSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_emoji_keyboard_tools, LAYOUT_SOCIALVIEWEMOJIKEYBOARDTOOLS);
    // This is the last put. Given distinct R.layout ids, the table now holds 75 entries, one for
    // each LAYOUT_ constant declared above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_view_home_brief, LAYOUT_SOCIALVIEWHOMEBRIEF);
  }

  /**
   * Returns a new binding for a layout whose root is a single view. There are four outcomes. A
   * layout id not in INTERNAL_LAYOUT_ID_LOOKUP returns null. A known id whose view has no tag
   * throws RuntimeException. A known id whose view has the wrong tag throws
   * IllegalArgumentException. Otherwise the method returns the binding class for that layout,
   * built from mBindingComponent and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // An id this module does not hold, for example a layout from another package, comes back as 0
    // here. The method then skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids go on to the tag check. Every constant is at least 1, so the test
    // admits exactly the layouts put into the table.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. An untagged view of a
      // foreign layout therefore gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // The type here is a plain RuntimeException, unlike the IllegalArgumentException used for
        // a wrong tag. A caller can tell a missing tag from a wrong one by the exception type
        // alone.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default label. A positive local id without a matching case falls out of
      // the switch and reaches return null.
      switch(localizedLayoutId) {
        // Every case block ends in either return or throw, so control never falls through to the
        // next label and no break statement is needed.
        case  LAYOUT_ACTIVITYBRANDACTIVITIESDETAIL: {
          // The literal is on the left of equals, so the Object-typed tag needs no cast. A tag
          // that is not a String, such as an Integer, compares false and reaches the exception
          // below instead of throwing ClassCastException.
          if ("layout/activity_brand_activities_detail_0".equals(tag)) {
            // This method keeps no cache. Calling it twice with the same view constructs two
            // separate binding objects.
            return new ActivityBrandActivitiesDetailBindingImpl(mBindingComponent, view);
          }
          // The message names the expected layout and appends the received tag, through string
          // concatenation, so the wrong value shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_brand_activities_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRANCE: {
          // The comparison is exact and case-sensitive. A tag of "Layout/activity_entrance_0",
          // with a capital L, fails String.equals and throws.
          if ("layout/activity_entrance_0".equals(tag)) {
            return new ActivityEntranceBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANS: {
          // Worked mismatch: pass R.layout.activity_fans with a view tagged
          // "layout/activity_entrance_0". The lookup gives 3, this test fails, and the exception
          // reads "The tag for activity_fans is invalid. Received: layout/activity_entrance_0".
          if ("layout/activity_fans_0".equals(tag)) {
            return new ActivityFansBindingImpl(mBindingComponent, view);
          }
          // IllegalArgumentException is unchecked, so it leaves getDataBinder without a throws
          // clause. Nothing in this class catches it.
          throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETMYATTENTION: {
          if ("layout/activity_get_my_attention_0".equals(tag)) {
            return new ActivityGetMyAttentionBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_my_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHTHEME: {
          if ("layout/activity_search_theme_0".equals(tag)) {
            return new ActivitySearchThemeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARTQUOTE: {
          // Matches the chart_quote trace in the static block: the tag must be exactly
          // "layout/chart_quote_0" before ChartQuoteBindingImpl is built.
          if ("layout/chart_quote_0".equals(tag)) {
            return new ChartQuoteBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chart_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARTSPREAD: {
          if ("layout/chart_spread_0".equals(tag)) {
            return new ChartSpreadBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chart_spread is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARTSWAP: {
          if ("layout/chart_swap_0".equals(tag)) {
            return new ChartSwapBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chart_swap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENTIONROOT: {
          if ("layout/fragment_attention_root_0".equals(tag)) {
            // Whitespace counts as well. "layout/fragment_attention_root_0" with a trailing space
            // is not equal to the literal, so it throws.
            return new FragmentAttentionRootBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attention_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDTRADERLIST: {
          if ("layout/fragment_brand_trader_list_0".equals(tag)) {
            return new FragmentBrandTraderListBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand_trader_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTDETAIL: {
          if ("layout/fragment_comment_detail_0".equals(tag)) {
            return new FragmentCommentDetailBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMEANDATTENTION: {
          if ("layout/fragment_theme_and_attention_0".equals(tag)) {
            // The DataBindingComponent is forwarded exactly as the caller passed it. The mapper
            // neither inspects nor replaces it, and a null value is forwarded unchanged.
            return new FragmentThemeAndAttentionBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_and_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADENOTESORDERDETAILS: {
          if ("layout/fragment_tradenotes_orderdetails_0".equals(tag)) {
            return new FragmentTradenotesOrderdetailsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tradenotes_orderdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADENOTESPRAISELIST: {
          if ("layout/fragment_tradenotes_praiselist_0".equals(tag)) {
            return new FragmentTradenotesPraiselistBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tradenotes_praiselist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERMAIN: {
          if ("layout/fragment_user_main_0".equals(tag)) {
            return new FragmentUserMainBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCOMMENTDETAIL: {
          if ("layout/header_comment_detail_0".equals(tag)) {
            return new HeaderCommentDetailBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERUSERMAINCOMPLEX: {
          if ("layout/header_user_main_complex_0".equals(tag)) {
            return new HeaderUserMainComplexBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_user_main_complex is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOTBROKER: {
          if ("layout/item_search_hot_broker_0".equals(tag)) {
            // The view is handed to the constructor as given. The mapper checks only its tag, not
            // its class or its children.
            return new ItemSearchHotBrokerBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot_broker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTITLE: {
          if ("layout/item_search_title_0".equals(tag)) {
            return new ItemSearchTitleBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBRANDBUTTONWRAPPER: {
          if ("layout/layout_brand_button_wrapper_0".equals(tag)) {
            return new LayoutBrandButtonWrapperBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_brand_button_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBRANDCERTIFICATION: {
          if ("layout/layout_brand_certification_0".equals(tag)) {
            return new LayoutBrandCertificationBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_brand_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNALEMPTYVIEW: {
          if ("layout/layout_signal_empty_view_0".equals(tag)) {
            // A CharSequence other than a String fails here even when its text matches, because
            // String.equals returns true only for another String.
            return new LayoutSignalEmptyViewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_signal_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYADDTHEME: {
          if ("layout/social_activity_add_theme_0".equals(tag)) {
            return new SocialActivityAddThemeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_add_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBRANDBROKER: {
          if ("layout/social_activity_brand_broker_0".equals(tag)) {
            return new SocialActivityBrandBrokerBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_brand_broker is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBRANDLIST: {
          if ("layout/social_activity_brand_list_0".equals(tag)) {
            return new SocialActivityBrandListBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_brand_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBRANDOPERATIONMANAGEMENT: {
          if ("layout/social_activity_brand_operation_management_0".equals(tag)) {
            // The tag literal and the message are both built from the layout name
            // social_activity_brand_operation_management. Renaming the layout means updating them
            // together with the put and the InnerLayoutIdLookup key.
            return new SocialActivityBrandOperationManagementBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_brand_operation_management is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBRANDTRADER: {
          if ("layout/social_activity_brand_trader_0".equals(tag)) {
            return new SocialActivityBrandTraderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_brand_trader is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBRIEFHISTORY: {
          if ("layout/social_activity_brief_history_0".equals(tag)) {
            return new SocialActivityBriefHistoryBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_brief_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBROKERBRAND: {
          if ("layout/social_activity_broker_brand_0".equals(tag)) {
            return new SocialActivityBrokerBrandBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_broker_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYBROKERRANKSEARCH: {
          if ("layout/social_activity_broker_rank_search_0".equals(tag)) {
            return new SocialActivityBrokerRankSearchBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_broker_rank_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYINSERTRECORD: {
          if ("layout/social_activity_insert_record_0".equals(tag)) {
            return new SocialActivityInsertRecordBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_insert_record is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSELECTPCORDER: {
          if ("layout/social_activity_select_pc_order_0".equals(tag)) {
            return new SocialActivitySelectPcOrderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_select_pc_order is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSELECTTIMERANG: {
          if ("layout/social_activity_select_time_rang_0".equals(tag)) {
            return new SocialActivitySelectTimeRangBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_select_time_rang is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSENDLONGBLOG: {
          if ("layout/social_activity_send_long_blog_0".equals(tag)) {
            // The long and short blog layouts are separate ids, 34 and 35. A view tagged
            // "layout/social_activity_send_short_blog_0" passed with the long layout id throws; it
            // does not fall back to the short binding.
            return new SocialActivitySendLongBlogBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_send_long_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSENDSHORTBLOG: {
          if ("layout/social_activity_send_short_blog_0".equals(tag)) {
            return new SocialActivitySendShortBlogBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_send_short_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSETINTRO: {
          if ("layout/social_activity_set_intro_0".equals(tag)) {
            return new SocialActivitySetIntroBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_set_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYSHAREPICTORIAL: {
          if ("layout/social_activity_share_pictorial_0".equals(tag)) {
            return new SocialActivitySharePictorialBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_share_pictorial is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYTEST: {
          if ("layout/social_activity_test_0".equals(tag)) {
            // The order of the case blocks has no effect on dispatch. The switch jumps straight to
            // the label equal to the local id.
            return new SocialActivityTestBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYTOPICGATHERNEW: {
          if ("layout/social_activity_topic_gather_new_0".equals(tag)) {
            return new SocialActivityTopicGatherNewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_topic_gather_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYTRADINGSHARE: {
          if ("layout/social_activity_trading_share_0".equals(tag)) {
            return new SocialActivityTradingShareBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_trading_share is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALACTIVITYUSERCOMMENT: {
          if ("layout/social_activity_user_comment_0".equals(tag)) {
            return new SocialActivityUserCommentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_activity_user_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALBANNERBRANDAD: {
          if ("layout/social_banner_brand_ad_0".equals(tag)) {
            return new SocialBannerBrandAdBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_banner_brand_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALDIALOGSELECTACCOUNT: {
          if ("layout/social_dialog_select_account_0".equals(tag)) {
            return new SocialDialogSelectAccountBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_dialog_select_account is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTATTENTION: {
          if ("layout/social_fragment_attention_0".equals(tag)) {
            return new SocialFragmentAttentionBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBLOGS: {
          if ("layout/social_fragment_blogs_0".equals(tag)) {
            return new SocialFragmentBlogsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_blogs is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDACTIVITY: {
          if ("layout/social_fragment_brand_activity_0".equals(tag)) {
            return new SocialFragmentBrandActivityBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDCOMMENTNEW: {
          if ("layout/social_fragment_brand_comment_new_0".equals(tag)) {
            return new SocialFragmentBrandCommentNewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_comment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDHOME: {
          if ("layout/social_fragment_brand_home_0".equals(tag)) {
            // social_fragment_brand_home (48) and social_fragment_brand_home_new (49) are distinct
            // layouts, and one name is a prefix of the other. Because equals compares whole
            // strings, a view of one is never wrapped in the other's binding.
            return new SocialFragmentBrandHomeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDHOMENEW: {
          if ("layout/social_fragment_brand_home_new_0".equals(tag)) {
            return new SocialFragmentBrandHomeNewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDQUOTE: {
          if ("layout/social_fragment_brand_quote_0".equals(tag)) {
            return new SocialFragmentBrandQuoteBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDRANK: {
          if ("layout/social_fragment_brand_rank_0".equals(tag)) {
            return new SocialFragmentBrandRankBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDREVIEWS: {
          if ("layout/social_fragment_brand_reviews_0".equals(tag)) {
            return new SocialFragmentBrandReviewsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDSIGNAL: {
          if ("layout/social_fragment_brand_signal_0".equals(tag)) {
            return new SocialFragmentBrandSignalBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRANDUSERCOMMENTUSEREMPTY: {
          if ("layout/social_fragment_brand_user_comment_user_empty_0".equals(tag)) {
            // Every successful branch returns a new, non-null binding. A null result from this
            // method therefore means only that the layout id was not recognized, or was recognized
            // but had no case.
            return new SocialFragmentBrandUserCommentUserEmptyBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brand_user_comment_user_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTBRIEFINTRODUCTION: {
          if ("layout/social_fragment_brief_introduction_0".equals(tag)) {
            return new SocialFragmentBriefIntroductionBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_brief_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTFEEDHOME: {
          if ("layout/social_fragment_feed_home_0".equals(tag)) {
            return new SocialFragmentFeedHomeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_feed_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTFIRENEWS: {
          if ("layout/social_fragment_fire_news_0".equals(tag)) {
            return new SocialFragmentFireNewsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_fire_news is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTRECOMMEND: {
          if ("layout/social_fragment_recommend_0".equals(tag)) {
            return new SocialFragmentRecommendBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTSEARCHHISTORY: {
          if ("layout/social_fragment_search_history_0".equals(tag)) {
            return new SocialFragmentSearchHistoryBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALFRAGMENTSEARCHHISTORYTITLE: {
          if ("layout/social_fragment_search_history_title_0".equals(tag)) {
            return new SocialFragmentSearchHistoryTitleBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment_search_history_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALITEMBANNERBRANDAD: {
          if ("layout/social_item_banner_brand_ad_0".equals(tag)) {
            return new SocialItemBannerBrandAdBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_item_banner_brand_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALLAYOUTBRANDSCOREPROGRESS: {
          // The tag is checked before construction, so a rejected view is never passed to any
          // binding constructor.
          if ("layout/social_layout_brand_score_progress_0".equals(tag)) {
            return new SocialLayoutBrandScoreProgressBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_layout_brand_score_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALLAYOUTBRANDSCOREWRAPPER: {
          if ("layout/social_layout_brand_score_wrapper_0".equals(tag)) {
            return new SocialLayoutBrandScoreWrapperBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_layout_brand_score_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALRECOMMENDHEAD: {
          if ("layout/social_recommend_head_0".equals(tag)) {
            return new SocialRecommendHeadBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_recommend_head is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALTRADEVIEWKCHART: {
          if ("layout/social_trade_view_k_chart_0".equals(tag)) {
            return new SocialTradeViewKChartBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_trade_view_k_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALTRADINGSHAREVIEW: {
          if ("layout/social_trading_share_view_0".equals(tag)) {
            return new SocialTradingShareViewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_trading_share_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGIMAGEVIEWMULTY: {
          if ("layout/social_view_blog_image_view_multy_0".equals(tag)) {
            return new SocialViewBlogImageViewMultyBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_image_view_multy is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGIMAGEVIEWSINGLE: {
          if ("layout/social_view_blog_image_view_single_0".equals(tag)) {
            return new SocialViewBlogImageViewSingleBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_image_view_single is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGIMAGEVIEWTWO: {
          if ("layout/social_view_blog_image_view_two_0".equals(tag)) {
            return new SocialViewBlogImageViewTwoBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_image_view_two is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGIMAGEVIEWVIDEO: {
          if ("layout/social_view_blog_image_view_video_0".equals(tag)) {
            // The image-view layouts multy, single, two and video occupy local ids 67 to 70. Which
            // of them is built depends only on the layoutId argument, never on the view's
            // contents.
            return new SocialViewBlogImageViewVideoBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_image_view_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGLABELS: {
          if ("layout/social_view_blog_labels_0".equals(tag)) {
            return new SocialViewBlogLabelsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGNEWSIMAGE: {
          if ("layout/social_view_blog_news_image_0".equals(tag)) {
            return new SocialViewBlogNewsImageBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_news_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWBLOGNEWSVIDEO: {
          if ("layout/social_view_blog_news_video_0".equals(tag)) {
            return new SocialViewBlogNewsVideoBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_view_blog_news_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWEMOJIKEYBOARDTOOLS: {
          if ("layout/social_view_emoji_keyboard_tools_0".equals(tag)) {
            return new SocialViewEmojiKeyboardToolsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_view_emoji_keyboard_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALVIEWHOMEBRIEF: {
          if ("layout/social_view_home_brief_0".equals(tag)) {
            // This is the final label, local id 75. A layout added later needs a new case here
            // using its own LAYOUT_ constant.
            return new SocialViewHomeBriefBindingImpl(mBindingComponent, view);
          }
          // Every case uses the same message format: the layout name, then the received tag's
          // string form.
          throw new IllegalArgumentException("The tag for social_view_home_brief is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids this module does not know, and for a positive local id that no case handles.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. It returns null for a null or empty array,
   * reads the tag from views[0] only, and throws RuntimeException if that tag is null. Its switch
   * has no labels, so a known layout with a tagged first view still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // This guard has to come first. Without it, views[0] below would throw on a null array or an
    // empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload: 0 marks a layout that is not in this module's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is consulted. The tags of any other views in the array are
      // not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Raised even though no case follows. An untagged first view of a known layout fails here
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels. None of the 75 layouts is built through this path, so after
      // a successful tag check control always reaches return null.
      switch(localizedLayoutId) {
      }
    }
    // Returned for an empty or null array, for an unknown layout, and for every known layout with
    // a tagged first view.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it turns a tag string into the R.layout id. For
   * example, "layout/chart_swap_0" yields R.layout.chart_swap. A null tag or any unlisted string,
   * such as "layout/chart_swap_1", yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means a null tag never touches InnerLayoutIdLookup. Its class
    // initialization therefore waits until a real tag is looked up.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers initialization of InnerLayoutIdLookup, so the 75-entry map
    // is built lazily on the first non-null lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives 0. This matches the 0 that SparseIntArray.get returns for an unknown
    // key, and the unboxing runs only when tmpVal is non-null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the string registered for a BR id. Only id 0 is registered, so convertBrIdToString(0)
   * gives "_all". Any other id, for example 1, gives null, which is what SparseArray.get returns
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers initialization of InnerBrLookup, which fills its one-entry table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding new instances of three mappers in a fixed order: the
   * androidx.databinding base adapters, com.chad.library, and com.solvator.basiclib.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper from the androidx.databinding.library.baseAdapters package, instantiated here
    // with no arguments.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.chad.library package. It is referenced by its fully qualified name
    // because its simple name clashes with this class.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The mapper from the com.solvator.basiclib package, again written fully qualified because
    // every such class shares the simple name DataBinderMapperImpl.
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the BR table is built only when convertBrIdToString first reads it, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only BR id this mapper can name. Every other key falls through to the null
      // that SparseArray.get returns.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag literal to its R.layout id. Each key must equal, character for character, the
   * string compared in the matching switch case; otherwise getLayoutId and getDataBinder would
   * disagree about which tag belongs to a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 75 entries. HashMap rounds 75 up to a table of 128 buckets, and with the default
     * load factor of 0.75 it resizes only past 96 entries, so the 75 puts cause no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // The first entry pairs "layout/activity_brand_activities_detail_0" with
      // R.layout.activity_brand_activities_detail. That is the same string accepted by case
      // LAYOUT_ACTIVITYBRANDACTIVITIESDETAIL.
      sKeys.put("layout/activity_brand_activities_detail_0", R.layout.activity_brand_activities_detail);
      sKeys.put("layout/activity_entrance_0", R.layout.activity_entrance);
      sKeys.put("layout/activity_fans_0", R.layout.activity_fans);
      sKeys.put("layout/activity_get_my_attention_0", R.layout.activity_get_my_attention);
      sKeys.put("layout/activity_search_theme_0", R.layout.activity_search_theme);
      sKeys.put("layout/chart_quote_0", R.layout.chart_quote);
      sKeys.put("layout/chart_spread_0", R.layout.chart_spread);
      sKeys.put("layout/chart_swap_0", R.layout.chart_swap);
      sKeys.put("layout/fragment_attention_root_0", R.layout.fragment_attention_root);
      sKeys.put("layout/fragment_brand_trader_list_0", R.layout.fragment_brand_trader_list);
      sKeys.put("layout/fragment_comment_detail_0", R.layout.fragment_comment_detail);
      sKeys.put("layout/fragment_theme_and_attention_0", R.layout.fragment_theme_and_attention);
      sKeys.put("layout/fragment_tradenotes_orderdetails_0", R.layout.fragment_tradenotes_orderdetails);
      sKeys.put("layout/fragment_tradenotes_praiselist_0", R.layout.fragment_tradenotes_praiselist);
      sKeys.put("layout/fragment_user_main_0", R.layout.fragment_user_main);
      sKeys.put("layout/header_comment_detail_0", R.layout.header_comment_detail);
      sKeys.put("layout/header_user_main_complex_0", R.layout.header_user_main_complex);
      sKeys.put("layout/item_search_hot_broker_0", R.layout.item_search_hot_broker);
      sKeys.put("layout/item_search_title_0", R.layout.item_search_title);
      sKeys.put("layout/layout_brand_button_wrapper_0", R.layout.layout_brand_button_wrapper);
      sKeys.put("layout/layout_brand_certification_0", R.layout.layout_brand_certification);
      sKeys.put("layout/layout_signal_empty_view_0", R.layout.layout_signal_empty_view);
      sKeys.put("layout/social_activity_add_theme_0", R.layout.social_activity_add_theme);
      sKeys.put("layout/social_activity_brand_broker_0", R.layout.social_activity_brand_broker);
      sKeys.put("layout/social_activity_brand_list_0", R.layout.social_activity_brand_list);
      // The key repeats the full layout name, with the "layout/" prefix and the "_0" suffix,
      // exactly as the operation-management case compares it.
      sKeys.put("layout/social_activity_brand_operation_management_0", R.layout.social_activity_brand_operation_management);
      sKeys.put("layout/social_activity_brand_trader_0", R.layout.social_activity_brand_trader);
      sKeys.put("layout/social_activity_brief_history_0", R.layout.social_activity_brief_history);
      sKeys.put("layout/social_activity_broker_brand_0", R.layout.social_activity_broker_brand);
      sKeys.put("layout/social_activity_broker_rank_search_0", R.layout.social_activity_broker_rank_search);
      sKeys.put("layout/social_activity_insert_record_0", R.layout.social_activity_insert_record);
      sKeys.put("layout/social_activity_select_pc_order_0", R.layout.social_activity_select_pc_order);
      sKeys.put("layout/social_activity_select_time_rang_0", R.layout.social_activity_select_time_rang);
      sKeys.put("layout/social_activity_send_long_blog_0", R.layout.social_activity_send_long_blog);
      sKeys.put("layout/social_activity_send_short_blog_0", R.layout.social_activity_send_short_blog);
      sKeys.put("layout/social_activity_set_intro_0", R.layout.social_activity_set_intro);
      sKeys.put("layout/social_activity_share_pictorial_0", R.layout.social_activity_share_pictorial);
      sKeys.put("layout/social_activity_test_0", R.layout.social_activity_test);
      sKeys.put("layout/social_activity_topic_gather_new_0", R.layout.social_activity_topic_gather_new);
      sKeys.put("layout/social_activity_trading_share_0", R.layout.social_activity_trading_share);
      sKeys.put("layout/social_activity_user_comment_0", R.layout.social_activity_user_comment);
      sKeys.put("layout/social_banner_brand_ad_0", R.layout.social_banner_brand_ad);
      sKeys.put("layout/social_dialog_select_account_0", R.layout.social_dialog_select_account);
      sKeys.put("layout/social_fragment_attention_0", R.layout.social_fragment_attention);
      sKeys.put("layout/social_fragment_blogs_0", R.layout.social_fragment_blogs);
      sKeys.put("layout/social_fragment_brand_activity_0", R.layout.social_fragment_brand_activity);
      sKeys.put("layout/social_fragment_brand_comment_new_0", R.layout.social_fragment_brand_comment_new);
      sKeys.put("layout/social_fragment_brand_home_0", R.layout.social_fragment_brand_home);
      sKeys.put("layout/social_fragment_brand_home_new_0", R.layout.social_fragment_brand_home_new);
      sKeys.put("layout/social_fragment_brand_quote_0", R.layout.social_fragment_brand_quote);
      sKeys.put("layout/social_fragment_brand_rank_0", R.layout.social_fragment_brand_rank);
      sKeys.put("layout/social_fragment_brand_reviews_0", R.layout.social_fragment_brand_reviews);
      sKeys.put("layout/social_fragment_brand_signal_0", R.layout.social_fragment_brand_signal);
      sKeys.put("layout/social_fragment_brand_user_comment_user_empty_0", R.layout.social_fragment_brand_user_comment_user_empty);
      sKeys.put("layout/social_fragment_brief_introduction_0", R.layout.social_fragment_brief_introduction);
      sKeys.put("layout/social_fragment_feed_home_0", R.layout.social_fragment_feed_home);
      sKeys.put("layout/social_fragment_fire_news_0", R.layout.social_fragment_fire_news);
      sKeys.put("layout/social_fragment_recommend_0", R.layout.social_fragment_recommend);
      sKeys.put("layout/social_fragment_search_history_0", R.layout.social_fragment_search_history);
      sKeys.put("layout/social_fragment_search_history_title_0", R.layout.social_fragment_search_history_title);
      sKeys.put("layout/social_item_banner_brand_ad_0", R.layout.social_item_banner_brand_ad);
      sKeys.put("layout/social_layout_brand_score_progress_0", R.layout.social_layout_brand_score_progress);
      sKeys.put("layout/social_layout_brand_score_wrapper_0", R.layout.social_layout_brand_score_wrapper);
      sKeys.put("layout/social_recommend_head_0", R.layout.social_recommend_head);
      sKeys.put("layout/social_trade_view_k_chart_0", R.layout.social_trade_view_k_chart);
      sKeys.put("layout/social_trading_share_view_0", R.layout.social_trading_share_view);
      sKeys.put("layout/social_view_blog_image_view_multy_0", R.layout.social_view_blog_image_view_multy);
      sKeys.put("layout/social_view_blog_image_view_single_0", R.layout.social_view_blog_image_view_single);
      sKeys.put("layout/social_view_blog_image_view_two_0", R.layout.social_view_blog_image_view_two);
      sKeys.put("layout/social_view_blog_image_view_video_0", R.layout.social_view_blog_image_view_video);
      sKeys.put("layout/social_view_blog_labels_0", R.layout.social_view_blog_labels);
      sKeys.put("layout/social_view_blog_news_image_0", R.layout.social_view_blog_news_image);
      sKeys.put("layout/social_view_blog_news_video_0", R.layout.social_view_blog_news_video);
      sKeys.put("layout/social_view_emoji_keyboard_tools_0", R.layout.social_view_emoji_keyboard_tools);
      // The last of the 75 keys. Together with INTERNAL_LAYOUT_ID_LOOKUP, this map covers the same
      // set of layouts in the opposite direction.
      sKeys.put("layout/social_view_home_brief_0", R.layout.social_view_home_brief);
    }
  }
}
