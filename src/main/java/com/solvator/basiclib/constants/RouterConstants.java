/*
 * Route path strings for screens, dialogs, fragments and services, each starting with a slash and
 * a first segment naming its group: trade, social, chat, user, app, followtraders, base, track or
 * log. Treat each value as an exact identifier, since case, underscores and spelling are all part
 * of it. As public static final Strings set from literals they are compile-time constants inlined
 * into every class that uses them, so changing a value needs those classes recompiled. Every
 * current value is distinct.
 */
package com.solvator.basiclib.constants;

public class RouterConstants {


    public static final String tradeProfitAndLoss = "/trade/profit_and_loss";
    public static final String socialAddThemesAct = "/social/add_themes_act";
    public static final String tradeSymbolOrder = "/trade/symbol_order";
    public static final String socialSubComment = "/social/sub_comment";
    public static final String tradeHistoryOrder = "/trade/history_order";
    public static final String socialSetBrand = "/social/set_brand";
    public static final String tradeBuzzOrderDetail = "/trade/buzz_order_detail";
    public static final String socialSetBrandIntro = "/social/set_brand_intro";
    public static final String tradeSymbol = "/trade/symbol";
    public static final String socialSetBrandItem = "/social/set_brand_item";
    public static final String tradeSymbolDiscuss = "/trade/symbol/discuss";
    public static final String socialUserComment = "/social/user_comment";
    public static final String tradeSymbolTrade = "/trade/symbol/trade";
    public static final String socialBrokerBrandNew = "/social/broker_brand_new";
    public static final String tradeNewOrderAccountManager = "/trade/neworder_account_manager";
    public static final String socialBrandActivitiesDetail = "/social/brand_activities_detail";
    public static final String tradeSymbolDetail = "/trade/symbol_detail";
    public static final String socialBrandOperationManagement = "/social/brand_operation_management";
    /**
     * The trade, social and user groups each have a path ending in /service; only the first
     * segment tells them apart.
     */
    public static final String tradeService = "/trade/service";
    public static final String socialBrandBriefHistory = "/social/brand_brief_history";
    public static final String chatFindTeam = "/chat/find_team";
    public static final String socialSharePictorial = "/social/share_pictorial";
    public static final String chatMessageSetting = "/chat/message_setting";
    public static final String socialBrandRank = "/social/brand_rank";
    public static final String userPushSetting = "/user/push_setting";
    public static final String socialBrokerSearch = "/social/broker_search";
    public static final String chatChat = "/chat/chat";
    public static final String socialService = "/social/service";
    /**
     * Paths may have three segments, as /chat/search/all and /chat/contact/more do; the first
     * segment still names the group.
     */
    public static final String chatSearchAll = "/chat/search/all";
    public static final String userGlobalLogin = "/user/global_login";
    public static final String chatNewConversation = "/chat/new_conversation";
    public static final String userSuggestionFeedback = "/user/suggestionfeedback";
    public static final String chatConversationInfo = "/chat/conversation_info";
    public static final String userSetNick = "/user/set_nick";
    public static final String chatGroupQrCode = "/chat/group_qr_code";
    public static final String userArea = "/user/area";
    /**
     * The value reads edite_group_info, and chatGroupAnnouncement below reads group_annoucement;
     * the constant names differ from the strings, so search by the value when tracing a route.
     */
    public static final String chatEditGroupInfo = "/chat/edite_group_info";
    /**
     * These user paths with a followstar middle segment belong to the user group, not to the
     * separate followtraders group.
     */
    public static final String userFollowstarHome = "/user/followstar/home";
    public static final String chatGroupInfoDetail = "/chat/group_info_detail";
    public static final String userFollowstarFriendList = "/user/followstar/friend_list";
    public static final String chatGroupAnnouncement = "/chat/group_annoucement";
    public static final String userVerifyCode = "/user/verify_code";
    public static final String chatContactMore = "/chat/contact/more";
    public static final String userRegister = "/user/register";
    public static final String chatGroupMemberList = "/chat/group_member_list";
    public static final String userSetPassword = "/user/set_password";
    public static final String chatAddGroupMember = "/chat/add_group_member";
    public static final String userBindInfo = "/user/bind_info";
    public static final String chatApplyGroupInfo = "/chat/apply_group_info";
    public static final String userBindAccount = "/user/bind_account";
    public static final String chatGroupNotification = "/chat/group_notification";
    public static final String userVerifyWeb = "/user/verify_web";
    public static final String appScreenshot = "/app/screenshot";
    /**
     * Most followtraders paths end in _activity, but traderdetail, setFollow, mam, pay_web,
     * follow_detail and trade_signalscreening do not.
     */
    public static final String followTradersTraderDetail = "/followtraders/traderdetail";
    /**
     * userResetPassword (/user/reset_password) and userResetPwd (/user/reset_pwd) are two
     * different paths despite their similar names.
     */
    public static final String userResetPassword = "/user/reset_password";
    public static final String appMainFragment = "/app/mainFragment";
    public static final String followTradersSetFollow = "/followtraders/setFollow";
    public static final String userScanQrCodeActivity = "/user/scanQRCodeActivity";
    public static final String appRegisterDialog = "/app/registerDialog";
    public static final String followTradersMam = "/followtraders/mam";
    public static final String userLastLogin = "/user/last_login";
    public static final String appSplashActivity = "/app/splashActivity";
    public static final String followTradersPayWeb = "/followtraders/pay_web";
    public static final String userOpenAccountWeb = "/user/open_account_web";
    /**
     * App group paths mostly use camel case such as guideActivity, while band_list_dialog and
     * welcomeLogin_register use underscores; note the value reads band, not brand.
     */
    public static final String appGuideActivity = "/app/guideActivity";
    public static final String followTradersFollowDetail = "/followtraders/follow_detail";
    public static final String userBindPhoneOrEmail = "/user/bind_phone_or_email";
    public static final String appUserGiftDialog = "/app/userGiftDialog";
    public static final String followTradersSubscribeCancelSms = "/followtraders/subscribe_cancel_sms_activity";
    public static final String userBindPhoneDialog = "/user/bind_phone_dialog";
    public static final String appGlobalCommonDialog = "/app/globalCommonDialog";
    public static final String followTradersTradeSignalScreening = "/followtraders/trade_signalscreening";
    public static final String userChangeBindPhoneOrEmail = "/user/change_bind_phone_or_email";
    public static final String appBandListDialog = "/app/band_list_dialog";
    public static final String followTradersArrangement = "/followtraders/arrangement_activity";
    public static final String userForgetPwd = "/user/forget_pwd";
    public static final String appWelcomeLoginRegister = "/app/welcomeLogin_register";
    public static final String followTradersCreateChangeGroup = "/followtraders/create_change_group_activity";
    public static final String userResetPwd = "/user/reset_pwd";
    /**
     * Base group values mix styles: normalWebActivity starts lower case while
     * RouterBrowserActivity and CancelAccountSuccessActivity start upper case, and the case is
     * part of the string.
     */
    public static final String baseNormalWebActivity = "/base/normalWebActivity";
    public static final String followTradersGroupManagement = "/followtraders/group_management_activity";
    public static final String userChooseUrl = "/user/choose_url";
    public static final String baseSimplePlayerActivity = "/base/simplePlayerActivity";
    public static final String followTradersChooseDealer = "/followtraders/choose_dealer_activity";
    public static final String userPrivacySecurity = "/user/privacy_security";
    public static final String baseRouterBrowserActivity = "/base/RouterBrowserActivity";
    public static final String followTradersAddSignal = "/followtraders/addsignal_activity";
    public static final String userSettingTrade = "/user/setting_trade";
    public static final String baseCancelAccountSuccess = "/base/CancelAccountSuccessActivity";
    public static final String socialBlogSearch = "/social/blogSearch";
    public static final String userSettingNotification = "/user/setting_notification";
    /**
     * The /trade/fragment/ prefix is shared by five constants, all in the same three-segment form.
     */
    public static final String tradeFragmentCustomOrder = "/trade/fragment/customorder";
    public static final String socialSendBlog = "/social/sendBlog";
    /**
     * The value has an upper-case part, setting_AccountBlocked, which must be matched as written.
     */
    public static final String userSettingAccountBlocked = "/user/setting_AccountBlocked";
    public static final String tradeFragmentLimitTransaction = "/trade/fragment/limit_transaction";
    public static final String socialSendLongBlog = "/social/sendLongBlog";
    public static final String userSettingActivity = "/user/setting_activity";
    public static final String tradeFragmentMarketTransaction = "/trade/fragment/market_transaction";
    public static final String socialFansAndAttention = "/social/fansandattention";
    public static final String userSettingAccount = "/user/setting_account";
    /**
     * Differs from tradeSymbolDetail only by the _new suffix; the two are separate routes, as
     * socialFansAndAttention and socialFansAndAttentionNew are.
     */
    public static final String tradeSymbolDetailNew = "/trade/symbol_detail_new";
    public static final String socialFans = "/social/fans";
    public static final String userService = "/user/service";
    public static final String tradeSymbolChart = "/trade/symbol_chart";
    public static final String socialTopicGather = "/social/topicgather";
    public static final String userAccountApply = "/user/account_apply_activity";
    public static final String tradeSymbolChartDemo = "/trade/symbol_chart_demo";
    public static final String socialDetailWeb = "/social/detailWebActivity";
    public static final String userPersonalEdit = "/user/personal_edit";
    public static final String tradeNewSymbolTrade = "/trade/new_symbol_trade";
    public static final String socialEntrance = "/social/entranceActivity";
    public static final String socialTradingShare = "/social/trading_share";
    /**
     * Its value /trade/symbol_trade is a different string from tradeSymbolTrade's
     * /trade/symbol/trade.
     */
    public static final String tradeSymbolUnderscoreTrade = "/trade/symbol_trade";
    public static final String socialBlogSyncDialog = "/social/blog_synchronize_dialog_act";
    public static final String socialLiveNewsShare = "/social/live_news_share";
    public static final String tradeShareOrders = "/trade/share_orders";
    public static final String socialSearchTheme = "/social/search_theme_activity";
    public static final String socialBrandTrader = "/social/brand_trader";
    public static final String tradeFragmentSubscribeDetailOrder = "/trade/fragment/subscribedetailorder";
    public static final String socialFansAndAttentionNew = "/social/fansandattention_new";
    /**
     * Sole constant in the track group; the log group a few lines below likewise holds one
     * constant.
     */
    public static final String trackService = "/track/service";
    public static final String tradeFragmentSubscribeDetailBill = "/trade/fragment/subscribedetailbill";
    public static final String socialInsertTradeRecord = "/social/insert_trade_record_act";
    public static final String logDatadog = "/log/Datadog";
    public static final String tradeNewOrder = "/trade/neworder";
    /**
     * The value reads select_time_rang_act; as with the chat spellings above, use the value
     * exactly as written.
     */
    public static final String socialSelectTimeRange = "/social/select_time_rang_act";
    public static final String tradeSymbolGather = "/trade/symbol_gather";
    /**
     * Group prefixes are interleaved through the list rather than kept together, so check the
     * whole file for an equal value before adding a path.
     */
    public static final String socialSelectPcOrder = "/social/select_pc_order_act";

}
