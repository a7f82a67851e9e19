/*
 * Holds the string constants passed as page paths, button labels, event names and property keys
 * when analytics events are recorded. The interface declares no methods, so every member is an
 * implicitly public static final String. The values take a few forms: slash-separated page paths,
 * bare labels, CamelCase event names, snake_case keys, templates with numbered format specifiers
 * that callers fill through String.format, and pairs joined by a comma with an English path before
 * a Chinese one. Each value is a compile-time constant, so javac copies it into every class that
 * reads it, and a changed value only reaches callers after they are recompiled too.
 */
package com.solvator.basiclib.sensor;

/**
 *  description: 神策路径
 */
public interface SensorPath {
    /**
     * Values in this group are bare labels with no slash, while the page paths further down start
     * with "/"; the two forms are mixed throughout the interface, so only a value's form, not
     * where it sits, shows which kind it is.
     */
    String OPERATION_IMAGE_CLICK = "运营图片点击";

    String FEED_AVATAR_NICKNAME = "信息流-微博头像/昵称";
    /**
     * WEIBO_DETAIL_VIEW, WEIBO_DETAIL and WEIBO_DETAIL_PAGE hold the same text; equal string
     * constants are interned, so they compare equal under both equals and ==, and a recorded value
     * cannot show which of the three a caller used.
     */
    String WEIBO_DETAIL_VIEW = "微博详情页";
    String TWITTER = "Twitter";

    /**
     * 发现页-热点
     */
    String FIND_PAGE_FIND_HOT = "/首页/发现/热门";
    /**
     * 发现页-动态
     */
    String FIND_PAGE_FIND_FEED = "/首页/发现/动态";

    /**
     * The account display-page values have no leading slash, while MARKET_ORDER and LIMIT_ORDER
     * start with one; whole-string matching treats "展示页/账户/订阅" and "/展示页/账户/订阅" as different
     * paths, so the slash must be kept exactly as written.
     */
    String  ACCOUNT_SUBSCRIBE="展示页/账户/订阅";
    String  ACCOUNT_SCORE="展示页/账户/评分";
    String  ACCOUNT_CHART="展示页/账户/图表";
    String  ACCOUNT_ORDER="展示页/账户/订单";
    String  MARKET_ORDER="/交易首页/品种交易竖屏页/市价成交";
    String  LIMIT_ORDER="/交易首页/品种交易竖屏页/限价成交";


    String  SUBSCRIBE_SEARCH="展示页/订阅/搜索";
    String  SUBSCRIBE_AVAILABLE="展示页/订阅/可用";
    String  SUBSCRIBE_UNAVAILABLE="展示页/订阅/不可用";

    String  CONFIRM="确定";
    String  CANCEL="取消";
    String  SWITCH_ACTION="切换";

    /**
     * These are display names for platforms, while the SHARE_* constants further down carry
     * separate CamelCase values for the same platforms; WECHAT is "微信" whereas SHARE_WECHAT is
     * "FMSharePlateformWechat", so the two sets cannot stand in for each other.
     */
    String  QQ="QQ";
    String  WECHAT="微信";
    String  WEIBO="微博";
    String  FACEBOOK="Facebook";
    String  TELEGRAM="Telegram";
    String  WHATSAPP="Whatsapp";
    String FACEBOOK_MESSENGER = "FacebookMessager";
    String LINE = "Line";
    String SYSTEM_EMAIL = "SystemEmail";

    /**
     * HOME_PAGE_PATH and HOME_PAGE_NAME differ only by the leading slash, which separates the path
     * form from the label form of the same word.
     */
    String  HOME_PAGE_PATH="/首页";
    String  HOME_PAGE_NAME="首页";//首页页面名称
    String  discover_refer="动态";

    String BROKER_POPUP_CLICK = "交易商入驻弹窗";
    String TRADE_AD = "TradeAD";
    String TRADE_AD_CLOSE = "TradeADClose";
    String ADD_SIGNAL = "添加信号";

    String IM = "IM";
    String TRADING_ORDER_OTHER = "TradingOrderOther";
    String TRADING_PENDING_ORDER_OTHER = "TradingPendingOrderOther";
    String TRADING_PENDING_ORDER_API = "TradingPendingOrderAPI";
    String TRADING_PENDING_ORDER_DEMO = "TradingPendingOrderDemo";

    /**
     * Holds exactly the value of ACCOUNT_ORDER, so the two constants are equal under == and equals
     * and produce identical recorded text.
     */
    String ACCOUNT_ORDER_FRAG = "展示页/账户/订单";

    String NAV_BAR_SWITCH_TO_HOME = "NavBarSwitchToHome";
    String NAV_BAR_SWITCH_TO_ACCOUNT = "NavBarSwitchToAccount";
    String ACCOUNT_GOHOME_EVENT = "展示页/账户/去主页";
    String ACCOUNT_BROKER_EVENT = "展示页/账户的交易商";
    String ACCOUNT_GROWTH_CHART_EVENT = "展示页/账户/图表/成长";
    String ACCOUNT_NET_BALANCE_CHART_EVENT = "展示页/账户/图表/净值余额";
    String ACCOUNT_WEEKLY_PROFIT_CHART_EVENT = "展示页/账户/图表/每周收益";
    String ACCOUNT_SYMBOL_PREFERENCE_CHART_EVENT = "展示页/账户/图表/品种偏好";
    String ACCOUNT_VOLUME_CHART_EVENT = "展示页/账户/图表/交易量";
    String ACCOUNT_HOLDING_TIME_CHART_EVENT = "展示页/账户/图表/持仓时间";

    //订单
    String ORDER_PENDING_ORDER_DELETE = "OrderPendingOrderDelete";
    String ORDER_PENDING_ORDER_DETAIL_DELETE = "OrderPendingOrderDetailDelete";
    String ORDER_PENDING_ORDER_DETAIL_SLTP = "OrderPendingOrderDetailSLTP";

    String ORDER_POSITION_SYMBOL = "OrderPositionSymbol";
    String ORDER_POSITION_CLOSE_ALL = "OrderPositionClossAll";
    String ORDER_POSITION_CLOSE = "OrderPositionClose";
    String ORDER_POSITION_SLTP = "OrderPositionSLTP";
    String ORDER_POSITION_ORDER = "OrderPositionOrder";
    String ORDER_POSITION_TRADE = "OrderPositionTrade";
    String ORDER_POSITION_DETAIL_SLTP = "OrderPositionDetailSLTP";
    String ORDER_POSITION_DETAIL_TRADE = "OrderPositionDetailTrade";
    String ORDER_POSITION_DETAIL_CLOSE = "OrderPositionDetailClose";

    /**
     * The order pages here sit under "/订单/", while ORDER_PAGE, PENDING_ORDER_PAGE and
     * HISTORY_ORDER_PAGE2 further down sit under "/交易/订单/"; the two groups share no prefix, so a
     * prefix match on one never selects the other.
     */
    String POSITION_PAGE = "/订单/头寸";
    String HISTORY_ORDER_PAGE = "/订单/历史订单";
    String PENDING_ORDER = "/订单/挂单";
    String POSITION_ORDER = "头寸/按订单";
    String POSITION_SYMBOL = "头寸/按品种";
    String CLOSE_ALL_POSITION = "头寸/品种/平仓全部";
    String POSITION_TRADE = "订单/头寸/交易";
    String POSITION_DETAIL_TRADE = "订单/头寸/详情/交易";
    String POSITION_STOP_LOSS = "订单/头寸/止损止盈";
    String POSITION_DETAIL_STOP_LOSS = "订单/头寸/详情/止损止盈";
    String POSITION_CLOSE = "订单/头寸/平仓";
    String POSITION_DETAIL_CLOSE = "订单/头寸/详情/平仓";
    String PENDING_ORDER_DELETE = "订单/挂单/删除";
    String PENDING_ORDER_DETAIL_DELETE = "订单/挂单/详情/删除";
    String PENDING_ORDER_EDIT = "订单/挂单/详情/编辑";
    String PENDING_ORDER_DETAIL_STOP_LOSS = "订单/挂单/详情/止损止盈";

    String ORDER_LABEL = "订单";
    String ORDER_TOP_RIGHT = "订单(右上角)";
    String ORDER_HISTORY_SHARE = "OrderHistoryShare";

    String FEED = "信息流";
    /**
     * OTHER, ALL_VARIETY, PAGE_OTHER and TAB_OTHER all hold "其他" and are therefore
     * indistinguishable once recorded.
     */
    String OTHER = "其他";
    String ORDER_FULLSCREEN = "全屏";


    //我的
    String MINE_ROOT = "/我的";
    String TRADE_SETTING = "/我的/交易设置";
    String MINE_SETTING = "/我的/设置";
    String FOLLOW = "/我的/关注页";



    String MINE_LABEL = "我的";
    String FCOIN_TOP_RIGHT_CLICK_MY_FCOIN = "F币(右上角)";
    String MY_FCOIN = "我的F币";
    String MINE_MY_DATA_STATS = "/我的/数据统计";
    String MINE_INVITE_FRIENDS = "/我的/邀请好友";
    String MINE_TRADE_REPORT = "/我的/交易报表";
    String MINE_MY_ACCOUNT_PAGE = "/我的/我的账户页";
    String FCOIN_LOGGED_OUT = "/我的-未登录/F币";
    String MINE_ADD_ACCOUNT_LOGGED_OUT = "/我的-未登录/添加账户";
    String MINE_LOGIN_NOW_LOGGED_OUT = "/我的-未登录/立即登录";
    String MINE_APPLY_SERVICE_FEE = "/我的/跟随管理/我的服务费/申请服务费";
    String ACCOUNT_RISK_CONTROL = "/我的/跟随管理/账户风控";
    String ACCOUNT_CONNECT_FOLLOWME = "与 FOLLOWME 连接";
    String INVESTOR_FOLLOW_MANAGE = "/我的/投资人/跟随管理";

    /**
     * Template with one explicit-index specifier: String.format(FOLLOW_RISK_ITEM, "A") yields
     * "/我的/跟随管理/跟随风控/A"; formatting with no argument throws MissingFormatArgumentException, and
     * using the constant unformatted keeps the literal "%1$s" in the text.
     */
    String FOLLOW_RISK_ITEM = "/我的/跟随管理/跟随风控/%1$s";
    String SHARE_APP = "/我的/分享App";

    String FOLLOWER_ORDER_ITEM = "/我的/跟随管理/跟随者订单/%1$s";
    String SERVICE_FEE_APPLY_RECORD = "/我的/跟随管理/我的服务费/申请记录";
    String SERVICE_FEE_CALC_NOTE = "/我的/跟随管理/我的服务费/服务费核算说明";
    /**
     * String.format(MINE_ITEM, "设置") gives "/我的/设置", the same string as MINE_SETTING, so the
     * template and the fixed constant can produce identical paths.
     */
    String MINE_ITEM = "/我的/%1$s";

    String MY_TRADE_ORDER = "/我的/交易订单/%1$s";
    String MY_TRADE_HISTORY = "/我的/交易订单/历史";

    String ALL_VARIETY = "其他";


    //行情
    String MARKET_TAB = "行情";
    /**
     * String.format(MARKET_ITEM, "外汇") gives "/交易/行情/外汇", equal to MARKET_PAGE + "外汇" and to
     * FOREX_HOME, so the template, concatenation and the fixed constant all meet on one value.
     */
    String MARKET_ITEM = "/交易/行情/%1$s";

    String MARKET_ORDER_TAB = "下单/市价成交TAB";
    String MARKET_ORDER_ITEM = "/交易/行情/下单/市价/%1$s";

    String PENDING_ORDER_TAB = "下单/限价成交TAB";
    String PENDING_ORDER_ITEM = "/交易/行情/下单/挂单/%1$s";

    //订单
    String ORDER_PAGE = "/交易/订单";
    /**
     * String.format(ORDER_ITEM, "挂单") yields "/交易/订单/挂单", the same text as PENDING_ORDER_PAGE.
     */
    String ORDER_ITEM = "/交易/订单/%1$s";

    String MARKET_CHART_ITEM = "/交易/行情/图表/%1$s";

    String PENDING_ORDER_PAGE = "/交易/订单/挂单";
    String HISTORY_ORDER_PAGE2 = "/交易/订单/历史";
    String CHART_PAGE = "/交易/图表";
    /**
     * Of the "/交易" page constants here, only this one ends in a slash, so a segment can be
     * appended directly; ORDER_PAGE and CHART_PAGE need "/" added before a segment to reach the
     * shape ORDER_ITEM and CHART_ITEM produce.
     */
    String MARKET_PAGE = "/交易/行情/";

    /**
     * Values such as "account_index", "user_identity" and "broker_id" are lower-case identifiers
     * with underscores rather than paths or display text; renaming a constant changes nothing that
     * is sent, but changing its text changes the key every caller records.
     */
    String SWITCH_TAB = "switch";
    String ACCOUNT_INDEX = "account_index";
    String SUBSCRIBER_LIST = "个人主页-账户-订阅者列表";
    String VISITOR_LIST = "个人主页-主页-访客列表";
    String FOLLOWER_LIST = "个人主页-账户-跟随列表";
    String USER_IDENTITY = "user_identity";
    String BROKER_NAME = "broker_name";
    String BROKER_ID = "broker_id";
    /**
     * Each share value is the text "FMSharePlateform" followed by a platform part, but that part
     * is not the display name above: "FMSharePlateform" + WEIBO gives "FMSharePlateform微博", not
     * SHARE_SINA, so display names and share values must be paired constant by constant.
     */
    String SHARE_WECHAT = "FMSharePlateformWechat";
    String SHARE_SINA = "FMSharePlateformSina";
    String SHARE_QQ = "FMSharePlateformQQ";
    String SHARE_FACEBOOK = "FMSharePlateformFacebook";
    String SHARE_TWITTER = "FMSharePlateformTwitter";
    String SHARE_TELEGRAM = "FMSharePlateformTelegram";
    String SHARE_WHATSAPP = "FMSharePlateformWhatsapp";
    String SHARE_FACEBOOK_MESSENGER = "FMSharePlateformFacebookMessager";
    String SHARE_LINE = "FMSharePlateformLine";

    String SHARE_SAVE_TO_PHONE = "FMSharePlateformSaveToPhone";
    String SHARE_UNKNOWN = "FMSharePlateformUnknow";
    String SHARE_COPY_LINK = "FMSharePlateformCopyLink";
    String SHARE_OTHER = "FMSharePlateformOther";
    String SHARE_SYSTEM_EMAIL = "FMSharePlateformSystemEmail";
    String SHARE_SYSTEM_MESSAGE = "FMSharePlateformSystemMessage";

    String BROKER_ACCOUNT = "broker_account";
    String USING_LANGUAGE = "using_language";
    String TRADE_ENVIRONMENT = "交易环境";
    String COMPREHENSIVE = "综合";
    String PERFORMANCE = "战绩";
    String INTRO = "简介";
    String ANALYSIS = "分析";
    String COMMENT_DETAIL_PAGE = "/评论详情页";
    String ACCOUNT_PAGE_SHARE = "展示页/账户页/分享";
    String TOPIC_OWNER = "题主";
    String TOPIC_DETAILS_PAGE_VISIT = "topic_details_page_visit";
    String BLOG_ID = "blog_id";
    String TRADE_ACCOUNT_PAGE = "交易账户页面";
    String LANGUAGE_CHINESE = "中文";
    String LANGUAGE_ENGLISH = "英文";
    String LANGUAGE_TRADITIONAL = "繁体";

    /**
     * This message-centre path ends in a slash, so a caller can append an item without a
     * separator, for example SYSTEM_MESSAGE_PATH + "7" gives "/消息中心/系统消息/7".
     */
    String SYSTEM_MESSAGE_PATH = "/消息中心/系统消息/";

    String BRAND_PAGE_VISIT = "brand_page_visit";

    String GO_LOGIN = "去登录-登录";

    String STATUS = "status";

    String CLICK_CONTENT = "click_content";

    String SWITCH_CURRENT_TRADE_ACCOUNT = "交易首页/切换账户/连接交易账户";

    String ACCOUNT_MANGE = "/账户管理/";

    String UPDATE_PASSWORD = "/账户管理/更新密码";

    String APP_HOME = "app首页";

    String TRADE_HOME = "/交易首页";

    String ORDER_NO_ACCOUNT = "/交易首页/订单-无可用账户";

    String INDEX_HOME = "/交易/行情/指数";

    String FOREX_HOME = "/交易/行情/外汇";

    String PRECIOUS_METALS_HOME = "/交易/行情/贵金属";

    String CRUDE_OIL_HOME = "/交易/行情/原油";

    String TRADE_FEED = "/交易/交易动态";

    String WEIBO_LIST_PAGE = "微博列表页";

    String TABRE_RECOMMEND_TOP_LEFT = "推荐(左上角)";

    String TABRE_FOLLOW_TOP_LEFT = "关注(左上角)";

    String TABRE_DISCOVER_TOP_LEFT = "发现(左上角)";

    /**
     * FEATURED_WEIBO + "42" and String.format(FEATURED_WEIBO_ITEM, "42") both give
     * "/消息中心/精选微博/42"; HOT_ACTIVITY and OFFICIAL_ANNOUNCEMENT pair with their _ITEM templates the
     * same way.
     */
    String FEATURED_WEIBO = "/消息中心/精选微博/";

    String HOT_ACTIVITY = "/消息中心/热门活动/";

    String NO_INTERESTED_BLOG = "no_interested_blog";

    String AD_BOTTOM_RIGHT = "广告(右下角)";

    String NO_INTERESTING_CLICK_BLOG_ID = "no_interesting_click_blog_id";

    /**
     * Comma-joined values hold two paths in one string, English first and Chinese second, with no
     * space between; splitting this one on "," gives "/message/chat_record/share_topic" and
     * "/消息/聊天记录/分享话题", and a comma inside either half would break that split.
     */
    String CHAT_RECORD_SHARE_TOPIC = "/message/chat_record/share_topic,/消息/聊天记录/分享话题";

    String IM_TOPIC_SHARING = "/im_topic_sharing,/IM话题分享";

    String RECOMMEND_MY_TOPICS = "/home/recommend/my_topics,/首页/推荐/我的主题";

    String RECOMMEND_HOT_TOPICS = "/home/recommend/hot_topics,/首页/推荐/热门话题";

    String RECOMMEND_TOPIC_LABELS = "/home/recommend/blog_list_topics_label,/首页/推荐/微博列表话题标签";

    String DISCOVERY_TOP_LABELS = "/home/discovery/top/blog_list_topic_label,/首页/发现/热门/微博列表话题标签";

    String DISCOVERY_SELECTED_TOPICS = "/home/discovery/selected_topics,/首页/发现/精选话题";

    String DISCOVERY_LATEST_LABELS = "/home/discovery/latest/blog_list_topic_label,/首页/发现/最新/微博列表话题标签";

    String TOPIC_POPULAR_LABELS = "/topic_details_page/popular/blog_list_topic_label,/话题详情页/热门/微博列表话题标签";

    String TOPIC_LATEST_LABELS = "/topic_details_page/latest/blog_list_topic_label,/话题详情页/最新/微博列表话题标签";

    /**
     * TOPIC_DETAIL_POPULAR is a single-language path, and it is exactly the start of the Chinese
     * half of TOPIC_POPULAR_LABELS; TOPIC_DETAIL_FEED has no comma-pair counterpart here.
     */
    String TOPIC_DETAIL_POPULAR = "/话题详情页/热门";

    String TOPIC_DETAIL_FEED = "/话题详情页/动态";

    String VARIETY_DETAIL_LABELS = "/variety_details_page/blog_list_topic_label,/品种详情页/微博列表话题标签";

    String PERSONAL_TOPIC_LABELS = "/personal_display_page/blog/blog_list_topic_label,/个人展示页/微博列表话题标签";

    String SEARCH_RESULT_LABELS = "/search_results_page/blog_list_topic_label,/搜索结果页/微博列表话题标签";

    String FAVORITES_TOPIC_LABELS = "/my_favorites/blog_list_topic_label,/我的收藏/微博列表话题标签";

    String HISTORY_ORDER_SHARE = "订单/历史订单/分享";

    String ADD_TRADE_SYMBOL = "添加交易品种";

    /**
     * LAUNCH_PRODUCT, "/策略/投资管家/发起产品", is a prefix of this value, and STRATEGY_INVESTMENT_MANAGER
     * is a prefix of both, so a prefix check for the broader path also matches this popup.
     */
    String OPEN_ACCOUNT_POPUP = "/策略/投资管家/发起产品/去开户弹窗";
    String SUSTAIN_OPEN_ACCOUNT_POPUP = "持仓交易员";
    /**
     * The trading event names differ only by suffix: no suffix, "API", "Demo" or, on
     * TRADING_ORDER_OTHER above, "Other"; the pending-order names follow the same pattern.
     */
    String TRADING_ORDER = "TradingOrder";
    String TRADING_ORDER_API = "TradingOrderAPI";
    String TRADING_ORDER_DEMO = "TradingOrderDemo";

    String TRADING_PENDING_ORDER = "TradingPendingOrder";
    String TRADING_SLTP = "TradingSLTP";

    String DIALOG_ABANDON = "弹框-放弃";

    String DIALOG_REGISTER = "弹框-注册";
    String RECOMMEND_OPERATION_SLOT = "推荐-运营位";
    String RECOMMEND_REGISTER_BUTTON = "推荐-注册按钮";
    String OFFICIAL_ANNOUNCEMENT = "/消息中心/官方公告/";
    String HOT_ACTIVITY_ITEM = "/消息中心/热门活动/%1$s";
    String WEIBO_DETAIL = "微博详情页";
    String NOT_INTERESTED_BUTTON = "不感兴趣(微博右上角)";
    String REPORT_BUTTON = "举报(微博右上角)";
    String LOGIN_PAGE = "/登录页";
    String REGISTER_PAGE_PATH = "/注册页";
    String REGISTER_TAB = "注册页";
    String STRATEGY_PAGE = "策略页";
    String MINE_TAB = "我的";

    String LOGIN_POPUP = "登录弹窗";
    String CAPTCHA_PAGE = "验证码页面";
    String SET_PASSWORD_PAGE = "设置密码页";
    String SET_PASSWORD_BACK = "设置密码返回按钮";
    String REGISTER_SUCCESS_POPUP = "注册成功弹窗";
    String REGISTER_LABEL = "注册";
    String USER_ID = "userId";
    String CLAIM_OPEN_SUCCESS = "立即领取-开户成功";
    String CLAIM_REGISTER_SUCCESS = "立即领取-注册成功";
    String CLAIM_LOGIN = "立即领取-登录";
    String GO_TRADE = "去交易";

    String RECOMMEND_CONNECT_ACCOUNT = "推荐-连接交易账户";
    String STRATEGY_FILTER_RESULT = "策略-筛选结果";
    /**
     * String.format(COMMUNITY_TOOLS, "x") gives "/汇友圈/工具/x"; SHORT_WEIBO, LONG_WEIBO and
     * WEIBO_ACTIVITY sit under COMMUNITY_WEIBO in the same way.
     */
    String COMMUNITY_TOOLS = "/汇友圈/工具/%1$s";
    String POST_WEIBO = "/汇友圈/微博/发微博";
    String SHORT_WEIBO = "/汇友圈/微博/短微博/%1$s";
    String LONG_WEIBO = "/汇友圈/微博/长微博/%1$s";
    String WEIBO_ACTIVITY = "/汇友圈/微博/活动/%1$s";
    String COMMUNITY_WEIBO = "/汇友圈/微博";
    String TOPIC_DETAIL_OWNER = "主题详情页-题主";
    String HOT_PAGE_BROKER_EXPOSURE = "热门页入驻品牌曝光";
    String WEIBO_COMMENT_AREA = "微博详情页-评论区";
    String ORDER_DOWNLOAD_SUCCESS = "展示页/订单/下载成功";

    /**
     * These three values use the same English-then-Chinese comma-pair form as the topic-label
     * paths above.
     */
    String CHECK_A_DETAIL = "/financial_calender_view_all_data,/财经日历控件中查看全部数据";
    String PUBLISHED_EVENT = "/financial_calendar_published_event,/财经日历控件中已公布事件";
    String UNPUBLISHED_EVENT = "/financial_calendar_unpublished_event,/财经日历控件中未公布事件";

    /**
     * Takes three arguments in order: String.format(TRADE_ACCOUNT_PERSONAL_DISPLAY_PAGE, "a", "b",
     * "c") gives "/个人展示页/a/b/交易账户/c"; DATA_STATS_PERSONAL_DISPLAY_PAGE uses only the first two and
     * gives "/个人展示页/a/b/交易账户/数据统计".
     */
    String TRADE_ACCOUNT_PERSONAL_DISPLAY_PAGE = "/个人展示页/%1$s/%2$s/交易账户/%3$s";
    String DATA_STATS_PERSONAL_DISPLAY_PAGE = "/个人展示页/%1$s/%2$s/交易账户/数据统计";

    /**
     * String.format(BROKER_SHOW_PAGE, "x", "首页") equals String.format(BROKER_HOME, "x"), both
     * "/交易商展示页/x/首页".
     */
    String BROKER_SHOW_PAGE = "/交易商展示页/%1$s/%2$s";
    String BROKER_HOME = "/交易商展示页/%1$s/首页";
    String COMMENTS_TO_ME = "/消息中心/评论我的/";
    String MY_COMMENTS = "/消息中心/我评论的/";
    String MENTIONED_WEIBO = "/消息中心/提到我的/@我的微博";
    String MENTIONED_COMMENT = "/消息中心/提到我的/@我的评论";
    /**
     * String.format(CHAT_ROOM_ITEM_, "x") gives "/聊天室/x", which extends CHAT_ROOM with one
     * segment.
     */
    String CHAT_ROOM_ITEM_ = "/聊天室/%1$s";
    String MESSAGE_PAGE = "/消息页";
    String WEIBO_LOGIN = "/注册/第三方登录/微博登录";
    String QQ_LOGIN = "/注册/第三方登录/QQ登录";
    String WECHAT_LOGIN = "/注册/第三方登录/微信登录";
    String WEIBO_DETAIL_PAGE = "微博详情页";
    String OFFICIAL_ANNOUNCEMENT_ITEM = "/消息中心/官方公告/%1$s";
    String FEATURED_WEIBO_ITEM = "/消息中心/精选微博/%1$s";
    String ALL_TOPICS_APP = "全部主题(APP)";
    String ONE_CLICK_LOGIN_PAGE = "/一键登录页";
    String LOGGED_IN = "已登录";
    String TOPIC_TAB_APP = "主题tab(APP)";
    String PERSONAL_PAGE = "/个人主页";

    String FOLLOW_BOTTOM = "关注(底部)";
    String POST_WEIBO_BOTTOM_RIGHT = "发微博(右下角)";
    String SHARE_BOTTOM = "分享(底部)";
    String POST_WEIBO_BOTTOM = "发微博(底部)";
    String TRADE_HOME_AD = "交易首页/广告";

    String DISCUSS = "/交易首页/品种主题页/讨论页";
    String VARIETY_PORTRAIT_PAGE = "/交易首页/品种交易竖屏页";
    String VARIETY_LANDSCAPE_PAGE = "/交易首页/品种交易横屏页";
    String VARIETY_THEME_PORTRAIT_PAGE = "/交易首页/品种主题竖屏页";
    String VARIETY_THEME_LANDSCAPE_PAGE = "/交易首页/品种主题横屏页";
    String HOME_TAB_SHARE = "HomeTabShare";
    String VARIETY_PORTRAIT_NORMAL_PAGE = "/交易首页/品种交易竖屏页-模拟正常页";
    String VARIETY_PORTRAIT_EXPIRED_PAGE = "/交易首页/品种交易竖屏页-模拟已过期页";
    String VARIETY_PORTRAIT_SAM_ONLY = "/交易首页/品种交易竖屏页-仅SAM账户";
    String DISCUSS_FOLLOW_LIST_PAGE = "/交易首页/品种主题页/讨论页/关注列表页";
    String SAVE_AS_IMAGE = "保存为图片";
    String SEND = "发送";
    String PUBLISH = "发表";
    String TAB_DISCUSS = "讨论";
    String ATTENTION_TOPIC_LABELS = "/home/attention/blog_list_topic_label,/首页/关注/微博列表话题标签";
    String FIND_PASSWORD_PHONE = "/找回密码/手机号";
    String FIND_PASSWORD_EMAIL = "/找回密码/邮箱";
    String SUBSCRIBE_DETAIL = "订阅详情";
    String SUSCRIBE_RISK_SETTING = "订阅/风控设置";
    String GO_DISCUSS = "去讨论";
    String ANALYSIS_PAGE = "/交易首页/品种主题页/分析页";
    String HOLDING_TRADER_PAGE = "/交易首页/品种主题页/持仓交易员页";

    String MORE_DATA = "更多数据";

    /**
     * CONFIRM_ORDER_API and CONFIRM_ORDER_API_TAB, like the OTHER and pending-order pairs below,
     * hold identical text, while "Demo有效账户" and "Demo账户" differ, so the demo constants are not
     * interchangeable.
     */
    String CONFIRM_ORDER_API = "确定下单(API账户)";
    String CONFIRM_ORDER_DEMO = "确定下单(Demo有效账户)";
    String CONFIRM_ORDER_OTHER = "确定下单(其他账户)";
    String CONFIRM_PENDING_API = "确定挂单(API账户)";
    String CONFIRM_PENDING_DEMO = "确定挂单(Demo有效账户)";
    String TRADE_PASSWORD = "/我的/我的账户/交易密码";
    String CONFIRM_ORDER_API_TAB = "确定下单(API账户)";
    String CONFIRM_ORDER_DEMO_ACCOUNT = "确定下单(Demo账户)";
    String CONFIRM_ORDER_OTHER_TAB = "确定下单(其他账户)";
    String CONFIRM_PENDING_API_TAB = "确定挂单(API账户)";
    String CONFIRM_PENDING_DEMO_ACCOUNT = "确定挂单(Demo账户)";
    String CONFIRM_PENDING_OTHER_TAB = "确定挂单(其他账户)";
    String LOGIN_REGISTER_SELECT_PAGE = "/登录注册选择页";
    String EMAIL_REGISTER_PAGE = "/注册/邮箱注册";
    String CAPTCHA_LOGIN_PAGE = "/注册/验证码登录页";
    String REGISTER_EMAIL_ACTIVATE = "/注册/邮箱激活";
    String REGISTER_SET_NICKNAME_PAGE = "/注册/设置昵称";
    String REGISTER_SET_AVATAR_PAGE = "/注册/设置头像";

    String QUOTES_TOOLS = "/Quotes_Tools,/行情-工具";

    String TRADE_EVENT_CHANGE_ACCOUNT = "TradeChangeAccountConnectAccount";

    String APPEDIT_WEIBO = "app编辑微博";
    String FINANCIAL_CALENDAR_FLOATING_WINDOW = "financial_calendar_floating_window";
    String FINANCIAL_CALENDAR_CLICK = "financial_calendar_click";
    String FINANCIAL_CALENDAR_TOOL = "/工具-财经日历";
    String HOTLINE_NEWS = "/工具-火线速递";
    String FINANCIAL_CALENDAR_PAGE_OPENS = "financial_calendar_page_opens";

    String REGISTER_CAPTCHA_INPUT = "/注册/验证码填写";
    String VISITOR = "访客";
    String COMMUNITY_WEIBO_HOME = "/汇友圈/微博/社区首页";
    String SUBSCRIBE_BTN_ENABLE = "SubscribeBtnEnable";
    String TOOLS = "/工具";
    String SUBSCRIBE_BTN_DISABLE = "SubscribeBtnDisable";
    String PASSWORD_LOGIN_PAGE = "/注册/密码登录";
    /**
     * The ACCOUNT_TAB_* values are CamelCase event names that are separate from the slash paths
     * for the same account tabs, such as ACCOUNT_CHART.
     */
    String ACCOUNT_TAB_CHARTS = "AccountTabCharts";
    String HOME_RECOMMEND_USER = "首页-推荐用户";
    String CHAT_ROOM = "/聊天室";
    String ACCOUNT_TAB_SCORE = "AccountTabScore";
    /**
     * LIVE_ROOM and LIVE_ROOM_PAGE both hold "/直播间" and compare equal.
     */
    String LIVE_ROOM = "/直播间";
    String MARKET_ORDER_PLACE = "/行情/订单/下单";
    String SEARCH = "/搜索";
    String ACCOUNT_TAB_SUBSCRIBE = "AccountTabSubscribe";
    String CHAT_ROOM_APPLY_CREATE = "/聊天室/申请创建";
    String SEARCH_RESULT_ITEM = "/搜索结果/%1$s";
    String LIVE_ROOM_PAGE = "/直播间";
    String ACCOUNT_TAB_ORDER = "AccountTabOrder";
    String MESSAGE_CENTER = "/消息中心";
    String GUEST = "游客";
    String SYSTEM_MESSAGE = "SystemMessage";
    String ORDER_PENDING_ORDER_DETAIL_EDIT = "OrderPendingOrderDetailEdit";
    String ACCOUNT_TAB_SUBSCRIBE_SEARCH = "AccountTabSubscribeSearch";
    String IM_CHAT = "IM聊天";
    String ACCOUNT_TAB_ORDER_DOWNLOAD = "AccountTabOrderDownload";
    String STRATEGY_PAGE_PATH = "/策略页";
    /**
     * The prefix constants end in an underscore so that appended text follows it directly:
     * GROWTH_PREFIX + "x" gives "成长_x"; WEEKLY_PROFIT_PREFIX, NET_BALANCE_PREFIX, VOLUME_PREFIX,
     * SYMBOL_PREFERENCE_PREFIX, HOLDING_TIME_PREFIX and ORDER_PREFIX work the same way.
     */
    String GROWTH_PREFIX = "成长_";
    String ADD_ACCOUNT = "添加账户";
    String PERSONAL_PAGE_COMMENT = "个人主页-评论";
    String PERSONAL_HOME = "个人主页";
    String WEEKLY_PROFIT_PREFIX = "每周收益_";
    String OPEN_ACCOUNT_SUCCESS_POPUP = "开户成功弹窗";
    String HOME_FOLLOW = "/首页/关注";
    String ORDER_SLTP_TAB = "下单/止损止盈";
    String NET_BALANCE_PREFIX = "净值余额_";
    String HOME_RECOMMEND = "/首页/推荐";
    String MARKET_PAGE_PATH = "/行情页";
    String PAGE_OTHER = "其他";
    String HOME_DISCOVER = "/首页/发现";
    String VOLUME_PREFIX = "交易量_";
    String ONLINE_SERVICE = "/在线客服/";
    String HOME_FOLLOW_PAGE = "/首页/关注页";
    String TRADE_ACCOUNT_ADD_BUTTON = "交易账户-添加按钮";
    /**
     * MINE_PATH and MINE_ROOT both hold "/我的", and MINE_LABEL and MINE_TAB both hold "我的", so each
     * pair records identically.
     */
    String MINE_PATH = "/我的";
    String HOME_RECOMMEND_PAGE = "/首页/推荐页";
    String TRADE_ACCOUNT_ADD_NEW = "交易账户-添加新交易账户";
    String SYMBOL_PREFERENCE_PREFIX = "品种偏好_";
    String MARKET_QUOTES_PAGE = "/行情/行情页";
    String HOME_DISCOVER_PAGE = "/首页/发现页";
    String CONFIRM_PENDING_OTHER = "确定挂单(其他账户)";
    String ACCOUNT_MANAGEMENT = "账户管理";
    String MARKET_FAVORITES = "/交易/行情/自选";
    String MARKET_ORDER_PAGE = "/行情/订单页";
    String HOME_POST_WEIBO = "/首页/发微博";
    String MARKET_PRICE = "/交易首页/品种交易竖屏页/市价";
    String HOLDING_TIME_PREFIX = "持仓时间_";
    String FOLLOW_MANAGE_ITEM = "/我的/跟随管理/%1$s";
    String VARIETY_DETAIL_PAGE = "/品种详情页";
    String PENDING_PRICE = "/交易首页/品种交易竖屏页/挂单";
    String VARIETY_TRADE_PAGE = "/品种交易页";
    String STRATEGY = "策略";
    String ACCOUNT_MANAGEMENT_SET_CURRENT = "账户管理-设为当前交易账户";
    String ORDER_PREFIX = "订单_";
    String POSITION_ORDER_PAGE = "/交易/订单/持仓";
    String BROKER_LIST_PAGE = "/交易商列表页";
    String FCOIN_REWARD_POOL = "/F币奖励池页";
    String MESSAGE = "消息";
    String NEXT_STEP = "下一步";
    String MINE_RISK_SETTING = "/我的/风控设置";
    String VOICE_BUTTON = "语音按钮";
    String SHARE_IM = "FMSharePlateformIM";
    String FINISH = "完成";
    String SWITCH_ACCOUNT_DIALOG = "/交易首页/切换账户弹框";
    String SWITCH_ACCOUNT_DIALOG_NORMAL = "/交易首页/切换账户弹框-模拟正常页";
    String APP_TOPIC_DETAIL_PAGE = "app主题详情页";
    String SWITCH_ACCOUNT_DIALOG_EXPIRED = "/交易首页/切换账户弹框-模拟已过期页";
    String EDIT_FAVORITE_SYMBOLS = "/交易/编辑自选品种";
    String SWITCH_ACCOUNT_DIALOG_PASSWORD_ERROR = "/交易首页/切换账户弹框-密码错误账户不正常页";
    String SEARCH_TOP_RIGHT = "搜索(右上角)";
    String CHART_ITEM = "/交易/图表/%1$s";
    String ADD_SYMBOL_SEARCH_PAGE = "/交易首页/添加品种搜索页";
    String TAB_OTHER = "其他";
    String SERVICE_FEE_DETAIL = "/我的/跟随管理/我的服务费/服务费明细";
    String NOTE = "笔记";
    String FOLLOWER_ITEM = "/我的/跟随管理/跟随者/%1$s";
    String BLOG_FAVORITES = "blog_favorites";
    String SEVEN_DAY_LOTTERY = "七日抽奖";
    String STRATEGY_TRADER = "/策略/交易员/";
    String TRADE_HOME_AD_CLOSE = "交易首页/广告/关闭";
    /**
     * This value ends with a space after the closing bracket, so an exact comparison must include
     * that space and will not match "七日抽奖(弹窗)".
     */
    String SEVEN_DAY_LOTTERY_POPUP = "七日抽奖(弹窗) ";
    String HOME_GO_ACCOUNT_EVENT = "展示页/主页/去账户";
    String STRATEGY_ROOT = "/策略/";
    String SHARE = "分享";
    String STRATEGY_FOLLOWER = "/策略/跟随者/";
    String REGISTER_POPUP_PATH = "/注册弹窗/";
    String BIND_PHONE_POPUP = "/绑定手机弹窗";
    String HOME_TAB = "主页";
    String HOME_SHARE_EVENT = "展示页/主页/分享";
    String STRATEGY_INVESTMENT_MANAGER = "/策略/投资管家/";
    String SHARE_APP_LABEL = "分享app";
    String REVIEW = "点评";
    String LAUNCH_PRODUCT = "/策略/投资管家/发起产品";
    String SHARE_WEIBO = "分享微博";
    String ACCOUNT_TAB_SHARE = "AccountTabShare";
    /**
     * String.format(FOLLOW_ITEM, "a", "b") gives "/跟随/a/b/", keeping the trailing slash after the
     * second argument.
     */
    String FOLLOW_ITEM = "/跟随/%1$s/%2$s/";
    String COMMENT = "评论";
    /**
     * TRADER is the bare label, while STRATEGY_TRADER is the slash path "/策略/交易员/" ending in a
     * separator.
     */
    String TRADER = "交易员";

}
